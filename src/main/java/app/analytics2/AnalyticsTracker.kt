/*
 * Sends analytics events and user properties to Firebase, Mixpanel and AppsFlyer, or only logs
 * them while the build counts as a dry run. Firebase and Mixpanel events go through dispatchEvent,
 * which fills a fresh AnalyticsEvent and passes it to sendEventToProviders. AppsFlyer events go
 * through sendToAppsFlyer, which fills and sends the event a RouteProvider's route gives. Many
 * course senders call both paths with separate tracking objects; in CourseActionEvent,
 * CourseLocationEvent and LectureEvent, the numeric kind argument picks which event type is
 * filled. Mixpanel tracking, identify and flush share a lock on the Mixpanel instance, and many
 * other methods only forward to these.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.belvalia.belvalia.BuildConfig
import app.api.AuthProvider
import app.logging.Logger2
import app.navigation2.RouteProvider
import app.navigation3.AdvertisingIdHolder
import app.ui.helpers.AuthProviderFactory
import com.belvalia.belvalia.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import course2.CourseDetail
import course2.CourseSummary
import courseparams.withCourse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * context supplies the Mixpanel token and instance and the lifecycle registration, and, on first
 * use, the AppsFlyer holder. advertisingIdHolder is read each time an "id" property is set.
 */
class AnalyticsTracker(
    context: Application,
    private val advertisingIdHolder: AdvertisingIdHolder,
) {
    /**
     * Worked out once, on first use, from build constants. It is true for the debugAndroidTest
     * build type, for one fixed master bootstrap URL, or for a bootstrap URL containing localhost
     * or 10.0.2.2. While it is true, events and properties are only logged.
     */
    private val dryRun by lazy {
        BuildConfig.BUILD_TYPE == "debugAndroidTest" ||
            BuildConfig.BOOTSTRAP_URL == "https://master.example" ||
            BuildConfig.BOOTSTRAP_URL.contains("localhost") ||
            BuildConfig.BOOTSTRAP_URL.contains("10.0.2.2")
    }
    /**
     * Receives the Firebase side of events (trackEvent with a Bundle) and of user properties.
     */
    private val firebaseTracker = AuthProviderFactory()
    private val mixpanelTracker = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)

    /** The Mixpanel instance, for callers that reset it (logout); lock on it as this class does. */
    val mixpanel: MixpanelAPI get() = mixpanelTracker
    /**
     * Created on first use; both uses sit after a dry-run return, so a dry run never builds it.
     */
    private val appsFlyer by lazy {
        AppsFlyerHolder(context)
    }
    init {
        // Mixpanel is flushed when an activity is destroyed, except in a dry run. This class never
        // unregisters the callbacks, so they last as long as the application.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // The flush takes the same lock as track and identify, so it never runs between
                // identify and alias.
                if (!isDryRun()) synchronized(mixpanelTracker) { mixpanelTracker.flush() }
            }
        })
    }

    fun isDryRun(): Boolean = dryRun

    /** The event a screen logs for a named user action (the member page's links and buttons). */
    fun getAnalyticsNumberEvent(name: String): EventType = EventType(name)
    /**
     * Logs the event first, even in a dry run. It then drops entries whose value is null before
     * handing the name and the rest to AppsFlyer; e.g. params {a=1, b=null} send only a=1.
     */
    fun sendAppsFlyerEvent(appsflyerEvent: AppsflyerEvent) {
        Logger2.debug("[isDryRun: ${isDryRun()}] AppsflyerEvent send: $appsflyerEvent")

        if (isDryRun()) {
            return
        }
        appsFlyer.sendAppsFlyerEvent(appsflyerEvent.eventName, appsflyerEvent.params.filterValues { it != null })
    }

    /**
     * kind.route gives the AppsflyerEvent to fill; action runs on it first and the filled event is
     * sent at once. An exception from action or from sending is logged with kind, not thrown.
     */
    fun sendToAppsFlyer(kind: RouteProvider, action: AppsflyerEvent.() -> Unit) {
        val event = kind.route
        runCatching {
            event.run {
                action(this)
                sendAppsFlyerEvent(this)
            }
        }.onFailure {
            Logger2.error(it, "Send AppsflyerEvent $kind event fail")
        }
    }

    /**
     * Builds a new AnalyticsEvent named after action.eventName, lets block fill its params, then
     * sends it; the block's return value is ignored. Exceptions from the block or from sending are
     * logged and swallowed. These include a ClassCastException from a tracking object given the
     * wrong kind and a JSONException from sending.
     */
    fun dispatchEvent(action: EventType, block: AnalyticsEvent.() -> Any?) {
        val event = AnalyticsEvent(action.eventName)
        runCatching {
            event.run {
                block(this)

                sendEventToProviders(this)
            }
        }.onFailure {
            Logger2.error(it, "Send $action event fail")
        }
    }

    /** The names callers use for dispatchEvent (Firebase and Mixpanel) and sendToAppsFlyer. */
    fun logEvent(event: EventType, block: AnalyticsEvent.() -> Any?) = dispatchEvent(event, block)

    fun trackEvent(event: EventType, block: AnalyticsEvent.() -> Any?) = dispatchEvent(event, block)

    fun sendEvent(kind: RouteProvider, action: AppsflyerEvent.() -> Unit) = sendToAppsFlyer(kind, action)

    fun record(kind: RouteProvider, action: AppsflyerEvent.() -> Unit) = sendToAppsFlyer(kind, action)

    /** A course page was viewed (sent once the course has loaded). */
    fun courseViewEvent(courseId: String) {
        // E.g. courseViewEvent("42") sends DETAIL_PAGE_VIEWED with params {courseId=42}.
        dispatchEvent(CourseEvent.DETAIL_PAGE_VIEWED) { params["courseId"] = courseId }
    }

    /** Sends the event with the given params (e.g. AppOpenProperties, PushClickProperties). */
    fun track(event: EventType, properties: Map<String, Any?>) {
        // putAll keeps null values; they are dropped only when the event is sent.
        dispatchEvent(event) { params.putAll(properties) }
    }

    /**
     * The JSONException can come from JSONObject.put in the Mixpanel branch; dispatchEvent, its
     * caller in this class, catches it.
     */
    @Throws(JSONException::class)
    fun sendEventToProviders(event: AnalyticsEvent) {
        Logger2.debug("[isDryRun: ${isDryRun()}] Event send: $event")

        if (isDryRun()) {
            return
        }

        // Each provider branch runs only if the event lists that provider, and each works on its
        // own filtered copy of the params with null values removed.
        if (event.providers.contains(AnalyticsProvider.ANALYTICS_FIREBASE)) {
            val bundle = Bundle()
            // Int values keep their type; everything else becomes its string form, e.g. true
            // becomes "true", 5L becomes "5" and listOf("a", "b") becomes "[a, b]".
            event.params.filterValues { it != null }.forEach { (key, value) ->
                if (value is Int) {
                    bundle.putInt(key, value)
                } else {
                    bundle.putString(key, value.toString())
                }
            }
            firebaseTracker.trackEvent(
                event.eventName,
                bundle
            )
        }

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_MIXPANEL)) {
            val properties = JSONObject()
            // Lists become JSONArray so Mixpanel receives an array, e.g. ["a","b"]; other values
            // are put as they are.
            event.params.filterValues { it != null }.forEach { (key, value) ->
                if (value is List<*>) {
                    properties.put(key, JSONArray(value))
                } else {
                    properties.put(key, value)
                }
            }
            // Both uses of mixpanelTracker in this class run under a lock on it.
            synchronized(mixpanelTracker) {
                mixpanelTracker.track(event.eventName, properties)
            }
        }
    }

    /**
     * Logs, returns in a dry run, then applies the property to each provider it lists. Only the
     * name "id" is treated as the user identity; any other name becomes a profile value.
     */
    fun setUserProperty(property: AnalyticsProperty) {
        Logger2.debug("[isDryRun: ${isDryRun()}] setUserProperty: $property")

        if (isDryRun()) {
            return
        }

        if (property.providers.contains(AnalyticsProvider.ANALYTICS_FIREBASE)) {
            firebaseTracker.setUserProperty(property)
        }

        if (property.providers.contains(AnalyticsProvider.ANALYTICS_MIXPANEL)) {
            if (property.propertyName == "id") {
                // parameter becomes the user ID through toString, e.g. the Int 42 becomes "42".
                val user = property.parameter.toString()
                // Read once here, before the lock, so identify and alias see the same value.
                val advertisingId = advertisingIdHolder.advertisingId
                Logger2.debug("> advertisingId: $advertisingId")
                synchronized(mixpanelTracker) {
                    mixpanelTracker.identify(user, true)
                    // alias runs only when an advertising ID is present, i.e. the holder's value
                    // is non-empty.
                    if (advertisingId.isNotEmpty()) {
                        mixpanelTracker.alias(advertisingId, user)
                    }
                    mixpanelTracker.people.identify(user)
                }
                // AppsFlyer gets the same user ID after the Mixpanel block, outside the lock.
                appsFlyer.setCustomerUserId(user)
            } else {
                // Any property other than "id" is set on the Mixpanel user profile.
                mixpanelTracker.people.set(property.propertyName, property.parameter)
            }
        }
    }

    /**
     * Sends ADD_TO_BOOKMARK through both paths, each with its own CourseToggleAction: kind 0 for
     * the dispatchEvent copy and kind 1 for the sendToAppsFlyer copy.
     */
    fun sendCourseFlagEvent(course: CourseSummary, flag: Boolean, label: String) {
        dispatchEvent(ClassroomEvent.ADD_TO_BOOKMARK, CourseToggleAction(0, label, course, flag))
        sendToAppsFlyer(ClassroomEvent.ADD_TO_BOOKMARK, CourseToggleAction(1, label, course, flag))
    }

    /**
     * Sends CHAPTER_ACTION_TRIGGERED to both paths with the same fields. The two calls differ only
     * in the last argument: 0 for dispatchEvent and 1 for sendToAppsFlyer.
     */
    fun sendChapterListEvent(
        eventName: String?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        content: List<String>?,
        grid: List<String>?,
        chapterNo: String?,
    ) {
        dispatchEvent(
            ClassroomEvent.CHAPTER_ACTION_TRIGGERED,
            SectionEventTrackingLambda(
                eventName,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                content,
                grid,
                chapterNo,
                0
            )
        )
        sendToAppsFlyer(ClassroomEvent.CHAPTER_ACTION_TRIGGERED,
            SectionEventTrackingLambda(
            eventName,
            courseTitle,
            courseId,
            chapterName,
            chapterNumber,
            content,
            grid,
            chapterNo,
            1
        ))
    }

    /**
     * Sends LOGIN_SUCCESS built from LectureEvent. Kind 0 makes it fill the AnalyticsEvent and
     * kind 1 the AppsflyerEvent, so swapping them throws a ClassCastException that is only logged.
     */
    fun sendLectureEvent(
        eventName: String?,
        flag: Boolean,
        courseTitle: String,
        courseId: String,
        chapterName: String?,
        chapterNumber: String?,
        lectureName: String?,
        lectureNumber: String?,
    ) {
        dispatchEvent(
            CourseEvent.LOGIN_SUCCESS,
            LectureEvent(
                eventName,
                flag,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                0,
            )
        )
        sendToAppsFlyer(
            CourseEvent.LOGIN_SUCCESS,
            LectureEvent(
                eventName,
                flag,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                1,
            )
        )
    }

    /**
     * Like sendLectureEvent, but with QUIZ_ACTION_TRIGGERED, a nullable flag and
     * LectureTrackingBoolean, given 0 for dispatchEvent and 1 for sendToAppsFlyer.
     */
    fun sendBooleanLectureTrackingBoolean(
        eventName: String?,
        flag: Boolean?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        lectureName: String,
        lectureNumber: String,
    ) {
        dispatchEvent(
            CourseEvent.QUIZ_ACTION_TRIGGERED,
            LectureTrackingBoolean(
                eventName,
                flag,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                0,

            )
        )
        sendToAppsFlyer(
            CourseEvent.QUIZ_ACTION_TRIGGERED,
            LectureTrackingBoolean(
                eventName,
                flag,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                1,
            )
        )
    }
    /**
     * Sends MATERIALS_DOWNLOADED with CourseEnrollTrackingLambda, given 4 for dispatchEvent and 5
     * for sendToAppsFlyer; sendLectureProgressEvent uses the same class with 2 and 3.
     */
    fun sendChapterLectureEvent(
        eventName: String?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        lectureName: String,
        lectureNumber: String,
    ) {
        dispatchEvent(
            CourseEvent.MATERIALS_DOWNLOADED,
            CourseEnrollTrackingLambda(
                eventName,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                4
            )
        )
        sendToAppsFlyer(
            CourseEvent.MATERIALS_DOWNLOADED,
            CourseEnrollTrackingLambda(
                eventName,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                5
            )
        )
    }
    /**
     * Same fields as sendChapterLectureEvent, sent as COURSE_INFO_ACTION.
     */
    fun sendLectureProgressEvent(
        eventName: String?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        lectureName: String,
        lectureNumber: String,
    ) {
        dispatchEvent(
            CourseEvent.COURSE_INFO_ACTION,
            CourseEnrollTrackingLambda(
                eventName,
                courseTitle,
                courseId,
                chapterName,
                chapterNumber,
                lectureName,
                lectureNumber,
                2
            )
        )
        sendToAppsFlyer(
            CourseEvent.COURSE_INFO_ACTION, CourseEnrollTrackingLambda(
            eventName,
            courseTitle,
            courseId,
            chapterName,
            chapterNumber,
            lectureName,
            lectureNumber,
            3
        ))
    }

    /**
     * Sends CERTIFICATION_CLICKED. Here the kind is the third argument, 0 for dispatchEvent and 1
     * for sendToAppsFlyer, with certified last.
     */
    fun sendCourseTitleEvent(courseTitle: String, courseId: String, certified: Boolean) {
        dispatchEvent(
            ClassroomEvent.CERTIFICATION_CLICKED,
            ClassroomResourcesTrackingLambda(
                courseTitle,
                courseId,
                0,
                certified
            )
        )
        sendToAppsFlyer(
            ClassroomEvent.CERTIFICATION_CLICKED,
            ClassroomResourcesTrackingLambda(
            courseTitle,
            courseId,
            1,
            certified
            )
        )
    }
    /**
     * Goes only to dispatchEvent, with 3 as NoteTabTrackingLambda's last argument; no AppsFlyer
     * event is sent.
     */
    fun sendNoteTabEvent(tabName: String, label: String) {
        dispatchEvent(CourseEvent.CLICK_SEARCH_HINT, NoteTabTrackingLambda(tabName, label, 3))
    }

    /**
     * toLocation is passed to CourseLocationEvent as its subLocation; both toLocation and sort
     * default to null.
     */
    fun sendCourseLocationEvent(course: CourseSummary, location: String?, toLocation: String? = null, sort: Int? = null) {
        dispatchEvent(ClassroomEvent.CLICK_COURSE_CARD, CourseLocationEvent(course, location,toLocation, sort, 0))
        sendToAppsFlyer(ClassroomEvent.CLICK_COURSE_CARD, CourseLocationEvent(course, location, toLocation, sort, 1))
    }

    /**
     * Sends EDIT_COURSE_QA to both paths; CourseEventEnricher takes the kind first, 0 for
     * dispatchEvent and 1 for sendToAppsFlyer.
     */
    fun sendCourseLinkEvent(isCompleted: String?, email: String?, courseTitle: String, courseId: String) {
        dispatchEvent(CourseEvent.EDIT_COURSE_QA, CourseEventEnricher(0, isCompleted, email,courseTitle,courseId))
        sendToAppsFlyer(CourseEvent.EDIT_COURSE_QA, CourseEventEnricher(1,isCompleted,email,courseTitle,courseId))
    }

    /**
     * Sends CLICK_LIKE_COURSE_QA only to dispatchEvent; number is CourseLikeAction's first
     * argument.
     */
    fun sendCourseQAEvent(number: Int, courseQAId: String, course: CourseSummary, isEmailVerified: Boolean) {
        dispatchEvent(
            ClassroomEvent.CLICK_LIKE_COURSE_QA,
            CourseLikeAction(number, courseQAId, course, isEmailVerified)
        )
    }

    /**
     * Sends CLICK_LOGIN with the given AuthProvider to dispatchEvent only, using LoginTypeAction
     * with kind 0.
     */
    fun sendQuizEvent(item: AuthProvider) {
        dispatchEvent(ClassroomEvent.CLICK_LOGIN, LoginTypeAction(item, 0))
    }

    fun sendCourseScreenEvent(
        f: String? = null,
        courseTitle: String?,
        courseId: String? = null,
        tabPosition: Int? = null
    ) {
        dispatchEvent(CourseEvent.VIEW_ALL_CATEGORY) {
            // A null f stays null and is dropped when sent; an empty string becomes "all"; any
            // other value is kept, e.g. "art".
            params["category"] = f?.ifEmpty { "all" }
            // A null value, so the key is dropped on sending and subCategory never reaches a
            // provider from this event.
            params["subCategory"] = null
            params["location"] = courseTitle
            params["subLocation"] = courseId
            params["pages"] = tabPosition
        }
    }

    fun sendCourseActionEvent(course: CourseDetail, action: String?, location: String?) {
        // CourseActionEvent fills the AnalyticsEvent with kind 0 and the AppsflyerEvent with kind
        // 1.
        dispatchEvent(CourseEvent.COURSE_DETAIL_ACTION_TRIGGERED, CourseActionEvent(course, action, location, 0))
        sendToAppsFlyer(CourseEvent.COURSE_DETAIL_ACTION_TRIGGERED, CourseActionEvent(course, action, location, 1))
    }

    fun sendCourseParamsEvent(
        course: CourseDetail,
        flag: Boolean?,
        searchQuery: String?,
        createdDate: String?,
        referralReward: String?,
    ) {
        dispatchEvent(CourseEvent.CLICK_SEARCH) {
            // withCourse receives the event's own params here, not a copy, and the keys below are
            // set on the map it returns.
            val map = withCourse(params, course)
            // userHasTicket and action are set even when null, and so are dropped on sending.
            // location and subLocation are only set when present, leaving any earlier value under
            // those keys untouched.
            map["userHasTicket"] = flag
            map["action"] = searchQuery
            if (createdDate != null) {
                map["location"] = createdDate
            }
            if (referralReward != null) {
                map["subLocation"] = referralReward
            }
        }
    }

    // The names the screens call these senders by (same events, same parameters).

    /** Nothing is tracked while the tracker runs dry. */
    fun isTrackingDisabled(): Boolean = isDryRun()

    fun logFirebaseEvent(event: EventType, block: AnalyticsEvent.() -> Any?) = dispatchEvent(event, block)

    fun logSecondaryEvent(event: EventType, block: AnalyticsEvent.() -> Any?) = dispatchEvent(event, block)

    fun logAppsFlyerEvent(kind: RouteProvider, action: AppsflyerEvent.() -> Unit) = sendToAppsFlyer(kind, action)

    /** A course card was clicked (where, where to, its position). */
    fun logCourseClick(course: CourseSummary, location: String?, toLocation: String? = null, sort: Int? = null) =
        sendCourseLocationEvent(course, location, toLocation, sort)

    fun trackCourseClick(course: CourseSummary, location: String?, toLocation: String? = null, sort: Int? = null) =
        sendCourseLocationEvent(course, location, toLocation, sort)

    /**
     * Sends a course click with no location, toLocation or sort.
     */
    fun logClickCourse(course: CourseSummary) = sendCourseLocationEvent(course, null)

    /** A course was bookmarked (followed) or removed. */
    fun logFollow(course: CourseSummary, flag: Boolean, label: String) = sendCourseFlagEvent(course, flag, label)

    fun sendCourseEvent(course: CourseSummary, flag: Boolean, label: String) = sendCourseFlagEvent(course, flag, label)

    /** A course page action (share, popups, details). */
    fun logShare(course: CourseDetail, action: String?, location: String?) = sendCourseActionEvent(course, action, location)

    fun trackShare(course: CourseDetail, action: String?, location: String?) = sendCourseActionEvent(course, action, location)

    /**
     * Passes action as searchQuery, location as createdDate and subLocation as referralReward, so
     * they land under the keys action, location and subLocation.
     */
    fun logCourseAction(course: CourseDetail, flag: Boolean?, action: String?, location: String?, subLocation: String?) =
        sendCourseParamsEvent(course, flag, action, location, subLocation)

    fun logCourseEvent(course: CourseDetail, flag: Boolean?, action: String?, location: String?, subLocation: String?) =
        sendCourseParamsEvent(course, flag, action, location, subLocation)

    /** A chapter's lectures (downloads, lists). */
    fun sendCourseEvent(
        eventName: String?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        content: List<String>?,
        grid: List<String>?,
        chapterNo: String?,
    ) = sendChapterListEvent(eventName, courseTitle, courseId, chapterName, chapterNumber, content, grid, chapterNo)

    fun sendResourceEvent(
        eventName: String?,
        flag: Boolean,
        courseTitle: String,
        courseId: String,
        chapterName: String?,
        chapterNumber: String?,
        lectureName: String?,
        lectureNumber: String?,
    ) = sendLectureEvent(eventName, flag, courseTitle, courseId, chapterName, chapterNumber, lectureName, lectureNumber)

    fun sendBooleanLectureEvent(
        eventName: String?,
        flag: Boolean?,
        courseTitle: String,
        courseId: String,
        chapterName: String,
        chapterNumber: String,
        lectureName: String,
        lectureNumber: String,
    ) = sendBooleanLectureTrackingBoolean(eventName, flag, courseTitle, courseId, chapterName, chapterNumber, lectureName, lectureNumber)

    fun sendCertificateEvent(courseTitle: String, courseId: String, certified: Boolean) =
        sendCourseTitleEvent(courseTitle, courseId, certified)

    /** A "more" or category list was opened (category, where, from where, page). */
    fun sendSectionEvent(category: String?, location: String?, subLocation: String?, pages: Int?) =
        sendCourseScreenEvent(category, location, subLocation, pages)
}
