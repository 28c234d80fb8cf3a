package com.belvalia.belvalia.util

import androidx.core.content.FileProvider

/**
 * Adds no behaviour of its own. Everything is inherited from FileProvider.
 */
class BelvaliaFileProvider : FileProvider()
