/*
 * Supplies one of two flows from a NotificationViewModel, built on each invoke and chosen by kind.
 * Kind 0 turns the observed user info into a state flow; any other kind reads the
 * has_unsynced_notification preference as a flow.
 */
package app.navigation;

import flow.FlowCollectorKt;

import state.StateFlowKt;

import androidx.lifecycle.A0_2;

import app.course.CourseSuspendLambda;

import app.player.viewmodel.FlowWrapper;

import app.repository.PreferenceFlowCollector;
import app.repository.SearchHistoryStore;

import com.belvalia.belvalia.util.ui.SharedPrefsReader;

import kotlin.jvm.functions.Function0;

public final class UnsyncedNotificationProvider implements Function0 {
    public final int kind;
    public final NotificationViewModel repository;

    public UnsyncedNotificationProvider(NotificationViewModel notificationViewModel, int kind) {
        this.kind = kind;
        this.repository = notificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // User info is normalized, transformed by a CourseSuspendLambda tied to the view
                // model, wrapped in FlowWrapper with 4 then 5, and converted with A0_2.n of the
                // view model.
                return StateFlowKt.toStateFlow(new FlowWrapper(5, new FlowWrapper(4, FlowCollectorKt.transform(FlowCollectorKt.normalize(this.repository.userInfoRepository.observeUserInfo()), new CourseSuspendLambda(9, null, this.repository)))), A0_2.n(this.repository));
            default:
                SearchHistoryStore searchHistoryStore = this.repository.sharedPreferenceRepository;
                return FlowCollectorKt.toFlow(new PreferenceFlowCollector(new SharedPrefsReader(searchHistoryStore, 4), searchHistoryStore.preferences, "has_unsynced_notification", null));
        }
    }
}
