package comment

/** Where sending a question or a reply stands. */
enum class SubmitState { NONE, SUBMITTING, SUCCESS, FAILED, INVALID, LOGIN_REQUIRED }
