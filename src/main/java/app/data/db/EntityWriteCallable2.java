/*
 * Performs one write of an ArticleEntity through a ValueHolder whose primary field holds the
 * database. classId 0 hands the entity to tertiary's q() and returns Yc.C_2.a; any other value
 * hands it to secondary's s() and returns its Long.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import app.db.entity.ArticleEntity;

import java.util.concurrent.Callable;

public final class EntityWriteCallable2 implements Callable {
   public final int classId;

   public final ValueHolder dao;

   public final ArticleEntity param;

   public EntityWriteCallable2(ValueHolder dao, ArticleEntity param, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.param = param;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.primary;
            database.c();

            Long id;
            try {
               id = ((m4.b_2)this.dao.secondary).s(this.param);
               // q() is reached only when s() returns normally, while l() in the finally runs
               // either way, so each c() is matched by one l().
               database.q();
            } finally {
               database.l();
            }

            return id;
         case 0:
            database = (BelvaliaDatabase_Impl)this.dao.primary;
            database.c();

            try {
               ((m4.q_2)this.dao.tertiary).q(this.param);
               database.q();
            } finally {
               database.l();
            }

            return Yc.C_2.a;
      }
   }
}
