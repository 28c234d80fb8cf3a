package app.auth.signup

internal class CountCheckContinuation(
  private val owner: LoginViewModel,
  private val schoolId: String,
) {

  suspend operator fun invoke(): Result<Int> {
    return runCatching { owner.notificationRepository.fetchNotificationCountByType(schoolId) }
      .also {
        // The flag is updated only on success; a failed fetch leaves it unchanged.
        it.getOrNull()?.let { count ->
          owner.sharedPreferenceRepository.setHasNotification(count > 0)
        }
      }
  }
}
