package app.checkout

/** The confirm button's state that the sent-to form reads (ConfirmButtonDisable with its causes). */
typealias PurchaseCallbacks = ConfirmButtonState
