/*
 * One listener class serves two controls of RequireEmailFragment, and kind is read on every click.
 * Kind 0 gets the navigator for the fragment from CourseUiHelpers and calls navigateBack. Any
 * other value calls the fragment's submitEmail.
 */
package app.login.callbacks;

import app.course.ui.CourseUiHelpers;

import android.view.View;

import com.belvalia.belvalia.ui.login.RequireEmailFragment;

public final class RequireEmailClickListener implements android.view.View.OnClickListener {
    public final RequireEmailFragment fragment;
    // 0 goes back through the fragment's navigator, anything else submits
    public final int kind;

    public RequireEmailClickListener(RequireEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CourseUiHelpers.navigatorOf(this.fragment).navigateBack();
                return;
            }
            default: {
                // The clicked view is ignored, so the same listener can be set on any control.
                this.fragment.submitEmail();
                return;
            }
        }
    }
}
