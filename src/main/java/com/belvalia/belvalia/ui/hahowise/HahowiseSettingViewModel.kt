package com.belvalia.belvalia.ui.hahowise

import app.repository.SearchHistoryStore as SharedPreferenceRepository
import app.analytics2.AnalyticsTracker as AnalyticsManager
import androidx.lifecycle.ViewModel

/**
 * Holds dependencies only; it keeps no state of its own.
 */
class HahowiseSettingViewModel(
    val sharedPreferenceRepository: SharedPreferenceRepository,
    val analyticsManager: AnalyticsManager
) : ViewModel()
