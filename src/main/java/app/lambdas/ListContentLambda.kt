/*
 * Replays a CourseList.render call with its stored repository, flags and five colors, and ignores
 * the second argument of invoke. changed has its low bit forced on, so 6 becomes 7, while defaults
 * is passed unchanged.
 */
package app.lambdas

/**
 * Recomposes [CourseList.render] with the captured arguments.
 */
class ListContentLambda(
    private val repository: CourseStateRepository,
    private val modifier: r0.q_2,
    private val enabled: Boolean,
    private val typography: y0.d0_2,
    private val containerColor: Long,
    private val contentColor: Long,
    private val iconColor: Long,
    private val titleColor: Long,
    private val textColor: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Any, Any) -> kotlin.Unit {
    override fun invoke(o: Any, o1: Any) {
        @Suppress("NAME_SHADOWING")
        val o = o as e0.m_2
        CourseList.render(repository, modifier, enabled, typography, containerColor, contentColor, iconColor, titleColor, textColor, o, e0.d_2.a0(changed or 1), defaults)
    }
}
