/*
 * Turns an AssignmentCreationEntity into a row of the assignment_creations table through Room's
 * insertion adapter. Room takes the SQL from createQuery() and then calls bind() for each entity
 * to fill the five placeholders, so bind's positions must stay in step with the query's column
 * list. The kind chosen at construction decides whether a row whose key already exists is ignored
 * or replaced, while the binding is the same for both.
 */
package app.data.db;

import app.db.entity.AssignmentCreationEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import dao.AssignmentCreationDao;
import course2.AssignmentStatus;

/**
 * Binds an AssignmentCreationEntity to five placeholders in the column order of createQuery(); both kinds
 * bind alike and differ only in conflict handling.
 */
public final class AssignmentInsertAdapter extends EntityInsertionAdapter<AssignmentCreationEntity> {
    // 0 ignores conflicting rows, any other value replaces them
    public final int kind;
    public final AssignmentCreationDao dao;

    public AssignmentInsertAdapter(AssignmentCreationDao categoryCoursesRefDao, RoomDatabase belvaliaDatabase_Impl, int kind) {
        super(belvaliaDatabase_Impl);
        this.kind = kind;
        this.dao = categoryCoursesRefDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, AssignmentCreationEntity obj) {
        // The two branches are identical, so any change to a column or its position has to be made
        // in both to keep the kinds in step.
        switch (this.kind) {
            case 0:
                AssignmentCreationEntity assignmentCreationEntity = obj;
                sqliteStatement.bindString(1, assignmentCreationEntity.getId());
                // status is written as the string from AssignmentStatus.toValue; a null result
                // becomes SQL NULL at position 2, the only position with an explicit null branch.
                String publishStateToString = AssignmentStatus.toValue(assignmentCreationEntity.getStatus());
                if (publishStateToString == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, publishStateToString);
                }
                sqliteStatement.bindString(3, assignmentCreationEntity.getOwnerId());
                sqliteStatement.bindString(4, assignmentCreationEntity.getAssignmentId());
                sqliteStatement.bindString(5, assignmentCreationEntity.getCourseId());
                return;
            default:
                AssignmentCreationEntity assignmentCreationEntity2 = obj;
                sqliteStatement.bindString(1, assignmentCreationEntity2.getId());
                String publishStateToString2 = AssignmentStatus.toValue(assignmentCreationEntity2.getStatus());
                if (publishStateToString2 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, publishStateToString2);
                }
                sqliteStatement.bindString(3, assignmentCreationEntity2.getOwnerId());
                sqliteStatement.bindString(4, assignmentCreationEntity2.getAssignmentId());
                sqliteStatement.bindString(5, assignmentCreationEntity2.getCourseId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Example: with an id already stored, kind 0 skips the new entity and keeps the old row,
        // while any other kind deletes the clashing row and inserts the new one, as SQLite defines
        // OR IGNORE and OR REPLACE.
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `assignment_creations` (`id`,`status`,`ownerId`,`assignmentId`,`courseId`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `assignment_creations` (`id`,`status`,`ownerId`,`assignmentId`,`courseId`) VALUES (?,?,?,?,?)";
        }
    }
}
