/*
 * Renders the assistant settings screen: a back bar and one switch row. The switch state starts
 * from the preference and lives in the composition. Each toggle writes it back and dispatches an
 * analytics event, both through objects that the view model only hands out.
 */
package com.belvalia.belvalia.ui.hahowise

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.ClassroomEvent
import com.belvalia.belvalia.R
import theme.AppTheme

/** The preference that holds whether the learning assistant is on (on unless turned off). */
const val ASSISTANT_ENABLED_KEY = "hahowise.enabled"

/**
 * The assistant settings screen: a bar whose arrow goes back, and the switch that turns the
 * assistant on or off. The view model keeps no state: the switch reads and writes the app's
 * preferences through it, and each change is tracked as the assistant toggle (FEATURE_TOGGLE_CLICKED).
 */
@Composable
fun HahowiseSettingsContent(viewModel: HahowiseSettingViewModel, onBack: () -> Unit) {
    val preferences = viewModel.sharedPreferenceRepository.preferences
    // Read once when the screen enters composition; a missing key counts as on. Changes made
    // elsewhere while the screen is shown do not reach this state.
    var enabled by remember { mutableStateOf(preferences.getBoolean(ASSISTANT_ENABLED_KEY, true)) }
    AppTheme(false) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.assistant_settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.content_block_back)) }
                },
            )
            // The whole row is the toggle, so a tap anywhere on it flips the value. The local
            // state changes first so the switch redraws at once. apply() then writes the
            // preference asynchronously, and the event carries the new value as enabled.
            Row(
                Modifier.fillMaxWidth().toggleable(value = enabled, onValueChange = { on ->
                    enabled = on
                    preferences.edit().putBoolean(ASSISTANT_ENABLED_KEY, on).apply()
                    viewModel.analyticsManager.dispatchEvent(ClassroomEvent.FEATURE_TOGGLE_CLICKED) { params["enabled"] = on }
                }).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.assistant_setting_enabled), Modifier.weight(1f))
                // With no handler the switch only shows the state, so a tap on it is handled once,
                // by the row.
                Switch(checked = enabled, onCheckedChange = null)
            }
        }
    }
}
