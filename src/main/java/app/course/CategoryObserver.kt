/*
 * Handles a LiveData value in one of three ways chosen by kind, casting the value and the target
 * to the types that kind expects. Kind 0 selects a subcategory chip on a CategoryFragment, kind 1
 * records classroom-viewed analytics on a ClassroomFragment, and any other kind hands a login
 * result to a function. Kinds 0 and 1 detach themselves after their first usable value, so they
 * act only once.
 */
package app.course

import androidx.lifecycle.Observer
import app.analytics2.ClassroomEvent
import app.classroom.ClassroomAction
import app.core2.LoginResultEvent
import app.belvalia.InterestingCoursesState
import com.belvalia.belvalia.ui.category.CategoryFragment
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.Category

class CategoryObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val categories = (value as List<Category>)
                // An empty list is ignored and the observer stays attached, waiting for a later
                // emission.
                if (categories.isNotEmpty()) {
                    with(target as CategoryFragment) {
                        with(args.subcategoryUniqueName) {
                            if (!isNullOrEmpty()) {
                                viewModel.run {
                                    if (savedStateHandle.get<String>("uniqueName") != this@with) {
                                        savedStateHandle["uniqueName"] = this@with
                                    } else savedStateHandle["uniqueName"] = uniqueName
                                    // Position of the first category whose uniqueName equals the
                                    // subcategory argument.
                                    val position = categories.indexOfFirst { category ->
                                        category.uniqueName == this@with
                                    }
                                    binding.chipGroup.check(position)
                                }
                            }
                        }
                        viewModel.sideCategoriesStatus.removeObserver(this@CategoryObserver)
                    }
                }
            }
            1 -> {
                val selectedCourse = (value as InterestingCoursesState<*>).course
                // A null course is skipped. Otherwise both handlers are registered with the same
                // course, numbered 2 and 3, and then the observer detaches.
                if (selectedCourse != null) {
                    (target as ClassroomFragment).run {
                        analyticsManager.setHandler(
                            ClassroomEvent.CLASSROOM_VIEWED,
                            ClassroomAction(selectedCourse, 2)
                        )
                        analyticsManager.addHandler(
                            ClassroomEvent.CLASSROOM_VIEWED,
                            ClassroomAction(selectedCourse, 3)
                        )
                        viewModel.displayedCourse.removeObserver(this@CategoryObserver)
                    }
                }
            }
            else -> {
                val event = (value as LoginResultEvent)
                // Reading and then setting the consumed flag lets only the first delivery of an
                // event pass its value on. Any repeat delivery yields null and skips the call.
                val call = if (event.consumed.get()) {
                    null
                } else {
                    event.consumed.set(true)
                    event.value
                }
                if (call != null) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any) -> Unit)(call)
                }
            }
        }
    }
}
