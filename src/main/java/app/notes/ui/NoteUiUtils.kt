/*
 * Lecture-note screens and small helpers in one file. Note lists, chapter and section groups, note
 * rows with dropdown menus, sort controls, a password form and an empty state are built by
 * nesting: FragmentTitledScreen calls NoteList; ChapterSections calls NoteHeaderRow, NumberedTitle
 * and NoteRow; NoteRow and SortOptions call MenuButton; ModifyPasswordContent calls PasswordField.
 * Every UI function shares one convention: each argument has a 3-bit change field in changed,
 * filled here with 4 or 2 when the caller left it 0, and the body is passed over only when every
 * field reads 2. breakStrategy scores six encoding modes per character through computeMinCost and
 * the character tests. getSelectionOffsets builds on getPathOffset, and the remaining functions
 * read font metadata, Sentry event fields or JSON codecs.
 */
package app.notes.ui

import A3.D_2
import Aa.I_2
import Bd.o_2
import C.M0_2
import Ca.J0_2
import Ea.A0_2
import Ea.B0_2
import Ea.D0_2
import Ea.G0_2
import Ea.H0_2
import Ea.L0_2
import Ea.O0_2
import Ea.X3
import Ea.p0_2
import Ea.s0_2
import Ea.t0_2
import Ea.u0_2
import Ea.w0_2
import Ea.y0_2
import H.A_2
import H.q0_2
import H.r0_2
import H.s_2
import H.v0_2
import H.z0_2
import O0.K_2
import P.e0_2
import Q0.j_2
import R0.N_2
import R0.Q0_2
import R0.W0_2
import R0.o0_2
import Ta.T_2
import Ta.V_2
import U.A1_2
import U.B1_2
import U.D2_2
import U.S2_2
import U.Y0_2
import U.h4_2
import U.t1_2
import Ua.U_2
import Ua.k0_2
import Yc.C_2
import Z0.G_2
import Z0.J_2
import Zc.w_2
import app.ui3.i_2
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.ViewConfiguration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.S_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.g0_2
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import com.belvalia.belvalia.data.classroom.LectureNote
import e0.Q_2
import e0.R0_2
import e0.l_2
import e0.m_2
import e0.q_2
import io.sentry.I0_2
import io.sentry.ILogger
import io.sentry.protocol.E_2
import io.sentry.protocol.F_2
import io.sentry.protocol.e_2
import io.sentry.protocol.u_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import q1.v_2
import sd.H_2
import x.X
import y.B_2
import y.O_2
import y0.W
import y0.j0_2

@JvmField
var cachedValue: E0.f_2? = null

/**
 * Screen body that stacks NoteList and a second layer from g5.f_2.j in one box. List items come
 * from viewModel.f. A lifecycle object comes from viewModel.g. A locally held state, seeded with
 * T_2.b, is handed only to the observer lambda and feeds the stateEffect, which also receives
 * hostState and the fragment.
 */
fun FragmentTitledScreen(
    fragment: Fragment,
    viewModel: Ta.Z_2,
    title: String,
    onItemClick: ld.k,
    topBarActions: ld.n_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-837947717)
    // Each argument owns a 3-bit field of changed, starting at bit 1, seen through the masks 6,
    // 0x30, 0x180, 0xc00 and 0x6000. When the caller leaves a field at 0, it is filled here with 4
    // if the check on that argument is true and 2 otherwise. A field the caller already set is
    // kept as passed.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(fragment)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(viewModel)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onItemClick)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(topBarActions)) 16384 else 8192)
    // The mask 0x2493 keeps bit 0 and the low bit of each of the five fields. A result of 9362
    // (0x2492) means every field reads 2 and bit 0 is clear. Only then, and only if x() is also
    // true, does L() replace the whole body below.
    if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = l_2.a
        // itemsState wraps viewModel.f together with w_2.X. Its value is read only just before
        // NoteList and is cast there to a nullable List. viewModel.g, by contrast, is read
        // directly on every pass.
        val itemsState = i_2.M(viewModel.f.value as a0_2?, w_2.X, composerImpl, 48)
        val lifecycle = viewModel.g.value as g0_2?
        val initialState = T_2.b
        composerImpl.R(-1019714186)
        val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as S_2
        composerImpl.R(-847228441)
        // This slot pattern recurs throughout the file. The value from G() is reused unless it is
        // the empty marker l_2.a, in which case a new holder is made and written back with b0.
        // Nothing else replaces this holder, so screenState keeps the T_2.b seed until code
        // holding the state changes it.
        var stateHolder = composerImpl.G()
        if (stateHolder === empty) {
            stateHolder = e0.d_2.P(initialState, Q_2.m0)
            composerImpl.b0(stateHolder)
        }
        val screenState: R0_2 = stateHolder as e0.Z_2
        composerImpl.p(false)
        composerImpl.R(-847225646)
        // The observer lambda is rebuilt whenever lifecycle or lifecycleOwner differs from the
        // recorded value, so it never keeps an old owner. The same two values are passed as keys
        // to e0.d_2.c alongside it.
        val observerChanged = composerImpl.h(lifecycle) or composerImpl.h(lifecycleOwner)
        var observerHolder = composerImpl.G()
        if (observerChanged || observerHolder === empty) {
            observerHolder = Ca.g0_2(lifecycle, lifecycleOwner, screenState, 14)
            composerImpl.b0(observerHolder)
        }
        val observerEffect = observerHolder as ld.k
        composerImpl.p(false)
        e0.d_2.c(lifecycle, lifecycleOwner, observerEffect, composerImpl)
        // hostState is created once and then shared by the state effect and the g5.f_2.j layer, so
        // both refer to the same object on every pass.
        var hostStateHolder = re.a_2.j(composerImpl, false, -2032623711)
        if (hostStateHolder === empty) {
            hostStateHolder = S2_2()
            composerImpl.b0(hostStateHolder)
        }
        val hostState = hostStateHolder as S2_2
        composerImpl.p(false)
        // uiState is read on every pass. It serves both as the key of the effect below and as the
        // input of the overlay content D0_2(7, uiState).
        val uiState = screenState.value as V_2?
        composerImpl.R(-2032619427)
        // The effect lambda is rebuilt when uiState or the fragment changes. e0.d_2.f also
        // receives uiState as its key, so a new uiState both replaces the lambda and is passed
        // next to it.
        val effectChanged = composerImpl.f(uiState) or composerImpl.h(fragment)
        var effectHolder = composerImpl.G()
        if (effectChanged || effectHolder === empty) {
            effectHolder = k0_2(uiState, hostState, fragment, null)
            composerImpl.b0(effectHolder)
        }
        val stateEffect = effectHolder as ld.n_2
        composerImpl.p(false)
        e0.d_2.f(composerImpl, uiState, stateEffect)
        val modifierCompanion = r0.n_2.X
        // Box node setup. After the node is created with l or reused with e0 (chosen by O), four
        // things are written in a fixed order: the measure policy, the local map, the composite
        // key and the materialized modifier.
        val measurePolicy = s_2.e(r0.b_2.X, false)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = r0.a_2.d(composerImpl, modifierCompanion)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, measurePolicy, j_2.g)
        e0.d_2.W(composerImpl, localMap, j_2.f)
        val setCompositeKey = j_2.i
        // The composite key is written only while inserting or when the stored value differs from
        // compositeKey. Unchanged passes therefore skip this write.
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, materialized, j_2.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val items = itemsState.value as List<*>?
        composerImpl.R(1862087078)
        val backChanged = composerImpl.h(fragment)
        var backHolder = composerImpl.G()
        if (backChanged || backHolder === empty) {
            // The back lambda depends only on the fragment, so it is rebuilt when the fragment
            // changes and otherwise reused.
            backHolder = Aa.a_2(20, fragment)
            composerImpl.b0(backHolder)
        }
        val onBack = backHolder as ld.a_2
        composerImpl.p(false)
        // The change fields are forwarded in NoteList's order. title moves from field 2 to field 0
        // ((dirty shr 6) and 0xe). onItemClick moves from field 3 to field 2 ((dirty shr 3) and
        // 0x380). topBarActions stays in field 4 (0xe000). items and onBack are produced here, so
        // their fields stay 0 and NoteList checks them itself.
        NoteList(
            title, items, onItemClick, onBack, topBarActions, composerImpl,
            ((dirty shr 6) and 0xe) or ((dirty shr 3) and 0x380) or (dirty and 0xe000),
        )
        // This layer is emitted after NoteList inside the same box, so it sits above the list. It
        // is placed by boxScope.a with r0.b_2.o0 and takes hostState and uiState.
        g5.f_2.j(
            hostState,
            boxScope.a(modifierCompanion, r0.b_2.o0),
            m0.b_2.c(-877503992, D0_2(7, uiState), composerImpl),
            composerImpl,
            390,
            0,
        )
        composerImpl.p(true)
    }
    // This runs whether or not the body was passed over. The object returned by r(), when
    // non-null, receives in d a lambda that holds every argument and the caller's original changed
    // value, tagged 6. Every UI function below ends the same way with its own lambda type.
    composerImpl.r()?.d = Ab.w_2(fragment, viewModel, title, onItemClick, topBarActions, changed, 6)
}

/**
 * The ordinal is looked up in the switch table me.t_2, and null becomes -1. Position 2, null and
 * any position outside 1..6 all give o_2.a.
 */
fun mapVisibility(visibility: Ud.f0_2?): Bd.n_2 {
    return when (if (visibility == null) -1 else me.t_2.`$SwitchMap$Ud$f0_2`[visibility.ordinal]) {
        1 -> o_2.d
        2 -> o_2.a
        3 -> o_2.b
        4 -> o_2.c
        5 -> o_2.e
        6 -> o_2.f
        else -> o_2.a
    }
}

/**
 * Reads one JSON member into the matching event field by key name. It returns true after consuming
 * the value. For any other key it returns false without calling reader at all. Each branch fills
 * exactly one field.
 */
fun readEventField(
    event: I0_2,
    field: String,
    reader: io.sentry.f0_2,
    logger: ILogger,
): Boolean {
    when (field) {
        "debug_meta" -> {
            // Object-valued members go through reader.F with a small reader object built from
            // io.sentry.clientreport.a_2 with a per-member tag (8, 20, 22 and 18) or from E_2(0)
            // for the user. String members use reader.I.
            event.u0 = reader.F(logger, io.sentry.clientreport.a_2(8)) as e_2?
            return true
        }

        "server_name" -> {
            event.r0 = reader.I()
            return true
        }

        "contexts" -> {
            // contexts is the only member merged into an existing map with putAll rather than
            // assigned, so several contexts entries add up instead of the last one winning.
            val contexts = io.sentry.clientreport.a_2.c(reader, logger)
            event.Y.putAll(contexts)
            return true
        }

        "environment" -> {
            event.n0 = reader.I()
            return true
        }

        "breadcrumbs" -> {
            // breadcrumbs is the only member read with reader.r. It takes io.sentry.d_2(0) as its
            // per-item reader.
            event.t0 = reader.r(logger, io.sentry.d_2(0))
            return true
        }

        "sdk" -> {
            event.Z = reader.F(logger, io.sentry.clientreport.a_2(20)) as io.sentry.protocol.s_2?
            return true
        }

        "dist" -> {
            event.s0 = reader.I()
            return true
        }

        "tags" -> {
            // tags and extra take the same path: an unchecked map from reader.E() passed through
            // d5.l_2.M. They differ only in the field they fill, l0 or v0.
            event.l0 = d5.l_2.M(reader.E() as Map<*, *>?)
            return true
        }

        "user" -> {
            event.p0 = reader.F(logger, E_2(0)) as F_2?
            return true
        }

        "extra" -> {
            event.v0 = d5.l_2.M(reader.E() as Map<*, *>?)
            return true
        }

        "event_id" -> {
            event.X = reader.F(logger, io.sentry.clientreport.a_2(22)) as u_2?
            return true
        }

        "release" -> {
            event.m0 = reader.I()
            return true
        }

        "request" -> {
            event.k0 = reader.F(logger, io.sentry.clientreport.a_2(18)) as io.sentry.protocol.o_2?
            return true
        }

        "platform" -> {
            event.o0 = reader.I()
            return true
        }

        else -> {
            return false
        }
    }
}

fun intEquals(first: Int, second: Int): Boolean = first == second

/**
 * Rounds each of the first six costs up to an Int, stores them in breaksForCandidates and returns
 * the smallest. penaltyCounts ends with 1 exactly at the indices holding that minimum and 0
 * elsewhere, because it is cleared whenever a strictly smaller cost appears. Example: [2.3, 3.0,
 * 2.9, 5.0, 3.2, 3.0] rounds to [3, 3, 3, 5, 4, 3], so the result is 3 with counts [1, 1, 1, 0, 0,
 * 1]. All three arrays need at least six entries.
 */
fun computeMinCost(
    costsForLine: FloatArray,
    breaksForCandidates: IntArray,
    penaltyCounts: ByteArray,
): Int {
    penaltyCounts.fill(0)
    var minimumCost = Int.MAX_VALUE

    for (j in 0 until 6) {
        val cost = Math.ceil(costsForLine[j].toDouble()).toInt()
        breaksForCandidates[j] = cost

        if (minimumCost > cost) {
            // Entries counted before a new, lower minimum no longer tie, so their marks are
            // dropped here. An entry equal to the final minimum can never be cleared, because the
            // minimum stops falling once it reaches that value.
            penaltyCounts.fill(0)
            minimumCost = cost
        }
        if (minimumCost == cost) {
            penaltyCounts[j]++
        }
    }

    return minimumCost
}

/**
 * Returns the line nearest to the point only when the point lies inside that line's bounds widened
 * by slop on all four sides, and -1 otherwise. The coordinate x0.c_2.e(positionInRoot) picks the
 * line and is checked against layout.d(line) and layout.b(line). x0.c_2.d(positionInRoot) is
 * checked against -slop and layout.d + slop. Without a view configuration the slop is 0 and the
 * bounds are exact.
 */
fun findTextLine(
    layout: Z0.n_2,
    positionInRoot: Long,
    viewConfiguration: W0_2?,
): Int {
    val slop = if (viewConfiguration != null) viewConfiguration.g() else 0f
    val nearestLine = layout.c(x0.c_2.e(positionInRoot))
    if (!(x0.c_2.e(positionInRoot) < layout.d(nearestLine) - slop) &&
        !(x0.c_2.e(positionInRoot) > layout.b(nearestLine) + slop) &&
        !(x0.c_2.d(positionInRoot) < -slop) &&
        !(x0.c_2.d(positionInRoot) > layout.d + slop)
    ) {
        return nearestLine
    }
    return -1
}

/**
 * Asks the multi-paragraph layout for a packed offset at the position, using the given granularity
 * and the strategy Z0.E_2.b. The position is first adjusted with h using coordinates.B(0L). If
 * either the layout result or the coordinates are missing it returns J_2.b, which
 * getSelectionOffsets checks for.
 */
fun getPathOffset(state: P.g0_2, position: x0.d_2, granularity: Int): Long {
    val layoutResult = state.d()
    val multiParagraph = if (layoutResult != null) layoutResult.a.b else null
    val coordinates = state.c()
    val inclusionStrategy = Z0.E_2.b
    return if (multiParagraph != null && coordinates != null) {
        multiParagraph.f(position.h(coordinates.B(0L)), granularity, inclusionStrategy)
    } else {
        J_2.b
    }
}

/**
 * Always throws. The code is shown as lowercase hex padded with zeros to four digits. For example,
 * 'é' (233, hex "e9") gives the message "Illegal character: é (0x00e9)". A Char holds at most 16
 * bits, so hex has one to four digits and the substring length stays between 3 and 0.
 */
fun throwIllegalCharacter(ch: Char) {
    val hex = Integer.toHexString(ch.code)
    val hexCode = "0000".substring(0, 4 - hex.length) + hex
    throw IllegalArgumentException("Illegal character: $ch (0x$hexCode)")
}

/**
 * 判断是否为 ASCII 数字 [0-9]。
 */
fun isAsciiDigit(c: Char): Boolean {
    return c in '0'..'9'
}

/**
 * 判断是否为 ISO-8859-1 扩展范围 [0x80 - 0xFF]。
 */
fun isLatin1Extended(c: Char): Boolean {
    // breakStrategy charges higher costs for characters in this range than for other non-ASCII
    // characters.
    return c in '\u0080'..'\u00ff'
}

/**
 *  Checks if the given Bitmap.Config is HARDWARE in a safe way across Android versions.
 *  - Always returns false if SDK < Android O
 */
fun isHardwareConfig(config: Bitmap.Config?): Boolean {
    // Because && short-circuits, Bitmap.Config.HARDWARE, which exists from API 26, is never
    // touched on older devices. A null config gives false.
    return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}

/**
 * 判断字符是否属于简单字符集。
 */
fun isSimpleChar(c: Char): Boolean {
    // This is the set that breakStrategy charges least for weight 3, and the set its look-ahead
    // scan walks through. Lowercase letters are not included.
    return c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
}

/**
 * 判断字符是否为标点类断点字符。
 */
fun isBreakPunctuation(codePoint: Int): Boolean {
    // Character.getType returns an Int while the category constants are Bytes, hence toInt on each
    // one. Math and currency symbols such as '+' and '$' fall outside these categories and return
    // false.
    return when (Character.getType(codePoint)) {
        Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.DASH_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(),
        -> true
        else -> false
    }
}

/**
 * 判断字符是否为空白字符或不换行空格 (NBSP)。
 */
fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
    // Character.isWhitespace leaves out non-breaking spaces, and only U+00A0 is added back here.
    // U+2007 and U+202F still return false.
    return Character.isWhitespace(codePoint) || codePoint == 160 // NBSP
}

/**
 * 判断字符是否为可断行空白字符。
 * 排除行分隔符、段落分隔符及换行符。
 */
fun isBreakableWhitespace(codePoint: Int): Boolean {
    // Tabs, carriage returns and U+00A0 count as breakable. '\n', U+2028 and U+2029 (the line and
    // paragraph separator categories) do not.
    if (!isWhitespaceOrNbsp(codePoint)) return false
    return when (Character.getType(codePoint)) {
        Character.LINE_SEPARATOR.toInt(),
        Character.PARAGRAPH_SEPARATOR.toInt(),
        -> false
        else -> codePoint != '\n'.code
    }
}

/**
 * Creates the holder, then stores in its k0 whatever com.facebook.login.r_2.w returns when given
 * the holder twice and block.
 */
fun newRequestHolder(block: ld.n_2): Ae.l_2 {
    val holder = Ae.l_2()
    holder.k0 = com.facebook.login.r_2.w(holder, holder, block)
    return holder
}

/**
 * Appends one reference built from scope, anchor and the margin to the end of the list in scope.Z.
 * Bit 2 of defaults replaces the margin with 0, and the second margin is always 0. scope.Z must be
 * an ArrayList or the cast throws.
 */
fun addAnchorConstraint(
    scope: D_2,
    anchor: s1.m_2,
    margin: Float,
    defaults: Int,
) {
    val resolvedMargin = if ((defaults and 2) != 0) 0f else margin
    val goneMargin = 0f
    val reference = s1.d_2(scope, anchor, resolvedMargin, goneMargin, 1)
    @Suppress("UNCHECKED_CAST")
    (scope.Z as ArrayList<Any?>).add(reference)
}

/**
 * 按后续字符估算各模式的代价，返回代价最低的模式索引。
 */
fun breakStrategy(dataTxt: CharSequence, length: Int, colsIn: Int): Int {
    // Returns colsIn unchanged when length is at or past the end of dataTxt. Otherwise every
    // weight starts from a base in which the current mode colsIn costs nothing. For colsIn 0 the
    // base is [0, 1, 1, 1, 1, 1.25]. For any other colsIn it is [1, 2, 2, 2, 2, 2.25] with entry
    // colsIn set to 0. A colsIn outside 0..5 throws at that assignment.
    if (length >= dataTxt.length) return colsIn

    val breakWeight = if (colsIn == 0) {
        floatArrayOf(0F, 1F, 1F, 1F, 1F, 1.25F)
    } else {
        floatArrayOf(1F, 2F, 2F, 2F, 2F, 2.25F).also { it[colsIn] = 0F }
    }

    var charsProcessed = 0
    // Each pass adds the next character's cost to all six weights and, from the fourth character
    // on, tries an early decision. Example with colsIn 0 and text "ab": after 'a' the weights are
    // about [1, 2.33, 1.67, 4.33, 4.25, 2.25]. After 'b' they are about [2, 3.67, 2.33, 7.67, 7.5,
    // 3.25]. The text then ends, the rounded costs are [2, 4, 3, 8, 8, 4], and 0 is returned.
    while (true) {
        val pos = length + charsProcessed
        // At the end of the text, weight 0 wins any tie for the minimum. Otherwise a single winner
        // is checked in the order 5, 4, 2, 3. Every other outcome returns 1, including a tie among
        // modes 1 to 4 or a sole win for 1.
        if (pos == dataTxt.length) {
            val count = ByteArray(6)
            val cost = IntArray(6)
            val min = computeMinCost(breakWeight, cost, count)
            var rep = 0
            for (k in 0 until 6) {
                rep += count[k]
            }
            if (cost[0] == min) return 0
            if (rep == 1 && count[5] > 0) return 5
            if (rep == 1 && count[4] > 0) return 4
            if (rep == 1 && count[2] > 0) return 2
            if (rep == 1 && count[3] > 0) return 3
            return 1
        }
        val c = dataTxt[pos]
        charsProcessed++

        if (isAsciiDigit(c)) {
            // A digit adds half a unit to weight 0. Any other character first rounds weight 0 up,
            // paying a pending half unit, and then adds 2 for the 0x80-0xFF range or 1 otherwise.
            // Example: 0 becomes 0.5 after '1', then 'x' gives ceil(0.5) + 1 = 2.
            breakWeight[0] += 0.5F
        } else if (isLatin1Extended(c)) {
            breakWeight[0] = Math.ceil(breakWeight[0].toDouble()).toFloat() + 2F
        } else {
            breakWeight[0] = Math.ceil(breakWeight[0].toDouble()).toFloat() + 1F
        }

        // Weights 1 and 2 follow the same scale with one letter case each, uppercase for 1 and
        // lowercase for 2. Space, digits and that case cost 2/3, the 0x80-0xFF range costs 8/3,
        // and anything else costs 4/3.
        breakWeight[1] += if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') {
            0.6666667F
        } else if (isLatin1Extended(c)) {
            2.6666667F
        } else {
            1.3333334F
        }

        breakWeight[2] += if (c == ' ' || c in '0'..'9' || c in 'a'..'z') {
            0.6666667F
        } else if (isLatin1Extended(c)) {
            2.6666667F
        } else {
            1.3333334F
        }

        // Weight 3 is cheap (2/3) only for isSimpleChar and costs about 3.33 or 4.33 otherwise.
        // Weight 4 costs 3/4 for ' ' through '^' (0x20-0x5E), a range that excludes lowercase
        // letters. Weight 5 grows by exactly 1 per character.
        breakWeight[3] += if (isSimpleChar(c)) {
            0.6666667F
        } else if (isLatin1Extended(c)) {
            4.3333335F
        } else {
            3.3333333F
        }

        breakWeight[4] += if (c in ' '..'^') {
            0.75F
        } else if (isLatin1Extended(c)) {
            4.25F
        } else {
            3.25F
        }

        breakWeight[5] += 1F

        // From the fourth character on, the rounded costs are compared after every character. The
        // name min here holds weight 0's cost, not the true minimum. 0 is returned only when
        // weight 0 beats all five others strictly, and any weight 5 below it returns 5 at the
        // bottom.
        if (charsProcessed >= 4) {
            val cost = IntArray(6)
            val count = ByteArray(6)
            computeMinCost(breakWeight, cost, count)
            var rep = 0
            for (k in 0 until 6) {
                rep += count[k]
            }
            val min = cost[0]
            val last = cost[5]
            if (min < last && min < cost[1] && min < cost[2] && min < cost[3] && min < cost[4]) {
                return 0
            }
            // With weight 5 not below weight 0, a sole minimum at 4, 2 or 3 wins. Mode 1 is picked
            // when its cost plus 1 is below 0, 5, 4 and 2 and its cost is below 3; a tie with 3
            // goes to the scan. If none of these applies, the loop reads another character. If
            // only 0 and 5 hold the minimum, they are equal and 5 is returned.
            if (last >= min) {
                val count1 = count[1]
                val count2 = count[2]
                val count3 = count[3]
                val count4 = count[4]
                if (count1 + count2 + count3 + count4 != 0) {
                    if (rep == 1 && count4 > 0) return 4
                    if (rep == 1 && count2 > 0) return 2
                    if (rep == 1 && count3 > 0) return 3
                    val latin1Break = cost[1]
                    val latin1BreakPlusOne = latin1Break + 1
                    if (latin1BreakPlusOne < min && latin1BreakPlusOne < last &&
                        latin1BreakPlusOne < cost[4] && latin1BreakPlusOne < cost[2]
                    ) {
                        val simpleCost = cost[3]
                        if (latin1Break < simpleCost) return 1
                        if (latin1Break == simpleCost) {
                            // The scan starts one character past the next unread one and stops at
                            // the first character outside isSimpleChar. Finding '\r', '*' or '>'
                            // before that point gives 3. Otherwise the result is 1.
                            var k = length + charsProcessed + 1
                            while (k < dataTxt.length) {
                                val ch = dataTxt[k]
                                if (ch == '\r' || ch == '*' || ch == '>') return 3
                                if (!isSimpleChar(ch)) break
                                k++
                            }
                            return 1
                        }
                    }
                    // Without this continue, an undecided step would fall through to return 5.
                    // With it, the loop reads more input before choosing.
                    continue
                }
            }
            return 5
        }
    }
}

/**
 * Positions 1 to 4 of the switch table map to themselves. null (-1) and any other position give 1,
 * the same as position 1.
 */
fun toStrategyValue(value: Ud.z_2?): Int {
    val mapped = if (value == null) -1 else me.t_2.`$SwitchMap$Ud$z_2`[value.ordinal]
    return when (mapped) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> 1
    }
}

/**
 * Alpha as a multiplier, expected to be in the range of 0.0 to 1.0
 */
fun scaleAlpha(color: Long, alpha: Float): Long {
    // NaN and values of 1 or more return color unchanged. Otherwise y0.w_2.d(color) is multiplied
    // by alpha and the color is rebuilt with y0.w_2.b. Example: alpha 0.5 on a color whose d value
    // is 0.8 passes 0.4.
    return if (!alpha.isNaN() && !(alpha >= 1.0f)) y0.w_2.b(color, y0.w_2.d(color) * alpha) else color
}

/**
 * 判断该 HTTP 方法是否为不安全操作（如写入类请求）
 *
 * GET/HEAD 为安全方法，其余视为不安全。
 */
fun isNonSafeMethod(method: String): Boolean = method != "GET" && method != "HEAD"

/**
 * Reads an OpenType font's table directory to find the 'meta' table, then scans its data maps for
 * an 'Emji' or 'emji' entry, and returns a g2.b_2 positioned on that entry's little-endian data.
 * It works on a duplicate, so the mapped buffer's own position and byte order stay as they were.
 * IOException is thrown for more than 100 tables, a missing 'meta' table or no matching data map.
 */
@Throws(IOException::class)
fun readFontMetadata(mappedBuffer: MappedByteBuffer): g2.b_2 {
    val buffer = mappedBuffer.duplicate()
    // The font header is big-endian. Four version bytes are skipped, then numTables is read as an
    // unsigned 16-bit value.
    buffer.order(ByteOrder.BIG_ENDIAN)
    (buffer as Buffer).position(buffer.position() + 4)
    val numTables = buffer.short.toInt() and 0xffff

    if (numTables > 100) {
        throw IOException("Cannot read metadata.")
    }

    (buffer as Buffer).position(buffer.position() + 6)

    // -1 means the table was not found. Offsets are read into a Long and masked, so values above
    // Int.MAX_VALUE stay positive.
    var metaOffset = -1L

    // Each directory record is 16 bytes: tag, 4 skipped bytes, offset, 4 skipped bytes. Records
    // begin at byte 12, so with three tables they sit at 12, 28 and 44. The loop stops at the
    // first 'meta' match.
    for (i in 0 until numTables) {
        val tag = buffer.int
        (buffer as Buffer).position(buffer.position() + 4)
        val offset = buffer.int.toLong() and 0xffffffffL
        (buffer as Buffer).position(buffer.position() + 4)

        // 'meta'
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }

    if (metaOffset != -1L) {
        // Moves relative to the current position to the start of the 'meta' table, then skips 12
        // header bytes to reach the 4-byte count of data maps.
        val skip = (metaOffset - buffer.position()).toInt()
        (buffer as Buffer).position(buffer.position() + skip)
        (buffer as Buffer).position(buffer.position() + 12)
        val metaValues = buffer.int.toLong() and 0xffffffffL

        var i = 0
        // Each data map is 12 bytes: a tag, an offset from the start of the 'meta' table, and a
        // size that is read only to move past it.
        while (i < metaValues) {
            val tag = buffer.int
            val dataOffset = buffer.int.toLong() and 0xffffffffL
            buffer.int // size, unused

            // 'Emji' / 'emji'
            if (1164798569 != tag && 1701669481 != tag) {
                i++
                continue
            }
            (buffer as Buffer).position((dataOffset + metaOffset).toInt())
            // The data offset is relative to the 'meta' table, which is why metaOffset is added to
            // it. From here on the block is little-endian. The int at its start locates a table.
            // The int stored at that table is subtracted to locate a second structure, whose first
            // short goes into Z.
            val metadataList = g2.b_2(2)
            // The order must switch before the getInt and getShort calls below, since those values
            // are little-endian unlike everything read before.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = buffer.getInt(buffer.position())
            val tablePosition = buffer.position() + rootOffset
            metadataList.k0 = buffer
            metadataList.X = tablePosition
            val vtableStart = tablePosition - buffer.getInt(tablePosition)
            metadataList.Y = vtableStart
            metadataList.Z = (metadataList.k0 as ByteBuffer).getShort(vtableStart).toInt()
            return metadataList
        }
    }

    // Reached when there is no 'meta' table or when none of its data maps carries either tag.
    throw IOException("Cannot read metadata.")
}

/**
 * 组合一个或多个 Filter 成为一个新的组合 Filter。
 *
 * - 如果 `filter` 为 null 且 `modifiers` 有值，则返回对应的 Filter 或包含所有 modifiers 的新 Filter；
 * - 如果 `filter` 非空且 `modifiers` 有值，则将 modifiers 依次追加到已有的 Filter 中；
 * - 如果 `filter` 和 `modifiers` 都为空，则返回 null。
 *
 * @param filter 可选的初始 Filter 实例。
 * @param modifiers 要组合的 Filter 名称列表，可为空。
 * @param filterMap 用于查找实际 Filter 的映射表，键为 Filter 名称，值为 Filter 实例。
 */
fun combineFilters(
    filter: x3.f_2?,
    modifiers: Array<String>?,
    filterMap: Map<String, *>,
): x3.f_2? {
    if (filter == null) {
        if (modifiers == null) {
            return null
        }
        // With no filter and a single name, the entry from filterMap is returned itself, not a new
        // wrapper, and a missing name returns null.
        if (modifiers.size == 1) {
            return filterMap[modifiers[0]] as x3.f_2?
        }
        // An empty modifiers array passes both checks, so the function falls through and returns
        // filter, which is null here.
        if (modifiers.size > 1) {
            val newFilter = x3.f_2()
            for (mod in modifiers) {
                newFilter.a(filterMap[mod] as x3.f_2?)
            }
            return newFilter
        }
    } else {
        // With a filter given, one name or many both add entries to that same object in array
        // order. A null or empty array leaves it untouched. Missing names pass null to a.
        if (modifiers != null && modifiers.size == 1) {
            filter.a(filterMap[modifiers[0]] as x3.f_2?)
            return filter
        }
        if (modifiers != null && modifiers.size > 1) {
            for (mod in modifiers) {
                filter.a(filterMap[mod] as x3.f_2?)
            }
        }
    }
    return filter
}

/**
 * 按比例缩放 Modifier；比例为 1 时原样返回。
 */
fun applyScale(modifier: r0.q_2, scale: Float): r0.q_2 =
    if (scale != 1.0f || scale != 1.0f) {
        // The same factor goes to both axes.
        androidx.compose.ui.graphics.a_2.b(modifier, scale, scale, 0.0f, 0.0f, 0.0f, null, false, 131068)
    } else {
        modifier
    }

/**
 * Returns COROUTINE_SUSPENDED only when the responder's l0 suspends. Every other case returns
 * C_2.a, including a node whose X_2.t0 is false, no responder found, or l0 finishing at once. The
 * responder is the one Q0.f_2.j finds under M.j_2.w0, with M.k(node) as the fallback. The
 * rectangle is passed through A.m_2 with the node's coordinates before l0 receives it.
 */
fun requestBringIntoView(node: Q0.m_2, rect: x0.d_2, continuation: ed.c_2): Any? {
    val attached = (node as r0.p_2).X_2.t0
    var result: Any? = C_2.a
    if (attached) {
        val coordinates = Q0.f_2.u(node)
        val responder: M.a_2?
        if (!node.X_2.t0) {
            responder = null
        } else {
            val found = Q0.f_2.j(node, M.j_2.w0) as M.a_2?
            responder = found ?: M.k(node)
        }
        if (responder != null) {
            val outcome = responder.l0(coordinates, A.m_2(rect, 24, coordinates), continuation)
            if (outcome === dd.a_2.COROUTINE_SUSPENDED) {
                result = outcome
            }
        }
    }
    return result
}

/**
 * A D4.a_2 dimension returns its own a. For any other dimension the scale's ordinal decides: 0
 * gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any other ordinal throws B4.e_2(0).
 */
fun resolveDefaultValue(dimension: D4.c_2, scale: D4.h_2): Int {
    return if (dimension is D4.a_2) {
        dimension.a
    } else {
        when (scale.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw B4.e_2(0)
        }
    }
}

/**
 * One note card: a column holding a row (time text, a weighted spacer, and a box with the menu
 * icon and dropdown), an 8 spacer, and the note text item.e. A click on the container runs the
 * lambda built from onDeleteNote, and a click on the time text runs onEditNote. The dropdown
 * content receives onCopyText, onPlayFromHere and onShareText.
 */
fun NoteRow(
    modifier: r0.q_2,
    item: ra.p_2,
    onEditNote: ld.a_2,
    onDeleteNote: ld.a_2,
    onCopyText: ld.a_2,
    onShareText: ld.a_2,
    onPlayFromHere: ld.a_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-317354082)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(item)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onEditNote)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onDeleteNote)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onCopyText)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onShareText)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onPlayFromHere)) 1048576 else 524288)
    // The mask 0x92493 keeps bit 0 and the low bit of all seven fields. 599186 (0x92492) means
    // every field reads 2.
    if ((dirty and 0x92493) == 599186 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val modifierCompanion = r0.n_2.X
        val empty = l_2.a
        // item.f is a number of seconds, shown as minutes and two-digit seconds. 125 gives "2:05"
        // and 3600 gives "60:00".
        val totalSeconds = item.f
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val timeText = "%d:%02d".format(minutes, seconds)
        composerImpl.R(672126703)
        var menuHolder = composerImpl.G()
        if (menuHolder === empty) {
            // The menu flag starts as false and belongs to this row alone. The open lambda, the
            // close lambda and the menu content all share this one state, built from it with J0_2
            // tags 11 and 12.
            menuHolder = e0.d_2.P(false, Q_2.m0)
            composerImpl.b0(menuHolder)
        }
        val menuExpanded = menuHolder as e0.Z_2
        composerImpl.p(false)
        val toolbarPadding = 8f
        val clipped = a.a_2.v(modifier, O.h_2.b(toolbarPadding))
        val background = d5.l_2.t(composerImpl, 2131099688)
        val rectangle = W.a_3
        val withBackground = androidx.compose.foundation.a_2.b(clipped, background, rectangle)
        composerImpl.R(672134526)
        // True only when onDeleteNote's field (bits 10-12) is exactly 4, which is 2048. A field
        // reading 2, or one preset by the caller, keeps the stored lambda.
        val clickChanged = (dirty and 0x1c00) == 2048
        var clickHolder = composerImpl.G()
        if (clickChanged || clickHolder === empty) {
            clickHolder = I_2(onDeleteNote, 7)
            composerImpl.b0(clickHolder)
        }
        val onContainerClick = clickHolder as ld.a_2
        composerImpl.p(false)
        val containerModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.d(withBackground, false, null, onContainerClick, 7),
            toolbarPadding,
            12f,
        )
        // Three nested nodes follow: column, row and box. Each is opened with V() and set up with
        // the measure policy, locals, composite key and modifier in the same order. The p(true)
        // calls near the end close the box, then the row, then the column.
        val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = r0.a_2.d(composerImpl, containerModifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        val setMeasurePolicy = j_2.g
        e0.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = j_2.f
        e0.d_2.W(composerImpl, columnLocals, setLocals)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != columnKey) {
            N_2.q(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        val setModifier = j_2.d
        e0.d_2.W(composerImpl, columnModifier, setModifier)
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val centerVertically = r0.b_2.r0
        val rowPolicy = v0_2.b(H.m_2.a, centerVertically, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = r0.a_2.d(composerImpl, rowModifier)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
        e0.d_2.W(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != rowKey) {
            N_2.q(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, rowMaterialized, setModifier)
        val rowScope = z0_2.a
        val timeModifier = androidx.compose.foundation.a_2.d(modifierCompanion, false, null, onEditNote, 7)
        val smallPadding = 4f
        h4_2.b(
            timeText,
            androidx.compose.foundation.layout.a_2.m(timeModifier, toolbarPadding, smallPadding),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Z0.K_2.a(
                Ja.b_2.h(e4.r_2.F(composerImpl), composerImpl),
                d5.l_2.t(composerImpl, 2131100579),
                0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
            ),
            composerImpl, 0, 0, 65532,
        )
        H.e_2.b(composerImpl, rowScope.b(modifierCompanion, 1.0f, true))
        val boxPolicy = s_2.e(r0.b_2.X, false)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = r0.a_2.d(composerImpl, modifierCompanion)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
        e0.d_2.W(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != boxKey) {
            N_2.q(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, boxModifier, setModifier)
        composerImpl.R(-1260022471)
        var openHolder = composerImpl.G()
        if (openHolder === empty) {
            openHolder = J0_2(menuExpanded, 11)
            composerImpl.b0(openHolder)
        }
        val onOpenMenu = openHolder as ld.a_2
        composerImpl.p(false)
        val iconModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.d(modifierCompanion, false, null, onOpenMenu, 7),
            toolbarPadding,
            smallPadding,
        )
        t1_2.a(
            e4.r_2.Q(2131231202, composerImpl, 0), null, iconModifier,
            d5.l_2.t(composerImpl, 2131100621), composerImpl, 48, 0,
        )
        val menuModifier = androidx.compose.foundation.a_2.b(
            modifierCompanion, d5.l_2.t(composerImpl, 2131099692), rectangle,
        )
        // expanded is read on every pass so a change to menuExpanded reaches MenuButton. changed
        // 1572912 (0x180030) presets the onDismissRequest and content fields. defaults 56 sets
        // bits 8, 16 and 32, covering offset, scrollState and properties.
        val expanded = menuExpanded.value as Boolean
        composerImpl.R(-1260003066)
        var closeHolder = composerImpl.G()
        if (closeHolder === empty) {
            closeHolder = J0_2(menuExpanded, 12)
            composerImpl.b0(closeHolder)
        }
        val onCloseMenu = closeHolder as ld.a_2
        composerImpl.p(false)
        MenuButton(
            expanded, onCloseMenu, menuModifier, 0L, null, null,
            m0.b_2.c(-1260215061, B0_2(onCopyText, onPlayFromHere, onShareText, menuExpanded, 0), composerImpl),
            composerImpl, 1572912, 56,
        )
        composerImpl.p(true)
        composerImpl.p(true)
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, toolbarPadding))
        val textModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, toolbarPadding, 0.0f, 2)
        val textStyle = Z0.K_2.a(
            Ja.b_2.b(e4.r_2.F(composerImpl), composerImpl),
            d5.l_2.t(composerImpl, 2131100618),
            0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
        )
        h4_2.b(
            item.e, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 10, 0, null,
            textStyle, composerImpl, 48, 3120, 55292,
        )
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, smallPadding))
        composerImpl.p(true)
    }
    // The tag here is 1, while LectureNoteItem passes u0_2 with tag 0.
    composerImpl.r()?.d = u0_2(
        modifier, item, onEditNote, onDeleteNote, onCopyText, onShareText, onPlayFromHere, changed, 1,
    )
}

/**
 * 挂起函数的显式状态机：先写入记录，写入结果为 -1 时改在事务中处理。
 */
fun upsertNote(dao: pa.t_2, id: String, flag: Boolean, continuation: cd.e_2): Any? {
    // The continuation is reused as this call's frame only when it is a pa.r_2 whose label has the
    // sign bit set. That bit is cleared before the label is read. Any other continuation gets a
    // fresh frame that wraps it.
    val frame = if (continuation is pa.r_2 && (continuation.l0 and Int.MIN_VALUE) != 0) {
        continuation.l0 -= Int.MIN_VALUE
        continuation
    } else {
        pa.r_2(continuation)
    }
    var result = frame.k0
    val suspended = dd.a_2.COROUTINE_SUSPENDED
    val unit = C_2.a
    var noteDao = dao
    var noteId = id
    var noteFlag = flag
    // Label 0 is the first entry, 1 resumes after dao.o, and 2 resumes after the database call.
    // Any other label throws.
    when (frame.l0) {
        0 -> {
            com.facebook.share.internal.d_2.G(result)
            val entity = ra.e_2(noteId, noteFlag, null, null, null)
            // dao, id and flag are saved into the frame and the label is set to 1 before o is
            // called. A suspended call therefore resumes in branch 1 with the same values
            // restored.
            frame.X = noteDao
            frame.Y = noteId
            frame.Z = noteFlag
            frame.l0 = 1
            result = noteDao.o(frame, entity)
            if (result === suspended) {
                return suspended
            }
        }

        1 -> {
            noteFlag = frame.Z
            noteId = frame.Y
            noteDao = frame.X
            com.facebook.share.internal.d_2.G(result)
        }

        2 -> {
            com.facebook.share.internal.d_2.G(result)
            return unit
        }

        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // o's result must be a Number. Only -1 leads to the second step, in which R8.c_2 is built from
    // the same dao, flag and id and run through i_2.G on the dao's database. X and Y are cleared
    // first, so the frame stops holding them while that call is pending. Any other number returns
    // C_2.a at once.
    if ((result as Number).toLong() == -1L) {
        frame.X = null
        frame.Y = null
        frame.l0 = 2
        val insert = R8.c_2(noteDao, noteFlag, noteId, 1)
        if (i_2.G(noteDao.X as BelvaliaDatabase_Impl, insert, frame) === suspended) {
            return suspended
        }
    }
    return unit
}

fun setBooleanState(state: e0.Z_2, value: Boolean) {
    state.value = value
}

/**
 * List screen whose content and callbacks all go through e4.r_2.h. It keeps sort type, sort
 * direction, a pending value, a measured height and a dialog flag in holders made by ef.l_2, and
 * it derives displayedNotes from viewModel and those states. The outer modifier gets a
 * nested-scroll connection built from isLoading, the edge slop and setSearchVisible, plus a size
 * callback. An effect keyed on the sort type ties viewModel, the scroll request and the states
 * together.
 */
fun SearchBarSection(
    modifier: r0.q_2,
    viewModel: X3,
    isSearching: Boolean,
    isLoading: Boolean,
    setSearchVisible: ld.k,
    onSearch: ld.a_2,
    onClearSearch: ld.k,
    onDismissSearch: ld.k,
    onFilter: ld.k,
    onSort: ld.k,
    onActionMenu: ld.k,
    onScrollRequest: ld.n_2,
    composer: m_2,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-2089808832)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(viewModel)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(isSearching)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.g(isLoading)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(setSearchVisible)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onSearch)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onClearSearch)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.h(onDismissSearch)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composerImpl.h(onFilter)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) dirty = dirty or (if (composerImpl.h(onSort)) 536870912 else 268435456)
    // Twelve arguments do not fit the ten fields of one Int, so onActionMenu and onScrollRequest
    // use fields 0 and 1 of changed1, with the same 2-or-4 encoding.
    val dirtyBase1 = if ((changed1 and 6) == 0) {
        changed1 or (if (!composerImpl.h(onActionMenu)) 2 else 4)
    } else {
        changed1
    }
    val dirty1 = if ((changed1 and 0x30) == 0) {
        dirtyBase1 or (if (composerImpl.h(onScrollRequest)) 32 else 16)
    } else {
        dirtyBase1
    }
    // The check spans both masks. changed must give 0x12492492 under 0x12492493 (all ten fields at
    // 2, bit 0 clear), and changed1 must give 0x12 under 0x13.
    if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.x()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        val empty = l_2.a
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
        }
        composerImpl.q()
        val density = composerImpl.k(o0_2.f) as m1.b_2
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val sortSaver = ma.q_2.b
        composerImpl.R(-558183487)
        var sortInitHolder = composerImpl.G()
        if (sortInitHolder === empty) {
            sortInitHolder = Aa.D_2(11)
            composerImpl.b0(sortInitHolder)
        }
        val sortInit = sortInitHolder as ld.a_2
        composerImpl.p(false)
        // The sort type holder alone gets sortSaver (ma.q_2.b) together with the Aa.D_2(11)
        // initial lambda. The other four holders use ef.l_2.U with Aa.D_2 tags 12, 8, 9 and 10.
        val sortTypeState = ef.l_2.T(arrayOf<Any?>(), sortSaver, sortInit, composerImpl, 3072)
        composerImpl.R(-558180432)
        var ascendingInitHolder = composerImpl.G()
        if (ascendingInitHolder === empty) {
            ascendingInitHolder = Aa.D_2(12)
            composerImpl.b0(ascendingInitHolder)
        }
        val ascendingInit = ascendingInitHolder as ld.a_2
        composerImpl.p(false)
        val ascendingState = ef.l_2.U(arrayOf<Any?>(), null, null, ascendingInit, composerImpl, 3072, 6) as e0.Z_2
        composerImpl.R(-558177777)
        var pendingInitHolder = composerImpl.G()
        if (pendingInitHolder === empty) {
            pendingInitHolder = Aa.D_2(8)
            composerImpl.b0(pendingInitHolder)
        }
        val pendingInit = pendingInitHolder as ld.a_2
        composerImpl.p(false)
        val pendingState = ef.l_2.U(arrayOf<Any?>(), null, null, pendingInit, composerImpl, 3072, 6) as e0.Z_2
        // notesState and loadingState follow viewModel.f1 and viewModel.Z, with w_2.X and false as
        // their second arguments.
        val notesState = e0.d_2.w(viewModel.f1, w_2.X, null, composerImpl, 48, 2)
        val loadingState = e0.d_2.w(viewModel.Z, false, null, composerImpl, 48, 2)
        composerImpl.R(-558171495)
        var sheetHolder = composerImpl.G()
        val neverEqual = Q_2.m0
        if (sheetHolder === empty) {
            sheetHolder = e0.d_2.P(false, neverEqual)
            composerImpl.b0(sheetHolder)
        }
        val sheetVisible: R0_2 = sheetHolder as e0.Z_2
        composerImpl.p(false)
        val filterState = i_2.L(viewModel.E(), composerImpl)
        composerImpl.R(-558167336)
        var swipeHolder = composerImpl.G()
        if (swipeHolder === empty) {
            swipeHolder = e0.d_2.P(true, neverEqual)
            composerImpl.b0(swipeHolder)
        }
        val swipeEnabled = swipeHolder as e0.Z_2
        composerImpl.p(false)
        val swipeValue = swipeEnabled.value as Boolean
        composerImpl.R(-558164531)
        val swipeChanged = composerImpl.g(swipeValue)
        val loadingBits = dirty and 0x1c00
        // The connection depends on swipeEnabled's current value and on isLoading, whose field at
        // 0x1c00 must read 2048. Either change rebuilds it. The slop is ViewConfiguration's scaled
        // edge slop for this context, in pixels.
        val connectionChanged = swipeChanged or (loadingBits == 2048)
        var connectionHolder = composerImpl.G()
        if (connectionChanged || connectionHolder === empty) {
            val edgeSlop = ViewConfiguration.get(context).scaledEdgeSlop.toFloat()
            connectionHolder = Ea.I0_2(isLoading, edgeSlop, setSearchVisible, swipeEnabled)
            composerImpl.b0(connectionHolder)
        }
        val nestedScrollConnection = connectionHolder as Ea.I0_2
        // selectedNote starts as null and is passed only to the content. scrollTarget, made the
        // same way below, is passed only to the sort effect.
        var selectedHolder = re.a_2.j(composerImpl, false, -558141850)
        if (selectedHolder === empty) {
            selectedHolder = e0.d_2.P(null, neverEqual)
            composerImpl.b0(selectedHolder)
        }
        val selectedNote = selectedHolder as e0.Z_2
        composerImpl.p(false)
        composerImpl.R(-558138960)
        var heightInitHolder = composerImpl.G()
        if (heightInitHolder === empty) {
            heightInitHolder = Aa.D_2(9)
            composerImpl.b0(heightInitHolder)
        }
        val heightInit = heightInitHolder as ld.a_2
        composerImpl.p(false)
        // heightState is cast to e0.W, unlike the other holders. It is passed to the size callback
        // and to the content.
        val heightState = ef.l_2.U(arrayOf<Any?>(), null, null, heightInit, composerImpl, 3072, 6) as e0.W
        composerImpl.R(-558136565)
        var dialogInitHolder = composerImpl.G()
        if (dialogInitHolder === empty) {
            dialogInitHolder = Aa.D_2(10)
            composerImpl.b0(dialogInitHolder)
        }
        val dialogInit = dialogInitHolder as ld.a_2
        composerImpl.p(false)
        val dialogState = ef.l_2.U(arrayOf<Any?>(), null, null, dialogInit, composerImpl, 3072, 6) as e0.Z_2
        val notes = notesState.value as List<*>?
        val sortType = sortTypeState.value as ma.q_2?
        val ascending = readBoolean(ascendingState)
        val filter = filterState.value as ta.F_2?
        composerImpl.R(-558133647)
        // displayedNotes is rebuilt when the notes, the sort type, the direction or the filter
        // changes. The filter acts only as a key: Ea.j_2 receives viewModel and the three states,
        // not filterState.
        val listChanged = composerImpl.f(notes) or composerImpl.f(sortType) or
            composerImpl.g(ascending) or composerImpl.f(filter)
        var listHolder = composerImpl.G()
        if (listChanged || listHolder === empty) {
            listHolder = e0.d_2.G(Ea.j_2(viewModel, notesState, ascendingState, sortTypeState, 1))
            composerImpl.b0(listHolder)
        }
        val displayedNotes = listHolder as R0_2
        var scrollTargetHolder = re.a_2.j(composerImpl, false, -558122253)
        if (scrollTargetHolder === empty) {
            scrollTargetHolder = e0.d_2.P(null, neverEqual)
            composerImpl.b0(scrollTargetHolder)
        }
        val scrollTarget = scrollTargetHolder as e0.Z_2
        composerImpl.p(false)
        val currentSortType = sortTypeState.value as ma.q_2?
        composerImpl.R(-558118535)
        // The sort effect is rebuilt when isLoading's field reads 2048, when setSearchVisible's
        // reads 16384, or when onScrollRequest's field in changed1 reads 32. It is also rebuilt
        // when viewModel or any captured state differs. It runs keyed on the current sort type.
        val effectChanged = (loadingBits == 2048) or ((dirty and 0xe000) == 16384) or
            composerImpl.f(sortTypeState) or composerImpl.f(pendingState) or composerImpl.h(viewModel) or
            composerImpl.f(notesState) or composerImpl.f(ascendingState) or ((dirty1 and 0x70) == 32)
        var effectHolder = composerImpl.G()
        if (effectChanged || effectHolder === empty) {
            effectHolder = H0_2(
                isLoading, setSearchVisible, viewModel, onScrollRequest, sortTypeState, pendingState,
                scrollTarget, notesState, ascendingState, null,
            )
            composerImpl.b0(effectHolder)
        }
        val sortEffect = effectHolder as ld.n_2
        composerImpl.p(false)
        e0.d_2.f(composerImpl, currentSortType, sortEffect)
        val scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
            modifier.a(androidx.compose.foundation.layout.c_2.c),
            nestedScrollConnection,
            null,
        )
        composerImpl.R(-558093169)
        // The size callback captures density and heightState, so a new density produces a new
        // callback.
        val sizeChanged = composerImpl.f(density) or composerImpl.f(heightState)
        var sizeHolder = composerImpl.G()
        if (sizeChanged || sizeHolder === empty) {
            sizeHolder = Ab.J_2(density, 9, heightState)
            composerImpl.b0(sizeHolder)
        }
        val onSizeChanged = sizeHolder as ld.k
        composerImpl.p(false)
        val measuredModifier = androidx.compose.ui.layout.a_2.d(scrollModifier, onSizeChanged)
        // sheetVisible starts as false. In this function it is read here and handed only to the
        // dismiss lambda built with viewModel, not to the content.
        val showSheet = sheetVisible.value as Boolean
        composerImpl.R(-558084465)
        val dismissChanged = composerImpl.h(viewModel)
        var dismissHolder = composerImpl.G()
        if (dismissChanged || dismissHolder === empty) {
            dismissHolder = Ab.h_2(viewModel, 14, sheetVisible)
            composerImpl.b0(dismissHolder)
        }
        val onDismissSheet = dismissHolder as ld.a_2
        composerImpl.p(false)
        // The content G0_2 receives most of this screen's states and callbacks, including
        // displayedNotes, selectedNote, swipeEnabled, dialogState and heightState.
        e4.r_2.h(
            measuredModifier,
            showSheet,
            onDismissSheet,
            0.0f,
            m0.b_2.c(
                -1314708622,
                G0_2(
                    isSearching, onSearch, loadingState, sortTypeState, ascendingState, onClearSearch,
                    onDismissSearch, onFilter, onSort, dialogState, heightState, displayedNotes,
                    pendingState, selectedNote, swipeEnabled, onActionMenu,
                ),
                composerImpl,
            ),
            composerImpl,
            24576,
        )
    }
    composerImpl.r()?.d = A0_2(
        modifier, viewModel, isSearching, isLoading, setSearchVisible, onSearch, onClearSearch,
        onDismissSearch, onFilter, onSort, onActionMenu, onScrollRequest, changed, changed1,
    )
}

fun readBoolean(state: e0.Z_2): Boolean = state.value as Boolean

/**
 * Shows content in a popup only while transitionState.Z or transitionState.k0 holds true, after h1
 * has received the current expanded flag on every pass. Bit 8 of defaults replaces the offset with
 * H_2.a(0, 0). On the normal path, scroll state and properties are always rebuilt as C7.h_2.x(...)
 * and v_2(true, 14), whatever the caller passed.
 */
fun MenuButton(
    expanded: Boolean,
    onDismissRequest: ld.a_2,
    modifier: r0.q_2,
    offset: Long,
    scrollState: M0_2?,
    properties: v_2?,
    content: m0.a_2,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-2135362555)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(expanded)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(onDismissRequest)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    val offsetDefault = defaults and 8
    if (offsetDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.e(offset)) 2048 else 1024)
    }
    // scrollState's field gets 0x2000 when the caller left it unset, and properties' field always
    // gets 0x30000. Neither of them is compared here.
    var dirty2 = (if ((changed and 0x6000) == 0) dirty or 0x2000 else dirty) or 0x30000
    if ((changed and 0x180000) == 0) dirty2 = dirty2 or (if (composerImpl.h(content)) 1048576 else 524288)
    var currentOffset = offset
    val resolvedScrollState: M0_2?
    val resolvedProperties: v_2?
    if ((0x92493 and dirty2) == 599186 && composerImpl.x()) {
        composerImpl.L()
        resolvedScrollState = scrollState
        resolvedProperties = properties
    } else {
        composerImpl.N()
        val dirty3: Int
        // With bit 0 of changed set and w() false, the caller's offset, scroll state and
        // properties are kept. Both branches clear scrollState's field from dirty3.
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
            dirty3 = dirty2 and 0xe000.inv()
            resolvedScrollState = scrollState
            resolvedProperties = properties
        } else {
            if (offsetDefault != 0) {
                val zero = 0f
                currentOffset = H_2.a(zero, zero)
            }
            resolvedScrollState = C7.h_2.x(0, composerImpl, 0, 1)
            dirty3 = dirty2 and 0xe000.inv()
            resolvedProperties = v_2(true, 14)
        }
        composerImpl.q()
        var transitionHolder = composerImpl.G()
        val empty = l_2.a
        if (transitionHolder === empty) {
            // The holder is created once with false and then updated in place by h1, never
            // replaced. Its Z and k0 state therefore carries over when expanded changes.
            transitionHolder = O_2(false)
            composerImpl.b0(transitionHolder)
        }
        val transitionState = transitionHolder as O_2
        transitionState.h1(expanded)
        if (!(transitionState.Z.value as Boolean) && !(transitionState.k0.value as Boolean)) {
            composerImpl.R(1381689260)
            composerImpl.p(false)
        } else {
            composerImpl.R(1380883942)
            var originHolder = composerImpl.G()
            if (originHolder === empty) {
                val center = j0_2.b
                // transformOrigin starts at j0_2.b. It is shared by the position lambda U.D_2 and
                // the content lambda B.d_2.
                originHolder = e0.d_2.P(j0_2(center), Q_2.m0)
                composerImpl.b0(originHolder)
            }
            val transformOrigin = originHolder as e0.Z_2
            val density = composerImpl.k(o0_2.f) as m1.b_2
            var positionedHolder = composerImpl.G()
            if (positionedHolder === empty) {
                positionedHolder = U.D_2(transformOrigin, 0)
                composerImpl.b0(positionedHolder)
            }
            val onPositioned = positionedHolder as ld.n_2
            q1.h_2.a(
                Y0_2(currentOffset, density, onPositioned),
                onDismissRequest,
                resolvedProperties,
                m0.b_2.c(
                    -47803778,
                    B.d_2(transitionState, transformOrigin, resolvedScrollState, modifier, content, 3),
                    composerImpl,
                ),
                composerImpl,
                (dirty3 and 0x70) or 0xc00 or ((dirty3 shr 9) and 0x380),
                0,
            )
            composerImpl.p(false)
        }
    }
    // The resolved offset, scroll state and properties are stored together with the original
    // defaults, so a later re-entry resolves them again the same way.
    composerImpl.r()?.d = U.C_2(
        expanded, onDismissRequest, modifier, currentOffset, resolvedScrollState, resolvedProperties,
        content, changed, defaults,
    )
}

/**
 * Passes onClick, the modifier and content to B1_2.b. enabled, contentPadding and
 * interactionSource are never read. The body always uses true, A1_2.a and null, and those values,
 * not the arguments, are stored in the lambda set through r().
 */
fun TopBarAction(
    onClick: ld.a_2,
    modifier: r0.q_2?,
    enabled: Boolean,
    contentPadding: q0_2?,
    interactionSource: G.k?,
    content: m0.a_2,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-1988562892)
    var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.h(onClick)) 4 else 2) else changed
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // 0x6d80 presets the fields of enabled, contentPadding and interactionSource, so they are
    // never compared. dirty2 and 0x7fffe forwards all six fields but drops bit 0.
    var dirty2 = dirty or 0x6d80
    if ((changed and 0x30000) == 0) dirty2 = dirty2 or (if (composerImpl.h(content)) 131072 else 65536)
    var currentEnabled = enabled
    val resolvedPadding: q0_2?
    val resolvedInteractionSource: G.k?
    if ((0x12493 and dirty2) == 74898 && composerImpl.x()) {
        composerImpl.L()
        resolvedPadding = contentPadding
        resolvedInteractionSource = interactionSource
    } else {
        if (modifierDefault != 0) {
            // The modifier default (bit 2 of defaults) applies only when the body runs. On a
            // skipped pass currentModifier keeps the passed value.
            currentModifier = r0.n_2.X
        }
        val defaultPadding: r0_2 = A1_2.a
        B1_2.b(onClick, currentModifier, true, defaultPadding, null, content, composerImpl, dirty2 and 0x7fffe)
        resolvedPadding = defaultPadding
        currentEnabled = true
        resolvedInteractionSource = null
    }
    composerImpl.r()?.d = U.E_2(
        onClick, currentModifier, currentEnabled, resolvedPadding, resolvedInteractionSource, content,
        changed, defaults, 0,
    )
}

/**
 * Parameters are declared out of order, but the change fields follow modifier, visible, onClick.
 * The call below swaps the first two: (dirty shr 3) and 0xe moves visible into field 0, and (dirty
 * shl 3) and 0x70 moves modifier into field 1, matching androidx.compose.animation.a_2.d's order.
 */
fun AnimatedFade(
    changed: Int,
    composer: m_2,
    onClick: ld.a_2,
    modifier: r0.q_2,
    visible: Boolean,
) {
    val composerImpl = composer as q_2
    composerImpl.T(1142784681)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(visible)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val easing = B_2.b
        // One animationSpec, built from 200, 50 and B_2.b, serves both the enter transition and
        // the exit wrapper with x.N_2 and the center origin.
        val animationSpec = y.B0_2(200, 50, easing)
        val enter = x.C_2.f(animationSpec, 0.0f, 6)
        val centerOrigin = j0_2.b
        androidx.compose.animation.a_2.d(
            visible,
            modifier,
            enter,
            x.J_2(X(null, null, null, x.N_2(0.0f, centerOrigin, animationSpec), false, null, 55)),
            null,
            m0.b_2.c(1375733457, Ea.J0_2(onClick, 0), composerImpl),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x30000 or ((dirty shl 3) and 0x70),
            16,
        )
    }
    composerImpl.r()?.d = Ea.o0_2(modifier, visible, onClick, changed, 0)
}

fun newMapSerializer(keySerializer: Ne.a_2, valueSerializer: Ne.a_2): Re.H_2 =
    Re.H_2(keySerializer, valueSerializer)

/**
 * Builds the dialog through g5.f_2.f with a title string resource, a confirm slot built from
 * onConfirm and a dismiss slot built from onDismiss and show. show goes only into the dismiss slot
 * and does not decide here whether g5.f_2.f is called.
 */
fun ConfirmDialog(
    show: Boolean,
    onConfirm: ld.a_2,
    onDismiss: ld.a_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-1854960976)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(show)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(onConfirm)) 32 else 16)
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(onDismiss)) 256 else 128) else dirty
    if ((dirty2 and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        g5.f_2.f(
            g5.f_2.u0(composerImpl, 2132017193),
            null,
            m0.b_2.c(610369364, Aa.J_2(onConfirm, 21), composerImpl),
            m0.b_2.c(-475001027, cb.g_2(onDismiss, 0, show), composerImpl),
            0L,
            0.0f,
            0L,
            composerImpl,
            3456,
            114,
        )
    }
    composerImpl.r()?.d = cb.f_2(show, onConfirm, onDismiss, changed, 0)
}

/**
 * Two PasswordFields stacked in a column below a full-width divider 16 high. The first follows
 * viewModel.b and c, and the second follows viewModel.d and e. Change and focus lambdas come from
 * viewModel with cb.e_2 tags 0 to 3. Tapping the background runs the lambda built from
 * focusManager and keyboardController with tag 0, and the second field's done action uses that
 * same pair with tag 1.
 */
fun ModifyPasswordContent(
    contentPadding: q0_2,
    viewModel: cb.i_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(572717927)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.f(contentPadding)) 4 else 2) or changed else changed
    val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(viewModel)) 32 else 16) else dirty
    if ((dirty2 and 0x13) == 18 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val focusManager = composerImpl.k(o0_2.g) as w0.g_2
        val keyboardController = composerImpl.k(o0_2.n) as Q0_2
        val background = d5.l_2.t(composerImpl, 2131099692)
        val dividerColor = d5.l_2.t(composerImpl, 2131099688)
        val passwordState = i_2.M(viewModel.b, f1.B_2(7, 0L, null), composerImpl, 48)
        val passwordErrorFlow = viewModel.c
        val passwordErrorState = i_2.M(passwordErrorFlow, false, composerImpl, 48)
        val confirmState = i_2.M(viewModel.d, f1.B_2(7, 0L, null), composerImpl, 48)
        val confirmErrorState = i_2.M(viewModel.e, false, composerImpl, 48)
        val modifierCompanion = r0.n_2.X
        val containerModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.a_2.k(modifierCompanion, contentPadding)
                .a(androidx.compose.foundation.layout.c_2.c),
            background,
            W.a_3,
        )
        composerImpl.R(1564510350)
        // The tap lambda is rebuilt when the focus manager or the keyboard controller changes, so
        // it always acts on the current pair.
        val clearChanged = composerImpl.h(focusManager) or composerImpl.f(keyboardController)
        var clearHolder = composerImpl.G()
        val empty = l_2.a
        if (clearChanged || clearHolder === empty) {
            clearHolder = cb.d_2(focusManager, keyboardController, 0)
            composerImpl.b0(clearHolder)
        }
        val clearFocus = clearHolder as ld.a_2
        composerImpl.p(false)
        val tapModifier = qb.i_2.p(0, composerImpl, clearFocus, containerModifier)
        val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = r0.a_2.d(composerImpl, tapModifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, j_2.g)
        e0.d_2.W(composerImpl, localMap, j_2.f)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, materialized, j_2.d)
        com.facebook.share.internal.d_2.a(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                16f,
            ),
            dividerColor, 0.0f, 0.0f, composerImpl, 6, 12,
        )
        val horizontalPadding = 32f
        val passwordRowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0f, 2)
        val topPadding = 24f
        val passwordModifier = androidx.compose.foundation.layout.a_2.p(passwordRowModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val passwordLabel = g5.f_2.u0(composerImpl, 2132017189)
        val passwordPlaceholder = g5.f_2.u0(composerImpl, 2132018203)
        val passwordErrorText = g5.f_2.u0(composerImpl, 2132018203)
        val passwordValue = passwordState.value as f1.B_2
        val passwordError = passwordErrorState.value as Boolean
        composerImpl.R(1823362997)
        val passwordChangeChanged = composerImpl.h(viewModel)
        var passwordChangeHolder = composerImpl.G()
        if (passwordChangeChanged || passwordChangeHolder === empty) {
            passwordChangeHolder = cb.e_2(viewModel, 0)
            composerImpl.b0(passwordChangeHolder)
        }
        val onPasswordChange = passwordChangeHolder as ld.k
        composerImpl.p(false)
        composerImpl.R(1823367412)
        val nextChanged = composerImpl.h(focusManager)
        var nextHolder = composerImpl.G()
        if (nextChanged || nextHolder === empty) {
            nextHolder = Aa.a_2(27, focusManager)
            composerImpl.b0(nextHolder)
        }
        val onPasswordNext = nextHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(1823370855)
        val passwordFocusChanged = composerImpl.h(viewModel)
        var passwordFocusHolder = composerImpl.G()
        if (passwordFocusChanged || passwordFocusHolder === empty) {
            passwordFocusHolder = cb.e_2(viewModel, 1)
            composerImpl.b0(passwordFocusHolder)
        }
        val onPasswordFocus = passwordFocusHolder as ld.k
        composerImpl.p(false)
        // changed 1572870 (0x180006) presets the modifier and imeAction fields. defaults 512
        // (0x200) marks onDone as defaulted, which is why null is passed for it.
        PasswordField(
            passwordModifier, passwordLabel, passwordPlaceholder, passwordErrorText, passwordValue,
            passwordError, 6, onPasswordChange, onPasswordNext, null, onPasswordFocus, composerImpl,
            1572870, 0, 512,
        )
        val confirmModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0f, 2),
            0.0f, topPadding, 0.0f, 0.0f, 13,
        )
        val confirmLabel = g5.f_2.u0(composerImpl, 2132017195)
        val confirmPlaceholder = g5.f_2.u0(composerImpl, 2132017196)
        val confirmErrorText = g5.f_2.u0(composerImpl, 2132017423)
        val confirmValue = confirmState.value as f1.B_2
        val confirmError = confirmErrorState.value as Boolean
        composerImpl.R(1823393923)
        val confirmChangeChanged = composerImpl.h(viewModel)
        var confirmChangeHolder = composerImpl.G()
        if (confirmChangeChanged || confirmChangeHolder === empty) {
            confirmChangeHolder = cb.e_2(viewModel, 2)
            composerImpl.b0(confirmChangeHolder)
        }
        val onConfirmChange = confirmChangeHolder as ld.k
        composerImpl.p(false)
        composerImpl.R(1823398797)
        val doneChanged = composerImpl.h(focusManager) or composerImpl.f(keyboardController)
        var doneHolder = composerImpl.G()
        if (doneChanged || doneHolder === empty) {
            doneHolder = cb.d_2(focusManager, keyboardController, 1)
            composerImpl.b0(doneHolder)
        }
        val onConfirmDone = doneHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(1823403022)
        val confirmFocusChanged = composerImpl.h(viewModel)
        var confirmFocusHolder = composerImpl.G()
        if (confirmFocusChanged || confirmFocusHolder === empty) {
            confirmFocusHolder = cb.e_2(viewModel, 3)
            composerImpl.b0(confirmFocusHolder)
        }
        val onConfirmFocus = confirmFocusHolder as ld.k
        composerImpl.p(false)
        // Unlike the first field, this one passes null for onNext with defaults 256 (0x100), uses
        // imeAction 7 instead of 6, and gets its own done lambda.
        PasswordField(
            confirmModifier, confirmLabel, confirmPlaceholder, confirmErrorText, confirmValue,
            confirmError, 7, onConfirmChange, null, onConfirmDone, onConfirmFocus, composerImpl,
            1572870, 0, 256,
        )
        composerImpl.p(true)
    }
    composerImpl.r()?.d = Ab.K_2(contentPadding, viewModel, changed, 10)
}

/**
 * Lays out D2_2.a with a top section built from onBack, viewModel, onResult and the state of
 * viewModel.f, and a body from D0_2(9, viewModel). While viewModel.g reads true, k5.b_2.f is added
 * on top. Its modifier comes from qb.i_2.p with the Aa.D_2(0) lambda, the same lambda
 * PasswordField uses as its default.
 */
fun ClearableField(
    modifier: r0.q_2,
    viewModel: cb.i_2,
    onBack: ld.a_2,
    onResult: ld.k,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(2072240367)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(viewModel)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onBack)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onResult)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val modifierCompanion = r0.n_2.X
        val empty = l_2.a
        val submitState = e0.d_2.w(viewModel.f, false, null, composerImpl, 48, 2)
        val loadingState = i_2.M(viewModel.g, false, composerImpl, 48)
        D2_2.a(
            modifier, null,
            m0.b_2.c(-569970892, U_2(onBack, viewModel, onResult, submitState), composerImpl),
            null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            m0.b_2.c(1321708205, D0_2(9, viewModel), composerImpl),
            composerImpl, (dirty and 0xe) or 0x180, 12582912, 131066,
        )
        if (loadingState.value as Boolean) {
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            composerImpl.R(-486475330)
            var consumeHolder = composerImpl.G()
            if (consumeHolder === empty) {
                consumeHolder = Aa.D_2(0)
                composerImpl.b0(consumeHolder)
            }
            val consumeClicks = consumeHolder as ld.a_2
            composerImpl.p(false)
            k5.b_2.f(
                fillMaxSize, qb.i_2.p(54, composerImpl, consumeClicks, modifierCompanion),
                null, 0.0f, 0L, 0.0f, 0L, composerImpl, 6, 124,
            )
        }
    }
    composerImpl.r()?.d = Aa.E_2(changed, 9, modifier, viewModel, onBack, onResult)
}

/**
 * Wraps D2_2.a. title and onBack feed Ua.j0_2, while items, onItemClick and actions feed Ha.j_2.
 * items may be null and is passed along as is. The container color comes from a color resource.
 */
fun NoteList(
    title: String,
    items: List<*>?,
    onItemClick: ld.k,
    onBack: ld.a_2,
    actions: ld.n_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(91830046)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(items)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onItemClick)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onBack)) 2048 else 1024)
    val dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.h(actions)) 16384 else 8192) else dirty
    if ((dirty2 and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val containerColor = d5.l_2.t(composerImpl, 2131099688)
        D2_2.a(
            null, null,
            m0.b_2.c(425734115, Ua.j0_2(title, onBack), composerImpl),
            null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L,
            m0.b_2.c(1664323548, Ha.j_2(items, onItemClick, actions, 4), composerImpl),
            composerImpl, 384, 12582912, 98299,
        )
    }
    composerImpl.r()?.d = Ab.w_2(title, items, onItemClick, onBack, actions, changed, 7)
}

/**
 * Parameters are declared out of order, but the change fields follow modifier, title, expanded,
 * onClick. The row is clickable through I_2(onClick, 8). A measurer, a scope and a false flag
 * state are kept across passes, and Y4.q_2.k0 turns them into a measure policy (X) and a callback
 * (Y). The scope and the callback go into the content together with expanded and title.
 */
fun NoteHeaderRow(
    changed: Int,
    composer: m_2,
    title: String,
    onClick: ld.a_2,
    modifier: r0.q_2,
    expanded: Boolean,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-1828909712)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(expanded)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = l_2.a
        composerImpl.R(633507492)
        // Only onClick's field reading exactly 2048 (value 4) rebuilds the click lambda. Otherwise
        // the stored one is reused.
        val clickChanged = (dirty and 0x1c00) == 2048
        var clickHolder = composerImpl.G()
        if (clickChanged || clickHolder === empty) {
            clickHolder = I_2(onClick, 8)
            composerImpl.b0(clickHolder)
        }
        val onRowClick = clickHolder as ld.a_2
        composerImpl.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onRowClick, 7)
        val measurerSlot = re.a_2.i(composerImpl, -270267587, -3687241)
        val measurerHolder = if (measurerSlot === empty) re.a_2.u(composerImpl) else measurerSlot
        composerImpl.p(false)
        val measurer = measurerHolder as s1.C_2
        composerImpl.S(-3687241)
        val scopeSlot = composerImpl.G()
        val scopeHolder = if (scopeSlot === empty) re.a_2.t(composerImpl) else scopeSlot
        composerImpl.p(false)
        val constraintScope = scopeHolder as s1.t_2
        composerImpl.S(-3687241)
        var remeasureHolder = composerImpl.G()
        if (remeasureHolder === empty) {
            remeasureHolder = e0.d_2.P(false, Q_2.m0)
            composerImpl.b0(remeasureHolder)
        }
        composerImpl.p(false)
        val measureResult = Y4.q_2.k0(constraintScope, remeasureHolder as e0.Z_2, measurer, composerImpl)
        val measurePolicy = measureResult.X as K_2
        val onHelpersChanged = measureResult.Y as ld.a_2
        O0.a0_2.a(
            X0.k.a(clickableModifier, false, Ab.m_2(measurer, 16)),
            m0.b_2.b(-819894182, Ab.B_2(constraintScope, onHelpersChanged, expanded, title), composerImpl),
            measurePolicy,
            composerImpl,
            48,
        )
        composerImpl.p(false)
    }
    composerImpl.r()?.d = y0_2(title, onClick, expanded, modifier, changed, 0)
}

/**
 * Renders one chapter. A header is built from the first note's chapter. When the chapter is
 * expanded, each section follows in ascending section number with a divider, a NumberedTitle and
 * one NoteRow per note. A note with no section lands in group 0, and a chapter id missing from
 * expandedChapters counts as expanded.
 */
fun ChapterSections(
    modifier: r0.q_2,
    chapterNotes: List<LectureNote>,
    expandedChapters: Map<String, Boolean>,
    onEditNote: ld.k,
    onDeleteNote: ld.k,
    onCopyText: ld.k,
    onShareText: ld.k,
    onPlayFromHere: ld.k,
    onToggleChapter: ld.n_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(777691654)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(chapterNotes)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(expandedChapters)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onEditNote)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onDeleteNote)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onCopyText)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onShareText)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.h(onPlayFromHere)) 8388608 else 4194304)
    val dirty2 = if ((changed and 0x6000000) == 0) {
        dirty or (if (composerImpl.h(onToggleChapter)) 67108864 else 33554432)
    } else {
        dirty
    }
    // The usual check, inverted. The body runs unless all nine fields read 2 (0x2492493 masks to
    // 0x2492492) and x() is true.
    if ((0x2492493 and dirty2) != 38347922 || !composerImpl.x()) {
        val modifierCompanion = r0.n_2.X
        val empty = l_2.a
        val chapter = chapterNotes.firstOrNull()?.chapter
        // An empty list, or one whose first note has no chapter, renders nothing. The lambda gets
        // tag 1 instead of 0, and the function returns before the column is opened.
        if (chapter == null) {
            composerImpl.r()?.d = w0_2(
                modifier, chapterNotes, expandedChapters, onEditNote, onDeleteNote, onCopyText,
                onShareText, onPlayFromHere, onToggleChapter, changed, 1,
            )
            return
        }

        // Example: notes in sections 3, 1, none and 3 give groups 0, 1 and 3 in that order, with
        // two notes in group 3.
        val sortedGroups = chapterNotes.groupBy { it.section?.c ?: 0 }.toSortedMap()
        val isExpanded = expandedChapters[chapter.id] ?: true

        val animatedModifier = androidx.compose.animation.b_2.a(modifier, null, 3)
        val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = r0.a_2.d(composerImpl, animatedModifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, j_2.g)
        e0.d_2.W(composerImpl, localMap, j_2.f)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, materialized, j_2.d)
        val headerModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val title = g5.f_2.t0(2132017317, arrayOf<Any?>(chapter.chapterNumber, chapter.title), composerImpl)
        composerImpl.R(10059783)
        // The toggle lambda is rebuilt when onToggleChapter's field reads 4 (the 0xe000000 mask
        // equals 67108864), or when chapter or isExpanded changes. The lambda therefore always
        // carries the current flag.
        val toggleChanged = ((0xe000000 and dirty2) == 67108864) or composerImpl.h(chapter) or
            composerImpl.g(isExpanded)
        var toggleHolder = composerImpl.G()
        if (toggleChanged || toggleHolder === empty) {
            toggleHolder = Ea.x0_2(onToggleChapter, chapter, isExpanded)
            composerImpl.b0(toggleHolder)
        }
        val onHeaderClick = toggleHolder as ld.a_2
        composerImpl.p(false)
        // changed 6 presets NoteHeaderRow's modifier field, so headerModifier is not compared
        // there.
        NoteHeaderRow(6, composerImpl, title, onHeaderClick, headerModifier, isExpanded)
        composerImpl.R(10064213)
        if (isExpanded) {
            for ((sectionNumber, sectionNotes) in sortedGroups) {
                // Within a section, notes are ordered by the comparator Ea.K0_2(0). The section
                // title comes from the first note's section and is an empty string when missing.
                val sortNotes = sectionNotes.sortedWith(Ea.K0_2(0))
                val section = sectionNotes.firstOrNull()?.section
                val sectionTitle = (if (section != null) section.b.title else null) ?: ""

                // The section number is zero-padded to two digits: 3 gives "03", 12 gives "12",
                // and 123 keeps all three digits.
                val number = "%02d".format(sectionNumber)
                val horizontalPadding = 16f
                com.facebook.share.internal.d_2.a(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0f, 2),
                        1.0f,
                    ),
                    d5.l_2.t(composerImpl, 2131099688), 2f, 0.0f, composerImpl, 390, 8,
                )
                NumberedTitle(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding),
                        1.0f,
                    ),
                    number, sectionTitle, 0L, composerImpl, 6, 8,
                )
                composerImpl.R(10088755)
                sortNotes.forEachIndexed { index, note ->
                    val spacing = if (index == sortNotes.size - 1) horizontalPadding else 8f
                    val itemModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0f, 2)
                    val item = note.noteEntity
                    composerImpl.R(1126628718)
                    // Each callback is bound to the note with Ea.v0_2 and a tag from 5 to 9. It is
                    // rebuilt when that callback's field reads 4 or when the note changes, so a
                    // row never calls with an older note.
                    val editChanged = ((dirty2 and 0x1c00) == 2048) or composerImpl.h(note)
                    var editHolder = composerImpl.G()
                    if (editChanged || editHolder === empty) {
                        editHolder = Ea.v0_2(onEditNote, note, 8)
                        composerImpl.b0(editHolder)
                    }
                    val onEdit = editHolder as ld.a_2
                    composerImpl.p(false)
                    composerImpl.R(1126632174)
                    val deleteChanged = ((0xe000 and dirty2) == 16384) or composerImpl.h(note)
                    var deleteHolder = composerImpl.G()
                    if (deleteChanged || deleteHolder === empty) {
                        deleteHolder = Ea.v0_2(onDeleteNote, note, 9)
                        composerImpl.b0(deleteHolder)
                    }
                    val onDelete = deleteHolder as ld.a_2
                    composerImpl.p(false)
                    composerImpl.R(1126635597)
                    val copyChanged = ((0x70000 and dirty2) == 131072) or composerImpl.h(note)
                    var copyHolder = composerImpl.G()
                    if (copyChanged || copyHolder === empty) {
                        copyHolder = Ea.v0_2(onCopyText, note, 5)
                        composerImpl.b0(copyHolder)
                    }
                    val onCopy = copyHolder as ld.a_2
                    composerImpl.p(false)
                    composerImpl.R(1126639055)
                    val shareChanged = ((0x380000 and dirty2) == 1048576) or composerImpl.h(note)
                    var shareHolder = composerImpl.G()
                    if (shareChanged || shareHolder === empty) {
                        shareHolder = Ea.v0_2(onShareText, note, 6)
                        composerImpl.b0(shareHolder)
                    }
                    val onShare = shareHolder as ld.a_2
                    composerImpl.p(false)
                    composerImpl.R(1126642509)
                    val playChanged = ((0x1c00000 and dirty2) == 8388608) or composerImpl.h(note)
                    var playHolder = composerImpl.G()
                    if (playChanged || playHolder === empty) {
                        playHolder = Ea.v0_2(onPlayFromHere, note, 7)
                        composerImpl.b0(playHolder)
                    }
                    val onPlay = playHolder as ld.a_2
                    composerImpl.p(false)
                    // changed 6 presets only NoteRow's modifier field. The other six fields are
                    // left at 0 for NoteRow to check.
                    NoteRow(itemModifier, item, onEdit, onDelete, onCopy, onShare, onPlay, composerImpl, 6)
                    H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, spacing))
                }
                composerImpl.p(false)
            }
        }
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.L()
    }
    composerImpl.r()?.d = w0_2(
        modifier, chapterNotes, expandedChapters, onEditNote, onDeleteNote, onCopyText, onShareText,
        onPlayFromHere, onToggleChapter, changed, 0,
    )
}

/**
 * A single note outside the chapter view, inside a column with a background and 16 padding. It
 * shows the note row, an 8 spacer, and a NumberedTitle built from noteEntity.c and noteEntity.g in
 * a resource color. The five callbacks are bound to this note with Ea.v0_2 tags 0 to 4.
 */
fun LectureNoteItem(
    modifier: r0.q_2,
    note: LectureNote,
    onEditNote: ld.k,
    onDeleteNote: ld.k,
    onCopyText: ld.k,
    onShareText: ld.k,
    onPlayFromHere: ld.k,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-860374494)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(note)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onEditNote)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onDeleteNote)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onCopyText)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onShareText)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onPlayFromHere)) 1048576 else 524288)
    if ((0x92493 and dirty) == 599186 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val modifierCompanion = r0.n_2.X
        val empty = l_2.a
        val noteEntity = note.noteEntity
        val containerModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.b(modifier, d5.l_2.t(composerImpl, 2131099692), W.a_3),
            16f,
        )
        val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = r0.a_2.d(composerImpl, containerModifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, j_2.g)
        e0.d_2.W(composerImpl, localMap, j_2.f)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, materialized, j_2.d)
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        composerImpl.R(-740854905)
        // Each binding checks its own field at the argument's slot plus the note. For example,
        // onEditNote sits at 0x380 and must read 256.
        val editChanged = ((dirty and 0x380) == 256) or composerImpl.h(note)
        var editHolder = composerImpl.G()
        if (editChanged || editHolder === empty) {
            editHolder = Ea.v0_2(onEditNote, note, 0)
            composerImpl.b0(editHolder)
        }
        val onEdit = editHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(-740852377)
        val deleteChanged = ((dirty and 0x1c00) == 2048) or composerImpl.h(note)
        var deleteHolder = composerImpl.G()
        if (deleteChanged || deleteHolder === empty) {
            deleteHolder = Ea.v0_2(onDeleteNote, note, 1)
            composerImpl.b0(deleteHolder)
        }
        val onDelete = deleteHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(-740849882)
        val copyChanged = ((0xe000 and dirty) == 16384) or composerImpl.h(note)
        var copyHolder = composerImpl.G()
        if (copyChanged || copyHolder === empty) {
            copyHolder = Ea.v0_2(onCopyText, note, 2)
            composerImpl.b0(copyHolder)
        }
        val onCopy = copyHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(-740847352)
        val shareChanged = ((0x70000 and dirty) == 131072) or composerImpl.h(note)
        var shareHolder = composerImpl.G()
        if (shareChanged || shareHolder === empty) {
            shareHolder = Ea.v0_2(onShareText, note, 3)
            composerImpl.b0(shareHolder)
        }
        val onShare = shareHolder as ld.a_2
        composerImpl.p(false)
        composerImpl.R(-740844826)
        val playChanged = ((0x380000 and dirty) == 1048576) or composerImpl.h(note)
        var playHolder = composerImpl.G()
        if (playChanged || playHolder === empty) {
            playHolder = Ea.v0_2(onPlayFromHere, note, 4)
            composerImpl.b0(playHolder)
        }
        val onPlay = playHolder as ld.a_2
        composerImpl.p(false)
        NoteRow(rowModifier, noteEntity, onEdit, onDelete, onCopy, onShare, onPlay, composerImpl, 6)
        val spacing = 8f
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, spacing))
        val titleModifier = androidx.compose.foundation.layout.c_2.p(
            androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                1.0f,
            ),
            null,
            3,
        )
        val titleColor = d5.l_2.t(composerImpl, 2131100621)
        NumberedTitle(titleModifier, noteEntity.c, noteEntity.g, titleColor, composerImpl, 6, 0)
        composerImpl.p(true)
    }
    // The callbacks are cast to Yc.e_2 for u0_2, with tag 0 here and tag 1 in NoteRow.
    composerImpl.r()?.d = u0_2(
        modifier,
        note as Any,
        onEditNote as Yc.e_2,
        onDeleteNote as Yc.e_2,
        onCopyText as Yc.e_2,
        onShareText as Yc.e_2,
        onPlayFromHere as Yc.e_2,
        changed,
        0,
    )
}

/**
 * Lays out number and title using the same constraint setup as NoteHeaderRow, on the modifier
 * wrapped by c_2.p(modifier, null, 3). Bit 8 of defaults means no color was given; the color is
 * then taken from a resource when the body runs.
 */
fun NumberedTitle(
    modifier: r0.q_2,
    number: String,
    title: String,
    color: Long,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(669979771)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(number)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        // A defaulted color always records 1024, never 2048, so only a color actually passed in
        // can count as changed.
        dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.e(color)) 2048 else 1024)
    }
    var currentColor = color
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
        } else if ((defaults and 8) != 0) {
            currentColor = d5.l_2.t(composerImpl, 2131100620)
        }
        composerImpl.q()
        val wrappedModifier = androidx.compose.foundation.layout.c_2.p(modifier, null, 3)
        composerImpl.S(-270267587)
        composerImpl.S(-3687241)
        val measurerSlot = composerImpl.G()
        val empty = l_2.a
        val measurerHolder = if (measurerSlot === empty) re.a_2.u(composerImpl) else measurerSlot
        composerImpl.p(false)
        val measurer = measurerHolder as s1.C_2
        composerImpl.S(-3687241)
        val scopeSlot = composerImpl.G()
        val scopeHolder = if (scopeSlot === empty) re.a_2.t(composerImpl) else scopeSlot
        composerImpl.p(false)
        val constraintScope = scopeHolder as s1.t_2
        composerImpl.S(-3687241)
        var remeasureHolder = composerImpl.G()
        if (remeasureHolder === empty) {
            remeasureHolder = e0.d_2.P(false, Q_2.m0)
            composerImpl.b0(remeasureHolder)
        }
        composerImpl.p(false)
        val measureResult = Y4.q_2.k0(constraintScope, remeasureHolder as e0.Z_2, measurer, composerImpl)
        val measurePolicy = measureResult.X as K_2
        val onHelpersChanged = measureResult.Y as ld.a_2
        O0.a0_2.a(
            X0.k.a(wrappedModifier, false, Ab.m_2(measurer, 17)),
            m0.b_2.b(-819894182, L0_2(constraintScope, onHelpersChanged, number, currentColor, title), composerImpl),
            measurePolicy,
            composerImpl,
            48,
        )
        composerImpl.p(false)
    }
    // currentColor holds the resolved value while defaults stays as passed, so a later re-entry
    // resolves the color again.
    composerImpl.r()?.d = Ea.z0_2(modifier, number, title, currentColor, changed, defaults)
}

/**
 * Passes to A7.a_2.d a list state and a content lambda Ea.q0_2, built from notes grouped by
 * chapter number and all the callbacks. The first visible index, derived from the list state, is
 * reported through an effect that receives onFirstVisibleItemChanged.
 */
fun LectureNotesByChapter(
    modifier: r0.q_2,
    lectureNotes: List<LectureNote>,
    expandedChapters: Map<String, Boolean>,
    onEditNote: ld.k,
    onDeleteNote: ld.k,
    onCopyText: ld.k,
    onShareText: ld.k,
    onPlayFromHere: ld.k,
    onToggleChapter: ld.n_2,
    onFirstVisibleItemChanged: ld.k,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-489229138)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(lectureNotes)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(expandedChapters)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onEditNote)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onDeleteNote)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onCopyText)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onShareText)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.h(onPlayFromHere)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composerImpl.h(onToggleChapter)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onFirstVisibleItemChanged)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = l_2.a
        // chapterNumber is parsed as an Int, and null or non-numeric values become 0. Ordering is
        // numeric, so chapter numbers "10", "2" and "x" give keys 0, 2 and 10 in that order.
        val groups = lectureNotes
            .groupBy { it.chapter?.chapterNumber?.toIntOrNull() ?: 0 }
            .toSortedMap()
        val listState = I.F_2.a(composerImpl)
        composerImpl.R(-1204801870)
        var firstVisibleHolder = composerImpl.G()
        if (firstVisibleHolder === empty) {
            // Derived once from listState with p0_2 tag 0. Reading its value below makes this pass
            // depend on it.
            firstVisibleHolder = e0.d_2.G(p0_2(listState, 0))
            composerImpl.b0(firstVisibleHolder)
        }
        val firstVisibleItem = firstVisibleHolder as R0_2
        composerImpl.p(false)
        val firstVisibleIndex = (firstVisibleItem.value as Number).toInt()
        composerImpl.R(-1204798317)
        // The effect lambda is rebuilt only when onFirstVisibleItemChanged's field reads 4 (the
        // 0x70000000 mask equals 536870912). The effect is keyed on the index, so every new index
        // runs it again.
        val callbackChanged = (0x70000000 and dirty) == 536870912
        var effectHolder = composerImpl.G()
        if (callbackChanged || effectHolder === empty) {
            effectHolder = Ea.M0_2(onFirstVisibleItemChanged, firstVisibleItem, null)
            composerImpl.b0(effectHolder)
        }
        val scrollEffect = effectHolder as ld.n_2
        composerImpl.p(false)
        e0.d_2.f(composerImpl, firstVisibleIndex, scrollEffect)
        val listModifier = androidx.compose.foundation.a_2.b(modifier, d5.l_2.t(composerImpl, 2131099688), W.a_3)
        composerImpl.R(-1204791367)
        // The content lambda is rebuilt when groups, expandedChapters or any of the six note
        // callbacks changes.
        val contentChanged = composerImpl.h(groups) or composerImpl.h(expandedChapters) or
            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
            ((0x1c00000 and dirty) == 8388608) or ((dirty and 0xe000000) == 67108864)
        var contentHolder = composerImpl.G()
        if (contentChanged || contentHolder === empty) {
            contentHolder = Ea.q0_2(
                groups, expandedChapters, onEditNote, onDeleteNote, onCopyText, onShareText,
                onPlayFromHere, onToggleChapter, 0,
            )
            composerImpl.b0(contentHolder)
        }
        val listContent = contentHolder as ld.k
        composerImpl.p(false)
        // The list receives listModifier rather than modifier, so 0 is passed instead of
        // modifier's change field.
        A7.a_2.d(listModifier, listState, null, false, null, null, null, false, listContent, composerImpl, 0, 252)
    }
    composerImpl.r()?.d = Ea.r0_2(
        modifier, lectureNotes, expandedChapters, onEditNote, onDeleteNote, onCopyText, onShareText,
        onPlayFromHere, onToggleChapter, onFirstVisibleItemChanged, changed,
    )
}

/**
 * Same pattern as LectureNotesByChapter, without grouping or background. The flat lectureNotes
 * list goes to t0_2, and the first visible index comes from p0_2 tag 1 and is reported through
 * O0_2.
 */
fun LectureNoteGrid(
    modifier: r0.q_2,
    lectureNotes: List<LectureNote>,
    onEditNote: ld.k,
    onDeleteNote: ld.k,
    onCopyText: ld.k,
    onShareText: ld.k,
    onPlayFromHere: ld.k,
    onFirstVisibleItemChanged: ld.k,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(340214006)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(lectureNotes)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onEditNote)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onDeleteNote)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onCopyText)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(onShareText)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onPlayFromHere)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(onFirstVisibleItemChanged)) 8388608 else 4194304)
    }
    if ((dirty and 0x492493) == 4793490 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = l_2.a
        val listState = I.F_2.a(composerImpl)
        composerImpl.R(798566256)
        var firstVisibleHolder = composerImpl.G()
        if (firstVisibleHolder === empty) {
            firstVisibleHolder = e0.d_2.G(p0_2(listState, 1))
            composerImpl.b0(firstVisibleHolder)
        }
        val firstVisibleItem = firstVisibleHolder as R0_2
        composerImpl.p(false)
        val firstVisibleIndex = (firstVisibleItem.value as Number).toInt()
        composerImpl.R(798569809)
        val callbackChanged = (0x1c00000 and dirty) == 8388608
        var effectHolder = composerImpl.G()
        if (callbackChanged || effectHolder === empty) {
            effectHolder = O0_2(onFirstVisibleItemChanged, firstVisibleItem, null)
            composerImpl.b0(effectHolder)
        }
        val scrollEffect = effectHolder as ld.n_2
        composerImpl.p(false)
        e0.d_2.f(composerImpl, firstVisibleIndex, scrollEffect)
        composerImpl.R(798574164)
        val contentChanged = composerImpl.h(lectureNotes) or ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576)
        var contentHolder = composerImpl.G()
        if (contentChanged || contentHolder === empty) {
            contentHolder = t0_2(lectureNotes, onEditNote, onDeleteNote, onCopyText, onShareText, onPlayFromHere, 0)
            composerImpl.b0(contentHolder)
        }
        val listContent = contentHolder as ld.k
        composerImpl.p(false)
        // modifier is passed on unchanged, so its field (dirty and 0xe) is forwarded.
        A7.a_2.d(modifier, listState, null, false, null, null, null, false, listContent, composerImpl, dirty and 0xe, 252)
    }
    composerImpl.r()?.d = Da.q_2(
        modifier, lectureNotes, onEditNote, onDeleteNote, onCopyText, onShareText, onPlayFromHere,
        onFirstVisibleItemChanged, changed,
    )
}

/**
 * A row with a box holding the sort type label, an arrow icon and a menu, then a weighted spacer
 * and a direction button. The button's background and text color swap with isAscending. The border
 * always uses the color the background has when ascending.
 */
fun SortOptions(
    modifier: r0.q_2,
    sortType: ma.q_2,
    isAscending: Boolean,
    isEnabled: Boolean,
    onSelectSortType: ld.k,
    onToggleASC: ld.a_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-512439662)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(sortType)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(isAscending)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.g(isEnabled)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onSelectSortType)) 16384 else 8192)
    val dirty2 = if ((changed and 0x30000) == 0) {
        dirty or (if (composerImpl.h(onToggleASC)) 131072 else 65536)
    } else {
        dirty
    }
    if ((dirty2 and 0x12493) == 74898 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val modifierCompanion = r0.n_2.X
        val empty = l_2.a
        composerImpl.R(2102814389)
        val buttonBackground = d5.l_2.t(composerImpl, if (isAscending) 2131100548 else 2131100527)
        composerImpl.p(false)
        val borderColor = d5.l_2.t(composerImpl, 2131100548)
        composerImpl.R(2102822229)
        val buttonTextColor = d5.l_2.t(composerImpl, if (isAscending) 2131100527 else 2131100548)
        composerImpl.p(false)
        // Disabled means alpha 0, so the button is not drawn. isEnabled is also passed next to
        // onToggleASC into the click modifier.
        val alpha = if (isEnabled) 1.0f else 0.0f
        composerImpl.R(2102826553)
        var menuHolder = composerImpl.G()
        if (menuHolder === empty) {
            menuHolder = e0.d_2.P(false, Q_2.m0)
            composerImpl.b0(menuHolder)
        }
        val menuExpanded = menuHolder as e0.Z_2
        composerImpl.p(false)
        // Only two sort types are compared here. The menu content receives both flags along with
        // onSelectSortType and menuExpanded.
        val isFirstOption = sortType == ma.o_2.c
        val isSecondOption = sortType == ma.p_2.c
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, spacing, 16f)
        val centerVertically = r0.b_2.r0
        val horizontalStart = H.m_2.a
        val rowPolicy = v0_2.b(horizontalStart, centerVertically, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = r0.a_2.d(composerImpl, rowModifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        val setMeasurePolicy = j_2.g
        e0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = j_2.f
        e0.d_2.W(composerImpl, rowLocals, setLocals)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != rowKey) {
            N_2.q(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        val setModifier = j_2.d
        e0.d_2.W(composerImpl, rowMaterialized, setModifier)
        val rowScope = z0_2.a
        val boxPolicy = s_2.e(r0.b_2.X, false)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = r0.a_2.d(composerImpl, modifierCompanion)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
        e0.d_2.W(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != boxKey) {
            N_2.q(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, boxMaterialized, setModifier)
        composerImpl.R(1392759408)
        var openHolder = composerImpl.G()
        if (openHolder === empty) {
            openHolder = J0_2(menuExpanded, 9)
            composerImpl.b0(openHolder)
        }
        val onOpenMenu = openHolder as ld.a_2
        composerImpl.p(false)
        val selectorModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.d(modifierCompanion, false, null, onOpenMenu, 7),
            spacing,
        )
        val selectorPolicy = v0_2.b(horizontalStart, centerVertically, composerImpl, 48)
        val selectorKey = composerImpl.P
        val selectorLocals = composerImpl.m()
        val selectorMaterialized = r0.a_2.d(composerImpl, selectorModifier)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, selectorPolicy, setMeasurePolicy)
        e0.d_2.W(composerImpl, selectorLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != selectorKey) {
            N_2.q(selectorKey, composerImpl, selectorKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, selectorMaterialized, setModifier)
        // The label text is looked up with sortType.a as a string resource id.
        h4_2.b(
            g5.f_2.u0(composerImpl, sortType.a), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, Ja.b_2.h(e4.r_2.F(composerImpl), composerImpl), composerImpl, 0, 0, 65534,
        )
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, spacing))
        val iconModifier = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 20f)
        t1_2.a(
            e4.r_2.Q(2131231047, composerImpl, 0), null, iconModifier,
            d5.l_2.t(composerImpl, 2131100634), composerImpl, 432, 0,
        )
        composerImpl.p(true)
        val menuBackground = d5.l_2.t(composerImpl, 2131099692)
        val rectangle = W.a_3
        val menuModifier = androidx.compose.foundation.a_2.b(modifierCompanion, menuBackground, rectangle)
        val expanded = menuExpanded.value as Boolean
        composerImpl.R(1392788625)
        var closeHolder = composerImpl.G()
        if (closeHolder === empty) {
            closeHolder = J0_2(menuExpanded, 10)
            composerImpl.b0(closeHolder)
        }
        val onCloseMenu = closeHolder as ld.a_2
        composerImpl.p(false)
        MenuButton(
            expanded, onCloseMenu, menuModifier, 0L, null, null,
            m0.b_2.c(1858405205, Aa.H_2(isFirstOption, onSelectSortType, isSecondOption, menuExpanded), composerImpl),
            composerImpl, 1572912, 56,
        )
        composerImpl.p(true)
        H.e_2.b(composerImpl, rowScope.b(modifierCompanion, 1.0f, true))
        val alphaModifier = Y4.q_2.P(modifierCompanion, alpha)
        val roundedShape = O.h_2.a
        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.a_2.b(
                    io.sentry.config.a_2.w(a.a_2.v(alphaModifier, roundedShape), 1f, borderColor, roundedShape),
                    buttonBackground,
                    rectangle,
                ),
                isEnabled,
                null,
                onToggleASC,
                6,
            ),
            12f,
            3f,
        )
        h4_2.b(
            g5.f_2.u0(composerImpl, 2132018429), buttonModifier, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null,
            Z0.K_2.a(
                Ja.b_2.c(e4.r_2.F(composerImpl), composerImpl), buttonTextColor,
                0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
            ),
            composerImpl, 0, 0, 65532,
        )
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, spacing))
        composerImpl.p(true)
    }
    composerImpl.r()?.d = s0_2(modifier, sortType, isAscending, isEnabled, onSelectSortType, onToggleASC, changed)
}

/**
 * A column laid out with H.m_2.e and r0.b_2.u0, holding a 98 by 102 image and, 24 below it, a
 * message with 16 horizontal padding.
 */
fun EmptyStateView(
    modifier: r0.q_2,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(-786319649)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val modifierCompanion = r0.n_2.X
        val columnPolicy = A_2.a(H.m_2.e, r0.b_2.u0, composerImpl, 54)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = r0.a_2.d(composerImpl, modifier)
        val constructor = j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, j_2.g)
        e0.d_2.W(composerImpl, localMap, j_2.f)
        val setCompositeKey = j_2.i
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        e0.d_2.W(composerImpl, materialized, j_2.d)
        val imageModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.c_2.n(modifierCompanion, 98f),
            102f,
        )
        w5.a_2.b(
            e4.r_2.Q(2131231034, composerImpl, 0), null, imageModifier, null, O0.i_2.b, 0.0f, null,
            composerImpl, 25008, 104,
        )
        H.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 24f))
        val textModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 16f, 0.0f, 2)
        val message = g5.f_2.u0(composerImpl, 2132018427)
        val textStyle = Z0.K_2.a(
            Ja.b_2.e(e4.r_2.F(composerImpl), composerImpl),
            0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447,
        )
        h4_2.b(
            message, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composerImpl, 48, 0, 65532,
        )
        composerImpl.p(true)
    }
    composerImpl.r()?.d = Ca.p0_2(modifier, changed, 1)
}

/**
 * Adds a focus callback to a plain modifier, binds done and next keyboard actions, and forwards
 * everything to e4.r_2.a. onNext and onDone may be left out: bits 0x100 and 0x200 of defaults swap
 * them for the Aa.D_2(0) lambda and preset their fields.
 */
fun PasswordField(
    modifier: r0.q_2,
    label: String,
    placeholder: String,
    errorText: String,
    value: f1.B_2,
    isError: Boolean,
    imeAction: Int,
    onValueChange: ld.k,
    onNext: ld.a_2?,
    onDone: ld.a_2?,
    onFocusChanged: ld.k,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as q_2
    composerImpl.T(1109396554)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(label)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(placeholder)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.f(errorText)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.f(value)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.g(isError)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.d(imeAction)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.h(onValueChange)) 8388608 else 4194304)
    val onNextDefault = defaults and 0x100
    if (onNextDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onNext)) 67108864 else 33554432)
    }
    val onDoneDefault = defaults and 0x200
    if (onDoneDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onDone)) 536870912 else 268435456)
    }
    // onFocusChanged is the twelfth argument, so it lives in field 0 of changed1.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(onFocusChanged)) 4 else 2) else changed1
    val resolvedOnNext: ld.a_2?
    val resolvedOnDone: ld.a_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.x()) {
        composerImpl.L()
        resolvedOnNext = onNext
        resolvedOnDone = onDone
    } else {
        val empty = l_2.a
        if (onNextDefault != 0) {
            composerImpl.R(-958544134)
            var nextHolder = composerImpl.G()
            if (nextHolder === empty) {
                nextHolder = Aa.D_2(0)
                composerImpl.b0(nextHolder)
            }
            resolvedOnNext = nextHolder as ld.a_2
            composerImpl.p(false)
        } else {
            resolvedOnNext = onNext
        }
        if (onDoneDefault != 0) {
            composerImpl.R(-958542950)
            var doneHolder = composerImpl.G()
            if (doneHolder === empty) {
                doneHolder = Aa.D_2(0)
                composerImpl.b0(doneHolder)
            }
            resolvedOnDone = doneHolder as ld.a_2
            composerImpl.p(false)
        } else {
            resolvedOnDone = onDone
        }
        val modifierCompanion = r0.n_2.X
        composerImpl.R(-958537580)
        val focusChanged = (dirty1 and 0xe) == 4
        var focusHolder = composerImpl.G()
        if (focusChanged || focusHolder === empty) {
            focusHolder = Da.p_2(onFocusChanged, 6)
            composerImpl.b0(focusHolder)
        }
        val onFocus = focusHolder as ld.k
        composerImpl.p(false)
        val focusModifier = androidx.compose.ui.focus.a_2.b(modifierCompanion, onFocus)
        composerImpl.R(-958524408)
        // True only for 0x20000000 in onDone's field. A defaulted onDone has 0x30000000 there, so
        // its action is built once and then kept.
        val doneChanged = (dirty and 0x70000000) == 536870912
        var doneActionHolder = composerImpl.G()
        if (doneChanged || doneActionHolder === empty) {
            doneActionHolder = Za.l_2(resolvedOnDone, 1)
            composerImpl.b0(doneActionHolder)
        }
        val doneAction = doneActionHolder as ld.k
        composerImpl.p(false)
        composerImpl.R(-958526680)
        val nextChanged = (0xe000000 and dirty) == 67108864
        var nextActionHolder = composerImpl.G()
        if (nextChanged || nextActionHolder === empty) {
            nextActionHolder = Za.l_2(resolvedOnNext, 2)
            composerImpl.b0(nextActionHolder)
        }
        val nextAction = nextActionHolder as ld.k
        composerImpl.p(false)
        val keyboardActions = e0_2(doneAction, nextAction, null, null, 58)
        composerImpl.R(-958521697)
        val valueChanged = (0x1c00000 and dirty) == 8388608
        var changeHolder = composerImpl.G()
        if (valueChanged || changeHolder === empty) {
            changeHolder = Da.p_2(onValueChange, 7)
            composerImpl.b0(changeHolder)
        }
        val onChange = changeHolder as ld.k
        composerImpl.p(false)
        // Fields are moved into e4.r_2.a's order. modifier stays in field 0 and value moves from 4
        // to 2 (shr 6). label moves from 1 to 3 and placeholder from 2 to 4 (shl 6), while isError
        // stays in 5. imeAction moves from 6 to 9 (shl 9). errorText moves from 3 into field 0 of
        // the second mask (shr 9). 0x6000000 presets field 8, the constant 7.
        val shifted = dirty shl 6
        e4.r_2.a(
            modifier, focusModifier, value, label, placeholder, isError, false, false, 7, imeAction,
            errorText, keyboardActions, onChange, composerImpl,
            (dirty and 0xe) or 0x6000000 or ((dirty shr 6) and 0x380) or (shifted and 0x1c00) or
                (shifted and 0xe000) or (0x70000 and dirty) or ((dirty shl 9) and 0x70000000),
            (dirty shr 9) and 0xe,
            192,
        )
    }
    composerImpl.r()?.d = cb.c_2(
        modifier, label, placeholder, errorText, value, isError, imeAction, onValueChange,
        resolvedOnNext, resolvedOnDone, onFocusChanged, changed, changed1, defaults,
    )
}

/**
 * Looks up both points with getPathOffset and stops at the first J_2.b. Otherwise the upper 32
 * bits of the start range and the lower 32 bits of the end range are packed through
 * io.sentry.config.a_2.g. Example: an upper half of 5 and a lower half of 12 give g(5, 12).
 */
fun getSelectionOffsets(state: P.g0_2, start: x0.d_2, end: x0.d_2, granularity: Int): Long {
    val startRange = getPathOffset(state, start, granularity)
    val result: Long
    if (J_2.b(startRange)) {
        result = J_2.b
    } else {
        val endRange = getPathOffset(state, end, granularity)
        if (J_2.b(endRange)) {
            result = J_2.b
        } else {
            val startOffset = (startRange shr 32).toInt()
            val min = Math.min(startOffset, startOffset)
            val endOffset = (endRange and 0xffffffffL).toInt()
            result = io.sentry.config.a_2.g(min, Math.max(endOffset, endOffset))
        }
    }
    return result
}

/**
 * Away from both ends of its line, h(line) and d(line, false), the result compares a(offset) with
 * a(offset - 1). At either end it compares i(offset) with a(offset) instead.
 */
fun isWordBoundary(layout: G_2, offset: Int): Boolean {
    val line = layout.e(offset)
    return if (offset != layout.h(line) && offset != layout.d(line, false)) {
        layout.a(offset) != layout.a(offset - 1)
    } else {
        layout.i(offset) != layout.a(offset)
    }
}

/**
 * Returns normally only when encoder is a Te.v_2. Otherwise it throws IllegalStateException with a
 * message that ends in the text re.a_2.q derives from the encoder's class.
 */
fun requireJsonEncoder(encoder: Qe.d_2) {
    if ((encoder as? Te.v_2) == null) {
        val builder = StringBuilder(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ",
        )
        val message = re.a_2.q(kotlin.jvm.internal.z_2.a, encoder.javaClass, builder)
        throw IllegalStateException(message)
    }
}

/**
 * With containerEdge below windowSize, position is returned as is when one side test holds and
 * minus containerEdge when the other holds, and isStart decides which test comes first. Examples
 * with windowSize 100 and containerEdge 40: isStart with position 30 gives 30, since 60 > 30, and
 * position 80 gives 40. Without isStart, 30 gives 30 and 50 gives 10.
 */
fun computeOffset(
    position: Int,
    containerEdge: Int,
    windowSize: Int,
    isStart: Boolean,
): Int {
    if (containerEdge < windowSize) {
        if (if (!isStart) containerEdge <= position else windowSize - containerEdge > position) {
            return if (isStart) position else position - containerEdge
        }
        if (if (isStart) containerEdge <= position else windowSize - containerEdge > position) {
            return if (!isStart) position else position - containerEdge
        }
        // Both tests fail when windowSize - containerEdge <= position < containerEdge. With
        // containerEdge 70 and position 50, isStart gives 30 and otherwise 0.
        if (!isStart) return 0
    } else if (isStart) {
        return 0
    }
    return windowSize - containerEdge
}

/**
 * The same check as requireJsonEncoder, applied to decoders, returning the decoder cast to Se.k.
 */
fun requireJsonDecoder(decoder: Qe.c_2): Se.k {
    val jsonDecoder = decoder as? Se.k
    if (jsonDecoder == null) {
        val builder = StringBuilder(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ",
        )
        val message = re.a_2.q(kotlin.jvm.internal.z_2.a, decoder.javaClass, builder)
        throw IllegalStateException(message)
    }
    return jsonDecoder
}
