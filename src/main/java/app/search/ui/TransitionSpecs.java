/*
 * Holds three ComposableLambda constants, built once when the class loads, each wrapping one
 * SearchListItem constant with its own fixed int key and false as the third argument.
 */
package app.search.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TransitionSpecs {
    public static final ComposableLambda fastSpec;
    public static final ComposableLambda mediumSpec;
    public static final ComposableLambda slowSpec;

    static {
        SearchListItem searchListItem = SearchListItem.spacerStart;
        fastSpec = new ComposableLambda(searchListItem, -1921574731, false);
        SearchListItem searchListItem2 = SearchListItem.divider;
        mediumSpec = new ComposableLambda(searchListItem2, 302757456, false);
        SearchListItem searchListItem3 = SearchListItem.spacerEnd;
        slowSpec = new ComposableLambda(searchListItem3, 492045844, false);
    }
}
