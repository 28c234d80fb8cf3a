package course2

/** The delivery types that the app knows. */
enum class StandardDeliveryType : DeliveryType { Digital, Physical }
