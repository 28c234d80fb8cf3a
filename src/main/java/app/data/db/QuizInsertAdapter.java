package app.data.db;

import app.db.entity.QuizEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

/**
 * Binds QuizEntity rows to the quiz insert statement returned by c().
 */
public final class QuizInsertAdapter extends M3.j_2 {
    public final NetworkMonitor owner;
    public final int mode;

    public QuizInsertAdapter(NetworkMonitor owner, BelvaliaDatabase_Impl database, int mode) {
        super(database, 0);
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 ignores conflicting rows, any other mode replaces them.
    @Override
    public final String c() {
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `quiz` (`quizId`,`id`,`userId`,`courseId`,`isPassed`,`status`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `quiz` (`quizId`,`id`,`userId`,`courseId`,`isPassed`,`status`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Both branches bind the same six columns in the order listed in c(), so the mode changes only
     * the conflict clause. Indices are 1-based.
     */
    @Override
    public final void p(T3.i_2 statement, Object o) {
        switch (this.mode) {
            case 0:
                {
                    QuizEntity entity = (QuizEntity) o;
                    statement.o(1, entity.quizId);
                    statement.o(2, entity.entityId);
                    statement.o(3, entity.userId);
                    statement.o(4, entity.courseId);
                    // isPassed is stored as 1 or 0 because SQLite has no boolean column type.
                    statement.A((long) (entity.isPassed ? 1 : 0), 5);
                    // status is bound as text converted through the owner, not as the raw value.
                    statement.o(6, NetworkMonitor.stateToString(owner, entity.status));
                    return;
                }
            default:
                {
                    QuizEntity entity = (QuizEntity) o;
                    statement.o(1, entity.quizId);
                    statement.o(2, entity.entityId);
                    statement.o(3, entity.userId);
                    statement.o(4, entity.courseId);
                    statement.A((long) (entity.isPassed ? 1 : 0), 5);
                    statement.o(6, NetworkMonitor.stateToString(owner, entity.status));
                    return;
                }
        }
    }
}
