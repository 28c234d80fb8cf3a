/*
 * Holds lazily created LiveData holders for a physical campaign page, covering campaign data,
 * title, page state, address, shipping, form fields and banner. No member shown here writes to
 * them.
 */
package com.belvalia.belvalia.ui.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class PhysicalCampaignViewModel(private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    companion object {
        const val DEFAULT_ID = 0
    }

    // region campaign
    val campaignLazy = lazy { MutableLiveData<Any?>() }
    /**
     * This is computed once on first access, so `isCampaignActive` keeps that first answer even if
     * the campaign value changes later.
     */
    val campaignActive = lazy { campaignLazy.value.value != null }
    private val campaignTitle = lazy { MutableLiveData<String?>() }
    val pageState = lazy { MutableLiveData<AppState.PageState?>() }
    // endregion

    val addressLazy = lazy { MutableLiveData<Address?>() }
    val shippingLazy = lazy { MutableLiveData<Shipping?>() }
    val formLazy = lazy { MutableLiveData<List<FormField>?>() }
    private val bannerLazy = lazy { MutableLiveData<Banner?>() }

    val isCampaignActive
        get() = campaignActive.value

    val pageStateLiveData get() = pageState.value
}
