/*
 * Runs one write of a CourseExtEntity through a CourseRelationLoader. With classId 0 the entity
 * goes to the lessonDao's s() and the Long it gives is returned; with any other classId it goes to
 * the videoDao's q() and Yc.C_2.a is returned. Both paths call c() first, call q() only after the
 * write returns, and call l() in a finally.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import app.db.entity.CourseExtEntity;

import java.util.concurrent.Callable;

public final class DaoTaskCallable implements Callable {
   public final int classId;

   public final CourseRelationLoader dao;

   public final CourseExtEntity param;

   public DaoTaskCallable(CourseRelationLoader dao, CourseExtEntity param, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.param = param;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.database;
            database.c();

            try {
               ((m4.q_2)this.dao.videoDao).q(this.param);
               database.q();
            } finally {
               database.l();
            }

            return Yc.C_2.a;
         case 0:
            BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl)this.dao.database;
            db.c();

            Long id;
            try {
               id = ((m4.b_2)this.dao.lessonDao).s(this.param);
               db.q();
            } finally {
               db.l();
            }

            return id;
      }
   }
}
