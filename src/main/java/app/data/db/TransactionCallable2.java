/*
 * Executes one of the four shared statements held by LearningMetricsDaoImpl, picked by kind,
 * against that DAO's database, and returns Yc.C_2.a. Each branch nests two try/finally blocks. The
 * outer block gets a statement from the pool's a() and always passes it to the pool's l(acquire).
 * The inner block calls c() on the database, runs b() on the statement, calls q() only if b()
 * returned, and always calls l().
 */
package app.data.db;

import java.util.concurrent.Callable;

public final class TransactionCallable2 implements Callable {
    // Selects which of the DAO's shared statements is executed.
    public final int kind;
    public final LearningMetricsDaoImpl dao;

    public TransactionCallable2(LearningMetricsDaoImpl learningMetricsDaoImpl, int i) {
        this.kind = i;
        this.dao = learningMetricsDaoImpl;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        LearningMetricsDaoImpl learningMetricsDaoImpl = this.dao;
        switch (i) {
            case 0:
                // These assignments rely on BelvaliaDatabase_Impl being an M3.v_2 and
                // SharedStatementPool being an M3.E_2.
                M3.v_2 roomDatabase = learningMetricsDaoImpl.database;
                M3.E_2 sharedSqliteStatement = learningMetricsDaoImpl.statementPoolA;
                // a() is called before the outer try, so if a() throws, l(acquire) is never
                // reached and nothing is passed back to the pool.
                T3.i_2 acquire = sharedSqliteStatement.a();
                try {
                    roomDatabase.c();
                    try {
                        acquire.b();
                        roomDatabase.q();
                    } finally {
                        // The inner finally runs before the outer one, so l() on the database
                        // always comes before l(acquire) on the pool, whether b() succeeds or
                        // throws.
                        roomDatabase.l();
                    }
                } finally {
                    sharedSqliteStatement.l(acquire);
                }
                return Yc.C_2.a;
            case 1:
                M3.v_2 roomDatabase2 = learningMetricsDaoImpl.database;
                M3.E_2 sharedSqliteStatement2 = learningMetricsDaoImpl.statementPoolB;
                T3.i_2 acquire2 = sharedSqliteStatement2.a();
                try {
                    roomDatabase2.c();
                    try {
                        acquire2.b();
                        roomDatabase2.q();
                    } finally {
                        roomDatabase2.l();
                    }
                } finally {
                    sharedSqliteStatement2.l(acquire2);
                }
                return Yc.C_2.a;
            case 2:
                M3.v_2 roomDatabase3 = learningMetricsDaoImpl.database;
                M3.E_2 sharedSqliteStatement3 = learningMetricsDaoImpl.statementPoolC;
                T3.i_2 acquire3 = sharedSqliteStatement3.a();
                try {
                    roomDatabase3.c();
                    try {
                        acquire3.b();
                        roomDatabase3.q();
                    } finally {
                        roomDatabase3.l();
                    }
                } finally {
                    sharedSqliteStatement3.l(acquire3);
                }
                return Yc.C_2.a;
            // Any kind other than 0, 1 or 2 executes statementPoolD, so kind 3 and kind 9 do the
            // same thing.
            default:
                M3.v_2 roomDatabase4 = learningMetricsDaoImpl.database;
                M3.E_2 sharedSqliteStatement4 = learningMetricsDaoImpl.statementPoolD;
                T3.i_2 acquire4 = sharedSqliteStatement4.a();
                try {
                    roomDatabase4.c();
                    try {
                        acquire4.b();
                        roomDatabase4.q();
                    } finally {
                        roomDatabase4.l();
                    }
                } finally {
                    sharedSqliteStatement4.l(acquire4);
                }
                return Yc.C_2.a;
        }
    }
}
