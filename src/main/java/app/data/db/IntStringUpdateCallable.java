/*
 * Writes an int and a String through one of four shared statements of a CourseRelationLoader,
 * picked by classId: 0 uses ratingQueries, 1 enrollmentQueries, 2 lectureQueries, and any other
 * value metadataQueries. The four branches differ only in that statement, so a change to the
 * binding or to the c, q, l sequence must be made in each of them.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class IntStringUpdateCallable implements Callable {
   /**
    * Values outside 0 to 2, negatives included, all take the default metadataQueries branch; e.g.
    * 5 behaves like -1.
    */
   public final int classId;

   public final CourseRelationLoader dao;

   public final int param;

   public final String value;

   public IntStringUpdateCallable(CourseRelationLoader dao, int param, String value, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.param = param;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.database;
            M3.E_2 sharedStatement = (UpdateStatement)this.dao.metadataQueries;
            T3.i_2 statement = sharedStatement.a();
            // The int is widened to long and passed before its index 1, whereas the String is
            // passed after its index 2, following the argument order of A and o.
            statement.A((long)this.param, 1);
            statement.o(2, this.value);

            // The statement is acquired before this try so the outer finally can always hand it
            // back through l(), even when c(), b() or q() throws; the inner finally runs l() on
            // the database whether or not b() succeeded.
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
         case 0:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.ratingQueries;
            statement = sharedStatement.a();
            statement.A((long)this.param, 1);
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
         case 1:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.enrollmentQueries;
            statement = sharedStatement.a();
            statement.A((long)this.param, 1);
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
         case 2:
            database = (BelvaliaDatabase_Impl)this.dao.database;
            sharedStatement = (UpdateStatement)this.dao.lectureQueries;
            statement = sharedStatement.a();
            statement.A((long)this.param, 1);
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
}
