/*
 * Runs a pooled two-argument statement with intArg and stringArg inside the database's c(), q(),
 * l() sequence, returning Unit.INSTANCE in both branches. Kind 0 takes the pool from a
 * TopicQueueStore and any other kind from an ArticleExtDao, so the LearningDao given to the
 * constructor must be that concrete type or the cast throws ClassCastException. The object from
 * the pool's a() is passed back to the pool's l() in the outer finally, which encloses the whole
 * database sequence.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import dao.SharedStatementPool;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable {
    public final int intArg;
    public final String stringArg;
    public final LearningDao dao;
    // 0 runs the statement of a TopicQueueStore, any other value the one of an ArticleExtDao
    public final int kind;

    public UpdateStatusCallable(LearningDao learningDao, int intArg, String stringArg, int kind) {
        this.kind = kind;
        this.dao = learningDao;
        this.intArg = intArg;
        this.stringArg = stringArg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                TopicQueueStore queueStore = (TopicQueueStore) this.dao;
                M3.v_2 appDatabase = (BelvaliaDatabase_Impl) queueStore.database;
                M3.E_2 sharedSQLiteStatement = (SharedStatementPool) queueStore.sharedStatementPool;
                T3.i_2 acquire = sharedSQLiteStatement.a();
                // A gets intArg before the index 1, while o puts the index first; since both of
                // A's arguments are ints, swapping them would still compile.
                acquire.A(this.intArg, 1);
                acquire.o(2, this.stringArg);
                try {
                    appDatabase.c();
                    try {
                        acquire.b();
                        appDatabase.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.l();
                    }
                } finally {
                    // Runs after the database's l(), so the pool's l() receives the object even
                    // when c(), b() or q() throws.
                    sharedSQLiteStatement.l(acquire);
                }
            default:
                ArticleExtDao articleExtDao = (ArticleExtDao) this.dao;
                M3.v_2 appDatabase2 = (BelvaliaDatabase_Impl) articleExtDao.database;
                M3.E_2 sharedSQLiteStatement2 = (CourseStatements) articleExtDao.courseStatements;
                T3.i_2 acquire2 = sharedSQLiteStatement2.a();
                acquire2.A(this.intArg, 1);
                acquire2.o(2, this.stringArg);
                try {
                    appDatabase2.c();
                    try {
                        acquire2.b();
                        appDatabase2.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase2.l();
                    }
                } finally {
                    sharedSQLiteStatement2.l(acquire2);
                }
        }
    }
}
