/*
 * Supplies many small one-argument functions chosen by kind. They cover text checks, id-based
 * keys, user id lookups, analytics parameter tagging, text input setup and sort type selection.
 * Each branch casts p1 to the type it expects, so passing the wrong type for a kind throws
 * ClassCastException. Any kind outside 0 to 28 falls to the last branch, which treats p1 as
 * MyHistory.
 */
package app.comment

import com.google.android.material.textfield.TextInputLayout
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import app.belvalia.CreatedNoteSortTypes
import app.belvalia.NoteSortTypes
import app.compose2.ReviewSingletons
import app.core2.LoginResultEvent
import app.db.entity.UserInfo
import app.analytics2.AnalyticsEvent
import app.analytics2.AppsflyerEvent
import course2.ReviewDraft
import app.ui.helpers.MapUtils
import kotlin.jvm.functions.Function1

/**
 * Function1 lambdas picked by kind.
 */
class ModelMapper(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 21 both return true only for non-empty text; "" gives false.
                val text = p1 as String
                text.length > 0
            }
            1 -> {
                // Builds a key prefixed with QUESTION_COMMENT:, e.g. an id of 42 gives
                // "QUESTION_COMMENT:42". Kind 18 builds "REVIEW:" keys the same way.
                val comment = p1 as CommentResponse
                "QUESTION_COMMENT:" + comment.id
            }
            2 -> {
                // Kinds 2 and 19 fall back to "" when the user or its id is null; kind 20 returns
                // the null instead.
                val userInfo = p1 as UserInfo?
                val id = userInfo?.id
                if (id != null) id else ""
            }
            3 -> {
                // Kinds 3 to 7 add location and subLocation to the map from MapUtils.asMutableMap.
                // The pairs are: 3 homepage/popularCategory, 4 homepage/article, 5
                // homepage/liveEvents, 6 homepageMore/liveEvents, 7 homepageMore/article.
                val eventParams = (p1 as AnalyticsEvent).params
                val paramsMap = MapUtils.asMutableMap(eventParams)
                MapUtils.putValue(paramsMap, "location", "homepage")
                paramsMap.put("subLocation", "popularCategory")
                Unit
            }
            4 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                val paramsMap = MapUtils.asMutableMap(eventParams)
                MapUtils.putValue(paramsMap, "location", "homepage")
                paramsMap.put("subLocation", "article")
                Unit
            }
            5 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                val paramsMap = MapUtils.asMutableMap(eventParams)
                MapUtils.putValue(paramsMap, "location", "homepage")
                paramsMap.put("subLocation", "liveEvents")
                Unit
            }
            6 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                val paramsMap = MapUtils.asMutableMap(eventParams)
                MapUtils.putValue(paramsMap, "location", "homepageMore")
                paramsMap.put("subLocation", "liveEvents")
                Unit
            }
            7 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                val paramsMap = MapUtils.asMutableMap(eventParams)
                MapUtils.putValue(paramsMap, "location", "homepageMore")
                paramsMap.put("subLocation", "article")
                Unit
            }
            8 -> {
                // Kinds 8 to 13 call MapUtils.asMutableMap on the params without adding entries;
                // kind 9 takes an AppsflyerEvent instead of an AnalyticsEvent.
                val eventParams = (p1 as AnalyticsEvent).params
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            9 -> {
                val eventParams = (p1 as AppsflyerEvent).params
                MapUtils.asMutableMap(eventParams)
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            10 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            11 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            12 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            13 -> {
                val eventParams = (p1 as AnalyticsEvent).params
                MapUtils.asMutableMap(eventParams)
                Unit
            }
            14 -> {
                // Kinds 14, 15, 22, 23, 24 and 27 only cast p1 and return Unit.
                val reviewDraft = p1 as ReviewDraft
                Unit
            }
            15 -> {
                val text = p1 as String
                Unit
            }
            16 -> {
                val textInputLayout = p1 as TextInputLayout
                // Turns on error display and a character counter capped at 500.
                textInputLayout.isErrorEnabled = true
                textInputLayout.isCounterEnabled = true
                textInputLayout.counterMaxLength = 500
                Unit
            }
            17 -> {
                val loginResultEvent = p1 as LoginResultEvent
                // True only when the login result equals ReviewSingletons.second.
                loginResultEvent.result == ReviewSingletons.second
            }
            18 -> {
                val review = p1 as ReviewResponse
                "REVIEW:" + review.id
            }
            19 -> {
                val userInfo = p1 as UserInfo?
                val id = userInfo?.id
                if (id != null) id else ""
            }
            20 -> {
                val userInfo = p1 as UserInfo?
                userInfo?.id
            }
            21 -> {
                val text = p1 as String
                text.length > 0
            }
            22 -> {
                val fullName = p1 as String
                Unit
            }
            23 -> {
                val fullName = p1 as String
                Unit
            }
            24 -> {
                val fullName = p1 as String
                Unit
            }
            25 -> {
                // Returns true whatever p1 is; p1 is never read.
                true
            }
            26 -> {
                val data = p1 as Map<*, *>
                // Compares the stored value with the R.string.common_created id. A map holding
                // that id under KEY_NOTE_SORT_TYPE_NAME gives CreatedNoteSortTypes.sortType. A
                // missing key or any other value gives NoteSortTypes.sortType.
                if (data["KEY_NOTE_SORT_TYPE_NAME"] == R.string.common_created) CreatedNoteSortTypes.sortType else NoteSortTypes.sortType
            }
            27 -> {
                val param = p1 as O0.V_2?
                Unit
            }
            28 -> {
                // Returns p1 unchanged after the nullable cast.
                val durationElement = p1 as s4.i_2?
                durationElement
            }
            else -> {
                // True only for the history whose userId is exactly VISITOR_HISTORY_ID.
                val myHistory = p1 as MyHistory
                myHistory.userId == "VISITOR_HISTORY_ID"
            }
        }
    }
}
