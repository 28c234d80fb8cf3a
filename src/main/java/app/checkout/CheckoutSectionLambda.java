/*
 * Renders one of three themed content variants, chosen by the id fixed at construction. Each
 * variant remembers a SequentialActionsLambda that runs the header callback and then the banner
 * callback. It passes that lambda to UiHelpers.DefaultContentWithTheme with its own slot content:
 * ButtonLambdas.second, ComposableSlots.first or ComposableSlots.second. All three variants skip
 * their body when the change mask reports nothing changed and the composer is skipping.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import compose.ComposableSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui3.UiHelpers;

public final class CheckoutSectionLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 $banner;
    public final /* synthetic */ Function0 $header;

    public /* synthetic */ CheckoutSectionLambda(Function0 header, Function0 banner, int i) {
        this.$r8$classId = i;
        this.$header = header;
        this.$banner = banner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 and 1 have their own branches; every other id, including negative ones, takes the
        // default branch.
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body runs unless the mask's low two bits equal 2 and the composer is
                // skipping. For example, mask 2 with skipping on goes to skipToGroupEnd, while
                // mask 1 always renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each branch uses its own group key, so the three variants keep separate
                    // remembered slots.
                    composerImpl.startReplaceGroup(1487050262);
                    Function0 header = this.$header;
                    boolean headerChanged = composerImpl.changedInstance(header);
                    Function0 banner = this.$banner;
                    // The non-short-circuit OR makes changedInstance run for both header and
                    // banner on every pass, so both comparisons are always made in the same order.
                    boolean changed = headerChanged | composerImpl.changedInstance(banner);
                    Object remembered = composerImpl.rememberedValue();
                    // A new SequentialActionsLambda is stored with b0 only when either input
                    // changed or G() returns androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored one is reused.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Builds a new combined callback with id 0; all SequentialActionsLambda
                        // ids run first and then second in the same way.
                        remembered = new SequentialActionsLambda(header, banner, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    // The remembered callback is the first argument and ButtonLambdas.second is
                    // the only other content given; the remaining options are passed as null or
                    // false.
                    UiHelpers.DefaultContentWithTheme((Function0) remembered, null, false, null, null, null, null, ButtonLambdas.second, composerImpl, 805306368, 510);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
            // Follows the same steps as id 0, with its own group key, SequentialActionsLambda id 1
            // and ComposableSlots.first as the content.
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(281625747);
                    Function0 header = this.$header;
                    boolean headerChanged = composerImpl.changedInstance(header);
                    Function0 banner = this.$banner;
                    boolean changed = headerChanged | composerImpl.changedInstance(banner);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new SequentialActionsLambda(header, banner, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered, null, false, null, null, null, null, ComposableSlots.first, composerImpl, 805306368, 510);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
            // Follows the same steps again, with SequentialActionsLambda id 2 and
            // ComposableSlots.second as the content.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(281613141);
                    Function0 header = this.$header;
                    boolean headerChanged = composerImpl.changedInstance(header);
                    Function0 banner = this.$banner;
                    boolean changed = headerChanged | composerImpl.changedInstance(banner);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new SequentialActionsLambda(header, banner, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered, null, false, null, null, null, null, ComposableSlots.second, composerImpl, 805306368, 510);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch returns Unit, whether it rendered or skipped.
        return Unit.INSTANCE;
    }
}
