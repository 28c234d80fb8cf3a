package app.auth.signup

internal class CountCheckContinuation(
  private val owner: LoginViewModel,
  private val notificationId: String,
) {

  suspend operator fun invoke(): Result<Int> {
    return runCatching { owner.notificationRepository.markNotificationAsRead(notificationId) }
      .also {
        // The flag follows the unread count the read call replies with; a failure leaves it unchanged.
        it.getOrNull()?.let { count ->
          owner.sharedPreferenceRepository.setHasNotification(count > 0)
        }
      }
  }
}
