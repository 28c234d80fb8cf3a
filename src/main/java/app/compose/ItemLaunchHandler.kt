/*
 * Turns a clicked card into a coroutine on the HomeNavigator. invoke picks a suspend block by
 * caseIndex, builds it from the shared view model and callback plus the clicked props, and
 * launches it.
 */
package app.compose

import app.composables.LargeCourseCardProps
import app.composables.SmallCourseCardProps
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import kotlinx.coroutines.launch
import navigation.HomeNavigator

/**
 * Turns a clicked item into a coroutine launched on the navigator, and caseIndex fixes the
 * expected argument type. Cases 0, 3 and 5 take SmallCourseCardProps, 1 takes
 * IncubatingCourseProps, and 2 and 4 take LargeCourseCardProps. Any other index takes
 * ZenteNiaProps. A mismatched argument throws ClassCastException.
 */
class ItemLaunchHandler(
  @JvmField val navigator: HomeNavigator,
  @JvmField val viewModel: ExploreViewModel,
  @JvmField val callback: (WeldeLioActionV3) -> Unit,
  @JvmField val caseIndex: Int
) : (Any?) -> Unit {
  
  /**
   * The props cast runs while the block is built, before launch, so a wrong argument type throws
   * at the click instead of inside the coroutine. launch treats the navigator as a CoroutineScope.
   */
  override fun invoke(arg: Any?) {
    when (caseIndex) {
      0 -> {
        navigator.launch(
          block = FetchAndDeliverCoroutine(
            viewModel,
            arg as SmallCourseCardProps,
            callback
          )
        )
      }
      
      1 -> {
        navigator.launch(
          block = FetchAndDeliverConversion(
            viewModel,
            arg as IncubatingCourseProps,
            callback
          )
        )
      }
      
      2 -> {
        navigator.launch(
          block = FetchArticleCoroutine(
            viewModel,
            arg as LargeCourseCardProps,
            callback
          )
        )
      }
      
      // This takes the same argument type as case 0 but builds a different block, so the index,
      // not the argument type, decides what is launched.
      3 -> {
        navigator.launch(
          block = FetchCourseCoroutine(
            viewModel,
            arg as SmallCourseCardProps,
            callback
          )
        )
      }
      
      4 -> {
        navigator.launch(
          block = FetchLiveCoroutine(
            viewModel,
            arg as LargeCourseCardProps,
            callback
          )
        )
      }
      
      5 -> {
        navigator.launch(
          block = FetchEventCoroutine(
            viewModel,
            arg as SmallCourseCardProps,
            callback
          )
        )
      }
      
      else -> {
        // Every index not matched above, negatives included, lands here.
        navigator.launch(
          block = CourseEventSender(
            viewModel,
            arg as ZenteNiaProps,
            callback
          )
        )
      }
    }
  }
}
