/*
 * Reads an announcement owner sent either as a JSON object or as a bare string. fromJson peeks at
 * the next token: objects go to the delegate adapter for AnnouncementOwnerInfoResponse, and
 * anything else becomes StringData. toJson writes each value back in the shape it was read.
 */
package com.belvalia.belvalia.util

import com.belvalia.belvalia.data.apiresponses.AnnouncementOwnerResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class AnnouncementOwnerAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<AnnouncementOwnerResponse.AnnouncementOwnerInfoResponse>
    ): AnnouncementOwnerResponse {
        return if(jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            delegate.fromJson(jsonReader) as AnnouncementOwnerResponse
        } else {
            // nextString also accepts a number token and returns it as text, while null or an
            // array makes it throw.
            val value = jsonReader.nextString()
            AnnouncementOwnerResponse.StringData(value)
        }
    }

    @ToJson
    fun toJson(
        jsonWriter: JsonWriter,
        ownerResponse: AnnouncementOwnerResponse,
        delegate: JsonAdapter<AnnouncementOwnerResponse.AnnouncementOwnerInfoResponse>
    ) {
        when (ownerResponse) {
            is AnnouncementOwnerResponse.AnnouncementOwnerInfoResponse -> {
                delegate.toJson(jsonWriter, ownerResponse)
            }
            is AnnouncementOwnerResponse.StringData -> {
                jsonWriter.value(ownerResponse.value)
            }
        }
    }
}
