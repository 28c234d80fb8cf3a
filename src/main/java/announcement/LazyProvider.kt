/*
 * Runs one of many deferred computations against a single untyped target, choosing the computation
 * by kind, so one class can back many zero-argument lambdas. Most kinds cast the target and return
 * it, call it as a producer, or forward to another LazyProvider, casting the result to
 * ViewModelStoreOwner where an owner is expected. Other kinds run a one-shot initializer, fire
 * stored callbacks and return true, search a node tree for a first matching node, bump a counter,
 * or build a NavController for a NavHostFragment. If the target's runtime type does not match what
 * its kind expects, the cast throws ClassCastException.
 */
package announcement

import androidx.navigation.NavController
import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment
import com.belvalia.belvalia.ui.collections.CollectionsFragment
import feature.FeatureOwnerProducer
import kotlin.jvm.internal.Lambda
import screen.ScreenOwnerProducer
import ui.ContentScreen
import ui.HostScreen
import ui.UiOwnerProducer
import ui.UiStoreOwnerProducer

/**
 * Both fields are fixed at construction: kind picks the branch in invoke, and target is the one
 * object that branch casts and works on.
 */
class LazyProvider(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 1, 4, 9, 19 and 20 invoke a producer and cast what it returns, so a result that
        // is not a ViewModelStoreOwner fails with ClassCastException.
        0 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner
        1 -> (target as StoreOwnerProducer).invoke() as ViewModelStoreOwner
        // The initializer in f runs at most once, because f is cleared after the value is built. A
        // second invoke on the same target therefore throws the AssertionError.
        2 -> {
            val builtins = target as Ad.j_2
            val initializer = builtins.f
            if (initializer == null) throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val value = initializer.invoke() as Ad.h_2
            builtins.f = null
            value
        }
        3 -> B5.a_2(0, target as B5.b_2)
        4 -> (target as FeatureOwnerProducer).invoke() as ViewModelStoreOwner
        5 -> {
            val provider = target as Bd.N_2
            (provider.b as (Any?) -> Any?).invoke(re.g_2.a) as je.n_2
        }
        // Kinds 6 and 7 run a side effect and return true. Kind 7 skips a null P0 but still
        // returns true.
        6 -> {
            (target as C.j_2).B0.invoke()
            true
        }
        7 -> {
            val callback = (target as C.H_2).P0
            callback?.invoke()
            true
        }
        8 -> {
            // Walks the node's delegates, then its subtree, until the first w0.u_2 node and reports the outcome for it
            val node = target as C.U_2
            // current walks delegate chains starting at node.X_2, and pending holds delegates
            // queued when more than one matches. result serves as that match counter and also as
            // the final outcome.
            var current: r0.p_2? = node.X_2
            var pending: g0.d_2? = null
            var result = 0
            while (true) {
                val callback = w0.j_2.m0
                // result is reset on every pass, so a leftover delegate count never reaches the
                // return value. Only a w0.u_2 check can make it non-zero.
                result = 0
                // When current becomes null, the search moves to the subtree of node.X_2, which
                // must have t0 set or an IllegalStateException is thrown.
                if (current == null) {
                    val self = node.X_2
                    if (!self.t0) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // branches starts with room for 16 entries. It is seeded with the child m0, or
                    // passed with X_2 to Q0.f_2.b when m0 is null.
                    val branches = g0.d_2(arrayOfNulls<r0.p_2>(16))
                    val child = self.m0
                    if (child == null) {
                        Q0.f_2.b(branches, self)
                    } else {
                        branches.b(child)
                    }
                    search@ while (branches.m()) {
                        // Each pass takes the entry at index Z - 1. An entry whose k0 lacks bit
                        // 0x400 goes to Q0.f_2.b and is not scanned itself.
                        var candidate: r0.p_2? = branches.o(branches.Z - 1) as r0.p_2
                        if ((candidate.k0 and 0x400) == 0) {
                            Q0.f_2.b(branches, candidate)
                            continue
                        }
                        // Follows m0 links to the first candidate whose Z has bit 0x400 and scans
                        // its delegates as the outer loop does. The link walk stops after that
                        // first hit even if no w0.u_2 is found.
                        while (candidate != null) {
                            if ((candidate.Z and 0x400) != 0) {
                                var queue: g0.d_2? = null
                                while (candidate != null) {
                                    if (candidate is w0.u_2) {
                                        val focusNode = candidate as w0.u_2
                                        // If y0().a holds, the result is w0.e_2.B; otherwise
                                        // w0.e_2.i is called with 7 and the m0 callback. Either
                                        // way the whole search ends here.
                                        result = if (focusNode.y0().a) {
                                            if (w0.e_2.B(focusNode)) 1 else 0
                                        } else {
                                            if (w0.e_2.i(focusNode, 7, callback)) 1 else 0
                                        }
                                        break@search
                                    }
                                    if ((candidate.Z and 0x400) != 0 && candidate is Q0.n_2) {
                                        var delegate = (candidate as Q0.n_2).v0
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.Z and 0x400) != 0) {
                                                if (++matches == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (queue == null) {
                                                        queue = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        queue.b(candidate)
                                                        candidate = null
                                                    }
                                                    queue.b(delegate)
                                                }
                                            }
                                            delegate = delegate.m0
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = Q0.f_2.f(queue)
                                }
                                break
                            }
                            candidate = candidate.m0
                        }
                    }
                    break
                }
                if (current is w0.u_2) {
                    val focusNode = current as w0.u_2
                    result = if (focusNode.y0().a) {
                        if (w0.e_2.B(focusNode)) 1 else 0
                    } else {
                        if (w0.e_2.i(focusNode, 7, callback)) 1 else 0
                    }
                    break
                }
                if ((current.Z and 0x400) != 0 && current is Q0.n_2) {
                    var delegate = (current as Q0.n_2).v0
                    while (delegate != null) {
                        if ((delegate.Z and 0x400) != 0) {
                            // Example with three delegates that carry bit 0x400: the first becomes
                            // current, the second pushes current and itself into pending, and the
                            // third is pushed as well. result ends at 3, so current is then set
                            // from Q0.f_2.f(pending); exactly one match would continue straight
                            // down that delegate instead.
                            if (++result == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                }
                                if (current != null) {
                                    pending.b(current)
                                    current = null
                                }
                                pending.b(delegate)
                            }
                        }
                        delegate = delegate.m0
                    }
                    if (result == 1) {
                        continue
                    }
                }
                current = Q0.f_2.f(pending)
            }
            // The result is true only when a w0.u_2 node was reached and its check returned true.
            // A tree without one yields false.
            result != 0
        }
        9 -> (target as ScreenOwnerProducer).invoke() as ViewModelStoreOwner
        // Kinds 10, 12, 21, 23 and 26 return the cast target. Kinds 11, 13, 22, 24 and 27 forward
        // to another LazyProvider, so a chain resolves to the owner built at its end.
        10 -> target as CouponSelectionFragment
        11 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
        12 -> target as PhysicalCampaignFragment
        13 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
        14 -> {
            val scope = target as Cd.j_2
            scope.a.i(scope.b).m()
        }
        15 -> {
            val local = R0.o0_2.f
            val node = target as E.F0_2
            val density = Q0.f_2.i(node, local) as m1.b_2
            node.I0_3.a = y.x_2(m7.d0_2(density))
            Unit
        }
        16 -> {
            val pager = target as E0.O_2
            val index = pager.s0
            val counter = pager.p0
            // counter.k is called only when pager.s0 equals counter.j(). With s0 = 3 and j() = 3
            // the call is k(4); with s0 = 2 nothing happens.
            if (index == counter.j()) {
                counter.k(counter.j() + 1)
            }
            Unit
        }
        17 -> {
            val navController = target as NavController
            E3.Q_2(navController.a, navController.v_3)
        }
        18 -> E3.B_2(target as String, null, null)
        19 -> (target as UiOwnerProducer).invoke() as ViewModelStoreOwner
        20 -> (target as UiStoreOwnerProducer).invoke() as ViewModelStoreOwner
        21 -> target as HostScreen
        22 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
        23 -> target as ContentScreen
        24 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
        25 -> (target as Ed.Q_2).t0.value as List<*>
        26 -> target as CollectionsFragment
        27 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
        28 -> w5.a_2.c(target as Context)
        else -> {
            // Any kind outside 0 to 28 lands here. The fragment must already be attached, because
            // a null context throws IllegalStateException.
            val fragment = target as NavHostFragment
            val context = fragment.getContext()
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            // The controller receives the fragment through G and its ViewModelStore through H
            // before any navigator is added.
            val navController = NavController(context)
            navController.G(fragment)
            val viewModelStore = fragment.getViewModelStore()
            navController.H(viewModelStore)
            val navigatorProvider = navController.v_3
            navigatorProvider
                .a(
                    H3.d_2(fragment.requireContext(), fragment.getChildFragmentManager()),
                )
            // A fragment id of 0 or -1 is replaced by R.id.nav_host_fragment_container, and any
            // other id is kept.
            navigatorProvider.a(
                H3.j_2(
                    fragment.requireContext(),
                    fragment.getChildFragmentManager(),
                    if (fragment.getId() == 0 || fragment.getId() == -1) R.id.nav_host_fragment_container else fragment.getId(),
                ),
            )
            // Saved state under this key is passed to navController.C before c is given H3.k(0,
            // navController) under the same key. Reading comes first, so the old state is consumed
            // before anything new is stored there.
            val savedState = fragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState")
            if (savedState != null) {
                navController.C(savedState)
            }
            fragment.getSavedStateRegistry().c(
                "android-support-nav:fragment:navControllerState",
                H3.k(0, navController),
            )
            val graphIdState = fragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId")
            if (graphIdState != null) {
                fragment.Z = graphIdState.getInt("android-support-nav:fragment:graphId")
            }
            fragment.getSavedStateRegistry().c(
                "android-support-nav:fragment:graphId",
                H3.k(1, fragment),
            )
            // A non-zero fragment.Z, whether restored or already set, takes precedence over the
            // arguments. With null arguments or a graphId of 0, F is never called, and the
            // controller is returned without a graph.
            if (fragment.Z != 0) {
                val hostGraph = (navController.C.value as E3.Q_2).b(fragment.Z)
                navController.F(hostGraph, null)
            } else {
                val args = fragment.getArguments()
                val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId != 0) {
                    val hostGraph = (navController.C.value as E3.Q_2).b(graphId)
                    navController.F(hostGraph, startDestinationArgs)
                }
            }
            navController
        }
    }
}
