/*
 * Runs one action on CheckoutViewModel2, chosen by kind, and casts the untyped argument to what
 * that action needs. Kinds 0 and 1 return a new live data that runs a code coroutine. Kind 2
 * requests a purchase plan for a non-empty coupon list. Kind 3 clears loading and cancels the
 * purchase job. Kind 4 requests a plan by code. Any other kind passes the argument as
 * fetchAllList.
 */
package app.checkout

import androidx.lifecycle.liveData
import course2.Coupon

class ViewModelActionHandler(private val kind:Int, private val viewModel:CheckoutViewModel2) :(Any?)->Any{
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0-> (arg as String).let { code ->
                liveData { CodeLiveDataCoroutine(this, viewModel, code) }
            }
            1-> (arg as String).let { code ->
                liveData { CodeQueryCoroutine(this, viewModel, code) }
            }
            2-> Unit.also {
                (arg as List<Coupon>?)?.takeIf { listData->
                    listData.isNotEmpty()
                }?.let { listData ->
                    viewModel.requestPurchasePlan(list = listData)
                }
            }
            3-> Unit.also {
                viewModel.isLoadingLiveData.postValue(false)
                viewModel.purchaseJob?.cancel()
                viewModel.purchaseJob=null
            }
            4-> Unit.also {
                viewModel.requestPurchasePlan(code = arg as String?)
            }
            else->Unit.also {
                // An argument that is not a Boolean throws ClassCastException here.
                viewModel.requestPurchasePlan(fetchAllList = arg as Boolean)
            }
        }
    }
}
