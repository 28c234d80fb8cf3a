package app.checkout

/** Why the checkout's confirm button is disabled (ConfirmButtonDisable.cause). */
enum class DisableCause { IllegalCampaignInfo }
