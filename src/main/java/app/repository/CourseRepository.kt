package app.repository

import app.api.InteractionApi
import app.api.ProductSearchApi
import com.belvalia.belvalia.data.BelvaliaDatabase

class CourseRepository(
    val courseApi: ProductSearchApi,
    private val localApi: InteractionApi,
    private val belvaliaDatabase: BelvaliaDatabase
) {

    /**
     * lazy delays feedbackDao() until first use, then reuses that instance.
     */
    private val db by lazy {
        belvaliaDatabase.feedbackDao()
    }
}
