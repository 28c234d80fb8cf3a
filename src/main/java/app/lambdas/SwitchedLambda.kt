/*
 * Runs one of many unrelated zero-argument bodies, chosen by an integer selector. Each body casts
 * the stored receiver and argument to the types it expects, so a selector paired with the wrong
 * values fails with ClassCastException. Most selectors resolve a ViewModel factory: they force a
 * Lazy, use its default factory when the value provides one, and otherwise fall back to the
 * fragment receiver's own factory. The other bodies handle a PartiallyExpanded confirmation,
 * anchor updates, a walk over a packed hash set, listener removal under a lock, a boolean toggle,
 * and reflective lookups of members and type arguments.
 */
package app.lambdas

import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import com.belvalia.belvalia.ui.modifypassword.ModifyPasswordFragment
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment
import com.belvalia.belvalia.ui.purchase.PurchaseFragment
import com.belvalia.belvalia.ui.questionbeforebuy.CommentDetailFragment
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment
import com.belvalia.belvalia.ui.questionbeforebuy.QuestionBeforeBuyFragment
import com.belvalia.belvalia.ui.register.RegisterFragment
import com.belvalia.belvalia.ui.review.ReportAbuseFragment
import com.belvalia.belvalia.ui.review.ReviewFragment
import com.belvalia.belvalia.ui.review.WritingReviewFragment
import com.belvalia.belvalia.ui.search.SearchFragment
import com.belvalia.belvalia.ui.wallet.WalletFragment
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several zero-argument lambdas merged into one class; __caller selects the body.
class SwitchedLambda(val __receiver: Any?, val __caller: Int, val __argument: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Selectors 3, 4, 6 to 13, 15, 16 and 18, and any value not listed, all use the factory
     * lookup. The else branch expects an AccountSettings receiver.
     */
    override fun invoke(): Any? = when (__caller) {
        0 -> {
            val state = __receiver as b0.c1_2
            // Only when the callback on state.c.e returns true for PartiallyExpanded is De.E_2.z
            // launched with the argument. The branch returns true whatever the callback answered.
            val confirmed = (state.c.e as Function1<Any?, Any?>)
                .invoke(b0.d1_2.PartiallyExpanded) as Boolean
            if (confirmed) {
                De.E_2.z(__argument as Ie.e_2, null, null, app.lambdas.E0_2(state, null), 3)
            }
            true
        }
        1 -> {
            val queue = (__argument as app.lambdas.Q_2)
            val current = queue.a
            val item = __receiver as b0.e1_2
            // Only a receiver that differs from queue.a posts b0.g1_2(item, 1) into queue.b and
            // calls c() on queue.c when it is present. Picking the current item again does
            // nothing.
            if (item != current) {
                Zc.u_2.p0((queue.b), b0.g1_2(item, 1))
                queue.c?.c()
            }
            Unit
        }
        2 -> {
            val state = __receiver as m4.r_2
            val owner = (state.o) as c0.m_2
            val anchors = state.m()
            val target = __argument

            val position = anchors.c(target)
            // anchors.c gives NaN when the target has no anchor. In that case both floats are left
            // as they are and E(null) is skipped, but D(target) still runs.
            if (!position.isNaN()) {
                val anchoredState = owner.a
                (anchoredState.k as MutableFloatState).floatValue = position
                (anchoredState.l as MutableFloatState).floatValue = 0.0f
                state.E(null)
            }
            state.D(target)
            Unit
        }
        3 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as ModifyPasswordFragment).defaultViewModelProviderFactory
        }
        4 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as NotificationListFragment).defaultViewModelProviderFactory
        }
        5 -> {
            val obj = (__receiver as v.B_2)
            val keys = (obj.b)
            val words = (obj.a)
            // The scan ends at words.size - 2, so the final word of the array is never read. With
            // three words, only indexes 0 and 1 are scanned.
            val lastIndex = words.size - 2
            // Walks the metadata groups and visits every occupied slot.
            if (lastIndex >= 0) {
                var i: Int = 0
                while (true) {
                    var word = words[i]
                    // A word is skipped only when every one of its eight bytes has the high bit
                    // set and the low bit clear. The shift by 7 moves each byte's low bit into its
                    // high-bit position, where it is tested.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // This gives 8 for each word before lastIndex and 7 for lastIndex itself.
                        // With lastIndex = 2: i = 0 gives 8 - 0 = 8, and i = 2 gives 8 - 1 = 7,
                        // because the inverse of 0 has its sign bit set.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        var j: Int = 0

                        while (j < bitCount) {
                            // A byte below 128 marks an occupied slot. Its key sits at word index
                            // times 8 plus the byte position; for example, i = 1 and j = 3 read
                            // keys[11].
                            if ((word and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val element = keys[index]
                                (__argument as e0.u_2).z(element)
                            }
                            word = word shr 8
                            j++
                        }
                        // A short count happens only on the last scanned word, so the walk ends
                        // there.
                        if (bitCount != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            Unit
        }
        6 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as PurchaseFragment).defaultViewModelProviderFactory
        }
        7 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as CommentDetailFragment).defaultViewModelProviderFactory
        }
        8 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as CreateCommentFragment).defaultViewModelProviderFactory
        }
        9 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as QuestionBeforeBuyFragment).defaultViewModelProviderFactory
        }
        10 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as RegisterFragment).defaultViewModelProviderFactory
        }
        11 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as ReportAbuseFragment).defaultViewModelProviderFactory
        }
        12 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as ReviewFragment).defaultViewModelProviderFactory
        }
        13 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as WritingReviewFragment).defaultViewModelProviderFactory
        }
        14 -> {
            val tracker = (__receiver as j4.d_2).a
            val listener = __argument as j4.b_2

            // The removal and the emptiness check are done together under the lock on tracker.d.
            // j() runs only when this call actually removed the last listener; a listener that was
            // never present triggers nothing.
            synchronized(tracker.d) {
                if ((tracker.e as LinkedHashSet<Any?>).remove(listener) &&
                    (tracker.e as LinkedHashSet<Any?>).isEmpty()) {
                    tracker.j()
                }
            }
            Unit
        }
        15 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as SearchFragment).defaultViewModelProviderFactory
        }
        16 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as kb.j_2).defaultViewModelProviderFactory
        }
        17 -> {
            val container = (__receiver as me.y_2).a_3
            // The loader comes from container.a through two casts and receives the argument
            // together with container.b.
            val loader = (container.a as pa.e0_2).l0 as me.a_2
            loader.i((__argument as Ud.Q_2), (container.b as Wd.f_2))
        }
        18 -> {
            (((__argument as Lazy<*>).value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (__receiver as WalletFragment).defaultViewModelProviderFactory
        }
        19 -> {
            val descriptor = __receiver as oe.h_2
            val loader: me.c_2 = (descriptor.s0.a as pa.e0_2).l0 as me.a_2
            val proto = __argument as Ud.t_2
            // The proto is resolved against descriptor.C0, and the loader's result is passed
            // through Zc.o_2.g1.
            Zc.o_2.g1(loader.l((descriptor.C0), proto))
        }
        20 -> {
            // The supplier in Z is run on every call, and a result that is not a qe.v_2 fails at
            // the cast.
            val type = ((__argument as qe.x_2).Z as Function0<*>).invoke() as te.c_2
            type as qe.v_2
        }
        21 -> {
            // A null lazy value counts as having no supertypes and gives an empty list. Otherwise
            // each entry is mapped through C0 with the argument.
            val supertypes = ((__receiver as re.k).e as Lazy<*>).value as List<*>? ?: emptyList<Any?>()
            supertypes.map { (it as qe.a0_2).C0(__argument as re.g_2) }
        }
        22 -> {
            val mutableState = __receiver as MutableState<Boolean>
            // This flips the stored flag and sets k0 on the argument to true.
            mutableState.value = !mutableState.value
            (__argument as s1.x_2).k0 = true
            Unit
        }
        23 -> {
            (__receiver as v0.b_2).w0.invoke((__argument as v0.c_2))
            Unit
        }
        24 -> {
            val owner = (__receiver as vd.E_2)
            val container = owner.m0
            val name = __argument as String
            val signature = owner.n0
            // The name <init> selects the container's n() members through g1; any other name is
            // looked up through o(). A member matches when its computed signature equals owner.n0.
            val members = (if (name == "<init>") Zc.o_2.g1(container.n() as Iterable<*>)
            else container.o(Zd.f_2.e(name))) as Iterable<*>
            val matching = members.filter {
                vd.u0_2.c(it as Bd.t_2).g() == signature
            }
            // Exactly one match is required. No match, or more than one, throws De.D_2 with every
            // candidate listed one per line, or with no members found when the list is empty.
            if (matching.size != 1) {
                val allMembers = Zc.o_2.H0(members, "\n", null, null, vd.b_2.m0, 30)
                val sb = StringBuilder()
                sb.append("Function '")
                sb.append(name)
                sb.append("' (JVM signature: ")
                sb.append(signature)
                sb.append(") not resolved in ")
                sb.append(container)
                sb.append(':')
                sb.append(if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                val message = sb.toString()
                throw De.D_2(message)
            }
            // Here matching holds exactly one member, which is cast and returned.
            Zc.o_2.W0(matching) as Bd.t_2
        }
        25 -> {
            val self = __receiver as vd.l0_2
            val arguments = self.X.Z()
            // An empty argument list returns early, before the shared lazy is created.
            if (arguments.isEmpty()) emptyList<Any?>() else {
                // PUBLICATION mode lets concurrent first reads each run the initializer, but all
                // readers get the single value that was published. Every argument's Java-type
                // supplier shares this one instance.
                val parameterizedType = lazy(LazyThreadSafetyMode.PUBLICATION, vd.k0_2(self, 0))
                arguments.mapIndexed { index, item ->
                    val projection = item as qe.O_2
                    // Star projections, where c() is true, map to the shared sd.z_2.c and skip the
                    // variance mapping below.
                    if (projection.c()) {
                        sd.z_2.c
                    } else {
                        val type = projection.b()
                        var javaType: Re.u_2? = null
                        // A Java-type supplier is attached only when __argument is non-null;
                        // otherwise the type is built without one.
                        if (__argument != null) {
                            javaType = Re.u_2(self, index, parameterizedType)
                        }
                        val argumentType = vd.l0_2(type, javaType)
                        // A code of 0 maps to INVARIANT, 1 to IN and 2 to OUT. Any other code
                        // throws B4.e_2.
                        when (y.i_2.d(projection.a())) {
                            0 -> sd.z_2(sd.A_2.INVARIANT, argumentType)
                            1 -> sd.z_2(sd.A_2.IN, argumentType)
                            2 -> sd.z_2(sd.A_2.OUT, argumentType)
                            else -> throw B4.e_2(0)
                        }
                    }
                }
            }
        }
        26 -> {
            // Whatever y0() returns on the argument replaces the ref's element.
            val properties = (__argument as w0.u_2).y0()
            (__receiver as Ref.ObjectRef<Any?>).element = properties
            Unit
        }
        27 -> {
            val sb = StringBuilder()
            sb.append('@')
            sb.append((__receiver as Class<*>).canonicalName)
            // Entries are joined with ", " inside parentheses after the at sign and canonical
            // name, each entry rendered by wd.c_2.X. Two entries give a result shaped like
            // @Name(first, second).
            Zc.o_2.G0((__argument as Map<*, *>).entries, sb, ", ", "(", ")", wd.c_2.X, 48)
            val toString = sb.toString()
            toString
        }
        28 -> {
            (__receiver as Fe.m_2).u(__argument)
            Unit
        }
        else -> {
            (((__argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory))?.defaultViewModelProviderFactory
                ?: ((__receiver) as AccountSettings).defaultViewModelProviderFactory
        }
    }
}
