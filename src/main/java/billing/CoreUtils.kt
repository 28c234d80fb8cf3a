/*
 * Collects static helpers on the companion of an abstract base whose integer kind picks how
 * toString and hashCode behave, alongside abstract hooks that subclasses implement, most taking a
 * T3.b_2. The helpers fall into groups: reflection lookups that turn failures into null,
 * big-endian byte packing, a multi-word binary inversion over little-endian Int arrays,
 * precondition checks that throw with formatted messages, HTTP header merging, type-projection
 * approximation, press handlers driven by event change lists, composable UI builders and a
 * suspending video save. The helpers keep no state of their own and work only on their arguments.
 * Within groups calls chain: modInverse drives inverseStep, combineHeaders consults
 * isHopByHopHeader, approximate recurses and calls withApproximatedArguments, the check methods
 * share checkIndexMessage, and the UI builders read colors through resourceColor.
 */
package billing

import A3.D_2
import E.I_2
import E8.G_2
import E8.l0_2
import H.A_2
import H.v0_2
import H.z0_2
import K0.B_2
import K0.n_2
import K0.p_2
import P.i0_2
import P.n0_2
import P.t0_2
import R0.N_2
import R0.W0_2
import T.o_2
import U.D2_2
import U.a0_2
import U.c0_2
import U.h4_2
import U.j4_2
import U.k4_2
import Z0.K_2
import android.content.Context
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import Bd.S_2
import cardui.RestartCallback
import chipui.ChipRestartCallback
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import contentui.ContentSlot
import daoops.DaoStatement
import app.di.AppComponent
import entity.PreviewImageUrls
import app.db.entity.SubtitleEntity
import app.db.entity.VideoEntity
import entity.VideoSourceEntity
import course2.ImageWidth
import model.Video
import qe.O_2
import qe.Y_2
import qe.v_2
import scaffoldui.ScaffoldRestartCallback
import screenui.ScreenModel
import theme.AppTypography
import toggleui.RowRestartCallback
import toggleui.ToggleCallback
import topbarui.TopBarSlot
import Ve.u_2
import y0.W
import java.lang.reflect.Array
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Each instance carries a fixed kind chosen by its subclass; hashCode and toString give special
 * behaviour for 7 and 13 and inherited identity behaviour for every other value.
 */
abstract class CoreUtils(@JvmField val kind: Int) {

    /**
     * For kind 7 the hash comes from toString, which for that kind is the simple class name, so
     * two kind-7 instances of the same subclass hash alike; keep this in step with toString.
     */
    override fun hashCode(): Int {
        return when (kind) {
            7 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    open fun isFlagged(): Boolean = false

    open fun refresh() {}

    companion object {
        const val NONE = 0

        /**
         * Returns null at once when t5.a_2.b reports true for CoreUtils. A missing class yields
         * null silently, while any other throwable, such as an error from a static initializer, is
         * passed to t5.a_2.a and null is returned, so callers only ever see a class or null.
         */
        @JvmStatic
        fun loadClassOrNull(name: String): Class<*>? {
            if (t5.a_2.b(CoreUtils::class.java)) return null
            var result: Class<*>? = null
            try {
                result = Class.forName(name)
            } catch (e: ClassNotFoundException) {
                // a missing class yields null
            } catch (e: Throwable) {
                t5.a_2.a(e, CoreUtils::class.java)
            }
            return result
        }

        /**
         * Same null-on-failure contract as loadClassOrNull. Class.getMethod finds only public
         * methods, inherited ones included, and parameter types must match exactly, so passing
         * Integer does not find an int parameter.
         */
        @JvmStatic
        fun getMethodOrNull(c: Class<*>, name: String, vararg parameterTypes: Class<*>?): Method? {
            if (t5.a_2.b(CoreUtils::class.java)) return null
            var result: Method? = null
            try {
                result = c.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                // a missing method yields null
            } catch (e: Throwable) {
                t5.a_2.a(e, CoreUtils::class.java)
            }
            return result
        }

        /**
         * Reduces a reflective Type to its erased Class: List<String> gives List, T[] gives
         * Object[], a type variable gives Object, and ? extends Number gives Number, while ? super
         * Integer takes its first upper bound, Object. Any other Type, or null, throws naming its
         * runtime class or "null".
         */
        @JvmStatic
        fun getRawClass(type: Type?): Class<*> {
            if (type is Class<*>) return type
            if (type is ParameterizedType) return type.rawType as Class<*>
            if (type is GenericArrayType) {
                val componentClass = getRawClass(type.genericComponentType)
                // A zero-length array is created only to read its class, since an arbitrary
                // component class has no array literal; a String component yields String[].
                return Array.newInstance(componentClass, 0).javaClass
            }
            if (type is TypeVariable<*>) return Any::class.java
            if (type is WildcardType) return getRawClass(type.upperBounds[0])
            val typeName = if (type == null) "null" else type.javaClass.name
            throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $typeName"
            )
        }

        /**
         * Linear search over from inclusive to exclusive, returning the first match or -1; an
         * empty range returns -1 untouched. Example: 5 in [1, 5, 5] from 0 to 3 gives 1.
         */
        @JvmStatic
        fun findIndex(element: Int, from: Int, to: Int, array: IntArray): Int {
            for (i in from until to) {
                if (array[i] == element) return i
            }
            return -1
        }

        /**
         * Writes most significant byte first into data[offset] through data[offset + 3]:
         * 0x12345678 becomes 12 34 56 78. Fewer than four bytes of room from offset makes the
         * array access throw.
         */
        @JvmStatic
        fun writeIntBigEndian(data: ByteArray, value: Int, offset: Int) {
            data[offset] = (value ushr 24).toByte()
            data[offset + 1] = (value ushr 16).toByte()
            data[offset + 2] = (value ushr 8).toByte()
            data[offset + 3] = value.toByte()
        }

        /** Strips trailing zero bits of [u] while halving [x] modulo [p] the same number of times. */
        @JvmStatic
        fun inverseStep(uLen: Int, carry: Int, p: IntArray, u: IntArray, x: IntArray): Int {
            // u is little-endian, word 0 least significant, with only its first uLen words
            // shifted; x has p.size words and carry sits above its top word. The returned carry is
            // what modInverse feeds into its next step.
            var len = uLen
            var ac = carry
            val length = p.size
            var count = 0
            var first: Int
            // Whole zero words go first: each pass moves every word one place toward index 0,
            // fills the top with 0 and adds 32 to count. u must be nonzero or this never ends.
            // Example: [0, 0, 8] becomes [8, 0, 0] after two passes, count 64.
            while (true) {
                first = u[0]
                if (first != 0) {
                    break
                }
                var i = len
                var next = 0
                while (--i >= 0) {
                    val word = u[i]
                    u[i] = next
                    next = word
                }
                count += 32
            }
            var zeros = 0
            // Counts the remaining trailing zero bits of the lowest word; first = 8 gives zeros =
            // 3.
            while ((first and 1) == 0) {
                first = first ushr 1
                zeros++
            }
            if (zeros > 0) {
                var next = 0
                while (--len >= 0) {
                    val word = u[len]
                    // Shifts right by zeros bits, pulling each higher word's low bits into the
                    // word below. The negative count works because Int shifts use only the low
                    // five bits, so shl -3 acts as shl 29.
                    u[len] = (next shl -zeros) or (word ushr zeros)
                    next = word
                }
                count += zeros
            }
            // x is halved once per bit removed from u, keeping the two in step. When x is odd, the
            // carry first gains the result of nd.a_2.t if negative or nd.a_2.s0 otherwise, each
            // given p and x.
            for (step in 0 until count) {
                if ((x[0] and 1) != 0) {
                    ac = (if (ac < 0) nd.a_2.t(length, p, x) else nd.a_2.s0(length, p, x)) + ac
                }
                var next = ac
                var i = length
                while (--i >= 0) {
                    val word = x[i]
                    // The carry's lowest bit enters the top of x's highest word, and each lower
                    // word takes the low bit of the word above it.
                    x[i] = (next shl 31) or (word ushr 1)
                    next = word
                }
            }
            return ac
        }

        /**
         * Binary extended-Euclid loop over little-endian arrays of p.size words, writing its
         * result into z. x and p are only read, x must not be zero, and z needs at least p.size
         * words. u and v start as x and p, a and b as 1 and 0, and each round reduces u or v until
         * nd.a_2.X reports true for it.
         */
        @JvmStatic
        fun modInverse(p: IntArray, x: IntArray, z: IntArray) {
            val length = p.size
            if (nd.a_2.Z(x, length)) {
                throw IllegalArgumentException("'x' cannot be 0")
            }
            // When nd.a_2.X reports true for x, x itself is copied to z and no loop runs; the same
            // test decides every exit below.
            if (nd.a_2.X(x, length)) {
                System.arraycopy(x, 0, z, 0, length)
                return
            }
            // u is a working copy so the caller's x is never shifted; a starts as 1 in word 0 and
            // is halved alongside u.
            val u = IntArray(length)
            System.arraycopy(x, 0, u, 0, length)
            val a = IntArray(length)
            a[0] = 1
            // Only an even u needs stripping before the loop; an odd u starts with carry 0.
            var ac = if ((1 and u[0]) == 0) inverseStep(length, 0, p, u, a) else 0
            if (nd.a_2.X(u, length)) {
                // Every exit picks z alike: with a negative carry the accumulator goes through
                // nd.a_2.p with p, otherwise it is copied as is.
                if (ac < 0) {
                    nd.a_2.p(p.size, a, p, z)
                } else {
                    System.arraycopy(a, 0, z, 0, p.size)
                }
                return
            }
            // v starts as p and b as zero, mirroring u and a, with bc holding b's carry.
            val v = IntArray(length)
            System.arraycopy(p, 0, v, 0, length)
            val b = IntArray(length)
            var uvLen = length
            var bc = 0
            while (true) {
                // When both top words are zero the active length drops by one; uvLen never grows
                // again, so later steps touch fewer words.
                val top = uvLen - 1
                if (u[top] == 0 && v[top] == 0) {
                    uvLen--
                    continue
                }
                // nd.a_2.Q over the active words picks which side to reduce. Here nd.a_2.s0 is
                // applied to v and u, a's new carry combines nd.a_2.s0 over b and a with both old
                // carries, and inverseStep strips u while halving a.
                if (nd.a_2.Q(uvLen, u, v)) {
                    nd.a_2.s0(uvLen, v, u)
                    ac = inverseStep(uvLen, nd.a_2.s0(length, b, a) - bc + ac, p, u, a)
                    if (nd.a_2.X(u, uvLen)) {
                        if (ac < 0) {
                            nd.a_2.p(p.size, a, p, z)
                        } else {
                            System.arraycopy(a, 0, z, 0, p.size)
                        }
                        return
                    }
                    continue
                }
                // Mirror branch with roles swapped: b absorbs a and inverseStep strips v while
                // halving b. The loop ends only through an nd.a_2.X test.
                nd.a_2.s0(uvLen, u, v)
                bc = inverseStep(uvLen, nd.a_2.s0(length, a, b) - ac + bc, p, v, b)
                if (nd.a_2.X(v, uvLen)) {
                    if (bc < 0) {
                        nd.a_2.p(p.size, b, p, z)
                    } else {
                        System.arraycopy(b, 0, z, 0, p.size)
                    }
                    return
                }
            }
        }

        /**
         * Casts target to c and invokes method, returning its result. A null target passes through
         * for static methods. IllegalAccessException and InvocationTargetException give null
         * unreported; any other throwable, such as a ClassCastException when target is not a c,
         * goes to t5.a_2.a first.
         */
        @JvmStatic
        fun invokeMethodOrNull(c: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? {
            if (t5.a_2.b(CoreUtils::class.java)) return null
            try {
                val receiver = if (target != null) c.cast(target) else target
                try {
                    return method.invoke(receiver, *args)
                } catch (e: IllegalAccessException) {
                    // a failed invocation yields null
                } catch (e: InvocationTargetException) {
                    // a failed invocation yields null
                }
                return null
            } catch (e: Throwable) {
                t5.a_2.a(e, CoreUtils::class.java)
                return null
            }
        }

        /**
         * True only when name is none of the eight listed headers, ignoring case: "Cache-Control"
         * gives true, "keep-alive" false. combineHeaders depends on this polarity, so inverting it
         * swaps which side supplies those headers.
         */
        @JvmStatic
        fun isHopByHopHeader(name: String): Boolean {
            return !name.equals("Connection", ignoreCase = true) &&
                !name.equals("Keep-Alive", ignoreCase = true) &&
                !name.equals("Proxy-Authenticate", ignoreCase = true) &&
                !name.equals("Proxy-Authorization", ignoreCase = true) &&
                !name.equals("TE", ignoreCase = true) &&
                !name.equals("Trailers", ignoreCase = true) &&
                !name.equals("Transfer-Encoding", ignoreCase = true) &&
                !name.equals("Upgrade", ignoreCase = true)
        }

        @JvmStatic
        fun isFragmentContextFixDisabled(context: Context): Boolean {
            V4.a_2.u(sc.a_2::class.java, w5.a_2.s(context.applicationContext)) as sc.a_2 as AppComponent
            val flags = l0_2.q0
            // flags.o0 <= 1 is passed with a message to a5.i_2.w. Empty flags then yield true;
            // otherwise one next() on the G_2 from m_3 is cast to Boolean, throwing if it holds
            // anything else.
            a5.i_2.w(flags.o0 <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return (flags.m_3() as G_2).next() as Boolean
        }

        /**
         * True only when n_2.e(change.i, 2) holds for every change in event.a; an empty list gives
         * true.
         */
        @JvmStatic
        fun allPointersAreMouse(event: K0.g_2): Boolean {
            val changes = event.a as List<*>
            val size = changes.size
            for (i in 0 until size) {
                if (!n_2.e((changes[i] as p_2).i, 2)) {
                    return false
                }
            }
            return true
        }

        /**
         * Writes the high 32 bits first, then the low, giving eight big-endian bytes:
         * 0x0102030405060708 becomes 01 through 08. data needs eight bytes from offset.
         */
        @JvmStatic
        fun writeLongBigEndian(value: Long, data: ByteArray, offset: Int) {
            val high = (value ushr 32).toInt()
            val low = (value and 0xFFFFFFFFL).toInt()
            writeIntBigEndian(data, high, offset)
            writeIntBigEndian(data, low, offset + 4)
        }

        /**
         * ConcurrentHashMap rejects null keys and values, so such entries are dropped rather than
         * failing: {a=1, b=null} becomes {a=1}. A null map gives null.
         */
        @JvmStatic
        fun toConcurrentMapNoNulls(m: Map<*, *>?): ConcurrentHashMap<Any, Any>? {
            if (m == null) return null
            val result = ConcurrentHashMap<Any, Any>()
            for ((k, v) in m) {
                if (k != null && v != null) {
                    result[k] = v
                }
            }
            return result
        }

        /**
         * Zero type arguments throw naming c; the result is built with a null owner.
         */
        @JvmStatic
        fun parameterizedTypeOf(c: Class<*>, vararg typeArguments: Type): pc.c_2 {
            if (typeArguments.isEmpty()) {
                throw IllegalArgumentException("Missing type arguments for $c")
            }
            return pc.c_2(null, c, *typeArguments)
        }

        /** Walks up the parent chain of [view] while the editor has no hint. */
        @JvmStatic
        fun traverseParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Rebuilds type with one projection per argument, in order. An argument whose bounds b and
         * c are equal, or whose parameter's F() is 2, keeps lower through qe.P_2(lower). Otherwise
         * yd.h_2.E(lower), then yd.h_2.x(upper) with upper.q0(), choose between upper with code 3
         * (1 when F() is 3) and lower with code 2.
         */
        @JvmStatic
        fun withApproximatedArguments(type: v_2, arguments: ArrayList<ve.d_2>): v_2 {
            val projections = arguments.map { argument ->
                val lower = argument.b
                val upper = argument.c
                re.e_2.a.b(lower, upper)
                if (lower != upper) {
                    val parameter = argument.a
                    if (parameter.F() != 2) {
                        if (yd.h_2.E(lower) && parameter.F() != 2) {
                            return@map qe.P_2(if (3 != parameter.F()) 3 else 1, upper)
                        }
                        return@map if (yd.h_2.x(upper) && upper.q0()) {
                            qe.P_2(if (2 == parameter.F()) 1 else 2, lower)
                        } else {
                            qe.P_2(if (3 != parameter.F()) 3 else 1, upper)
                        }
                    }
                }
                qe.P_2(lower)
            }
            return qe.c_2.o(type, projections, null, 6)
        }

        /**
         * Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE, -3_000_000_000L gives
         * Int.MIN_VALUE, values in range come back exactly.
         */
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return value.toInt()
        }

        /**
         * Builds an E5.f_2 from a color read via q.k(c0_2.a) and passed with 0.75f to y0.w_2.b,
         * the spec in E5.b_2.a, and 0.6f. Each q.S call has a later q.p(false); keep them paired
         * when moving steps.
         */
        @JvmStatic
        fun defaultShimmer(composer: e0.m_2): E5.f_2 {
            val q = composer as e0.q_2
            q.S(-1226051879)
            val animationSpec = E5.b_2.a.value as y.G_2
            q.S(291190016)
            val highlightColor = y0.w_2.b((q.k(c0_2.a) as a0_2).f(), 0.75f)
            q.p(false)
            val shimmer = E5.f_2(highlightColor, animationSpec, 0.6f)
            q.p(false)
            return shimmer
        }

        /**
         * Passes block, receiver and completion through com.facebook.login.r_2 helpers to Ie.a_2.i
         * with Unit. If that throws, completion is resumed with
         * com.facebook.share.internal.d_2.k(e) before rethrowing, so the caller sees the failure
         * and completion is already resumed.
         */
        @JvmStatic
        fun startCancellable(block: ld.n_2, receiver: De.a_2, completion: De.a_2) {
            try {
                Ie.a_2.i(com.facebook.login.r_2.R(com.facebook.login.r_2.w(receiver, completion, block)), Unit, null)
            } catch (e: Throwable) {
                completion.resumeWith(com.facebook.share.internal.d_2.k(e))
                throw e
            }
        }

        /**
         * Lays out a column: title, 16f spacer, full-width image, 16f spacer, description, 8f
         * spacer, then a button calling onAction, on a resource-colored background padded 16f and
         * 32f. The restart callback at the end captures onAction and changed, so new parameters
         * belong there too.
         */
        @JvmStatic
        fun ActionCard(onAction: ld.a_2, composer: e0.m_2, changed: Int) {
            val q = composer as e0.q_2
            q.T(791681358)
            // When the caller's bits for onAction are zero, q.h(onAction) sets 4 or 2. The body is
            // skipped via q.L() only when the low bits read 2 and q.x() is true; changed 0 with
            // q.h false gives dirty 2.
            val dirty = if ((changed and 6) == 0) (if (q.h(onAction)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && q.x()) {
                q.L()
            } else {
                val image = e4.r_2.Q(2131230918, q, 0)
                val title = g5.f_2.u0(q, 2132018568)
                val description = g5.f_2.u0(q, 2132018567)
                val buttonLabel = g5.f_2.u0(q, 2132018566)
                val base = r0.n_2.X
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f), resourceColor(q, 2131099692), W.a_3
                )
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.m(background, spacing, 32f)
                val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, q, 0)
                val columnKey = q.P
                val columnLocals = q.m()
                val columnModifier = r0.a_2.d(q, padded)
                val factory = Q0.j_2.b
                q.V()
                // q.O selects q.l(factory) or q.e0(); then policy, locals, key and modifier are
                // applied in that order, the key step only when q.O is true or q.G() differs from
                // columnKey.
                if (q.O) {
                    q.l(factory)
                } else {
                    q.e0()
                }
                e0.d_2.W(q, columnPolicy, Q0.j_2.g)
                e0.d_2.W(q, columnLocals, Q0.j_2.f)
                val setKey = Q0.j_2.i
                if (q.O || q.G() != columnKey) {
                    N_2.q(columnKey, q, columnKey, setKey)
                }
                e0.d_2.W(q, columnModifier, Q0.j_2.d)
                val typography = k4_2.b
                val titleStyle = AppTypography.heading(q.k(typography) as j4_2, q)
                h4_2.b(
                    title, null, resourceColor(q, 2131100618), 0L, null, e1.m_2.k0, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, q, 196608, 0, 65498
                )
                H.e_2.b(q, androidx.compose.foundation.layout.c_2.j(base, spacing))
                w5.a_2.b(
                    image, null, androidx.compose.foundation.layout.c_2.c(base, 1.0f), null, null, 0.0f, null, q,
                    432, 120
                )
                H.e_2.b(q, androidx.compose.foundation.layout.c_2.j(base, spacing))
                h4_2.b(
                    description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    K_2.a(
                        AppTypography.body(q.k(typography) as j4_2, q), resourceColor(q, 2131100618), 0L, null,
                        null, 0L, null, 0, 0L, null, null, 16777214
                    ),
                    q, 0, 0, 65534
                )
                H.e_2.b(q, androidx.compose.foundation.layout.c_2.j(base, 8f))
                // onAction's bits move up six places into mask 0x380, plus 6: dirty 4 gives 262,
                // dirty 2 gives 134.
                io.sentry.config.a_2.d(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f), buttonLabel, onAction, q,
                    ((dirty shl 6) and 0x380) or 6
                )
                q.p(true)
            }
            q.r()?.d = RestartCallback(changed, 2, onAction)
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // A H8.b_2 has the range Y until Z of its X array copied, so the result shares no
            // storage. Other collections are cast element by element to Number and truncated by
            // toInt, so 3.9 gives 3; a null or non-numeric element throws.
            if (collection is H8.b_2) {
                val start = collection.Y
                val end = collection.Z
                return Arrays.copyOfRange(collection.X, start, end)
            }
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (values[i] as Number).toInt()
            }
            return result
        }

        /**
         * Builds a full-width column on a resource-colored background holding a row padded 16f:
         * label, weighted spacer, and a switch bound to checked and onCheckedChange. After the
         * row, com.facebook.share.internal.d_2.a gets another resource color, 1f and the 16f
         * padding.
         */
        @JvmStatic
        fun SwitchRow(changed: Int, composer: e0.m_2, onCheckedChange: ld.k, modifier: r0.q_2, checked: Boolean) {
            val q = composer as e0.q_2
            q.T(-1674034123)
            // Each parameter gets a two-bit slot when the caller left it zero: modifier 4 or 2,
            // checked 32 or 16, onCheckedChange 256 or 128. Mask 0x93 keeps bit 0 and each slot's
            // low bit; 146 means all three took the low value, so changed 0 with every check false
            // gives 146 and, if q.x() holds, skips the body.
            var dirty = if ((changed and 6) == 0) (if (q.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.h(onCheckedChange)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && q.x()) {
                q.L()
            } else {
                val base = r0.n_2.X
                val label = g5.f_2.u0(q, 2132017719)
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), null, 3
                    ),
                    resourceColor(q, 2131099692), W.a_3
                )
                val columnPolicy = A_2.a(H.m_2.c, r0.b_2.t0, q, 0)
                val columnKey = q.P
                val columnLocals = q.m()
                val columnModifier = r0.a_2.d(q, background)
                val factory = Q0.j_2.b
                q.V()
                if (q.O) {
                    q.l(factory)
                } else {
                    q.e0()
                }
                val setPolicy = Q0.j_2.g
                e0.d_2.W(q, columnPolicy, setPolicy)
                val setLocals = Q0.j_2.f
                e0.d_2.W(q, columnLocals, setLocals)
                val setKey = Q0.j_2.i
                if (q.O || q.G() != columnKey) {
                    N_2.q(columnKey, q, columnKey, setKey)
                }
                val setModifier = Q0.j_2.d
                e0.d_2.W(q, columnModifier, setModifier)
                val rowBase = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f), null, 3
                )
                val padding = 16f
                val rowPadded = androidx.compose.foundation.layout.a_2.l(rowBase, padding)
                val rowPolicy = v0_2.b(H.m_2.a, r0.b_2.r0, q, 48)
                val rowKey = q.P
                val rowLocals = q.m()
                val rowModifier = r0.a_2.d(q, rowPadded)
                q.V()
                if (q.O) {
                    q.l(factory)
                } else {
                    q.e0()
                }
                e0.d_2.W(q, rowPolicy, setPolicy)
                e0.d_2.W(q, rowLocals, setLocals)
                if (q.O || q.G() != rowKey) {
                    N_2.q(rowKey, q, rowKey, setKey)
                }
                e0.d_2.W(q, rowModifier, setModifier)
                val rowScope = z0_2.a
                val style = AppTypography.body(q.k(k4_2.b) as j4_2, q)
                h4_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    K_2.a(
                        style, resourceColor(q, 2131100618), 0L, e1.m_2.Y, null, 0L, null, 0, 0L, null, null,
                        16777210
                    ),
                    q, 0, 0, 65534
                )
                H.e_2.b(q, rowScope.b(base, 1.0f, true))
                // The switch gets dirty's checked and callback slots unchanged, masks 0x70 and
                // 0x380, with 6 in the first slot for its newly built modifier.
                e4.r_2.m(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.n(base, 52f), 32f),
                    checked, onCheckedChange, false, 0L, 0L, 0L, 0.0f, q,
                    (dirty and 0x70) or 6 or (dirty and 0x380), 248
                )
                q.p(true)
                com.facebook.share.internal.d_2.a(null, resourceColor(q, 2131100629), 1f, padding, q, 3456, 1)
                q.p(true)
            }
            q.r()?.d = RowRestartCallback(modifier, checked, onCheckedChange, changed, 1)
        }

        /**
         * A null video writes nothing. A video that already is a VideoEntity is stored as is;
         * otherwise an entity is built with preview URLs at W300, W600 and W1000 and passed with
         * the video DAO to a.a_2.W.
         */
        @JvmStatic
        suspend fun saveVideo(database: BelvaliaDatabase, video: Video?) {
            if (video == null) {
                return
            }
            val videoId = video.id
            val videoDao = database.videoDao()
            val entity = (video as Any) as? VideoEntity ?: VideoEntity(
                video.id, video.videoLengthInSeconds, video.videoThumbnailId,
                PreviewImageUrls(
                    video.previewImageUrlWithWidth(ImageWidth.W300),
                    video.previewImageUrlWithWidth(ImageWidth.W600),
                    video.previewImageUrlWithWidth(ImageWidth.W1000)
                )
            )
            a.a_2.W(videoDao, entity)
            // Source statements run only for a non-empty allVideos: statement 26 with videoId,
            // then 27 with the rows, both through a5.i_2.G; keep that order. New VideoSourceEntity
            // rows start with id 0L.
            if (video.allVideos.isNotEmpty()) {
                val sourceDao = database.videoSourceDao()
                a5.i_2.G(sourceDao.db as BelvaliaDatabase_Impl, DaoStatement(sourceDao, 26, videoId))
                val insertSourceDao = database.videoSourceDao()
                val sources = video.allVideos.map { source ->
                    source as? VideoSourceEntity ?: VideoSourceEntity(
                        0L, videoId, source.width, source.height, source.size, source.link, source.label,
                        source.type, source.sourceType, source.quality
                    )
                }
                a5.i_2.G(insertSourceDao.db as BelvaliaDatabase_Impl, DaoStatement(insertSourceDao, 27, sources))
            }
            // Empty subtitles end the method, so statements 24 and 25 run only with at least one
            // subtitle, id first and rows second; new rows get 0L as their third field.
            if (video.subtitles.isEmpty()) {
                return
            }
            val subtitleDao = database.subtitleDao()
            a5.i_2.G(subtitleDao.db as BelvaliaDatabase_Impl, DaoStatement(subtitleDao, 24, videoId))
            val insertSubtitleDao = database.subtitleDao()
            val subtitles = video.subtitles.map { subtitle ->
                subtitle as? SubtitleEntity ?: SubtitleEntity(videoId, subtitle.link, 0L, subtitle.language)
            }
            a5.i_2.G(insertSubtitleDao.db as BelvaliaDatabase_Impl, DaoStatement(insertSubtitleDao, 25, subtitles))
        }

        /**
         * Lays out a scaffold with onBack in its top bar slot, model in its content slot and a
         * resource container color. model takes bits 4 or 2, onBack 32 or 16; mask 0x13 reading 18
         * with q.x() true skips the body, as for changed 0 with both q.h false.
         */
        @JvmStatic
        fun ScreenScaffold(model: ScreenModel, onBack: ld.a_2, composer: e0.m_2, changed: Int) {
            val q = composer as e0.q_2
            q.T(1824196319)
            val dirty = if ((changed and 6) == 0) (if (q.h(model)) 4 else 2) or changed else changed
            val dirtyWithBack = if ((changed and 0x30) == 0) dirty or (if (q.h(onBack)) 32 else 16) else dirty
            if ((dirtyWithBack and 0x13) == 18 && q.x()) {
                q.L()
            } else {
                q.N()
                // With bit 0 of changed set and q.w() false, q.L() runs between q.N() and q.q();
                // the slots are built either way.
                if ((changed and 1) != 0 && !q.w()) {
                    q.L()
                }
                q.q()
                val containerColor = resourceColor(q, 2131099688)
                D2_2.a(
                    null, null, m0.b_2.c(368187108, TopBarSlot(onBack, 18), q), null, null, null, 0, false, null,
                    false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L,
                    m0.b_2.c(1371845405, ContentSlot(8, model), q), q, 384, 12582912, 98299
                )
            }
            q.r()?.d = ScaffoldRestartCallback(model, onBack, changed, 9)
        }

        /**
         * Draws a row whose modifier carries a 1f border and background in shape, chosen by
         * checked, made clickable with a cached ToggleCallback and padded 12f by 4f, showing text
         * in the content color for the current state.
         */
        @JvmStatic
        fun SelectableChip(
            checked: Boolean,
            text: String,
            onChecked: ld.k,
            shape: O.g_2,
            uncheckedBackground: Long,
            checkedBackground: Long,
            uncheckedContent: Long,
            checkedContent: Long,
            uncheckedBorder: Long,
            checkedBorder: Long,
            composer: e0.m_2,
            changed: Int
        ) {
            var offBackground = uncheckedBackground
            var onBackground = checkedBackground
            var offContent = uncheckedContent
            var onContent = checkedContent
            var offBorder = uncheckedBorder
            var onBorder = checkedBorder
            val q = composer as e0.q_2
            q.T(-2072980138)
            var dirty = if ((changed and 6) == 0) (if (q.g(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.f(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.h(onChecked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q.f(shape)) 2048 else 1024)
            }
            // uncheckedBackground's slot always gets 0x6000; each later color slot gets its low
            // bit (0x10000, 0x80000, 0x400000, 0x2000000, 0x10000000) when the caller's bits are
            // zero.
            var flags = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                flags = 0x16000 or dirty
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                flags = flags or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                flags = flags or 0x2000000
            }
            if ((0x30000000 and changed) == 0) {
                flags = flags or 0x10000000
            }
            // Mask 0x12492493 keeps bit 0 and the low bit of all ten three-bit slots; 0x12492492
            // (306783378) means every slot took its low value with bit 0 clear, which with q.x()
            // true skips the body.
            if ((0x12492493 and flags) == 306783378 && q.x()) {
                q.L()
            } else {
                q.N()
                val maskedFlags: Int
                // Only with bit 0 of changed set and q.w() false are the passed colors kept;
                // otherwise all six become resource colors, the unchecked border being the
                // unchecked content with 0.15f and the checked border the checked background. Both
                // paths clear bits 16 to 30.
                if ((changed and 1) != 0 && !q.w()) {
                    q.L()
                    maskedFlags = flags and 0x8000ffff.toInt()
                } else {
                    offBackground = y0.w_2.i
                    onBackground = resourceColor(q, 2131100548)
                    offContent = resourceColor(q, 2131100615)
                    onContent = resourceColor(q, 2131100617)
                    offBorder = y0.w_2.b(offContent, 0.15f)
                    maskedFlags = flags and 0x8000ffff.toInt()
                    onBorder = onBackground
                }
                q.q()
                val arrangement = H.m_2.e
                val alignment = r0.b_2.r0
                val chipModifier = a.a_2.v(
                    androidx.compose.foundation.a_2.b(
                        io.sentry.config.a_2.w(r0.n_2.X, 1f, if (checked) onBorder else offBorder, shape),
                        if (checked) onBackground else offBackground, shape
                    ),
                    shape
                )
                q.R(-646181772)
                // The click callback is rebuilt when onChecked's slot reads 256, checked's reads
                // 4, or q.G() returns e0.l_2.a; otherwise the stored one is reused. A new checked
                // value with bits 4 thus gets a callback capturing it.
                val invalid = (if ((maskedFlags and 0x380) == 256) 1 else 0) or (if ((maskedFlags and 0xe) == 4) 1 else 0)
                var click = q.G()
                if (invalid != 0 || click == e0.l_2.a) {
                    click = ToggleCallback(1, onChecked, checked)
                    q.b0(click)
                }
                val onClick = click as ld.a_2
                q.p(false)
                val padded = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.d(chipModifier, false, null, onClick, 7), 12f, 4f
                )
                val rowPolicy = v0_2.b(arrangement, alignment, q, 54)
                val rowKey = q.P
                val rowLocals = q.m()
                val rowModifier = r0.a_2.d(q, padded)
                val factory = Q0.j_2.b
                q.V()
                if (q.O) {
                    q.l(factory)
                } else {
                    q.e0()
                }
                e0.d_2.W(q, rowPolicy, Q0.j_2.g)
                e0.d_2.W(q, rowLocals, Q0.j_2.f)
                val setKey = Q0.j_2.i
                if (q.O || q.G() != rowKey) {
                    N_2.q(rowKey, q, rowKey, setKey)
                }
                e0.d_2.W(q, rowModifier, Q0.j_2.d)
                val textColor = if (checked) onContent else offContent
                // (maskedFlags shr 3) and 0xe moves text's slot from bits 4-6 down to 1-3, the
                // first argument's position: text bits 32 become 4.
                h4_2.b(
                    text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTypography.label(q.k(k4_2.b) as j4_2, q), q, (maskedFlags shr 3) and 0xe, 0, 65530
                )
                q.p(true)
            }
            // Captures the colors as they stand after the default branch, not the arguments as
            // passed.
            q.r()?.d = ChipRestartCallback(
                checked, text, onChecked, shape, offBackground, onBackground, offContent, onContent, offBorder,
                onBorder, changed
            )
        }

        /**
         * Reads events through scope.b(K0.h_2.Main) until one has every change satisfying n_2.a
         * and returns it; an event with no changes qualifies at once. There is no limit on how
         * many events it reads.
         */
        @JvmStatic
        suspend fun awaitMatchingEvent(scope: B_2): K0.g_2 {
            var event = scope.b(K0.h_2.Main) as K0.g_2
            while (true) {
                val changes = event.a as List<*>
                val size = changes.size
                var allMatch = true
                for (i in 0 until size) {
                    if (!n_2.a(changes[i] as p_2)) {
                        allMatch = false
                        break
                    }
                }
                if (allMatch) {
                    return event
                }
                event = scope.b(K0.h_2.Main) as K0.g_2
            }
        }

        /**
         * Counts presses in clickState.Y from the last press in clickState.k0: it grows only when
         * field b advanced by less than configuration.a() and the position lies within slop; any
         * other case, the first press included, resets it to 1.
         */
        @JvmStatic
        suspend fun selectOnMousePress(scope: B_2, observer: i7.h_2, clickState: D_2, down: K0.g_2) {
            val previous = clickState.k0 as p_2?
            val current = (down.a as List<*>)[0] as p_2
            if (previous != null) {
                val interval = current.b - previous.b
                val configuration = clickState.Z as W0_2
                if (interval < configuration.a()) {
                    // Slop is multiplied by I_2.a when n_2.e(previous.i, 2) holds, the test
                    // allPointersAreMouse uses.
                    val slop = if (n_2.e(previous.i, 2)) configuration.f() * I_2.a else configuration.f()
                    if (x0.c_2.c(x0.c_2.h(previous.c, current.c)) < slop) {
                        clickState.Y++
                    } else {
                        clickState.Y = 1
                    }
                } else {
                    clickState.Y = 1
                }
            } else {
                clickState.Y = 1
            }
            clickState.k0 = current
            val first = (down.a as List<*>)[0] as p_2
            val clicks = clickState.Y
            // One press maps to o_2.d, two to o_2.e, three or more to o_2.f.
            val adjustment = if (clicks != 1) (if (clicks != 2) o_2.f else o_2.e) else o_2.d
            val position = first.c
            val manager = observer.Y as T.N_2
            val started: Boolean
            // Starts only when manager.h() is true, manager.j().a.X is non-empty and
            // manager.d?.d() is non-null; then manager.m takes the position, manager.r becomes -1
            // and observer.a0 gets the adjustment. Otherwise it returns with only the count
            // updated.
            if (manager.h() && manager.j().a.X.length != 0 && manager.d?.d() != null) {
                manager.j?.b()
                manager.m = position
                manager.r = -1
                manager.f(true)
                observer.a0(manager.j(), manager.m, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // When I_2.c returns true, a() is called on each change of scope.l0.z0 for which n_2.b
            // holds.
            val dragged = I_2.c(scope, first.a, i0_2(observer, 14, adjustment)) as Boolean
            if (dragged) {
                val changes = scope.l0.z0.a as List<*>
                val size = changes.size
                for (i in 0 until size) {
                    val change = changes[i] as p_2
                    if (n_2.b(change)) {
                        change.a()
                    }
                }
            }
        }

        /**
         * Follows down's first change: a null from I_2.b ends quietly, and a position at or beyond
         * slop reports nothing. Otherwise observer.a gets the position and I_2.c's result picks
         * observer.b, after calling a() on changes passing n_2.b, or observer.onCancel.
         */
        @JvmStatic
        suspend fun selectOnTouchPress(scope: B_2, observer: t0_2, down: K0.g_2) {
            try {
                val firstDown = Zc.o_2.A0(down.a as List<*>) as p_2
                val next = I_2.b(scope, firstDown.a) as p_2? ?: return
                val position = next.c
                val configuration = scope.d()
                val slop = if (n_2.e(firstDown.i, 2)) configuration.f() * I_2.a else configuration.f()
                if (!(x0.c_2.c(x0.c_2.h(firstDown.c, position)) < slop)) {
                    return
                }
                observer.a(position)
                val dragged = I_2.c(scope, next.a, n0_2(observer, 1)) as Boolean
                if (dragged) {
                    val changes = scope.l0.z0.a as List<*>
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as p_2
                        if (n_2.b(change)) {
                            change.a()
                        }
                    }
                    observer.b()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // Cancellation anywhere, even before observer.a ran, calls onCancel and is
                // rethrown so the coroutine still ends cancelled; other throwables skip onCancel.
                observer.onCancel()
                throw e
            }
        }

        /**
         * Returns a ve.a_2 pair for type. When qe.c_2.j holds, its qe.c_2.k and qe.c_2.y sides are
         * approximated and recombined; a de.b_2 constructor resolves from its projection;
         * arguments matching the parameters one to one are widened each; any other type pairs with
         * itself.
         */
        @JvmStatic
        fun approximate(type: v_2): ve.a_2 {
            if (qe.c_2.j(type)) {
                val lowerBounds = approximate(qe.c_2.k(type))
                val upperBounds = approximate(qe.c_2.y(type))
                val lower = qe.c_2.g(
                    qe.d_2.j(qe.c_2.k(lowerBounds.a as v_2), qe.c_2.y(upperBounds.a as v_2)), type
                )
                val upper = qe.c_2.g(
                    qe.d_2.j(qe.c_2.k(lowerBounds.b as v_2), qe.c_2.y(upperBounds.b as v_2)), type
                )
                return ve.a_2(lower, upper)
            }
            val typeConstructor = type.h0()
            if (type.h0() is de.b_2) {
                val projection = (typeConstructor as de.b_2).d()
                val projectionType = projection.b()
                val approximated = Y_2.h(projectionType, type.q0())
                val projectionKind = y.i_2.d(projection.a())
                val result: ve.a_2
                // Kind 1 pairs the projection type with Y4.m_2.G(type).o(), kind 2 pairs
                // Y4.m_2.G(type).n() with it, anything else throws; both keep type.q0() through
                // Y_2.h.
                if (projectionKind != 1) {
                    if (projectionKind != 2) {
                        throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
                    }
                    val lowerBound = Y_2.h(Y4.m_2.G(type).n(), type.q0())
                    result = ve.a_2(lowerBound, approximated)
                } else {
                    val nullableAny = Y4.m_2.G(type).o()
                    result = ve.a_2(approximated, nullableAny)
                }
                return result
            }
            if (!type.Z().isEmpty() && type.Z().size == typeConstructor.parameters.size) {
                val lowerArguments = ArrayList<ve.d_2>()
                val upperArguments = ArrayList<ve.d_2>()
                val arguments = type.Z()
                val parameters = typeConstructor.parameters
                for (pair in Zc.o_2.n1(arguments, parameters) as ArrayList<Yc.l_2>) {
                    val projection = pair.X as O_2
                    val parameter = pair.Y as S_2
                    val variance = parameter.F()
                    // When projection.c() holds, 3 replaces qe.W.b's variance result. Kind 0 uses
                    // the projection type for both bounds, 1 puts ge.d_2.e(parameter).o() above
                    // it, 2 puts ge.d_2.e(parameter).n() below, others throw B4.e_2(0).
                    val projectionKind = y.i_2.d(if (projection.c()) 3 else qe.W.b(variance, projection.a()))
                    val argument: ve.d_2
                    if (projectionKind != 0) {
                        if (projectionKind != 1) {
                            if (projectionKind != 2) {
                                throw B4.e_2(0)
                            }
                            argument = ve.d_2(parameter, ge.d_2.e(parameter).n(), projection.b())
                        } else {
                            argument = ve.d_2(parameter, projection.b(), ge.d_2.e(parameter).o())
                        }
                    } else {
                        argument = ve.d_2(parameter, projection.b(), projection.b())
                    }
                    if (projection.c()) {
                        lowerArguments.add(argument)
                        upperArguments.add(argument)
                        continue
                    }
                    // Both bounds are approximated recursively; the lower list takes the first
                    // bound's upper with the second's lower, the upper list the reverse.
                    val inBounds = approximate(argument.b)
                    val inLower = inBounds.a as v_2
                    val inUpper = inBounds.b as v_2
                    val outBounds = approximate(argument.c)
                    val outLower = outBounds.a as v_2
                    val outUpper = outBounds.b as v_2
                    val argumentParameter = argument.a
                    lowerArguments.add(ve.d_2(argumentParameter, inUpper, outLower))
                    upperArguments.add(ve.d_2(argumentParameter, inLower, outUpper))
                }
                // If re.e_2.a.b fails for any lower argument's bounds, the lower result falls back
                // to Y4.m_2.G(type).n(); the upper is always rebuilt.
                val hasConflict = lowerArguments.any { !re.e_2.a.b(it.b, it.c) }
                val lower = if (hasConflict) Y4.m_2.G(type).n() else withApproximatedArguments(type, lowerArguments)
                val upper = withApproximatedArguments(type, upperArguments)
                return ve.a_2(lower, upper)
            }
            return ve.a_2(type, type)
        }

        /**
         * No arguments give Collections.emptyList(); otherwise the array is wrapped as a H8.b_2
         * over 0 until size, the shape toIntArray reads directly.
         */
        @JvmStatic
        fun asImmutableList(vararg elements: Int): List<Int> {
            if (elements.isEmpty()) {
                return Collections.emptyList()
            }
            return H8.b_2(elements, 0, elements.size)
        }

        /**
         * A negative index is reported first, even with a negative size; only a non-negative index
         * checks size. ("index", 5, 3) gives "index (5) must not be greater than size (3)".
         */
        @JvmStatic
        fun checkIndexMessage(desc: String, index: Int, size: Int): String {
            if (index < 0) return "$desc ($index) must not be negative"
            if (size < 0) throw IllegalArgumentException("negative size: $size")
            return "$desc ($index) must not be greater than size ($size)"
        }

        /**
         * The message is formatted by e4.r_2.N only when expression is false, so success costs no
         * formatting.
         */
        @JvmStatic
        fun checkArgument(value: Long, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(e4.r_2.N(errorMessageTemplate, value))
            }
        }

        /**
         * Valid indexes are 0 to size - 1: (3, 3) throws "must be less than size", (-1, 3) the
         * negative message, and a non-negative index with negative size throws
         * IllegalArgumentException instead.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = "index ($index) must be less than size ($size)"
            } else {
                message = "index ($index) must not be negative"
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: String) {
            if (obj == null) throw NullPointerException(message)
        }

        /**
         * Unlike checkElementIndex, index equal to size passes: (3, 3) passes, (4, 3) throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage("index", index, size))
            }
        }

        /**
         * Priority: start outside 0..size first, then end outside it, then end before start. (2,
         * 1, 5) gives "end index (1) must not be less than start index (2)"; start equal to end
         * passes.
         */
        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        "end index ($end) must not be less than start index ($start)"
                    } else {
                        checkIndexMessage("end index", end, size)
                    }
                } else {
                    checkIndexMessage("start index", start, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Narrowing keeps the low 32 bits, so a mismatch on widening back reveals overflow:
         * 2_147_483_648L becomes -2_147_483_648 and throws with the value in the message.
         */
        @JvmStatic
        fun toIntExact(value: Long): Int {
            val result = value.toInt()
            checkArgument(value, "Out of range: %s", result.toLong() == value)
            return result
        }

        /**
         * Resolves what type supplies to Collection via pc.e_2.h and pc.e_2.d, takes a wildcard's
         * first upper bound, then a parameterized result's first argument; a raw result gives
         * Object.
         */
        @JvmStatic
        fun getCollectionElementType(type: Type): Type {
            if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                throw IllegalArgumentException()
            }
            var collectionType: Type = pc.e_2.h(
                type, Collection::class.java, pc.e_2.d(type, Collection::class.java, Collection::class.java),
                LinkedHashSet()
            )
            if (collectionType is WildcardType) {
                collectionType = collectionType.upperBounds[0]
            }
            if (collectionType is ParameterizedType) return collectionType.actualTypeArguments[0]
            return Any::class.java
        }

        /**
         * Reads the Context from the composition local AndroidCompositionLocals_androidKt.b and
         * returns V0.a_2.a.a(context, id).
         */
        @JvmStatic
        fun resourceColor(composer: e0.m_2, id: Int): Long {
            val localContext = AndroidCompositionLocals_androidKt.b
            val context = (composer as e0.q_2).k(localContext) as Context
            return V0.a_2.a.a(context, id)
        }

        /**
         * From the cached side it keeps Content-Length, Content-Encoding, Content-Type, the eight
         * names isHopByHopHeader rejects, and names absent from networkHeaders; from the network
         * side it adds all but those eleven. A name on both sides, such as ETag, keeps only the
         * network value, while Content-Type always comes from the cache.
         */
        @JvmStatic
        fun combineHeaders(cachedHeaders: u_2, networkHeaders: u_2): u_2 {
            val builder = Ve.t_2()
            val size = cachedHeaders.size()
            for (i in 0 until size) {
                val name = cachedHeaders.f(i)
                val value = cachedHeaders.l(i)
                // A cached "Warning: 110" is always dropped; "Warning: 299" survives only when
                // networkHeaders.c("Warning") returns null.
                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                    ("Content-Length".equals(name, ignoreCase = true) ||
                        "Content-Encoding".equals(name, ignoreCase = true) ||
                        "Content-Type".equals(name, ignoreCase = true) ||
                        !isHopByHopHeader(name) ||
                        networkHeaders.c(name) == null)
                ) {
                    builder.e(name, value)
                }
            }
            val networkSize = networkHeaders.size()
            for (i in 0 until networkSize) {
                val name = networkHeaders.f(i)
                if (!"Content-Length".equals(name, ignoreCase = true) &&
                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                    !"Content-Type".equals(name, ignoreCase = true) &&
                    isHopByHopHeader(name)
                ) {
                    builder.e(name, networkHeaders.l(i))
                }
            }
            return builder.g()
        }

        /**
         * Returns the cached U.v0_2 with pressed 12f and hovered and focused 8f; bit 0 of defaults
         * turns the default into 6f. It is rebuilt when q.G() returns e0.l_2.a or any check
         * reports true.
         */
        @JvmStatic
        fun rememberFabElevation(defaultElevation: Float, composer: e0.m_2, changed: Int, defaults: Int): U.v0_2 {
            var elevation = defaultElevation
            if ((defaults and 1) != 0) {
                elevation = 6f
            }
            val pressedElevation = 12f
            val hoveredElevation = 8f
            val focusedElevation = 8f
            val q = composer as e0.q_2
            // True when elevation's slot reads 4, or when (changed and 0xe) xor 6 exceeds 4 and
            // q.c(elevation) holds; || short-circuits, so q.c(elevation) runs only then. The next
            // line's eager or always runs all three constant checks.
            val elevationChanged =
                if ((((changed and 0xe) xor 6) <= 4 || !q.c(elevation)) && (changed and 6) != 4) false else true
            val invalid = q.c(pressedElevation) or elevationChanged or q.c(hoveredElevation) or q.c(focusedElevation)
            var value = q.G()
            if (invalid || value == e0.l_2.a) {
                value = U.v0_2(elevation, pressedElevation, hoveredElevation, focusedElevation)
                q.b0(value)
            }
            return value as U.v0_2
        }

        /**
         * Structural equality across Type implementations. A Class matches a GenericArrayType by
         * component types; a non-array Class has none, so that gives false. ParameterizedTypes
         * need equal owners by this method, equal raw types and argument arrays equal by each
         * element's own equals, read from pc.c_2.Z when available.
         */
        @JvmStatic
        fun typesEqual(a: Type?, b: Type?): Boolean {
            if (a === b) return true

            if (a is Class<*>) {
                if (b is GenericArrayType) {
                    return typesEqual(a.componentType, b.genericComponentType)
                }
                return a == b
            }

            if (a is ParameterizedType) {
                if (b !is ParameterizedType) return false

                val aArgs = if (a is pc.c_2) a.Z else a.actualTypeArguments
                val bArgs = if (b is pc.c_2) b.Z else b.actualTypeArguments

                return typesEqual(a.ownerType, b.ownerType) &&
                    a.rawType == b.rawType &&
                    Arrays.equals(aArgs, bArgs)
            }

            if (a is GenericArrayType) {
                if (b is Class<*>) {
                    return typesEqual(b.componentType, a.genericComponentType)
                }
                if (b !is GenericArrayType) return false
                return typesEqual(a.genericComponentType, b.genericComponentType)
            }

            if (a is WildcardType) {
                if (b !is WildcardType) return false
                return Arrays.equals(a.upperBounds, b.upperBounds) &&
                    Arrays.equals(a.lowerBounds, b.lowerBounds)
            }

            // Type variables match only with the identical generic declaration and the same name;
            // mixed kinds and other Type classes give false.
            if (a is TypeVariable<*>) {
                if (b !is TypeVariable<*>) return false
                return a.genericDeclaration === b.genericDeclaration && a.name == b.name
            }

            return false
        }

        /**
         * Reads data[0..3] big-endian, ignoring later bytes. Lower bytes are masked with 0xFF
         * against sign extension; the first needs none since shl 24 drops its upper bits. FF 00 00
         * 01 gives -16777215.
         */
        @JvmStatic
        fun readIntBigEndian(data: ByteArray): Int {
            if (data.size < 4) {
                throw IllegalArgumentException("array too small: ${data.size} < 4")
            }
            val b0 = data[0].toInt()
            val b1 = data[1].toInt()
            val b2 = data[2].toInt()
            val b3 = data[3].toInt()
            return ((b0 shl 24) or (b1.and(0xFF) shl 16) or (b2.and(0xFF) shl 8) or b3.and(0xFF))
        }
    }

    /**
     * Kind 7 prints the simple class name, 13 defers to describe(), others use the inherited text;
     * hashCode reads this for kind 7.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> this::class.simpleName!!
            13 -> describe()
            else -> super.toString()
        }
    }

    /**
     * Nothing in CoreUtils calls these hooks except describe, which toString uses for kind 13.
     */
    abstract fun dispatch(db: T3.b_2)

    abstract fun process(db: T3.b_2)

    abstract fun handleEvent(db: T3.b_2)

    abstract fun validate(db: T3.b_2): M3.z_2

    abstract fun onStop()

    abstract fun onClose()

    abstract fun describe(): String

    abstract fun prepare(db: T3.b_2)

    abstract fun finish(db: T3.b_2)
}
