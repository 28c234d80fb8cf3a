/*
 * Supplies the body of a composable slot in one of two forms chosen by caseIndex. Case 0 lays out
 * course sections, building its chip, action and item-launch handlers once and keeping them in the
 * composer until their inputs change. Case 1 lays out three payment calls between spacers, reading
 * the price amount from a mutable state. Both public constructors write into the same seven
 * generic fields. In case 1, state holds the Router, sessionState the WalletState, courses the
 * AnalyticsTracker, viewModel the Context, onClick the PaymentOptions and navigator the price
 * state.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import chips.ChoiceChipState
import app.common.ComposeUtils
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import explore.ViewModelAction
import lambdas.CourseClickHandler
import model.SectionsState
import navigation.HomeNavigator
import payment.PaymentOptions
import pricing.PriceState
import routing.Router
import spacing.Spacers
import app.analytics2.AnalyticsTracker
import app.wallet.ui.WalletState

// caseIndex 0: course sections item, 1: wallet payment item.
class ScreenContentLambda private constructor(
  @JvmField val caseIndex: Int,
  @JvmField val state: Any?,
  @JvmField val sessionState: Any?,
  @JvmField val courses: Any?,
  @JvmField val viewModel: Any?,
  @JvmField val onClick: Any?,
  @JvmField val navigator: Any?
) : (Any?, Any?, Any?) -> Any? {
  
  constructor(
    router: Router,
    wallet: WalletState,
    tracker: AnalyticsTracker,
    context: Context,
    options: PaymentOptions,
    priceState: MutableState<*>
  ) : this(1, router, wallet, tracker, context, options, priceState)
  
  /**
   * courses comes last in this parameter list but goes into the courses field, placed ahead of
   * viewModel in the primary constructor.
   */
  constructor(
    state: SectionsState,
    sessionState: MutableState<*>,
    viewModel: ExploreViewModel,
    onClick: (WeldeLioActionV3) -> Unit,
    navigator: HomeNavigator,
    courses: MutableState<*>
  ) : this(0, state, sessionState, courses, viewModel, onClick, navigator)
  
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val composer = composerArg as Composer
        val flags = (flagsArg as Number).toInt()
        // Worked check: flags 16 gives 16 and 0x11 = 16, so a skipping composer skips the whole
        // body. Flags 17 or 0 fail the check and the body runs.
        if (flags and 0x11 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = androidx.compose.animation.b_2.a(
            androidx.compose.foundation.layout.a_2.p(
              androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
              0.0f, 50f, 0.0f, 0.0f, 13
            ),
            null,
            3
          )
          val chipState = sessionState as MutableState<*>
          // Reading these values during composition subscribes this content to later changes.
          // Either read may yield null, which is passed on unchanged.
          val choiceChipState = chipState.value as ChoiceChipState?
          val courseList = (courses as MutableState<*>).value as List<*>?
          
          composer.startReplaceGroup(675386507)
          val viewModel = this.viewModel as ExploreViewModel
          val onClick = this.onClick as (WeldeLioActionV3) -> Unit
          // The non-short-circuit or makes every changed call run each time, because each call
          // records its argument for the next comparison.
          val chipInvalid = composer.changedInstance(viewModel) or composer.changed(onClick) or
            composer.changed(chipState)
          var chipHandler = composer.rememberedValue()
          if (chipInvalid || chipHandler === Composer.Empty) {
            chipHandler = CourseClickHandler(viewModel, onClick, chipState, 4)
            composer.updateRememberedValue(chipHandler)
          }
          val onChipClick = chipHandler as (Any?) -> Unit
          composer.endReplaceGroup()
          
          composer.startReplaceGroup(675406775)
          // The action handler depends only on the view model instance, so a new onClick does not
          // rebuild it.
          val actionInvalid = composer.changedInstance(viewModel)
          var actionHandler = composer.rememberedValue()
          if (actionInvalid || actionHandler === Composer.Empty) {
            actionHandler = ViewModelAction(viewModel, 10)
            composer.updateRememberedValue(actionHandler)
          }
          val onAction = actionHandler as (Any?) -> Unit
          composer.endReplaceGroup()
          
          composer.startReplaceGroup(675410272)
          val navigator = this.navigator as HomeNavigator
          val launchInvalid = composer.changedInstance(navigator) or composer.changedInstance(viewModel) or
            composer.changed(onClick)
          var launchHandler = composer.rememberedValue()
          if (launchInvalid || launchHandler === Composer.Empty) {
            // Index 0 makes each clicked item be cast to SmallCourseCardProps and launch
            // FetchAndDeliverCoroutine.
            launchHandler = ItemLaunchHandler(navigator, viewModel, onClick, 0)
            composer.updateRememberedValue(launchHandler)
          }
          val onItemLaunch = launchHandler as (Any?) -> Unit
          composer.endReplaceGroup()
          
          ComposeUtils.sectionsContent(
            modifier,
            state as SectionsState,
            choiceChipState,
            courseList,
            onChipClick,
            onAction,
            onItemLaunch,
            composer,
            0
          )
        }
        return Unit
      }
      
      else -> {
        val composer = composerArg as Composer
        val flags = (flagsArg as Number).toInt()
        if (flags and 0x11 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Spacers made with 20f, 32f, 32f and 56f open, separate and close the three payment
          // calls.
          val modifier = Modifier
          Spacers.space(composer, androidx.compose.foundation.layout.c_2.j(modifier, 20f))
          // The price state's value is read again before each call, so each call gets the amount
          // current at that point of composition.
          val priceState = this.navigator as MutableState<*>
          com.facebook.login.r_2.d(
            (priceState.value as PriceState).amount, null, state as Router,
            sessionState as WalletState, courses as AnalyticsTracker, composer, 0
          )
          val spacing = 32f
          Spacers.space(composer, androidx.compose.foundation.layout.c_2.j(modifier, spacing))
          val amount = (priceState.value as PriceState).amount
          val options = this.onClick as PaymentOptions
          com.facebook.login.r_2.a(
            viewModel as Context, options, sessionState as WalletState,
            courses as AnalyticsTracker, amount, composer, 0
          )
          Spacers.space(composer, androidx.compose.foundation.layout.c_2.j(modifier, spacing))
          val nextAmount = (priceState.value as PriceState).amount
          val nextOptions = this.onClick as PaymentOptions
          com.facebook.login.r_2.e(
            viewModel as Context, nextOptions, sessionState as WalletState,
            courses as AnalyticsTracker, nextAmount, composer, 0
          )
          Spacers.space(composer, androidx.compose.foundation.layout.c_2.j(modifier, 56f))
        }
        return Unit
      }
    }
  }
}
