/*
 * Clears the stored articles and saves each response in list order inside one Room transaction, so
 * a failure part way rolls back to the previous article list.
 */
package app.data.db

import androidx.room.withTransaction
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.ArticleResponse
import storage.ArticleStorage

suspend fun BelvaliaDatabase.saveArticles(list: List<ArticleResponse>) {
    withTransaction {
        articleDao().deleteAllVideos()

        list.forEachIndexed { index, videoEntity ->
            val videoResponse = videoEntity
            ArticleStorage.saveArticle(this@saveArticles, videoResponse)
            // The list position becomes the stored index, so the first response gets index 0.
            articleDao().updateVideosIndexesById(index, videoResponse.getId())
        }

    }
}
