/*
 * Gathers the APIs, database and token store that the course fetch classes read, such as
 * courseApi.
 */
package app.repository

import app.api.CourseApi2
import app.api.InteractionApi
import app.api.ProductSearchApi
import app.auth.TokenStore
import com.belvalia.belvalia.data.BelvaliaDatabase

class CourseRepository(
    val courseApi: CourseApi2,
    val searchApi: ProductSearchApi,
    val localApi: InteractionApi,
    val database: BelvaliaDatabase,
    val sessionManager: TokenStore
) {

    /**
     * lazy delays userInfoDao() until first use, then reuses that instance.
     */
    val lazyValue = lazy {
        database.userInfoDao()
    }
    /**
     * Delegates to lazyValue, so db and lazyValue.value are the same DAO instance.
     */
    private val db by lazyValue
}
