package app.purchase

/** How a money-point order ended. */
enum class DeliveryEvent { Success, Failure }
