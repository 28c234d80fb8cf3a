/*
 * Executes one statement held by a DaoRegistry, chosen by kind: 0 takes updateDao, 1 upsertDao, 2
 * insertDao and every other value deleteDao. Each branch takes an entry from the statement and
 * runs it between the database's c() and q(). The entry is then handed back to the statement
 * whatever happens, and the four branches differ only in which field they read.
 */
package app.data.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StatementRunnerCallable implements Callable {
    public final int kind;
    public final DaoRegistry holder;

    public StatementRunnerCallable(DaoRegistry holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Executes one of the registry's shared statements inside a transaction.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DaoRegistry holder = this.holder;
                M3.v_2 database = holder.database;
                M3.E_2 statement = holder.updateDao;
                // The entry is taken before c(), so the outer finally can return it even if c()
                // itself throws.
                T3.i_2 entry = statement.a();
                try {
                    database.c();
                    try {
                        entry.b();
                        database.q();
                    } finally {
                        // Inner finally: l() runs after q() on success, and also when b() throws,
                        // which then skips q().
                        database.l();
                    }
                } finally {
                    // Outer finally: the entry goes back to the statement it came from after l()
                    // has run, on success or failure alike.
                    statement.l(entry);
                }
                return Unit.INSTANCE;
            case 1:
                holder = this.holder;
                database = holder.database;
                statement = holder.upsertDao;
                entry = statement.a();
                try {
                    database.c();
                    try {
                        entry.b();
                        database.q();
                    } finally {
                        database.l();
                    }
                } finally {
                    statement.l(entry);
                }
                return Unit.INSTANCE;
            case 2:
                holder = this.holder;
                database = holder.database;
                statement = holder.insertDao;
                entry = statement.a();
                try {
                    database.c();
                    try {
                        entry.b();
                        database.q();
                    } finally {
                        database.l();
                    }
                } finally {
                    statement.l(entry);
                }
                return Unit.INSTANCE;
            // Kinds 3 and above, and negative kinds, all run deleteDao.
            default:
                holder = this.holder;
                database = holder.database;
                statement = holder.deleteDao;
                entry = statement.a();
                try {
                    database.c();
                    try {
                        entry.b();
                        database.q();
                    } finally {
                        database.l();
                    }
                } finally {
                    statement.l(entry);
                }
                return Unit.INSTANCE;
        }
    }
}
