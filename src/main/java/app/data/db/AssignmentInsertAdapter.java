package app.data.db;

import app.db.entity.AssignmentCreationEntity;
import app.ui.helpers.AppUtils;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

/**
 * Binds an AssignmentCreationEntity to five placeholders in the column order of c(); both kinds
 * bind alike and differ only in conflict handling.
 */
public final class AssignmentInsertAdapter extends M3.j_2 {
    // 0 ignores conflicting rows, any other value replaces them
    public final int kind;
    public final CategoryCoursesRefDao dao;

    public AssignmentInsertAdapter(CategoryCoursesRefDao categoryCoursesRefDao, BelvaliaDatabase_Impl belvaliaDatabase_Impl, int kind) {
        super(belvaliaDatabase_Impl, 0);
        this.kind = kind;
        this.dao = categoryCoursesRefDao;
    }

    @Override
    public final void p(T3.i_2 sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AssignmentCreationEntity assignmentCreationEntity = (AssignmentCreationEntity) obj;
                sqliteStatement.o(1, assignmentCreationEntity.id);
                Object assignmentStatusConvert = this.dao.adapter;
                // status is turned into a string first; a null result is handled at position 2
                // through g0 rather than passed to o.
                String publishStateToString = AppUtils.publishStateToString(assignmentCreationEntity.status);
                if (publishStateToString == null) {
                    sqliteStatement.g0(2);
                } else {
                    sqliteStatement.o(2, publishStateToString);
                }
                sqliteStatement.o(3, assignmentCreationEntity.ownerId);
                sqliteStatement.o(4, assignmentCreationEntity.assignmentId);
                sqliteStatement.o(5, assignmentCreationEntity.courseId);
                return;
            default:
                AssignmentCreationEntity assignmentCreationEntity2 = (AssignmentCreationEntity) obj;
                sqliteStatement.o(1, assignmentCreationEntity2.id);
                Object assignmentStatusConvert2 = this.dao.adapter;
                String publishStateToString2 = AppUtils.publishStateToString(assignmentCreationEntity2.status);
                if (publishStateToString2 == null) {
                    sqliteStatement.g0(2);
                } else {
                    sqliteStatement.o(2, publishStateToString2);
                }
                sqliteStatement.o(3, assignmentCreationEntity2.ownerId);
                sqliteStatement.o(4, assignmentCreationEntity2.assignmentId);
                sqliteStatement.o(5, assignmentCreationEntity2.courseId);
                return;
        }
    }

    @Override
    public final String c() {
        // For an id already present, kind 0 leaves the stored row as it is and any other kind
        // replaces it with the new status, owner, assignment and course ids.
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `assignment_creations` (`id`,`status`,`ownerId`,`assignmentId`,`courseId`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `assignment_creations` (`id`,`status`,`ownerId`,`assignmentId`,`courseId`) VALUES (?,?,?,?,?)";
        }
    }
}
