/*
 * Adapter that supplies insert SQL for the video_chucks table through c() and fills one
 * VideoChunkEntity into a statement through p(). classId 0 chooses INSERT OR IGNORE and any other
 * value INSERT OR REPLACE. Both branches of p() fill the same ten positions, in the order of the
 * SQL column list.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import app.db.entity.VideoChunkEntity;
import app.ui.helpers.AppUtils;

public final class VideoChunkInsertAdapter extends M3.j_2 {
   public final int classId;

   public final BidiLayoutHelper dao;

   public VideoChunkInsertAdapter(BidiLayoutHelper dao, BelvaliaDatabase_Impl roomDatabase, int classId) {
      super(roomDatabase, 0);
      this.classId = classId;
      this.dao = dao;
   }

   @Override
   public final void p(T3.i_2 statement, Object entity) {
      switch (this.classId) {
         default:
            VideoChunkEntity value = (VideoChunkEntity)entity;
            statement.A((long)value.autoId, 1);
            // videoId is the only field with a null branch; every other text field is passed to
            // o() directly.
            String videoId = value.videoId;
            if (videoId == null) {
               statement.g0(2);
            } else {
               statement.o(2, videoId);
            }

            statement.A((long)value.width, 3);
            statement.A((long)value.height, 4);
            statement.A((long)value.size, 5);
            statement.o(6, value.link);
            statement.o(7, value.label);
            statement.o(8, value.type);
            // sourceType is converted with AppUtils.roleToString before it is written at position
            // 9.
            statement.o(9, AppUtils.roleToString(value.sourceType));
            statement.o(10, value.quality);
            break;
         case 0:
            // Locals from the default branch are reused by assignment in this branch.
            value = (VideoChunkEntity)entity;
            statement.A((long)value.autoId, 1);
            videoId = value.videoId;
            if (videoId == null) {
               statement.g0(2);
            } else {
               statement.o(2, videoId);
            }

            statement.A((long)value.width, 3);
            statement.A((long)value.height, 4);
            statement.A((long)value.size, 5);
            statement.o(6, value.link);
            statement.o(7, value.label);
            statement.o(8, value.type);
            statement.o(9, AppUtils.roleToString(value.sourceType));
            statement.o(10, value.quality);
      }

   }

   @Override
   public final String c() {
      switch (this.classId) {
         default:
            // nullif(?, 0) turns an autoId of 0 into NULL and keeps any other value; e.g. autoId 0
            // is written as NULL and autoId 7 as 7.
            return "INSERT OR REPLACE INTO `video_chucks` (`autoId`,`videoId`,`width`,`height`,`size`,`link`,`label`,`type`,`sourceType`,`quality`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         case 0:
            return "INSERT OR IGNORE INTO `video_chucks` (`autoId`,`videoId`,`width`,`height`,`size`,`link`,`label`,`type`,`sourceType`,`quality`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
   }
}
