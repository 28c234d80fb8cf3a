/*
 * Stores a course id and title as JSON inside the data bytes of an ExoPlayer DownloadRequest.
 * Helpers write that JSON from a Bundle or a DownloadExtra and read it back.
 */
package com.belvalia.belvalia.data.apiresponses.video

import android.os.Bundle
import com.google.android.exoplayer2.offline.DownloadRequest
import com.squareup.moshi.Json
import network.RetrofitClient

data class DownloadExtra(
    @Json(name = "courseId")
    val courseId: String? = null,
    @Json(name = "title")
    val title: String?
) {
    companion object {
        private val moshi = RetrofitClient.moshi()

        // Data that is not valid JSON is taken as the title itself.
        fun DownloadRequest.getDownloadExtra() = String(data).run {
            runCatching {
                moshi.adapter(DownloadExtra::class.java)
                    .fromJson(this)!!
            }.getOrElse {
                DownloadExtra(
                    title = this
                )
            }
        }
        fun DownloadExtra.toJsonString(): String =
            moshi.adapter(DownloadExtra::class.java)
                .toJson(this)

        /**
         * Reads only the "courseId" and "title" string keys; a missing key leaves that field null.
         */
        fun Bundle.toJsonString() =
            DownloadExtra(
                courseId = getString("courseId"),
                title = getString("title"),
            ).toJsonString()
    }
}
