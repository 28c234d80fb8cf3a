/*
 * A single two-argument function object serves many unrelated Compose callbacks, and the
 * `document` integer picks the case. The three `Any?` fields hold whatever that case needs and are
 * cast on every call. Most cases take a Composer and changed flags, return early when skipping is
 * allowed, and emit UI. That UI covers constraint-layout rows for course progress, purchase rate
 * and a header, a context menu, composition-local wrappers, and column or box nodes built directly
 * through the Composer. Other cases apply a scroll delta, launch an animation, size fixed grid
 * columns or compute a swipe threshold.
 */
package app.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialogBaselineLayout
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import animation.AnimateToTarget
import constraints.ReferenceConstraintLambda
import contextmenu.MenuArea
import contextmenu.MenuContentLambda
import contextmenu.MenuState
import header.HeaderButtonContent
import header.HeaderConstraints
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.OutlineCutoutDraw
import material.ProvidedContentLambda
import material.SlotContentLambda
import motion.MotionController
import scrolling.ScrollLogic
import scrolling.ScrollLogicScope
import selection.SelectionController
import spec.AnimationSettings
import text.DraftSavedRetentionPolicyAttributesAsset
import theme.progressLabelStyle
import theme.titleStyle
import widgets.IconLabel
import widgets.RateBadge
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * What each field holds depends on `document`. A mismatched pairing throws ClassCastException at
 * invoke time, so callers must pass field values that match the case number they choose.
 */
class ComposeLambda(
    val line: Any?,
    val lineBreakCount: Any?,
    val columnCount: Any?,
    val document: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  /**
   * Maps scope to line, the helpers callback to lineBreakCount and the course to columnCount, for
   * use by the constraint-layout cases.
   */
  constructor(
      scope: ConstraintLayoutScope,
      flags: Int,
      onHelpersChanged: () -> Unit,
      course: CourseStats,
      document: Int
  ) : this(scope, onHelpersChanged, course, document)

  /**
   * For the composable cases, p1 and p2 are a Composer and changed flags. Cases 3, 4 and 11 take
   * raw numbers, and case 5 takes Density and Constraints. The result is Unit except for case 5,
   * which returns grid slots, and case 11, which returns a threshold value.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Sentinel compared by identity to tell a never-filled remembered slot from a stored one.
    val empty = Composer.Empty
    val modifier = Modifier
    return when(document){

      // Course progress row: a label, a bar next to it, and a due-date line placed below both.
      0 ->  {
        val composer = p1 as Composer
        // The infix `and` and `xor` group left to right, so this tests whether (flags and 11)
        // equals 2. When that holds and the composer is skipping, the previous output is kept and
        // nothing below runs.
        if (((p2 as Number).toInt() and 11 xor 2) == 0 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = line as ConstraintLayoutScope
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the scope so that createRefs and the barrier start over on each
        // composition.
        scope.reset()
        composer.startReplaceGroup(1438682683)

        val course = columnCount as CourseStats

        val total = course.lessonCount
        val purchased = course.purchasedCount
        val (progressText, progressBar, dueText) = scope.createRefs()
        // Barrier along the lower edge of both label and bar. The due line is linked 10dp under it
        // through ConstraintLambda case 0, so it clears whichever of the two is taller.
        val bottomBarrier = scope.createBottomBarrier(progressText, progressBar, margin = 0.dp)
        val nowZ = ZonedDateTime.now()
        val proposalZ = course.proposalDueTime
        // DAYS.between counts whole days and truncates. A due time 36 hours ahead gives 1, and a
        // due time already passed gives a negative count.
        val days = ChronoUnit.DAYS.between(nowZ, proposalZ)
        // When the threshold is reached, a formatted percentage is shown. Otherwise the label is
        // "purchased/total" followed by a suffix string.
        val progressLabel = when (course.isReachThreshold) {
          true -> {
            composer.startReplaceGroup(1439042406)
            // Percentage of the target reached, -1 when there is no target
            val percent = total.takeIf { it != 0 }?.let { purchased * 100 / it } ?: -1
            // The percent is the only format argument. Integer division truncates: 6 of 8 gives
            // 75, and 2 of 3 gives 66.
            val label = stringResource(2132017427, arrayOf<Any>(percent), composer)
            composer.endReplaceGroup()
            label
          }
          false -> {
            composer.startReplaceGroup(1439301132)
            val label = "$purchased/$total " + stringResource(2132017424, composer)
            composer.endReplaceGroup()
            label
          }
        }
        // The label's constraint block is stored in a remembered slot on first composition and
        // reused unchanged afterwards.
        composer.startReplaceGroup(1431908484)
        var labelConstraints = composer.rememberedValue()
        if (labelConstraints === empty) {
          labelConstraints = ConstraintBlocks.progressLabel
          composer.updateRememberedValue(labelConstraints)
        }
        composer.endReplaceGroup()
        // The label is tied to the progressText reference, which the bar's constraint block later
        // refers to.
        Text(progressLabel, with(scope) { modifier.constrainAs(progressText, labelConstraints as (ConstrainScope) -> Unit) },
            colorResource(2131100621, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            progressLabelStyle(composer.consume(LocalTypography), composer), composer, 0, 0, 65528)
        val barSize = 4f
        // The bar is 64dp wide and 4dp high, with corners rounded by the same 4dp.
        val barModifier = modifier.width(64.dp).height(barSize.dp).clip(RoundedCornerShape(barSize.dp))
        composer.startReplaceGroup(1431922421)
        // The bar's constraint block closes over the label reference, so it is rebuilt whenever
        // that reference changes and otherwise kept from the slot.
        val textChanged = composer.changed(progressText)
        var barConstraints = composer.rememberedValue()
        if (textChanged || barConstraints === empty) {
          barConstraints = RefConstraintLambda(progressText, 1)
          composer.updateRememberedValue(barConstraints)
        }
        composer.endReplaceGroup()
        // Progress is purchased divided by total as a float, so 6 of 8 fills 0.75 of the bar.
        LinearProgressIndicator(with(scope) { barModifier.constrainAs(progressBar, barConstraints as (ConstrainScope) -> Unit) },
            colorResource(2131100579, composer), purchased.toFloat() / total, colorResource(2131100629, composer),
            composer, 0, 0)
        composer.startReplaceGroup(1431936170)
        // Same remember-or-rebuild pattern for the due line, keyed on the barrier instead of a
        // reference.
        val barrierChanged = composer.changed(bottomBarrier)
        var dueConstraints = composer.rememberedValue()
        if (barrierChanged || dueConstraints === empty) {
          dueConstraints = ConstraintLambda(bottomBarrier, 0)
          composer.updateRememberedValue(dueConstraints)
        }
        composer.endReplaceGroup()
        // The day count is placed between two strings via %d. With 3 days, the text reads prefix,
        // 3, suffix, separated by spaces.
        IconLabel(with(scope) { modifier.constrainAs(dueText, dueConstraints as (ConstrainScope) -> Unit) }, 2131231237,
            String.format("%s %d %s", stringResource(2132017403, composer), days, stringResource(2132017405, composer)),
            colorResource(2131100621, composer), composer, 0, 0)
        composer.endReplaceGroup()
        // Lets the layout know that helpers such as barriers were recreated
        if (scope.helpersHashCode != helpersHashCode) {
          (lineBreakCount as () -> Unit).invoke()
        }
        Unit
      }
      // Purchase-rate row: a percentage label, a bar beside it and a badge.
      1 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 11 xor 2) == 0 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = line as ConstraintLayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(1245287003)
        val purchaseRate = (columnCount as PurchaseStats).purchaseRate
        // A null rate counts as 0.0, so the label shows 0% and the bar stays empty.
        val rate = purchaseRate ?: 0.0
        val (rateText, rateBar, rateBadge) = scope.createRefs()
        composer.startReplaceGroup(-375466588)
        var labelConstraints = composer.rememberedValue()
        if (labelConstraints === empty) {
          labelConstraints = ConstraintBlocks.rateLabel
          composer.updateRememberedValue(labelConstraints)
        }
        composer.endReplaceGroup()
        val labelModifier = with(scope) { modifier.constrainAs(rateText, labelConstraints as (ConstrainScope) -> Unit) }
        // The rate is a fraction that gets scaled and truncated, so 0.456 is shown as 45%.
        Text("${(100 * rate).toInt()}%", labelModifier, colorResource(2131100621, composer), 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).caption, composer, 0, 0, 65528)
        val barSize = 4f
        val barModifier = modifier.width(64.dp).height(barSize.dp).clip(RoundedCornerShape(barSize.dp))
        composer.startReplaceGroup(-375451725)
        val textChanged = composer.changed(rateText)
        var barConstraints = composer.rememberedValue()
        if (textChanged || barConstraints === empty) {
          // Rebuilt whenever the rate label reference changes, the same way the course row's bar
          // is.
          barConstraints = RefConstraintLambda(rateText, 3)
          composer.updateRememberedValue(barConstraints)
        }
        composer.endReplaceGroup()
        LinearProgressIndicator(with(scope) { barModifier.constrainAs(rateBar, barConstraints as (ConstrainScope) -> Unit) },
            colorResource(2131100548, composer), rate.toFloat(), colorResource(2131100629, composer), composer, 0, 0)
        composer.startReplaceGroup(-375438816)
        var badgeConstraints = composer.rememberedValue()
        if (badgeConstraints === empty) {
          badgeConstraints = ConstraintBlocks.rateBadge
          composer.updateRememberedValue(badgeConstraints)
        }
        composer.endReplaceGroup()
        RateBadge(with(scope) { modifier.constrainAs(rateBadge, badgeConstraints as (ConstrainScope) -> Unit) }, composer, 0, 0)
        composer.endReplaceGroup()
        // As in the course row, the callback signals that the helpers differ from the previous
        // pass.
        if (scope.helpersHashCode != helpersHashCode) {
          (lineBreakCount as () -> Unit).invoke()
        }
        Unit
      }
      // Context menu: MenuContentLambda is wrapped in a remembered composable lambda and passed to
      // MenuArea, together with the modifier held in lineBreakCount.
      2 ->  {
        val composer = p1 as Composer
        // Only the two lowest flag bits are checked here. A value of 2 with a skipping composer
        // reuses the previous output.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val controller = columnCount as SelectionController
        val menuState = line as MenuState
        val content = rememberComposableLambda(1156688164, true, MenuContentLambda(controller, 1, menuState), composer)
        MenuArea(menuState, lineBreakCount as Modifier, content, composer, 384)
        Unit
      }
      // Scroll step: p1 is the running value of an animation, and line stores how much of that
      // value has already been applied.
      3 ->  {
        val currentValue = (p1 as Number).toFloat()
        val previousValue = line as Ref.FloatRef
        val delta = currentValue - previousValue.element
        val logic = lineBreakCount as ScrollLogic
        // reverseIfNeeded is applied both to the incoming delta and to the consumed amount, so the
        // stored total stays in the caller's direction.
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val scopeLogic = (columnCount as ScrollLogicScope).logic
        val consumed = logic.reverseIfNeeded(logic.toFloat(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1)))
        // Only the consumed part is added, so any unconsumed remainder is retried in the next
        // delta. For example, starting from 0 with current 10 and 6 consumed leaves 6 stored, and
        // a next value of 12 yields a delta of 6.
        previousValue.element += consumed
        Unit
      }
      // Starts AnimateToTarget in the given coroutine scope and returns immediately, while the
      // animation keeps running in that scope.
      4 ->  {
        val target = (p1 as Number).toFloat()
        val controller = columnCount as MotionController
        val settings = lineBreakCount as AnimationSettings
        (line as CoroutineScope).launch(block = AnimateToTarget(target, settings, controller, null))
        Unit
      }
      5 ->  {
        val density = p1 as Density
        val constraints = p2 as Constraints
        // An unbounded width cannot be divided into columns, so the grid requires a bounded
        // parent.
        if (constraints.maxWidth == Int.MAX_VALUE) {
          throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
        }
        // Padding is resolved left-to-right whatever the actual direction, and arrange below uses
        // the same direction.
        val layoutDirection = LayoutDirection.Ltr
        val contentPadding = line as PaddingValues
        val startPadding = contentPadding.calculateStartPadding(layoutDirection)
        val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection) + startPadding
        val availableWidth = constraints.maxWidth - with(density) { horizontalPadding.roundToPx() }
        val arrangement = columnCount as Arrangement.Horizontal
        val spacing = with(density) { arrangement.spacing.roundToPx() }
        val count = (lineBreakCount as GridCells.Fixed).count
        // Spread the remaining pixels over the first columns
        val slotsWidth = availableWidth - (count - 1) * spacing
        val slotSize = slotsWidth / count
        val remainder = slotsWidth % count
        // Worked example: maxWidth 1000px with 64px of padding leaves 936. Two 16px gaps leave 904
        // for slots. Three columns give 301 with remainder 1, so the sizes are [302, 301, 301].
        val sizes = List(count) { (if (it < remainder) 1 else 0) + slotSize }.toIntArray()
        val positions = IntArray(sizes.size)
        // arrange writes each column's x offset into positions, placing the sizes within
        // availableWidth using the arrangement's spacing.
        with(arrangement) { density.arrange(availableWidth, sizes, layoutDirection, positions) }
        LazyGridSlots(sizes, positions)
      }
      // Header: a semi-bold title and a 20dp-high button. The button's constraint block depends on
      // the title reference.
      6 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 11 xor 2) == 0 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = line as ConstraintLayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(-1483193976)
        val (titleText, actionButton) = scope.createRefs()
        val title = stringResource(2132017544, composer)
        val titleColor = colorResource(2131100615, composer)
        val style = titleStyle(composer.consume(LocalTypography), composer)
        val fontWeight = FontWeight.SemiBold
        composer.startReplaceGroup(-2126045139)
        var titleConstraints = composer.rememberedValue()
        if (titleConstraints === empty) {
          titleConstraints = HeaderConstraints.title
          composer.updateRememberedValue(titleConstraints)
        }
        composer.endReplaceGroup()
        Text(title, with(scope) { modifier.constrainAs(titleText, titleConstraints as (ConstrainScope) -> Unit) }, titleColor,
            0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65496)
        val buttonModifier = modifier.height(20.dp)
        composer.startReplaceGroup(-2126034265)
        val titleChanged = composer.changed(titleText)
        var buttonConstraints = composer.rememberedValue()
        // Rebuilt when the title reference changes, because ReferenceConstraintLambda captures it.
        if (titleChanged || buttonConstraints === empty) {
          buttonConstraints = ReferenceConstraintLambda(titleText, 16)
          composer.updateRememberedValue(buttonConstraints)
        }
        composer.endReplaceGroup()
        val constrainedButton = with(scope) { buttonModifier.constrainAs(actionButton, buttonConstraints as (ConstrainScope) -> Unit) }
        val horizontalPadding = 10f
        val shape = RoundedCornerShape(horizontalPadding.dp)
        val zero = 0f
        // Zero default and pressed elevation keep the button flat.
        val elevation = ButtonDefaults.elevation(zero.dp, zero.dp, composer, 54, 28)
        val colors = ButtonDefaults.buttonColors(colorResource(2131100576, composer), 0L, 0L, 0L, composer, 0, 14)
        // The button has 10dp of horizontal padding and no vertical padding, the same 10dp used
        // for its corner radius.
        val contentPadding = PaddingValues(horizontalPadding.dp, zero.dp, horizontalPadding.dp, zero.dp)
        // The click handler comes from columnCount, and the button content is
        // HeaderButtonContent.label.
        Button(columnCount as () -> Unit, constrainedButton, false, null, elevation, shape, null, colors, contentPadding,
            HeaderButtonContent.label, composer, 905969664, 76)
        composer.endReplaceGroup()
        if (scope.helpersHashCode != helpersHashCode) {
          (lineBreakCount as () -> Unit).invoke()
        }
        Unit
      }
      // Wraps the content lambda in the common composition locals for the given owner view and
      // UriHandler.
      7 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val owner = line as AndroidComposeView
        val content = columnCount as ComposableLambda
        ProvideCommonCompositionLocals(owner, lineBreakCount as UriHandler, content, composer, 0)
        Unit
      }
      // Dialog body: a top-start column node built directly through the composer. It holds the
      // optional title and text slots, followed by the content from columnCount.
      8 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // Inserting means this node is new in the composition, so it is created. Otherwise the
        // existing node is reused.
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only when the node is new or the hash differs from the
        // remembered one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          composer.updateRememberedValue(compositeKeyHash)
          composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val title = line as ((Composer, Int) -> Unit)?
        val titleSlot: ComposableLambda?
        if (title == null) {
          // Separate group keys for the null and non-null branches keep the slot table from
          // confusing the two shapes when a slot appears or disappears.
          composer.startReplaceGroup(-373537744)
          composer.endReplaceGroup()
          titleSlot = null
        } else {
          composer.startReplaceGroup(-373537743)
          titleSlot = rememberComposableLambda(620104160, true, SlotContentLambda(title, 1), composer)
          composer.endReplaceGroup()
        }
        val text = lineBreakCount as ((Composer, Int) -> Unit)?
        val textSlot: ComposableLambda?
        if (text == null) {
          composer.startReplaceGroup(-373164163)
          composer.endReplaceGroup()
          textSlot = null
        } else {
          composer.startReplaceGroup(-373164162)
          textSlot = rememberComposableLambda(1965858367, true, SlotContentLambda(text, 3), composer)
          composer.endReplaceGroup()
        }
        // Lays out the title and text slots, either of which may be null.
        AlertDialogBaselineLayout(titleSlot, textSlot, composer, 6)
        (columnCount as ComposableLambda).invoke(composer, 0)
        // Closes the node opened by startReusableNode, so the two calls must stay paired.
        composer.endNode()
        Unit
      }
      // Provides LocalContentColor from the state's current value, then runs the content with
      // padding inside that provider.
      9 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val contentColor = LocalContentColor provides (line as State<Color>).value
        val padding = lineBreakCount as PaddingValues
        val content = columnCount as Function3<Any?, Any?, Any?, Any?>
        CompositionLocalProvider(contentColor,
            rememberComposableLambda(-1699085201, true, ProvidedContentLambda(padding, content, 1), composer), composer, 56)
        Unit
      }
      // Dropdown column: vertical padding, width taken from the children's maximum intrinsic
      // width, and vertical scrolling from the ScrollState.
      10 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val verticalPadding = DropdownMenuVerticalPadding
        // Modifier order matters here: the padding sits outside the scroll, so it stays fixed
        // while the items scroll.
        val columnModifier = (line as Modifier).padding(vertical = verticalPadding).width(IntrinsicSize.Max)
            .verticalScroll(lineBreakCount as ScrollState)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, columnModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          composer.updateRememberedValue(compositeKeyHash)
          composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        (columnCount as ComposableLambda).invoke(ColumnScopeInstance, composer, 6)
        composer.endNode()
        Unit
      }
      // Swipe threshold between two anchor positions: each position is looked up as a state, the
      // factory returns a ThresholdConfig, and that config computes the threshold using density.
      11 ->  {
        val from = (p1 as Number).toFloat()
        val to = (p2 as Number).toFloat()
        val anchors = line as Map<Float, Any?>
        // getValue throws NoSuchElementException if the position is not a key, so from and to must
        // match anchor keys exactly.
        val fromState = anchors.getValue(from)
        val toState = anchors.getValue(to)
        val threshold = (lineBreakCount as (Any?, Any?) -> Any?).invoke(fromState, toState)
        val density = columnCount as Density
        with(threshold as ThresholdConfig) { density.computeThreshold(from, to) }
      }
      // Outlined border box with the layout id "border". Its drawing cuts out a gap sized from the
      // label size and the padding.
      12 ->  {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        // The layoutId tag lets an enclosing layout find this box by id.
        val borderModifier = modifier.layoutId("border")
        val labelSize = (line as State<Size>).value
        val padding = lineBreakCount as PaddingValues
        val cutoutModifier = borderModifier.drawWithContent(OutlineCutoutDraw(1, labelSize, padding))
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, cutoutModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          composer.updateRememberedValue(compositeKeyHash)
          composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // A null border still opens and closes a group under its own key, so the structure stays
        // consistent.
        val border = columnCount as ((Composer, Int) -> Unit)?
        if (border == null) {
          composer.startReplaceGroup(719996434)
        } else {
          composer.startReplaceGroup(-392416305)
          border.invoke(composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        Unit
      }
      else ->  {
        // Any other document value renders a formatted string resource composable from two strings
        // and the format arguments.
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        // copyOf hands the callee its own array, so changes made there do not reach the array held
        // in columnCount.
        val formatArgs = (columnCount as Array<Any?>).copyOf()
        DraftSavedRetentionPolicyAttributesAsset(line as String, lineBreakCount as String, composer, formatArgs)
        Unit
      }
    }
  }

}
