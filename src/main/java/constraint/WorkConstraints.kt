/*
 * Holds a read-only list of j4.d_2 specs, either wrapped from a given list or built from the
 * fields of a k4.k, and exposes it through the J6.g_2 overrides as one entry at time 0.
 * areConstraintsMet checks a work item against every spec and returns true only when none of them
 * is collected as failing.
 */
package constraint

import java.util.Collections

class WorkConstraints : J6.g_2 {

    @JvmField
    val constraints: List<*>

    constructor(list: ArrayList<*>) {
        constraints = Collections.unmodifiableList(list)
    }

    constructor(trackers: k4.k) {
        constraints = listOf<j4.d_2>(
            j4.a_2(trackers.a, 0),
            j4.a_2(trackers.b),
            j4.a_2(trackers.d, 4),
            j4.a_2(trackers.c, 2),
            j4.a_2(trackers.c, 3),
            j4.f_2(trackers.c),
            j4.e_2(trackers.c)
        )
    }

    // A single event at time 0; -1 when no event follows.
    override fun a(now:Long):Int {
        return if (now < 0) 0 else -1
    }


    override fun c(i:Int):Long {
        X6.b_2.f(i == 0)
        return 0L
    }

    override fun e():Int {
        return 1
    }

    override fun d(machineTime:Long):List<*> {
        return if (machineTime >= 0) constraints else Collections.emptyList<Any>()
    }

    fun areConstraintsMet(work: m4.p_2): Boolean {
        val failedConstraintSpecs: MutableList<j4.d_2> = ArrayList()
        for (item in constraints) {
            val spec = item as j4.d_2
            // A spec counts as failed only when both its b check on the work and its c check on
            // its own a.f() value return true; all failed specs are gathered so the log message
            // names every one.
            if (spec.b(work) && spec.c(spec.a.f())) {
                failedConstraintSpecs.add(spec)
            }
        }
        if (!failedConstraintSpecs.isEmpty()) {
            d4.s_2.d().a(i4.h_2.a, "Work " + work.a + " constrained by " +
                failedConstraintSpecs.joinToString(transform = i4.f_2.X))
        }
        return failedConstraintSpecs.isEmpty()
    }

}
