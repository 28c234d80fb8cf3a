/*
 * Stores every argument of a NoteUiUtils.SearchBarSection call and replays that call each time it
 * is invoked with a Composer, which is how Compose restarts a composable after its inputs change.
 * The captured fields are final, so every replay uses exactly the arguments given at construction;
 * only the composer comes from the caller.
 */
package app.classroom;

import app.notes.ui.NoteUiUtils;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier stateHolder;
    public final ClassroomViewModel viewModel;
    public final boolean showControls;
    public final boolean fullscreen;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onPlay;
    public final kotlin.jvm.functions.Function1 onPause;
    public final kotlin.jvm.functions.Function1 onSeek;
    public final kotlin.jvm.functions.Function1 onSeekTo;
    public final kotlin.jvm.functions.Function1 onSettings;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * flags and changedFlags are the two Compose change-flag words for the replayed call.
     */
    public final int flags;
    public final int changedFlags;

    public PlayerScreenContent(androidx.compose.ui.Modifier stateHolder, ClassroomViewModel viewModel, boolean showControls, boolean fullscreen, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onPause, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function1 onSeekTo, kotlin.jvm.functions.Function1 onSettings, kotlin.jvm.functions.Function2 content, int flags, int changedFlags) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.showControls = showControls;
        this.fullscreen = fullscreen;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onSeekTo = onSeekTo;
        this.onSettings = onSettings;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The changedArg passed in is never read; both flag words come from the captured fields,
        // with 1 ORed into the first before updateChangedFlags converts it, while the second is
        // converted as is.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        kotlin.jvm.functions.Function1 onSettings = this.onSettings;
        kotlin.jvm.functions.Function2 content = this.content;
        // Arguments are forwarded in constructor order, so renaming or reordering fields must keep
        // this order matched to SearchBarSection's parameters.
        NoteUiUtils.SearchBarSection(this.stateHolder, this.viewModel, this.showControls, this.fullscreen, this.onBack, this.onRetry, this.onPlay, this.onPause, this.onSeek, this.onSeekTo, onSettings, content, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
