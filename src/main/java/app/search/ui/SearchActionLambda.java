/*
 * Zero-argument navigation actions for the search fragment, where kind picks the target. Kind 0
 * moves up the navigation stack, and kind 1 and any other value navigate to one of two fixed
 * destination ids. Each call looks up the fragment's nav controller when it runs and returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import com.belvalia.belvalia.ui.search.SearchFragment;
import kotlin.jvm.functions.Function0;
import navigation.FragmentNavigation;
import routing.NavigationHelper;

public final class SearchActionLambda implements Function0 {
            public final int kind;
            /**
             * Kept so that its nav controller is looked up on each invoke, not at construction.
             */
            public final SearchFragment fragment;

            public SearchActionLambda(SearchFragment searchFragment, int i) {
                        this.kind = i;
                        this.fragment = searchFragment;
            }

            @Override
            public final Object invoke() {
                        int i = this.kind;
                        SearchFragment searchFragment = this.fragment;
                        switch (i) {
                                    case 0:
                                                FragmentNavigation.findNavController(searchFragment).navigateUp();
                                                return Unit.INSTANCE;
                                    case 1:
                                                // NavigationHelper takes the destination id first
                                                // and the controller second.
                                                NavigationHelper.navigate(2131362476, FragmentNavigation.findNavController(searchFragment));
                                                return Unit.INSTANCE;
                                    default:
                                                NavigationHelper.navigate(2131362484, FragmentNavigation.findNavController(searchFragment));
                                                return Unit.INSTANCE;
                        }
            }
}
