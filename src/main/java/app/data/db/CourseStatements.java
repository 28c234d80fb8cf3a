/*
 * Supplies the SQL text for one of many shared Room statements, picked by the int passed at
 * construction. The statements are single-row deletes and updates on courses, course extensions,
 * notes, live extensions, module items and remote keys. Others clear one column in every row or
 * empty a whole table. Callers bind the ? placeholders in order before executing.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CourseStatements extends SharedSQLiteStatement {
    // Selects which statement createQuery returns
    public final int inferredType;

    public CourseStatements(RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.inferredType = type;
    }

    @Override
    public final String createQuery() {
        // Values 0 to 28 each map to one statement. Any other value, including a negative one,
        // falls through to the default subtitle delete, so a wrong type number yields that query
        // rather than an error.
        switch (this.inferredType) {
            case 0:
                return "DELETE FROM courses WHERE id = ?";
            case 1:
                // The newlines and indentation inside this string are only whitespace to SQLite
                // and do not change the statement.
                return "\n        UPDATE course_exts\n        SET uniqueCategory = ?\n        WHERE courseId = ?\n        ";
            case 2:
                // Cases 2 to 6, 21 and 24 to 27 have no WHERE clause and no placeholders, so they
                // reset the column in every row and need nothing bound.
                return "UPDATE course_exts SET staffPickIndex = NULL";
            case 3:
                return "UPDATE course_exts SET continueIndex = NULL";
            case 4:
                return "UPDATE course_exts SET latestIncubatingIndex = NULL";
            case 5:
                return "UPDATE course_exts SET popularIndex = NULL";
            case 6:
                return "UPDATE course_exts SET recommendedIndex = NULL";
            case 7:
                // Four placeholders are bound in order: index, reason, call to action, then the
                // courseId that picks the row.
                return "\n        UPDATE course_exts SET staffPickIndex = ?, staffPickReason = ?,\n        staffPickCallToAction = ?\n        WHERE courseId = ?\n        ";
            case 8:
                return "UPDATE course_exts SET continueIndex = ? WHERE courseId = ?";
            case 9:
                return "UPDATE course_exts SET latestIncubatingIndex = ? WHERE courseId = ?";
            case 10:
                return "UPDATE course_exts SET popularIndex = ? WHERE courseId = ?";
            case 11:
                return "UPDATE course_exts SET recommendedIndex = ? WHERE courseId = ?";
            case 12:
                return "UPDATE course_exts SET isBought = ? WHERE courseId = ?";
            case 13:
                return "UPDATE course_exts SET lectureVideoProgress = ? WHERE courseId = ?";
            case 14:
                return "UPDATE course_exts SET isReviewed = ? WHERE courseId = ?";
            case 15:
                return "UPDATE course_exts SET bookmarked = ? WHERE courseId = ?";
            case 16:
                return "\n        UPDATE course_exts\n        SET uniqueCategory = ?, uniqueSubcategory = ?\n        WHERE courseId = ?\n        ";
            case 17:
                // This takes no arguments and removes every metric row.
                return "DELETE FROM learning_metrics";
            case 18:
                return "DELETE FROM notes WHERE courseId = ?";
            case 19:
                return "UPDATE notes SET note = ?, updatedAt = ? WHERE id = ?";
            case 20:
                return "DELETE FROM notes WHERE id = ?";
            case 21:
                return "UPDATE live_exts SET recommendedIndex = NULL";
            case 22:
                return "\n        UPDATE live_exts\n        SET recommendedIndex = ?\n        WHERE liveId = ?\n        ";
            case 23:
                return "DELETE FROM module_items WHERE courseId = ?";
            case 24:
                return "UPDATE course_remote_keys SET boughtCoursesSortPaidTimePage = NULL";
            case 25:
                return "UPDATE course_remote_keys SET boughtCoursesSortViewTimePage = NULL";
            case 26:
                return "UPDATE course_remote_keys SET boughtCoursesSortDefaultPage = NULL";
            case 27:
                return "UPDATE course_remote_keys SET publishedCoursesSortDefaultPagedIndex = NULL";
            case 28:
                return "\n        UPDATE course_remote_keys\n        SET publishedCoursesSortDefaultPagedIndex = ?\n        WHERE courseId = ?\n        ";
            default:
                return "DELETE FROM subtitles WHERE videoId = ?";
        }
    }
}
