package com.belvalia.belvalia.util

import H1.j_2

/**
 * Adds no behaviour of its own. Everything is inherited from j_2.
 */
class BelvaliaFileProvider : j_2()
