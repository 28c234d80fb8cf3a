package app.login.callbacks;

import app.course.ui.CourseUiHelpers;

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
                // The navigator is looked up on each click rather than cached.
                CourseUiHelpers.navigatorOf(this.fragment).navigateBack();
                return;
            }
            default: {
                this.fragment.submitLogin();
                return;
            }
        }
    }
}
