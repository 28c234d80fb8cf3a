/*
 * Builds view models on demand by id. get() switches on providerId, constructs a new view model on
 * every call and fills its constructor from AppComponent's cached bindings, casting each Any to
 * the parameter type, so a binding of the wrong type fails with ClassCastException at
 * construction. Some ids also draw on the MainComponent given at construction through
 * module.owner, MainComponent.createMainService or module.appComponent. Because AppComponent's
 * providers cache their objects, view models built here share one repository, token store and
 * analytics tracker instead of getting separate ones. An id with no branch throws AssertionError,
 * so the ids handed out must match the live branches.
 */
package app.di

import account.AccountViewModel
import app.accountsettings.AccountSettingsViewModel
import app.analytics2.AnalyticsTracker
import io.noties.markwon.Markwon
import android.content.Context
import announcement.AnnouncementViewModel
import announcement.CourseSearchViewModel
import app.api.VersionApi
import app.auth.signup.LoginViewModel as SessionViewModel
import app.login.callbacks.AppViewModel
import app.login.callbacks.AuthViewModel
// import auth.LoadLectureAction
import app.login.callbacks.LoginLinkState
import login.BindAccountViewModel
import app.billing.BillingManager
import app.download.SubtitleCache
import app.checkout.CheckoutViewModel
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2
import app.checkout.CheckoutArgsViewModel
// import classroom.ClassroomStateViewModel
import app.classroom.ClassroomViewModel
import app.classroom.FlowHolderViewModel
// import classroom.Gate
import collections.courses.CollectionsViewModel
import com.belvalia.belvalia.BelvaliaApp
// import com.mixpanel.android.mpmetrics.F_2
import app.comment.CourseViewModel as CommentListViewModel
import app.comment.CommentViewModel
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel
import com.belvalia.belvalia.ui.contentblock.ContentBlockViewModel
// import course.CourseViewModel
import com.belvalia.belvalia.ui.weldelio.WeldeLioViewModel
import app.zentenia.CourseViewModel
// import coursestate.CourseStateViewModel
// import app.explore.CourseQueryProvider
// import app.explore.ExploreCoursesStore
import app.explore.ExploreViewModel
// import app.explore.ShowcaseCourseStore
// import fg.P_2
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountViewModel
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordViewModel
// import intercom.IntercomLinkHandler
import intercom.IntercomWrapper
import intercom.IntercomManager
import app.data.DataModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
// import lecture.LectureViewModel
import app.navigation3.UrlOpener
import com.belvalia.belvalia.ui.coupondetail.CouponDetailViewModel
import app.tracking.LogTrackingHelper
import app.login.LoginViewModel
// import main.MainViewModel
import com.belvalia.belvalia.ui.purchase.PurchaseViewModel
import app.navigation.NotificationViewModel
import com.belvalia.belvalia.ui.register.RegisterViewModel
import intercom.IntercomLinkMovementMethod
import app.repository.CourseRepository
import app.repository.LearningRepository
import app.repository.NotificationCountRepository
import app.repository.PurchaseRepository
import app.repository.RepositoryHolder
import app.repository.SearchHistoryStore
import app.repository.SearchRecorder
import app.repository.SyncRepository
import app.repository.UserRepository
// import review.CourseReviewsViewModel
// import app.compose2.ReportReviewViewModel
import app.search.ui.SearchViewModel
import com.belvalia.belvalia.ui.review.ReviewViewModel
import com.belvalia.belvalia.ui.review.WritingReviewViewModel
import com.belvalia.belvalia.ui.review.ReportAbuseViewModel
import app.auth.AuthSessionManager
import app.auth.TokenStore
import com.belvalia.belvalia.ui.hahowise.HahowiseSettingViewModel
import com.belvalia.belvalia.ui.socialshare.SocialShareViewModel
// import app.text.render.TextParser
import app.wallet.ui.WalletViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import app.webview.WebViewModel
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * component, module and providerId are fixed at construction, so one instance always builds the
 * same kind of view model; each id needs its own SwitchingProvider.
 */
class SwitchingProvider(
    val component: AppComponent,
    val module: MainComponent,
    val providerId: Int,
) : Provider<Any> {

    /**
     * Nothing is cached here: two get() calls with the same id return two distinct view models,
     * while the dependencies inside them are the same cached objects. Arguments are evaluated left
     * to right, so a binding not yet built is created in the order a case reads it.
     */
    override fun get(): Any {
        // Ids 4, 17, 28, 29, 32, 35 and 39 have no live branch and end in the else branch, the
        // same as an out-of-range id.
        return when (providerId) {
            // Valid ids are 0 through 43. Any other id reaches the AssertionError at the end.
            // In the cases still commented out: component.billingClient!!.X is the application,
            // ApplicationContextModule_ProvideApplicationFactory.provideApplication(
            // component.applicationContextModule); (x as P_2).b(T) is (x as Retrofit).create(T);
            // k5.b_2.l is Preconditions.checkNotNullFromProvides; w5.a_2.s(app) is
            // DataModule.provideSharedPreferences(app). A case joins MainComponent.viewModelIds.
            0 -> {
                // Needs only the authManager binding, which must be an AuthSessionManager; ids 15,
                // 21, 25 and 40 receive the same cached object.
                AccountSettingsViewModel(
                    component.authManager.get() as AuthSessionManager
                )
            }

            1 -> {
                // courseRepository is cast to LearningRepository and preferences to UserRepository
                // here and in many later cases, so those two bindings must keep those types for
                // all of them.
                AnnouncementViewModel(
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository
                )
            }

            2 -> {
                // Gets the same courseRepository object as id 1, because DoubleCheck returns the
                // first-built instance on every later get().
                CourseSearchViewModel(
                    component.courseRepository.get() as LearningRepository
                )
            }

            3 -> {
                // If no earlier view model has done so, this case first builds sessionManager,
                // then courseRepository, then preferences, in argument order.
                CourseViewModel(
                    component.sessionManager.get() as TokenStore,
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository
                )
            }

            /* 4: built when its view model compiles
            4 -> {
                // This and the other cases passing module.owner also depend on the MainComponent
                // given at construction, not only on AppComponent.
                CourseStateViewModel(
                    component.courseRepository.get() as LearningRepository,
                    component.lectureRepository.get() as CourseRepository,
                    module.owner
                )
            }
            */

            5 -> {
                // CheckoutViewModel2 is the com.belvalia.belvalia.ui.checkout class, distinct from
                // the app.checkout.CheckoutViewModel built by id 12; classroomRepository is read
                // as a PurchaseRepository here and in ids 11 and 12.
                CheckoutViewModel2(
                    component.classroomRepository.get() as PurchaseRepository,
                    component.preferences.get() as UserRepository,
                    component.courseRepository.get() as LearningRepository
                )
            }

            6 -> {
                // Ids 6, 10, 23 and 33 construct with no arguments and touch no binding, so
                // building them never creates a singleton.
                FlowHolderViewModel()
            }

            // Id 7 takes the Application twice, once as itself and once to open shared preferences
            // by name, along with the MainComponent's main service and five bindings;
            // getSharedPreferences returns one SharedPreferences object per name within the
            // process, so every ClassroomViewModel shares that file's instance.
            7 -> {
                // The preferences file is opened with MODE_PRIVATE, so only this app's user id can
                // read it.
                ClassroomViewModel(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                    component.analyticsManager.get() as AnalyticsTracker,
                    component.sessionManager.get() as TokenStore,
                    component.courseRepository.get() as LearningRepository,
                    component.lastSeenStore.get() as SubtitleCache,
                    MainComponent.createMainService(module),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule).getSharedPreferences(
                        "in.belvalia.belvalia.last_seen_lecture", Context.MODE_PRIVATE
                    ),
                    component.userPreferences.get() as SearchHistoryStore
                )
            }

            8 -> {
                // Takes the same two bindings in the same order as id 1.
                CollectionsViewModel(
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository
                )
            }

            9 -> {
                // module.owner comes from the MainComponent, so this case also depends on which
                // MainComponent this provider received. apiService is cast to IntercomManager here
                // and in ids 13, 31 and 43, while id 16 casts the apiService it reaches through
                // module.appComponent to IntercomWrapper.
                CommentViewModel(
                    module.owner,
                    component.courseRepository.get() as LearningRepository,
                    component.apiService.get() as IntercomManager,
                    component.sessionManager.get() as TokenStore,
                    component.preferences.get() as UserRepository
                )
            }

            10 -> {
                ContentBlockViewModel()
            }

            11 -> {
                // The coupon detail page's view model: the saved state (couponId) and purchases.
                CouponDetailViewModel(
                    module.owner,
                    component.classroomRepository.get() as PurchaseRepository
                )
            }

            12 -> {
                // Takes the same inputs as id 11: the MainComponent's owner plus the
                // PurchaseRepository.
                CheckoutViewModel(
                    module.owner,
                    component.classroomRepository.get() as PurchaseRepository
                )
            }

            13 -> {
                // DataModule.provideSharedPreferences receives the Context from
                // ApplicationContextModule_ProvideContextFactory, whereas id 7 opens its file by
                // name through the Application; dispatcher is read as a Markwon, as in id 26.
                WeldeLioViewModel(
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository,
                    MainComponent.createMainService(module),
                    component.analyticsManager.get() as AnalyticsTracker,
                    component.apiService.get() as IntercomManager,
                    component.dispatcher.get() as Markwon,
                    DataModule.provideSharedPreferences(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                )
            }

            14 -> {
                // The ask-or-edit view model of the questions before buying.
                CreateCommentViewModel(component.courseRepository.get() as LearningRepository)
            }

            15 -> {
                AccountViewModel(component.authManager.get() as AuthSessionManager)
            }

            16 -> {
                // This case reads bindings through module.appComponent instead of component, so it
                // uses the AppComponent that the MainComponent holds; apiService must be an
                // IntercomWrapper and appConfig a UrlOpener, and a new IntercomLinkMovementMethod
                // is made for each view model.
                AuthViewModel(
                    IntercomLinkMovementMethod(
                        module.appComponent.apiService.get() as IntercomWrapper,
                        module.appComponent.appConfig.get() as UrlOpener
                    )
                )
            }

            /* 17: built when its view model compiles
            17 -> {
                Gate(component.courseRepository.get() as LearningRepository)
            }
            */

            18 -> {
                // Seven bindings are resolved in argument order; homepageRepository is read as a
                // SyncRepository, and appConfig as a UrlOpener, as in ids 16, 42 and 43.
                ExploreViewModel(
                    component.analyticsManager.get() as AnalyticsTracker,
                    component.sessionManager.get() as TokenStore,
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository,
                    component.homepageRepository.get() as SyncRepository,
                    component.appConfig.get() as UrlOpener,
                    component.userPreferences.get() as SearchHistoryStore
                )
            }

            19 -> {
                // oauthClient is read as a RepositoryHolder here and in id 20, so both view models
                // get the same cached object.
                ForgotPasswordViewModel(component.oauthClient.get() as RepositoryHolder)
            }

            20 -> {
                ForgotAccountViewModel(component.oauthClient.get() as RepositoryHolder)
            }

            21 -> {
                // logger must be a LogTrackingHelper, since id 40 reads it the same way.
                LoginViewModel(
                    component.authManager.get() as AuthSessionManager,
                    component.logger.get() as LogTrackingHelper
                )
            }

            22 -> {
                // userPreferences is read as a SearchHistoryStore here and in ids 7, 18, 26, 30,
                // 37, 40 and 43.
                HahowiseSettingViewModel(
                    component.userPreferences.get() as SearchHistoryStore,
                    component.analyticsManager.get() as AnalyticsTracker
                )
            }

            23 -> {
                LoginLinkState()
            }

            24 -> {
                // AppViewModel receives the Application itself, taken from
                // applicationContextModule rather than from any binding field.
                AppViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule))
            }

            25 -> {
                BindAccountViewModel(component.authManager.get() as AuthSessionManager)
            }

            26 -> {
                // courseCache is read as a NotificationCountRepository, as in id 40, and
                // dispatcher as a Markwon, as in id 13.
                NotificationViewModel(
                    module.owner,
                    component.preferences.get() as UserRepository,
                    component.courseCache.get() as NotificationCountRepository,
                    component.userPreferences.get() as SearchHistoryStore,
                    component.dispatcher.get() as Markwon
                )
            }

            27 -> {
                // The physical-campaign recipient form's view model.
                CheckoutArgsViewModel(module.owner)
            }

            /* 28: built when its view model compiles
            28 -> {
                ClassroomStateViewModel()
            }
            */

            /* 29: built when its view model compiles
            29 -> {
                // Reading these into locals first makes them resolve before courseRepository and
                // analyticsManager. Inline, homepageRepository would resolve last, since arguments
                // are evaluated left to right.
                val sessionManager = component.sessionManager.get() as TokenStore
                val homepageRepository = component.homepageRepository.get() as SyncRepository
                // Same dependencies as id 32. Only CourseQueryProvider's second argument differs:
                // 0 here, 1 there.
                ShowcaseCourseStore(
                    sessionManager,
                    component.courseRepository.get() as LearningRepository,
                    component.analyticsManager.get() as AnalyticsTracker,
                    CourseQueryProvider(homepageRepository, 0)
                )
            }
            */

            30 -> {
                // provideUserApi runs twice, once on component and once on module.appComponent
                // inside the repository, so the two arguments come from separate calls.
                PurchaseViewModel(
                    component.eventTracker.get() as BillingManager,
                    AppComponent.provideUserApi(component),
                    component.preferences.get() as UserRepository,
                    PurchaseRepository(
                        AppComponent.provideUserApi(module.appComponent)
                    ),
                    component.userPreferences.get() as SearchHistoryStore,
                    module.owner
                )
            }

            31 -> {
                // The questions-before-buying list (app.comment.CourseViewModel).
                CommentListViewModel(
                    module.owner,
                    component.courseRepository.get() as LearningRepository,
                    component.apiService.get() as IntercomManager,
                    component.preferences.get() as UserRepository
                )
            }

            /* 32: built when its view model compiles
            32 -> {
                val sessionManager = component.sessionManager.get() as TokenStore
                val homepageRepository = component.homepageRepository.get() as SyncRepository
                ExploreCoursesStore(
                    sessionManager,
                    component.courseRepository.get() as LearningRepository,
                    component.analyticsManager.get() as AnalyticsTracker,
                    CourseQueryProvider(homepageRepository, 1)
                )
            }
            */

            33 -> {
                RegisterViewModel()
            }

            34 -> {
                // Needs only courseRepository, like ids 2 and 14.
                ReportAbuseViewModel(component.courseRepository.get() as LearningRepository)
            }

            /* 35: built when its view model compiles
            35 -> {
                LoadLectureAction()
            }
            */

            36 -> {
                // Argument order is owner, courseRepository, preferences, sessionManager, and any
                // of those bindings not yet built is created in that order.
                ReviewViewModel(
                    module.owner,
                    component.courseRepository.get() as LearningRepository,
                    component.preferences.get() as UserRepository,
                    component.sessionManager.get() as TokenStore
                )
            }

            37 -> {
                // lectureRepository is read as a CourseRepository, as in id 38, and userCache as a
                // SearchRecorder, which no other case reads.
                SearchViewModel(
                    component.lectureRepository.get() as CourseRepository,
                    component.userPreferences.get() as SearchHistoryStore,
                    component.courseRepository.get() as LearningRepository,
                    component.sessionManager.get() as TokenStore,
                    component.preferences.get() as UserRepository,
                    component.userCache.get() as SearchRecorder,
                    component.analyticsManager.get() as AnalyticsTracker
                )
            }

            38 -> {
                SocialShareViewModel(component.lectureRepository.get() as CourseRepository)
            }

            /* 39: built when its view model compiles
            39 -> {
                // VersionApi is looked up inline from the retrofit binding instead of through an
                // AppComponent method. The cast fails the same way if P_2.b returns another type.
                MainViewModel(
                    ((component.retrofit.get() as P_2).b(
                        VersionApi::class.java
                    ) as VersionApi).also { k5.b_2.l(it) },
                    F_2(
                        AppComponent.provideUserApi(module.appComponent)
                    ),
                    component.eventTracker.get() as BillingManager
                )
            }
            */

            40 -> {
                // VersionApi is built inline with the same retrofit.get(), create and
                // checkNotNullFromProvides steps as the AppComponent companion functions, so each
                // SessionViewModel gets an API object from a new create call on the one cached
                // Retrofit.
                SessionViewModel(
                    component.sessionManager.get() as TokenStore,
                    component.preferences.get() as UserRepository,
                    component.courseCache.get() as NotificationCountRepository,
                    component.authManager.get() as AuthSessionManager,
                    component.analyticsManager.get() as AnalyticsTracker,
                    component.logger.get() as LogTrackingHelper,
                    component.userPreferences.get() as SearchHistoryStore,
                    ((component.retrofit.get() as Retrofit).create(
                        VersionApi::class.java
                    ) as VersionApi).also { Preconditions.checkNotNullFromProvides(it) }
                )
            }

            41 -> {
                WalletViewModel(component.preferences.get() as UserRepository)
            }

            42 -> {
                // Needs only the appConfig binding, as a UrlOpener.
                WebViewModel(component.appConfig.get() as UrlOpener)
            }

            43 -> {
                // owner comes last here, as in id 30, whereas ids 9, 11, 12, 26, 31 and 36 pass it
                // first.
                WritingReviewViewModel(
                    component.courseRepository.get() as LearningRepository,
                    component.userPreferences.get() as SearchHistoryStore,
                    component.apiService.get() as IntercomManager,
                    component.appConfig.get() as UrlOpener,
                    module.owner
                )
            }

            else -> {
                // AssertionError(providerId) puts the id in the message, so id 44 gives the
                // message "44"; it is an Error, so catch blocks for Exception do not stop it.
                throw AssertionError(providerId)
            }
        }
    }
}
