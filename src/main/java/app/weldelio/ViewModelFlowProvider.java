/*
 * Creates one derived stream or holder for WeldeLioViewModel for each variant from 0 to 15, and
 * any other variant gives a new MutableLiveData(null). Each branch reads view-model sources such
 * as courseSource, courseLiveData, optionsLiveData, userState, cartState and walletState and hands
 * them, with a mapper or combiner, to helpers in A0_2 and Ge. Branches 2, 12 and 14 first unwrap
 * listToString or messagesState, so those must already hold values when the branch runs.
 */
package app.weldelio;

import androidx.lifecycle.A0_2;
import app.actions.CombineBlock;
import app.async.SuspendFunctionAdapter;
import app.mapping.ValueMapper;
import app.repository.CourseRepository;
import app.repository.RefreshBlock;
import app.shared.StateCombineBlock;
import app.stream.FlowSource;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelFlowProvider implements Function0 {

    // Selects which of the merged lazy initializers this instance runs.
    public final int variant;
    public final WeldeLioViewModel viewModel;

    public ViewModelFlowProvider(WeldeLioViewModel weldeLioViewModel, int variant) {
        this.variant = variant;
        this.viewModel = weldeLioViewModel;
    }

    @Override
    public final Object invoke() {
        WeldeLioViewModel weldeLioViewModel = viewModel;
        switch (variant) {
            case 0:
                // Variant 0 passes the subtitles source with ValueMapper(1) to A0_2.r; variants 7,
                // 13 and, inside A0_2.h, 8 make the same call with other ValueMapper selectors on
                // options or courseSource.
                return A0_2.r(weldeLioViewModel.getSubtitles(), new ValueMapper(1));
            case 1: {
                CourseRepository repository = weldeLioViewModel.getRepository();
                // Variant 1 wraps a RefreshBlock over the repository in a FlowSource, then passes
                // it to A0_2.b with the same null and 3 arguments used in variants 2, 3, 6 and 12.
                Ge.c_2 refreshFlow = Ge.r0_2.h(new RefreshBlock(repository, null));
                return A0_2.b(new FlowSource(0, refreshFlow), null, 3);
            }
            case 2: {
                // listToString's value must be a LiveData or this cast throws; its flow is paired
                // with statusFlow and a CombineBlock bound to this view model.
                kotlinx.coroutines.flow.Flow listFlow = A0_2.a((androidx.lifecycle.LiveData) weldeLioViewModel.listToString.getValue());
                CombineBlock combineBlock = new CombineBlock(weldeLioViewModel, null, 4);
                return A0_2.b(new Ge.g0_2(listFlow, weldeLioViewModel.statusFlow, combineBlock), null, 3);
            }
            case 3:
                return A0_2.b(weldeLioViewModel.getRepository().courseFlow, null, 3);
            case 4:
                return PlayerSettingsKt.createSettingsSource(weldeLioViewModel);
            case 5:
                // Variants 5 and 9 share one shape and differ only in the CourseSwitchMapper
                // selector: 2 here and 3 in variant 9.
                return A0_2.w(A0_2.h(weldeLioViewModel.courseLiveData), new CourseSwitchMapper(weldeLioViewModel, 2));
            case 6: {
                kotlinx.coroutines.flow.Flow courseFlow = A0_2.a(A0_2.h(weldeLioViewModel.courseLiveData));
                kotlinx.coroutines.flow.Flow optionsFlow = A0_2.a(A0_2.h(weldeLioViewModel.optionsLiveData));
                CombineBlock combineBlock = new CombineBlock(3, null, 3);
                // The course and options flows are joined by a CombineBlock, and the joined flow
                // is then passed to Ge.r0_2.y with a CourseFlowTransform bound to the view model.
                return A0_2.b(Ge.r0_2.y(new Ge.g0_2(courseFlow, optionsFlow, combineBlock), new CourseFlowTransform(null, weldeLioViewModel, 0)), null, 3);
            }
            case 7:
                return A0_2.r(weldeLioViewModel.optionsLiveData, new ValueMapper(13));
            case 8:
                return A0_2.h(A0_2.r(weldeLioViewModel.courseSource, new ValueMapper(12)));
            case 9:
                return A0_2.w(A0_2.h(weldeLioViewModel.courseLiveData), new CourseSwitchMapper(weldeLioViewModel, 3));
            case 10: {
                kotlinx.coroutines.flow.Flow courseFlow = A0_2.a(weldeLioViewModel.courseSource);
                kotlinx.coroutines.flow.Flow userFlow = A0_2.a(weldeLioViewModel.userState);
                kotlinx.coroutines.flow.Flow optionsFlow = A0_2.a(weldeLioViewModel.optionsLiveData);
                kotlinx.coroutines.flow.Flow introFlow = A0_2.a(weldeLioViewModel.introOptions);
                kotlinx.coroutines.flow.Flow cartFlow = A0_2.a(weldeLioViewModel.cartState);
                kotlinx.coroutines.flow.Flow walletFlow = A0_2.a(weldeLioViewModel.walletState);
                OverviewCombiner overviewCombiner = new OverviewCombiner(null);
                // The six sources are split into two groups of three, course, user and options
                // then intro, cart and wallet, and each group is paired with its triple combiner;
                // the two groups then meet in Ge.g0_2 through OverviewCombiner.
                Ge.I_2 firstTriple = Ge.r0_2.j(courseFlow, userFlow, optionsFlow, FirstTripleCombiner.INSTANCE);
                Ge.I_2 secondTriple = Ge.r0_2.j(introFlow, cartFlow, walletFlow, SecondTripleCombiner.INSTANCE);
                SuspendFunctionAdapter adapter = new SuspendFunctionAdapter((ld.s_2) overviewCombiner, (kotlin.coroutines.Continuation) null);
                // Unlike variants 1, 2, 3, 6 and 12, this result is returned without going through
                // A0_2.b; variants 11 and 14 do the same.
                return new Ge.g0_2(firstTriple, secondTriple, adapter);
            }
            case 11: {
                kotlinx.coroutines.flow.Flow courseFlow = A0_2.a(weldeLioViewModel.courseSource);
                kotlinx.coroutines.flow.Flow userFlow = A0_2.a(weldeLioViewModel.userState);
                kotlinx.coroutines.flow.Flow outlineFlow = A0_2.a(weldeLioViewModel.getOutline());
                kotlinx.coroutines.flow.Flow outlineOptionsFlow = A0_2.a(weldeLioViewModel.outlineOptions);
                kotlinx.coroutines.flow.Flow cartFlow = A0_2.a(weldeLioViewModel.cartState);
                kotlinx.coroutines.flow.Flow walletFlow = A0_2.a(weldeLioViewModel.walletState);
                DetailsCombiner detailsCombiner = new DetailsCombiner(null);
                // Same two-triple shape as variant 10, with outline in place of options,
                // outlineOptions in place of introOptions, and DetailsCombiner as the final step.
                Ge.I_2 firstTriple = Ge.r0_2.j(courseFlow, userFlow, outlineFlow, FirstTripleCombiner.INSTANCE);
                Ge.I_2 secondTriple = Ge.r0_2.j(outlineOptionsFlow, cartFlow, walletFlow, SecondTripleCombiner.INSTANCE);
                SuspendFunctionAdapter adapter = new SuspendFunctionAdapter((ld.s_2) detailsCombiner, (kotlin.coroutines.Continuation) null);
                return new Ge.g0_2(firstTriple, secondTriple, adapter);
            }
            case 12: {
                // messagesState must hold a kotlinx.coroutines.flow.Flow, or the cast throws.
                kotlinx.coroutines.flow.Flow value = (kotlinx.coroutines.flow.Flow) weldeLioViewModel.messagesState.getValue();
                ValueFlowTransform transform = new ValueFlowTransform(2, null);
                int flowDefault = Ge.P_2.a;
                // ValueFlowTransform(2, null) is adapted to a suspend function before it is
                // applied to the messages flow.
                return A0_2.b(Ge.r0_2.y(value, new SuspendFunctionAdapter((Function2) transform, (kotlin.coroutines.Continuation) null)), null, 3);
            }
            case 13:
                return A0_2.r(weldeLioViewModel.courseSource, new ValueMapper(14));
            case 14: {
                kotlinx.coroutines.flow.Flow listFlow = A0_2.a((androidx.lifecycle.LiveData) weldeLioViewModel.listToString.getValue());
                kotlinx.coroutines.flow.Flow plansFlow = A0_2.a(weldeLioViewModel.getPlans());
                StateCombineBlock combineBlock = new StateCombineBlock(weldeLioViewModel, null, 3);
                // The list, plans and statusFlow go in together with a StateCombineBlock bound to
                // the view model.
                return Ge.r0_2.j(listFlow, plansFlow, weldeLioViewModel.statusFlow, combineBlock);
            }
            case 15:
                return PlayerSettingsKt.createSettingsState(weldeLioViewModel);
            default:
                // Any variant above 15 yields a fresh MutableLiveData holding null.
                return new androidx.lifecycle.MutableLiveData(null);
        }
    }
}
