/*
 * Holds every argument of one a_2.a call except the Composer, so that call can be run again later
 * with a fresh Composer. invoke ignores its Integer argument beyond casting it. It rebuilds the
 * changed mask from the stored changedBits, then passes the nine stored values to a_2.a together
 * with the composer, that mask and defaultsBits.
 */
package app.zentenia;

import androidx.paging.compose.LazyPagingItems;
import android.support.v4.media.a_2;
import app.api.SortOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.lambdas.Presenter;

public final class ContentComposableLambda implements Function2 {

    public final c_2 modifier;
    public final int changedBits;
    public final SortOrder item;
    public final int defaultsBits;
    public final Function1 onFilterChanged;
    public final Function1 onSortChanged;
    public final boolean enabled;
    public final Function1 onCourseSelected;
    public final Function1 onPageChanged;
    public final Presenter presenter;
    public final Function0 onRetry;

    /**
     * Parameter order mirrors a_2.a's argument order. A change to one must be matched in the other
     * and in invoke.
     */
    public ContentComposableLambda(c_2 modifier,
                                   boolean enabled,
                                   SortOrder item,
                                   Presenter presenter,
                                   Function1 onCourseSelected,
                                   Function0 onRetry,
                                   Function1 onSortChanged,
                                   Function1 onPageChanged,
                                   Function1 onFilterChanged,
                                   int changedBits,
                                   int defaultsBits) {

        this.modifier = modifier;
        this.enabled = enabled;
        this.item = item;
        this.presenter = presenter;
        this.onCourseSelected = onCourseSelected;
        this.onRetry = onRetry;
        this.onSortChanged = onSortChanged;
        this.onPageChanged = onPageChanged;
        this.onFilterChanged = onFilterChanged;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object second, Object third) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;

        ((Integer) third).getClass();

        // Sets the lowest bit before updateChangedFlags adjusts the mask, so with changedBits of 0
        // the function receives 1. defaultsBits is passed on exactly as stored.
        int combinedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Function1 onFilterChanged = this.onFilterChanged;

        a_2.a(
                modifier,
                enabled,
                item,
                presenter,
                onCourseSelected,
                onRetry,
                onSortChanged,
                onPageChanged,
                onFilterChanged,
                composer,
                combinedBits,
                defaultsBits
        );

        return Unit.INSTANCE;
    }
}
