package app.comment

import androidx.fragment.app.Fragment
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment

/**
 * Kind 0 supplies the fragment's arguments and fails when there are none; any other kind supplies
 * the fragment itself.
 */
class FragmentArgsProvider(private val fragment: CreateCommentFragment, private val kind: Int) : Function0<Any?> {


    override fun invoke(): Any? {
        return if (kind == 0) {
            val fragment: Fragment = this.fragment
            // Missing arguments fail fast with IllegalStateException rather than handing null to
            // the caller.
            val arguments = fragment.arguments
            if (arguments != null) arguments else
                throw IllegalStateException("Fragment " + fragment + " has null arguments")
        } else {
            fragment
        }
    }
}
