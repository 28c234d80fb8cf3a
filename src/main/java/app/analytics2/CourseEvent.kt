/*
 * Defines course-page, search, checkout, note and quiz analytics events as indexed constants that
 * also act as RouteProvider instances, along with helpers that build their parameter maps.
 * getRoute turns the constant into an AppsflyerEvent, and getRouteName swaps in fixed names for
 * the login and search events. Each track helper passes the caller's map through
 * MapUtils.asMutableMap and writes some keys with MapUtils.putValue and the rest with putAll or
 * direct assignment, so later writes override keys from the original map. The helpers differ in
 * how they treat null: some wrap it into a list, some skip the key, and some throw.
 */
package app.analytics2

import app.appsflyer.appsflyerEventOf
import app.coursetracking.addCourseDetail
import app.navigation2.RouteProvider
import app.ui.helpers.MapUtils
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import course2.CourseDetail
import course2.Payment
import course2.ProductFlag
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Instance methods branch on which constant they are called on, so the same helper can require
 * different arguments per event, as trackMaterialsDownloaded does.
 */
class CourseEvent(eventName: String, val index: Int) : EventType(eventName), RouteProvider {

    /**
     * All five listed constants and the else branch yield appsflyerEventOf(this); events differ
     * only through what that function reads from the instance.
     */
    override fun getRoute(): AppsflyerEvent {
        return when (this) {
            DETAIL_PAGE_VIEWED -> appsflyerEventOf(this)

            CHECKOUT -> appsflyerEventOf(this)
            LOGIN_SUCCESS -> appsflyerEventOf(this)
            NOTE_ADDED -> appsflyerEventOf(this)
            SEARCH -> appsflyerEventOf(this)

            else -> appsflyerEventOf(this)
        }
    }

    /**
     * LOGIN_SUCCESS is named af_login and SEARCH af_search; every other event, CHECKOUT and
     * NOTE_ADDED included, keeps its eventName, e.g. CLICK_USE_HP gives ClickUseHP.
     */
    override fun getRouteName(): String {
        return when (this) {
            DETAIL_PAGE_VIEWED -> eventName

            CHECKOUT -> eventName
            LOGIN_SUCCESS -> "af_login"
            NOTE_ADDED -> eventName
            SEARCH -> "af_search"

            else -> eventName
        }
    }

    /**
     * Builds material-download parameters with location fixed to classroom and the caller's
     * location as subLocation; which arguments must be non-null depends on the receiver.
     */
    fun trackMaterialsDownloaded(
        originMap: Map<String, Any?>,
        location: String?,
        parentTitle: String?,
        parentId: String?,
        title: String?,
        id: String?,
        nameList: List<String>?,
        numberList: List<String>?
    ) {
        when (this) {
            MATERIALS_DOWNLOADED -> {
                // For MATERIALS_DOWNLOADED, a null course title or id throws NullPointerException
                // before any map is built.
                val courseTitle = parentTitle!!
                val courseId = parentId!!
                val map = MapUtils.asMutableMap(originMap)
                MapUtils.putValue(map, "location", "classroom")
                // Chapter fields become an empty list when title or id is null or empty, otherwise
                // a one-element list: title "" gives [], and title Intro gives [Intro]; the
                // lecture lists pass through as given.
                map.putAll(mapOf(
                    "subLocation" to location,
                    "courseTitle" to listOf(courseTitle),
                    "courseId" to listOf(courseId),
                    "chapterName" to title?.takeUnless(String::isEmpty)?.let { listOf(it) }.orEmpty(),
                    "chapterNumber" to id?.takeUnless(String::isEmpty)?.let { listOf(it) }.orEmpty(),
                    "lectureName" to nameList,
                    "lectureNumber" to numberList,
                ))
            }

            // 其他事件不檢查課程名稱與 ID，但章節名稱與編號不可為 null
            else -> {
                // Course values are not checked here, so a null parentTitle or parentId ends up as
                // a one-element list holding null; an empty chapter title or id still gives an
                // empty list.
                val map = MapUtils.asMutableMap(originMap)
                MapUtils.putValue(map, "location", "classroom")
                map.putAll(mapOf(
                    "subLocation" to location,
                    "courseTitle" to listOf(parentTitle),
                    "courseId" to listOf(parentId),
                    "chapterName" to title!!.takeUnless(String::isEmpty)?.let { listOf(it) }.orEmpty(),
                    "chapterNumber" to id!!.takeUnless(String::isEmpty)?.let { listOf(it) }.orEmpty(),
                    "lectureName" to nameList,
                    "lectureNumber" to numberList,
                ))
            }
        }
    }

    /**
     * Payment info is optional: with checkoutInfo null, no discountType or paymentType is set, and
     * price, priceAfterDiscount and itemCount go into putAll as null, while location and the
     * course lists are written either way.
     */
    fun trackCheckoutAction(
        originMap: Map<String, Any?>,
        checkoutInfo: Payment?,
        title: List<String>?,
        id: List<String>?,
        location: String?,
    ) {
        var map = MapUtils.asMutableMap(originMap)
        if (checkoutInfo != null) {
            val discountMap = MapUtils.asMutableMap(map)
            // Same precedence as the other checkout helpers: HP wins over a coupon, and when
            // neither applies, discountType is not set.
            when {
                checkoutInfo.currPoint > BigDecimal.ZERO -> MapUtils.putValue(discountMap, "discountType", "HP")
                checkoutInfo.coupon != null -> MapUtils.putValue(discountMap, "discountType", "coupon")
            }
            map = discountMap
        }
        if (checkoutInfo != null) {
            map = MapUtils.asMutableMap(map)
            MapUtils.putValue(map, "paymentType", "MP")
        }
        // location is set on every call, even without checkoutInfo, and the putAll below does not
        // include it, so this value stands.
        MapUtils.putValue(map, "location", location)

        map.putAll(mapOf(
            "price" to checkoutInfo?.subtotal,
            "priceAfterDiscount" to checkoutInfo?.totalAmount,
            "itemCount" to checkoutInfo?.purchasePlans?.size,
            "courseTitle" to title,
            "courseId" to id,
        ))
    }

    companion object {
        /**
         * Returns MapUtils.asMutableMap applied to originMap, the same first step each track
         * helper takes.
         */
        fun copyParams(originMap: Map<String, Any?>): MutableMap<String, Any?> {
            return MapUtils.asMutableMap(originMap)
        }

        val CLICK_RECHARGE_TIER = CourseEvent("ClickRechargeTier", 0) // 點擊儲值方案

        val CLICK_SEARCH = CourseEvent("ClickSearch", 1) // 點擊搜尋
        val CLICK_SEARCH_COURSE_QA = CourseEvent("ClickSearchCourseQA", 2) // 點擊搜尋 QA 課程頁面按鈕
        val CLICK_SEARCH_HINT = CourseEvent("ClickSearchHint", 3) // 點擊搜尋提示
        val CLICK_TO_BUY = CourseEvent("ClickToBuy", 4) // 點擊購買
        val CLICK_TO_RECHARGE = CourseEvent("ClickToRecharge", 5) // 點擊「充值」
        val CLICK_USE_COUPON = CourseEvent("ClickUseCoupon", 6) // 點擊使用代金券
        val CLICK_USE_HP = CourseEvent("ClickUseHP", 7) // 點擊使用好票點數
        val CLICK_USE_OTHER_COUPON = CourseEvent("ClickUseOtherCoupon", 8) // 點擊使用其他代金券

        val COURSE_DETAIL_ACTION_TRIGGERED = CourseEvent("CourseDetailActionTriggered", 9) // 課程介紹頁面行為
        val COURSE_INFO_ACTION = CourseEvent("CourseInfoAction", 10) // 課程介紹頁面行為
        val COURSE_VIDEO_PLAY = CourseEvent("CourseVideoPlay", 11) // 影片播放
        val CREATION_ACTION_TRIGGERED = CourseEvent("CreationActionTriggered", 12) // 創作計畫
        val DETAIL_PAGE_VIEWED = CourseEvent("DetailPageViewed", 13) // 課程內頁
        val CHECKOUT = CourseEvent("Checkout", 14) // 結帳/商品結帳

        val EDIT_COURSE_QA = CourseEvent("EditCourseQA", 15) // 點擊編輯 QA 課程頁面
        val FORCE_UPDATE_VIEWED = CourseEvent("ForceUpdateViewed", 16) // 強制更新頁面

        val LOGIN_SUCCESS = CourseEvent("LoginSuccess", 17) // 登入成功

        val MATERIALS_DOWNLOADED = CourseEvent("MaterialsDownloaded", 18) // 下載補充材料
        val MONEY_POINT_PAGE_VIEWED = CourseEvent("MoneyPointPageViewed", 19) // 點數頁面瀏覽

        val NOTE_ACTION_TRIGGERED = CourseEvent("NoteActionTriggered", 20) // 筆記各單元按鈕
        val NOTE_ADDED = CourseEvent("NoteAdded", 21) // 新增筆記

        val POST_FEEDBACK_CLICKED = CourseEvent("PostFeedbackClicked", 22) // 點擊回報與建議
        val QUIZ_ACTION_TRIGGERED = CourseEvent("QuizActionTriggered", 23) // 測驗各單元按鈕

        val REPLY_COURSE_QA = CourseEvent("ReplyCourseQA", 24) // 回覆 QA 課程頁面

        val SEARCH = CourseEvent("Search", 25) // 搜尋課程

        val SEARCH_COURSE_QA = CourseEvent("SearchCourseQA", 26) // 搜尋 QA 課程頁面
        val SUBMIT_COURSE_QA = CourseEvent("SubmitCourseQA", 27) // 點擊 QA 課程頁面留言

        val TEACHER_TALK_CLICKED = CourseEvent("TeacherTalkClicked", 28) // 點擊老師介紹
        val VIEW_ALL_CATEGORY = CourseEvent("ViewAllCategory", 29) // 查看課程全部類別

        /**
         * Quiz-lecture parameters: action is fixed to clickQuizLecture, and every course, chapter
         * and lecture value is wrapped as a one-element list.
         */
        fun trackQuizLecture(
            originMap: Map<String, Any?>,
            location: String?,
            userHasTicket: Boolean?,
            courseTitle: String,
            courseId: String,
            chapterName: String,
            chapterNumber: String,
            lectureName: String,
            lectureNumber: String,
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", "clickQuizLecture")
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to location,
            ))
            // userHasTicket is added only when known, so null leaves whatever originMap held for
            // it, while false is still written.
            userHasTicket?.let { map["userHasTicket"] = it }
            map.putAll(mapOf(
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
                "chapterName" to listOf(chapterName),
                "chapterNumber" to listOf(chapterNumber),
                "lectureName" to listOf(lectureName),
                "lectureNumber" to listOf(lectureNumber),
            ))
        }

        /**
         * Every argument is nullable yet always wrapped, so a missing chapter name becomes [null]
         * rather than an absent key; trackResourcesAction instead leaves out null chapter and
         * lecture keys.
         */
        fun trackLectureClick(
            originMap: Map<String, Any?>,
            courseTitle: String?,
            courseId: String?,
            chapterName: String?,
            chapterNumber: String?,
            lectureName: String?,
            lectureNumber: String?,
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", "clickLecture")
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to "resources",
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
                "chapterName" to listOf(chapterName),
                "chapterNumber" to listOf(chapterNumber),
                "lectureName" to listOf(lectureName),
                "lectureNumber" to listOf(lectureNumber),
            ))
        }

        /**
         * Course lists are written on every call, but chapter and lecture lists only for non-null
         * arguments; no action key is set by this helper.
         */
        fun trackResourcesAction(
            originMap: Map<String, Any?>,
            location: String?,
            courseTitle: String,
            courseId: String,
            chapterName: String? = null,
            chapterNumber: String? = null,
            lectureName: String? = null,
            lectureNumber: String? = null,
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "location", "classroom")
            map.putAll(mapOf(
                "subLocation" to location,
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
            ))
            chapterName?.let { map["chapterName"] = listOf(it) }
            chapterNumber?.let { map["chapterNumber"] = listOf(it) }
            lectureName?.let { map["lectureName"] = listOf(it) }
            lectureNumber?.let { map["lectureNumber"] = listOf(it) }
        }

        /**
         * Note events reuse the lecture keys: noteNameList goes to lectureName and noteNumberList
         * to lectureNumber. Chapter and note lists pass through unchanged, null included, while
         * the course values are wrapped as one-element lists.
         */
        fun trackNoteAction(
            originMap: Map<String, Any?>,
            action: String?,
            courseTitle: String,
            courseId: String,
            chapterNameList: List<String>?,
            chapterNumberList: List<String>?,
            noteNameList: List<String>?,
            noteNumberList: List<String>?,
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", action)
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to "note",
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
                "chapterName" to chapterNameList,
                "chapterNumber" to chapterNumberList,
                "lectureName" to noteNameList,
                "lectureNumber" to noteNumberList,
            ))
        }

        /**
         * Unlike trackQuizLecture, userHasTicket is a required Boolean and is always written, and
         * the chapter and lecture keys are added only when their arguments are non-null.
         */
        fun trackCreationsLecture(
            originMap: Map<String, Any?>,
            location: String?,
            userHasTicket: Boolean,
            courseTitle: String,
            courseId: String,
            chapterName: String? = null,
            chapterNumber: String? = null,
            lectureName: String? = null,
            lectureNumber: String? = null,
        ) {
            val map = MapUtils.asMutableMap(originMap)
            MapUtils.putValue(map, "action", "clickCreationsLecture")
            map.putAll(mapOf(
                "location" to "classroom",
                "subLocation" to location,
                "userHasTicket" to userHasTicket,
                "courseTitle" to listOf(courseTitle),
                "courseId" to listOf(courseId),
            ))
            chapterName?.let { map["chapterName"] = listOf(it) }
            chapterNumber?.let { map["chapterNumber"] = listOf(it) }
            lectureName?.let { map["lectureName"] = listOf(it) }
            lectureNumber?.let { map["lectureNumber"] = listOf(it) }
        }

        /**
         * Uses the same discount and payment layering as ClassroomEvent.trackPurchase, but
         * location is fixed to normalCheckout and no action key is written.
         */
        fun trackNormalCheckout(
            originMap: Map<String, Any?>,
            checkout: Payment,
            title: ArrayList<String>?,
            id: List<String>?
        ) {
            val map = MapUtils.asMutableMap(originMap)
            val discountMap = MapUtils.asMutableMap(map)
            when {
                checkout.currPoint > BigDecimal.ZERO -> MapUtils.putValue(discountMap, "discountType", "HP")
                checkout.coupon != null -> MapUtils.putValue(discountMap, "discountType", "coupon")
                else -> {}
            }
            val paymentMap = MapUtils.asMutableMap(discountMap)
            MapUtils.putValue(paymentMap, "paymentType", "MP")
            paymentMap.putAll(mapOf(
                "location" to "normalCheckout",
                "price" to checkout.subtotal,
                "priceAfterDiscount" to checkout.totalAmount,
                "itemCount" to checkout.purchasePlans.size,
                "courseTitle" to title,
                "courseId" to id,
            ))
        }

        /**
         * Starts from the map returned by addCourseDetail, then adds currencyCode and
         * userHasTicket; userHasTicket is assigned directly, so it is set even when null.
         */
        fun trackCurrencyDiscount(
            originMap: Map<String, Any?>,
            detail: CourseDetail,
            userHasTicket: Boolean?,
            plansResponse: ArrayList<PurchasePlanResponse>?,
        ) {
            val map = MapUtils.asMutableMap(MapUtils.asMutableMap(originMap).addCourseDetail(detail))
            MapUtils.putValue(map, "currencyCode", detail.currencyCode)
            map["userHasTicket"] = userHasTicket

            // Only the first plan whose _type is BUNDLE counts; with no such plan, or a null
            // plansResponse, neither discountType nor priceAfterDiscount is added.
            plansResponse
                ?.find { data: PurchasePlanResponse -> data._type == "BUNDLE" }
                ?.let {
                    // divide with HALF_EVEN keeps the scale of price, so 1000.00 over 3 tickets
                    // gives 333.33 and 100 over 3 gives 33, before conversion to Double. A null
                    // numSoldTickets throws NullPointerException, and zero throws
                    // ArithmeticException.
                    map["discountType"] = "buyMultipleGetDiscount"

                    // 方案總價平均到每張票
                    map["priceAfterDiscount"] = it.price.divide(
                        BigDecimal.valueOf(it.numSoldTickets?.toLong()!!),
                        RoundingMode.HALF_EVEN
                    ).toDouble()
                }
        }
    }
}
