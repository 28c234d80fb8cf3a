/*
 * Renders the physical-campaign screen for a given Composer. It turns the view model's selected
 * plan and four boolean live values into Compose state and remembers one local boolean state
 * across recompositions. It passes these, together with the fragment, into a
 * PhysicalCampaignContent lambda drawn inside AppTheme. The second argument is the change mask;
 * when it reports nothing changed and the composer is skipping, the whole body is skipped.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment;
import app.data.db.LearningMetricDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui3.UiHelpers;

public final class CampaignContentLambda implements Function2 {
    public final /* synthetic */ PhysicalCampaignFragment fragment;

    public CampaignContentLambda(PhysicalCampaignFragment physicalCampaignFragment) {
        this.fragment = physicalCampaignFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits equal 2 and skipping is on. For example,
        // mask 6 gives 6 & 3 = 2 and may skip, while mask 3 gives 3 and always renders.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        PhysicalCampaignFragment physicalCampaignFragment = this.fragment;
        // The blank SentToRequest is the initial value, so the plan state holds it until the live
        // data emits.
        MutableState selectedPlanState = UiHelpers.collectAsLifecycleStateWith(PhysicalCampaignFragment.getViewModel(physicalCampaignFragment).getSelectedPlanLiveData(), SentToRequest.Companion.getBLANK_VALUE(), composer, 48);
        // The lazy holder is read once here and its getValue() is cast to CheckoutArgsViewModel
        // for each of the four flag lookups below.
        LearningMetricDao learningMetricDao = physicalCampaignFragment.viewModelLazy;
        // Each flag state below, including confirmed, starts as false until its live data emits.
        MutableState primaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.LiveData) ((CheckoutArgsViewModel) learningMetricDao.getValue()).primaryFlagLiveData.getValue(), false, composer, 48);
        MutableState confirmedState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.MutableLiveData) ((CheckoutArgsViewModel) learningMetricDao.getValue()).confirmedLiveData.getValue(), false, composer, 48);
        MutableState secondaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.LiveData) ((CheckoutArgsViewModel) learningMetricDao.getValue()).secondaryFlagLiveData.getValue(), false, composer, 48);
        MutableState tertiaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.LiveData) ((CheckoutArgsViewModel) learningMetricDao.getValue()).tertiaryFlagLiveData.getValue(), false, composer, 48);
        androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
        // The replace group brackets the remembered local flag so its slot is found again on each
        // recomposition.
        composerImpl2.startReplaceGroup(-755178729);
        // The flag is created with FALSE only when G() returns androidx.compose.runtime.Composer.Companion.getEmpty(), then stored with b0, so
        // later calls reuse the same MutableState.
        Object remembered = composerImpl2.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl2.updateRememberedValue(remembered);
        }
        composerImpl2.endReplaceGroup();
        // PhysicalCampaignContent takes its arguments by position: confirmed, the fragment, the
        // remembered local flag, the plan, then the primary, secondary and tertiary flags.
        // Reordering them changes which state each slot reads.
        theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(451923360, true, new PhysicalCampaignContent(confirmedState, physicalCampaignFragment, (MutableState) remembered, selectedPlanState, primaryFlagState, secondaryFlagState, tertiaryFlagState), composerImpl2, 54), composerImpl2, 48);
        return Unit.INSTANCE;
    }
}
