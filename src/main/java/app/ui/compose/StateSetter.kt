package app.ui.compose

import androidx.compose.runtime.MutableState
import com.belvalia.belvalia.data.classroom.LectureNote
import app.belvalia.NoteSortType

/**
 * Guarda en [state] el valor recibido; [kind] decide cómo se convierte antes de guardarlo.
 */
class StateSetter(val state: MutableState<Any?>, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * The value is cast to the type its kind expects. A value of any other type throws
     * ClassCastException before state changes, so each kind must be paired with a matching caller.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            1 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            2 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            3 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            4 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            5 -> { val v = value as O0.r_2; state.value = x0.c_2.e(O0.a0_2.j(v)) }
            6 -> { val v = value as NoteSortType; state.value = v }
            7 -> { val v = value as LectureNote; state.value = v }
            // Kinds 8 and 10 store whether the Int is zero. For example, 0 stores true and 3
            // stores false.
            8 -> { val v = value as Int; state.value = (v == 0) }
            9 -> { val v = value as LectureNote; state.value = v }
            10 -> { val v = value as Int; state.value = (v == 0) }
            // The state is written only when the Boolean differs, so an equal value leaves it
            // untouched. The state must already hold a Boolean or this cast throws.
            11 -> { val v = value as Boolean; if ((state.value as Boolean) != v) state.value = v }
            12 -> { val v = value as String; state.value = v }
            13 -> { val v = value as m1.j_2; state.value = x0.f_2(I0.c_2.U(v.a)) }
            14 -> { val v = value as Boolean; state.value = v }
            15 -> { val v = value as Boolean; state.value = v }
            16 -> { val v = value as m1.e_2; state.value = v }
            17 -> { val v = value as Boolean; state.value = v }
            18 -> { val v = value as m1.e_2; state.value = v }
            19 -> { val v = value as Boolean; state.value = v }
            20 -> { val v = value as String; state.value = v }
            21 -> { val v = value as w0.s_2; state.value = (v as w0.t_2).b() }
            22 -> { val v = value as String; state.value = v }
            23 -> { val v = value as f1.B_2; state.value = v }
            24 -> { val v = value as f1.B_2; state.value = v }
            else -> { val v = value as String; state.value = v }
        }
    }
}
