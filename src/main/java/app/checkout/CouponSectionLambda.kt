/*
 * Holds six untyped slots plus a content slot and, when invoked, casts them back according to kind
 * to draw one composable. The two typed constructors fix the slot layout for kind 0 and kind 3.
 * The generic constructor leaves the layout to the caller, who must put each value in the slot
 * that invoke's branch for that kind casts, or the cast fails during composition. Any kind other
 * than 0, 1 or 2 runs the animated-content branch.
 */
package app.checkout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import animation.TargetStateElement
import app.ui.compose.SubmitState
import contents.ChildContentLambda
import couponform.showSubmitButton
import couponviews.showCourseScreenPlaceholder
import menu.MenuBoxScopeImpl
import menu.showMenuContent
import predicates.EqualityLambda
import transitions.ExitDisposalLambda
import transitions.TransformLayoutLambda

/**
 * Composable content shared by several call sites; [kind] selects which one runs:
 * 0 - coupon input with the empty placeholder below it,
 * 1 - dropdown menu content sized to its anchor,
 * 2 - content padded by the window insets and bar sizes,
 * 3 - one child of an animated content transition.
 */
class CouponSectionLambda {
  private val kind: Int
  /**
   * What each slot means depends on kind. For example, the kind 0 constructor stores onAction in
   * third and couponInput in content, and invoke reads them back from those same slots.
   */
  private val first: Any?
  private val second: Any?
  private val third: Any?
  private val fourth: Any?
  private val fifth: Any?
  private val content: Any?

  constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, content: ComposableLambda) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.content = content
  }

  constructor(
    scope: ConstraintLayoutScope,
    onPlanSelected: (String) -> Unit,
    couponInput: SubmitState,
    onAction: () -> Unit,
    onCodeChanged: (String) -> Unit,
  ) {
    // second stays null because the kind 0 branch never reads it.
    this.kind = 0
    this.first = scope
    this.second = null
    this.fourth = onPlanSelected
    this.content = couponInput
    this.third = onAction
    this.fifth = onCodeChanged
  }

  constructor(
    transition: Transition<Any?>,
    stateForContent: Any?,
    transitionSpec: (AnimatedContentTransitionScope<Any?>) -> ContentTransform,
    rootScope: AnimatedContentTransitionScope<Any?>,
    currentlyVisible: SnapshotStateList<Any?>,
    content: ComposableLambda,
  ) {
    // transitionSpec goes in fourth and rootScope in third, matching the casts in invoke's else
    // branch.
    this.kind = 3
    this.first = transition
    this.second = stateForContent
    this.fourth = transitionSpec
    this.third = rootScope
    this.fifth = currentlyVisible
    this.content = content
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> {
        with(first as ConstraintLayoutScope) {
          // The input is pinned to the top of the caller's layout, with the placeholder directly
          // beneath it.
          val (input, placeholder) = createRefs()
          showSubmitButton(
            modifier = Modifier.constrainAs(input) { top.linkTo(parent.top) },
            onPlanSelected = fourth as (String) -> Unit,
            couponInput = content as SubmitState,
            onAction = third as () -> Unit,
            onCodeChanged = fifth as (String) -> Unit
          )
          showCourseScreenPlaceholder(Modifier.constrainAs(placeholder) { top.linkTo(input.bottom) })
        }
      }
      1 -> {
        val menuScope = fourth as MenuBoxScopeImpl
        // Menu height and anchor width are held in pixels and converted with density. For example,
        // a 600 px menu at density 2.0 caps the content at 300 dp.
        val height: Int = menuScope.menuHeight.intValue
        val density = menuScope.density
        val maxHeight = with(density) { height.toDp() }
        val modifier = (fifth as Modifier)
          .heightIn(max = maxHeight)
          .width(with(density) { menuScope.anchorWidth.intValue.toDp() })
        showMenuContent(
          first as MutableTransitionState<Boolean>,
          second as MutableState<TransformOrigin>,
          third as ScrollState,
          modifier,
          content as ComposableLambda
        )
      }
      2 -> {
        val measureScope = second as SubcomposeMeasureScope
        val insets = (first as WindowInsets).asPaddingValues(measureScope)
        // If the third list has any item, the top padding is zero. Otherwise the window's top
        // inset is used.
        val top = if ((third as ArrayList<*>).isEmpty()) insets.calculateTopPadding() else 0.dp
        val bottomBarHeight = fifth as Int?
        val bottom = if (!(fourth as ArrayList<*>).isEmpty() && bottomBarHeight != null) {
          with(measureScope) { bottomBarHeight.toDp() }
        } else {
          insets.calculateBottomPadding()
        }
        val start = insets.calculateStartPadding(measureScope.layoutDirection)
        val end = insets.calculateEndPadding(measureScope.layoutDirection)
        val innerPadding = PaddingValues(start = start, top = top, end = end, bottom = bottom)
        (content as @Composable (PaddingValues) -> Unit)(innerPadding)
      }
      else -> {
        val transitionSpec = fourth as (AnimatedContentTransitionScope<Any?>) -> ContentTransform
        val rootScope = third as AnimatedContentTransitionScope<Any?>
        // Computed once per child, so later changes to transitionSpec do not change this child's
        // enter transition.
        val specOnEnter = remember { transitionSpec(rootScope) }
        val transition = first as Transition<Any?>
        val stateForContent = second
        // Keyed on whether this child is the segment target. The target gets no exit animation,
        // and any other state asks the spec for its exit again when that flag flips.
        val exit = remember(transition.segment.targetState == stateForContent) {
          if (transition.segment.targetState == stateForContent) {
            ExitTransition.None
          } else {
            transitionSpec(rootScope).initialContentExit
          }
        }
        val childData = remember { TargetStateElement(stateForContent == transition.targetState) }
        val enter = specOnEnter.targetContentEnter
        val layoutModifier = Modifier.layout(remember(specOnEnter) { TransformLayoutLambda(7, specOnEnter) })
        // childData was created with the first target flag. Writing it on every composition keeps
        // it current, so it does not keep its initial value.
        childData.isTarget.value = stateForContent == transition.targetState
        val modifier = layoutModifier.then(childData)
        // These lambdas are rebuilt only when their key changes, so the same instances survive
        // recomposition.
        val visible: (Any?) -> Boolean = remember(stateForContent) { EqualityLambda(5, stateForContent) }
        val shouldDispose = remember(exit) { ExitDisposalLambda(21, exit) }
        // The child body is remembered under a fixed key with tracking enabled. It wraps the
        // visible-state list, this child's state, the root scope and the caller's content.
        val childContent = rememberComposableLambda(
          -616195562,
          true,
          ChildContentLambda(
            fifth as SnapshotStateList<Any?>,
            stateForContent,
            rootScope,
            content as ComposableLambda,
            4
          )
        )
        // Receives, in this order: the transition, the visibility predicate, the combined
        // modifier, the enter and exit transitions, the disposal check and the child body.
        androidx.compose.animation.a_2.a(transition, visible, modifier, enter, exit, shouldDispose, childContent)
      }
    }
  }
}
