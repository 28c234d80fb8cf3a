/*
 * Stores a full argument set for a later call and, when invoked with a Composer, forwards all of
 * it to a_2.p in one fixed order. The stored state, flags, paging items, selection, callbacks and
 * modifier never change after construction, so each invocation passes the same values. Only the
 * composer and the recomputed first flag word differ between calls.
 */
package app.navigation;

import app.text.render.TextParser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.paging.compose.c_2;

import java.util.Set;

import kotlin.Unit;

public final class ComposeContentLambda implements Function2 {
    /**
     * First flag word; invoke sets its lowest bit before passing it through
     * ComposerKt.changedBits.
     */
    public final int changedFlags;
    /**
     * Second flag word, forwarded unchanged.
     */
    public final int changedFlagsTwo;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final Function1 modifier;
    public final Function0 onBack;
    public final Function2 onItemClick;
    public final Function0 onRetry;
    public final Function0 onSave;
    public final c_2 pagingItems;
    public final Set selectedKeys;
    public final TextParser state;

    public ComposeContentLambda(TextParser textParser, boolean isLoading, boolean isEnabled, c_2 pagingItems, Set selectedKeys, Function2 onItemClick, Function0 onBack, Function0 onRetry, Function0 onSave, Function1 modifier, int changedFlags, int changedFlagsTwo) {
        this.state = textParser;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.pagingItems = pagingItems;
        this.selectedKeys = selectedKeys;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSave = onSave;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int changedBits = ComposerKt.changedBits(this.changedFlags | 1);
        Function1 modifier = this.modifier;
        int changedFlagsTwo = this.changedFlagsTwo;
        // Arguments follow the constructor order, with the composer inserted before the two flag
        // words.
        android.support.v4.media.a_2.p(this.state, this.isLoading, this.isEnabled, this.pagingItems, this.selectedKeys, this.onItemClick, this.onBack, this.onRetry, this.onSave, modifier, composer, changedBits, changedFlagsTwo);
        return Unit.INSTANCE;
    }
}
