/*
 * Emits once whether the controller's player is currently playing.
 */
package app.classroom.player

import Ge.q0_2

suspend fun q0_2<Boolean>.emitPlayerState(controller: PlayerController) {
    emit(controller.player.isPlaying())
}
