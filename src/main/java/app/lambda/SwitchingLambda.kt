/*
 * Packs many small closures into one function object: each instance holds two captured values and
 * a case index, and invoke casts the captures to the types that case expects and runs that case's
 * body. Many cases return a ViewModel provider factory, taking it from the lazily resolved store
 * owner and falling back to a captured fragment or dialog. The other cases update a state holder,
 * walk node chains to fill a configuration, place a child, detach an embedded Android view, report
 * scroll changes, compute a handle position or build a name-to-index map. Instances share no state
 * beyond what their captured objects hold, and a capture of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.lambda

import O0.V_2
import P.P0_2
import P.T_2
import P.g0_2
import P.r0_2
import Q0.I_2
import Q0.L_2
import Q0.N_2
import Q0.P_2
import Q0.Q_2
import Q0.n0_2
import Q0.s0_2
import Qa.h0_2
import R0.N0
import U.C0_2
import U.D0_2
import U.M2
import U.Q2_2
import U.W0_2
import U.X0_2
import U.i1_2
import X8.b0_2
import Z0.J_2
import android.view.KeyEvent
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount
import com.belvalia.belvalia.ui.explore.ExploreFragment
import com.belvalia.belvalia.ui.explore.PopularCourseFragment
import com.belvalia.belvalia.ui.explore.RecommendedCourseFragment
import com.belvalia.belvalia.ui.hahowlogin.BelvaliaLoginFragment
import com.belvalia.belvalia.ui.login.DuplicatedEmailsFragment
import com.belvalia.belvalia.ui.login.LoginMainDialog
import com.belvalia.belvalia.ui.login.LoginTargetBelvaliaAccountFragment
import com.belvalia.belvalia.ui.login.RequireEmailFragment
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountFragment
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordFragment
import e0.Z_2
import java.util.Locale
import kotlin.jvm.internal.Lambda

/** Function object whose [invoke] runs one of several bodies, chosen by [caseIndex]. */
@Suppress("unused")
class SwitchingLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val capturedSecond: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The Lambda superclass gets arity 0 to match this no-argument invoke, and because the
     * captures are stored as Any? and cast per case, the unchecked-cast warning is suppressed for
     * the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when is the return value: each branch's last expression is the result, while the
        // early returns inside some branches leave invoke directly.
        return when (caseIndex) {
            0 -> {
                // Always yields null, but the casts still run first, so captures of the wrong
                // types throw.
                val finder = ((capturedFirst as pa.g_2).X as Nd.a_2).b
                val packageName = (capturedSecond as Od.x_2).o.m0
                null
            }
            1 -> {
                val newValue = capturedFirst as f1.B_2
                val state = capturedSecond as Z_2
                val selection = (state.value as f1.B_2).b
                // The new value is written only when its b differs from the stored b (as J_2.a
                // judges) or its c differs, so a value equal in both leaves the state unwritten
                // and returns Unit early.
                if (J_2.a(newValue.b, selection)) {
                    val composition = (state.value as f1.B_2).c
                    if (newValue.c == composition) {
                        return Unit
                    }
                }
                state.value = newValue
                Unit
            }
            2 -> {
                val p0 = capturedFirst as P0_2?
                if (p0 != null) {
                    // With an empty transform list the cached p0.c is reused as it is; otherwise
                    // the result is rebuilt on every call.
                    val transforms = p0.d
                    val composedFeatures: Z0.f_2?
                    if (transforms.isEmpty()) {
                        composedFeatures = p0.c
                    } else {
                        // The builder starts from p0.a_3, and each transform then edits it through
                        // a single r0_2 scope wrapping it.
                        val composition = Z0.c_2()
                        composition.b(p0.a_3)
                        val scope = r0_2(composition)
                        // Transforms run in list order on the same scope, so each one sees what
                        // the earlier ones added.
                        for (index in 0 until transforms.size) {
                            (transforms[index] as (r0_2) -> Any?).invoke(scope)
                        }
                        composedFeatures = composition.g()
                    }
                    // The result is stored back as the new cache, even when it is null.
                    p0.c = composedFeatures
                    if (composedFeatures != null) {
                        return composedFeatures
                    }
                }
                // Reached when p0 is null or nothing was produced, in which case the second
                // capture is the fallback result.
                capturedSecond as Z0.f_2
            }
            3 -> {
                val modifier = capturedFirst as g0_2
                val consumer = capturedSecond as f1.m_2
                // Wraps consumer.e in an f1.l_2 and hands it to the modifier's u callback, and the
                // case always answers true.
                val bundleConsumer = f1.l_2(consumer.e)
                modifier.u.invoke(bundleConsumer)
                true
            }
            // Reading Lazy.value forces the lazy on every call, and the cast throws if it is not a
            // ViewModelStoreOwner; the as? cast then takes that owner's default factory only when
            // it implements HasDefaultViewModelProviderFactory, and otherwise uses the captured
            // fragment's own factory.
            4 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as ZenteNiaFragment).defaultViewModelProviderFactory)
            5 -> {
                val nodes = (capturedFirst as Q0.F_2).D0
                // Checks bit 8 of k0 on the chain's m0 node first, so the whole walk is skipped
                // when that bit is clear.
                if (((nodes.m0 as r0.p_2).k0 and 8) != 0) {
                    // Follows l0 links from the chain's l0 node and only examines nodes whose Z
                    // has bit 8 set.
                    var node: r0.p_2? = nodes.l0 as s0_2
                    while (node != null) {
                        if ((node.Z and 8) != 0) {
                            // Depth-first walk over the node and its delegates; Q0.r0_2 nodes fill the shared configuration.
                            var current: r0.p_2? = node
                            var accumulator: g0.d_2<r0.p_2>? = null
                            while (current != null) {
                                if (current is Q0.r0_2) {
                                    val semantics = capturedSecond as kotlin.jvm.internal.y_2
                                    // When y() is true, a fresh configuration with Z set replaces
                                    // semantics.X. When it is false, semantics.X must already hold
                                    // an X0.j_2, or the cast below throws.
                                    if (current.y()) {
                                        val configuration = X0.j_2()
                                        semantics.X = configuration
                                        configuration.Z = true
                                    }
                                    if (current.j0()) {
                                        (semantics.X as X0.j_2).Y = true
                                    }
                                    current.i0(semantics.X as X0.j_2)
                                } else if ((current.Z and 8) != 0 && current is Q0.n_2) {
                                    // Scans the delegate's children through v0 and then m0,
                                    // counting only those with bit 8 in Z.
                                    var branchNode = current.v0
                                    var branchCount = 0
                                    while (branchNode != null) {
                                        if ((branchNode.Z and 8) != 0) {
                                            // The first match becomes the next current node, and
                                            // further matches spill current and every later match
                                            // into a buffer created on first need with room for
                                            // 16.
                                            if (++branchCount == 1) {
                                                current = branchNode
                                            } else {
                                                if (accumulator == null) {
                                                    accumulator = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                }
                                                if (current != null) {
                                                    accumulator.b(current)
                                                    current = null
                                                }
                                                accumulator.b(branchNode)
                                            }
                                        }
                                        branchNode = branchNode.m0
                                    }
                                    // With exactly one matching child the walk descends straight
                                    // into it without touching the buffer.
                                    if (branchCount == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next node comes from Q0.f_2.f over the buffer, and
                                // the inner loop ends when that yields null.
                                current = Q0.f_2.f(accumulator)
                            }
                        }
                        node = node.l0
                    }
                }
                Unit
            }
            6 -> {
                val n = capturedFirst as N_2
                val lookahead = n.a().u0
                // Uses the lookahead node's p0_3 scope when there is one, and otherwise the
                // placementScope of the owner that I_2.a returns.
                val placementScope = lookahead?.p0_3 ?: (I_2.a(n.a) as R0.w_2).placementScope
                val l = capturedSecond as L_2
                val layerBlock = l.H0
                // Both branches do the same thing except for the layer block: null when l.H0 is
                // null, and l.H0 otherwise.
                when {
                    layerBlock == null -> {
                        val placeable = n.a()
                        val position = l.I0_3
                        val zIndex = l.J0
                        V_2.a(placementScope, placeable)
                        // The position is combined with placeable.l0 through m1.h_2.c before
                        // placing, and V_2.a runs on the scope first.
                        placeable.d0(m1.h_2.c(position, placeable.l0), zIndex, null)
                    }
                    else -> {
                        val placeable = n.a()
                        val position = l.I0_3
                        val zIndex = l.J0
                        V_2.a(placementScope, placeable)
                        placeable.d0(m1.h_2.c(position, placeable.l0), zIndex, layerBlock)
                    }
                }
                Unit
            }
            7 -> {
                (capturedFirst as n0_2).X.d()?.invoke(P_2(capturedSecond as Q_2))
                Unit
            }
            8 -> {
                (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: (capturedFirst as h0_2).defaultViewModelProviderFactory)
            }
            // Returns whatever R0.w_2.c reports for this root and key event.
            9 -> R0.w_2.c(capturedFirst as R0.w_2, capturedSecond as KeyEvent)
            10 -> {
                val root = capturedFirst as R0.w_2
                val view = capturedSecond as p1.n_2
                // removeViewInLayout detaches the view without requesting a new layout pass.
                root.`getAndroidViewsHandler$ui_release`().removeViewInLayout(view)
                // The inner removal returns the layout node mapped to this view, which is then the
                // key removed from the reverse map, so the order of the two removals matters.
                root.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder.remove(
                    root.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view),
                )
                // Resets the view's accessibility importance to auto (0) once it is detached.
                view.setImportantForAccessibility(0)
                Unit
            }
            11 -> {
                val r = capturedFirst as N0
                val horizontalRange = r.l0
                val verticalRange = r.m0
                val startX = r.Z
                val startY = r.k0
                // The delta is the provider's current value minus the stored start, and it is 0
                // when the range or the start is missing; for example, start 10f and current 25f
                // give deltaX 15f.
                val deltaX = if (horizontalRange != null && startX != null) {
                    ((horizontalRange.a as () -> Any?).invoke() as Number).toFloat() - startX
                } else {
                    0.0f
                }
                val deltaY = if (verticalRange != null && startY != null) {
                    ((verticalRange.a as () -> Any?).invoke() as Number).toFloat() - startY
                } else {
                    0.0f
                }
                // Accessibility updates run only when some axis moved, and the stored starts are
                // refreshed afterwards either way.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = r.X
                    val canvasHolder = capturedSecond as R0.I_2
                    val virtualId = canvasHolder.v(nodeId)
                    val focused = canvasHolder.k().f(canvasHolder.k_2) as R0.P0_2?
                    if (focused != null) {
                        // An IllegalStateException while computing the focused node's bounds is
                        // ignored, so invalidation and the scroll bookkeeping still run.
                        try {
                            val accessibility = canvasHolder.l
                            if (accessibility != null) {
                                val bounds = canvasHolder.b(focused)
                                accessibility.a.setBoundsInScreen(bounds)
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    canvasHolder.a.invalidate()
                    val scrolled = canvasHolder.k().f(virtualId) as R0.P0_2?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Records each present range against the virtual id before
                                // r(layoutNode) is called for the scrolled node.
                                if (horizontalRange != null) {
                                    canvasHolder.n.i(virtualId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    canvasHolder.o.i(virtualId, verticalRange)
                                }
                                canvasHolder.r(layoutNode)
                            }
                        }
                    }
                }
                // Storing the current values as new starts makes the next call measure only the
                // movement made since this one.
                if (horizontalRange != null) {
                    r.Z = (horizontalRange.a as () -> Any?).invoke() as Float?
                }
                if (verticalRange != null) {
                    r.k0 = (verticalRange.a as () -> Any?).invoke() as Float?
                }
                Unit
            }
            12 -> {
                val r = capturedFirst as Re.w_2
                val values = r.a
                // The descriptor is named by the second capture and sized to the number of
                // features, and each feature name is then added with false.
                val descriptor: Re.X = Re.v_2(capturedSecond as String, values.size)
                descriptor.also { bundle ->
                    values.forEach { feature ->
                        bundle.j(feature.name, false)
                    }
                }
            }
            13 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as CreateBelvaliaAccount).defaultViewModelProviderFactory)
            14 -> {
                val maxSize = ((capturedSecond as Z_2).value as m1.j_2).a
                val r = capturedFirst as T.N_2
                val handlePosition = r.g()
                // This fixed value is returned unchanged whenever any of the checks below fails.
                var position = 9205357640488583168L
                if (handlePosition != null) {
                    var text: Z0.f_2? = null
                    val state = r.d
                    if (state != null) {
                        text = state.a.a
                    }
                    // Empty or missing text keeps the fallback position.
                    if (text != null && text.X.length != 0) {
                        val dragging = r.p.value as T_2?
                        val branch = if (dragging == null) -1 else T.Q_2.`$SwitchMap$P$T_2`[dragging.ordinal]
                        if (branch != -1) {
                            val rawOffset: Long
                            // Branches 1 and 2 take the upper 32 bits of r.j().b and branch 3 the
                            // lower 32 bits, while any other branch throws. For example,
                            // 0x0000000500000009 gives 5 for branches 1 and 2 and 9 for branch 3.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw B4.e_2(0)
                                }
                                rawOffset = r.j().b and 0xffffffffL
                            } else {
                                rawOffset = r.j().b shr 32
                            }
                            val offset = rawOffset.toInt()
                            val layoutState = r.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val textState = r.d
                                    if (textState != null) {
                                        val transformedText = textState.a.a
                                        if (transformedText != null) {
                                            // The offset is mapped through r.b.f and then clamped
                                            // to the range from 0 to the text length.
                                            val snappedOffset = b0_2.N(r.b.f(offset), 0, transformedText.X.length)
                                            val dragX = x0.c_2.d(layoutResult.d(handlePosition.a))
                                            val layout = layoutResult.a
                                            val line = layout.e(snappedOffset)
                                            val startX = layout.f(line)
                                            val endX = layout.g(line)
                                            // min and max are used because a line's start x may
                                            // exceed its end x.
                                            val clampedX = b0_2.M(dragX, Math.min(startX, endX), Math.max(startX, endX))
                                            // A zero size accepts any drag; otherwise the handle
                                            // is placed only when the drag x lies within half the
                                            // width (upper 32 bits) of the clamped x. For example,
                                            // width 100, drag 180 and clamp 120 differ by 60,
                                            // which is over 50, so the fallback stays.
                                            if (m1.j_2.a(maxSize, 0L) ||
                                                !(Math.abs(dragX - clampedX) > (maxSize shr 32).toInt() / 2)
                                            ) {
                                                val paragraphs = layout.b
                                                val lineTop = paragraphs.d(line)
                                                // y is the midpoint between paragraphs.d(line) and
                                                // paragraphs.b(line); for example, 40 and 60 give
                                                // 50.
                                                position = b0_2.s(clampedX, (paragraphs.b(line) - lineTop) / 2 + lineTop)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                x0.c_2(position)
            }
            15 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as ExploreFragment).defaultViewModelProviderFactory)
            16 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as PopularCourseFragment).defaultViewModelProviderFactory)
            17 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as RecommendedCourseFragment).defaultViewModelProviderFactory)
            18 -> {
                val map = LinkedHashMap<String, Int>()
                val schema = capturedSecond as Se.c_2
                val scheme = capturedFirst as Pe.g_2
                // Names are matched case-insensitively only when schema.a.m is set and the
                // scheme's kind equals Pe.l_2.c.
                val caseInsensitive = schema.a.m && scheme.l() == Pe.l_2.c
                Te.l_2.o(scheme, schema)
                val count = scheme.e()
                for (index in 0 until count) {
                    val annotations = scheme.g(index)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is Se.v_2) {
                            matching.add(annotation)
                        }
                    }
                    // Only annotations of type Se.v_2 are collected, and Zc.o_2.Y0 picks the one
                    // whose names are registered.
                    val secondNote = Zc.o_2.Y0(matching) as Se.v_2?
                    val names = secondNote?.names
                    if (names != null) {
                        for (note in names) {
                            // Locale.ROOT keeps lowercasing the same whatever the device locale
                            // is.
                            val candidate = if (caseInsensitive) note.lowercase(Locale.ROOT) else note
                            Te.l_2.f(map, scheme, candidate, index)
                        }
                    }
                    // In case-insensitive mode the element's own lowercased name is registered as
                    // well, under the same index.
                    val fallbackName = if (!caseInsensitive) null else scheme.f(index).lowercase(Locale.ROOT)
                    if (fallbackName != null) {
                        Te.l_2.f(map, scheme, fallbackName, index)
                    }
                }
                // An empty map is replaced by Zc.x_2.X.
                if (map.isEmpty()) Zc.x_2.X else map
            }
            19 -> {
                val r = capturedFirst as m4.r_2
                val owner = r.o as U.y_2
                val offset = r.l().c(capturedSecond)
                // A NaN offset skips the state writes and the E(null) call, but D is still called
                // with the second capture.
                if (!offset.isNaN()) {
                    val onOffsetChangeListener = owner.a
                    (onOffsetChangeListener.k as ParcelableSnapshotMutableFloatState).k(offset)
                    (onOffsetChangeListener.l as ParcelableSnapshotMutableFloatState).k(0.0f)
                    r.E(null)
                }
                r.D(capturedSecond)
                Unit
            }
            20 -> {
                val w0 = capturedFirst as W0_2
                // Only when the predicate accepts Closed does the case call De.E_2.z with a U.N0
                // block built on w0, and it answers true either way.
                if ((w0.a.e as (X0_2) -> Any?).invoke(X0_2.Closed) as Boolean) {
                    De.E_2.z(capturedSecond as Ie.e_2, null, null, U.N0(w0, null), 3)
                }
                true
            }
            21 -> {
                val r = capturedSecond as i1_2
                val savedState = r.a
                val item = capturedFirst as Q2_2
                // Passing the same item again does nothing, and a new item sends M2(item, 1)
                // through Zc.u_2.p0 and then calls c() on r.c if it is present.
                if (item != savedState) {
                    Zc.u_2.p0(r.b, M2(item, 1))
                    r.c?.c()
                }
                Unit
            }
            // Each call builds a new C0_2 from the two captures.
            22 -> C0_2(capturedFirst as D0_2, capturedSecond as (Any?) -> Unit)
            23 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as BelvaliaLoginFragment).defaultViewModelProviderFactory)
            24 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as DuplicatedEmailsFragment).defaultViewModelProviderFactory)
            // Resolves the factory as the other factory cases do, with the captured dialog as the
            // fallback.
            25 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as LoginMainDialog).defaultViewModelProviderFactory)
            26 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as LoginTargetBelvaliaAccountFragment).defaultViewModelProviderFactory)
            27 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as RequireEmailFragment).defaultViewModelProviderFactory)
            // Any case index not matched here or above, including negative ones, falls to the else
            // branch and expects the fragment type that branch casts to.
            28 -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as ForgotAccountFragment).defaultViewModelProviderFactory)
            else -> (((capturedSecond as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (capturedFirst as ForgotPasswordFragment).defaultViewModelProviderFactory)
        }
    }
}
