/*
 * Builds the classroom screen in Compose and keeps its dialog state across recompositions. The
 * kind-0 path remembers four nullable states and a set of fragment callbacks and passes the
 * callbacks to ClassroomScreens.ClassroomScreen. It then draws SectionDialog, LectureDialog and
 * LectureOptionsDialog, each shown while its state is non-null, with confirm and dismiss actions
 * that hold those same state objects. The setters given to the screen capture the same states, so
 * whatever the screen writes there is what opens a dialog. Both paths skip their body when Compose
 * reports nothing changed, and both return Unit.
 */
package app.classroom;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import callbacks.FragmentCallback;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import common.ClassroomUi;
import composeutil.ComposeGroups;
import dialogs.ConfirmSectionAction;
import dialogs.DismissAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import screen.ClassroomScreens;
import settings.DialogSettings;

/**
 * Composable content for the classroom fragment. Kind 0 draws the classroom screen and its three
 * dialogs. Any other kind passes a kind-0 instance as composable content to
 * the app theme (ThemeKt.AppTheme).
 */
public final class ClassroomContentComposable implements Function2 {

    /**
     * Chooses the branch in invoke: 0 composes the screen and dialogs, and every other value runs
     * the theme wrapper.
     */
    public final int kind;
    /**
     * Captured by every callback and dialog action below, and the value each fragment-keyed
     * remember compares against.
     */
    public final ClassroomFragment fragment;

    public ClassroomContentComposable(ClassroomFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                // This is the usual Compose skip test: when the low two bits of changed equal 2
                // and the composer is skipping, the body is skipped. For example, changed 2 with
                // skipping true goes to skipToGroupEnd, while changed 0 always composes.
                if ((((Number) changed).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composer_right = (androidx.compose.runtime.ComposerImpl) composer2;
                    // The four state slots live inside this one replace group. Its start and end
                    // calls must stay balanced and in the same order on every pass, or remembered
                    // values would be read back from the wrong slots.
                    composer_right.startReplaceGroup(-1868529048);
                    Object chapterValue = composer_right.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
                    // Empty marks a slot that was never written, so the state is created only on
                    // the first composition and the same object is returned on later passes.
                    if (chapterValue == empty) {
                        // Each state starts at null and uses structural equality, so setting a
                        // value equal to the current one causes no recomposition. Starting at null
                        // keeps every dialog hidden until something is set.
                        chapterValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                        composer_right.updateRememberedValue(chapterValue);
                    }
                    MutableState chapterState = (MutableState) chapterValue;
                    // The next three states follow the same create-once-on-Empty rule and read
                    // their slot through ComposeGroups.nextRememberedValue with their own group
                    // key.
                    Object lectureValue = ComposeGroups.nextRememberedValue(composer_right, false, -1868526011);
                    if (lectureValue == empty) {
                        lectureValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                        composer_right.updateRememberedValue(lectureValue);
                    }
                    MutableState lectureState = (MutableState) lectureValue;
                    Object lectureDialogValue = ComposeGroups.nextRememberedValue(composer_right, false, -1868522907);
                    if (lectureDialogValue == empty) {
                        lectureDialogValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                        composer_right.updateRememberedValue(lectureDialogValue);
                    }
                    MutableState lectureDialogState = (MutableState) lectureDialogValue;
                    Object lectureOptionValue = ComposeGroups.nextRememberedValue(composer_right, false, -1868519899);
                    if (lectureOptionValue == empty) {
                        lectureOptionValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                        composer_right.updateRememberedValue(lectureOptionValue);
                    }
                    MutableState lectureOptionState = (MutableState) lectureOptionValue;
                    // The states are all created before any callback group opens, because the
                    // setters and dialog actions below capture these exact objects.
                    composer_right.endReplaceGroup();
                    // Read from androidx.compose.foundation.layout.c_2.c and passed as
                    // ClassroomScreen's first argument.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    ClassroomFragment fragment = this.fragment;
                    // Read from the fragment on every pass and passed straight to the screen, not
                    // remembered.
                    ClassroomViewModel viewModel = fragment.getViewModel();
                    composer_right.startReplaceGroup(-1868463259);
                    ClassroomFragment referenceTarget = this.fragment;
                    boolean referenceChanged = composer_right.changed(referenceTarget);
                    Object referenceValue = composer_right.rememberedValue();
                    // The reference is rebuilt only when changed reports a different fragment or
                    // the slot is Empty. A recomposition with the same fragment reuses the
                    // previous object, so the screen sees an unchanged argument.
                    if (referenceChanged || referenceValue == empty) {
                        // This is an arity-2 reference to the fragment's clickSection. Its
                        // descriptor takes a LectureModule and a ModuleItem and returns void.
                        referenceValue = new ClickSectionReference(2, referenceTarget, ClassroomFragment.class, "clickSection",
                                "clickSection(Lcom/belvalia/belvalia/data/interfaces/LectureModule;Lcom/belvalia/belvalia/data/interfaces/ModuleItem;)V",
                                0, 0);
                        composer_right.updateRememberedValue(referenceValue);
                    }
                    KFunction clickSectionFunction = (KFunction) referenceValue;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868510758);
                    // Every callback group from here on follows the same rule: keyed on the
                    // fragment and rebuilt only when it changes or the slot is empty. The int
                    // passed with the fragment is the only thing that tells the FragmentCallback
                    // and ClassroomCallback instances apart.
                    boolean fragmentCallback12Changed = composer_right.changed(fragment);
                    Object fragmentCallback12Value = composer_right.rememberedValue();
                    if (fragmentCallback12Changed || fragmentCallback12Value == empty) {
                        fragmentCallback12Value = new FragmentCallback(fragment, 12);
                        composer_right.updateRememberedValue(fragmentCallback12Value);
                    }
                    Function1 fragmentCallback12 = (Function1) fragmentCallback12Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868476053);
                    boolean chapterSetterChanged = composer_right.changed(fragment);
                    Object chapterSetterValue = composer_right.rememberedValue();
                    if (chapterSetterChanged || chapterSetterValue == empty) {
                        // Receives chapterState, the same object that later helps decide whether
                        // SectionDialog is shown.
                        chapterSetterValue = new ChapterStateSetter(fragment, 0, chapterState);
                        composer_right.updateRememberedValue(chapterSetterValue);
                    }
                    Function2 chapterSetter = (Function2) chapterSetterValue;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868460684);
                    boolean lectureSetterChanged = composer_right.changed(fragment);
                    Object lectureSetterValue = composer_right.rememberedValue();
                    if (lectureSetterChanged || lectureSetterValue == empty) {
                        // Receives lectureState, lectureDialogState and lectureOptionState, which
                        // drive SectionDialog, LectureDialog and LectureOptionsDialog below.
                        lectureSetterValue = new LectureStateSetter(fragment, lectureState, lectureDialogState, lectureOptionState);
                        composer_right.updateRememberedValue(lectureSetterValue);
                    }
                    Function3 lectureSetter = (Function3) lectureSetterValue;
                    composer_right.endReplaceGroup();
                    // The KFunction is cast to Function2 for ClassroomScreen, which relies on
                    // ClickSectionReference also implementing that interface.
                    Function2 clickSection = (Function2) clickSectionFunction;
                    composer_right.startReplaceGroup(-1868435345);
                    boolean classroomCallback6Changed = composer_right.changed(fragment);
                    Object classroomCallback6Value = composer_right.rememberedValue();
                    if (classroomCallback6Changed || classroomCallback6Value == empty) {
                        classroomCallback6Value = new ClassroomCallback(fragment, 6);
                        composer_right.updateRememberedValue(classroomCallback6Value);
                    }
                    Function2 classroomCallback6 = (Function2) classroomCallback6Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868395811);
                    boolean classroomCallback7Changed = composer_right.changed(fragment);
                    Object classroomCallback7Value = composer_right.rememberedValue();
                    if (classroomCallback7Changed || classroomCallback7Value == empty) {
                        classroomCallback7Value = new ClassroomCallback(fragment, 7);
                        composer_right.updateRememberedValue(classroomCallback7Value);
                    }
                    Function2 classroomCallback7 = (Function2) classroomCallback7Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868340523);
                    boolean fragmentCallback13Changed = composer_right.changed(fragment);
                    Object fragmentCallback13Value = composer_right.rememberedValue();
                    if (fragmentCallback13Changed || fragmentCallback13Value == empty) {
                        fragmentCallback13Value = new FragmentCallback(fragment, 13);
                        composer_right.updateRememberedValue(fragmentCallback13Value);
                    }
                    Function1 fragmentCallback13 = (Function1) fragmentCallback13Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868313440);
                    boolean fragmentCallback15Changed = composer_right.changed(fragment);
                    Object fragmentCallback15Value = composer_right.rememberedValue();
                    if (fragmentCallback15Changed || fragmentCallback15Value == empty) {
                        fragmentCallback15Value = new FragmentCallback(fragment, 15);
                        composer_right.updateRememberedValue(fragmentCallback15Value);
                    }
                    Function1 fragmentCallback15 = (Function1) fragmentCallback15Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868282546);
                    boolean fragmentCallback16Changed = composer_right.changed(fragment);
                    Object fragmentCallback16Value = composer_right.rememberedValue();
                    if (fragmentCallback16Changed || fragmentCallback16Value == empty) {
                        fragmentCallback16Value = new FragmentCallback(fragment, 16);
                        composer_right.updateRememberedValue(fragmentCallback16Value);
                    }
                    Function1 fragmentCallback16 = (Function1) fragmentCallback16Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868255643);
                    boolean fragmentCallback17Changed = composer_right.changed(fragment);
                    Object fragmentCallback17Value = composer_right.rememberedValue();
                    if (fragmentCallback17Changed || fragmentCallback17Value == empty) {
                        fragmentCallback17Value = new FragmentCallback(fragment, 17);
                        composer_right.updateRememberedValue(fragmentCallback17Value);
                    }
                    Function1 fragmentCallback17 = (Function1) fragmentCallback17Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868229233);
                    boolean classroomCallback8Changed = composer_right.changed(fragment);
                    Object classroomCallback8Value = composer_right.rememberedValue();
                    if (classroomCallback8Changed || classroomCallback8Value == empty) {
                        classroomCallback8Value = new ClassroomCallback(fragment, 8);
                        composer_right.updateRememberedValue(classroomCallback8Value);
                    }
                    Function2 classroomCallback8 = (Function2) classroomCallback8Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868200545);
                    boolean fragmentCallback14Changed = composer_right.changed(fragment);
                    Object fragmentCallback14Value = composer_right.rememberedValue();
                    if (fragmentCallback14Changed || fragmentCallback14Value == empty) {
                        fragmentCallback14Value = new FragmentCallback(fragment, 14);
                        composer_right.updateRememberedValue(fragmentCallback14Value);
                    }
                    Function1 fragmentCallback14 = (Function1) fragmentCallback14Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868170374);
                    boolean classroomActionChanged = composer_right.changed(fragment);
                    Object classroomActionValue = composer_right.rememberedValue();
                    if (classroomActionChanged || classroomActionValue == empty) {
                        classroomActionValue = new ClassroomAction(fragment, 1);
                        composer_right.updateRememberedValue(classroomActionValue);
                    }
                    Function0 classroomAction = (Function0) classroomActionValue;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868140206);
                    boolean fragmentCallback20Changed = composer_right.changed(fragment);
                    Object fragmentCallback20Value = composer_right.rememberedValue();
                    if (fragmentCallback20Changed || fragmentCallback20Value == empty) {
                        fragmentCallback20Value = new FragmentCallback(fragment, 20);
                        composer_right.updateRememberedValue(fragmentCallback20Value);
                    }
                    Function1 fragmentCallback20 = (Function1) fragmentCallback20Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868118347);
                    boolean fragmentCallback21Changed = composer_right.changed(fragment);
                    Object fragmentCallback21Value = composer_right.rememberedValue();
                    if (fragmentCallback21Changed || fragmentCallback21Value == empty) {
                        fragmentCallback21Value = new FragmentCallback(fragment, 21);
                        composer_right.updateRememberedValue(fragmentCallback21Value);
                    }
                    Function1 fragmentCallback21 = (Function1) fragmentCallback21Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868058307);
                    boolean fragmentCallback22Changed = composer_right.changed(fragment);
                    Object fragmentCallback22Value = composer_right.rememberedValue();
                    if (fragmentCallback22Changed || fragmentCallback22Value == empty) {
                        fragmentCallback22Value = new FragmentCallback(fragment, 22);
                        composer_right.updateRememberedValue(fragmentCallback22Value);
                    }
                    Function1 fragmentCallback22 = (Function1) fragmentCallback22Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868088600);
                    boolean fragmentCallback23Changed = composer_right.changed(fragment);
                    Object fragmentCallback23Value = composer_right.rememberedValue();
                    if (fragmentCallback23Changed || fragmentCallback23Value == empty) {
                        fragmentCallback23Value = new FragmentCallback(fragment, 23);
                        composer_right.updateRememberedValue(fragmentCallback23Value);
                    }
                    Function1 fragmentCallback23 = (Function1) fragmentCallback23Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1868029265);
                    boolean fragmentCallback24Changed = composer_right.changed(fragment);
                    Object fragmentCallback24Value = composer_right.rememberedValue();
                    if (fragmentCallback24Changed || fragmentCallback24Value == empty) {
                        fragmentCallback24Value = new FragmentCallback(fragment, 24);
                        composer_right.updateRememberedValue(fragmentCallback24Value);
                    }
                    Function1 fragmentCallback24 = (Function1) fragmentCallback24Value;
                    composer_right.endReplaceGroup();
                    composer_right.startReplaceGroup(-1867998781);
                    boolean classroomCallback9Changed = composer_right.changed(fragment);
                    Object classroomCallback9Value = composer_right.rememberedValue();
                    if (classroomCallback9Changed || classroomCallback9Value == empty) {
                        classroomCallback9Value = new ClassroomCallback(fragment, 9);
                        composer_right.updateRememberedValue(classroomCallback9Value);
                    }
                    Function2 classroomCallback9 = (Function2) classroomCallback9Value;
                    composer_right.endReplaceGroup();
                    // The argument order must match ClassroomScreen's parameters exactly. Many
                    // neighbouring arguments share the type Function1 or Function2, so a swap
                    // would still compile but wire the wrong action.
                    ClassroomScreens.ClassroomScreen(fillElement, viewModel, fragmentCallback12, chapterSetter, lectureSetter, clickSection, classroomCallback6, classroomCallback7, fragmentCallback13, fragmentCallback15, fragmentCallback16, fragmentCallback17, classroomCallback8, fragmentCallback14, classroomAction, fragmentCallback20, fragmentCallback21, fragmentCallback22, fragmentCallback23, fragmentCallback24, classroomCallback9, composer_right, 6, 0, 0);
                    // The section dialog shows while either chapterState or lectureState holds a
                    // value. For example, a set lecture with a null chapter still opens it.
                    boolean showSectionDialog = chapterState.getValue() != null || lectureState.getValue() != null;
                    // getDialogSettings is read again on each composition, so every dialog gets
                    // the fragment's current settings rather than a remembered copy.
                    DialogSettings sectionSettings = fragment.getDialogSettings();
                    composer_right.startReplaceGroup(-1867948623);
                    boolean confirmSectionChanged = composer_right.changed(fragment);
                    Object confirmSectionValue = composer_right.rememberedValue();
                    if (confirmSectionChanged || confirmSectionValue == empty) {
                        // Confirm needs the fragment as well as both states, so it is keyed on the
                        // fragment like the callbacks above.
                        confirmSectionValue = new ConfirmSectionAction(chapterState, fragment, lectureState, 4);
                        composer_right.updateRememberedValue(confirmSectionValue);
                    }
                    Function0 confirmSection = (Function0) confirmSectionValue;
                    // Dismiss holds only the two states, whose identity never changes, so it is
                    // created once on Empty and not rebuilt when the fragment changes.
                    Object dismissSectionValue = ComposeGroups.nextRememberedValue(composer_right, false, -1867936491);
                    if (dismissSectionValue == empty) {
                        dismissSectionValue = new ClearStatesAction(chapterState, lectureState, 0);
                        composer_right.updateRememberedValue(dismissSectionValue);
                    }
                    Function0 dismissSection = (Function0) dismissSectionValue;
                    composer_right.endReplaceGroup();
                    ClassroomUi.SectionDialog(showSectionDialog, sectionSettings, confirmSection, dismissSection, composer_right, 3072);
                    // Visibility depends only on lectureDialogState being non-null. Confirm and
                    // dismiss use the same split as the section dialog: a fragment-keyed confirm
                    // and a create-once dismiss.
                    boolean showLectureDialog = lectureDialogState.getValue() != null;
                    DialogSettings lectureSettings = fragment.getDialogSettings();
                    composer_right.startReplaceGroup(-1867924598);
                    boolean confirmLectureChanged = composer_right.changed(fragment);
                    Object confirmLectureValue = composer_right.rememberedValue();
                    if (confirmLectureChanged || confirmLectureValue == empty) {
                        // The lecture and option dialogs share ConfirmLectureAction and are told
                        // apart by the state they hold and the 0 or 1 passed in.
                        confirmLectureValue = new ConfirmLectureAction(lectureDialogState, fragment, 0);
                        composer_right.updateRememberedValue(confirmLectureValue);
                    }
                    Function0 confirmLecture = (Function0) confirmLectureValue;
                    Object dismissLectureValue = ComposeGroups.nextRememberedValue(composer_right, false, -1867916696);
                    if (dismissLectureValue == empty) {
                        dismissLectureValue = new DismissAction(lectureDialogState, 7);
                        composer_right.updateRememberedValue(dismissLectureValue);
                    }
                    Function0 dismissLecture = (Function0) dismissLectureValue;
                    composer_right.endReplaceGroup();
                    ClassroomUi.LectureDialog(showLectureDialog, lectureSettings, confirmLecture, dismissLecture, composer_right, 3072);
                    // Same pattern for the options dialog, driven by lectureOptionState, with
                    // confirm kind 1 and dismiss kind 8.
                    boolean showLectureOptions = lectureOptionState.getValue() != null;
                    DialogSettings optionSettings = fragment.getDialogSettings();
                    composer_right.startReplaceGroup(-1867906508);
                    boolean confirmOptionChanged = composer_right.changed(fragment);
                    Object confirmOptionValue = composer_right.rememberedValue();
                    if (confirmOptionChanged || confirmOptionValue == empty) {
                        confirmOptionValue = new ConfirmLectureAction(lectureOptionState, fragment, 1);
                        composer_right.updateRememberedValue(confirmOptionValue);
                    }
                    Function0 confirmOption = (Function0) confirmOptionValue;
                    Object dismissOptionValue = ComposeGroups.nextRememberedValue(composer_right, false, -1867899291);
                    if (dismissOptionValue == empty) {
                        dismissOptionValue = new DismissAction(lectureOptionState, 8);
                        composer_right.updateRememberedValue(dismissOptionValue);
                    }
                    Function0 dismissOption = (Function0) dismissOptionValue;
                    composer_right.endReplaceGroup();
                    ClassroomUi.LectureOptionsDialog(showLectureOptions, optionSettings, confirmOption, dismissOption, composer_right, 3072);
                    break;
                }
                ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    // The composable lambda is remembered under a fixed key with tracking on.
                    // Later passes keep the same wrapper and only update its kind-0 block.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(324543778, true, new ClassroomContentComposable(fragment, 0), composer3, 54), composer3, 48);
                    break;
                }
                ((androidx.compose.runtime.ComposerImpl) composer3).skipToGroupEnd();
                return Unit.INSTANCE;
        }
        // Both branches reach here after composing, so invoke yields Unit for every kind and path.
        return Unit.INSTANCE;
    }
}
