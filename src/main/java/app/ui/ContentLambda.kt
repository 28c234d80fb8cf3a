/*
 * Implements one three-argument composable function object in which caseIndex picks one of five
 * bodies, and each body casts the four captured values to the types it needs. Case 0 returns a
 * Modifier that adds a drawing block to a text field only while the window is focused, a Flag is
 * set, the selection is collapsed and the brush qualifies. Cases 1 and 3 fade and scale a Box
 * around the passed content, and their timing depends on whether two snackbar-data values are
 * equal. Case 2 lays out a swipe-to-dismiss Box that holds a background Row and an offset content
 * Row. Any other index runs content inside an animated-visibility scope and records its size.
 * Every body reads remembered slots from the Composer in a fixed order, so that order must stay
 * the same between recompositions.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.SnackbarData as MaterialSnackbarData
import androidx.compose.material3.DismissDirection
import androidx.compose.material3.DismissState
import androidx.compose.material3.DismissValue
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import app.compose.foundation.layout.BoxComposable
import app.compose.foundation.layout.BoxMeasurePolicy
import app.compose.ui.AnimatedScopeImpl
import app.compose.ui.ClipBlock
import app.compose.ui.ComposeNodeFactory
import app.compose.ui.ComposeRecomposer
import app.compose.ui.DismissHelper
import app.compose.ui.DismissSizes
import app.compose.ui.ModifierComposer
import app.compose.ui.ShapeHolder
import app.compose.ui.SpacerAction
import app.compose.ui.SwipeContent
import app.compose.ui.SwipeToDismiss
import app.compose.ui.anim.AnimEffect
import app.compose.ui.anim.AnimEffectB
import app.compose.ui.anim.SnackbarFadeState
import app.compose.ui.anim.SnackbarSemanticsBlock
import app.compose.ui.animation.ContentTransitionScope
import app.compose.ui.animation.ScopeHolder
import app.compose.ui.animation.VisibilityLambda
import app.lambdas.DismissSemanticsLambda
import app.lambdas.FadeState
import app.lambdas.IndexedLambda
import app.lambdas.ScaleLambda
import app.lambdas.SwitchedLambda
import app.lambda.SwitchingLambda
import app.screens2.SaveNoteAction
import kotlin.jvm.internal.Lambda

/**
 * The four captured values have no fixed types, and each case casts them on invoke. A mismatch
 * between caseIndex and the captured values therefore shows up only as a failed cast when the
 * function runs. Indices 0 to 3 pick their own branch, and every other value falls to the
 * visibility branch.
 */
class ContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val caseIndex: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the swipe-to-dismiss body. It fixes caseIndex to 2 and stores the direction set, the
     * thresholds function, the dismiss state and the content in the same order that case 2 reads
     * them back.
     */
    constructor(set: Set<*>, thresholds: Function1<*, *>, state: DismissState, content: ComposableLambda) : this(
        primary = set,
        secondary = thresholds,
        tertiary = state,
        quaternary = content,
        caseIndex = 2
    ) {
        SwipeContent.defaultContent
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        // Gets ORed into the mask when the receiver did not change; a change ORs in 4 instead.
        val two = 2
        val last = quaternary
        // Marks a slot that has never been written. Comparing each rememberedValue() result to it
        // by identity decides whether to create and store a fresh value.
        val empty = Composer.Empty
        val second = secondary
        val first = primary
        val third = tertiary
        when (caseIndex) {
            0 -> {
                @Suppress("NAME_SHADOWING") val p1 = p1 as Modifier
                @Suppress("NAME_SHADOWING") val p2 = p2 as Composer
                (p3 as Number).toInt()
                // This outer group brackets both branches below, and it must stay paired with the
                // endReplaceableGroup after the if. Each branch opens its own group with a
                // distinct key, so the composer can tell which branch ran on the previous pass.
                p2.startReplaceableGroup(-84507373)
                // The ShapeHolder is created once for this position and then reused across
                // recompositions.
                var rememberedCursor = p2.rememberedValue()
                if (rememberedCursor === empty) {
                    rememberedCursor = ShapeHolder()
                    p2.updateRememberedValue(rememberedCursor)
                }
                val cursor = rememberedCursor as ShapeHolder
                val shape = first as Brush?
                val brushShown = if (shape is SolidColor && shape.value.value == 16UL) 0 else 1
                // If any one condition fails, the bare Modifier is returned: an unfocused window,
                // a false Flag, a non-collapsed selection such as the range 2..5, or brushShown
                // equal to 0. The empty group still opens and closes, so both branches leave the
                // same kind of group structure.
                val canClip = if (!p2.consume(LocalWindowInfo).isWindowFocused || !(second as Flag).value ||
                    !(third as TextFieldValue).selection.collapsed || brushShown == 0
                ) {
                    p2.startReplaceableGroup(809534830)
                    p2.endReplaceableGroup()
                    Modifier
                } else {
                    p2.startReplaceableGroup(808320157)
                    val flag = second as Flag
                    val helper = third as TextFieldValue
                    // The blink block is rebuilt only when the ShapeHolder instance differs from
                    // the one seen last time, or when its slot is still empty.
                    val changed = p2.changedInstance(cursor)
                    var blink = p2.rememberedValue()
                    if (changed || blink === empty) {
                        blink = CursorBlinkEffect(cursor, null)
                        p2.updateRememberedValue(blink)
                    }
                    // The text and the selection are passed along with the remembered block, which
                    // is itself replaced only under the condition above.
                    app.compose.effect(helper.annotatedString, helper.selection, blink as Function2<*, *, *>, p2)
                    val changed2 = p2.changedInstance(cursor)
                    val layout = last as OffsetMapping
                    // The draw block is rebuilt when any of its five inputs changes: the
                    // ShapeHolder, the offset mapping, the text value, the Flag or the brush. This
                    // way the block always holds their current values.
                    val changed3 = changed2 or p2.changedInstance(layout) or p2.changed(helper) or
                        p2.changedInstance(flag) or p2.changed(shape)
                    var drawBlock = p2.rememberedValue()
                    if (changed3 || drawBlock === empty) {
                        drawBlock = ClipBlock(cursor, layout, helper, flag, shape, 1)
                        p2.updateRememberedValue(drawBlock)
                    }
                    // In this branch the block is appended to p1, the incoming modifier, and the
                    // result becomes the return value.
                    val drawn = p1.drawWithContent(drawBlock as ContentDrawScope.() -> Unit)
                    p2.endReplaceableGroup()
                    drawn
                }
                p2.endReplaceableGroup()
                return canClip
            }
            1 -> {
                @Suppress("NAME_SHADOWING") val p1 = p1 as Function2<Any?, Any?, Any?>
                @Suppress("NAME_SHADOWING") val p2 = p2 as Composer
                @Suppress("NAME_SHADOWING") val p3 = (p3 as Number).toInt()
                // If p3 has neither bit 2 nor bit 4 set, the mask gains 4 when p1 changed and 2
                // when it did not. For example, p3 = 16 with an unchanged p1 gives mask 18, and
                // the body may then be skipped.
                val mask = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(p1)) 4 else two) else p3
                // Runs unless nothing changed and the group may be skipped
                if ((mask and 19) != 18 || !p2.skipping) {
                    // Equality of the two snackbar values drives the timing, the starting values
                    // of both animations and the effect keys below.
                    val sA = second as SnackbarData?
                    val sB = first as SnackbarData?
                    val equal = sB == sA
                    // Equal values give a 150 ms tween, and different values give a 75 ms tween.
                    val toMs = if (equal) 150 else 75
                    // The 75 ms delay applies only when the values are equal and third does not
                    // hold exactly one non-null entry. Equal values with [a, null] start at once,
                    // while equal values with [a, b] wait 75 ms. When the values differ, third is
                    // never cast or read.
                    val fromMs = if (equal && (third as ArrayList<*>).filterNotNull().size != 1) 75 else 0
                    // This linear spec drives alpha. The FastOutSlowIn spec below drives scale
                    // with the same duration and delay.
                    val spec = TweenSpec<Float>(toMs, fromMs, LinearEasing)
                    val changedTarget = p2.changedInstance(sB)
                    val fadeState = last as SnackbarFadeState
                    val changedKeys = changedTarget or p2.changedInstance(fadeState)
                    var onFinished = p2.rememberedValue()
                    if (changedKeys || onFinished === empty) {
                        // The finish callback captures sB and the fade state, and it is rebuilt
                        // when either instance changes.
                        onFinished = SwitchingLambda(sB, 21, fadeState)
                        p2.updateRememberedValue(onFinished)
                    }
                    val target = onFinished as Function0<*>
                    var rememberedAlpha = p2.rememberedValue()
                    if (rememberedAlpha === empty) {
                        // The alpha Animatable is created only once, and its start value is fixed
                        // at that moment. It starts at 0 if the values were equal on the first
                        // composition and at 1 otherwise, and later changes to equal never
                        // recreate it.
                        rememberedAlpha = Animatable(if (equal) 0f else 1f)
                        p2.updateRememberedValue(rememberedAlpha)
                    }
                    val anim = rememberedAlpha as Animatable<Float, AnimationVector1D>
                    // The alpha effect is rebuilt when the Animatable, equal, the spec or the
                    // finish callback changes.
                    val changedAlpha = p2.changedInstance(anim) or p2.changed(equal) or p2.changedInstance(spec) or
                        p2.changed(target)
                    var alphaEffect = p2.rememberedValue()
                    if (changedAlpha || alphaEffect === empty) {
                        alphaEffect = AnimEffect(anim, equal, spec, target, null)
                        p2.updateRememberedValue(alphaEffect)
                    }
                    app.compose.launchedEffect(p2, equal, alphaEffect as Function2<*, *, *>)
                    val spec2 = TweenSpec<Float>(toMs, fromMs, FastOutSlowInEasing)
                    var rememberedScale = p2.rememberedValue()
                    if (rememberedScale === empty) {
                        // Scale starts at 0.8 when the values were equal on the first composition
                        // and at 1 otherwise. Like alpha, it is created once and then kept.
                        rememberedScale = Animatable(if (equal) 0.8f else 1f)
                        p2.updateRememberedValue(rememberedScale)
                    }
                    val anim2 = rememberedScale as Animatable<Float, AnimationVector1D>
                    val changedScale = p2.changedInstance(anim2) or p2.changed(equal) or p2.changedInstance(spec2)
                    var scaleEffect = p2.rememberedValue()
                    if (changedScale || scaleEffect === empty) {
                        scaleEffect = AnimEffectB(anim2, equal, spec2, null)
                        p2.updateRememberedValue(scaleEffect)
                    }
                    app.compose.launchedEffect(p2, equal, scaleEffect as Function2<*, *, *>)
                    // Both Animatable values are read during composition. Each animation frame
                    // that changes them therefore makes this body run again with the new scale and
                    // alpha.
                    val modifier = Modifier.graphicsLayer(
                        scaleX = anim2.value,
                        scaleY = anim2.value,
                        alpha = anim.value
                    )
                    val changedC = p2.changedInstance(sB)
                    var semanticsBlock = p2.rememberedValue()
                    if (changedC || semanticsBlock === empty) {
                        semanticsBlock = SnackbarSemanticsBlock(sB, 0)
                        p2.updateRememberedValue(semanticsBlock)
                    }
                    // The semantics block is rebuilt when the sB instance changes. The false
                    // argument keeps descendants from being merged into this node.
                    val withSemantics = modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    // Emits a Box layout node around the content
                    val boxPolicy = BoxMeasurePolicy.cached(Alignment.TopStart, false)
                    // The key hash and the local map are taken before the node opens, so they
                    // belong to this position.
                    val keyHash = p2.compoundKeyHash
                    val localMap = p2.currentCompositionLocalMap
                    val outParented = ModifierComposer.materialize(p2, withSemantics)
                    val constructor = ComposeNodeFactory.Constructor
                    // This call must stay paired with the endNode after the content. createNode
                    // runs only while inserting; otherwise the existing node is reused and only
                    // its properties are set again.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    app.compose.set(p2, boxPolicy, ComposeNodeFactory.SetMeasurePolicy)
                    app.compose.set(p2, localMap, ComposeNodeFactory.SetResolvedDensity)
                    val setHash = ComposeNodeFactory.SetModifier
                    // The compound key hash is written on insertion, or when the value stored in
                    // the slot differs from the current one.
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        ComposeRecomposer.updateNode(keyHash, p2, keyHash, setHash)
                    }
                    app.compose.set(p2, outParented, ComposeNodeFactory.SetModifierDef)
                    // The content receives the composer and only bits 2, 4 and 8 of the mask. For
                    // example, mask 18 becomes 2.
                    p1.invoke(p2, mask and 14)
                    p2.endNode()
                    return unit
                }
                // When the group is skipped, the previous output and the slot contents are left as
                // they were.
                p2.skipToGroupEnd()
                return unit
            }
            2 -> {
                @Suppress("NAME_SHADOWING") val p1 = p1 as BoxWithConstraintsScope
                @Suppress("NAME_SHADOWING") val p2 = p2 as Composer
                @Suppress("NAME_SHADOWING") val p3 = (p3 as Number).toInt()
                // Same mask rule as case 1, except that the scope is compared by equality with
                // changed.
                val mask = if ((p3 and 6) == 0) p3 or (if (p2.changed(p1)) 4 else two) else p3
                if ((mask and 19) != 18 || !p2.skipping) {
                    // The full max width in pixels is the anchor distance, and it is also the
                    // first value passed to DismissSizes.
                    val byFrac = p1.constraints.maxWidth.toFloat()
                    // True only in right-to-left layouts. It is passed on to
                    // SwipeToDismiss.createModifier.
                    val consumed = p2.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                    // Anchors: 0 is Default, +width dismisses to the end, -width to the start
                    val map = mutableMapOf(0f to DismissValue.Default)
                    val paramSet = first as Set<DismissDirection>
                    // With maxWidth 1080 and both directions present, the anchors are {0: Default,
                    // 1080: DismissedToEnd, -1080: DismissedToStart}. An empty direction set
                    // leaves only the 0 anchor.
                    if (paramSet.contains(DismissDirection.StartToEnd)) {
                        map.put(byFrac, DismissValue.DismissedToEnd)
                    }
                    if (paramSet.contains(DismissDirection.EndToStart)) {
                        map.put(-byFrac, DismissValue.DismissedToStart)
                    }
                    val dismissFun = second as Function1<*, *>
                    val changedDismiss = p2.changed(dismissFun)
                    var dismissHandler = p2.rememberedValue()
                    // DismissHelper wraps the thresholds function, and it is rebuilt only when
                    // that function changes by equality.
                    if (changedDismiss || dismissHandler === empty) {
                        dismissHandler = DismissHelper(dismissFun, 1)
                        p2.updateRememberedValue(dismissHandler)
                    }
                    // bias is 10 when EndToStart is allowed, bias2 is 10 when StartToEnd is
                    // allowed, and each otherwise falls back to 20. With only StartToEnd allowed,
                    // DismissSizes receives (width, 20, 10).
                    val bias = if (paramSet.contains(DismissDirection.EndToStart)) 10f else 20f
                    val bias2 = if (paramSet.contains(DismissDirection.StartToEnd)) 10f else 20f
                    val modifier = Modifier
                    val swipeState = third as DismissState
                    // Swiping is enabled only while the state rests at Default, so a dismissed
                    // item cannot be swiped again until its state returns to Default.
                    val enabled = swipeState.currentValue == DismissValue.Default
                    val modifier2 = SwipeToDismiss.createModifier(
                        modifier,
                        swipeState,
                        map,
                        enabled,
                        consumed,
                        dismissHandler as Function2<*, *, *>,
                        DismissSizes(byFrac, bias, bias2),
                        288
                    )
                    // Emits the outer Box layout node
                    val boxPolicy = BoxMeasurePolicy.cached(Alignment.TopStart, false)
                    val keyHash = p2.compoundKeyHash
                    val localMap = p2.currentCompositionLocalMap
                    val outParentedB = ModifierComposer.materialize(p2, modifier2)
                    val constructor = ComposeNodeFactory.Constructor
                    // Opens the outer Box node. It stays open until the final endNode, so both
                    // Rows become its children.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    val setPolicy = ComposeNodeFactory.SetMeasurePolicy
                    app.compose.set(p2, boxPolicy, setPolicy)
                    val setLocals = ComposeNodeFactory.SetResolvedDensity
                    app.compose.set(p2, localMap, setLocals)
                    val setHash = ComposeNodeFactory.SetModifier
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        ComposeRecomposer.updateNode(keyHash, p2, keyHash, setHash)
                    }
                    val setModifier = ComposeNodeFactory.SetModifierDef
                    app.compose.set(p2, outParentedB, setModifier)
                    // First Row: the background, filling the Box
                    val backgroundModifier = with(p1) { Modifier.matchParentSize() }
                    val arrangement = Arrangement.Start
                    val vertical = Alignment.Top
                    // Both Rows use Start arrangement and Top alignment, and they reuse the same
                    // node constructor and property setters as the Box.
                    val rowPolicy = BoxComposable.measure(arrangement, vertical, p2, 0)
                    val rowHash = p2.compoundKeyHash
                    val rowLocals = p2.currentCompositionLocalMap
                    val outParentedC = ModifierComposer.materialize(p2, backgroundModifier)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    app.compose.set(p2, rowPolicy, setPolicy)
                    app.compose.set(p2, rowLocals, setLocals)
                    if (p2.inserting || p2.rememberedValue() != rowHash) {
                        ComposeRecomposer.updateNode(rowHash, p2, rowHash, setHash)
                    }
                    app.compose.set(p2, outParentedC, setModifier)
                    val rowScope = SpacerAction
                    // The background content comes from SwipeContent.background. It is invoked
                    // with SpacerAction as its scope and change bits 6.
                    SwipeContent.background.invoke(rowScope, p2, 6)
                    // Closes the background Row while the outer Box stays open.
                    p2.endNode()
                    // Second Row: the content, shifted by the swipe offset
                    val changedPad = p2.changed(swipeState)
                    var paddingLambda = p2.rememberedValue()
                    if (changedPad || paddingLambda === empty) {
                        paddingLambda = SaveNoteAction(28, swipeState)
                        p2.updateRememberedValue(paddingLambda)
                    }
                    val modifier67 = Modifier.offset(paddingLambda as Density.() -> IntOffset)
                    val rowPolicy2 = BoxComposable.measure(arrangement, vertical, p2, 0)
                    val rowHash2 = p2.compoundKeyHash
                    val rowLocals2 = p2.currentCompositionLocalMap
                    val outParentedD = ModifierComposer.materialize(p2, modifier67)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    app.compose.set(p2, rowPolicy2, setPolicy)
                    app.compose.set(p2, rowLocals2, setLocals)
                    if (p2.inserting || p2.rememberedValue() != rowHash2) {
                        ComposeRecomposer.updateNode(rowHash2, p2, rowHash2, setHash)
                    }
                    app.compose.set(p2, outParentedD, setModifier)
                    (last as ComposableLambda).invoke(rowScope, p2, 6)
                    // The first call closes the content Row and the second closes the outer Box.
                    // Dropping either one would leave the node tree unbalanced.
                    p2.endNode()
                    p2.endNode()
                    return unit
                }
                p2.skipToGroupEnd()
                return unit
            }
            3 -> {
                // Repeats case 1 for the older material SnackbarData type, with two differences.
                // First, sB is compared with changed, by equality, instead of by instance. Second,
                // the callback, the effects and the semantics come from SwitchedLambda,
                // IndexedLambda, ScaleLambda and DismissSemanticsLambda.
                @Suppress("NAME_SHADOWING") val p1 = p1 as Function2<Any?, Any?, Any?>
                @Suppress("NAME_SHADOWING") val p2 = p2 as Composer
                @Suppress("NAME_SHADOWING") val p3 = (p3 as Number).toInt()
                val mask = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(p1)) 4 else two) else p3
                if ((mask and 19) != 18 || !p2.skipping) {
                    val wA = second as MaterialSnackbarData?
                    val wB = first as MaterialSnackbarData?
                    val equal = wB == wA
                    val toMs = if (equal) 150 else 75
                    // Same timing rule as case 1: equal values with two non-null entries in third
                    // give a 150 ms tween after a 75 ms delay.
                    val fromMs = if (equal && (third as ArrayList<*>).filterNotNull().size != 1) 75 else 0
                    val spec = TweenSpec<Float>(toMs, fromMs, LinearEasing)
                    val changedForm = p2.changed(wB)
                    val fadeState = last as FadeState
                    val changedKeys = changedForm or p2.changedInstance(fadeState)
                    var onFinished = p2.rememberedValue()
                    if (changedKeys || onFinished === empty) {
                        onFinished = SwitchedLambda(wB, 1, fadeState)
                        p2.updateRememberedValue(onFinished)
                    }
                    // The start values and keys follow case 1: alpha starts at 0 and scale at 0.8
                    // when the values were equal on the first composition.
                    val target = onFinished as Function0<*>
                    var rememberedAlpha = p2.rememberedValue()
                    if (rememberedAlpha === empty) {
                        rememberedAlpha = Animatable(if (equal) 0f else 1f)
                        p2.updateRememberedValue(rememberedAlpha)
                    }
                    val anim = rememberedAlpha as Animatable<Float, AnimationVector1D>
                    val changedAlpha = p2.changedInstance(anim) or p2.changed(equal) or p2.changedInstance(spec) or
                        p2.changed(target)
                    var alphaEffect = p2.rememberedValue()
                    if (changedAlpha || alphaEffect === empty) {
                        alphaEffect = IndexedLambda(anim, equal, spec, target, null)
                        p2.updateRememberedValue(alphaEffect)
                    }
                    app.compose.launchedEffect(p2, equal, alphaEffect as Function2<*, *, *>)
                    val spec2 = TweenSpec<Float>(toMs, fromMs, FastOutSlowInEasing)
                    var rememberedScale = p2.rememberedValue()
                    if (rememberedScale === empty) {
                        rememberedScale = Animatable(if (equal) 0.8f else 1f)
                        p2.updateRememberedValue(rememberedScale)
                    }
                    val anim2 = rememberedScale as Animatable<Float, AnimationVector1D>
                    val changedScale = p2.changedInstance(anim2) or p2.changed(equal) or p2.changedInstance(spec2)
                    var scaleEffect = p2.rememberedValue()
                    if (changedScale || scaleEffect === empty) {
                        scaleEffect = ScaleLambda(anim2, equal, spec2, null)
                        p2.updateRememberedValue(scaleEffect)
                    }
                    app.compose.launchedEffect(p2, equal, scaleEffect as Function2<*, *, *>)
                    val modifier = Modifier.graphicsLayer(
                        scaleX = anim2.value,
                        scaleY = anim2.value,
                        alpha = anim.value
                    )
                    val changedC = p2.changed(wB)
                    var semanticsBlock = p2.rememberedValue()
                    if (changedC || semanticsBlock === empty) {
                        semanticsBlock = DismissSemanticsLambda(wB, 0)
                        p2.updateRememberedValue(semanticsBlock)
                    }
                    val withSemantics = modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    // Emits a Box layout node around the content
                    val boxPolicy = BoxMeasurePolicy.cached(Alignment.TopStart, false)
                    val keyHash = p2.compoundKeyHash
                    val localMap = p2.currentCompositionLocalMap
                    // The semantics-wrapped modifier is resolved against this composer before the
                    // Box node opens, just as in case 1.
                    val outParented = ModifierComposer.materialize(p2, withSemantics)
                    val constructor = ComposeNodeFactory.Constructor
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    app.compose.set(p2, boxPolicy, ComposeNodeFactory.SetMeasurePolicy)
                    app.compose.set(p2, localMap, ComposeNodeFactory.SetResolvedDensity)
                    val setHash = ComposeNodeFactory.SetModifier
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        ComposeRecomposer.updateNode(keyHash, p2, keyHash, setHash)
                    }
                    app.compose.set(p2, outParented, ComposeNodeFactory.SetModifierDef)
                    // The content gets only bits 2, 4 and 8 of the mask, so mask 6 passes 6 and
                    // mask 18 passes 2.
                    p1.invoke(p2, mask and 14)
                    p2.endNode()
                    return unit
                }
                p2.skipToGroupEnd()
                return unit
            }
            else -> {
                // Every caseIndex other than 0 to 3 lands here, including negative values.
                @Suppress("NAME_SHADOWING") val p1 = p1 as AnimatedVisibilityScope
                @Suppress("NAME_SHADOWING") val p2 = p2 as Composer
                @Suppress("NAME_SHADOWING") val p3 = (p3 as Number).toInt()
                val mask = if ((p3 and 6) == 0) {
                    // When bit 8 of p3 is clear the scope is compared by equality, and when it is
                    // set the scope is compared by instance.
                    val changedScope = if ((p3 and 8) == 0) p2.changed(p1) else p2.changedInstance(p1)
                    p3 or (if (changedScope) 4 else two)
                } else {
                    p3
                }
                if ((mask and 19) != 18 || !p2.skipping) {
                    val visibleList = first as SnapshotStateList<*>
                    val changedKeys = p2.changed(visibleList) or p2.changedInstance(second)
                    val rootScope = third as ContentTransitionScope
                    val changedAll = changedKeys or p2.changedInstance(rootScope)
                    // The dispose callback captures the list, the key held in second and the root
                    // scope. It is rebuilt when any of them changes.
                    var onDispose = p2.rememberedValue()
                    if (changedAll || onDispose === empty) {
                        onDispose = VisibilityLambda(visibleList, second, rootScope, 29)
                        p2.updateRememberedValue(onDispose)
                    }
                    app.compose.disposableEffect(p1, onDispose as Function1<*, *>, p2)
                    val sizeMap = rootScope.targetSizeMap
                    // p1 must be an AnimatedScopeImpl, or this cast fails. Every pass that runs
                    // overwrites the entry for key second, so the map keeps the latest value for
                    // each key.
                    sizeMap[second] = (p1 as AnimatedScopeImpl).value
                    // The ScopeHolder is created once and reused as the scope for the content.
                    var rememberedScope = p2.rememberedValue()
                    if (rememberedScope === empty) {
                        rememberedScope = ScopeHolder()
                        p2.updateRememberedValue(rememberedScope)
                    }
                    // The content receives the holder, the key from second and change bits 0, so
                    // it does not skip based on bits passed from here.
                    val contentScope = rememberedScope as ScopeHolder
                    (last as ComposableLambda).invoke(contentScope, second, p2, 0)
                    return unit
                }
                p2.skipToGroupEnd()
                return unit
            }
        }
    }
}
