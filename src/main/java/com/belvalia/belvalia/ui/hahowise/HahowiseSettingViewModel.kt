package com.belvalia.belvalia.ui.hahowise

import ch.SharedPreferenceRepository
import qg.AnalyticsManager
import tg.BaseViewModel

/**
 * Holds dependencies only; it keeps no state of its own.
 */
class HahowiseSettingViewModel(
    val sharedPreferenceRepository: SharedPreferenceRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel()
