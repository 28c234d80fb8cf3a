/*
 * Acts on the Lecture currently held in selectedState: kind 0 cancels its download through the
 * fragment's view model, and any other kind clears its cache. With no selection nothing happens.
 * The state is read when invoke runs, so the latest selection is used.
 */
package app.classroom;

import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import course2.Lecture;

public final class VideoDownloadAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState selectedState;
    public final ClassroomFragment fragment;

    public VideoDownloadAction(androidx.compose.runtime.MutableState selectedState, ClassroomFragment fragment, int kind) {
        this.kind = kind;
        this.selectedState = selectedState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The cast requires selectedState to hold a Lecture or null.
        Lecture lecture = (Lecture) selectedState.getValue();
        int kind = this.kind;
        switch (kind) {
            case 0 : {
                if (lecture != null) {
                    fragment.getViewModel().cancelLectureDownload(lecture);
                }
                break;
            }
            default : {
                if (lecture != null) {
                    fragment.getViewModel().clearLectureCache(lecture);
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
