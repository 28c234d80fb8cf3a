/*
 * Holds a search history store and an analytics tracker for a screen, with no logic of its own.
 */
package com.belvalia.belvalia.ui.hahowise

import app.repository.SearchHistoryStore
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel

class HahowiseSettingViewModel(
    val sharedPreferenceRepository: SearchHistoryStore,
    val analyticsManager: AnalyticsTracker
) : ViewModel()
