/*
 * Hosts the app's navigation graph and bottom tabs, wires Hilt injection by hand, and rewrites
 * incoming intents before navigation sees them. Injection happens when super.onCreate, reached
 * through injectDependencies, fires the context-available listener, so injected fields are usable
 * only after that call in onCreate. Every launch and every new intent passes through
 * processIntent. It consumes push-notification extras, redirects login-gated or tab deep links,
 * and tracks a deep-link app open once; the result is stored with setIntent or handed to the
 * NavController. LiveData from the login and deep-link view models then drives dialogs, tab
 * selection and navigation while the activity is started.
 */
package com.belvalia.belvalia

import app.analytics2.AnalyticsTracker
import app.analytics2.ClassroomEvent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.belvalia.belvalia.data.apiresponses.AppUpdateType
import com.belvalia.belvalia.databinding.ActivityMainBinding
import com.belvalia.belvalia.util.video.download.CacheDownloadService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.ContentHolder
import app.navigation3.NavigationController
import app.navigation3.UrlOpener
import app.di.ActivityDialogListener
import app.di.DialogClickListener
import app.di.MainActivityObserver
import app.di.NavDestinationListener
import app.di.logoutCheck
import common.destinationIdFor
import common.isDeepLink
import common.loginRequiredAuthorities
import common.tabAuthorities
import common.topLevelDestinationIds
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import deeplink.DeepLinkViewModel
import device.isTablet
import events.PushClickProperties
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.signup.LoginViewModel
import retrofit2.HttpException
import app.notification.NotificationTemplate
import app.notification.UnknownTemplateName
import tracking.AppOpenProperties

class MainActivity :
    AppCompatActivity,
    GeneratedComponentManager<Any> {

    /**
     * Set in injectDependencies only when the application is a Hilt component manager, and cleared
     * in onDestroy; when it stays null, both steps are skipped.
     */
    private var viewModelHolder: SavedStateHandleHolder? = null

    // --- Hilt component setup ---
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    /**
     * Keeps injection to a single run even if the context-available listener fires more than once.
     */
    private var isInjected = false

    // --- View binding & navigation ---
    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    // --- Injected dependencies ---
    @Inject lateinit var contextProvider: NavigationController
    @Inject lateinit var injectedPlaceholder: ContentHolder
    @Inject lateinit var analyticsManager: AnalyticsTracker
    @Inject lateinit var webViewController: UrlOpener

    // --- ViewModels (delegate-style) ---
    private val mainViewModelDelegate by viewModels<LoginViewModel>()
    private val deepLinkViewModelDelegate by viewModels<DeepLinkViewModel>()

    // --- Back press handling ---
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Pops the navigation back stack; when there is nothing left to pop, the activity finishes
        // instead of leaving an empty host.
        override fun handleOnBackPressed() {
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    private var startTime: Long = 0

    /**
     * Registering here means injection runs inside ComponentActivity.onCreate, before the rest of
     * onCreate reads contextProvider.
     */
    constructor() : super() {
        // Members are injected once a context is available
        addOnContextAvailableListener {
            if (!isInjected) {
                isInjected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * Delegates to the lazily built component manager; the constructor's listener casts this
     * result to the generated injector.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    // ---------- Public/accessible pieces used elsewhere ----------
    fun getMainViewModel(): LoginViewModel = mainViewModelDelegate

    /**
     * Loads the user info and warns when the point balance has gone negative.
     */
    suspend fun checkPointsBalance(activity: MainActivity) {
        // A failed refresh is captured rather than thrown: a 403 ends the session, and any other
        // failure only skips the balance check.
        val result = runCatching {
            activity.getMainViewModel().userInfoRepository.refreshUserInfo()
        }
        val error = result.exceptionOrNull()
        val userInfo = if (error != null) {
            // On 403, re-sign in and exit
            if (error is HttpException && error.code() == 403) {
                // The sign-in flow starts before the notice is shown, and the return below keeps
                // the balance dialog from stacking on top of it.
                activity.getMainViewModel().signInWithActivity(activity)
                MaterialAlertDialogBuilder(activity)
                    .setMessage(activity.getString(R.string.session_ended))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok), null)
                    .show()
                return
            }
            null
        } else {
            result.getOrNull()
        }

        val total = userInfo?.totalPoints
        // Only a strictly negative balance warns: a total of -5 shows the dialog, while 0 or a
        // missing total shows nothing.
        if (total != null && total < 0L) {
            MaterialAlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.check_point_tips))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), DialogClickListener(activity, 0))
                .setNegativeButton(activity.getString(R.string.close)) { _, _ -> }
                .show()
        }
    }

    /**
     * Wraps the default factory in Hilt's activity factory so the viewModels delegates above are
     * built through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    // Lazily creates the activity component manager
    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the re-check inside lock keeps two threads from creating separate managers.
        val current = componentManager
        if (current == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Reads and clears the push notification extras (tracking the push click),
     * normalizes "belvalia" deep links (redirecting to login or selecting a tab when needed)
     * and tracks the deep link once.
     */
    fun processIntent(
        incoming: Intent?,
        enableFcmAnalytics: Boolean
    ): Intent? {
        // Starts as the incoming intent; the deep-link steps below may replace it with a rewritten
        // copy, so the caller's intent keeps its data, though its push extras are cleared in
        // place.
        var result: Intent? = incoming
        if (incoming != null) {
            // Only an intent carrying extras can come from a push notification
            val source = if (incoming.extras != null) incoming else null
            if (source != null) {
                // A missing id becomes an empty string and an absent or unknown key becomes
                // UnknownTemplateName; either one skips the click tracking below.
                val notificationId = source.extras?.getString("belvalia.intent.extra.notificationId").orEmpty()
                val notifierKey = source.extras?.getString("belvalia.intent.extra.notifierKey")
                val templateName: NotificationTemplate =
                    notifierKey?.let { NotificationTemplate.fromKey(it) } ?: UnknownTemplateName("")

                // Emit analytics for push clicks
                if (notificationId.isNotEmpty() && templateName !is UnknownTemplateName) {
                    analyticsManager.track(
                        ClassroomEvent.NOTIFICATION_CLICK,
                        PushClickProperties(notificationId, templateName, "push")
                    )
                    val viewModel = getMainViewModel()
                    // Marking as read runs in the view model's scope, so it is not cancelled if
                    // the activity is recreated.
                    viewModel.viewModelScope.launch {
                        viewModel.markNotificationAsRead(notificationId)
                    }
                }
                // Remove extras to prevent accidental reuse / repeat tracking
                source.putExtra("belvalia.intent.extra.notificationId", null as String?)
                source.putExtra("belvalia.intent.extra.notifierKey", null as String?)
            }
        }

        if (result != null && result.action == Intent.ACTION_VIEW) {
            val data = result.data
            if (data?.scheme == "belvalia") {
                val normalized = Intent(result)
                normalized.data = normalized.data?.buildUpon()?.scheme("belvalia")?.build()
                val deepLink = normalized.data.toString()
                val target = normalized.data
                val authority = target?.authority
                if (target != null && authority != null && target.scheme == "belvalia" &&
                    loginRequiredAuthorities.contains(authority) && !enableFcmAnalytics
                ) {
                    // Send the user to login first and keep the deep link for afterwards
                    val loginIntent = Intent(normalized)
                    loginIntent.data = Uri.Builder().scheme("belvalia").authority("login").build()
                    loginIntent.putExtra("belvalia.intent.extra.afterLoginDeeplink", deepLink)
                    result = loginIntent
                } else {
                    val tabUri = normalized.data
                    val tabAuthority = tabUri?.authority
                    if (tabUri != null && tabAuthority != null && tabUri.scheme == "belvalia" &&
                        tabAuthorities.contains(tabAuthority)
                    ) {
                        // Tab deep links select a bottom navigation item instead of navigating
                        result = Intent(normalized)
                        // Clearing the data keeps the NavController from treating this as a deep
                        // link; the tab is chosen through selectedTabId instead, whose observer in
                        // onCreate sets the bottom nav item.
                        result.data = null
                        val destinationId = destinationIdFor(normalized.data?.authority ?: "")
                        // An authority with no destination id leaves the current tab unchanged.
                        if (destinationId != null) {
                            deepLinkViewModelDelegate.selectedTabId.value = destinationId
                        }
                    } else {
                        result = normalized
                    }
                }
            }
        }

        if (result != null && result.action == Intent.ACTION_VIEW) {
            val data = result.data
            // The hasSentEvent flag is written onto the returned intent, so an intent that has
            // already passed through here is not tracked as an app open a second time.
            if (data != null && isDeepLink(data) &&
                !result.getBooleanExtra("belvalia.intent.extra.hasSentEvent", false)
            ) {
                analyticsManager.track(ClassroomEvent.APP_OPEN, AppOpenProperties("deepLink"))
                result.putExtra("belvalia.intent.extra.hasSentEvent", true)
            }
        }
        return result
    }

    // ---------- Lifecycle ----------
    override fun onCreate(savedInstanceState: Bundle?) {
        /* splash screen */
        installSplashScreen()

        // Orientation: tablets follow the sensor (4), phones portrait (1)
        requestedOrientation =
            if (isTablet(/* context = */ this)) ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Calls super.onCreate, which triggers injection; contextProvider and analyticsManager
        // cannot be used before this line.
        injectDependencies(savedInstanceState)
        val provider = contextProvider
        // Only one activity is tracked at a time: the observer is removed from the previous
        // activity's lifecycle before it is added to this one, so it is never registered twice.
        if (this != provider.currentActivity) {
            val currentContext = provider.currentActivity
            val observer = provider.lifecycleObserver
            if (currentContext != null) {
                currentContext.lifecycle.removeObserver(observer)
                provider.currentActivity = null
            }
            lifecycle.addObserver(observer)
            provider.currentActivity = this
        }
        // The intent is processed before setContentView inflates the nav host, so the
        // NavController reads the rewritten intent when it handles the launch deep link.
        setIntent(processIntent(intent, getMainViewModel().authState.isLoggedIn()))
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Navigation host
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentActivityMain) as NavHostFragment
        navController = navHostFragment.navController

        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(/* owner = */ this,
            /* onBackPressedCallback = */ onBackPressedCallback)

        // Bottom nav behavior
        binding.navView.apply {
            // A null tint list keeps each menu icon's own colours instead of applying one shared
            // tint.
            itemIconTintList = null
            setupWithNavController(navController)

            // Setting this listener replaces the one installed by setupWithNavController, so
            // normal tab switching is done by calling onNavDestinationSelected by hand.
            setOnItemSelectedListener { item ->
                // A tab whose link needs login opens the login sheet for a visitor, keeping its link, as its link does.
                val authority = tabAuthorities.firstOrNull { destinationIdFor(it) == item.itemId }
                if (authority in loginRequiredAuthorities && !getMainViewModel().authState.isLoggedIn()) {
                    navController.navigate(R.id.loginMainDialog, bundleOf("KEY_AFTER_LOGIN_DEEPLINK" to "belvalia://$authority"))
                    // Returning false leaves the current tab selected while the login dialog is
                    // shown.
                    false
                } else {
                    item.onNavDestinationSelected(navController)
                }
            }
        }

        // These ids count as roots, so navigateUp in onSupportNavigateUp offers no up action on
        // them.
        appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)

        // Bottom nav is only shown on top-level destinations
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        // Tied to lifecycleScope, so resuming downloads is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            CacheDownloadService.resumeDownloads(this@MainActivity)
        }

        val mainViewModel = getMainViewModel()
        // Observers are bound to this activity's lifecycle, so they are notified only while it is
        // started and are dropped on destroy.
        mainViewModel.appUpdateType.observe(/* lifecycleOwner = */ this, MainActivityObserver(this, 2))

        getMainViewModel().backgroundRefresh.observe(/* lifecycleOwner = */ this, MainActivityObserver(this, 0))

        getMainViewModel().hasNotification.observe(/* lifecycleOwner = */ this, MainActivityObserver(this, 1))

        // Every forceLogout emission restarts the sign-in flow.
        getMainViewModel().forceLogout.observe(/* lifecycleOwner = */ this) {
            getMainViewModel().signInWithActivity(this)
        }

        deepLinkViewModelDelegate.navigationEvent
            .observe(/* lifecycleOwner = */ this) { navController.navigate(it) }

        deepLinkViewModelDelegate.selectedTabId.observe(this) {
            // Setting selectedItemId goes through the item-selected listener above, so a tab
            // picked by a deep link gets the same login gating as a tap.
            binding.navView.selectedItemId = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the holder is null when the application is not a Hilt
        // component manager.
        viewModelHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        // Applies the same rewriting as at launch, so a deep link that arrives while the app is
        // open follows the same login and tab rules.
        val updatedIntent = processIntent(intent, getMainViewModel().authState.isLoggedIn())
        updatedIntent?.let { super.onNewIntent(it) }
        // Navigates from the rewritten intent; a tab link whose data was cleared does not navigate
        // here and only switches tabs through selectedTabId.
        navController.handleDeepLink(/* deepLink = */ updatedIntent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first start.
        lifecycleScope.launch {
            logoutCheck()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    // Calls through to the platform onCreate and sets up Hilt's saved state handle holder
    fun injectDependencies(savedInstanceState: Bundle?) {
        // Acts as this activity's super.onCreate, so it must be called exactly once from onCreate
        // and before anything that needs injected fields.
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            viewModelHolder = holder
            // Only an invalid holder receives the default view model creation extras; a valid one
            // is left as it is.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun showAppUpdateDialog(updateType: AppUpdateType) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(/* title = */ getString(R.string.infomation))
            .setMessage(/* message = */ getString(R.string.update_service_description))
            .setCancelable(false)
            .setPositiveButton(/* text = */ getString(R.string.update_service_go), null)

        // Forced updates get no Cancel button, and with setCancelable(false) the dialog cannot be
        // dismissed by back or outside taps; every other update type adds Cancel.
        if (updateType !== AppUpdateType.FORCE) {
            dialogBuilder.setNegativeButton(getString(R.string.cancel), null)
        }

        val dialog = dialogBuilder.create()
        dialog.setOnShowListener(ActivityDialogListener(this))
        dialog.show()
    }
}
