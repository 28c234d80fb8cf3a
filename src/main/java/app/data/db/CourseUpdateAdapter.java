/*
 * Binds a course record into one of two Room UPDATE statements that rewrite a row of the courses
 * table matched by id. The int given at construction picks both the SQL from createQuery and the
 * branch in bind, so the two always agree: 0 pairs the full column list with a CourseEntity, and
 * any other value pairs the shorter list with a PartialCourse. bind fills each placeholder in
 * column order and turns absent values into SQL NULL. It passes status, prices, times, tags and
 * content blocks through the objects held in the shared ConverterHolder.
 */
package app.data.db;

import app.task2.MultiAdapter;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;
import course.PartialCourse;
import app.db.entity.CourseEntity;
import course2.StatusBase;
import persistence.EntityUpdateAdapter;
import sqlite.SqliteStatement;

import java.util.List;

public final class CourseUpdateAdapter extends EntityUpdateAdapter {
    /**
     * Holds the typeConverters and listConverter objects that bind casts and uses on every call.
     */
    public final ConverterHolder converters;
    // 0 updates a full CourseEntity, any other value a PartialCourse
    public final int inferredType;

    public CourseUpdateAdapter(ConverterHolder converters, BelvaliaDatabase_Impl belvaliaDatabase_Impl, int type) {
        super(belvaliaDatabase_Impl, 0);
        this.inferredType = type;
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        switch (this.inferredType) {
            case 0:
                // 33 SET columns plus the WHERE id make 34 placeholders, and the case 0 branch of
                // bind fills exactly 1 to 34 in this order. UPDATE OR ABORT makes SQLite abort
                // this statement on a constraint violation and undo its changes.
                return "UPDATE OR ABORT `courses` SET `id` = ?,`title` = ?,`coverImageUrl` = ?,`squareCoverImageUrl` = ?,`status` = ?,`price` = ?,`preOrderedPrice` = ?,`currencyCode` = ?,`averageRating` = ?,`numRating` = ?,`totalVideoLengthInSeconds` = ?,`purchasedCount` = ?,`threshold` = ?,`proposalDueTime` = ?,`estimatedCourseStartTime` = ?,`isBriefRatingLevel0` = ?,`isContentRatingLevel0` = ?,`tags` = ?,`ownerId` = ?,`externalClassroomUrl` = ?,`willLearn` = ?,`targetGroup` = ?,`requiredTools` = ?,`recommendedBackground` = ?,`estimatedCourseVideoLengthInMinutes` = ?,`videoId` = ?,`defaultSortTime` = ?,`viewTime` = ?,`paidTime` = ?,`incubateTime` = ?,`limitedTimePrice` = ?,`metaDescription` = ?,`descriptionContentBlocks` = ? WHERE `id` = ?";
            default:
                // 24 SET columns plus the WHERE make 25 placeholders, in a different order from
                // case 0: the four time columns come right after tags, then externalClassroomUrl,
                // then ownerId. Columns missing here keep their stored values when a PartialCourse
                // is written, for example willLearn, videoId, limitedTimePrice and
                // descriptionContentBlocks.
                return "UPDATE OR ABORT `courses` SET `id` = ?,`title` = ?,`coverImageUrl` = ?,`squareCoverImageUrl` = ?,`status` = ?,`price` = ?,`preOrderedPrice` = ?,`currencyCode` = ?,`averageRating` = ?,`numRating` = ?,`totalVideoLengthInSeconds` = ?,`purchasedCount` = ?,`threshold` = ?,`proposalDueTime` = ?,`estimatedCourseStartTime` = ?,`isBriefRatingLevel0` = ?,`isContentRatingLevel0` = ?,`tags` = ?,`defaultSortTime` = ?,`viewTime` = ?,`paidTime` = ?,`incubateTime` = ?,`externalClassroomUrl` = ?,`ownerId` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqliteStatement preparedStatement, Object obj) {
        StatusBase status;
        String name;
        // Both branches reuse status and name, and each branch resets name to null before reading
        // the status.
        MultiAdapter stringListConverterAdapter;
        // The cast in each branch throws ClassCastException if obj is not the type that
        // inferredType selects.
        switch (this.inferredType) {
            case 0:
                CourseEntity courseEntity = (CourseEntity) obj;
                // Placeholders 1 to 4 and 8 are bound with no null check, unlike the nullable
                // columns below, which switch to bindNull.
                preparedStatement.bindString(1, courseEntity.id);
                preparedStatement.bindString(2, courseEntity.title);
                preparedStatement.bindString(3, courseEntity.coverImageUrl);
                preparedStatement.bindString(4, courseEntity.squareCoverImageUrl);
                ConverterHolder converterHolder = this.converters;
                Object database = converterHolder.database;
                status = courseEntity.status;
                name = null;
                // A null status and a status whose value is null both end as SQL NULL in column 5.
                // Otherwise the status's value string is stored.
                if (status != null) {
                    name = status.value;
                }
                if (name == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, name);
                }
                // The converters are kept as general objects and cast on each bind, so a holder
                // built with other types throws ClassCastException here.
                o_2 mixpanel = (o_2) converterHolder.typeConverters;
                // getClass() fails fast with a NullPointerException if typeConverters is null.
                mixpanel.getClass();
                String price = o_2.a(courseEntity.price);
                // Each converted value follows one rule: a null String result binds SQL NULL at
                // that index, and any other result is bound as text.
                if (price == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, price);
                }
                String preOrderedPrice = o_2.a(courseEntity.preOrderedPrice);
                if (preOrderedPrice == null) {
                    preparedStatement.bindNull(7);
                } else {
                    preparedStatement.bindString(7, preOrderedPrice);
                }
                preparedStatement.bindString(8, courseEntity.currencyCode);
                preparedStatement.bindDouble(9, courseEntity.averageRating);
                // bindLong is called with the value first and the index second, the reverse of
                // bindString and bindDouble. For example, numRating goes to placeholder 10.
                preparedStatement.bindLong(courseEntity.numRating, 10);
                preparedStatement.bindLong(courseEntity.totalVideoLengthInSeconds, 11);
                preparedStatement.bindLong(courseEntity.purchasedCount, 12);
                preparedStatement.bindLong(courseEntity.threshold, 13);
                // The time fields go through o_2.f. A null Long from it binds NULL and any other
                // value is stored as a long, so columns 14, 15 and 27 to 30 can each be empty on
                // their own.
                Long proposalDueTime = o_2.f(courseEntity.proposalDueTime);
                if (proposalDueTime == null) {
                    preparedStatement.bindNull(14);
                } else {
                    preparedStatement.bindLong(proposalDueTime, 14);
                }
                Long estimatedCourseStartTime = o_2.f(courseEntity.estimatedCourseStartTime);
                if (estimatedCourseStartTime == null) {
                    preparedStatement.bindNull(15);
                } else {
                    preparedStatement.bindLong(estimatedCourseStartTime, 15);
                }
                // Booleans are stored as 1 for true and 0 for false.
                preparedStatement.bindLong(courseEntity.isBriefRatingLevel0 ? 1L : 0L, 16);
                preparedStatement.bindLong(courseEntity.isContentRatingLevel0 ? 1L : 0L, 17);
                // tags is converted by h on the typeConverters instance and bound as text with no
                // null branch.
                preparedStatement.bindString(18, mixpanel.h(courseEntity.tags));
                if (courseEntity.ownerId == null) {
                    preparedStatement.bindNull(19);
                } else {
                    // ownerId and the nullable text columns after it bind NULL when absent, so an
                    // update clears any value the row held there.
                    preparedStatement.bindString(19, courseEntity.ownerId);
                }
                if (courseEntity.externalClassroomUrl == null) {
                    preparedStatement.bindNull(20);
                } else {
                    preparedStatement.bindString(20, courseEntity.externalClassroomUrl);
                }
                if (courseEntity.willLearn == null) {
                    preparedStatement.bindNull(21);
                } else {
                    preparedStatement.bindString(21, courseEntity.willLearn);
                }
                if (courseEntity.targetGroup == null) {
                    preparedStatement.bindNull(22);
                } else {
                    preparedStatement.bindString(22, courseEntity.targetGroup);
                }
                if (courseEntity.requiredTools == null) {
                    preparedStatement.bindNull(23);
                } else {
                    preparedStatement.bindString(23, courseEntity.requiredTools);
                }
                if (courseEntity.recommendedBackground == null) {
                    preparedStatement.bindNull(24);
                } else {
                    preparedStatement.bindString(24, courseEntity.recommendedBackground);
                }
                // The boxed Integer is stored as a long when present, and null leaves column 25
                // empty.
                Integer videoLengthInMinutes = courseEntity.estimatedCourseVideoLengthInMinutes;
                if (videoLengthInMinutes == null) {
                    preparedStatement.bindNull(25);
                } else {
                    preparedStatement.bindLong(videoLengthInMinutes, 25);
                }
                if (courseEntity.videoId == null) {
                    preparedStatement.bindNull(26);
                } else {
                    preparedStatement.bindString(26, courseEntity.videoId);
                }
                Long defaultSortTime = o_2.f(courseEntity.defaultSortTime);
                if (defaultSortTime == null) {
                    preparedStatement.bindNull(27);
                } else {
                    preparedStatement.bindLong(defaultSortTime, 27);
                }
                Long viewTime = o_2.f(courseEntity.viewTime);
                if (viewTime == null) {
                    preparedStatement.bindNull(28);
                } else {
                    preparedStatement.bindLong(viewTime, 28);
                }
                Long paidTime = o_2.f(courseEntity.paidTime);
                if (paidTime == null) {
                    preparedStatement.bindNull(29);
                } else {
                    preparedStatement.bindLong(paidTime, 29);
                }
                Long incubateTime = o_2.f(courseEntity.incubateTime);
                if (incubateTime == null) {
                    preparedStatement.bindNull(30);
                } else {
                    preparedStatement.bindLong(incubateTime, 30);
                }
                // limitedTimePrice uses the same conversion as price and preOrderedPrice at 6 and
                // 7.
                String limitedTimePrice = o_2.a(courseEntity.limitedTimePrice);
                if (limitedTimePrice == null) {
                    preparedStatement.bindNull(31);
                } else {
                    preparedStatement.bindString(31, limitedTimePrice);
                }
                if (courseEntity.metaDescription == null) {
                    preparedStatement.bindNull(32);
                } else {
                    preparedStatement.bindString(32, courseEntity.metaDescription);
                }
                String descriptionContentBlocks = null;
                // A null list skips the converter and binds NULL. A non-null list, even an empty
                // one, is encoded by listConverter and bound as text unless encodeList returns
                // null.
                List list = courseEntity.descriptionContentBlocks;
                if (list != null) {
                    stringListConverterAdapter = (MultiAdapter) converterHolder.listConverter;
                    descriptionContentBlocks = stringListConverterAdapter.encodeList(list);
                }
                if (descriptionContentBlocks == null) {
                    preparedStatement.bindNull(33);
                } else {
                    preparedStatement.bindString(33, descriptionContentBlocks);
                }
                // The id is bound a second time for the WHERE clause, so SET id writes back the
                // same key. For id "c1" the statement becomes SET id = 'c1', ... WHERE id = 'c1'
                // and touches only that row.
                preparedStatement.bindString(34, courseEntity.id);
                // Returning here keeps case 0 from falling into the PartialCourse branch.
                return;
            default:
                PartialCourse partialCourse2 = (PartialCourse) obj;
                // The PartialCourse branch binds the same first 18 values as case 0. It then binds
                // the four times at 19 to 22, externalClassroomUrl at 23 and ownerId at 24,
                // matching the shorter SQL.
                preparedStatement.bindString(1, partialCourse2.id);
                preparedStatement.bindString(2, partialCourse2.title);
                preparedStatement.bindString(3, partialCourse2.coverImageUrl);
                preparedStatement.bindString(4, partialCourse2.squareCoverImageUrl);
                ConverterHolder converterHolder2 = this.converters;
                Object database2 = converterHolder2.database;
                status = partialCourse2.status;
                name = null;
                if (status != null) {
                    name = status.value;
                }
                if (name == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, name);
                }
                o_2 mixpanel2 = (o_2) converterHolder2.typeConverters;
                mixpanel2.getClass();
                // The default statement still writes price, times and tags, so a PartialCourse
                // with nulls there clears those columns just as a full entity would.
                String price2 = o_2.a(partialCourse2.price);
                if (price2 == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, price2);
                }
                String preOrderedPrice2 = o_2.a(partialCourse2.preOrderedPrice);
                if (preOrderedPrice2 == null) {
                    preparedStatement.bindNull(7);
                } else {
                    preparedStatement.bindString(7, preOrderedPrice2);
                }
                preparedStatement.bindString(8, partialCourse2.currencyCode);
                preparedStatement.bindDouble(9, partialCourse2.averageRating);
                preparedStatement.bindLong(partialCourse2.numRating, 10);
                preparedStatement.bindLong(partialCourse2.totalVideoLengthInSeconds, 11);
                preparedStatement.bindLong(partialCourse2.purchasedCount, 12);
                preparedStatement.bindLong(partialCourse2.threshold, 13);
                Long proposalDueTime2 = o_2.f(partialCourse2.proposalDueTime);
                if (proposalDueTime2 == null) {
                    preparedStatement.bindNull(14);
                } else {
                    preparedStatement.bindLong(proposalDueTime2, 14);
                }
                Long estimatedCourseStartTime2 = o_2.f(partialCourse2.estimatedCourseStartTime);
                if (estimatedCourseStartTime2 == null) {
                    preparedStatement.bindNull(15);
                } else {
                    preparedStatement.bindLong(estimatedCourseStartTime2, 15);
                }
                preparedStatement.bindLong(partialCourse2.isBriefRatingLevel0 ? 1L : 0L, 16);
                preparedStatement.bindLong(partialCourse2.isContentRatingLevel0 ? 1L : 0L, 17);
                preparedStatement.bindString(18, mixpanel2.h(partialCourse2.tags));
                Long defaultSortTime2 = o_2.f(partialCourse2.defaultSortTime);
                if (defaultSortTime2 == null) {
                    preparedStatement.bindNull(19);
                } else {
                    preparedStatement.bindLong(defaultSortTime2, 19);
                }
                Long viewTime2 = o_2.f(partialCourse2.viewTime);
                if (viewTime2 == null) {
                    preparedStatement.bindNull(20);
                } else {
                    preparedStatement.bindLong(viewTime2, 20);
                }
                Long paidTime2 = o_2.f(partialCourse2.paidTime);
                if (paidTime2 == null) {
                    preparedStatement.bindNull(21);
                } else {
                    preparedStatement.bindLong(paidTime2, 21);
                }
                Long incubateTime2 = o_2.f(partialCourse2.incubateTime);
                if (incubateTime2 == null) {
                    preparedStatement.bindNull(22);
                } else {
                    preparedStatement.bindLong(incubateTime2, 22);
                }
                if (partialCourse2.externalClassroomUrl == null) {
                    preparedStatement.bindNull(23);
                } else {
                    preparedStatement.bindString(23, partialCourse2.externalClassroomUrl);
                }
                // Here ownerId is bound after externalClassroomUrl, the reverse of case 0,
                // matching the column order in the default SQL.
                if (partialCourse2.ownerId == null) {
                    preparedStatement.bindNull(24);
                } else {
                    preparedStatement.bindString(24, partialCourse2.ownerId);
                }
                // id fills placeholder 25, the WHERE key, so a PartialCourse updates only the row
                // with its own id.
                preparedStatement.bindString(25, partialCourse2.id);
                return;
        }
    }
}
