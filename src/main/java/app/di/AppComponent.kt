/*
 * Holds the app-wide singleton bindings. Every field wraps a DependencyProvider for one numeric id
 * in a Dagger DoubleCheck, or a SingleCheck for lazyHomepageFetcher, so nothing is built while the
 * fields initialize, and the first get() on a field creates the object that later calls return.
 * Hilt reaches this component through the entry-point interfaces it implements to obtain
 * activity-retained and service component builders, each bound to this instance. SwitchingProvider
 * reads these fields and casts each Any result to the type it needs, and the companion functions
 * turn the retrofit binding into API interfaces.
 */
package app.di

import app.api.AuthApi
import app.api.PurchaseApi
import app.api.UserApi
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import retrofit2.Retrofit

/**
 * The app's singleton component (BelvaliaApp.generatedComponent()). Each binding is a
 * DependencyProvider id held once (DoubleCheck); Hilt's activity manager asks it for the
 * retained-component builder.
 */
class AppComponent(
    val applicationContextModule: ApplicationContextModule,
) : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    SingletonComponent, GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * Each call returns a new RetainedComponentBuilder holding this component; Hilt's
     * retained-component manager asks for it through the entry-point interface.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        RetainedComponentBuilder(this)

    /**
     * Uses the same pattern for services: each call returns a new ServiceComponentBuilderImpl
     * bound to this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilderImpl(this)

    /**
     * component refers to this very instance, so code that reads appComponent.component gets the
     * same object back.
     */
    val component: AppComponent = this

    /**
     * The numbers passed to Z0_2.p are unique per field and span 0 to 39, with 19 used by
     * lazyHomepageFetcher instead; 40 (cacheManager) was added for CacheDownloadService. Declaration order does not follow them.
     */
    val logger: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 1))

    val profileRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 7))

    val userPreferences: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 6))

    /**
     * Only the id decides which object a field yields, while callers cast by field:
     * SwitchingProvider casts sessionManager (id 5) to TokenStore, so swapping ids 5 and 6 here
     * would hand every TokenStore parameter whatever id 6 builds.
     */
    val sessionManager: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 5))

    val notificationManager: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 8))

    val deepLinkRouter: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 9))

    val cookieStore: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 4))

    val tokenProvider: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 3))

    val configRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 2))

    val apiService: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 11))

    val sessionStore: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 12))

    /**
     * Read by the three companion functions and by SwitchingProvider id 40, so every API interface
     * is created from this one cached Retrofit.
     */
    val retrofit: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 14))

    val appConfig: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 13))

    val analyticsManager: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 15))

    val videoPlayerCache: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 17))

    val preferences: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 16))

    val oauthClient: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 18))

    val authManager: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 10))

    val crashReporter: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 0))

    /**
     * The first courseRepository.get() builds the object for id 20 and stores it, and every later
     * get() from any view model returns that stored object; DoubleCheck's locking keeps concurrent
     * first calls from building it twice.
     */
    val courseRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 20))

    // Single-check provider for binding 19.
    val lazyHomepageFetcher: Provider<Any> = SingleCheck.provider(DependencyProvider(this, 19))

    /**
     * SwitchingProvider casts this binding to Markwon.
     */
    val dispatcher: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 21))

    val commentRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 24))

    val orderRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 23))

    val lectureRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 22))

    val classroomRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 25))

    val lastSeenStore: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 26))

    val paymentRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 29))

    val reviewRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 28))

    val paymentGateway: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 30))

    val searchRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 31))

    val chatRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 27))

    val featureFlags: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 33))

    val referralRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 32))

    val homepageRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 34))

    val courseCache: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 35))

    val eventTracker: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 36))

    val userCache: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 37))

    val lessonRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 38))

    val progressRepository: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 39))

    val cacheManager: Provider<Any> = DoubleCheck.provider(DependencyProvider(this, 40))

    /**
     * SwitchingProvider calls these static helpers with an AppComponent argument rather than
     * through a binding field, so their results are not cached, and each call makes Retrofit
     * create a new proxy.
     */
    companion object {
        // Each call fetches the retrofit binding and asks Retrofit.create for the interface. The cast throws
        // ClassCastException if create returns another type.
        @JvmStatic
        fun provideCourseApi(appComponent: AppComponent): AuthApi =
            ((appComponent.retrofit.get() as Retrofit).create(
                AuthApi::class.java
            ) as AuthApi).also { Preconditions.checkNotNullFromProvides(it) }

        // Yields a PurchaseApi; SwitchingProvider id 30 calls it twice for each PurchaseViewModel
        // it builds.
        @JvmStatic
        fun provideUserApi(appComponent: AppComponent): PurchaseApi =
            ((appComponent.retrofit.get() as Retrofit).create(
                PurchaseApi::class.java
            ) as PurchaseApi).also { Preconditions.checkNotNullFromProvides(it) }

        // Yields a UserApi from the same cached Retrofit.
        @JvmStatic
        fun provideOrderApi(appComponent: AppComponent): UserApi =
            ((appComponent.retrofit.get() as Retrofit).create(
                UserApi::class.java
            ) as UserApi).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
