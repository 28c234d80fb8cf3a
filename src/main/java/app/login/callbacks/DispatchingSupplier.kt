/*
 * Runs one of many small callbacks, chosen by mode, on a host object that each branch casts to the
 * type it expects. A host of the wrong type makes the cast throw ClassCastException. Many modes
 * hand off to another supplier, sometimes a nested DispatchingSupplier, and cast its result to
 * L0_2. Others return a fragment or its arguments, flip a boolean state, resolve certificates,
 * rebuild an options object by reflection, group items into a keyed map, or resume a waiting
 * continuation. Branches run only for their side effects return Unit.
 */
package app.login.callbacks

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.W
import androidx.lifecycle.A0_2
import androidx.lifecycle.L0_2
import com.belvalia.belvalia.ui.login.forgotlogin.AccountResetCompleteFragment
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountFragment
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordFragment
import com.belvalia.belvalia.ui.login.forgotlogin.PasswordResetCompleteFragment
import com.belvalia.belvalia.ui.modifypassword.ModifyPasswordFragment
import com.belvalia.belvalia.ui.purchase.PurchaseFragment
import app.comment.CommentDetailFragmentAccessor
import app.comment.FragmentAccessor
import app.comment.FragmentArgsProvider
import e0.Y_2
import e0.e0_2
import e0.l0_2
import e0.r0_2
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import app.navigation.NotificationListFragmentLambda

class DispatchingSupplier(
    val mode: Int,
    val host: Any,
) : Function0<Any?> {
    /**
     * The result type depends on the mode, so a caller must know which mode the instance was built
     * with before it uses the value.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> (host as LoginTargetFragmentSupplier).invoke() as L0_2
        1 -> (host as RequireEmailFragmentDelegate).invoke() as L0_2
        2 -> (host as Array<*>).iterator()
        3 -> {
            // The !! throws NullPointerException when e is null, and each element is cast to
            // X509Certificate, so a list holding anything else fails.
            val handshake: Ve.s_2 = (host as Ze.k).e!!
            handshake.a().map { it as X509Certificate }
        }
        4 -> {
            val vm = host as a0.a_2
            // Flips the stored Boolean. A value that is not a non-null Boolean makes the cast
            // throw.
            vm.q0.value = !(vm.q0.value as Boolean)
            Unit
        }
        5 -> {
            Q0.f_2.n(host as a0.b_2)
            Unit
        }
        6 -> {
            val fragment = host as AccountResetCompleteFragment
            // A fragment with no arguments makes error throw IllegalStateException, and the
            // message names that fragment.
            fragment.getArguments() ?: error("Fragment $fragment has null arguments")
        }
        7 -> host as ForgotAccountFragment
        // The nested supplier's own mode decides what comes back, and that value must be an L0_2.
        8 -> (host as DispatchingSupplier).invoke() as L0_2
        9 -> host as ForgotPasswordFragment
        10 -> (host as DispatchingSupplier).invoke() as L0_2
        11 -> {
            val fragment = host as PasswordResetCompleteFragment
            fragment.getArguments() ?: error("Fragment $fragment has null arguments")
        }
        12 -> W(host as o0.k, Zc.x_2.X)
        13 -> {
            val observer = host as androidx.lifecycle.j_2
            observer.m = null
            Unit
        }
        14 -> A0_2.m(host as L0_2)
        15 -> {
            val dto = host as be.g_2
            val source = dto.a
            val restored = be.j_2()
            // declaredFields lists only fields declared on be.j_2 itself, not inherited ones.
            val fields = be.j_2::class.java.declaredFields
            // Copies every non-static delegated property of the source options into a new instance.
            for (field in fields) {
                if ((field.modifiers and java.lang.reflect.Modifier.STATIC) != 0) {
                    continue
                }

                // Needed so that private fields can be read from the source and written on the
                // copy.
                field.setAccessible(true)
                // Fields not holding a Qa.c_2 keep the new instance's default value.
                val sourceField = field.get(source) as? Qa.c_2 ?: continue
                Be.r_2.v0(field.name, "is", false)
                val owner = kotlin.jvm.internal.z_2.a.b(be.j_2::class.java)
                kotlin.jvm.internal.s_2(owner, field.name, "get" + field.name.replaceFirstChar { it.uppercaseChar() })
                // The copy keeps the source's a but is bound to the new instance rather than the
                // old one.
                field.set(restored, Qa.c_2(sourceField.a, restored))
            }
            val merged = Zc.H_2.O(
                restored.m(),
                Zc.p_2.b0(
                    arrayOf<Zd.c_2>(
                        yd.l_2.p,
                        yd.l_2.q,
                    ),
                ),
            )
            restored.K.b(merged, be.j_2.W[35])
            // The flag is set before the new instance is wrapped and returned as a fresh be.g_2.
            restored.a = true
            be.g_2(restored)
        }
        16 -> host as ModifyPasswordFragment
        17 -> (host as DispatchingSupplier).invoke() as L0_2
        18 -> (host as NotificationListFragmentLambda).invoke() as L0_2
        19 -> {
            val type: qe.v_2 = (host as qe.O_2).b()
            type
        }
        20 -> {
            val requested = host as e0_2
            // The item count is passed as the starting size, which is enough room even when no
            // keys repeat.
            val result = v.y_2(requested.a.size)
            val items = requested.a
            for (position in 0 until items.size) {
                val item = items[position] as e0.N_2
                var storedValue: Any = item
                // When b is present, the key pairs a with b, so items that share a but differ in b
                // land in separate entries.
                val lookupKey: Any = if (item.b != null) e0.M_2(item.a, item.b) else item.a
                val index = result.d(lookupKey)
                // A negative index marks a key that is not in the map yet.
                val isNewEntry = index < 0
                val existingValue: Any? = if (isNewEntry) null else result.c[index]
                if (existingValue != null) {
                    // A list already stored is appended to in place; a single earlier value is
                    // merged with the new one through Zc.p_2.d0.
                    if (existingValue is MutableList<*>) {
                        val values = existingValue as MutableList<Any?>
                        values.add(storedValue)
                        storedValue = values
                    } else {
                        storedValue = Zc.p_2.d0(existingValue, storedValue)
                    }
                }

                if (isNewEntry) {
                    // inv() turns the negative lookup result into the slot to write; for example,
                    // d returning -3 gives slot 2.
                    val insertionIndex = index.inv()
                    result.b[insertionIndex] = lookupKey
                    result.c[insertionIndex] = storedValue
                } else {
                    // An existing key keeps its slot, and only its value is replaced.
                    result.c[index] = storedValue
                }
            }

            Y_2(result)
        }
        21 -> {
            val recomposer = host as r0_2
            // The pending continuation is read and the state is checked under the same lock on
            // recomposer.b, so no shutdown can happen between the two.
            val continuation = synchronized(recomposer.b) {
                val pending = recomposer.x()
                // Any state ordered at or before ShuttingDown throws CancellationException with d
                // as its cause, so the awaiting caller learns that no frame will come.
                if ((recomposer.r.value as l0_2).compareTo(l0_2.ShuttingDown) <= 0) {
                    val cause = recomposer.d
                    val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    error.initCause(cause)
                    throw error
                }
                pending
            }
            // Resumed outside the lock.
            if (continuation != null) {
                (continuation as De.k<Unit>).resumeWith(Result.success(Unit))
            }

            Unit
        }
        22 -> host as PurchaseFragment
        23 -> (host as DispatchingSupplier).invoke() as L0_2
        24 -> {
            host as ee.m_2
            throw NullPointerException()
        }
        // "input_method" is the input method service name; Y must be a View for its context to be
        // used.
        25 -> ((host as app.data.db.J0_2).Y as View).context.getSystemService("input_method") as InputMethodManager
        // With fullEditor false, the connection is not set up as a full text editor.
        26 -> BaseInputConnection((host as f1.E_2).a, /* fullEditor= */ false)
        27 -> (host as CommentDetailFragmentAccessor).invoke() as L0_2
        28 -> (host as FragmentArgsProvider).invoke() as L0_2
        else -> (host as FragmentAccessor).invoke() as L0_2
    }
}
