/*
 * Supplies the Compose content of the coupon selection screen for a CouponSelectionFragment. Any
 * kind other than 0 wraps a kind-0 instance for the same fragment in AppTheme. Kind 0 reads six
 * view model sources through a5.i_2.M, each paired with a fallback value. It then builds seven
 * callbacks that each live in a remembered slot and passes them with the current values to
 * CourseContentKt.CouponSelectionForm.
 */
package app.checkout;

import app.composables.LambdaDispatcher;
import app.ui.compose.SubmitIdle;
import app.ui.compose.SubmitState;
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment;
import course.CourseContentKt;
import course2.Payment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import Zc.EmptyList;

public final class CouponSelectionContent implements Function2 {
    public final int kind;
    public final CouponSelectionFragment fragment;

    public CouponSelectionContent(CouponSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                CouponSelectionFragment fragment = this.fragment;
                ComposerImpl composerImpl;
                // (intValue & 3) == 2 means bit 0 is clear and the single slot is unchanged. The
                // ComposerImpl cast happens only when that test passes, and getSkipping must also
                // agree before the body is skipped.
                if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Collect all state values

                    // 1. couponCodeState
                    androidx.compose.runtime.State couponCodeState = a5.i_2.M(
                            fragment.getViewModel().couponCodeLiveData,
                            "",
                            composer,
                            0x30
                    );

                    // couponsResult is read through this local. The other sources call
                    // getViewModel() again, and couponListLazy.getValue() is cast to LiveData
                    // before being passed.
                    CheckoutViewModel viewModel = fragment.getViewModel();

                    // 2. coupons
                    androidx.compose.runtime.State couponsState = a5.i_2.M(
                            viewModel.couponsResult,
                            EmptyList.INSTANCE,
                            composer,
                            0x30
                    );

                    // 3. couponCodeResult
                    androidx.compose.runtime.State couponCodeResult = a5.i_2.M(
                            fragment.getViewModel().couponCodeResult,
                            EmptyList.INSTANCE,
                            composer,
                            0x30
                    );

                    // 4. couponList
                    androidx.compose.runtime.State couponListState = a5.i_2.M(
                            (androidx.lifecycle.LiveData) fragment.getViewModel().couponListLazy.getValue(),
                            CouponFilter.None,
                            composer,
                            0x30
                    );

                    // 5. couponErrorState
                    androidx.compose.runtime.State couponErrorState = a5.i_2.M(
                            fragment.getViewModel().couponErrorLiveData,
                            SubmitIdle.INSTANCE,
                            composer,
                            0x30
                    );

                    // 6. bill state
                    androidx.compose.runtime.State billState = a5.i_2.M(
                            fragment.getViewModel().billLiveData,
                            null,
                            composer,
                            0x30
                    );

                    // model is used only for currentCoupon below; q is the same composer, cast
                    // once for the remember calls.
                    CheckoutViewModel model = fragment.getViewModel();
                    ComposerImpl q = (ComposerImpl) composer;

                    // Set up callbacks in order

                    // 1. onBack
                    q.startReplaceGroup(-278959386);
                    // onBack is CouponSelectionCallback kind 0 and is rebuilt only when the
                    // fragment instance changes or the slot is still empty; otherwise the stored
                    // object is reused.
                    boolean changed = q.changedInstance(fragment);
                    Object onBackKey = q.rememberedValue();
                    if (changed || onBackKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onBackKey = new CouponSelectionCallback(fragment, 0);
                        q.updateRememberedValue(onBackKey);
                    }
                    Function0 onBack = (Function0) onBackKey;
                    q.endReplaceGroup();

                    // 2. onApply
                    q.startReplaceGroup(-278955194);
                    // Uses | rather than || so all three changed calls run on every pass. Each
                    // compares against and stores into its own slot, so skipping one would
                    // misalign the next. couponCodeState is compared as a State object, not by its
                    // text, so a new code alone does not rebuild this callback while the same
                    // State comes back.
                    changed = q.changed(couponCodeState)
                            | q.changed(model.currentCoupon)
                            | q.changedInstance(fragment);
                    Object onApplyKey = q.rememberedValue();
                    if (changed || onApplyKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // CheckoutActionLambda kind 0 captures currentCoupon, the fragment and the
                        // code State itself rather than a copy of its current text.
                        onApplyKey = new CheckoutActionLambda(model.currentCoupon, fragment, couponCodeState, 0);
                        q.updateRememberedValue(onApplyKey);
                    }
                    Function0 onApply = (Function0) onApplyKey;
                    q.endReplaceGroup();

                    // 3. onSelectCoupon
                    q.startReplaceGroup(-278941118);
                    changed = q.changedInstance(fragment);
                    Object onSelectCouponKey = q.rememberedValue();
                    if (changed || onSelectCouponKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // CouponSelectionHandler serves kinds 4, 5 and 6 for onSelectCoupon,
                        // onSearchChange and onFilterChange, and each is keyed only on the
                        // fragment.
                        onSelectCouponKey = new CouponSelectionHandler(fragment, 4);
                        q.updateRememberedValue(onSelectCouponKey);
                    }
                    Function1 onSelectCoupon = (Function1) onSelectCouponKey;
                    q.endReplaceGroup();

                    // 4. onRemoveCoupon
                    q.startReplaceGroup(-278937137);
                    changed = q.changed(couponCodeState) | q.changedInstance(fragment);
                    Object onRemoveCouponKey = q.rememberedValue();
                    if (changed || onRemoveCouponKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // LambdaDispatcher kind 5 also captures couponCodeState, which is why that
                        // State is part of this callback's key.
                        onRemoveCouponKey = new LambdaDispatcher(fragment, 5, couponCodeState);
                        q.updateRememberedValue(onRemoveCouponKey);
                    }
                    Function1 onRemoveCoupon = (Function1) onRemoveCouponKey;
                    q.endReplaceGroup();

                    // 5. onSearchChange
                    q.startReplaceGroup(-278925900);
                    changed = q.changedInstance(fragment);
                    Object onSearchChangeKey = q.rememberedValue();
                    if (changed || onSearchChangeKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onSearchChangeKey = new CouponSelectionHandler(fragment, 5);
                        q.updateRememberedValue(onSearchChangeKey);
                    }
                    Function1 onSearchChange = (Function1) onSearchChangeKey;
                    q.endReplaceGroup();

                    // Extract state values
                    String couponCode = (String) couponCodeState.getValue();
                    // Reading State values during composition subscribes this scope to them, so a
                    // new value reruns this body. These reads use no slots, so placing them
                    // between remember blocks does not shift slot order.
                    CouponFilter couponFilterState = (CouponFilter) couponListState.getValue();
                    SubmitState couponErrorValue = (SubmitState) couponErrorState.getValue();

                    // 6. onResetSearch
                    q.startReplaceGroup(-278913187);
                    // Kind 1 resets both error live data to idle; see CouponSelectionCallback.
                    changed = q.changedInstance(fragment);
                    Object onResetSearchKey = q.rememberedValue();
                    if (changed || onResetSearchKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onResetSearchKey = new CouponSelectionCallback(fragment, 1);
                        q.updateRememberedValue(onResetSearchKey);
                    }
                    Function0 onResetSearch = (Function0) onResetSearchKey;
                    q.endReplaceGroup();

                    // 7. onFilterChange
                    q.startReplaceGroup(-278907727);
                    changed = q.changedInstance(fragment);
                    Object onFilterChangeKey = q.rememberedValue();
                    if (changed || onFilterChangeKey == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onFilterChangeKey = new CouponSelectionHandler(fragment, 6);
                        q.updateRememberedValue(onFilterChangeKey);
                    }
                    Function1 onFilterChange = (Function1) onFilterChangeKey;
                    q.endReplaceGroup();

                    // Extract remaining state values
                    List couponsValue = (List) couponsState.getValue();
                    List couponCodeResultValue = (List) couponCodeResult.getValue();
                    // The cast lets null through, and null is the fallback given for billLiveData
                    // above, so billValue can be null.
                    Payment billValue = (Payment) billState.getValue();

                    // Callbacks and values go in the form's positional order, and all three
                    // trailing ints are 0. CheckoutContentWrapper, by contrast, replays this form
                    // with stored words.
                    CourseContentKt.CouponSelectionForm(
                            onBack,
                            onApply,
                            onSelectCoupon,
                            onRemoveCoupon,
                            onSearchChange,
                            couponCode,
                            couponFilterState,
                            couponErrorValue,
                            onResetSearch,
                            onFilterChange,
                            couponsValue,
                            couponCodeResultValue,
                            billValue,
                            q,
                            0,
                            0,
                            0
                    );
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here. AppTheme receives false and a remembered lambda
            // whose body is a new kind-0 instance for this fragment, so kind 0 runs inside the
            // theme when entered this way.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2;
                if ((intValue2 & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1351490034, true, new CouponSelectionContent(this.fragment, 0), composer2, 54), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
