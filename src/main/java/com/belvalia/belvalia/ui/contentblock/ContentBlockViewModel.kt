package com.belvalia.belvalia.ui.contentblock

import androidx.lifecycle.ViewModel

/**
 * Declares no state or dependencies of its own beyond the ViewModel base.
 */
class ContentBlockViewModel : ViewModel()
