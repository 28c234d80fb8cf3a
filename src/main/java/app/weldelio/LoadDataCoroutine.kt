/*
 * Collects player preference events and forwards each one to the matching view model call.
 * collectLatest cancels a handler still running when a newer event arrives, and this function
 * suspends for as long as it collects.
 */
package app.weldelio

import kotlinx.coroutines.flow.collectLatest

suspend fun collectPlayerPreferenceEvents(viewModel: WeldeLioViewModel) {
  viewModel.playerPreferences.events.collectLatest {
    when (it) {
      is PlayerPreferencesEvent.SeekTo -> viewModel.seekTo(
        it.studySessionId,
        it.positionMs
      )
      is PlayerPreferencesEvent.Play -> viewModel.play(it.studySessionId)
      is PlayerPreferencesEvent.Pause -> viewModel.pause()
      is PlayerPreferencesEvent.UpdatePlaybackSpeed -> viewModel.updatePlaybackSpeed(
        it.studySessionId,
        it.speed
      )
      is PlayerPreferencesEvent.UpdateAutoPlay -> viewModel.autoPlayEnabled.accept(
        it.enabled
      )
    }
  }
}
