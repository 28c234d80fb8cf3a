package exception

/** An order whose payment or delivery status is neither done nor still pending. */
class StatusException(message: String) : Exception(message)
