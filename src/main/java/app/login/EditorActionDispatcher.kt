package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.belvalia.belvalia.databinding.FragmentBelvaliaLoginBinding
import com.belvalia.belvalia.databinding.FragmentRegisterBinding
import com.belvalia.belvalia.ui.hahowlogin.BelvaliaLoginFragment
import com.belvalia.belvalia.ui.login.LoginTargetBelvaliaAccountFragment
import com.belvalia.belvalia.ui.login.RequireEmailFragment

/**
 * Editor action listener shared by several screens; [kind] selects how the
 * action is handled for [target].
 */
class EditorActionDispatcher(
    private val kind: Int,
    private val target: Any
) : TextView.OnEditorActionListener {
    /**
     * The casts assume each kind is paired with its matching target type; a mismatch throws
     * ClassCastException only when an action fires.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = when (kind) {
        // Kinds 0 and 3 only clear focus on Done and return false, so the action is not consumed
        // and default handling still runs.
        0 -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) (target as BelvaliaLoginFragment).binding.editPassword.clearFocus()
            false
        }
        // Returning true consumes Done after submitting; any other action returns false and passes
        // through.
        1 -> if (actionId == EditorInfo.IME_ACTION_DONE) {
            (target as LoginTargetBelvaliaAccountFragment).submitLogin()
            true
        } else false
        2 -> if (actionId == EditorInfo.IME_ACTION_DONE) {
            (target as RequireEmailFragment).submitEmail()
            true
        } else false
        3 -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) (target as FragmentRegisterBinding).editConfirmPassword.clearFocus()
            false
        }
        // Other kinds were Intercom's article-search listener, merged in by the shrinker; the library keeps its own.
        else -> false
    }
}
