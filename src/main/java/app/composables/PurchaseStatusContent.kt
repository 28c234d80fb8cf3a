package app.composables

import U.h4_2
import U.j4_2
import U.k4_2
import U.r2_2
import U.t1_2
import android.text.format.DateFormat
import app.lambdas.E1_2
import app.lambdas.z1_2
import components.IconLabels
import `j$`.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Lambda
import theme.TextStyles
import util.DateFormats
import y0.d0_2

class PurchaseStatusContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val state: Any?,
    @JvmField val onAction: Any?,
    @JvmField val data: Any?,
    @JvmField val enabled: Boolean
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    constructor(state: s1.t_2, flags: Int, onAction: () -> Any?, data: PurchaseProgress, enabled: Boolean) :
        this(0, state, onAction, data, enabled)

    constructor(state: s1.t_2, onAction: () -> Any?, enabled: Boolean, label: String) :
        this(1, state, onAction, label, enabled)

    constructor(enabled: Boolean, source: G.k, colors: z1_2, shape: d0_2) :
        this(2, source, colors, shape, enabled)

    override operator fun invoke(v0: Any?, v1: Any?): Any? {
        val empty = e0.l_2.a
        val modifier = r0.n_2.X
        when (caseIndex) {
            0 -> {
                val composer = v0 as e0.m_2
                if ((((v1 as Number).toInt() and 0xb) xor 2) == 0) {
                    val composerImpl = composer as e0.q_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                val scope = state as s1.t_2
                val helpersHash = scope.X
                scope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(1832520415)
                val progress = data as PurchaseProgress
                val targetCount = progress.targetCount()
                val purchasedCount = progress.purchasedCount
                val s = g5.f_2.t0(
                    2132017427,
                    arrayOf<Any>(if (targetCount != 0) purchasedCount * 100 / targetCount else -1),
                    composerImpl
                )
                val helpers = scope.q().X as s1.t_2
                val textRef = helpers.p()
                val progressRef = helpers.p()
                val labelRef = helpers.p()
                val endBarrier = scope.e(arrayOf(textRef, progressRef), 0f)
                if (enabled) {
                    composerImpl.R(1832927351)
                    composerImpl.R(-1741986325)
                    var cachedLabel = composerImpl.G()
                    if (cachedLabel === empty) {
                        cachedLabel = ConstraintLambdas.dueDateLabel
                        composerImpl.b0(cachedLabel)
                    }
                    val labelConstrain = cachedLabel as (Any?) -> Any?
                    composerImpl.p(false)
                    val labelModifier = s1.t_2.o(modifier, labelRef, labelConstrain)
                    val proposalDueTime = progress.proposalDueTime
                    val emptyText = ""
                    val dueDateText: String?
                    if (proposalDueTime != null) {
                        val formatter = DateFormats.defaultFormatter
                        dueDateText = runCatching {
                            proposalDueTime.format(
                                DateTimeFormatter.ofPattern(
                                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "Md")
                                )
                            )
                        }.getOrElse {
                            jg.c_2.a.b(it)
                            ""
                        }
                    } else {
                        dueDateText = null
                    }
                    IconLabels.iconLabel(
                        labelModifier,
                        2131231237,
                        g5.f_2.t0(2132017503, arrayOf<Any>(dueDateText ?: emptyText), composerImpl),
                        d5.l_2.t(composerImpl, 2131100621),
                        composerImpl,
                        0,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.R(1833435286)
                    composerImpl.R(-1741970929)
                    var cachedText = composerImpl.G()
                    if (cachedText === empty) {
                        cachedText = ConstraintLambdas.progressLabel
                        composerImpl.b0(cachedText)
                    }
                    val textConstrain = cachedText as (Any?) -> Any?
                    composerImpl.p(false)
                    h4_2.b(
                        s,
                        s1.t_2.o(modifier, textRef, textConstrain),
                        d5.l_2.t(composerImpl, 2131100621),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.primaryStyle(composerImpl.k(k4_2.b) as j4_2, composerImpl),
                        composerImpl,
                        0,
                        0,
                        65528
                    )
                    val barWidth = androidx.compose.foundation.layout.c_2.n(modifier, 64f)
                    val size = 4f
                    val barModifier = a.a_2.v(androidx.compose.foundation.layout.c_2.d(barWidth, size), O.h_2.b(size))
                    composerImpl.R(-1741955452)
                    val akVar = composerImpl.f(textRef)
                    var cachedBar = composerImpl.G()
                    if (akVar || cachedBar === empty) {
                        cachedBar = RefConstraintLambda(textRef, 2)
                        composerImpl.b0(cachedBar)
                    }
                    val barConstrain = cachedBar as (Any?) -> Any?
                    composerImpl.p(false)
                    r2_2.d(
                        s1.t_2.o(barModifier, progressRef, barConstrain),
                        d5.l_2.t(composerImpl, 2131100579),
                        1.0f,
                        d5.l_2.t(composerImpl, 2131100629),
                        composerImpl,
                        0,
                        6
                    )
                    composerImpl.R(-1741941635)
                    val akVar2 = composerImpl.f(endBarrier)
                    var cachedLabel = composerImpl.G()
                    if (akVar2 || cachedLabel === empty) {
                        cachedLabel = BarrierConstraintLambda(endBarrier, 1)
                        composerImpl.b0(cachedLabel)
                    }
                    val labelConstrain = cachedLabel as (Any?) -> Any?
                    composerImpl.p(false)
                    IconLabels.iconLabel(
                        s1.t_2.o(modifier, labelRef, labelConstrain),
                        2131231237,
                        g5.f_2.u0(composerImpl, 2132017402),
                        d5.l_2.t(composerImpl, 2131100621),
                        composerImpl,
                        0,
                        0
                    )
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                // Notify when the layout's helpers changed while composing.
                if (scope.X != helpersHash) (onAction as () -> Any?).invoke()
                return Unit
            }

            1 -> {
                val composer = v0 as e0.m_2
                if ((2 xor ((v1 as Number).toInt() and 0xb)) == 0) {
                    val composerImpl = composer as e0.q_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                val scope = state as s1.t_2
                val helpersHash = scope.X
                scope.r()
                val composerImpl = composer as e0.q_2
                composerImpl.R(-96262236)
                val helpers = scope.q().X as s1.t_2
                val iconRef = helpers.p()
                val placeholderRef = helpers.p()
                val labelRef = helpers.p()
                val success: D0.b_2
                if (enabled) {
                    composerImpl.R(-96210808)
                    success = e4.r_2.Q(2131231053, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.R(-96137338)
                    success = e4.r_2.Q(2131231047, composerImpl, 0)
                    composerImpl.p(false)
                }
                composerImpl.R(551093475)
                val labelChanged = composerImpl.f(labelRef)
                var cachedPlaceholder = composerImpl.G()
                if (labelChanged || cachedPlaceholder === empty) {
                    cachedPlaceholder = RefConstraintLambda(labelRef, 25)
                    composerImpl.b0(cachedPlaceholder)
                }
                val placeholderConstrain = cachedPlaceholder as (Any?) -> Any?
                composerImpl.p(false)
                val placeholderModifier = s1.t_2.o(modifier, placeholderRef, placeholderConstrain)
                val baseStyle = TextStyles.secondaryStyle(e4.r_2.F(composerImpl), composerImpl)
                val fontWeight = e1.m_2.Z
                h4_2.b(
                    "",
                    placeholderModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    Z0.K_2.a(baseStyle, 0L, 0L, fontWeight, null, 0L, null, 0, 0L, null, null, 16777211),
                    composerImpl,
                    6,
                    0,
                    65532
                )
                composerImpl.R(551105519)
                val akVar = composerImpl.f(placeholderRef)
                var cachedIcon = composerImpl.G()
                if (akVar || cachedIcon === empty) {
                    cachedIcon = RefConstraintLambda(placeholderRef, 26)
                    composerImpl.b0(cachedIcon)
                }
                val iconConstrain = cachedIcon as (Any?) -> Any?
                composerImpl.p(false)
                t1_2.a(
                    success,
                    null,
                    s1.t_2.o(modifier, iconRef, iconConstrain),
                    d5.l_2.t(composerImpl, 2131100633),
                    composerImpl,
                    48,
                    0
                )
                composerImpl.R(551119256)
                val akVar2 = composerImpl.f(iconRef)
                var cachedLabel = composerImpl.G()
                if (akVar2 || cachedLabel === empty) {
                    cachedLabel = RefConstraintLambda(iconRef, 27)
                    composerImpl.b0(cachedLabel)
                }
                val labelConstrain = cachedLabel as (Any?) -> Any?
                composerImpl.p(false)
                val labelModifier = s1.t_2.o(modifier, labelRef, labelConstrain)
                val labelStyle = Z0.K_2.a(
                    TextStyles.secondaryStyle(e4.r_2.F(composerImpl), composerImpl),
                    0L,
                    0L,
                    fontWeight,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    16777211
                )
                h4_2.b(
                    data as String,
                    labelModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composerImpl,
                    0,
                    0,
                    65532
                )
                composerImpl.p(false)
                if (scope.X != helpersHash) (onAction as () -> Any?).invoke()
                return Unit
            }

            else -> {
                val composer = v0 as e0.m_2
                if (((v1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as e0.q_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                E1_2.a.a(
                    enabled,
                    state as G.k,
                    modifier,
                    onAction as z1_2,
                    data as d0_2,
                    E1_2.c,
                    E1_2.b,
                    composer,
                    114822144
                )
                return Unit
            }
        }
    }
}
