/*
 * Serves two roles chosen by location. For 0 and 1 it writes tier and currentMoneyPoint into an
 * analytics or Appsflyer event's params and returns Unit. For any other value it takes a Context
 * and returns a newly built RoundedProgressView.
 */
package app.analytics2

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.helpers.resolveColor
import com.belvalia.belvalia.util.ui.RoundedProgressView

class PointTierTrackingLambda(
    val tier: Int,
    val moneyPoint: Int,
    val location: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        when (location) {
            0 -> {
                val map = (event as AnalyticsEvent).params as MutableMap<String, Any?>
                map["tier"] = tier
                map["currentMoneyPoint"] = moneyPoint
            }
            1 -> {
                val originMap = (event as AppsflyerEvent).params
                val map = originMap as MutableMap<String, Any?>
                map["tier"] = tier
                map["currentMoneyPoint"] = moneyPoint
                originMap as MutableMap<String, Any?>
            }
            else -> {
                val context = event as Context
                with(RoundedProgressView(context)) {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // tier is used as the track color resource, and the same value, resolved
                    // through the context, sets the progress and shadow paint colors.
                    trackColorRes = tier

                    progressPaint.color = context.resolveColor(tier)
                    shadowPaint.color = context.resolveColor(tier)

                    // moneyPoint is taken as the bar height in dp. At a display density of 2.0,
                    // moneyPoint 8 gives a 16 px bar and a shadowBottom of 14 px, one dp less than
                    // the bar height.
                    barHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, moneyPoint.toFloat(),
                        context.resources.displayMetrics
                    )

                    shadowBottom = this.barHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1f,
                            context.resources.displayMetrics
                        )

                    showShadow = true

                    requestLayout()

                    return this
                }
            }
        }
        return Unit
    }
}
