package app.classroom;

import app.ui3.UiHelpers;

/**
 * Keeps every ClassroomScreen argument so the screen can be drawn again with the same model and
 * callbacks; the three changed words are stored separately.
 */
public final class ScreenContentRenderer
implements ld.n_2 {
    public final r0.q_2 modifier;
    public final ClassroomViewModel viewModel;
    public final ld.k onSelect;
    public final ld.n_2 onPairAction;
    public final ld.o_2 onTripleAction;
    public final ld.n_2 onOpen;
    public final ld.n_2 onShare;
    public final ld.n_2 onDownload;
    public final ld.k onNoteClick;
    public final ld.k onCommentClick;
    public final ld.k onSettingsClick;
    public final ld.k onAssignmentClick;
    public final ld.n_2 onQuizSubmit;
    public final ld.k onNavigate;
    public final ld.a_2 onBack;
    public final ld.k onSpeedChange;
    public final ld.k onSubtitleChange;
    public final ld.k onQualityChange;
    public final ld.k onBookmark;
    public final ld.k onReport;
    public final ld.n_2 onResult;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ScreenContentRenderer(r0.q_2 modifier, ClassroomViewModel classroomViewModel, ld.k function1, ld.n_2 function2, ld.o_2 function3, ld.n_2 function22, ld.n_2 function23, ld.n_2 function24, ld.k function12, ld.k function13, ld.k function14, ld.k function15, ld.n_2 function25, ld.k function16, ld.a_2 function0, ld.k function17, ld.k function18, ld.k function19, ld.k function110, ld.k function111, ld.n_2 function26, int n2, int n10, int n11) {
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
        e0.m_2 composer = (e0.m_2)object;
        ((Integer)object2).intValue();
        // Only the first changed word gets bit 0 set; the other two are passed on without that bit
        // forced.
        int n2 = e0.d_2.a0(this.changed | 1);
        int n10 = e0.d_2.a0(this.changed1);
        int n11 = e0.d_2.a0(this.changed2);
        ld.k function111 = this.onReport;
        ld.n_2 function26 = this.onResult;
        // Argument order must match ClassroomScreen exactly. Many callbacks share a type, so a
        // swapped pair still compiles but wires the wrong handler.
        UiHelpers.ClassroomScreen(this.modifier, this.viewModel, this.onSelect, this.onPairAction, this.onTripleAction, this.onOpen, this.onShare, this.onDownload, this.onNoteClick, this.onCommentClick, this.onSettingsClick, this.onAssignmentClick, this.onQuizSubmit, this.onNavigate, this.onBack, this.onSpeedChange, this.onSubtitleChange, this.onQualityChange, this.onBookmark, function111, function26, composer, n2, n10, n11);
        return Yc.C_2.a;
    }
}
