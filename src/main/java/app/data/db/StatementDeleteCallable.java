/*
 * Runs, with no bound arguments, one of five shared statements of a CourseRelationLoader chosen by
 * classId: 0 uses progressQueries, 1 bookmarkQueries, 2 reviewQueries, 3 categoryQueries, and any
 * other value tagQueries. Each branch takes the statement with a(), runs b() between the
 * database's c() and q(), and calls l() on the database in a finally. An outer finally then hands
 * the statement back with l() on its holder.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class StatementDeleteCallable implements Callable {
   /**
    * Any value other than 0 to 3 runs tagQueries, so an id such as 7 or -1 behaves like the
    * default.
    */
   public final int classId;

   public final CourseRelationLoader dao;

   public StatementDeleteCallable(CourseRelationLoader dao, int classId) {
      this.classId = classId;
      this.dao = dao;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.database;
            M3.E_2 sharedStatement = (UpdateStatement)this.dao.tagQueries;
            T3.i_2 statement = sharedStatement.a();

            try {
               database.c();

               try {
                  statement.b();
                  // q() is skipped when b() throws, yet both finally blocks still run: first l()
                  // on the database, then l() on the statement holder.
                  database.q();
               } finally {
                  database.l();
               }
            } finally {
               sharedStatement.l(statement);
            }

            // Every branch returns Yc.C_2.a, so callers get no count or id back from these
            // statements.
            return Yc.C_2.a;
         case 0:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.progressQueries;
            statement = sharedStatement.a();

            try {
               database.c();

               try {
                  statement.b();
                  database.q();
               } finally {
                  database.l();
               }
            } finally {
               sharedStatement.l(statement);
            }

            return Yc.C_2.a;
         case 1:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.bookmarkQueries;
            statement = sharedStatement.a();

            try {
               database.c();

               try {
                  statement.b();
                  database.q();
               } finally {
                  database.l();
               }
            } finally {
               sharedStatement.l(statement);
            }

            return Yc.C_2.a;
         case 2:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.reviewQueries;
            statement = sharedStatement.a();

            try {
               database.c();

               try {
                  statement.b();
                  database.q();
               } finally {
                  database.l();
               }
            } finally {
               sharedStatement.l(statement);
            }

            return Yc.C_2.a;
         case 3:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.categoryQueries;
            statement = sharedStatement.a();

            try {
               database.c();

               try {
                  statement.b();
                  database.q();
               } finally {
                  database.l();
               }
            } finally {
               sharedStatement.l(statement);
            }

            return Yc.C_2.a;
      }
   }
}
