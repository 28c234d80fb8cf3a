package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The view-model component, built by Hilt's view-model factory for each view model it creates
 * (MainComponentBuilder). Its map sends each class in [viewModelIds] to the SwitchingProvider of
 * that id.
 */
class MainComponent(
    val mainService: AppComponent,
    retainedComponent: ComponentHolder,
    val savedStateHandle: SavedStateHandle
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /** The app component and the view model's saved state, as the providers read them. */
    val appComponent: AppComponent get() = mainService
    val owner: SavedStateHandle get() = savedStateHandle


    /**
     * Providers differ only in their index (0 to 43), which is what each one is built with.
     * Callers pick one by field, so renumbering shifts what every later field yields.
     */
    val provider0 = SwitchingProvider(mainService, this, 0)
    val provider1 = SwitchingProvider(mainService, this, 1)
    val provider2 = SwitchingProvider(mainService, this, 2)
    val provider3 = SwitchingProvider(mainService, this, 3)
    val provider4 = SwitchingProvider(mainService, this, 4)
    val provider5 = SwitchingProvider(mainService, this, 5)
    val provider6 = SwitchingProvider(mainService, this, 6)
    val provider7 = SwitchingProvider(mainService, this, 7)
    val provider8 = SwitchingProvider(mainService, this, 8)
    val provider9 = SwitchingProvider(mainService, this, 9)
    val provider10 = SwitchingProvider(mainService, this, 10)
    val provider11 = SwitchingProvider(mainService, this, 11)
    val provider12 = SwitchingProvider(mainService, this, 12)
    val provider13 = SwitchingProvider(mainService, this, 13)
    val provider14 = SwitchingProvider(mainService, this, 14)
    val provider15 = SwitchingProvider(mainService, this, 15)
    val provider16 = SwitchingProvider(mainService, this, 16)
    val provider17 = SwitchingProvider(mainService, this, 17)
    val provider18 = SwitchingProvider(mainService, this, 18)
    val provider19 = SwitchingProvider(mainService, this, 19)
    val provider20 = SwitchingProvider(mainService, this, 20)
    val provider21 = SwitchingProvider(mainService, this, 21)
    val provider22 = SwitchingProvider(mainService, this, 22)
    val provider23 = SwitchingProvider(mainService, this, 23)
    val provider24 = SwitchingProvider(mainService, this, 24)
    val provider25 = SwitchingProvider(mainService, this, 25)
    val provider26 = SwitchingProvider(mainService, this, 26)
    val provider27 = SwitchingProvider(mainService, this, 27)
    val provider28 = SwitchingProvider(mainService, this, 28)
    val provider29 = SwitchingProvider(mainService, this, 29)
    val provider30 = SwitchingProvider(mainService, this, 30)
    val provider31 = SwitchingProvider(mainService, this, 31)
    val provider32 = SwitchingProvider(mainService, this, 32)
    val provider33 = SwitchingProvider(mainService, this, 33)
    val provider34 = SwitchingProvider(mainService, this, 34)
    val provider35 = SwitchingProvider(mainService, this, 35)
    val provider36 = SwitchingProvider(mainService, this, 36)
    val provider37 = SwitchingProvider(mainService, this, 37)
    val provider38 = SwitchingProvider(mainService, this, 38)
    val provider39 = SwitchingProvider(mainService, this, 39)
    val provider40 = SwitchingProvider(mainService, this, 40)
    val provider41 = SwitchingProvider(mainService, this, 41)
    val provider42 = SwitchingProvider(mainService, this, 42)
    val provider43 = SwitchingProvider(mainService, this, 43)

    private val providers = listOf(
        provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8,
        provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16,
        provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24,
        provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32,
        provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40,
        provider41, provider42, provider43
    )

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelIds.mapValues { providers[it.value] as Provider<ViewModel> })

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /**
         * The view models that the program builds: class name to SwitchingProvider id. A view
         * model joins with one entry here once its case in SwitchingProvider compiles.
         */
        @JvmField
        val viewModelIds: Map<String, Int> = linkedMapOf(
            "app.classroom.FlowHolderViewModel" to 6,
            "com.belvalia.belvalia.ui.contentblock.ContentBlockViewModel" to 10,
            "app.login.callbacks.LoginLinkState" to 23,
            "app.auth.signup.LoginViewModel" to 40,
            "com.belvalia.belvalia.ui.checkout.CheckoutViewModel" to 5,
            "app.checkout.CheckoutViewModel" to 12,
            "app.checkout.CheckoutArgsViewModel" to 27,
            "com.belvalia.belvalia.ui.coupondetail.CouponDetailViewModel" to 11,
            "com.belvalia.belvalia.ui.purchase.PurchaseViewModel" to 30,
            "app.wallet.ui.WalletViewModel" to 41,
        )

        /*
         * Imports it needs: android.content.Context, com.belvalia.belvalia.BelvaliaApp and
         * app.classroom.player.{PlayerController, PlayerErrorLogger}, app.download.MediaDownloadFactory,
         * app.lifecycle.LifecycleModule, app.tracking.LogTrackingHelper.
         * Built with the classroom issue: PlayerController, PlayerErrorLogger, MediaDownloadFactory,
         * LifecycleModule, LogTrackingHelper and the player pieces it names don't compile yet, and
         * only the Classroom (7) and WeldeLio (13) view models call it.
        @JvmStatic
        fun createMainService(component: MainComponent): PlayerController {
            val instance = component.mainService
            val appContextProvider = instance.applicationContextModule.applicationContext as BelvaliaApp
            k5.b_2.l(appContextProvider)
            val appContextProvider2 = instance.applicationContextModule.applicationContext as BelvaliaApp
            k5.b_2.l(appContextProvider2)
            val factory = instance.mediaSourceFactoryProvider.get() as G_2
            val logTrackingHelper = instance.logTrackingHelperProvider.get() as LogTrackingHelper
            val audioAttributes = X5.d_2(3, 0, 1, 1, 0)
            T6.n_2(appContextProvider2)
            // Player builder; every setting is guarded by the "not built yet" check
            val h2 = V5.k(appContextProvider2)
            // h2.s is set to true only at the end of this block, so any new setting must go above
            // that line or this check fails.
            X6.b_2.k(!h2.s)
            h2.d = F2.G_2(1, factory)
            X6.b_2.k(!h2.s)
            // Both m and n are given the same value, 15000.
            h2.m = 15000L
            X6.b_2.k(!h2.s)
            h2.n = 15000L
            X6.b_2.k(!h2.s)
            h2.h = audioAttributes
            h2.i = true
            X6.b_2.k(!h2.s)
            // Marks the builder as used; after this point none of the checked settings above can
            // be applied again.
            h2.s = true
            val t2 = V5.t_2(h2)
            val playerErrorLogger = PlayerErrorLogger(logTrackingHelper)
            val playerInstance = t2.z0
            // The logger is registered on the built player, so errors raised from then on reach
            // LogTrackingHelper.
            playerInstance.m0.a(playerErrorLogger)
            val lifecycle = LifecycleModule.provideLifecycle()
            val mediaDownloadFactory = instance.mediaDownloadFactoryProvider.get() as MediaDownloadFactory
            val logTrackingHelper2 = instance.logTrackingHelperProvider.get() as LogTrackingHelper
            // The controller takes the context cast at the start, not the second cast used for the
            // builder.
            return PlayerController(appContextProvider, t2, lifecycle, mediaDownloadFactory, logTrackingHelper2)
        }
        */
    }
}
