package course2

/** How a campaign's goods are delivered. */
interface DeliveryType
