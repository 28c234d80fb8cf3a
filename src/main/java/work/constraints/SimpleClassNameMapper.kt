/*
 * Maps a work spec to the simple name of its runtime class.
 */
package work.constraints

import work.spec.WorkSpec

internal object SimpleClassNameMapper : Function1<WorkSpec, String> {
    override fun invoke(workSpec: WorkSpec): String {
        return workSpec.javaClass.simpleName
    }
}
