/*
 * Holds five captured values and a numeric tag, and its two-argument invoke picks one of five
 * bodies by that tag. Tag 0 walks an XML animator parser, collecting keyframe entries into a
 * caller-supplied list and returning their value type. Tags 1 and the fallback draw Compose
 * ConstraintLayout content: a title, dot, subtitle and icon, or a title, an avatar row and an
 * optional thumbnail. Tag 2 hosts one navigation back-stack entry, and tag 3 forwards to the
 * Material3 dropdown menu content. Every composable body returns Unit; only tag 0 returns a
 * computed value.
 */
package ui.content

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.VerticalChainScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.classroom.ComposableConstants
import app.classroom.ConstraintLambda
import app.classroom.ConstraintLambda2
import app.classroom.SubtitleConstraints
import app.compose.util.ComposeNodeHelpers
import theme.TextStyleFactory
import app.core2.UiUtils
import app.navhost.EntryContentLambda
import app.navhost.EntryEffectLambda
import app.navigation.ConstraintBlock
import app.navigation.ContentHolder
import app.navigation.ThumbnailConstraints
import app.ui.helpers.colorOf
import app.util.ScreenMetrics
import app.util.compose.SpacerComposable
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import kotlin.jvm.internal.Lambda
import org.xmlpull.v1.XmlPullParser

/**
 * A two-argument function object whose five untyped captures mean different things per tag, so
 * each branch casts them on use. Building an instance with a tag whose captures have other types
 * fails with a ClassCastException only when invoke runs, not at construction.
 */
class ContentLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val tag: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * For the Compose tags p1 is the Composer and p2 the change flags. For tag 0, p1 is the known
     * value type or null and p2 is the mutable list that receives keyframes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // Collects the <keyframe> children of a <propertyValuesHolder> and returns their value type
                val valueType = p1 as ValueType?
                val keyframes = p2 as MutableList<Any?>
                // The default easing is used for any keyframe whose interpolator attribute is
                // absent, as passed to parseInterpolator below.
                val defaultEasing = arg4 as Easing
                val parser = arg0 as XmlResourceParser
                // Advances past the current tag before the loop, so the enclosing
                // propertyValuesHolder start tag is not itself examined as a child.
                parser.next()
                var firstType: ValueType? = null
                var type: ValueType
                while (true) {
                    val atEnd = AnimatorXmlParser.isAtEnd(parser)
                    // The type is reset to Float on every pass, including the pass that breaks, so
                    // the fallback returned at the end is Float when nothing else applies.
                    type = ValueType.Float
                    // Stops at the end of the document or at the matching end tag. Any other tag
                    // that is not a keyframe start is stepped over without effect.
                    if (atEnd || parser.eventType == XmlPullParser.END_TAG && parser.name == "propertyValuesHolder") {
                        break
                    }
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "keyframe") {
                        val attrs = AnimatorXmlParser.KEYFRAME_ATTRS
                        val resources = arg1 as Resources
                        val theme = arg2 as Resources.Theme?
                        val set = arg3 as AttributeSet
                        // Uses the theme to resolve attributes when one is given, otherwise the
                        // plain resources. Both paths yield a TypedArray that must be recycled.
                        val array = theme?.obtainStyledAttributes(set, attrs, 0, 0)
                            ?: resources.obtainAttributes(set, attrs)
                        val keyframe = try {
                            // With no known type, the type is inferred from the type of attribute
                            // slot 0 together with the value-type attribute in slot 2, defaulting
                            // to 4. If inference returns null the keyframe keeps Float.
                            if (valueType == null) {
                                val valueTypeAttr = array.getInt(2, 4)
                                val inferred = AnimatorXmlParser.inferValueType(
                                    intArrayOf(array.peekValue(0).type),
                                    valueTypeAttr
                                )
                                if (inferred != null) {
                                    type = inferred
                                }
                            } else {
                                type = valueType
                            }
                            // Slot 3 gives the keyframe fraction, defaulting to 0, and slot 1 the
                            // interpolator. The type chosen above decides how the keyframe value
                            // is read.
                            AnimatorXmlParser.createKeyframe(
                                array,
                                array.getFloat(3, 0.0f),
                                AnimatorXmlParser.parseInterpolator(array, resources, theme, 1, defaultEasing),
                                type,
                                0
                            )
                        } finally {
                            // Recycling in finally returns the TypedArray even if reading an
                            // attribute or building the keyframe throws.
                            array.recycle()
                        }
                        // Only the first keyframe's type is kept, so later keyframes of another
                        // inferred type do not change the result.
                        if (firstType == null) {
                            firstType = type
                        }
                        keyframes.add(keyframe)
                    }
                    parser.next()
                }
                // Example: no keyframes and a null valueType returns Float. No keyframes and a
                // given type returns that type. Otherwise the first keyframe's type is returned,
                // which equals valueType whenever one was passed.
                return firstType ?: valueType ?: type
            }
            1 -> {
                val c = p1 as Composer
                // Kotlin evaluates the infix and/xor left to right, so this tests whether the
                // masked flags equal 2. Only then, and only while the composer is skipping, is the
                // whole body skipped.
                if (((p2 as Number).toInt() and 11 xor 2) == 0) {
                    val w = c as ComposerImpl
                    if (w.skipping) {
                        w.skipToGroupEnd()
                        return Unit
                    }
                }
                val ref = arg0 as ConstraintLayoutScope
                // The helper hash is recorded before reset so the check at the end can tell
                // whether composing this content altered the layout's helpers.
                val previousTag = ref.helpersHashCode
                ref.reset()
                val w = c as ComposerImpl
                w.startReplaceableGroup(-44186094)
                // Creates four references: title, subtitle, icon and dot. The dot constraint
                // lambda depends only on the dot reference.
                val (titleRef, subtitleRef, iconRef, dotRef) = ref.createRefs()
                w.startReplaceableGroup(-1109799853)
                // Each remembered constraint lambda is rebuilt only when a reference it captures
                // changes, or on first composition when the slot is still Empty.
                val changed = w.changed(dotRef)
                var value = w.rememberedValue()
                if (changed || value === Composer.Empty) {
                    value = ConstraintLambda(dotRef, 12)
                    w.updateRememberedValue(value)
                }
                w.endReplaceableGroup()
                val titleLayout = with(ref) { Modifier.constrainAs(titleRef, value as ConstrainScope.() -> Unit) }
                val typography = LocalTypography
                val titleBase = TextStyleFactory.titleStyle(w.consume(typography) as Typography, w)
                // Copies the title style with a resource colour and SemiBold weight. The trailing
                // integer is the copy mask selecting which arguments stay at their defaults.
                val titleStyle = TextStyle.copy(
                    titleBase, w.colorOf(2131100620), 0L, FontWeight.SemiBold, null, 0L, null, 0, 0L, null, null,
                    16777210
                )
                Text(
                    arg2 as String,
                    titleLayout, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, w, 0, 0, 65532
                )
                w.startReplaceableGroup(-1109780522)
                // Both references are checked with a non-short-circuit or, so each changed call
                // runs and records its slot on every composition.
                val changed2 = w.changed(subtitleRef) or w.changed(iconRef)
                var value2 = w.rememberedValue()
                if (changed2 || value2 === Composer.Empty) {
                    value2 = ConstraintLambda2(subtitleRef, iconRef, 5)
                    w.updateRememberedValue(value2)
                }
                w.endReplaceableGroup()
                // The dot is a circular Surface constrained against the subtitle and icon
                // references, with fixed content taken from ComposableConstants.
                Surface(
                    with(ref) { Modifier.constrainAs(dotRef, value2 as ConstrainScope.() -> Unit) },
                    CircleShape,
                    w.colorOf(2131100627),
                    0L, null, 0.0f,
                    ComposableConstants.dotContent,
                    w, 1572864, 56
                )
                // The subtitle constraints capture no reference, so the remembered value is set
                // once, when the slot is Empty, and never replaced.
                w.startReplaceableGroup(-1109761994)
                var value3 = w.rememberedValue()
                if (value3 === Composer.Empty) {
                    value3 = SubtitleConstraints
                    w.updateRememberedValue(value3)
                }
                w.endReplaceableGroup()
                val subtitleLayout = with(ref) { Modifier.constrainAs(subtitleRef, value3 as ConstrainScope.() -> Unit) }
                val subtitleStyle = TextStyleFactory.bodyStyle(w.consume(typography) as Typography, w)
                val subtitleColor = w.colorOf(2131100618)
                Text(
                    arg3 as String,
                    subtitleLayout, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, subtitleStyle, w, 0, 0, 65528
                )
                w.startReplaceableGroup(-1109749073)
                val changed4 = w.changed(dotRef) or w.changed(subtitleRef)
                var value4 = w.rememberedValue()
                if (changed4 || value4 === Composer.Empty) {
                    value4 = ConstraintLambda2(dotRef, subtitleRef, 6)
                    w.updateRememberedValue(value4)
                }
                w.endReplaceableGroup()
                val iconLayout = size(with(ref) { Modifier.constrainAs(iconRef, value4 as ConstrainScope.() -> Unit) }, 14f)
                val iconTint = w.colorOf(2131100618)
                Icon(arg4 as Painter, null, iconLayout, iconTint, w, 48, 0)
                w.endReplaceableGroup()
                // arg1 is invoked only when the helper hash differs from its value before reset,
                // so the callback runs just when this pass changed the layout helpers.
                if (ref.helpersHashCode != previousTag) {
                    (arg1 as Function0<*>).invoke()
                }
                return Unit
            }
            2 -> {
                val c = p1 as Composer
                // Here the masked flags are tested with and 3 alone. Equal to 2 while skipping
                // means nothing this body reads changed.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val w = c as ComposerImpl
                    if (w.skipping) {
                        w.skipToGroupEnd()
                        return Unit
                    }
                }
                val w = c as ComposerImpl
                val entry = arg0 as NavBackStackEntry
                // changedInstance compares the entry by identity. Together with the navigator
                // check, it decides whether the effect lambda below must be rebuilt.
                val entryChanged = w.changedInstance(entry)
                val navigator = arg1 as ComposeNavigator
                val changed = entryChanged or w.changed(navigator)
                var value = w.rememberedValue()
                if (changed || value === Composer.Empty) {
                    // The effect captures the snapshot list from arg3, the entry and the
                    // navigator, so a new entry or navigator gets a fresh lambda.
                    value = EntryEffectLambda(arg3 as SnapshotStateList<*>, entry, navigator, 2)
                    w.updateRememberedValue(value)
                }
                // Keyed on the entry, so the effect is disposed and restarted when the composition
                // moves to a different back-stack entry.
                DisposableEffect(entry, value as Function1<*, *>, w)
                // Wraps the destination's content for this entry in a remembered composable
                // lambda, so its identity stays stable across recompositions.
                val content = rememberComposableLambda(
                    -497631156,
                    EntryContentLambda(arg4 as ComposeNavigator.Destination, 2, entry),
                    w
                )
                // Provides the entry's owners and the SaveableStateHolder from arg2 around the
                // content, so saved state is scoped to this entry.
                LocalOwnersProvider(entry, arg2 as SaveableStateHolder, content, w, 384)
                return Unit
            }
            3 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val w = c as ComposerImpl
                    if (w.skipping) {
                        w.skipToGroupEnd()
                        return Unit
                    }
                }
                val content = arg4 as ComposableLambda
                val expandedStates = arg0 as MutableTransitionState<*>
                val scrollState = arg2 as ScrollState
                // Pure pass-through: the transition state, a mutable state, the scroll state, the
                // modifier and the content from the captures go unchanged to DropdownMenuContent.
                DropdownMenuContent(expandedStates, arg1 as MutableState<*>, scrollState, arg3 as Modifier, content, c, 48)
                return Unit
            }
            else -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 11 xor 2) == 0) {
                    val w = c as ComposerImpl
                    if (w.skipping) {
                        w.skipToGroupEnd()
                        return Unit
                    }
                }
                val ref = arg0 as ConstraintLayoutScope
                val previousTag = ref.helpersHashCode
                ref.reset()
                val w = c as ComposerImpl
                w.startReplaceableGroup(929579316)
                val (rTitle, rDate, rDesc) = ref.createRefs()
                // Title and date row form a packed vertical chain, so they sit together as one
                // block rather than spreading apart.
                val chain = ref.createVerticalChain(rTitle, rDate, chainStyle = ChainStyle.Packed)
                w.startReplaceableGroup(1692557168)
                val changed = w.changed(rDesc)
                var value = w.rememberedValue()
                if (changed || value === Composer.Empty) {
                    value = ConstraintBlock(rDesc, 7)
                    w.updateRememberedValue(value)
                }
                w.endReplaceableGroup()
                // The chain itself is positioned relative to the description reference, which is
                // the thumbnail below when one is shown.
                ref.constrain(chain, value as VerticalChainScope.() -> Unit)
                w.startReplaceableGroup(1692563195)
                val changed5 = w.changed(rDesc)
                var value6 = w.rememberedValue()
                if (changed5 || value6 === Composer.Empty) {
                    value6 = ConstraintBlock(rDesc, 8)
                    w.updateRememberedValue(value6)
                }
                w.endReplaceableGroup()
                // The title is constrained through a second remembered block that also depends on
                // the description reference.
                val layout = with(ref) { Modifier.constrainAs(rTitle, value6 as ConstrainScope.() -> Unit) }
                val det = arg2 as ContentHolder
                val title = det.title
                val color = w.colorOf(2131100621)
                val typography = LocalTypography
                Text(
                    title,
                    layout, color, 0L, null, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null,
                    TextStyle.copy(
                        TextStyleFactory.headingStyle(w.consume(typography) as Typography, w),
                        0L, 0L, FontWeight.Medium, null, 0L, null, 0, 0L, null, null, 16777211
                    ),
                    w, 0, 3120, 55288
                )
                w.startReplaceableGroup(1692582577)
                val changed9 = w.changed(rTitle)
                var value10 = w.rememberedValue()
                if (changed9 || value10 === Composer.Empty) {
                    value10 = ConstraintBlock(rTitle, 9)
                    w.updateRememberedValue(value10)
                }
                w.endReplaceableGroup()
                // The date row is constrained below the title and given a height bound whose
                // maximum is 40 dp.
                val modifier2 = heightIn(
                    with(ref) { Modifier.constrainAs(rDate, value10 as ConstrainScope.() -> Unit) },
                    0.0f, 40f, 1
                )

                // Row node: avatar, name, icon and count
                val alignment2 = Alignment.CenterVertically
                // The row is emitted as a raw layout node, not through the Row composable: the
                // measure policy, locals, key hash and modifier are set by hand, and its children
                // follow until endNode.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, alignment2, w, 48)
                val compositeKeyHash = w.compoundKeyHash
                val localMap = w.currentCompositionLocalMap
                val rowModifier = materializeModifier(w, modifier2)
                val factory = ComposeUiNode.Constructor
                w.startReusableNode()
                // A new node is created only while inserting. On recomposition the existing node
                // is reused, and the Updater calls below apply only values that differ.
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updater.set(w, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(w, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written on insert, or when the remembered value no
                // longer matches the current hash.
                if (w.inserting || w.rememberedValue() != compositeKeyHash) {
                    ComposeNodeHelpers.setCompositeKeyHash(compositeKeyHash, w, compositeKeyHash, setHash)
                }
                Updater.set(w, rowModifier, ComposeUiNode.SetModifier)

                val avatarSize = 20f
                val densityLocal = LocalDensity
                // Converts the 20 dp avatar size to pixels. For example, at density 2.0 this gives
                // 40 px, and the request asks for a 40x40 image.
                val avatarSizePx = (w.consume(densityLocal) as Density).toPx(avatarSize)
                val contextLocal = LocalContext
                val builder = ImageRequest.Builder(w.consume(contextLocal) as Context)
                builder.data(det.avatar)
                val sizePx = avatarSizePx.toInt()
                builder.size(sizePx, sizePx)
                builder.crossfade(true)
                builder.placeholder(2131231396)
                builder.error(2131231396)
                val request = builder.build()
                val contentScale = ContentScale.Crop
                val avatarPainter = rememberAsyncImagePainter(request, contentScale, w, 3072, 54)
                val circle = CircleShape
                // The placeholder modifier is visible only while the painter state is Loading.
                // After success or error, the image or the error drawable shows.
                val avatarLoading = avatarPainter.state is AsyncImagePainter.State.Loading
                val avatarModifier = clip(size(Modifier, avatarSize), circle)
                val placeholderColor = w.colorOf(2131099688)
                val avatarBackground = background(avatarModifier, placeholderColor, RectangleShape)
                val highlightColor = w.colorOf(2131099688)
                val highlight = arg4 as PlaceholderHighlight
                Image(
                    avatarPainter, null,
                    placeholder(avatarBackground, avatarLoading, highlightColor, circle, highlight, 48),
                    null, contentScale, 0.0f, null, w, 24624, 104
                )
                val spacing = 8f
                // An 8 dp spacer separates the avatar from the name and the name from the icon.
                // The icon is followed directly by the count text.
                SpacerComposable.spacer(w, width(Modifier, spacing))
                val nameColor = w.colorOf(2131100621)
                val nameStyle = TextStyleFactory.bodyStyle(w.consume(typography) as Typography, w)
                Text(
                    det.subtitle,
                    null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, nameStyle, w, 0, 0, 65530
                )
                SpacerComposable.spacer(w, width(Modifier, spacing))
                val iconModifier = padding(size(Modifier, avatarSize), 3f)
                Icon(painterResource(2131231125, w, 0), null, iconModifier, 0L, w, 432, 8)
                Text(
                    det.count.toString(),
                    null, w.colorOf(2131100621), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, TextStyleFactory.bodyStyle(w.consume(typography) as Typography, w),
                    w, 0, 0, 65530
                )
                // Closes the row node, so the avatar, spacers, name, icon and count above all
                // become its children.
                w.endNode()

                // This group wraps the optional thumbnail, so the slot layout stays consistent
                // whether or not the image is emitted.
                w.startReplaceableGroup(1692669518)
                val uri22 = Uri.EMPTY
                val imageUri = det.imageUri
                // The thumbnail appears only when the image URI differs from Uri.EMPTY. Otherwise
                // the description reference gets no composable.
                if (imageUri != uri22) {
                    // The base width of 120 dp is multiplied by ScreenMetrics.scale of the context
                    // resources. The height is then set to 0.625 of that width.
                    val thumbWidth = 120 * ScreenMetrics.scale((arg3 as Context).resources)
                    // For example, a scale of 1 gives 120 x 75 dp, and at density 3 the request
                    // size becomes 360 x 225 px.
                    val thumbHeight = 0.625f * thumbWidth
                    val thumbWidthPx = (w.consume(densityLocal) as Density).toPx(thumbWidth)
                    val thumbHeightPx = (w.consume(densityLocal) as Density).toPx(thumbHeight)
                    val thumbBuilder = ImageRequest.Builder(w.consume(contextLocal) as Context)
                    // The requested URI is imageUri passed through UiUtils.withWidthQueryParam
                    // with 240, while the decode size comes from the pixel values above.
                    thumbBuilder.data(UiUtils.withWidthQueryParam(imageUri, 240))
                    thumbBuilder.size(thumbWidthPx.toInt(), thumbHeightPx.toInt())
                    thumbBuilder.crossfade(true)
                    val thumbPainter = rememberAsyncImagePainter(thumbBuilder.build(), contentScale, w, 3072, 54)
                    val thumbShape = RoundedCornerShape(spacing)
                    val thumbLoading = thumbPainter.state is AsyncImagePainter.State.Loading
                    // The thumbnail constraints capture nothing, so they are remembered once and
                    // reused.
                    w.startReplaceableGroup(1692707307)
                    var thumbConstraints = w.rememberedValue()
                    if (thumbConstraints === Composer.Empty) {
                        thumbConstraints = ThumbnailConstraints
                        w.updateRememberedValue(thumbConstraints)
                    }
                    w.endReplaceableGroup()
                    Image(
                        thumbPainter, null,
                        placeholder(
                            background(
                                clip(
                                    size(
                                        with(ref) { Modifier.constrainAs(rDesc, thumbConstraints as ConstrainScope.() -> Unit) },
                                        thumbWidth,
                                        thumbHeight
                                    ),
                                    thumbShape
                                ),
                                w.colorOf(2131099688),
                                RectangleShape
                            ),
                            thumbLoading,
                            w.colorOf(2131099688),
                            thumbShape,
                            highlight,
                            48
                        ),
                        null, contentScale, 0.0f, null, w, 24624, 104
                    )
                }
                // Closes the optional-thumbnail group, which is opened on every path, so the group
                // nesting stays balanced.
                w.endReplaceableGroup()
                // Closes the outer group opened right after reset, before the helper hash is
                // compared.
                w.endReplaceableGroup()
                // As in tag 1, the arg1 callback runs only when composing changed the helper hash
                // recorded before reset.
                if (ref.helpersHashCode != previousTag) {
                    (arg1 as Function0<*>).invoke()
                }
                return Unit
            }
        }
    }
}
