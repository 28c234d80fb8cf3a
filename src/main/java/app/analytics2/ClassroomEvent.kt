/*
 * Defines classroom, coupon, point and navigation analytics events as named, indexed constants
 * that also act as RouteProvider instances. getRoute builds an AppsflyerEvent from the constant
 * itself, and getRouteName picks the name that goes with it, using a fixed name for the bookmark
 * event. The track helpers start from a caller-supplied map passed through MapUtils.asMutableMap.
 * They then layer fixed location keys, caller values and one-element course lists on top, so later
 * writes win over same-named keys from the original map.
 */
package app.analytics2

import app.appsflyer.appsflyerEventOf
import app.navigation2.RouteProvider
import app.ui.helpers.MapUtils
import course2.Payment
import java.math.BigDecimal

/**
 * Each instance pairs the name given to EventType, read back later as eventName, with a numeric
 * index.
 */
class ClassroomEvent(eventName: String, val index: Int) : EventType(eventName), RouteProvider {

    /**
     * Every branch, else included, yields appsflyerEventOf(this), so the result depends only on
     * what that function reads from the instance.
     */
    override fun getRoute(): AppsflyerEvent {
        return when (this) {
            ADD_TO_BOOKMARK -> appsflyerEventOf(this)
            CERTIFICATION_CLICKED,
            CHAPTER_ACTION_TRIGGERED,
            CHECKOUT_CONFIRM,
            CLASSROOM_INFO_ACTION,
            CLASSROOM_VIEWED,
            -> appsflyerEventOf(this)

            else -> appsflyerEventOf(this)
        }
    }

    /**
     * ADD_TO_BOOKMARK maps to the fixed name af_add_to_wishlist; every other instance, listed or
     * not, falls through to its own eventName, e.g. CLASSROOM_VIEWED yields ClassroomViewed.
     */
    override fun getRouteName(): String {
        return when (this) {
            ADD_TO_BOOKMARK -> "af_add_to_wishlist"
            CERTIFICATION_CLICKED,
            CHAPTER_ACTION_TRIGGERED,
            CHECKOUT_CONFIRM,
            CLASSROOM_INFO_ACTION,
            CLASSROOM_VIEWED,
            -> eventName

            else -> eventName
        }
    }

    /**
     * Builds purchase parameters in layers: the original map, then an optional discountType, then
     * paymentType, then the action, price and course fields.
     */
    fun trackPurchase(
        originMap: Map<String, Any?>,
        checkout: Payment,
        title: List<String>?,
        id: List<String>?,
        purchasedPlan: String?
    ) {
        val map = MapUtils.asMutableMap(originMap)
        val discountMap = MapUtils.asMutableMap(map)
        // Points take precedence over coupons: with currPoint 50 and a coupon applied,
        // discountType is HP; with zero points and a coupon it is coupon; with neither, the key is
        // not set here.
        when {
            checkout.currPoint > BigDecimal.ZERO -> MapUtils.putValue(discountMap, "discountType", "HP")
            checkout.coupon != null -> MapUtils.putValue(discountMap, "discountType", "coupon")
            else -> {}
        }
        val paymentMap = MapUtils.asMutableMap(discountMap)
        MapUtils.putValue(paymentMap, "paymentType", "MP")
        // putAll replaces any action, price or course keys already present and passes
        // purchasedPlan, title and id in as they are, null included; itemCount is the number of
        // entries in checkout.purchasePlans.
        paymentMap.putAll(mapOf(
            "action" to purchasedPlan,
            "price" to checkout.subtotal,
            "priceAfterDiscount" to checkout.totalAmount,
            "itemCount" to checkout.purchasePlans.size,
            "courseTitle" to title,
            "courseId" to id,
        ))
    }

    companion object {
        /**
         * Indices run 0 to 31 in declaration order within this class. CourseEvent reuses the same
         * numbers for its own events.
         */
        val ADD_TO_BOOKMARK = ClassroomEvent("AddToBookmark", 0) // 加入收藏
        val CERTIFICATION_CLICKED = ClassroomEvent("CertificationClicked", 1) // 觀看證照頁
        val CHAPTER_ACTION_TRIGGERED = ClassroomEvent("ChapterActionTriggered", 2) // 章節列表各單元按鈕
        val CHECKOUT_CONFIRM = ClassroomEvent("CheckoutConfirm", 3) // 購買課程
        val CLASSROOM_INFO_ACTION = ClassroomEvent("ClassroomInfoAction", 4) // 課程介紹頁面行為
        val CLASSROOM_VIEWED = ClassroomEvent("ClassroomViewed", 5) // 觀看教室頁

        val CLICK_ACCOUNT_TAB = ClassroomEvent("ClickAccountTab", 6) // 從他處點擊進入「帳號」分頁

        val CLICK_ADD_COURSE_QA = ClassroomEvent("ClickAddCourseQA", 7) // 點擊 QA 課程頁面發問區塊
        val CLICK_ARTICLE_CARD = ClassroomEvent("ClickArticleCard", 8) // 點擊觀看文章

        val CLICK_BANNER = ClassroomEvent("ClickBanner", 9) // 點擊 Banners

        val CLICK_CANCEL_USE_COUPON = ClassroomEvent("ClickCancelUseCoupon", 10) // 點擊取消使用代金券
        val CLICK_CANCEL_USE_HP = ClassroomEvent("ClickCancelUseHP", 11) // 點擊取消使用好票點數
        val CLICK_CONFIRM_COUPON_CODE = ClassroomEvent("ClickConfirmCouponCode", 12) // 點擊確認代金券代碼
        val CLICK_CONFIRM_MY_COUPON = ClassroomEvent("ClickConfirmMyCoupon", 13) // 點擊選擇代金券

        val CLICK_COURSE_CARD = ClassroomEvent("ClickCourseCard", 14) // 點擊觀看課程

        val CLICK_COURSE_TAB = ClassroomEvent("ClickCourseTab", 15) // 點擊「課程」分頁

        val CLICK_EXPLORE_TAB = ClassroomEvent("ClickExploreTab", 16) // 點擊從他處點擊進入「探索」分頁

        val FEATURE_CLICKED = ClassroomEvent("HahowiseClicked", 17) // 領好課卡片點擊
        val FEATURE_TOGGLE_CLICKED = ClassroomEvent("HahowiseToggleClicked", 18) // 領好課卡片切換點擊

        val CLICK_INPUT_COUPON_CODE = ClassroomEvent("ClickInputCouponCode", 19) // 點擊輸入代金券

        val CLICK_LIKE_COURSE_QA = ClassroomEvent("ClickLikeCourseQA", 20) // 點擊 QA 課程頁面按讚
        val CLICK_LIVE_EVENT_CARD = ClassroomEvent("ClickLiveEventCard", 21) // 點擊直播公告

        val CLICK_LOGIN = ClassroomEvent("ClickLogin", 22) // 點擊登入
        val CLICK_MONEY_POINT_FAQ = ClassroomEvent("ClickMoneyPointFAQ", 23) // 點擊好票點數FAQ
        val CLICK_MONEY_POINT_INFO = ClassroomEvent("ClickMoneyPointInfo", 24) // 好票點數頁面閱讀行為
        val CLICK_MY_COUPON_CARD = ClassroomEvent("ClickMyCouponCard", 25) // 點擊個人代金券

        val CLICK_NOTIFICATION = ClassroomEvent("ClickNotification", 26) // 點擊訊息中心
        val CLICK_NOTIFICATION_TAB = ClassroomEvent("ClickNotificationTab", 27) // 點擊訊息中心分頁

        val CLICK_RECHARGE_HISTORY = ClassroomEvent("ClickRechargeHistory", 28) // 點擊儲值紀錄
        val CLICK_RECHARGE_ON_WEB = ClassroomEvent("ClickRechargeOnWeb", 29) // 網頁版儲值
        val APP_OPEN = ClassroomEvent("AppOpen", 30) // the app opened from a link (sent once per link)
        val NOTIFICATION_CLICK = ClassroomEvent("NotificationClick", 31) // a push notification tapped

        /**
         * Builds chapter-list parameters: action comes from purchasedPlan, subLocation is fixed to
         * chapterList, and the single course and chapter values are wrapped in one-element lists,
         * e.g. courseId 42 becomes [42], while the lecture lists pass through unchanged.
         */
        fun trackChapterAction(
            originMap: Map<String, Any?>,
            purchasedPlan: String?,
            courseTitle: String,
            courseId: String,
            chapterName: String,
            chapterNumber: String,
            lectureName: List<String>?,
            lectureNumber: List<String>?,
            downloadQuality: String?
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", purchasedPlan)
            // putAll runs after action is set and leaves it alone, but it replaces any location or
            // course keys from originMap, e.g. an incoming location of home becomes classroom.
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to "chapterList",
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
                "chapterName" to listOf(chapterName),
                "chapterNumber" to listOf(chapterNumber),
                "lectureName" to lectureName,
                "lectureNumber" to lectureNumber,
                "downloadType" to downloadQuality
            ))
        }

        /**
         * Same layout as trackChapterAction, except that subLocation comes from the caller and the
         * three trailing values are optional.
         */
        fun trackClassroom(
            originMap: Map<String, Any?>,
            purchasedAction: String?,
            location: String?,
            courseTitle: String,
            courseId: String,
            status: String? = null,
            teacherTalkCount: Int? = null,
            textbookCount: Int? = null
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", purchasedAction)
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to location,
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
            ))
            // These keys are written only when their argument is non-null, so omitting
            // teacherTalkCount leaves whatever originMap held for it, while a count of 0 is still
            // written.
            status?.let { map["status"] = it }
            teacherTalkCount?.let { map["teacherTalkCount"] = it }
            textbookCount?.let { map["textbookCount"] = it }
        }
    }
}
