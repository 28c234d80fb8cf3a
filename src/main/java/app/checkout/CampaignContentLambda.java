package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment;
import app.data.db.LearningMetricDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui3.UiHelpers;

/**
 * Builds the physical campaign screen from five view-model streams plus one remembered flag.
 */
public final class CampaignContentLambda implements Function2 {
    public final /* synthetic */ PhysicalCampaignFragment fragment;

    public CampaignContentLambda(PhysicalCampaignFragment physicalCampaignFragment) {
        this.fragment = physicalCampaignFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 (for example 2 or 6) and x()
        // returns true, only L() runs and nothing below is built.
        if ((((Number) obj2).intValue() & 3) == 2) {
            e0.q_2 composerImpl = (e0.q_2) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return Unit.INSTANCE;
            }
        }
        PhysicalCampaignFragment physicalCampaignFragment = this.fragment;
        // The selected plan starts from BLANK_VALUE. The four flag states use false as their
        // initial value.
        MutableState selectedPlanState = UiHelpers.collectAsLifecycleStateWith(PhysicalCampaignFragment.getViewModel(physicalCampaignFragment).getSelectedPlanLiveData(), SentToRequest.Companion.getBLANK_VALUE(), composer, 48);
        LearningMetricDao learningMetricDao = physicalCampaignFragment.viewModelLazy;
        MutableState primaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.a0_2) ((CheckoutArgsViewModel) learningMetricDao.getValue()).primaryFlagLiveData.getValue(), false, composer, 48);
        MutableState confirmedState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.g0_2) ((CheckoutArgsViewModel) learningMetricDao.getValue()).confirmedLiveData.getValue(), false, composer, 48);
        MutableState secondaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.a0_2) ((CheckoutArgsViewModel) learningMetricDao.getValue()).secondaryFlagLiveData.getValue(), false, composer, 48);
        MutableState tertiaryFlagState = UiHelpers.collectAsLifecycleStateWith((androidx.lifecycle.a0_2) ((CheckoutArgsViewModel) learningMetricDao.getValue()).tertiaryFlagLiveData.getValue(), false, composer, 48);
        e0.q_2 composerImpl2 = (e0.q_2) composer;
        composerImpl2.R(-755178729);
        // The flag is created with FALSE only when G() returns e0.l_2.a, then stored with b0, so
        // later calls reuse the same MutableState.
        Object remembered = composerImpl2.G();
        if (remembered == e0.l_2.a) {
            remembered = e0.d_2.P(Boolean.FALSE, e0.Q_2.m0);
            composerImpl2.b0(remembered);
        }
        composerImpl2.p(false);
        theme.ThemeKt.AppTheme(false, m0.b_2.c(451923360, new PhysicalCampaignContent(confirmedState, physicalCampaignFragment, (MutableState) remembered, selectedPlanState, primaryFlagState, secondaryFlagState, tertiaryFlagState), composerImpl2), composerImpl2, 48);
        return Unit.INSTANCE;
    }
}
