/*
 * Starts the course fetch and the plan fetch together in the view model's scope. It waits for the
 * plans first, then filters and stores them, and only after that waits for the course.
 */
package app.weldelio

import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import kotlinx.coroutines.async

/**
 * 併發取得課程與購課方案,將可購買的方案存入 viewModel.purchasePlans,
 * 並把其中第一個方案掛到課程上回傳.
 */
class PurchasePlanLoader(
    val viewModel: WeldeLioViewModel,
    val courseId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Both async calls start before either await, so the fetches overlap; an exception from
        // either is rethrown at its await.
        val courseDeferred = viewModel.viewModelScope.async { viewModel.fetchCourse(courseId) }
        val planDeferred = viewModel.viewModelScope.async { viewModel.fetchPurchasePlans(courseId) }
        val plans = ArrayList<PurchasePlanResponse>()
        for (plan in planDeferred.await()) {
            if (plan.type.isPurchasable) {
                plans.add(plan)
            }
        }
        // purchasePlans is assigned before the course is awaited, so it is replaced even if the
        // course fetch then fails.
        viewModel.purchasePlans = plans
        val defaultPlan = Zc.o_2.C0(plans)
        val courseResponse = courseDeferred.await()
        courseResponse.purchasePlan = defaultPlan
        return courseResponse
    }
}
