/*
 * Holds four immutable counts for a course (chapters, lectures, assignments and quizzes) as a
 * value object. Two instances are equal when all four counts match, hashCode mixes the same four
 * fields, and toString prints them in declaration order.
 */
package course2;

import androidx.annotation.NonNull;

public final class LecturesCountEntity {

    public final int chapterCount;
    public final int lectureCount;
    public final int assignmentCount;
    public final int quizCount;

    public LecturesCountEntity(int chapterCount, int lectureCount, int assignmentCount, int quizCount) {
        this.chapterCount = chapterCount;
        this.lectureCount = lectureCount;
        this.assignmentCount = assignmentCount;
        this.quizCount = quizCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LecturesCountEntity)) {
            return false;
        } else {
            LecturesCountEntity that = (LecturesCountEntity) other;
            // Fields are compared in declaration order, and the first mismatch returns false, so
            // equality needs all four counts to match.
            if (this.chapterCount != that.chapterCount) {
                return false;
            } else if (this.lectureCount != that.lectureCount) {
                return false;
            } else if (this.assignmentCount != that.assignmentCount) {
                return false;
            } else {
                return this.quizCount == that.quizCount;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.chapterCount;
        // Combines the fields with the multiplier 31 in declaration order; for counts 1, 2, 3, 4
        // this gives ((1*31+2)*31+3)*31+4 = 31810, and large counts wrap silently on int overflow.
        result = (result * 31 + this.lectureCount) * 31 + this.assignmentCount;
        return result * 31 + this.quizCount;
    }

    @NonNull
    @Override
    public String toString() {
        // Produces text such as LecturesCountEntity(chapterCount=1, lectureCount=2,
        // assignmentCount=3, quizCount=4).
        StringBuilder builder = new StringBuilder();
        builder.append("LecturesCountEntity(chapterCount=");
        builder.append(this.chapterCount);
        builder.append(", lectureCount=");
        builder.append(this.lectureCount);
        builder.append(", assignmentCount=");
        builder.append(this.assignmentCount);
        builder.append(", quizCount=");
        builder.append(this.quizCount);
        builder.append(')');
        return builder.toString();
    }
}
