/*
 * Orders LectureNote items by a field of their NoteEntity, with the order value fixed at
 * construction choosing the key. Keys are compared with compareValues, so a null key sorts before
 * any non-null one.
 */
package app.classroom;

import com.belvalia.belvalia.data.classroom.LectureNote;

import java.util.Comparator;

public final class LectureNoteComparator implements Comparator {
    public final int order;

    public LectureNoteComparator(int order) {
        this.order = order;
    }

    // Order 0 sorts by time ascending; any other order sorts by creation time descending.
    @Override
    public final int compare(Object first, Object second) {
        int order = this.order;
        switch (order) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((LectureNote) first).getNoteEntity().time, ((LectureNote) second).getNoteEntity().time);
            default:
                // The arguments are swapped, so a note created at 9 comes before one created at 5.
                return kotlin.comparisons.ComparisonsKt.compareValues(((LectureNote) second).getNoteEntity().createdAt, ((LectureNote) first).getNoteEntity().createdAt);
        }
    }
}
