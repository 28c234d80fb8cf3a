package app.checkout

suspend fun FetchPurchasePlansContinuation(viewModel: CheckoutViewModel2, scope: androidx.lifecycle.d0_2<List<*>>, planCode: String?) {
    // With no plan code, no request is made, and observers still receive an empty list.
    if (planCode.isNullOrEmpty()) {
        scope.a(emptyList<Any?>())
        return
    }
    val planList: List<*> = try {
        viewModel.purchaseRepository.getPurchasePlans(planCode) as List<*>
    } catch (e: Throwable) {
        // Failures are logged and published as an empty list, the same as having no plans.
        jg.c_2.a.d("getPurchasePlans error: " + e)
        emptyList<Any?>()
    }
    scope.a(planList)
}
