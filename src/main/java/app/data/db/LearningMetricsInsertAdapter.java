package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason;
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity;

/**
 * Statement text and binding for learning_metrics. Both kinds bind fourteen parameters in the
 * column order listed in c().
 */
public final class LearningMetricsInsertAdapter extends M3.j_2 {
    // 0: insert or ignore, otherwise insert or replace.
    public final int kind;
    public final ChapterDao dao;

    public LearningMetricsInsertAdapter(ChapterDao chapterDao, BelvaliaDatabase_Impl belvaliaDatabase_Impl, int i) {
        super(belvaliaDatabase_Impl, 0);
        this.kind = i;
        this.dao = chapterDao;
    }

    @Override
    public final String c() {
        int i = this.kind;
        switch (i) {
            case 0:
                // nullif(?, 0) writes NULL in place of an id of 0 and leaves any other id as it
                // is. For example, id 0 goes in as NULL and id 42 goes in as 42. With OR IGNORE, a
                // row that conflicts is left unchanged and the new values are dropped.
                return "INSERT OR IGNORE INTO `learning_metrics` (`id`,`sessionId`,`type`,`courseId`,`lectureId`,`resourceId`,`startTime`,`endTime`,`videoProgressSeconds`,`totalDurationOfVideo`,`playbackRate`,`pauseCount`,`seekCount`,`sessionEndReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, a conflicting row is removed and the new values are written in
                // its place.
                return "INSERT OR REPLACE INTO `learning_metrics` (`id`,`sessionId`,`type`,`courseId`,`lectureId`,`resourceId`,`startTime`,`endTime`,`videoProgressSeconds`,`totalDurationOfVideo`,`playbackRate`,`pauseCount`,`seekCount`,`sessionEndReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void p(T3.i_2 supportSQLiteStatement, Object obj) {
        int i = this.kind;
        ChapterDao chapterDao = this.dao;
        switch (i) {
            case 0:
                LearningMetricsEntity learningMetricsEntity = (LearningMetricsEntity) obj;
                // id is a primitive, so it is always bound as a number. The zero case is handled
                // by nullif in the statement.
                supportSQLiteStatement.A(learningMetricsEntity.id, 1);
                // Every String column follows the same rule: null binds through g0, and anything
                // else binds through o with the index first.
                String str = learningMetricsEntity.sessionId;
                if (str == null) {
                    supportSQLiteStatement.g0(2);
                } else {
                    supportSQLiteStatement.o(2, str);
                }
                // type is bound with no null check. Its text comes from
                // ChapterDao.learningMetricsTypeToString.
                supportSQLiteStatement.o(3, ChapterDao.learningMetricsTypeToString(chapterDao, learningMetricsEntity.type));
                String str2 = learningMetricsEntity.courseId;
                if (str2 == null) {
                    supportSQLiteStatement.g0(4);
                } else {
                    supportSQLiteStatement.o(4, str2);
                }
                String str3 = learningMetricsEntity.lectureId;
                if (str3 == null) {
                    supportSQLiteStatement.g0(5);
                } else {
                    supportSQLiteStatement.o(5, str3);
                }
                String str4 = learningMetricsEntity.resourceId;
                if (str4 == null) {
                    supportSQLiteStatement.g0(6);
                } else {
                    supportSQLiteStatement.o(6, str4);
                }
                String str5 = learningMetricsEntity.startTime;
                if (str5 == null) {
                    supportSQLiteStatement.g0(7);
                } else {
                    supportSQLiteStatement.o(7, str5);
                }
                String str6 = learningMetricsEntity.endTime;
                if (str6 == null) {
                    supportSQLiteStatement.g0(8);
                } else {
                    supportSQLiteStatement.o(8, str6);
                }
                // The nullable Integer columns bind through g0 when null and through A otherwise,
                // with the value first and the index second.
                Integer num = learningMetricsEntity.videoProgressSeconds;
                if (num == null) {
                    supportSQLiteStatement.g0(9);
                } else {
                    supportSQLiteStatement.A(num.intValue(), 9);
                }
                Integer num2 = learningMetricsEntity.totalDurationOfVideo;
                if (num2 == null) {
                    supportSQLiteStatement.g0(10);
                } else {
                    supportSQLiteStatement.A(num2.intValue(), 10);
                }
                // playbackRate is the only float column and binds through v, with the index first.
                Float f = learningMetricsEntity.playbackRate;
                if (f == null) {
                    supportSQLiteStatement.g0(11);
                } else {
                    supportSQLiteStatement.v(11, f.floatValue());
                }
                Integer num3 = learningMetricsEntity.pauseCount;
                if (num3 == null) {
                    supportSQLiteStatement.g0(12);
                } else {
                    supportSQLiteStatement.A(num3.intValue(), 12);
                }
                Integer num4 = learningMetricsEntity.seekCount;
                if (num4 == null) {
                    supportSQLiteStatement.g0(13);
                } else {
                    supportSQLiteStatement.A(num4.intValue(), 13);
                }
                // sessionEndReason is stored as text from learningMetricsEndReasonToString. A null
                // reason binds through g0 at index 14, the last parameter.
                LearningMetricsEndReason learningMetricsEndReason = learningMetricsEntity.sessionEndReason;
                if (learningMetricsEndReason == null) {
                    supportSQLiteStatement.g0(14);
                    return;
                } else {
                    supportSQLiteStatement.o(14, ChapterDao.learningMetricsEndReasonToString(chapterDao, learningMetricsEndReason));
                    return;
                }
            default:
                // The bindings match kind 0, so only the statement text from c() differs. Any
                // column added to c() needs a binding in both branches, with the indexes kept in
                // step.
                LearningMetricsEntity learningMetricsEntity2 = (LearningMetricsEntity) obj;
                supportSQLiteStatement.A(learningMetricsEntity2.id, 1);
                String str7 = learningMetricsEntity2.sessionId;
                if (str7 == null) {
                    supportSQLiteStatement.g0(2);
                } else {
                    supportSQLiteStatement.o(2, str7);
                }
                supportSQLiteStatement.o(3, ChapterDao.learningMetricsTypeToString(chapterDao, learningMetricsEntity2.type));
                String str8 = learningMetricsEntity2.courseId;
                if (str8 == null) {
                    supportSQLiteStatement.g0(4);
                } else {
                    supportSQLiteStatement.o(4, str8);
                }
                String str9 = learningMetricsEntity2.lectureId;
                if (str9 == null) {
                    supportSQLiteStatement.g0(5);
                } else {
                    supportSQLiteStatement.o(5, str9);
                }
                String str10 = learningMetricsEntity2.resourceId;
                if (str10 == null) {
                    supportSQLiteStatement.g0(6);
                } else {
                    supportSQLiteStatement.o(6, str10);
                }
                String str11 = learningMetricsEntity2.startTime;
                if (str11 == null) {
                    supportSQLiteStatement.g0(7);
                } else {
                    supportSQLiteStatement.o(7, str11);
                }
                String str12 = learningMetricsEntity2.endTime;
                if (str12 == null) {
                    supportSQLiteStatement.g0(8);
                } else {
                    supportSQLiteStatement.o(8, str12);
                }
                Integer num5 = learningMetricsEntity2.videoProgressSeconds;
                if (num5 == null) {
                    supportSQLiteStatement.g0(9);
                } else {
                    supportSQLiteStatement.A(num5.intValue(), 9);
                }
                Integer num6 = learningMetricsEntity2.totalDurationOfVideo;
                if (num6 == null) {
                    supportSQLiteStatement.g0(10);
                } else {
                    supportSQLiteStatement.A(num6.intValue(), 10);
                }
                Float f2 = learningMetricsEntity2.playbackRate;
                if (f2 == null) {
                    supportSQLiteStatement.g0(11);
                } else {
                    supportSQLiteStatement.v(11, f2.floatValue());
                }
                Integer num7 = learningMetricsEntity2.pauseCount;
                if (num7 == null) {
                    supportSQLiteStatement.g0(12);
                } else {
                    supportSQLiteStatement.A(num7.intValue(), 12);
                }
                Integer num8 = learningMetricsEntity2.seekCount;
                if (num8 == null) {
                    supportSQLiteStatement.g0(13);
                } else {
                    supportSQLiteStatement.A(num8.intValue(), 13);
                }
                LearningMetricsEndReason learningMetricsEndReason2 = learningMetricsEntity2.sessionEndReason;
                if (learningMetricsEndReason2 == null) {
                    supportSQLiteStatement.g0(14);
                    return;
                } else {
                    supportSQLiteStatement.o(14, ChapterDao.learningMetricsEndReasonToString(chapterDao, learningMetricsEndReason2));
                    return;
                }
        }
    }
}
