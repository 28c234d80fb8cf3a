/*
 * Draws a course list card in Compose. CourseCard uses ConstraintLayout to place a title, a
 * progress area and a date row, and passes taps to action. A published course shows a rounded
 * percentage from lectureVideoProgress. Any other course shows either a finished/total lecture
 * count or a percentage, and both sit above the same 64×4 dp progress bar. The date row shows the
 * days left for incubating courses and a month/day due date for all others.
 */
package app.zentenia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import course.BasicCourseImpl
import app.courseext.ProposalDays
import app.courseext.isOneLong
import course2.ProductStatus
import theme.captionStyle
import theme.titleStyle
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.CoverImageResponse
import com.belvalia.belvalia.data.apiresponses.SuccessCriteriaResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

val courseResponse1 = CourseResponse(
  lockChapters = 15,
  proposalImage = CoverImageResponse(
    id = "6087a612e5f91d1cbc5fe90e",
    url = "https://images.courses.example/images/6087a612e5f91d1cbc5fe90e"
  ),
  status = "INCUBATING",
  title = "跟著陳小明接軌國際：有說有笑的英文聊天錦囊",
  successCriteria = SuccessCriteriaResponse(min = 30)
)
/**
 * Same fields as courseResponse1, except that it is published and has its progress set to 1/7,
 * about 0.143.
 */
val courseResponse2 = CourseResponse(
  lockChapters = 15,
  progress = 1.0 / 7,
  proposalImage = CoverImageResponse(
    id = "6087a612e5f91d1cbc5fe90e",
    url = "https://images.courses.example/images/6087a612e5f91d1cbc5fe90e"
  ),
  status = "PUBLISHED",
  title = "跟著陳小明接軌國際：有說有笑的英文聊天錦囊",
  successCriteria = SuccessCriteriaResponse(min = 30)
)

/**
 * Builds one card row, at least 74 dp tall. Tapping anywhere on the card calls action with this
 * course. courseStatusAction is accepted but never called in this body.
 */
@Composable
fun  CourseCard(
  course: BasicCourseImpl,
  isLast: Boolean,
  action: (BasicCourseImpl) -> Unit,
  courseStatusAction: (Boolean) -> Unit
){

  // Keying remember on action and course means the click lambda is rebuilt only when one of them
  // changes.
  ConstraintLayout (modifier = Modifier
    .fillMaxWidth()
    .defaultMinSize(minHeight = 74.dp)
    .background(colorResource(2131099692))
    .clickable(onClick = remember(action, course) { { action(course) } })
    .padding(16.dp)){
    val (titleRef, progressRef, dateRef) = createRefs()
    CourseTitleRow(
      modifier = Modifier.constrainAs(titleRef) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        // The title ends 16 dp before the progress box and fills the space between, so a long
        // title wraps or ellipsizes instead of overlapping the progress area.
        end.linkTo(progressRef.start, margin = 16.dp)
        width = Dimension.fillToConstraints
      },
      course = course
    )
    Box(modifier = Modifier.constrainAs(progressRef) {
      top.linkTo(parent.top)
      end.linkTo(parent.end)
    }) {
      // Published courses show video progress as a percent; every other status shows the
      // lecture-count section.
      if (course.status == ProductStatus.PUBLISHED) CoursePercentText(course = course)
      else CourseProgressSection(course = course)
    }
    Box(modifier = Modifier.constrainAs(dateRef) {
      // The date row sits 8 dp below the title's bottom, whatever height the title takes up.
      top.linkTo(titleRef.bottom, margin = 8.dp)
      start.linkTo(parent.start)
    }) {
      CourseDateRow(course = course)
    }
  }

}

/**
 * Picks the fill fraction and colour by status, then draws a fixed 64×4 dp bar with rounded ends.
 */
@Composable
fun CourseProgressBar(course: BasicCourseImpl) {
  val progress: Float
  val color: Color
  if (course.status == ProductStatus.PUBLISHED) {
    progress = course.lectureVideoProgress.toFloat()
    color = colorResource(2131100556)
  } else {
    // Example: 3 of 12 lectures finished gives 3f / 12 = 0.25. A course for which isOneLong is
    // true always gets a full bar.
    progress = if (course.isOneLong()) 1f else course.finishedLectures.toFloat() / course.totalLectures
    color = colorResource(2131099863)
  }

  val backColor = colorResource(2131100629)

  val progressBarModifier = Modifier
    .width(64.dp)
    .height(4.dp)
    .clip(RoundedCornerShape(4.dp))

  LinearProgressIndicator(
    progress = progress,
    modifier = progressBarModifier,
    color = color,
    backgroundColor = backColor
  )
}

@Composable
fun CourseDateRow(modifier: Modifier = Modifier, course: BasicCourseImpl) {
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    Icon(
      painter = painterResource(2131231237),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = colorResource(2131100632)
    )
    Spacer(modifier = Modifier.width(2.dp))
    // Incubating courses count the days left, others show their date
    val dateText = if (course.status == ProductStatus.INCUBATING) {
      buildAnnotatedString {
        append(stringResource(2132017403))
        // The remaining days are truncated to a whole number and placed between two string
        // resources.
        append(ProposalDays(course).inWholeDays.toInt().toString())
        append(stringResource(2132017405))
      }
    } else {
      buildAnnotatedString {
        // The due time is formatted as month/day in the device locale and passed as the format
        // argument of the string resource.
        append(stringResource(2132017503, SimpleDateFormat("MM/dd", Locale.getDefault()).format(course.proposalDueTime)))
      }
    }
    Text(
    style = MaterialTheme.typography.captionStyle(),
    color = colorResource(2131100621),
    text = dateText,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1)
  }
}

/**
 * The title is shown in medium weight, is capped at two lines and ends in an ellipsis when it
 * overflows.
 */
@Composable
fun CourseTitleRow(modifier: Modifier, course: BasicCourseImpl) {

  Text(
    text = course.title,
    modifier = modifier,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2,
    style = MaterialTheme.typography.titleStyle().copy(
      color = colorResource(2131100618),
      fontWeight = FontWeight.Medium
    ),
  )
}

@Composable
fun CourseProgressSection(modifier: Modifier = Modifier, course: BasicCourseImpl) {
  Column(modifier = modifier) {
    val isOneLong = course.isOneLong()
    val durationText = if (isOneLong) {
      // This uses integer division, so 2 of 3 lectures gives 200 / 3 = 66, not 67. The bar beside
      // it is still drawn full.
      stringResource(2132017427, (course.finishedLectures * 100) / course.totalLectures)
    } else {
      "${course.finishedLectures} / ${course.totalLectures} ${stringResource(2132017424)}"
    }
    Text(
      text = durationText,
      color = colorResource(2131100621) ,
      style = MaterialTheme.typography.captionStyle()
    )
    Spacer(modifier = Modifier.height(2.dp))
    CourseProgressBar(course = course)
  }
}

@Composable
fun CoursePercentText(modifier: Modifier = Modifier, course: BasicCourseImpl) {
  Column(modifier = modifier) {
    Text(
      text = "${(course.lectureVideoProgress * 100).roundToInt()}%",
      color = colorResource(2131100621),
      style = MaterialTheme.typography.captionStyle()
    )
    Spacer(modifier = Modifier.height(2.dp))
    CourseProgressBar(course = course)
  }
}
