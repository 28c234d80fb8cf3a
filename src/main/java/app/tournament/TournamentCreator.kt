/*
 * Rebuilds Tournament objects from a Parcel through their Parcel constructor, and gives
 * null-filled arrays of the requested size.
 */
package app.tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.Tournament

class TournamentCreator : Parcelable.Creator<Tournament> {
    override fun createFromParcel(parcel: Parcel): Tournament {
        return Tournament(parcel)
    }

    override fun newArray(size: Int): Array<Tournament?> {
        return arrayOfNulls(size)
    }
}
