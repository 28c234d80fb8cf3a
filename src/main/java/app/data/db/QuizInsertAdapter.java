package app.data.db;

import app.db.entity.QuizEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import dao.QuizDao;
import course2.QuizStatus;

/**
 * Binds QuizEntity rows to the quiz insert statement returned by createQuery().
 */
public final class QuizInsertAdapter extends EntityInsertionAdapter<QuizEntity> {
    public final QuizDao owner;
    public final int mode;

    public QuizInsertAdapter(QuizDao owner, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 ignores conflicting rows, any other mode replaces them.
    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `quiz` (`quizId`,`id`,`userId`,`courseId`,`isPassed`,`status`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `quiz` (`quizId`,`id`,`userId`,`courseId`,`isPassed`,`status`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Both branches bind the same six columns in the order listed in createQuery(), so the mode changes only
     * the conflict clause. Indices are 1-based.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, QuizEntity o) {
        switch (this.mode) {
            case 0:
                {
                    QuizEntity entity = o;
                    statement.bindString(1, entity.getQuizId());
                    statement.bindString(2, entity.getId());
                    statement.bindString(3, entity.getUserId());
                    statement.bindString(4, entity.getCourseId());
                    // isPassed is stored as 1 or 0 because SQLite has no boolean column type.
                    statement.bindLong(5, (long) (entity.isPassed() ? 1 : 0));
                    // status is bound as its value text (QuizStatus.toValue), not as the enum's name.
                    statement.bindString(6, QuizStatus.toValue(entity.getStatus()));
                    return;
                }
            default:
                {
                    QuizEntity entity = o;
                    statement.bindString(1, entity.getQuizId());
                    statement.bindString(2, entity.getId());
                    statement.bindString(3, entity.getUserId());
                    statement.bindString(4, entity.getCourseId());
                    statement.bindLong(5, (long) (entity.isPassed() ? 1 : 0));
                    statement.bindString(6, QuizStatus.toValue(entity.getStatus()));
                    return;
                }
        }
    }
}
