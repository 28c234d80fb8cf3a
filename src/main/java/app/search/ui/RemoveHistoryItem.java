/*
 * Deletes one keyword from the stored search history as a coroutine body run in a CoroutineScope,
 * then has the view model reload its history. invoke creates a fresh instance via create and runs
 * invokeSuspend straight away; the body never suspends, so all of the work finishes within that
 * call and Unit is returned.
 */
package app.search.ui;


import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory;
import app.db.entity.UserInfo;
import app.repository.SearchHistoryStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveHistoryItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    /**
     * Compared against each entry's keyword, not against a separate id field.
     */
    public final String itemId;

    public RemoveHistoryItem(SearchViewModel searchViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.itemId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveHistoryItem(this.viewModel, this.itemId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveHistoryItem removeHistoryItem = (RemoveHistoryItem) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeHistoryItem.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UserInfo userInfo = this.viewModel.getUserInfo().getValue();
        // Signed-out users fall back to the fixed owner id "VISITOR_HISTORY_ID", so their entries
        // are matched under that key.
        String str = userInfo != null ? userInfo.getId() : null;
        if (str == null) {
            str = "VISITOR_HISTORY_ID";
        }
        SearchHistoryStore searchHistoryStore = this.viewModel.getSharedPreferenceRepository();
        // The stored history is copied into a new ArrayList so removeIf edits the copy, which is
        // then written back as a whole.
        ArrayList arrayList = new ArrayList(searchHistoryStore.getSearchHistory());
        final String userId = str;
        // Removes every entry that matches both owner and keyword, duplicates included; entries of
        // other owners stay, and an entry with a null keyword never matches.
        arrayList.removeIf(entry -> userId.equals(((MyHistory) entry).getUserId()) && this.itemId.equals(((MyHistory) entry).getKeyword()));
        searchHistoryStore.saveSearchHistory(arrayList);
        // The screen's history is read again, as after a search.
        this.viewModel.loadHistory();
        return Unit.INSTANCE;
    }
}
