/*
 * Runs one write of a VideoChunkEntity against the database held in the dao's source field.
 * classId 0 hands the entity to the MultiTableUpdateAdapter in cacheFlags and returns Yc.C_2.a;
 * any other value hands it to the VideoChunkInsertAdapter in paragraphEnds and returns the Long
 * from s().
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import app.db.entity.VideoChunkEntity;

import java.util.concurrent.Callable;

public final class VideoChunkTaskCallable implements Callable {
   public final int classId;

   public final BidiLayoutHelper dao;

   public final VideoChunkEntity param;

   public VideoChunkTaskCallable(BidiLayoutHelper dao, VideoChunkEntity param, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.param = param;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.source;
            database.c();

            Long id;
            try {
               // c() comes before the try and l() sits in the finally, so each c() gets exactly
               // one l() even when s() throws, and q() runs only on success.
               id = ((VideoChunkInsertAdapter)this.dao.paragraphEnds).s(this.param);
               database.q();
            } finally {
               database.l();
            }

            return id;
         case 0:
            BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl)this.dao.source;
            db.c();

            try {
               ((MultiTableUpdateAdapter)this.dao.cacheFlags).q(this.param);
               db.q();
            } finally {
               db.l();
            }

            return Yc.C_2.a;
      }
   }
}
