/*
 * Receives a chosen campaign request and handles it according to kind: it either stores the
 * request in the fragment's view model, or returns it as a fragment result and navigates back.
 */
package app.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment

class CampaignFragmentCallback(val kind:Int, val fragment:PhysicalCampaignFragment) :(SentToRequest)->Unit{
    override fun invoke(data: SentToRequest) {
        when (kind) {
            // Kind 0 keeps the user on this screen; any other kind hands the data back to the
            // previous screen.
            0-> {
                fragment.viewModel.currentData.value = data
            }
            else-> {
                // A listener must use this request key and bundle key to read the result.
                fragment.setFragmentResult(
                    "campaignInfoRequestKey",
                    bundleOf(
                        "campaignInfo" to data
                    )
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
