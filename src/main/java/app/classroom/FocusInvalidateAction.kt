/*
 * A callable bound to one receiver whose invoke picks a branch by the integer kind and casts the
 * receiver to the type that branch needs. Most branches make a single call on the receiver and
 * return Unit, but kind 6 returns an object or null and kind 8 returns what v() yields. Kind 12
 * runs a focus update over sets held by the receiver in three passes. The first gathers targets
 * from the properties nodes, the second settles each event node against those targets, and the
 * third refreshes the gathered targets. Each pass reads what the one before it wrote, so the order
 * matters.
 */
package app.classroom

import android.os.Build
import android.view.View

/**
 * The super call takes these values in a different order, with flags ahead of owner and receiver,
 * so a new argument must follow that order and not this parameter list.
 */
class FocusInvalidateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Kinds 3 and 4 run the same call, as do kinds 9 and 10. Any kind outside 0 to 12 falls to the
     * last branch, which expects an androidx.compose.ui.focus.b_2 receiver. A receiver of the
     * wrong type fails its cast with ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (receiver as ClassroomViewModel).uiEvents.j(qb.g_2(ClassroomAction))
                return Unit
            }
            1 -> {
                (receiver as ClassroomViewModel).handleAction()
                return Unit
            }
            // Kinds 2 to 4 all call B on the receiver's d, and only kind 2 passes true.
            2 -> {
                (receiver as J3.w0_2).d.B(true)
                return Unit
            }
            3 -> {
                (receiver as J3.w0_2).d.B(false)
                return Unit
            }
            4 -> {
                (receiver as J3.w0_2).d.B(false)
                return Unit
            }
            5 -> {
                (receiver as app.data.db.U_2).invalidate()
                return Unit
            }
            6 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // On API 30 and newer, U0.g_2.a runs with the view and 1 before the lookup below.
                // Older releases skip that step.
                if (sdk >= 30) {
                    U0.g_2.a(view, 1)
                }
                // Stays null below API 29, or when U0.f_2.a finds nothing, so the caller gets null
                // instead of Unit. For example, on API 28 neither call runs and null is returned.
                var result: U0.d_2? = null
                if (sdk >= 29) {
                    val session = U0.f_2.a(view)
                    if (session != null) {
                        result = U0.d_2(session, view)
                    }
                }
                return result
            }
            7 -> {
                val view = receiver as R0.w_2
                // clearFocus runs only when isFocused or hasFocus() is true. Otherwise the view is
                // left as it is.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                return Unit
            }
            // Unlike most branches, this one returns whatever v() yields instead of Unit.
            8 -> return (receiver as R0.w_2).v()
            9 -> {
                (receiver as e.D_2).f()
                return Unit
            }
            10 -> {
                (receiver as e.D_2).f()
                return Unit
            }
            11 -> {
                (receiver as kb.r_2).i.p(null, kb.m_2.b)
                return Unit
            }
            12 -> {
                // Kind 12 reads four sets off the receiver. e holds properties nodes, d holds
                // event nodes, c collects the targets gathered here, and f collects targets whose
                // event node is left for the last pass.
                val traverser = receiver as w0.f_2
                val propertiesNodes = traverser.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Each metadata long covers a group of eight slots, since elements sit at group *
                // 8 + slot and the word shifts by 8 per slot. That makes the last group index size
                // minus 2, and an array of size 1 gives -1, which skips the scan.
                val propertiesLast = propertiesMetadata.size - 2
                val targetNodes = traverser.c
                // Collect the focus target nodes of every invalidated properties node and its children
                if (propertiesLast >= 0) {
                    var propertiesGroup = 0
                    while (true) {
                        var word = propertiesMetadata[propertiesGroup]
                        // A group is scanned slot by slot only when its word passes this mask test
                        // over its eight bytes. The same test, slot count and byte shift drive all
                        // three scans in this branch.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Groups before the last have 8 slots and the last has 7. With last
                            // index 2, group 0 gives (0 - 2).inv() = 1 and ushr 31 = 0, so 8
                            // slots. Group 2 gives 0.inv() = -1 and ushr 31 = 1, so 7 slots.
                            val slots = 8 - ((propertiesGroup - propertiesLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // The low byte belongs to the current slot, and the element is
                                // read only when that byte is below 128.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(propertiesGroup shl 3) + slot] as r0.p_2
                                    val self = propertiesNode.X_2
                                    // A node whose X_2 fails the t0 check adds nothing. Otherwise
                                    // it is walked twice: first from X_2 along its delegate chain,
                                    // then through its children.
                                    if (self.t0) {
                                        var node: r0.p_2? = self
                                        var stack: g0.d_2? = null
                                        // From X_2, a u_2 node goes straight into targetNodes. An
                                        // n_2 node with bit 0x400 in Z is opened by scanning its
                                        // v0 chain along m0.
                                        while (node != null) {
                                            if (node is w0.u_2) {
                                                targetNodes.a(node)
                                            } else if ((node.Z and 0x400) != 0 && node is Q0.n_2) {
                                                var delegate: r0.p_2? = node.v0
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.Z and 0x400) != 0) {
                                                        // The first delegate with bit 0x400 replaces node
                                                        // and the walk goes on with it. From the second
                                                        // match on, the current node and each further match
                                                        // are pushed onto a stack of 16 that is created on
                                                        // first need. So with two matches both are stacked
                                                        // and node becomes null.
                                                        if (++found == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.m0
                                                }
                                                // With exactly one match the loop repeats on that
                                                // delegate. Zero or several matches fall through,
                                                // and the next node comes from Q0.f_2.f over the
                                                // stack. The walk ends once that gives null.
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            node = Q0.f_2.f(stack)
                                        }
                                        // The X_2 node is checked for t0 again, and the walk
                                        // throws IllegalStateException before touching its
                                        // children if the check fails.
                                        val root = propertiesNode.X_2
                                        if (!root.t0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // The child walk seeds branches with root.m0, or lets
                                        // Q0.f_2.b fill it from root when m0 is null.
                                        val branches = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                        val child = root.m0
                                        if (child == null) {
                                            Q0.f_2.b(branches, root)
                                        } else {
                                            branches.b(child)
                                        }
                                        // Each round pops the last element of branches. If its k0
                                        // lacks bit 0x400, it is handed to Q0.f_2.b together with
                                        // branches and the loop continues.
                                        while (branches.m()) {
                                            val popped = branches.o(branches.Z - 1) as r0.p_2
                                            if ((popped.k0 and 0x400) == 0) {
                                                Q0.f_2.b(branches, popped)
                                                continue
                                            }
                                            // Otherwise the popped node and its m0 followers are
                                            // checked in turn. The first one with bit 0x400 in Z
                                            // gets the same delegate walk as above, and the break
                                            // then ends this chain, so nodes after it are not
                                            // visited from here.
                                            var branch: r0.p_2? = popped
                                            while (branch != null) {
                                                if ((branch.Z and 0x400) != 0) {
                                                    var nested: g0.d_2? = null
                                                    while (branch != null) {
                                                        if (branch is w0.u_2) {
                                                            targetNodes.a(branch)
                                                        } else if ((branch.Z and 0x400) != 0 && branch is Q0.n_2) {
                                                            var delegate: r0.p_2? = branch.v0
                                                            var found = 0
                                                            while (delegate != null) {
                                                                if ((delegate.Z and 0x400) != 0) {
                                                                    if (++found == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            nested.b(branch)
                                                                            branch = null
                                                                        }
                                                                        nested.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.m0
                                                            }
                                                            if (found == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = Q0.f_2.f(nested)
                                                    }
                                                    break
                                                }
                                                // A node without the bit is skipped and the m0 chain
                                                // is followed.
                                                branch = branch.m0
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group can have fewer than 8 slots, so the scan stops
                            // after it. When the last group fails the mask test, the index check
                            // below ends the loop instead.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (propertiesGroup == propertiesLast) {
                            break
                        }
                        propertiesGroup++
                    }
                }
                // b() is called on each set once its pass is done. The checks at the end require
                // g() to hold for all three sets after the traverser's callback runs.
                propertiesNodes.b()
                val eventNodes = traverser.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLast = eventMetadata.size - 2
                // eventTargets collects targets that lie under an event node and are already in
                // targetNodes. The target pass reads it to decide where to dispatch.
                val eventTargets = traverser.f
                // Recompute the focus state of every invalidated event node from the targets below it
                if (eventLast >= 0) {
                    var eventGroup = 0
                    while (true) {
                        var word = eventMetadata[eventGroup]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slots = 8 - ((eventGroup - eventLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    // Elements of d are cast both to c_2, for H, and to p_2, for
                                    // the walk. An element that is not both fails here.
                                    val eventNode = eventElements[(eventGroup shl 3) + slot] as w0.c_2
                                    val eventSelf = eventNode as r0.p_2
                                    val self = eventSelf.X_2
                                    val inactive = w0.t_2.Inactive
                                    // An event node whose X_2 fails t0 gets Inactive at once, with
                                    // no walk.
                                    if (!self.t0) {
                                        eventNode.H(inactive)
                                    } else {
                                        // multiple becomes true when a second u_2 turns up,
                                        // unchanged becomes false when any target met is already
                                        // in targetNodes, and lastTarget keeps the latest target.
                                        // For example, targets A then B with only B gathered give
                                        // multiple true, unchanged false and lastTarget B.
                                        var multiple = false
                                        var unchanged = true
                                        var lastTarget: w0.u_2? = null
                                        var node: r0.p_2? = self
                                        var stack: g0.d_2? = null
                                        while (node != null) {
                                            if (node is w0.u_2) {
                                                val target = node
                                                if (lastTarget != null) {
                                                    multiple = true
                                                }
                                                // A gathered target goes into eventTargets, so the
                                                // target pass dispatches to it even if its own z0()
                                                // stays the same.
                                                if (targetNodes.c(target)) {
                                                    eventTargets.a(target)
                                                    unchanged = false
                                                }
                                                lastTarget = target
                                            } else if ((node.Z and 0x400) != 0 && node is Q0.n_2) {
                                                var delegate: r0.p_2? = node.v0
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.Z and 0x400) != 0) {
                                                        if (++found == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.m0
                                                }
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            node = Q0.f_2.f(stack)
                                        }
                                        val root = eventSelf.X_2
                                        if (!root.t0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // This child walk matches the one in the properties pass,
                                        // except that each u_2 found updates multiple, unchanged
                                        // and lastTarget instead of filling targetNodes.
                                        val branches = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                        val child = root.m0
                                        if (child == null) {
                                            Q0.f_2.b(branches, root)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.m()) {
                                            val popped = branches.o(branches.Z - 1) as r0.p_2
                                            if ((popped.k0 and 0x400) == 0) {
                                                Q0.f_2.b(branches, popped)
                                            } else {
                                                var branch: r0.p_2? = popped
                                                while (branch != null) {
                                                    if ((branch.Z and 0x400) != 0) {
                                                        var nested: g0.d_2? = null
                                                        while (branch != null) {
                                                            if (branch is w0.u_2) {
                                                                val target = branch
                                                                if (lastTarget != null) {
                                                                    multiple = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    eventTargets.a(target)
                                                                    unchanged = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((branch.Z and 0x400) != 0 && branch is Q0.n_2) {
                                                                var delegate: r0.p_2? = branch.v0
                                                                var found = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.Z and 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = g0.d_2(arrayOfNulls<r0.p_2>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                nested.b(branch)
                                                                                branch = null
                                                                            }
                                                                            nested.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.m0
                                                                }
                                                                if (found == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = Q0.f_2.f(nested)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.m0
                                                }
                                            }
                                        }
                                        // When none of its targets was gathered, the node is set
                                        // right here. Several targets use w0.e_2.o on the node,
                                        // one target passes its z0(), and none gives Inactive.
                                        // Otherwise H is not called and the target pass handles
                                        // the node.
                                        if (unchanged) {
                                            eventNode.H(
                                                if (multiple) w0.e_2.o(eventNode)
                                                else if (lastTarget != null) lastTarget.z0()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (eventGroup == eventLast) {
                            break
                        }
                        eventGroup++
                    }
                }
                eventNodes.b()
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                // The target pass uses the same group scan over targetNodes, which the properties
                // pass filled.
                val targetLast = targetMetadata.size - 2
                // Refresh each collected target and dispatch its event when its state changed
                if (targetLast >= 0) {
                    var targetGroup = 0
                    while (true) {
                        var word = targetMetadata[targetGroup]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slots = 8 - ((targetGroup - targetLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val target = targetElements[(targetGroup shl 3) + slot] as w0.u_2
                                    // A target that fails t0 is skipped. For the others, z0() is
                                    // read before and after C0(), and w0.e_2.A runs when the value
                                    // changed or the target is in eventTargets. So an unchanged
                                    // target under a deferred event node still gets A.
                                    if (target.t0) {
                                        val previous = target.z0()
                                        target.C0()
                                        if (previous != target.z0() || eventTargets.c(target)) {
                                            w0.e_2.A(target)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (targetGroup == targetLast) {
                            break
                        }
                        targetGroup++
                    }
                }
                // b() is called on both target sets before the traverser's b callback is invoked.
                targetNodes.b()
                eventTargets.b()
                traverser.b.invoke()
                // If any set fails g() after the callback, the matching message goes to ef.l_2.e0
                // and a NullPointerException is thrown.
                if (!propertiesNodes.g()) {
                    ef.l_2.e0("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.g()) {
                    ef.l_2.e0("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.g()) {
                    ef.l_2.e0("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                return Unit
            }
            else -> {
                // c is invoked only while f.z0() equals Inactive, and any other value leaves it
                // untouched.
                val focusEvent = receiver as androidx.compose.ui.focus.b_2
                if (focusEvent.f.z0() == w0.t_2.Inactive) {
                    focusEvent.c.invoke()
                }
                return Unit
            }
        }
    }
}
