/*
 * A Compose restart lambda for UiHelpers.ClassroomScreen. It captures the modifier, the
 * ClassroomViewModel, nineteen callbacks of arities 0 to 3, and three changed masks, then replays
 * them all in the same order on invoke. Constructor parameters, fields and call arguments line up
 * one to one by position. Adding a callback to the screen therefore needs a field, a constructor
 * parameter and a slot in the call, each in the matching place. Each of the three mask ints passes
 * through updateChangedFlags before the call.
 */
package app.classroom;

import app.ui3.UiHelpers;

public final class ScreenContentRenderer
implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed straight to ClassroomScreen; nothing in this class reads from it.
     */
    public final ClassroomViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 onPairAction;
    public final kotlin.jvm.functions.Function3 onTripleAction;
    public final kotlin.jvm.functions.Function2 onOpen;
    public final kotlin.jvm.functions.Function2 onShare;
    public final kotlin.jvm.functions.Function2 onDownload;
    public final kotlin.jvm.functions.Function1 onNoteClick;
    public final kotlin.jvm.functions.Function1 onCommentClick;
    public final kotlin.jvm.functions.Function1 onSettingsClick;
    public final kotlin.jvm.functions.Function1 onAssignmentClick;
    public final kotlin.jvm.functions.Function2 onQuizSubmit;
    public final kotlin.jvm.functions.Function1 onNavigate;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onSpeedChange;
    public final kotlin.jvm.functions.Function1 onSubtitleChange;
    public final kotlin.jvm.functions.Function1 onQualityChange;
    public final kotlin.jvm.functions.Function1 onBookmark;
    public final kotlin.jvm.functions.Function1 onReport;
    public final kotlin.jvm.functions.Function2 onResult;
    /**
     * Mask for the leading parameters, and the only mask with bit 0 forced on at invoke time.
     */
    public final int changed;
    /**
     * Second mask, replayed through updateChangedFlags without the extra bit.
     */
    public final int changed1;
    /**
     * Third mask, handled the same way as the second.
     */
    public final int changed2;

    /**
     * Parameters are matched by position, not type. Many share Function1 or Function2, so swapping
     * two same-typed arguments here still compiles but wires the wrong callback.
     */
    public ScreenContentRenderer(androidx.compose.ui.Modifier modifier, ClassroomViewModel classroomViewModel, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, kotlin.jvm.functions.Function2 function24, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function1 function15, kotlin.jvm.functions.Function2 function25, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function17, kotlin.jvm.functions.Function1 function18, kotlin.jvm.functions.Function1 function19, kotlin.jvm.functions.Function1 function110, kotlin.jvm.functions.Function1 function111, kotlin.jvm.functions.Function2 function26, int n2, int n10, int n11) {
        this.modifier = modifier;
        this.viewModel = classroomViewModel;
        this.onSelect = function1;
        this.onPairAction = function2;
        this.onTripleAction = function3;
        this.onOpen = function22;
        this.onShare = function23;
        this.onDownload = function24;
        this.onNoteClick = function12;
        this.onCommentClick = function13;
        this.onSettingsClick = function14;
        this.onAssignmentClick = function15;
        this.onQuizSubmit = function25;
        this.onNavigate = function16;
        this.onBack = function0;
        this.onSpeedChange = function17;
        this.onSubtitleChange = function18;
        this.onQualityChange = function19;
        this.onBookmark = function110;
        this.onReport = function111;
        this.onResult = function26;
        this.changed = n2;
        this.changed1 = n10;
        this.changed2 = n11;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        ((Integer)object2).intValue();
        // Example: changed 8 becomes 9 before updateChangedFlags.
        int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int n11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The last two callbacks are copied to locals first; otherwise the call relays each field
        // directly.
        kotlin.jvm.functions.Function1 function111 = this.onReport;
        kotlin.jvm.functions.Function2 function26 = this.onResult;
        UiHelpers.ClassroomScreen(this.modifier, this.viewModel, this.onSelect, this.onPairAction, this.onTripleAction, this.onOpen, this.onShare, this.onDownload, this.onNoteClick, this.onCommentClick, this.onSettingsClick, this.onAssignmentClick, this.onQuizSubmit, this.onNavigate, this.onBack, this.onSpeedChange, this.onSubtitleChange, this.onQualityChange, this.onBookmark, function111, function26, composer, n2, n10, n11);
        return kotlin.Unit.INSTANCE;
    }
}
