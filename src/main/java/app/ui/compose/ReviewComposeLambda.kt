/*
 * Renders one of several Compose layouts from a single content lambda, choosing the layout by the
 * integer classID and reading its three untyped arguments by casting them to whatever that case
 * expects. The secondary constructors reorder their typed parameters into the generic slots and
 * fix the tag, so callers cannot mismatch argument order for those two cases. Cases 0, 1 and the
 * fallback build an action object and pass it to UiHelpers.DefaultContentWithTheme with a top-bar
 * actions lambda. The other cases draw a review with its reply, a tappable text, a success row
 * with a price, or the review-writing scaffold.
 */
package app.ui.compose

import R0.Q0_2
import R0.o0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountsettings.AccountSettingsLambdas
import app.zentenia.ComposeLambdaConstants
import app.compose.util2.DbUtil
import theme.getColorFromTheme
import course2.CourseDetail
import app.purchase.PurchaseActionLambda
import app.classroom.UiActionLambda
import app.checkout.CheckoutActionLambda
import app.ui3.UiHelpers
import app.ui.modifier.clickableWithoutRipple
import app.ui.review.CommentItemRenderer
import Ha.ScreenLambda
import theme.TextStyleFactory
import app.compose2.ReviewScreenContent
import app.compose2.WritingReviewState
import app.util.compose.AppHelpers
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.ui.purchase.PurchaseFragment
import com.belvalia.belvalia.ui.review.WritingReviewFragment

/**
 * Composable content whose layout is selected by [classID].
 */
class ReviewComposeLambda(
    @JvmField val firstArg: Any?,

    @JvmField val secondArg: Any?,

    @JvmField val thirdArg: Any?,

    @JvmField val classID: Int,
) : @Composable () -> Unit {

    /**
     * Tag 6 has no explicit case, so this instance always lands in the else branch, which reads
     * firstArg as the MutableState<Boolean>, secondArg as the confirm callback and thirdArg as the
     * dismiss callback, matching the order passed here.
     */
    constructor(onConfirm: () -> Unit, onDismiss: () -> Unit, state: MutableState<Boolean>) :
        this(state, onConfirm, onDismiss, 6)

    /**
     * onSelect goes first because case 1 casts firstArg to (String) -> Unit and secondArg to () ->
     * Unit; the label stays in the third slot.
     */
    constructor(onClick: () -> Unit, onSelect: (String) -> Unit, label: String) :
        this(onSelect, onClick, label, 1)

    @Composable
    override fun invoke() {
        // A classID that does not match 0 through 5 falls through to the else branch. Passing
        // arguments of the wrong types for the chosen case throws ClassCastException during
        // composition.
        when (classID) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val navigateUp = firstArg as (Any?) -> Unit

                @Suppress("UNCHECKED_CAST")
                val onConfirm = secondArg as () -> Unit

                @Suppress("UNCHECKED_CAST")
                val onDismiss = thirdArg as () -> Unit

                // Keyed on all three callbacks, the action is reused across recompositions and
                // rebuilt only when one of them is a different instance.
                val action = remember(navigateUp, onConfirm, onDismiss) {
                    CheckoutActionLambda(navigateUp, onConfirm, onDismiss, 2)
                }
                UiHelpers.DefaultContentWithTheme(
                    action,
                    topAppBarActionsLambda = VideoSettingsLambdas.VIDEO_SETTINGS_LAMBDA,
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val picUri = firstArg as (String) -> Unit

                @Suppress("UNCHECKED_CAST")
                val onClick = secondArg as () -> Unit

                val label = thirdArg as String

                // The keys are listed in a different order from the constructor arguments, but any
                // key change still rebuilds the action.
                val action = remember(onClick, picUri, label) {
                    CheckoutActionLambda(onClick, picUri, label)
                }
                UiHelpers.DefaultContentWithTheme(
                    action,
                    topAppBarActionsLambda = ComposeLambdaConstants.LambdaC,
                )
            }
            2 -> {
                Column {
                    Text(text = firstArg as String, style = TextStyleFactory.bodyStyle(MaterialTheme.typography))
                    val review = secondArg as ReviewResponse
                    // The reply row is drawn only when the response text is non-empty, and the
                    // 32dp start padding indents it under the text above.
                    if (review.response.isNotEmpty()) {
                        DbUtil.ReviewItem(review, (thirdArg as CourseDetail), Modifier.padding(start = 32.dp))
                    }
                }
            }
            3 -> {
                val textColor = getColorFromTheme(R.color.white)
                val imePadding = (firstArg as Modifier).padding(horizontal = 16.dp, vertical = 4.dp)

                val retryListener = secondArg as PurchaseFragment
                @Suppress("UNCHECKED_CAST")
                val dismissDialog = thirdArg as MutableState<Boolean>
                // The retry action is keyed only on the fragment, so it is created once per
                // fragment instance.
                val onRetry = remember(retryListener) { PurchaseActionLambda(retryListener, 0, dismissDialog) }
                Text(
                    text = "重試", modifier = imePadding.clickableWithoutRipple(onRetry), color = textColor,
                )
            }
            4 -> {
                // The caller's modifier is widened to full width before padding, so the row spans
                // its container.
                val boxScopedModifier = (firstArg as Modifier).fillMaxWidth(1.0f)
                Row(
                    modifier = boxScopedModifier.padding(horizontal = 24.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = AppHelpers.loadDrawableResource(R.drawable.ic_status_success), contentDescription = null, modifier = Modifier.size(30.dp))
                    Spacer(Modifier.size(12.dp))
                    // A weight of 1 with fill set to true lets the title take the leftover width,
                    // which pushes the spacer and price to the end of the row.
                    Text(
                        text = (secondArg as String), modifier = Modifier.weight(1.0f, true), color = getColorFromTheme(R.color.black), style = TextStyleFactory.titleStyle(MaterialTheme.typography),
                    )
                    Spacer(Modifier.size(12.dp))
                    // The third argument is shown after the literal prefix, for example "1200"
                    // becomes "NT$1200".
                    Text(text = "NT$" + (thirdArg as String), color = getColorFromTheme(R.color.white), style = TextStyleFactory.captionStyle(MaterialTheme.typography))
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val template = firstArg as MutableState<WritingReviewState>
                val fragment = secondArg as WritingReviewFragment
                // Despite its name, this is the isReviewed flag: true selects composeCommentText
                // as the title, and false selects review_writing_question.
                val onReviewClick = template.value.isReviewed
                CommentItemRenderer.WritingReviewScaffold(
                    title = stringResource(if (onReviewClick) R.string.composeCommentText else R.string.review_writing_question),
                    content = ReviewScreenContent(fragment, 0),
                    floatingActionButton = ScreenLambda(thirdArg as Q0_2, template, fragment, 7),
                )
            }
            else -> {
                // The value read from o0_2.n is one of the remember keys below, so a change in it
                // rebuilds the action.
                val listener = o0_2.n.current
                @Suppress("UNCHECKED_CAST")
                val onConfirm = secondArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDismiss = thirdArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val dialogState = firstArg as MutableState<Boolean>
                val action = remember(listener, onConfirm, onDismiss) {
                    UiActionLambda(listener, onConfirm, onDismiss, dialogState, 9)
                }
                UiHelpers.DefaultContentWithTheme(
                    action,
                    topAppBarActionsLambda = AccountSettingsLambdas.ACCOUNT_SETTINGS_LAMBDA,
                )
            }
        }
    }

}
