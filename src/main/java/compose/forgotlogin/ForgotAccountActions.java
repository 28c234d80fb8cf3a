/*
 * Groups the three button actions of the forgot-account screen into one Callback0, chosen by
 * attrIdOrAttrResId. Mode 0 moves up the fragment's navigation stack, mode 1 navigates to a fixed
 * destination id through StringBuilderUtils, and any other value dispatches SignInEvent.INITIAL to
 * the view model store.
 */
package compose.forgotlogin;

import app.course.ui.CourseUiHelpers;

import callbacks.Callback0;

import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountFragment;

import core.UnitValue;

import loginform.SignInEvent;

import navigation.StringBuilderUtils;

public final class ForgotAccountActions implements Callback0 {
    public final ForgotAccountFragment fragment;
    public final int attrIdOrAttrResId;

    public ForgotAccountActions(ForgotAccountFragment forgotAccountFragment, int i) {
        this.attrIdOrAttrResId = i;
        this.fragment = forgotAccountFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.attrIdOrAttrResId) {
            case 0:
                CourseUiHelpers.findNavController(this.fragment).navigateUp();
                break;
            case 1:
                StringBuilderUtils.navigate(2131362243, CourseUiHelpers.findNavController(this.fragment));
                break;
            // Mode 2 and any unexpected value land here, so an out-of-range mode dispatches
            // instead of failing.
            default:
                this.fragment.getViewModel().getStore().dispatch(SignInEvent.INITIAL);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
