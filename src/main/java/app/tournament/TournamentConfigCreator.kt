/*
 * Rebuilds TournamentConfig objects from a Parcel through their Parcel constructor, and gives
 * null-filled arrays of the requested size.
 */
package app.tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.TournamentConfig

class TournamentConfigCreator : Parcelable.Creator<TournamentConfig> {
    override fun createFromParcel(parcel: Parcel): TournamentConfig {
        return TournamentConfig(parcel)
    }

    override fun newArray(size: Int): Array<TournamentConfig?> {
        return arrayOfNulls(size)
    }
}
