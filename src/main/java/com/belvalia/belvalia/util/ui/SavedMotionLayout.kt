/*
 * Saves and restores a MotionLayout's transition and progress through its own Parcelable, which
 * wraps the parent's state.
 */
package com.belvalia.belvalia.util.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/** A MotionLayout that keeps its start and end states and its progress across recreation. */
class SavedMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs) {

    override fun onSaveInstanceState(): Parcelable =
        SaveState(super.onSaveInstanceState(), startState, endState, progress)

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state saved by anything else goes straight to MotionLayout.
        if (state !is SaveState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        // The transition is set only when both states were recorded, meaning neither is -1. It is
        // set before progress so that the progress applies to that transition.
        if (state.startState != -1 && state.endState != -1) setTransition(state.startState, state.endState)
        progress = state.progress
    }

    class SaveState(
        val superState: Parcelable?,
        val startState: Int,
        val endState: Int,
        val progress: Float
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written in this order; the creator must read superState, startState, endState and
            // progress back in the same order.
            dest.writeParcelable(superState, flags)
            dest.writeInt(startState)
            dest.writeInt(endState)
            dest.writeFloat(progress)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }
}
