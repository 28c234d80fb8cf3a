/*
 * Writes a double and a String through the videoQueries statement of a CourseRelationLoader and
 * returns Yc.C_2.a.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class DoubleStringUpdateCallable implements Callable {
   public final CourseRelationLoader dao;

   public final double param;

   public final String value;

   public DoubleStringUpdateCallable(CourseRelationLoader dao, double param, String value) {
      this.dao = dao;
      this.param = param;
      this.value = value;
   }

   @Override
   public final Object call() {
      M3.E_2 sharedStatement = (UpdateStatement)this.dao.videoQueries;
      BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.database;
      // The statement comes from a() on the shared holder and is handed back with l() in the outer
      // finally, so it goes back even when b() or the database calls throw.
      T3.i_2 statement = sharedStatement.a();
      statement.v(1, this.param);
      statement.o(2, this.value);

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
