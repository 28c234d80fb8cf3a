package app.di

import E3.J_2
import android.os.Bundle

data class ActionToClassroom(
    val courseId: String,
    val title: String?,
    val previewUrl: String?
) : J_2 {
    /**
     * A null title or previewUrl is still stored, as a null under its key.
     */
    override fun a(): Bundle = Bundle().apply {
        putString("courseId", courseId)
        putString("title", title)
        putString("previewUrl", previewUrl)
    }
    override fun b(): Int = 2131361883
}
