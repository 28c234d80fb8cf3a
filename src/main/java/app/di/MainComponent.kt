/*
 * Sets up the scope that Hilt's view-model factory uses to build view models: 44
 * SwitchingProviders numbered 0 to 43, each given the app component, this component and its
 * number, and a map from view-model class to provider. The map comes from the companion's
 * class-name-to-id table, where each id is an index into the providers list, so the table, the
 * provider numbers and the list order must agree. The companion also assembles the classroom's
 * PlayerController from the app component's context, video cache and logger.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.classroom.player.PlayerController
import app.classroom.player.PlayerErrorLogger
import app.download.MediaDownloadFactory
import app.tracking.LogTrackingHelper
import cache.CacheStore
import com.belvalia.belvalia.BelvaliaApp
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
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
    /**
     * Plain aliases: both getters return the constructor's objects, so appComponent and
     * mainService give the same instance, as do owner and savedStateHandle.
     */
    val owner: SavedStateHandle get() = savedStateHandle


    /**
     * Each provider's number is also its index in providers below; viewModelIds names providers by
     * that index, so a provider whose number differs from its position would serve a different
     * view model than the table intends.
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
    /**
     * Id 43 is the last; any viewModelIds value above 43 or below 0 makes providers[...] throw
     * IndexOutOfBoundsException as soon as getHiltViewModelMap runs.
     */
    val provider43 = SwitchingProvider(mainService, this, 43)

    /**
     * Order matters: a viewModelIds value n picks providers[n]. Example:
     * "announcement.AnnouncementViewModel" to 1 resolves to providers[1], which is provider1.
     */
    private val providers = listOf(
        provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8,
        provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16,
        provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24,
        provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32,
        provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40,
        provider41, provider42, provider43
    )

    /**
     * Rebuilds the map on every call by replacing each table id with its provider, e.g.
     * "app.webview.WebViewModel" to 42 becomes that name to provider42. LazyClassKeyMap keys it by
     * class name, so a requested class matches when its name equals a table key. The unchecked
     * cast only relabels SwitchingProvider as Provider<ViewModel>; what the provider returns is
     * checked when the factory uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelIds.mapValues { providers[it.value] as Provider<ViewModel> })

    /**
     * Empty: this component offers no view model built through assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The table exists once per class and is shared by all components. Keys must be full class
     * names and distinct, because linkedMapOf keeps only the last id for a repeated key. Simple
     * names do repeat, for example CheckoutViewModel in two packages with ids 5 and 12, and these
     * stay two entries because their full names differ.
     */
    companion object {
        /**
         * The view models that the program builds: class name to SwitchingProvider id. A view
         * model joins with one entry here once its case in SwitchingProvider compiles.
         */
        @JvmField
        val viewModelIds: Map<String, Int> = linkedMapOf(
            "app.accountsettings.AccountSettingsViewModel" to 0,
            "app.zentenia.CourseViewModel" to 3,
            "app.classroom.FlowHolderViewModel" to 6,
            "app.classroom.ClassroomViewModel" to 7,
            "collections.courses.CollectionsViewModel" to 8,
            "announcement.CourseSearchViewModel" to 2,
            "app.comment.CommentViewModel" to 9,
            "com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel" to 14,
            "app.comment.CourseViewModel" to 31,
            "announcement.AnnouncementViewModel" to 1,
            "com.belvalia.belvalia.ui.review.ReportAbuseViewModel" to 34,
            "com.belvalia.belvalia.ui.review.ReviewViewModel" to 36,
            "com.belvalia.belvalia.ui.review.WritingReviewViewModel" to 43,
            "com.belvalia.belvalia.ui.socialshare.SocialShareViewModel" to 38,
            "com.belvalia.belvalia.ui.contentblock.ContentBlockViewModel" to 10,
            "account.AccountViewModel" to 15,
            "com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordViewModel" to 19,
            "com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountViewModel" to 20,
            "app.login.LoginViewModel" to 21,
            "app.explore.ExploreViewModel" to 18,
            "com.belvalia.belvalia.ui.weldelio.WeldeLioViewModel" to 13,
            "app.login.callbacks.LoginLinkState" to 23,
            "login.BindAccountViewModel" to 25,
            "app.search.ui.SearchViewModel" to 37,
            "app.auth.signup.LoginViewModel" to 40,
            "com.belvalia.belvalia.ui.checkout.CheckoutViewModel" to 5,
            "app.checkout.CheckoutViewModel" to 12,
            "app.checkout.CheckoutArgsViewModel" to 27,
            "com.belvalia.belvalia.ui.coupondetail.CouponDetailViewModel" to 11,
            "com.belvalia.belvalia.ui.purchase.PurchaseViewModel" to 30,
            "app.wallet.ui.WalletViewModel" to 41,
            "app.navigation.NotificationViewModel" to 26,
            "app.webview.WebViewModel" to 42,
            "app.login.callbacks.AuthViewModel" to 16,
            "app.login.callbacks.AppViewModel" to 24,
            "com.belvalia.belvalia.ui.register.RegisterViewModel" to 33,
            "com.belvalia.belvalia.ui.hahowise.HahowiseSettingViewModel" to 22,
        )

        /**
         * The classroom's player (ids 7 and 13): an ExoPlayer reading through the video cache, with
         * 15 s seek steps and audio focus handled, its errors logged.
         */
        @JvmStatic
        fun createMainService(component: MainComponent): PlayerController {
            // Every part of the player comes from the app component reached through the given
            // component.
            val instance = component.mainService
            // The application context, not an activity, so the player holds no activity; the cast
            // throws ClassCastException unless the context is a BelvaliaApp.
            val appContextProvider = ApplicationContextModule_ProvideContextFactory.provideContext(instance.applicationContextModule) as BelvaliaApp
            // One factory serves two roles: its media source factory lets the player read through
            // the video cache, and PlayerController receives the same factory below.
            val factory = MediaDownloadFactory(instance.videoPlayerCache.get() as CacheStore)
            // The same logger goes to the error listener and to PlayerController.
            val logTrackingHelper = instance.logger.get() as LogTrackingHelper
            // AudioAttributes(usage media, content type movie); the player takes audio focus.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build()
            val player = ExoPlayer.Builder(appContextProvider)
                .setMediaSourceFactory(factory.mediaSourceFactory)
                // Both seek steps are 15000 ms.
                .setSeekBackIncrementMs(15000L)
                .setSeekForwardIncrementMs(15000L)
                .setAudioAttributes(audioAttributes, true)
                .build()
            // Added before the controller takes the player, so errors from its first playback on
            // are logged.
            player.addListener(PlayerErrorLogger(logTrackingHelper))
            // The controller is bound to the process lifecycle rather than an activity's, and gets
            // the same context, factory and logger used to build the player.
            return PlayerController(appContextProvider, player, ProcessLifecycleOwner.get().lifecycle, factory, logTrackingHelper)
        }
    }
}
