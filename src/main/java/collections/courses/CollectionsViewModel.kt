package collections.courses

import announcement.DispatchLambda2
import androidx.lifecycle.G0_2
import app.repository.CourseRepository
import app.repository.UserRepository
import com.facebook.login.r_2

class CollectionsViewModel(
    val courseRepository: CourseRepository,
    val userInfoRepository: UserRepository
) : G0_2() {

    /**
     * This is built once at construction, with this view model passed in.
     */
    val uiState = r_2.U(DispatchLambda2(10, this))
}
