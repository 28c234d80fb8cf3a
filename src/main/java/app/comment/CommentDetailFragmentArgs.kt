/*
 * Rebuilds the comment page's arguments from a navigation Bundle. fromBundle sets the class loader
 * first, then requires courseId and commentId, and throws IllegalArgumentException when either is
 * absent. modifyCommentId may be null, and shouldFetch falls back to false when its key is
 * missing.
 */
package app.comment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The comment page's arguments, as CommentDetailAction (commentDetailAction) writes them: the
 * course, the question, the comment to edit (or null) and whether the course is fetched again.
 */
data class CommentDetailFragmentArgs(
    val courseId: String,
    val commentId: String,
    val modifyCommentId: String?,
    val shouldFetch: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentDetailFragmentArgs {
            bundle.setClassLoader(CommentDetailFragmentArgs::class.java.classLoader)
            return CommentDetailFragmentArgs(
                bundle.getString("courseId") ?: throw IllegalArgumentException("Required argument \"courseId\" is missing"),
                bundle.getString("commentId") ?: throw IllegalArgumentException("Required argument \"commentId\" is missing"),
                bundle.getString("modifyCommentId"),
                bundle.getBoolean("shouldFetch"),
            )
        }
    }
}
