/*
 * Supplies the bodies of several Compose content lambdas, and mode picks which one runs when
 * invoke is called. Modes 0 to 3 share one pattern: they note layoutScope.X, take refs from
 * layoutScope, build a constraint lambda for each child, emit the children, and call callback if X
 * changed during the pass. Mode 0 draws a row with a leading image or blank space beside an item
 * body. Mode 1 draws a chapter header, mode 2 a progress row with a button, and mode 3 a
 * notification. Any other mode wraps extra's content in a layer whose alpha follows the transition
 * in scope.
 */
package app.composables

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.anchors.AnchorConstraints
import app.chapter.ChapterConstraints
import app.constraints.ConstraintLambda
import app.course.CourseHelpers
import app.leading.LeadingImage
import app.markdown.MarkdownParsing
import course2.Chapter
import app.model.ItemStatus
import app.notification.BelowConstraints
import app.notification.ImageConstraints
import app.progress.ProgressAction
import app.progress.ProgressItem
import theme.TypographyStyles
import app.util.DateFormats
import app.util.RichText
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import e0.Z_2
import H.v0_2
import java.time.ZonedDateTime
import kotlin.jvm.internal.Lambda
import R0.o0_2
import U.I2_2
import U.J2_2
import U.h4_2
import U.j4_2
import U.k4_2
import U.r1_2
import U.r2_2
import U.t1_2
import y.A0_2
import y.D0_2
import y.w0_2

/**
 * Composable content lambdas for several list rows and for a cross-fading item, selected by [mode].
 */
class ContentLambda2 : Lambda<Any?>, ld.n_2<Any?, Any?, Any?> {
    /**
     * mode chooses the branch in invoke: 0, 1, 2 and 3 each have their own case, and every other
     * value falls to the transition case. The four other fields are typed Any? and are cast per
     * mode, so a caller must pass the types that mode's branch expects, or invoke fails with a
     * ClassCastException.
     */
    @JvmField
    val mode: Int

    /**
     * In modes 0 to 3, scope must be an s1.t_2 and callback an ld.a_2. data and extra change
     * meaning per mode: a LeadingItem and a LeadingType, a Chapter and a Z_2 holding a Boolean, a
     * ProgressItem and an ld.k, or a nullable NotificationResponse and a nullable Dc.c_2. In the
     * last case, scope is a w0_2, callback a y.C_2, extra an m0.a_2, and data is the state
     * compared against.
     */
    @JvmField
    val scope: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(scope: Any?, callback: Any?, data: Any?, extra: Any?, mode: Int) : super(2) {
        // The argument 2 passed to Lambda is its arity, matching the two parameters of invoke.
        // Fields are stored as given, and nothing checks here that they match the mode.
        this.mode = mode
        this.scope = scope
        this.callback = callback
        this.data = data
        this.extra = extra
    }

    /**
     * Typed shortcut for the progress row: it fixes mode at 2 and maps each argument to the field
     * that branch reads. flags is accepted but not stored.
     */
    constructor(
        layoutScope: s1.t_2,
        flags: Int,
        onHelpersChanged: ld.a_2<*>,
        item: ProgressItem,
        onClick: ld.k<*, *>
    ) : super(2) {
        // Fixing mode here means this constructor always leads invoke into the progress-row case.
        mode = 2
        scope = layoutScope
        callback = onHelpersChanged
        data = item
        extra = onClick
    }

    /**
     * p1 is the composer and p2 an Int of change flags. Every path returns the unit value from
     * Yc.C_2.a, except mode 0 with an unknown LeadingType, which throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = r0.n_2.X
        val unit = Yc.C_2.a
        // empty is the sentinel that G returns when nothing was stored yet. Each constraint lambda
        // below is built only when G yields this sentinel or a ref it captures has changed, so the
        // first pass always builds them all.
        val empty = e0.l_2.a
        when (mode) {
            0 -> {
                val composer = p1 as e0.m_2
                // Skips the whole body only when the masked flags equal 2. For example, p2 = 2
                // gives 2 and 0xb = 2, then 2 xor 2 = 0, so skipping is allowed. p2 = 3 gives 3,
                // so the body runs. Even when allowed, it skips only if x() returns true, and then
                // it calls L() instead of emitting.
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0) {
                    val skippingComposer = composer as e0.q_2
                    if (skippingComposer.x()) {
                        skippingComposer.L()
                        return unit
                    }
                }
                val layoutScope = scope as s1.t_2
                // X is read before r() runs and before any children compose. The comparison at the
                // end of this branch then catches any change made during this pass.
                val helpersHashCode = layoutScope.X
                layoutScope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(1437740022)
                // Refs are taken from refsScope in a fixed order. Inserting or reordering p()
                // calls would shift which ref each child is bound to.
                val refsScope = layoutScope.q().X as s1.t_2
                val rowRef = refsScope.p()
                val bodyRef = refsScope.p()
                composerImpl.R(-1339091507)
                // The row constraints are a shared constant that captures no ref, so only the
                // empty check can lead to it being stored.
                var rowConstraints = composerImpl.G()
                if (rowConstraints === empty) {
                    rowConstraints = StaticConstraints.row
                    composerImpl.b0(rowConstraints)
                }
                composerImpl.p(false)
                val rowModifier = s1.t_2.o(modifier, rowRef, rowConstraints as ld.k<*, *>)
                // The node setup from here to 129 runs in a fixed order. It takes the measure
                // policy, key hash, local map and materialized modifier. Then it opens the node
                // with V, and O chooses between creating it from nodeFactory or calling e0. The
                // policy, locals, key hash and modifier are applied before any child is emitted.
                val measurePolicy = v0_2.b(H.m_2.a, r0.b_2.q0, composerImpl, 0)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = r0.a_2.d(composerImpl, rowModifier)
                val nodeFactory = Q0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                e0.d_2.W(composerImpl, measurePolicy, Q0.j_2.g)
                e0.d_2.W(composerImpl, localMap, Q0.j_2.f)
                val setKeyHash = Q0.j_2.i
                // The key hash is written when O is set or when the value G returns differs from
                // compositeKeyHash. Otherwise the stored value is left alone.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    R0.N_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                e0.d_2.W(composerImpl, materialized, Q0.j_2.d)
                // extra's ordinal picks the leading slot. Ordinal 0 renders item.leading as an
                // image, ordinal 1 emits H.e_2.b sized with 16f, and any other ordinal closes its
                // group and then throws. Each R group is closed with p(false) before the next
                // starts, so the groups stay balanced on every path.
                val ordinal = (extra as LeadingType).ordinal
                val item = data as LeadingItem
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composerImpl.R(1112577180)
                        composerImpl.p(false)
                        throw B4.e_2(0)
                    }
                    composerImpl.R(130349700)
                    H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 16f))
                    composerImpl.p(false)
                } else {
                    composerImpl.R(130218229)
                    LeadingImage.render(item.leading, composerImpl, 6)
                    composerImpl.p(false)
                }
                // p(true) closes the node opened at 117, after its leading child. The body below
                // is emitted outside that node.
                composerImpl.p(true)
                composerImpl.R(-1339072835)
                // The body's constraints capture rowRef, so a new RefConstraints is stored
                // whenever f reports rowRef changed. Reusing the old lambda would keep the body
                // constrained to a stale ref.
                val rowChanged = composerImpl.f(rowRef)
                var bodyConstraints = composerImpl.G()
                if (rowChanged || bodyConstraints === empty) {
                    bodyConstraints = RefConstraints(rowRef, 0)
                    composerImpl.b0(bodyConstraints)
                }
                composerImpl.p(false)
                CourseHelpers.itemBody(
                    s1.t_2.o(modifier, bodyRef, bodyConstraints as ld.k<*, *>),
                    item,
                    composerImpl,
                    0
                )
                // Closes the group opened at 100 before the helpers check.
                composerImpl.p(false)
                // Helpers created during composition changed, so the layout has to be redone.
                if (layoutScope.X != helpersHashCode) {
                    (callback as ld.a_2<*>).invoke()
                }
                return unit
            }
            1 -> {
                val composer = p1 as e0.m_2
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0) {
                    val skippingComposer = composer as e0.q_2
                    if (skippingComposer.x()) {
                        skippingComposer.L()
                        return unit
                    }
                }
                val layoutScope = scope as s1.t_2
                // As in mode 0, X is captured before r() so the final check sees only changes made
                // while this header composes.
                val helpersHashCode = layoutScope.X
                layoutScope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(118441220)
                val refsScope = layoutScope.q().X as s1.t_2
                val numberRef = refsScope.p()
                val titleRef = refsScope.p()
                val iconRef = refsScope.p()
                // 24f is both the width and height given to the number badge before its background
                // and padding are added.
                val size = 24f
                val numberModifier = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.m(modifier, size, size, 0f, 0f, 12),
                            d5.l_2.t(composerImpl, 2131100627),
                            O.h_2.a
                        ),
                        4f,
                        0f,
                        2
                    ),
                    r0.b_2.r0,
                    2
                )
                composerImpl.R(-1520184382)
                var numberConstraints = composerImpl.G()
                if (numberConstraints === empty) {
                    // Like the row constraints in mode 0, the number constraints capture no ref
                    // and are stored only on the first pass.
                    numberConstraints = ChapterConstraints.number
                    composerImpl.b0(numberConstraints)
                }
                composerImpl.p(false)
                val numberRefModifier = s1.t_2.o(numberModifier, numberRef, numberConstraints as ld.k<*, *>)
                // data must be a Chapter. chapterNumber and title are drawn as text, and
                // moduleItems decides whether the arrow appears.
                val chapter = data as Chapter
                val chapterNumber = chapter.chapterNumber
                val typography = k4_2.b
                h4_2.b(
                    chapterNumber, numberRefModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Z0.K_2.a(
                        TypographyStyles.labelStyle(composerImpl.k(typography) as j4_2, composerImpl),
                        d5.l_2.t(composerImpl, 2131100618), 0L, null, null, 0L, null, 3, 0L, null, null, 16744446
                    ),
                    composerImpl, 0, 0, 65532
                )
                composerImpl.R(-1520167883)
                // The title's constraints capture both numberRef and iconRef, so they are rebuilt
                // when either changes. iconRef is captured even when no arrow is emitted because
                // moduleItems is empty.
                val refsChanged = composerImpl.f(numberRef) or composerImpl.f(iconRef)
                var titleConstraints = composerImpl.G()
                if (refsChanged || titleConstraints === empty) {
                    titleConstraints = PairConstraints(numberRef, iconRef, 9)
                    composerImpl.b0(titleConstraints)
                }
                composerImpl.p(false)
                val titleModifier = s1.t_2.o(modifier, titleRef, titleConstraints as ld.k<*, *>)
                val title = chapter.title
                val titleStyle = TypographyStyles.titleStyle(composerImpl.k(typography) as j4_2, composerImpl)
                h4_2.b(
                    title, titleModifier, d5.l_2.t(composerImpl, 2131100618), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528
                )
                composerImpl.R(-1520151609)
                // The arrow and its constraints are emitted only for chapters with module items.
                // An empty chapter shows just its number and title.
                if (!chapter.moduleItems.isEmpty()) {
                    // Expanded and collapsed arrow drawables.
                    val iconRes = if ((extra as Z_2).value as Boolean) 2131231053 else 2131231047
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, 16f)
                    composerImpl.R(-1520142411)
                    val numberChanged = composerImpl.f(numberRef)
                    var iconConstraints = composerImpl.G()
                    if (numberChanged || iconConstraints === empty) {
                        // The icon is positioned from numberRef alone, so only a change to that
                        // ref causes a new ConstraintLambda.
                        iconConstraints = ConstraintLambda(numberRef, 20)
                        composerImpl.b0(iconConstraints)
                    }
                    composerImpl.p(false)
                    val iconRefModifier = s1.t_2.o(iconModifier, iconRef, iconConstraints as ld.k<*, *>)
                    t1_2.a(
                        e4.r_2.Q(iconRes, composerImpl, 0),
                        "",
                        iconRefModifier,
                        d5.l_2.t(composerImpl, 2131100548),
                        composerImpl,
                        48,
                        0
                    )
                }
                // The first p(false) closes the group opened at 235, and the second closes the one
                // opened at 181. Both run whether or not the arrow was emitted.
                composerImpl.p(false)
                composerImpl.p(false)
                if (layoutScope.X != helpersHashCode) {
                    (callback as ld.a_2<*>).invoke()
                }
                return unit
            }
            2 -> {
                val composer = p1 as e0.m_2
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0) {
                    val skippingComposer = composer as e0.q_2
                    if (skippingComposer.x()) {
                        skippingComposer.L()
                        return unit
                    }
                }
                val layoutScope = scope as s1.t_2
                val helpersHashCode = layoutScope.X
                layoutScope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(-1032088331)
                val refsScope = layoutScope.q().X as s1.t_2
                val percentRef = refsScope.p()
                val barRef = refsScope.p()
                val titleRef = refsScope.p()
                val buttonRef = refsScope.p()
                // guideline is created from layoutScope at 16f and is shared by the percent text
                // and the title. Both constraint lambdas are rebuilt when it changes.
                val guideline = layoutScope.f(16f)
                composerImpl.R(-2111498514)
                val guidelineChanged = composerImpl.f(guideline)
                var percentConstraints = composerImpl.G()
                if (guidelineChanged || percentConstraints === empty) {
                    percentConstraints = GuidelineConstraints(guideline, 2)
                    composerImpl.b0(percentConstraints)
                }
                composerImpl.p(false)
                val percentModifier = s1.t_2.o(modifier, percentRef, percentConstraints as ld.k<*, *>)
                val item = data as ProgressItem
                // The percent label truncates rather than rounds. A progress of 0.456 gives 45.6,
                // toInt makes it 45, and the text is "45%". A progress of 0.999 still shows "99%".
                val percentText = (item.progress * 100).toInt().toString() + "%"
                val percentColor = d5.l_2.t(composerImpl, 2131100615)
                val typography = k4_2.b
                h4_2.b(
                    percentText, percentModifier, percentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.k(typography) as j4_2).l, composerImpl, 0, 0, 65528
                )
                composerImpl.R(-2111483821)
                val percentChanged = composerImpl.f(percentRef)
                var barConstraints = composerImpl.G()
                if (percentChanged || barConstraints === empty) {
                    // The bar hangs off percentRef, so its constraints follow the percent label.
                    barConstraints = ConstraintLambda(percentRef, 24)
                    composerImpl.b0(barConstraints)
                }
                composerImpl.p(false)
                val barModifier = a.a_2.v(
                    androidx.compose.foundation.layout.c_2.d(
                        s1.t_2.o(modifier, barRef, barConstraints as ld.k<*, *>),
                        4f
                    ),
                    (composerImpl.k(J2_2.a) as I2_2).a
                )
                // The same item.progress drives both the label and the bar, here converted to
                // Float for r2_2.d.
                val progress = item.progress.toFloat()
                r2_2.d(
                    barModifier,
                    d5.l_2.t(composerImpl, 2131100548),
                    progress,
                    d5.l_2.t(composerImpl, 2131100629),
                    composerImpl,
                    0,
                    0
                )
                composerImpl.R(-2111461360)
                // The title is anchored to guideline, buttonRef and percentRef, so a change to any
                // of the three leads to a new AnchorConstraints. buttonRef is used here before the
                // button itself is emitted below.
                val titleRefsChanged =
                    composerImpl.f(guideline) or composerImpl.f(buttonRef) or composerImpl.f(percentRef)
                var titleConstraints = composerImpl.G()
                if (titleRefsChanged || titleConstraints === empty) {
                    titleConstraints = AnchorConstraints(guideline, buttonRef, percentRef, 2)
                    composerImpl.b0(titleConstraints)
                }
                composerImpl.p(false)
                val titleModifier = s1.t_2.o(modifier, titleRef, titleConstraints as ld.k<*, *>)
                val titleColor = d5.l_2.t(composerImpl, 2131100618)
                val titleStyle = Z0.K_2.a(
                    TypographyStyles.titleStyle(composerImpl.k(typography) as j4_2, composerImpl),
                    0L, 0L, e1.m_2.k0, null, 0L, null, 0, 0L, null, null, 16777211
                )
                // The title text is passed 2 in two of its Int slots and a different set of
                // trailing flags than the other texts. Those slots are left as the call gives
                // them.
                h4_2.b(
                    item.title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    null, titleStyle, composerImpl, 0, 3120, 55288
                )
                val disabledStatus = ItemStatus.DISABLED
                // Every status other than DISABLED enables the button. The same flag goes both to
                // r1_2.a and to the ActionIcon content.
                val enabled = item.status != disabledStatus
                val buttonModifier = androidx.compose.foundation.layout.c_2.j(modifier, 32f)
                composerImpl.R(-2111435636)
                val titleChanged = composerImpl.f(titleRef)
                var buttonConstraints = composerImpl.G()
                if (titleChanged || buttonConstraints === empty) {
                    // The button's constraints capture titleRef, even though the title's
                    // constraints also capture buttonRef. Each side is rebuilt from its own ref
                    // only.
                    buttonConstraints = ConstraintLambda(titleRef, 25)
                    composerImpl.b0(buttonConstraints)
                }
                composerImpl.p(false)
                val buttonRefModifier = s1.t_2.o(buttonModifier, buttonRef, buttonConstraints as ld.k<*, *>)
                composerImpl.R(-2111428042)
                val onClick = extra as ld.k<*, *>
                // The click action is rebuilt when the onClick lambda changes or when h reports a
                // change in item. A new ProgressItem instance therefore leads to a fresh
                // ProgressAction that carries it.
                val clickChanged = composerImpl.f(onClick) or composerImpl.h(item)
                var action = composerImpl.G()
                if (clickChanged || action === empty) {
                    action = ProgressAction(onClick, item, 3)
                    composerImpl.b0(action)
                }
                val clickAction = action as ld.a_2<*>
                composerImpl.p(false)
                r1_2.a(
                    clickAction,
                    buttonRefModifier,
                    enabled,
                    null,
                    m0.b_2.c(1859587698, ActionIcon(enabled, 1), composerImpl),
                    composerImpl,
                    24576,
                    8
                )
                // Closes the group opened at 279.
                composerImpl.p(false)
                if (layoutScope.X != helpersHashCode) {
                    (callback as ld.a_2<*>).invoke()
                }
                return unit
            }
            3 -> {
                val composer = p1 as e0.m_2
                if ((2 xor ((p2 as Number).toInt() and 0xb)) == 0) {
                    val skippingComposer = composer as e0.q_2
                    if (skippingComposer.x()) {
                        skippingComposer.L()
                        return unit
                    }
                }
                val layoutScope = scope as s1.t_2
                val helpersHashCode = layoutScope.X
                layoutScope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(-373211486)
                val refsScope = layoutScope.q().X as s1.t_2
                val imageRef = refsScope.p()
                val messageRef = refsScope.p()
                val timeRef = refsScope.p()
                composerImpl.R(1373435884)
                // When the response is null, everything inside the if is skipped, so no image,
                // message or time is emitted. The closing p(false) calls and the helpers check
                // still run after it.
                val response = data as NotificationResponse?
                if (response != null) {
                    val imageUrl = response.imageUrl
                    val uri: Uri?
                    if (imageUrl != null) {
                        // A missing imageUrl leaves uri null, and the painter below then falls
                        // back to the drawable id instead of loading.
                        uri = Uri.parse(imageUrl)
                    } else {
                        uri = null
                    }
                    val imageSize = 72f
                    // The 72f size is passed to R on the value read from o0_2.f, and the result
                    // sizes the image request. The same 72f is the layout size given to the image
                    // at 462.
                    val imageSizePx = (composerImpl.k(o0_2.f) as m1.b_2).R(imageSize)
                    val parser = extra as Dc.c_2?
                    val document: Dc.h_2?
                    if (parser != null) {
                        // Markdown is parsed from formattedMessage only when a parser was passed
                        // in extra. With no parser, document stays null.
                        document = MarkdownParsing.parse(parser, response.formattedMessage)
                    } else {
                        document = null
                    }
                    composerImpl.R(1373442686)
                    var message: Z0.f_2?
                    if (document == null) {
                        message = null
                    } else {
                        // A parsed document is turned into an annotated string in the given color.
                        // The R group around it is closed the same way whether document was null
                        // or not.
                        message = RichText.toAnnotatedString(document, d5.l_2.t(composerImpl, 2131100618), composerImpl)
                    }
                    composerImpl.p(false)
                    // Fall back to the plain message when there is no parsed text.
                    if (message == null) {
                        // The fallback wraps the plain message, so a notification always has text
                        // once the response is non-null.
                        message = Z0.f_2(6, response.message, null)
                    }
                    val painter: D0.b_2
                    if (uri == null) {
                        composerImpl.R(-372728476)
                        // With no uri, the painter comes straight from the drawable id also used
                        // as the placeholder in the request below.
                        painter = e4.r_2.Q(2131231259, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.R(-372614892)
                        val request = C4.h_2(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                        // The request loads the uri passed through RichText.resized with 300, not
                        // the raw uri.
                        request.c = RichText.resized(uri, 300)
                        // The pixel size is truncated to Int and used for both width and height of
                        // the request. For example, 189.0 becomes 189 × 189.
                        val sizePx = imageSizePx.toInt()
                        request.e(sizePx, sizePx)
                        request.b()
                        // The same drawable id is set in the y field, through c and in the u
                        // field, so the image shows that drawable in each of those cases.
                        request.y = 2131231259
                        request.c(2131231259)
                        request.u = 2131231259
                        request.v = null
                        request.i = Y4.q_2.m0(Zc.m_2.L0(arrayOf<F4.d_2>(F4.a_2())))
                        // The built request is turned into a painter through s4.o_2.h, inside its
                        // own R group, before the common image call below.
                        val asyncPainter = s4.o_2.h(request.a(), null, composerImpl, 0, 62)
                        composerImpl.p(false)
                        painter = asyncPainter
                    }
                    composerImpl.R(1373477628)
                    var imageConstraints = composerImpl.G()
                    if (imageConstraints === empty) {
                        imageConstraints = ImageConstraints.image
                        composerImpl.b0(imageConstraints)
                    }
                    composerImpl.p(false)
                    w5.a_2.b(
                        painter,
                        null,
                        androidx.compose.foundation.layout.c_2.j(
                            s1.t_2.o(modifier, imageRef, imageConstraints as ld.k<*, *>),
                            imageSize
                        ),
                        null,
                        null,
                        0f,
                        null,
                        composerImpl,
                        48,
                        120
                    )
                    composerImpl.R(1373486451)
                    val imageChanged = composerImpl.f(imageRef)
                    var messageConstraints = composerImpl.G()
                    if (imageChanged || messageConstraints === empty) {
                        // The message is placed below imageRef, and the time is placed below
                        // messageRef, so a change to either ref rebuilds only the lambda that
                        // captures it.
                        messageConstraints = BelowConstraints(imageRef, 0)
                        composerImpl.b0(messageConstraints)
                    }
                    composerImpl.p(false)
                    val messageModifier = s1.t_2.o(modifier, messageRef, messageConstraints as ld.k<*, *>)
                    val typography = k4_2.b
                    // The message is drawn with h4_2.c because it is an annotated string, while
                    // the other texts use h4_2.b with plain Strings.
                    h4_2.c(
                        message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, TypographyStyles.bodyStyle(composerImpl.k(typography) as j4_2, composerImpl),
                        composerImpl, 0, 0, 131068
                    )
                    composerImpl.R(1373500232)
                    val messageChanged = composerImpl.f(messageRef)
                    var timeConstraints = composerImpl.G()
                    if (messageChanged || timeConstraints === empty) {
                        timeConstraints = BelowConstraints(messageRef, 1)
                        composerImpl.b0(timeConstraints)
                    }
                    composerImpl.p(false)
                    val timeModifier = s1.t_2.o(modifier, timeRef, timeConstraints as ld.k<*, *>)
                    val timeStyle = TypographyStyles.captionStyle(composerImpl.k(typography) as j4_2, composerImpl)
                    val sentTime = response.sentTime
                    val formatter = DateFormats.formatter
                    val now = ZonedDateTime.now()
                    val durationFlag = Ce.a_2.k0
                    // The sent time and now both go through the same toEpochSecond, toDuration
                    // with SECONDS, and Ce.a_2.c conversion. That keeps the two values passed to
                    // getRelativeTimeSpanString on the same scale.
                    val sentEpochSecond = sentTime.toEpochSecond()
                    val seconds = Ce.c_2.SECONDS
                    // Relative time such as "5 minutes ago", at minute resolution.
                    val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(
                        Ce.a_2.c(CourseHelpers.toDuration(sentEpochSecond, seconds)),
                        Ce.a_2.c(CourseHelpers.toDuration(now.toEpochSecond(), seconds)),
                        60000L,
                        65557
                    )
                    // The span is turned into a String before drawing. It is recomputed from
                    // ZonedDateTime.now() on each pass through this code.
                    h4_2.b(
                        relativeTimeSpanString.toString(), timeModifier, d5.l_2.t(composerImpl, 2131100621), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composerImpl, 0, 0, 65528
                    )
                }
                // The first p(false) closes the group opened at 403, and the second closes the one
                // opened at 398. Both run even for a null response.
                composerImpl.p(false)
                composerImpl.p(false)
                if (layoutScope.X != helpersHashCode) {
                    (callback as ld.a_2<*>).invoke()
                }
                return unit
            }
            else -> {
                val composer = p1 as e0.m_2
                // This branch tests the low two bits instead of the 0xb mask. p2 = 2 allows
                // skipping, while p2 = 6 also gives 2, and p2 = 3 gives 3 and runs the body.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as e0.q_2
                    if (skippingComposer.x()) {
                        skippingComposer.L()
                        return unit
                    }
                }
                // The transition spec is built from callback and evaluated below with
                // transition.f(), so callback supplies the animation used for the alpha.
                val transitionSpec = E.E_2(8, callback as y.C_2)
                val converter = D0_2.a
                val transition = scope as w0_2
                val currentState = transition.a.I0()
                val composerImpl = composer as e0.q_2
                composerImpl.R(-438678252)
                // Fully visible only while this item is the transition's state.
                val initialAlpha = if (currentState == data) 1f else 0f
                composerImpl.p(false)
                val targetState = transition.d.value
                composerImpl.R(-438678252)
                // Together with the initial alpha, this makes a cross-fade. When the state moves
                // from A to B, the item whose data is B animates from 0 to 1, the item for A
                // animates from 1 to 0, and any other item stays at 0.
                val targetAlpha = if (targetState != data) 0f else 1f
                composerImpl.p(false)
                // A0_2.b receives the transition, both alpha values, the evaluated spec and
                // converter D0_2.a. The returned value is what the layer block below reads.
                val alphaAnimation = A0_2.b(
                    transition,
                    initialAlpha,
                    targetAlpha,
                    transitionSpec.invoke(transition.f(), composerImpl, 0) as y.C_2,
                    converter,
                    composerImpl,
                    0
                )
                val animationChanged = composerImpl.f(alphaAnimation)
                var layerBlock = composerImpl.G()
                // A new layer block is built only when f reports that alphaAnimation changed. The
                // modifier then applies it through androidx.compose.ui.graphics.a_2.a.
                if (animationChanged || layerBlock === empty) {
                    layerBlock = c0.A_2(alphaAnimation, 3)
                    composerImpl.b0(layerBlock)
                }
                val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as ld.k<*, *>)
                // The node is set up in the same order as in mode 0, but with a measure policy
                // from H.s_2.e and the layer modifier.
                val measurePolicy = H.s_2.e(r0.b_2.X, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = r0.a_2.d(composerImpl, layerModifier)
                val nodeFactory = Q0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                e0.d_2.W(composerImpl, measurePolicy, Q0.j_2.g)
                e0.d_2.W(composerImpl, localMap, Q0.j_2.f)
                val setKeyHash = Q0.j_2.i
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    R0.N_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                e0.d_2.W(composerImpl, materialized, Q0.j_2.d)
                (extra as m0.a_2).invoke(data, composerImpl, 0)
                // p(true) closes the node opened at 570 after the content has been emitted. This
                // branch has no helpers check because it does not use a layout scope.
                composerImpl.p(true)
                return unit
            }
        }
    }
}
