package app.login.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.belvalia.belvalia.ui.login.LoginTargetBelvaliaAccountFragment;

/**
 * One class serves both buttons; any kind other than 0, negatives included, submits the login.
 */
public final class LoginTargetClickListener implements android.view.View.OnClickListener {
    public final LoginTargetBelvaliaAccountFragment fragment;
    // 0 goes back through the fragment's navigator, anything else submits
    public final int kind;

    public LoginTargetClickListener(LoginTargetBelvaliaAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The nav controller is looked up on each click rather than cached.
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            }
            default: {
                this.fragment.submitLogin();
                return;
            }
        }
    }
}
