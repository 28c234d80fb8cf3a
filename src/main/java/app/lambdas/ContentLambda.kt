/*
 * Renders one of two pieces of content for a CourseStateRepository, chosen by kind. Kind 0 draws
 * the title text of the repository viewed as a ChapterInsertDao. Any other kind draws an icon
 * button whose click action is a ChapterLambda of kind 2 over the same repository. Both branches
 * first test the int argument and call L() instead of drawing when that test passes.
 */
package app.lambdas

/**
 * Content for a [CourseStateRepository]: its title text, or an icon button that acts on it.
 */
class ContentLambda(private val repository: CourseStateRepository, private val kind: Int) : (Any, Any) ->
kotlin.Unit {
    override fun invoke(m: Any, p2: Any) {
        @Suppress("NAME_SHADOWING")
        val m = m as e0.m_2
        @Suppress("NAME_SHADOWING")
        val p2 = (p2 as Number).toInt()
        when (kind) {
            // Only the low two bits of p2 count: p2 = 6 gives 2, so L() runs if x() is also true,
            // while p2 = 7 gives 3 and always draws.
            0 ->
                if ((p2 and 3) == 2 && (m as e0.q_2).x()) {
                    (m as e0.q_2).L()
                } else {
                    // The repository is cast to ChapterInsertDao here, so a repository of any
                    // other type throws ClassCastException.
                    TextLabel.draw(
                        (repository as ChapterInsertDao).title.text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        m,
                        0,
                        0,
                        131070
                    )
                }
            else -> {
                if ((p2 and 3) == 2 && (m as e0.q_2).x()) {
                    (m as e0.q_2).L()
                } else {
                    val r1 = m as e0.q_2
                    val r1_dirty = r1.f(repository)
                    var r2 = r1.G()
                    // Remember the click action until the repository changes
                    if (r1_dirty || r2 === e0.l_2.a) {
                        r2 = ChapterLambda(repository, 2)
                        r1.b0(r2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val f1 = r2 as () -> kotlin.Unit
                    FormScaffold.iconButton(
                        f1,
                        null,
                        false,
                        null,
                        null,
                        IdleState.content,
                        r1,
                        196608,
                        30,
                    )
                }
            }
        }
    }
}
