package course2

/** Which video source plays: the primary one or the backup. */
enum class SourceType { Primary, Backup, Unknown }
