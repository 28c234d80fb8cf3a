/*
 * Wraps one held object and an integer kind in a single no-argument function object. invoke runs
 * one of many unrelated bodies against that object. Several kinds unwrap another provider, such as
 * FragmentProvider, OwnerProvider or a nested DelegatingInvoker, and cast its result to
 * ViewModelStoreOwner. Other kinds return a fragment itself, fragment arguments, an input-method
 * service, a LINE API client or a SQLiteOpenHelper. The object is cast only inside its branch, so
 * pairing a kind with an object of the wrong type fails with ClassCastException when invoke runs,
 * not at construction.
 */
package app.weldelio

import androidx.compose.runtime.State
import U.r3_2
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.feature.OwnerProvider
import app.screen.HostOwnerProvider
import app.screen.ScreenOwnerProvider
import com.belvalia.belvalia.ui.weldelio.MarkdownArticleFragment
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount
import com.belvalia.belvalia.ui.explore.ExploreFragment
import com.belvalia.belvalia.ui.explore.PopularCourseFragment
import com.belvalia.belvalia.ui.explore.RecommendedCourseFragment
import com.belvalia.belvalia.ui.hahowlogin.BelvaliaLoginFragment
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import java.io.File

class DelegatingInvoker : () -> Any? {

    /**
     * Kinds 0 to 28 each select a branch, and any other value falls to the HostOwnerProvider
     * branch.
     */
    private val kind: Int
    private val fieldMutable: Any

    constructor(kind: Int, fieldMutable: Any) : super() {
        this.kind = kind
        this.fieldMutable = fieldMutable
    }

    /**
     * This constructor always sets kind 10, and name is not stored.
     */
    constructor(source: Te.a_2, name: String) : super() {
        this.kind = 10
        this.fieldMutable = source
    }

    // The kind selects which of the bundled bodies runs on the held object.
    override fun invoke(): Any? {
        val target = fieldMutable
        return when (kind) {
            0 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
            1 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
            2 -> (target as OwnerProvider).invoke() as ViewModelStoreOwner
            3 -> {
                val fragment = target as MarkdownArticleFragment
                // Kind 3 throws IllegalStateException when the fragment has no arguments, rather
                // than returning null.
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
            // InputMethodManager holds.
            4 -> ((target as R.t_2).Y as View).context
                .getSystemService("input_method") as InputMethodManager
            // false makes this a connection that is not a full editor.
            5 -> BaseInputConnection((target as R.z_2).a, false)
            6 -> {
                De.E_2.h((target as R0.Y_2).Z, null)
                // Kinds 6 and 7 run only for their side effect and return Unit explicitly.
                Unit
            }
            7 -> {
                (target as R0.Z_2).b = null
                Unit
            }
            8 -> {
                val activity = target as CreateOpenChatActivity
                // A missing extra becomes an empty string, so the builder never receives null.
                val channelId = activity.intent.getStringExtra("arg_channel_id") ?: ""
                LineApiClientBuilder(activity, channelId).build()
            }
            9 -> d4.z_2.h("kotlin.Unit", Pe.m_2.f, arrayOf<Pe.g_2>(), L.E_2(24, target as Re.U_2))
            10 -> {
                val source = target as Te.a_2
                // Returns null when r() is false.
                if (source.r()) Te.l_2.j(source, Re.j0_2.a) else null
            }
            11 -> {
                val node = target as S.h_2
                // Kinds 11 and 12 clear one field and then call p, o and n in that order, and
                // always return true.
                node.J0 = null
                Q0.f_2.p(node)
                Q0.f_2.o(node)
                Q0.f_2.n(node)
                true
            }
            12 -> {
                val node = target as S.k
                node.F0 = null
                Q0.f_2.p(node)
                Q0.f_2.o(node)
                Q0.f_2.n(node)
                true
            }
            13 -> target as CreateBelvaliaAccount
            // Kinds 14, 18, 20, 22 and 26 call a nested DelegatingInvoker, so the inner one must
            // yield a ViewModelStoreOwner, such as a kind 17 invoker returning an ExploreFragment.
            14 -> (target as DelegatingInvoker).invoke() as ViewModelStoreOwner
            15 -> x0.c_2(((target as State).value as x0.c_2).a)
            16 -> {
                val owner = target as T3.g_2
                val name = owner.Y
                val context = owner.X
                val helper: SQLiteOpenHelper
                // The database goes under noBackupFilesDir only when both name is non-null and k0
                // is true. For example, name "app.db" becomes noBackupFilesDir/app.db as an
                // absolute path. Otherwise name is passed unchanged, null included.
                if (name != null && owner.k0) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = T3.f_2(context, absolutePath, T3.c_2(), owner.Z, owner.l0)
                } else {
                    helper = T3.f_2(context, name, T3.c_2(), owner.Z, owner.l0)
                }
                // Write-ahead logging is set on the helper after it is built, from n0.
                helper.setWriteAheadLoggingEnabled(owner.n0)
                helper
            }
            17 -> target as ExploreFragment
            18 -> (target as DelegatingInvoker).invoke() as ViewModelStoreOwner
            19 -> target as PopularCourseFragment
            20 -> (target as DelegatingInvoker).invoke() as ViewModelStoreOwner
            21 -> target as RecommendedCourseFragment
            22 -> (target as DelegatingInvoker).invoke() as ViewModelStoreOwner
            23 -> U.W0_2.a(target as U.W0_2).R(U.V0_2.c)
            24 -> (target as r3_2).i.value as Map<*, *>
            25 -> target as BelvaliaLoginFragment
            26 -> (target as DelegatingInvoker).invoke() as ViewModelStoreOwner
            27 -> {
                val node = target as Y.i_2
                (node.q0.value as m1.i_2?) != null && (node.r0.value as m1.j_2?) != null
            }
            28 -> (target as ScreenOwnerProvider).invoke() as ViewModelStoreOwner
            else -> (target as HostOwnerProvider).invoke() as ViewModelStoreOwner
        }
    }
}
