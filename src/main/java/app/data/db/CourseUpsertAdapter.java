/*
 * Turns course records into bound SQLite insert statements for the `courses` table, with kind
 * choosing one of three layouts. c() returns the SQL text for the kind, and p() fills that
 * statement's numbered placeholders from a CourseEntity (kind 0 and any kind other than 1) or a
 * PartialCourse (kind 1). The branch taken in p() must therefore match the column list that c()
 * returns for the same kind. Values that need conversion (status, prices, timestamps, tags,
 * description blocks) go through the converter and list adapter held by the CourseRepository. A
 * null nullable field goes through g0 at its position instead of the usual setter.
 */
package app.data.db;

import M3.j_2;
import T3.i_2;
import app.db.entity.CourseEntity;
import app.task2.MultiAdapter;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;
import course.PartialCourse;
import course2.StatusBase;

import java.util.List;

/**
 * kind is final and set once in the constructor, so one instance always produces the same
 * statement; ignore-inserts, partial inserts and replace-inserts each need their own instance.
 */
public final class CourseUpsertAdapter extends j_2 {
    // Selects which of the course statements this adapter prepares and binds
    public final int kind;
    /**
     * p() reads mpConverter and multiAdapter from this repository on every call, and dereferences
     * it without a check, so it must be non-null before any bind.
     */
    public final CourseRepository repository;

    /**
     * The value in i is stored as kind with no range check: 0 and 1 select their own branches, and
     * any other value, for example 2 or -1, selects the replace-insert branch in both c() and p().
     */
    public CourseUpsertAdapter(CourseRepository courseRepository, BelvaliaDatabase_Impl belvaliaDatabase_Impl, int i) {
        super(belvaliaDatabase_Impl, 0);
        this.kind = i;
        this.repository = courseRepository;
    }

    /**
     * Placeholder counts are 33 for kind 0, 24 for kind 1 and 33 for the rest, and p() binds
     * exactly that many 1-based positions in the listed column order.
     */
    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // With SQLite's OR IGNORE, a row that hits a constraint conflict is skipped and
                // the stored row stays untouched, so existing course data wins.
                return "INSERT OR IGNORE INTO `courses` (`id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`ownerId`,`externalClassroomUrl`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Lists only 24 columns and puts the four timestamps right after tags, ending with
                // externalClassroomUrl then ownerId, where the full layouts have ownerId and
                // externalClassroomUrl at 19 and 20. Columns left out take their defaults on
                // insert, and a conflicting row is kept as is.
                return "INSERT OR IGNORE INTO `courses` (`id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`externalClassroomUrl`,`ownerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, the conflicting row is removed and the new one inserted, so a
                // null field in the entity overwrites a stored value with null.
                return "INSERT OR REPLACE INTO `courses` (`id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`ownerId`,`externalClassroomUrl`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`defaultSortTime`,`viewTime`,`paidTime`,`incubateTime`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds obj into a statement prepared from c() for the same kind. obj is cast without a check,
     * so a PartialCourse given to kind 0 or a CourseEntity given to kind 1 ends in
     * ClassCastException. A takes the value first and the position second, while o, v and g0 take
     * the position first.
     */
    @Override
    public final void p(i_2 sqliteStatement, Object obj) {
        // Scratch variables shared by all branches; each branch assigns them before reading them.
        String encodedBlocks;
        String statusValue;
        switch (this.kind) {
            case 0:
                CourseEntity courseEntity = (CourseEntity) obj;
                // Positions 1 to 4 take the id, title and two cover URLs straight through o, with
                // no null branch.
                sqliteStatement.o(1, courseEntity.courseId);
                sqliteStatement.o(2, courseEntity.title);
                sqliteStatement.o(3, courseEntity.coverImageUrl);
                sqliteStatement.o(4, courseEntity.squareCoverImageUrl);
                CourseRepository courseRepository = this.repository;
                Object impressionManager = courseRepository.impressionManager;
                StatusBase statusBase = courseEntity.status;
                // Status is read through two levels: a missing StatusBase and a StatusBase whose
                // value is null both end at g0(5).
                if (statusBase != null) {
                    statusValue = statusBase.value;
                } else {
                    statusValue = null;
                }
                if (statusValue == null) {
                    sqliteStatement.g0(5);
                } else {
                    sqliteStatement.o(5, statusValue);
                }
                // The converter is cast from the repository field, and getClass() makes a null
                // converter fail here with NullPointerException before any price is converted,
                // even though a and f are static.
                o_2 o_2Var = (o_2) courseRepository.mpConverter;
                o_2Var.getClass();
                // Prices go through the static o_2.a and are written as text at slots 6 and 7 when
                // it returns non-null, otherwise through g0.
                String strA = o_2.a(courseEntity.price);
                if (strA == null) {
                    sqliteStatement.g0(6);
                } else {
                    sqliteStatement.o(6, strA);
                }
                String strA2 = o_2.a(courseEntity.preOrderedPrice);
                if (strA2 == null) {
                    sqliteStatement.g0(7);
                } else {
                    sqliteStatement.o(7, strA2);
                }
                // Slots 8 to 13 are bound unconditionally; for example, A(numRating, 10) fills
                // position 10 with the rating count.
                sqliteStatement.o(8, courseEntity.currencyCode);
                sqliteStatement.v(9, courseEntity.averageRating);
                sqliteStatement.A(courseEntity.numRating, 10);
                sqliteStatement.A(courseEntity.totalVideoLengthInSeconds, 11);
                sqliteStatement.A(courseEntity.purchasedCount, 12);
                sqliteStatement.A(courseEntity.threshold, 13);
                // Timestamps go through the static o_2.f, which yields a Long or null: a non-null
                // result is bound at 14 through A, and a null one through g0(14). The same pattern
                // repeats for slot 15 and for slots 27 to 30.
                Long lF = o_2.f(courseEntity.proposalDueTime);
                if (lF == null) {
                    sqliteStatement.g0(14);
                } else {
                    sqliteStatement.A(lF, 14);
                }
                Long lF2 = o_2.f(courseEntity.estimatedCourseStartTime);
                if (lF2 == null) {
                    sqliteStatement.g0(15);
                } else {
                    sqliteStatement.A(lF2, 15);
                }
                // Booleans are stored as integers, so a course with only the brief flag set writes
                // 1 at 16 and 0 at 17.
                sqliteStatement.A(courseEntity.isBriefRatingLevel0 ? 1L : 0L, 16);
                sqliteStatement.A(courseEntity.isContentRatingLevel0 ? 1L : 0L, 17);
                // Tags are converted by the instance method h on the repository's converter and
                // passed to o without the null branch used for the other converted fields.
                sqliteStatement.o(18, o_2Var.h(courseEntity.tags));
                // From here on, each nullable field at slots 19 to 26 and 32 uses the same test:
                // null goes to g0 at its position, and anything else goes to o, or to A for the
                // integer at 25.
                String str = courseEntity.ownerId;
                if (str == null) {
                    sqliteStatement.g0(19);
                } else {
                    sqliteStatement.o(19, str);
                }
                String str2 = courseEntity.externalClassroomUrl;
                if (str2 == null) {
                    sqliteStatement.g0(20);
                } else {
                    sqliteStatement.o(20, str2);
                }
                String str3 = courseEntity.willLearn;
                if (str3 == null) {
                    sqliteStatement.g0(21);
                } else {
                    sqliteStatement.o(21, str3);
                }
                String str4 = courseEntity.targetGroup;
                if (str4 == null) {
                    sqliteStatement.g0(22);
                } else {
                    sqliteStatement.o(22, str4);
                }
                String str5 = courseEntity.requiredTools;
                if (str5 == null) {
                    sqliteStatement.g0(23);
                } else {
                    sqliteStatement.o(23, str5);
                }
                String str6 = courseEntity.recommendedBackground;
                if (str6 == null) {
                    sqliteStatement.g0(24);
                } else {
                    sqliteStatement.o(24, str6);
                }
                // The boxed minutes value is unboxed only after the null test, so a null never
                // reaches intValue().
                Integer num = courseEntity.estimatedCourseVideoLengthInMinutes;
                if (num == null) {
                    sqliteStatement.g0(25);
                } else {
                    sqliteStatement.A(num.intValue(), 25);
                }
                String str7 = courseEntity.videoId;
                if (str7 == null) {
                    sqliteStatement.g0(26);
                } else {
                    sqliteStatement.o(26, str7);
                }
                Long lF3 = o_2.f(courseEntity.defaultSortTime);
                if (lF3 == null) {
                    sqliteStatement.g0(27);
                } else {
                    sqliteStatement.A(lF3, 27);
                }
                Long lF4 = o_2.f(courseEntity.viewTime);
                if (lF4 == null) {
                    sqliteStatement.g0(28);
                } else {
                    sqliteStatement.A(lF4, 28);
                }
                Long lF5 = o_2.f(courseEntity.paidTime);
                if (lF5 == null) {
                    sqliteStatement.g0(29);
                } else {
                    sqliteStatement.A(lF5, 29);
                }
                Long lF6 = o_2.f(courseEntity.incubateTime);
                if (lF6 == null) {
                    sqliteStatement.g0(30);
                } else {
                    sqliteStatement.A(lF6, 30);
                }
                // limitedTimePrice uses the same price conversion as slots 6 and 7 but is written
                // at 31.
                String strA3 = o_2.a(courseEntity.limitedTimePrice);
                if (strA3 == null) {
                    sqliteStatement.g0(31);
                } else {
                    sqliteStatement.o(31, strA3);
                }
                String str8 = courseEntity.metaDescription;
                if (str8 == null) {
                    sqliteStatement.g0(32);
                } else {
                    sqliteStatement.o(32, str8);
                }
                // The content-block list is encoded into one string by the repository's
                // multiAdapter only when it is present; a null list skips the encoder and writes
                // g0(33).
                List list2 = courseEntity.descriptionContentBlocks;
                if (list2 != null) {
                    encodedBlocks = ((MultiAdapter) courseRepository.multiAdapter).encodeList(list2);
                } else {
                    encodedBlocks = null;
                }
                // Slot 33 is the last placeholder of the full layout, so each path returns here
                // instead of falling through into case 1.
                if (encodedBlocks == null) {
                    sqliteStatement.g0(33);
                    return;
                } else {
                    sqliteStatement.o(33, encodedBlocks);
                    return;
                }
            case 1:
                // Kind 1 binds a PartialCourse. Slots 1 to 18 follow the same rules and
                // conversions as kind 0, but the fields after tags are reordered to match the
                // shorter column list.
                PartialCourse partialCourse = (PartialCourse) obj;
                sqliteStatement.o(1, partialCourse.id);
                sqliteStatement.o(2, partialCourse.title);
                sqliteStatement.o(3, partialCourse.coverImageUrl);
                sqliteStatement.o(4, partialCourse.squareCoverImageUrl);
                CourseRepository courseRepository2 = this.repository;
                Object impressionManager2 = courseRepository2.impressionManager;
                StatusBase statusBase2 = partialCourse.status;
                if (statusBase2 != null) {
                    statusValue = statusBase2.value;
                } else {
                    statusValue = null;
                }
                if (statusValue == null) {
                    sqliteStatement.g0(5);
                } else {
                    sqliteStatement.o(5, statusValue);
                }
                o_2 o_2Var2 = (o_2) courseRepository2.mpConverter;
                o_2Var2.getClass();
                String strA4 = o_2.a(partialCourse.price);
                if (strA4 == null) {
                    sqliteStatement.g0(6);
                } else {
                    sqliteStatement.o(6, strA4);
                }
                String strA5 = o_2.a(partialCourse.preOrderedPrice);
                if (strA5 == null) {
                    sqliteStatement.g0(7);
                } else {
                    sqliteStatement.o(7, strA5);
                }
                sqliteStatement.o(8, partialCourse.currencyCode);
                sqliteStatement.v(9, partialCourse.averageRating);
                sqliteStatement.A(partialCourse.numRating, 10);
                sqliteStatement.A(partialCourse.totalVideoLengthInSeconds, 11);
                sqliteStatement.A(partialCourse.purchasedCount, 12);
                sqliteStatement.A(partialCourse.threshold, 13);
                Long lF7 = o_2.f(partialCourse.proposalDueTime);
                if (lF7 == null) {
                    sqliteStatement.g0(14);
                } else {
                    sqliteStatement.A(lF7, 14);
                }
                Long lF8 = o_2.f(partialCourse.estimatedCourseStartTime);
                if (lF8 == null) {
                    sqliteStatement.g0(15);
                } else {
                    sqliteStatement.A(lF8, 15);
                }
                sqliteStatement.A(partialCourse.isBriefRatingLevel0 ? 1L : 0L, 16);
                sqliteStatement.A(partialCourse.isContentRatingLevel0 ? 1L : 0L, 17);
                sqliteStatement.o(18, o_2Var2.h(partialCourse.tags));
                // Positions 19 to 22 hold the four timestamps here, where the full layout has
                // ownerId, externalClassroomUrl, willLearn and targetGroup. Moving a bind without
                // moving its column in c() would store values in the wrong columns.
                Long lF9 = o_2.f(partialCourse.defaultSortTime);
                if (lF9 == null) {
                    sqliteStatement.g0(19);
                } else {
                    sqliteStatement.A(lF9, 19);
                }
                Long lF10 = o_2.f(partialCourse.viewTime);
                if (lF10 == null) {
                    sqliteStatement.g0(20);
                } else {
                    sqliteStatement.A(lF10, 20);
                }
                Long lF11 = o_2.f(partialCourse.paidTime);
                if (lF11 == null) {
                    sqliteStatement.g0(21);
                } else {
                    sqliteStatement.A(lF11, 21);
                }
                Long lF12 = o_2.f(partialCourse.incubateTime);
                if (lF12 == null) {
                    sqliteStatement.g0(22);
                } else {
                    sqliteStatement.A(lF12, 22);
                }
                // externalClassroomUrl comes before ownerId in this layout, the reverse of the
                // full one: for kind 1, slot 23 is the URL and slot 24 the owner.
                String str9 = partialCourse.externalClassroomUrl;
                if (str9 == null) {
                    sqliteStatement.g0(23);
                } else {
                    sqliteStatement.o(23, str9);
                }
                String str10 = partialCourse.ownerId;
                if (str10 == null) {
                    sqliteStatement.g0(24);
                    return;
                } else {
                    sqliteStatement.o(24, str10);
                    return;
                }
            default:
                // Any kind other than 0 and 1 binds a CourseEntity exactly as kind 0 does, step
                // for step, and the two differ only in the conflict clause of their SQL. A change
                // to one bind sequence must therefore be made in both.
                CourseEntity courseEntity2 = (CourseEntity) obj;
                sqliteStatement.o(1, courseEntity2.courseId);
                sqliteStatement.o(2, courseEntity2.title);
                sqliteStatement.o(3, courseEntity2.coverImageUrl);
                sqliteStatement.o(4, courseEntity2.squareCoverImageUrl);
                CourseRepository courseRepository3 = this.repository;
                Object impressionManager3 = courseRepository3.impressionManager;
                StatusBase statusBase3 = courseEntity2.status;
                if (statusBase3 != null) {
                    statusValue = statusBase3.value;
                } else {
                    statusValue = null;
                }
                if (statusValue == null) {
                    sqliteStatement.g0(5);
                } else {
                    sqliteStatement.o(5, statusValue);
                }
                o_2 o_2Var3 = (o_2) courseRepository3.mpConverter;
                o_2Var3.getClass();
                String strA6 = o_2.a(courseEntity2.price);
                if (strA6 == null) {
                    sqliteStatement.g0(6);
                } else {
                    sqliteStatement.o(6, strA6);
                }
                String strA7 = o_2.a(courseEntity2.preOrderedPrice);
                if (strA7 == null) {
                    sqliteStatement.g0(7);
                } else {
                    sqliteStatement.o(7, strA7);
                }
                sqliteStatement.o(8, courseEntity2.currencyCode);
                sqliteStatement.v(9, courseEntity2.averageRating);
                sqliteStatement.A(courseEntity2.numRating, 10);
                sqliteStatement.A(courseEntity2.totalVideoLengthInSeconds, 11);
                sqliteStatement.A(courseEntity2.purchasedCount, 12);
                sqliteStatement.A(courseEntity2.threshold, 13);
                Long lF13 = o_2.f(courseEntity2.proposalDueTime);
                if (lF13 == null) {
                    sqliteStatement.g0(14);
                } else {
                    sqliteStatement.A(lF13, 14);
                }
                Long lF14 = o_2.f(courseEntity2.estimatedCourseStartTime);
                if (lF14 == null) {
                    sqliteStatement.g0(15);
                } else {
                    sqliteStatement.A(lF14, 15);
                }
                sqliteStatement.A(courseEntity2.isBriefRatingLevel0 ? 1L : 0L, 16);
                sqliteStatement.A(courseEntity2.isContentRatingLevel0 ? 1L : 0L, 17);
                sqliteStatement.o(18, o_2Var3.h(courseEntity2.tags));
                String str11 = courseEntity2.ownerId;
                if (str11 == null) {
                    sqliteStatement.g0(19);
                } else {
                    sqliteStatement.o(19, str11);
                }
                String str12 = courseEntity2.externalClassroomUrl;
                if (str12 == null) {
                    sqliteStatement.g0(20);
                } else {
                    sqliteStatement.o(20, str12);
                }
                String str13 = courseEntity2.willLearn;
                if (str13 == null) {
                    sqliteStatement.g0(21);
                } else {
                    sqliteStatement.o(21, str13);
                }
                String str14 = courseEntity2.targetGroup;
                if (str14 == null) {
                    sqliteStatement.g0(22);
                } else {
                    sqliteStatement.o(22, str14);
                }
                String str15 = courseEntity2.requiredTools;
                if (str15 == null) {
                    sqliteStatement.g0(23);
                } else {
                    sqliteStatement.o(23, str15);
                }
                String str16 = courseEntity2.recommendedBackground;
                if (str16 == null) {
                    sqliteStatement.g0(24);
                } else {
                    sqliteStatement.o(24, str16);
                }
                Integer num2 = courseEntity2.estimatedCourseVideoLengthInMinutes;
                if (num2 == null) {
                    sqliteStatement.g0(25);
                } else {
                    sqliteStatement.A(num2.intValue(), 25);
                }
                String str17 = courseEntity2.videoId;
                if (str17 == null) {
                    sqliteStatement.g0(26);
                } else {
                    sqliteStatement.o(26, str17);
                }
                Long lF15 = o_2.f(courseEntity2.defaultSortTime);
                if (lF15 == null) {
                    sqliteStatement.g0(27);
                } else {
                    sqliteStatement.A(lF15, 27);
                }
                Long lF16 = o_2.f(courseEntity2.viewTime);
                if (lF16 == null) {
                    sqliteStatement.g0(28);
                } else {
                    sqliteStatement.A(lF16, 28);
                }
                Long lF17 = o_2.f(courseEntity2.paidTime);
                if (lF17 == null) {
                    sqliteStatement.g0(29);
                } else {
                    sqliteStatement.A(lF17, 29);
                }
                Long lF18 = o_2.f(courseEntity2.incubateTime);
                if (lF18 == null) {
                    sqliteStatement.g0(30);
                } else {
                    sqliteStatement.A(lF18, 30);
                }
                String strA8 = o_2.a(courseEntity2.limitedTimePrice);
                if (strA8 == null) {
                    sqliteStatement.g0(31);
                } else {
                    sqliteStatement.o(31, strA8);
                }
                String str18 = courseEntity2.metaDescription;
                if (str18 == null) {
                    sqliteStatement.g0(32);
                } else {
                    sqliteStatement.o(32, str18);
                }
                List list3 = courseEntity2.descriptionContentBlocks;
                if (list3 != null) {
                    encodedBlocks = ((MultiAdapter) courseRepository3.multiAdapter).encodeList(list3);
                } else {
                    encodedBlocks = null;
                }
                if (encodedBlocks == null) {
                    sqliteStatement.g0(33);
                    return;
                } else {
                    sqliteStatement.o(33, encodedBlocks);
                    return;
                }
        }
    }
}
