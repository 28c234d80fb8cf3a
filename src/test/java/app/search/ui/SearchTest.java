/*
 * Exercises search under Robolectric in two ways. The first test opens the search destination from
 * a launched activity and drives its view model: autocomplete, blank and repeated searches, a
 * history capped at three, and removal. The second calls the results paging source directly with
 * explicit load parameters. Both use the server that startServer prepares once per class.
 * View-model calls finish asynchronously, so checks wait through TestStub.until before reading
 * LiveData values.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingSource;
import app.api.ProductSearchApi;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.search.SearchFragment;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Search from the explore tab: autocomplete, the search with its history, and removing a keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void searchWithAutocompleteAndHistory() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragmentActivityMain);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first, so the later assertion that it is hidden shows the search
        // page hid it, not that it was never shown.
        keyboard.showSoftInput(activity.getBinding().getRoot(), 0);
        // Navigating and then idling the main looper commits the transaction, so the primary
        // navigation fragment is the search page.
        host.getNavController().navigate(R.id.searchFragment);
        ShadowLooper.idleMainLooper();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SearchFragment);
        // The search page hides the keyboard and the bottom bar.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.GONE, activity.getBinding().navView.getVisibility());
        // The view model the fragment shares with its parent.
        SearchViewModel viewModel = new ViewModelProvider(host).get(SearchViewModel.class);
        assertEquals(SearchUiState.InitialPage, viewModel.getPage().getValue());

        viewModel.autocomplete("pyth");
        // Suggestions arrive asynchronously. Waiting for a non-empty list avoids reading the
        // initial empty one before the first title is checked.
        TestStub.until(() -> !viewModel.getSuggestions().getValue().isEmpty());
        assertEquals("Python from Zero", viewModel.getSuggestions().getValue().get(0).getTitle());

        // A blank keyword leaves the page at InitialPage, so an empty search does not switch to
        // results.
        viewModel.search("");
        assertEquals(SearchUiState.InitialPage, viewModel.getPage().getValue());
        // Four searches in a row. With three entries at most, the oldest, "web", is pushed out.
        for (String word : new String[] {"web", "design", "pandas", "python"}) {
            viewModel.search(word);
        }
        // Both size and head are checked because size 3 is already reached after "pandas" (pandas,
        // design, web). Waiting on size alone could pass before "python" is recorded.
        TestStub.until(() -> viewModel.getHistory().getValue().size() == 3 && viewModel.getHistory().getValue().get(0).equals("python"));
        assertEquals(SearchUiState.FullResults, viewModel.getPage().getValue());
        // Three keywords at most, newest first.
        assertEquals(List.of("python", "pandas", "design"), viewModel.getHistory().getValue());

        // The removal shows at once, without another search.
        viewModel.removeHistory("pandas");
        // A single looper idle is enough here, unlike the searches above, which needed polling.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("python", "design"), viewModel.getHistory().getValue());
    }

    /** The results of a keyword come page by page until a short page; a refused call (no body) ends them. */
    @Test
    public void resultsArePagedUntilAShortPage() throws Exception {
        // The source is built straight on an API client, with no activity or view model, so only
        // its paging keys and endings are tested.
        ProductSearchApi api = new TestStub.Pieces().api(ProductSearchApi.class);
        SearchResultsSource source = new SearchResultsSource(api, "python");
        // Refresh with a null key and a load size of 2 gives the first page: two items, next key
        // 1.
        PagingSource.LoadResult.Page<Integer, Object> first = (PagingSource.LoadResult.Page<Integer, Object>) TestStub.await(
                cont -> source.load(new PagingSource.LoadParams.Refresh<>(null, 2, false), cont));
        assertEquals(2, first.getData().size());
        assertEquals(Integer.valueOf(1), first.getNextKey());
        // Appending at key 1 with size 2 returns one item. That short page has a null next key,
        // which stops paging. Its item differs from the first page's first item, so page 1 is not
        // page 0 repeated.
        PagingSource.LoadResult.Page<Integer, Object> second = (PagingSource.LoadResult.Page<Integer, Object>) TestStub.await(
                cont -> source.load(new PagingSource.LoadParams.Append<>(1, 2, false), cont));
        assertEquals(1, second.getData().size());
        assertNull(second.getNextKey());
        assertFalse(second.getData().contains(first.getData().get(0)));
        // A load size of 1000 gets a refused call. The source answers with an empty Page rather
        // than a LoadResult.Error, so the list simply ends.
        Object failed = TestStub.await(cont -> source.load(new PagingSource.LoadParams.Refresh<>(null, 1000, false), cont));
        assertTrue(failed instanceof PagingSource.LoadResult.Page && ((PagingSource.LoadResult.Page<?, ?>) failed).getData().isEmpty());
    }
}
