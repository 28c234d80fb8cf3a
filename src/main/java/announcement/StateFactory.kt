/*
 * Each call to invoke builds a fresh starting value chosen by id. Ids 1, 4 and 14 to 25 give
 * MutableLiveData, ids 2 and 3 give Be.i_2 values, and ids 7 to 12 give e0.d_2.P results and one
 * e0.d_2.O result. Ids 27, 28 and any other id not listed, including negative ones, give list
 * adapters.
 */
package announcement

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import auth.SignupResult
import app.zentenia.SharedInstanceHolder
import classroom.ClassroomViewModel
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.util.ui.SpacerAdapter
import common.InitialValues
import app.core2.LoginResultEvent
import app.weldelio.ContentBlockAdapter
import app.weldelio.CourseSectionAdapter
import app.weldelio.TextSectionAdapter
import app.belvalia.NoteSortTypes
import java.util.concurrent.CopyOnWriteArraySet

// Creates the initial value selected by id.
class StateFactory(val id: Int) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        // No object is created here. Ids 13 and 26 also return Unit, after reading a static
        // member.
        0 -> Unit

        1 -> MutableLiveData(InitialValues.liveDataDefault)
        2 -> Be.i_2(S1.c_2.a)
        3 -> Be.i_2(S1.c_2.a)
        4 -> MutableLiveData(false)
        5 -> CopyOnWriteArraySet<Any>()
        6 -> HashMap<Any, Any>()
        7 -> e0.d_2.P("", e0.Q_2.m0)
        8 -> e0.d_2.P((true), e0.Q_2.m0)
        9 -> e0.d_2.O(32)
        10 -> e0.d_2.P((Zc.x_2.X), e0.Q_2.m0)
        11 -> e0.d_2.P(NoteSortTypes.defaultSort, e0.Q_2.m0)
        12 -> e0.d_2.P((false), e0.Q_2.m0)
        13 -> {
            // The value is read and discarded, and the branch yields Unit.
            ClassroomViewModel.modules
            Unit
        }
        14 -> MutableLiveData<Any>()
        15 -> MutableLiveData<Any>()
        16 -> MutableLiveData<Any>()
        17 -> MutableLiveData<Any>()
        18 -> MutableLiveData<Any>()
        19 -> MutableLiveData(LoginResultEvent(SignupResult.holder))
        20 -> MutableLiveData<Any>()
        21 -> MutableLiveData(false)
        22 -> MutableLiveData(false)
        23 -> MutableLiveData(false)
        24 -> MutableLiveData(false)
        25 -> MutableLiveData(SharedInstanceHolder.instance)
        26 -> {
            ContentBlockAdapter.delegatedProperties
            Unit
        }
        27 -> {
            WeldeLioFragment.items
            // The height is 106 scaled by the system screen density, and toInt truncates. With
            // density 2.0 it is 212. With density 2.625 it is 278.25, which becomes 278.
            SpacerAdapter((106 * Resources.getSystem().displayMetrics.density).toInt())
        }
        28 -> {
            WeldeLioFragment.items
            CourseSectionAdapter()
        }
        else -> {
            WeldeLioFragment.items
            TextSectionAdapter().apply {
                // The first delegated property's metadata is passed with true, so each new
                // TextSectionAdapter starts with that delegate set to true.
                val property = TextSectionAdapter.delegatedProperties[0]
                val value: Boolean = (true)
                this.showSectionDelegate.set(value, property)
            }
        }
    }
}
