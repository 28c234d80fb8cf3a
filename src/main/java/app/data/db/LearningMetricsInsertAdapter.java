/*
 * Gives Room's EntityInsertionAdapter the insert text for the learning_metrics table through
 * createQuery() and fills the statement's fourteen parameters from one LearningMetricsEntity in
 * bind(). Room prepares the text on the database passed to the constructor and calls bind() for
 * each entity before it executes the statement. kind changes only the conflict clause. The two
 * bind branches are identical, so each index must keep naming the same column in both the SQL text
 * and both branches.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason;
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity;

/**
 * Statement text and binding for learning_metrics. Both kinds bind fourteen parameters in the
 * column order listed in createQuery().
 */
public final class LearningMetricsInsertAdapter extends EntityInsertionAdapter<LearningMetricsEntity> {
    // 0: insert or ignore, otherwise insert or replace.
    public final int kind;
    public final LearningMetricDao dao;

    /**
     * The parameter named chapterDao is a LearningMetricDao. kind is stored as given, and
     * createQuery() and bind() treat every value other than 0 alike.
     */
    public LearningMetricsInsertAdapter(LearningMetricDao chapterDao, RoomDatabase belvaliaDatabase_Impl, int i) {
        // The RoomDatabase goes to EntityInsertionAdapter, which prepares the createQuery() text
        // on that database when a statement is needed.
        super(belvaliaDatabase_Impl);
        this.kind = i;
        this.dao = chapterDao;
    }

    @Override
    public final String createQuery() {
        // Only kind 0 gets the IGNORE form, and kind 1, 2 or any other value gets REPLACE.
        int i = this.kind;
        switch (i) {
            case 0:
                // With OR IGNORE, a row that breaks a uniqueness or key constraint is skipped and
                // the stored row is kept. nullif(?, 0) hands SQLite NULL instead of 0 for id, so
                // an entity whose getId() is 0 is inserted with no explicit id while an id of 5
                // goes in as 5.
                return "INSERT OR IGNORE INTO `learning_metrics` (`id`,`sessionId`,`type`,`courseId`,`lectureId`,`resourceId`,`startTime`,`endTime`,`videoProgressSeconds`,`totalDurationOfVideo`,`playbackRate`,`pauseCount`,`seekCount`,`sessionEndReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, a conflicting row is deleted and the new row inserted in its
                // place, so every column takes the entity's value, including NULL for any null
                // field.
                return "INSERT OR REPLACE INTO `learning_metrics` (`id`,`sessionId`,`type`,`courseId`,`lectureId`,`resourceId`,`startTime`,`endTime`,`videoProgressSeconds`,`totalDurationOfVideo`,`playbackRate`,`pauseCount`,`seekCount`,`sessionEndReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LearningMetricsEntity obj) {
        // Parameter indexes are 1-based: index 1 is id and index 14 is sessionEndReason, the same
        // positions as the column list in createQuery().
        int i = this.kind;
        LearningMetricDao chapterDao = this.dao;
        switch (i) {
            case 0:
                LearningMetricsEntity learningMetricsEntity = obj;
                // id has no null branch. A 0 from getId() reaches SQLite as 0, and the nullif in
                // the SQL turns it into NULL.
                supportSQLiteStatement.bindLong(1, learningMetricsEntity.getId());
                // Every String column follows the same rule: null binds through bindNull, and anything
                // else binds through bindString with the index first.
                String str = learningMetricsEntity.getSessionId();
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                // type is bound with no null check. Its text comes from
                // LearningMetricDao.enumToString.
                supportSQLiteStatement.bindString(3, LearningMetricDao.enumToString(learningMetricsEntity.getType()));
                // Indexes 4 through 8 bind courseId, lectureId, resourceId, startTime and endTime,
                // matching positions 4 through 8 in the column list.
                String str2 = learningMetricsEntity.getCourseId();
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str2);
                }
                String str3 = learningMetricsEntity.getLectureId();
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                String str4 = learningMetricsEntity.getResourceId();
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str4);
                }
                // startTime and endTime are stored as the text the getters return, with no parsing
                // or formatting here.
                String str5 = learningMetricsEntity.getStartTime();
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str5);
                }
                String str6 = learningMetricsEntity.getEndTime();
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str6);
                }
                // The nullable Integer columns bind through bindNull when null and through bindLong otherwise,
                // with the index first.
                Integer num = learningMetricsEntity.getVideoProgressSeconds();
                if (num == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // intValue() is widened to long for bindLong, so a progress of 125 seconds
                    // binds as exactly 125.
                    supportSQLiteStatement.bindLong(9, num.intValue());
                }
                Integer num2 = learningMetricsEntity.getTotalDurationOfVideo();
                if (num2 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, num2.intValue());
                }
                // playbackRate is the only float column and binds through bindDouble, with the index first.
                Float f = learningMetricsEntity.getPlaybackRate();
                if (f == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    // floatValue() is widened to double, so a rate of 1.5f binds as exactly 1.5,
                    // while 1.1f binds as the double nearest that float, about 1.100000023841858.
                    supportSQLiteStatement.bindDouble(11, f.floatValue());
                }
                // pauseCount and seekCount at indexes 12 and 13 follow the same null rule as the
                // other Integer columns.
                Integer num3 = learningMetricsEntity.getPauseCount();
                if (num3 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, num3.intValue());
                }
                Integer num4 = learningMetricsEntity.getSeekCount();
                if (num4 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, num4.intValue());
                }
                // sessionEndReason is stored as text from LearningMetricDao.enumToString. A null
                // reason binds through bindNull at index 14, the last parameter.
                LearningMetricsEndReason learningMetricsEndReason = learningMetricsEntity.getSessionEndReason();
                // Both arms return, and that is what stops kind 0 from falling through into the
                // default branch and binding every index a second time.
                if (learningMetricsEndReason == null) {
                    supportSQLiteStatement.bindNull(14);
                    return;
                } else {
                    supportSQLiteStatement.bindString(14, LearningMetricDao.enumToString(learningMetricsEndReason));
                    return;
                }
            default:
                // The bindings match kind 0, so only the statement text from createQuery() differs. Any
                // column added to createQuery() needs a binding in both branches, with the indexes kept in
                // step.
                LearningMetricsEntity learningMetricsEntity2 = obj;
                // As in kind 0, id binds with no null branch and type binds at index 3 with no
                // null check, so a null getType() is passed directly to
                // LearningMetricDao.enumToString.
                supportSQLiteStatement.bindLong(1, learningMetricsEntity2.getId());
                String str7 = learningMetricsEntity2.getSessionId();
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str7);
                }
                supportSQLiteStatement.bindString(3, LearningMetricDao.enumToString(learningMetricsEntity2.getType()));
                String str8 = learningMetricsEntity2.getCourseId();
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str8);
                }
                String str9 = learningMetricsEntity2.getLectureId();
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str9);
                }
                String str10 = learningMetricsEntity2.getResourceId();
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str10);
                }
                String str11 = learningMetricsEntity2.getStartTime();
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str11);
                }
                String str12 = learningMetricsEntity2.getEndTime();
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str12);
                }
                // The three Integer columns, progress and duration at 9 and 10 and pauseCount and
                // seekCount at 12 and 13, bind NULL when null and the widened int otherwise.
                Integer num5 = learningMetricsEntity2.getVideoProgressSeconds();
                if (num5 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, num5.intValue());
                }
                Integer num6 = learningMetricsEntity2.getTotalDurationOfVideo();
                if (num6 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, num6.intValue());
                }
                // The same widening applies here, so 1.1f again binds as about 1.100000023841858
                // rather than 1.1.
                Float f2 = learningMetricsEntity2.getPlaybackRate();
                if (f2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindDouble(11, f2.floatValue());
                }
                Integer num7 = learningMetricsEntity2.getPauseCount();
                if (num7 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, num7.intValue());
                }
                Integer num8 = learningMetricsEntity2.getSeekCount();
                if (num8 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, num8.intValue());
                }
                LearningMetricsEndReason learningMetricsEndReason2 = learningMetricsEntity2.getSessionEndReason();
                // Under REPLACE, a null end reason writes NULL at 14 even when the replaced row
                // held a reason.
                if (learningMetricsEndReason2 == null) {
                    supportSQLiteStatement.bindNull(14);
                    return;
                } else {
                    supportSQLiteStatement.bindString(14, LearningMetricDao.enumToString(learningMetricsEndReason2));
                    return;
                }
        }
    }
}
