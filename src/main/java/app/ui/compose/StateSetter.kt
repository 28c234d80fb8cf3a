/*
 * Stores one value into a shared MutableState, and the kind decides the expected input type and
 * how the value is converted first. Kinds 0 to 5 store the position in root coordinates, and kinds
 * 8 and 10 store whether an Int equals zero. Kind 13 converts an IntSize to a Size, kind 21 keeps
 * only FocusState.isFocused, and the rest store the cast value as it is. Because state is typed
 * Any?, nothing here checks that the stored type matches what the readers of state expect.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.belvalia.belvalia.data.classroom.LectureNote
import app.belvalia.NoteSortType

/**
 * Guarda en [state] el valor recibido; [kind] decide cómo se convierte antes de guardarlo.
 */
class StateSetter(val state: MutableState<Any?>, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            1 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            2 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            3 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            4 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            5 -> { val v = value as LayoutCoordinates; state.value = v.positionInRoot() }
            6 -> { val v = value as NoteSortType; state.value = v }
            7 -> { val v = value as LectureNote; state.value = v }
            // For example, an input of 0 stores true and an input of 3 stores false.
            8 -> { val v = value as Int; state.value = (v == 0) }
            9 -> { val v = value as LectureNote; state.value = v }
            10 -> { val v = value as Int; state.value = (v == 0) }
            // Writes only when the new value differs from the current one. The current value of
            // state must already be a Boolean, or this cast throws.
            11 -> { val v = value as Boolean; if ((state.value as Boolean) != v) state.value = v }
            12 -> { val v = value as String; state.value = v }
            // For example, an IntSize of 120×40 becomes a Size of 120.0×40.0.
            13 -> { val v = value as IntSize; state.value = v.toSize() }
            14 -> { val v = value as Boolean; state.value = v }
            15 -> { val v = value as Boolean; state.value = v }
            16 -> { val v = value as Dp; state.value = v }
            17 -> { val v = value as Boolean; state.value = v }
            18 -> { val v = value as Dp; state.value = v }
            19 -> { val v = value as Boolean; state.value = v }
            20 -> { val v = value as String; state.value = v }
            21 -> { val v = value as FocusState; state.value = v.isFocused }
            22 -> { val v = value as String; state.value = v }
            23 -> { val v = value as TextFieldValue; state.value = v }
            24 -> { val v = value as TextFieldValue; state.value = v }
            else -> { val v = value as String; state.value = v }
        }
    }
}
