package app.classroom

import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

internal suspend fun applyVideoQualityCoroutine(
    fragment: ClassroomFragment,
    viewModel: ClassroomViewModel,
    quality: MyVideoQuality,
) {
    // A failure here is ignored; the quality change goes on regardless.
    runCatching { viewModel.markLecturePlayed() }
    val classroomViewModel = fragment.viewModel
    // The position is captured before the quality is saved, so it reflects playback at the moment
    // of the switch.
    classroomViewModel.resumePosition = classroomViewModel.playerHolder.player.currentPosition
    viewModel.saveVideoQuality(quality)
}
