package app.di

import app.api.AuthApi
import app.api.PurchaseApi
import app.api.UserApi
import com.onesignal.Z0_2
import fg.P_2
import yc.c_2
import yc.d_2

class AppComponent(
    val billingClient: com.android.billingclient.api.b_2?,
) : AppInjector, sc.a_2, vc.c_2, vc.h_2, xc.a_2 {

    val component: AppComponent = this

    /**
     * The numbers passed to Z0_2.p are unique per field and span 0 to 39, with 19 used by
     * lazyHomepageFetcher instead. Declaration order does not follow them.
     */
    val logger: c_2 = Z0_2.p(this, 1)

    val profileRepository: c_2 = Z0_2.p(this, 7)

    val userPreferences: c_2 = Z0_2.p(this, 6)

    val sessionManager: c_2 = Z0_2.p(this, 5)

    val notificationManager: c_2 = Z0_2.p(this, 8)

    val deepLinkRouter: c_2 = Z0_2.p(this, 9)

    val cookieStore: c_2 = Z0_2.p(this, 4)

    val tokenProvider: c_2 = Z0_2.p(this, 3)

    val configRepository: c_2 = Z0_2.p(this, 2)

    val apiService: c_2 = Z0_2.p(this, 11)

    val sessionStore: c_2 = Z0_2.p(this, 12)

    val retrofit: c_2 = Z0_2.p(this, 14)

    val appConfig: c_2 = Z0_2.p(this, 13)

    val analyticsManager: c_2 = Z0_2.p(this, 15)

    val videoPlayerCache: c_2 = Z0_2.p(this, 17)

    val preferences: c_2 = Z0_2.p(this, 16)

    val oauthClient: c_2 = Z0_2.p(this, 18)

    val authManager: c_2 = Z0_2.p(this, 10)

    val crashReporter: c_2 = Z0_2.p(this, 0)

    val courseRepository: c_2 = Z0_2.p(this, 20)

    // Single-check provider for binding 19.
    val lazyHomepageFetcher: c_2 = d_2().apply {
        val dependencyProvider = DependencyProvider(this@AppComponent, 19)
        b = d_2.c
        a = dependencyProvider
    }

    val dispatcher: c_2 = Z0_2.p(this, 21)

    val commentRepository: c_2 = Z0_2.p(this, 24)

    val orderRepository: c_2 = Z0_2.p(this, 23)

    val lectureRepository: c_2 = Z0_2.p(this, 22)

    val classroomRepository: c_2 = Z0_2.p(this, 25)

    val lastSeenStore: c_2 = Z0_2.p(this, 26)

    val paymentRepository: c_2 = Z0_2.p(this, 29)

    val reviewRepository: c_2 = Z0_2.p(this, 28)

    val paymentGateway: c_2 = Z0_2.p(this, 30)

    val searchRepository: c_2 = Z0_2.p(this, 31)

    val chatRepository: c_2 = Z0_2.p(this, 27)

    val featureFlags: c_2 = Z0_2.p(this, 33)

    val referralRepository: c_2 = Z0_2.p(this, 32)

    val homepageRepository: c_2 = Z0_2.p(this, 34)

    val courseCache: c_2 = Z0_2.p(this, 35)

    val eventTracker: c_2 = Z0_2.p(this, 36)

    val userCache: c_2 = Z0_2.p(this, 37)

    val lessonRepository: c_2 = Z0_2.p(this, 38)

    val progressRepository: c_2 = Z0_2.p(this, 39)

    companion object {
        // Each call fetches the retrofit binding and asks P_2.b for the interface. The cast throws
        // ClassCastException if b returns another type.
        @JvmStatic
        fun provideCourseApi(appComponent: AppComponent): AuthApi =
            ((appComponent.retrofit.get() as P_2).b(
                AuthApi::class.java
            ) as AuthApi).also { k5.b_2.l(it) }

        // Same pattern for PurchaseApi. SwitchingProvider calls this for ids 30 and 39, twice for
        // id 30.
        @JvmStatic
        fun provideUserApi(appComponent: AppComponent): PurchaseApi =
            ((appComponent.retrofit.get() as P_2).b(
                PurchaseApi::class.java
            ) as PurchaseApi).also { k5.b_2.l(it) }

        @JvmStatic
        fun provideOrderApi(appComponent: AppComponent): UserApi =
            ((appComponent.retrofit.get() as P_2).b(
                UserApi::class.java
            ) as UserApi).also { k5.b_2.l(it) }
    }
}
