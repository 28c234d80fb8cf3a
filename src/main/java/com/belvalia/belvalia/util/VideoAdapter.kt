/*
 * Reads a video field sent either as a JSON object or as a bare string. fromJson peeks at the next
 * token: the delegate FullVideoInfoResponse adapter parses objects, and anything else is wrapped
 * in StringData. toJson writes each value back in its original shape.
 */
package com.belvalia.belvalia.util

import com.belvalia.belvalia.data.apiresponses.video.VideoResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class VideoAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader,
                 delegate: JsonAdapter<VideoResponse.FullVideoInfoResponse>
    ): VideoResponse {
        return if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
           // After the peek, the next value is an object and never JSON null, so the delegate's
           // nullable result is not null here.
           delegate.fromJson(jsonReader) as VideoResponse
        }
        else {
            val value = jsonReader.nextString()
            VideoResponse.StringData(value)
        }
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, videoResponse: VideoResponse,
               delegate: JsonAdapter<VideoResponse.FullVideoInfoResponse>
    ) {
        when (videoResponse) {
            is VideoResponse.FullVideoInfoResponse -> {
                delegate.toJson(jsonWriter, videoResponse)
            }
            is VideoResponse.StringData -> {
                jsonWriter.value(videoResponse.value)
            }
        }
    }
}
