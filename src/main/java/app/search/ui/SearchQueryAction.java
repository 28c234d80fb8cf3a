/*
 * Search trigger built from the view model and the query's MutableState. Each invoke reads the
 * state's current value, records it as a tracked keyword, then runs the search with it. Both kind
 * values do the same.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SearchQueryAction implements Function0 {
            public final int kind;
            public final SearchViewModel viewModel;
            public final MutableState query;

            public SearchQueryAction(SearchViewModel searchViewModel, MutableState mutableState, int i) {
                        this.kind = i;
                        this.viewModel = searchViewModel;
                        this.query = mutableState;
            }

            @Override
            public final Object invoke() {
                        int i = this.kind;
                        MutableState queryState = this.query;
                        SearchViewModel searchViewModel = this.viewModel;
                        switch (i) {
                                    case 0:
                                                // The value is read at call time, so the search uses
                                                // the latest text rather than the text present when
                                                // the action was created; tracking always runs
                                                // before the search.
                                                searchViewModel.trackKeyword((String) queryState.getValue());
                                                searchViewModel.search((String) queryState.getValue());
                                                return Unit.INSTANCE;
                                    default:
                                                searchViewModel.trackKeyword((String) queryState.getValue());
                                                searchViewModel.search((String) queryState.getValue());
                                                return Unit.INSTANCE;
                        }
            }
}
