/*
 * A single Parcelable.Creator that rebuilds one of several Facebook share models, ExoPlayer
 * SCTE-35 splice commands or Firebase Performance metrics, chosen by the type index given at
 * construction. createFromParcel and newArray switch on the same index, so each index must map to
 * the same class in both. Any index outside 0 to 15, including a negative one, falls through to
 * Trace.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareMessengerOpenGraphMusicTemplateContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphContent
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace

class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when(type) {
            0 -> ShareMessengerOpenGraphMusicTemplateContent(source)
            1 -> {
                // Only the button is returned. The extra reads run after its constructor, so they
                // must match, in order, the values written after the button's own fields.
                val button = ShareMessengerURLActionButton(source)
                // Consumes the remaining fields of the parcel
                source.readParcelable<Uri>(Uri::class.java.classLoader)
                source.readByte()
                source.readParcelable<Uri>(Uri::class.java.classLoader)
                // The read value is cast and then dropped, and the cast throws if the object has a
                // different type.
                source.readSerializable() as z5.g_2
                source.readByte()
                button
            }
            2 -> ShareOpenGraphAction(source)
            3 -> ShareOpenGraphContent(source)
            4 -> ShareOpenGraphObject(source)
            5 -> SharePhoto(source)
            6 -> SharePhotoContent(source)
            7 -> ShareStoryContent(source)
            8 -> ShareVideo(source)
            9 -> ShareVideoContent(source)
            10 -> PrivateCommand(source)
            11 -> SpliceInsertCommand(source)
            // Builds the null command without reading anything, so the parcel position stays where
            // it was.
            12 -> SpliceNullCommand()
            13 -> SpliceScheduleCommand(source)
            // Kotlin evaluates arguments left to right, so the first long read from the parcel
            // goes to the first constructor parameter.
            14 -> TimeSignalCommand(source.readLong(), source.readLong())
            15 -> Counter(source)
            else -> Trace(source, false)
        }
    }

    /**
     * Returns a typed array of nulls, cast to Array<Any?>, whose element class follows the same
     * index table as createFromParcel. For example, index 5 yields a SharePhoto array, and a size
     * of 0 gives an empty one.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when(type) {
            0 -> arrayOfNulls<ShareMessengerOpenGraphMusicTemplateContent>(size)
            1 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            2 -> arrayOfNulls<ShareOpenGraphAction>(size)
            3 -> arrayOfNulls<ShareOpenGraphContent>(size)
            4 -> arrayOfNulls<ShareOpenGraphObject>(size)
            5 -> arrayOfNulls<SharePhoto>(size)
            6 -> arrayOfNulls<SharePhotoContent>(size)
            7 -> arrayOfNulls<ShareStoryContent>(size)
            8 -> arrayOfNulls<ShareVideo>(size)
            9 -> arrayOfNulls<ShareVideoContent>(size)
            10 -> arrayOfNulls<PrivateCommand>(size)
            11 -> arrayOfNulls<SpliceInsertCommand>(size)
            12 -> arrayOfNulls<SpliceNullCommand>(size)
            13 -> arrayOfNulls<SpliceScheduleCommand>(size)
            14 -> arrayOfNulls<TimeSignalCommand>(size)
            15 -> arrayOfNulls<Counter>(size)
            else -> arrayOfNulls<Trace>(size)
        } as Array<Any?>
    }

}
