/*
 * Filters the receiver's work specs down to those matching the given constraints and builds one
 * flow per match through Ge.h. It passes these flows as an array through Ge.n and collects the
 * result into a PagingCollector bound to the listener, and all of this runs in a coroutine on the
 * given dispatcher.
 */
package work.constraints

import constraint.WorkConstraints
import flows.ArrayFlow
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paging.flow.PagingCollector
import work.logging.Logger
import work.model.Constraints
import work.spec.WorkSpecEvents

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

fun WorkConstraints.trackWorkSpecs(
    constraints: Constraints,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): CompletableJob {
    // Job() returns a CompletableJob that parents the launched coroutine, so the caller can cancel
    // it to stop tracking.
    val job = Job()
    val scope = CoroutineScope(dispatcher + job)
    scope.launch {
        val workSpecs = this@trackWorkSpecs.constraints
        // One flow per work spec that applies to the given constraints
        val flows = workSpecs.filter { it.matches(constraints) }
            .map { workSpec ->
                Ge.h(WorkSpecEvents(workSpec, null))
            }
        Ge.n(ArrayFlow(6, flows.toList().toTypedArray()))
            .collect(PagingCollector(listener, 15, constraints))
    }
    return job
}
