/*
 * Builds the object bound to one numeric id each time get is called, pulling dependencies from
 * AppComponent's other providers and DataModule's factory methods. AppComponent creates one
 * DependencyProvider per id, and its cached providers are what component.x.get() reaches. So
 * building one object can first build the objects it depends on, and the casts there hold only if
 * each provider yields the named type. Retrofit APIs are created per consumer from the one shared
 * Retrofit.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.AnalyticsTracker
import app.api.CatalogApi
import app.api.CommentApi
import app.api.CourseApi2
import app.repository.CourseRepository
import app.api.InteractionApi
import app.api.FeedbackApi
import app.api.NotificationApi
import app.api.UserApi
import app.billing.BillingManager
import app.auth.AuthSessionManager
import app.auth.TokenStore
import app.data.DataModule
import app.data.StatusDaoHolder
import app.download.SubtitleCache
import app.metrics.sync.MetricsInterceptor
import app.navigation3.AdvertisingIdHolder
import app.navigation3.NavigationController
import app.notification.FcmTokenProvider
import app.repository.LearningRepository
import app.repository.NotificationCountRepository
import app.navigation3.UrlOpener
import app.api.HomepageApi
import app.api.ProductSearchApi
import app.repository.SyncRepository
import app.notification.NotificationChannelManager
import io.noties.markwon.Markwon
import app.repository.SearchRecorder
import app.repository.PurchaseRepository
import app.repository.RepositoryHolder
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.tracking.LogTrackingHelper
import cache.CacheStore
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.data.BelvaliaDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import intercom.IntercomManager
import intercom.IntercomWrapper
import offline.CacheManager
import retrofit2.Retrofit

/**
 * AppComponent's switching provider: builds the singleton bound to [id] (AppComponent holds each
 * one in a DoubleCheck) from app.data.DataModule. The types come from SwitchingProvider's casts:
 * 1 logger LogTrackingHelper, 10 authManager AuthSessionManager, 11 apiService IntercomWrapper,
 * 13 appConfig UrlOpener, 15 analyticsManager AnalyticsTracker, 16 preferences UserRepository,
 * 20 courseRepository LearningRepository, 21 dispatcher TextParser, 22 lectureRepository
 * CourseRepository, 26 lastSeenStore SubtitleCache, 34 homepageRepository SyncRepository,
 * 36 eventTracker BillingManager, 37 userCache SearchRecorder; CacheDownloadService reads
 * 17 videoPlayerCache CacheStore and 40 cacheManager CacheManager; each gets its entry here when its
 * class compiles. An id without an entry throws AssertionError(id). No caller types 2 and 9: the
 * database (2) and MainActivity's NavigationController (9) are held there.
 */
class DependencyProvider(
    val component: AppComponent,
    val id: Int,
) : Provider<Any> {

    override fun get(): Any {
        return when (id) {
            1 -> LogTrackingHelper()

            // The application Context comes from Hilt's ApplicationContextModule, and the database
            // is built on it.
            2 -> DataModule.provideBelvaliaDatabase(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            // The session manager is built from the SearchHistoryStore held by userPreferences.
            5 -> DataModule.provideSessionManager(component.userPreferences.get() as SearchHistoryStore)

            6 -> DataModule.provideUserPreferences(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            // The cast requires the application Context to be the BelvaliaApp instance; anything
            // else throws ClassCastException.
            8 -> NotificationChannelManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp
            )

            9 -> NavigationController(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp
            )

            // The Intercom SDK is initialised when the manager is built.
            10 -> AuthSessionManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp,
                component.configRepository.get() as BelvaliaDatabase,
                component.sessionManager.get() as TokenStore,
                component.apiService.get() as IntercomWrapper,
                // The manager takes and never uses it; its implementations are still left out.
                object : StatusDaoHolder {},
                component.logger.get() as LogTrackingHelper,
                component.analyticsManager.get() as AnalyticsTracker,
                AppComponent.provideCourseApi(component),
                AppComponent.provideOrderApi(component),
                component.preferences.get() as UserRepository,
                component.oauthClient.get() as RepositoryHolder,
                component.userPreferences.get() as SearchHistoryStore,
                FcmTokenProvider(),
                ProcessLifecycleOwner.get()
            )

            // Consumers read this object through apiService as an IntercomWrapper, as branch 10
            // does.
            11 -> IntercomManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp
            )

            // ProcessLifecycleOwner.get() is the process-wide owner, so the opener follows the
            // app's foreground state rather than any single activity.
            13 -> UrlOpener(
                component.deepLinkRouter.get() as NavigationController,
                component.sessionManager.get() as TokenStore,
                AppComponent.provideCourseApi(component),
                ProcessLifecycleOwner.get()
            )

            // The OkHttp client receives the TokenStore and a MetricsInterceptor built with the
            // app and the database. Every API created from this Retrofit therefore shares that
            // token source and interceptor.
            14 -> DataModule.provideRetrofit(
                DataModule.provideOkHttpClient(
                    component.sessionManager.get() as TokenStore,
                    MetricsInterceptor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp,
                        component.configRepository.get() as BelvaliaDatabase
                    )
                ),
                DataModule.provideMoshi()
            )

            // The advertising ID is looked up for the life of the process.
            15 -> (ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule) as BelvaliaApp).let {
                // Each tracker gets its own AdvertisingIdHolder, tied to the process lifecycle.
                AnalyticsTracker(it, AdvertisingIdHolder(it, ProcessLifecycleOwner.get()))
            }

            // A new FcmTokenProvider is created here, as in branch 10, rather than shared between
            // them.
            16 -> UserRepository(
                AppComponent.provideOrderApi(component),
                component.configRepository.get() as BelvaliaDatabase,
                FcmTokenProvider(),
                component.userPreferences.get() as SearchHistoryStore,
                component.sessionManager.get() as TokenStore
            )

            // Built on the plain Context, with no cast to BelvaliaApp.
            17 -> CacheStore(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            // Built with the course API only.
            18 -> RepositoryHolder(AppComponent.provideCourseApi(component))

            // One Retrofit is fetched and reused for all five API interfaces, which share the same
            // client.
            20 -> (component.retrofit.get() as Retrofit).let { retrofit ->
                LearningRepository(
                    component.configRepository.get() as BelvaliaDatabase,
                    DataModule.provideApi(retrofit, CatalogApi::class.java),
                    DataModule.provideApi(retrofit, CourseApi2::class.java),
                    DataModule.provideApi(retrofit, CommentApi::class.java),
                    DataModule.provideApi(retrofit, FeedbackApi::class.java),
                    DataModule.provideApi(retrofit, UserApi::class.java),
                    component.sessionManager.get() as TokenStore
                )
            }

            // The markdown renderer of the notification list and the course page.
            21 -> Markwon.create(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))

            // The product search (category lists, search) and its interactions.
            22 -> CourseRepository(
                DataModule.provideApi(component.retrofit.get() as Retrofit, CourseApi2::class.java),
                DataModule.provideApi(component.retrofit.get() as Retrofit, ProductSearchApi::class.java),
                DataModule.provideApi(component.retrofit.get() as Retrofit, InteractionApi::class.java),
                component.configRepository.get() as BelvaliaDatabase,
                component.sessionManager.get() as TokenStore
            )

            // Takes only the user API from AppComponent.
            25 -> PurchaseRepository(AppComponent.provideUserApi(component))

            // The search keywords posted as interactions.
            37 -> SearchRecorder(
                DataModule.provideApi(component.retrofit.get() as Retrofit, InteractionApi::class.java),
                component.configRepository.get() as BelvaliaDatabase
            )

            // The homepage sections: synced from the API into the database and prefs, read by the explore tab.
            34 -> SyncRepository(
                component.sessionManager.get() as TokenStore,
                component.configRepository.get() as BelvaliaDatabase,
                DataModule.provideApi(component.retrofit.get() as Retrofit, CourseApi2::class.java),
                DataModule.provideApi(component.retrofit.get() as Retrofit, HomepageApi::class.java),
                DataModule.provideApi(component.retrofit.get() as Retrofit, CatalogApi::class.java),
                DataModule.provideApi(component.retrofit.get() as Retrofit, ProductSearchApi::class.java),
                component.userPreferences.get() as SearchHistoryStore
            )

            // Takes the plain Context and the user API, with no cast to BelvaliaApp.
            36 -> BillingManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                AppComponent.provideUserApi(component)
            )

            // Built on the plain application Context, as in branches 17 and 40.
            26 -> SubtitleCache(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            // The notification API comes from the shared Retrofit.
            35 -> NotificationCountRepository(
                DataModule.provideApi(component.retrofit.get() as Retrofit, NotificationApi::class.java)
            )

            // Its CacheStore comes from videoPlayerCache, the provider that CacheDownloadService
            // also reads, so both reach the store that provider holds.
            40 -> CacheManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                component.videoPlayerCache.get() as CacheStore
            )

            else -> throw AssertionError(id)
        }
    }
}
