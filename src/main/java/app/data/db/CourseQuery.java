/*
 * Reads course rows from the repository's database and turns them into BasicCourseImpl or
 * FullCourse objects, either one object or a list, depending on the query type fixed at
 * construction. call() picks a reader. Each reader opens a transaction and runs the stored query.
 * It walks the cursor once to gather owner ids (and, for the FullCourse readers, video ids), hands
 * those key sets to the repository's cacheMembers and cacheVideos, rewinds, then walks again to
 * build results that pick up the cached MemberEntity and VideoInfo values. Type 1 releases its
 * query as soon as its cursor closes, while types 0 and 2 to 6 leave that to finalize.
 */
package app.data.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import app.compose.util2.DbUtil;
import app.db.entity.MemberEntity;
import app.task2.MultiAdapter;
import app.tasks.RoomDatabase;
import app.tasks.RoomSqlQuery;
import app.util.compose.AppHelpers;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;
import course.BasicCourseImpl;
import course.FullCourse;
import course.VideoInfo;
import course2.StatusBase;
import io.sentry.config.a_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A Callable whose raw Object result depends on queryType. Cases 0 and 1 return a single course
 * object or null. Cases 2 to 5 and the default branch return an ArrayList. Callers must know which
 * queryType they built to cast the result, because casting a list to a course type, or the
 * reverse, fails at runtime with ClassCastException.
 */
public final class CourseQuery implements Callable {
    /**
     * Chooses both the reader in call() and the release path in finalize. Only type 1 has a reader
     * that releases the query itself. finalize releases for 0 and 2 to 6. Any value other than 0
     * to 5 runs the default list reader in call().
     */
    public final int queryType;
    /**
     * Supplies everything the readers need besides the statement: the database whose transaction
     * wraps each read, the converter cast to o_2, the listConverter cast to MultiAdapter for
     * content blocks, and the cacheMembers and cacheVideos calls that the readers feed with key
     * maps between their two cursor passes.
     */
    public final CourseRepository repository;
    /**
     * The statement every reader executes; the constructor stores the reference it is given. Which
     * columns it must yield depends on queryType: the single-row readers (types 0 and 1) read
     * fixed positions, while the list readers look columns up by name.
     */
    public final RoomSqlQuery query;

    /**
     * Stores the three values as given, with no checks. An unexpected queryType is accepted here
     * and only shows its effect when call() or finalize falls to their default branches.
     */
    public CourseQuery(CourseRepository repository, RoomSqlQuery query, int queryType) {
        this.queryType = queryType;
        this.repository = repository;
        this.query = query;
    }

    /**
     * Handles queryType 1 and returns one BasicCourseImpl built from the first cursor row, or null
     * when there are no rows. Columns are read by fixed positions 0 to 34, in the same order that
     * queryCourseList resolves by name, so the statement's SELECT order must match that order
     * exactly. Inserting a column shifts every later index. Unlike the other readers, this one
     * releases the query itself once the cursor is closed.
     */
    private final Object queryCourseById() {
        RoomSqlQuery roomSqlQuery = this.query;
        CourseRepository courseRepository = this.repository;
        // The casts to the concrete database class and to o_2 throw ClassCastException if the
        // repository holds other types. Every reader repeats them on each call rather than keeping
        // them in fields.
        RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
        o_2 valueConverter = (o_2) courseRepository.converter;
        // The transaction begins before the cursor opens, so both cursor passes and the
        // cacheMembers call between them run inside it. The outer finally makes sure
        // endTransaction runs even when opening the cursor or converting a row throws.
        roomDatabase.beginTransaction();
        // Stays null unless moveToFirst finds a row. That is how an empty result reaches the
        // caller instead of an exception.
        Object result = null;
        try {
            // Opened inside the outer try, so endTransaction still runs if this call throws. The
            // cursor's own close sits in the inner finally.
            Cursor queryCursor = DbUtil.queryCursor(roomDatabase, roomSqlQuery, true);
            try {
                // First pass. Every distinct key from column 18 goes in with a null value. The
                // same map serves as the request to cacheMembers and, afterwards, as the lookup
                // table read just before the course is constructed.
                ArrayMap arrayMap = new ArrayMap(0);
                while (queryCursor.moveToNext()) {
                    // Column 18 is the position that the list readers resolve by name as ownerId.
                    // Repeated ids collapse into one key: rows whose column 18 reads a, b, a give
                    // a map with two keys, so each owner is requested once.
                    arrayMap.put(queryCursor.getString(18), null);
                }
                // Rewinds to before the first row after the first pass. Here moveToFirst below
                // would reposition the cursor anyway, but the list readers depend on this step
                // because their second loop starts with moveToNext.
                queryCursor.moveToPosition(-1);
                // Hands the key set to the repository. The entries are later read back and cast to
                // MemberEntity, so an owner whose entry is left at null yields a course with a
                // null member rather than an error.
                courseRepository.cacheMembers(arrayMap);
                // Only the first row becomes a result. Any further rows still added their column
                // 18 keys to the cache request in the first pass but are otherwise ignored.
                if (queryCursor.moveToFirst()) {
                    String string = queryCursor.getString(0);
                    String string2 = queryCursor.getString(1);
                    String string3 = queryCursor.getString(2);
                    String string4 = queryCursor.getString(3);
                    // The status column may be SQL NULL. In that case null, not an empty string,
                    // is handed to a_2.D0, and no null check follows on its StatusBase result.
                    StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(4) ? null : queryCursor.getString(4));
                    String string5 = queryCursor.isNull(5) ? null : queryCursor.getString(5);
                    // Column 5 is read as text, with null for SQL NULL, and passed to o_2.D. If
                    // that returns null, the check below throws IllegalStateException. The
                    // exception leaves call() after the cursor closes, the query is released and
                    // the transaction ends without being marked successful.
                    BigDecimal bigDecimal = o_2.D(string5);
                    if (bigDecimal == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    // Column 6 follows the same required-value rule. The throw discards the
                    // earlier reads, and no partial course is returned.
                    BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(6) ? null : queryCursor.getString(6));
                    if (bigDecimal2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    String string6 = queryCursor.getString(7);
                    // Columns 8 to 12 are taken with getDouble and getInt and no isNull test,
                    // unlike the nullable columns, whose reads are wrapped in isNull checks.
                    double d = queryCursor.getDouble(8);
                    int i = queryCursor.getInt(9);
                    int i2 = queryCursor.getInt(10);
                    int i3 = queryCursor.getInt(11);
                    int i4 = queryCursor.getInt(12);
                    // Columns 13 and 14 are read as longs, with null for SQL NULL, and passed
                    // through o_2.x. These two are required and throw when the Date result is
                    // null. The later date columns, 20 to 23 and 31 to 33, accept null.
                    Date date = o_2.x(queryCursor.isNull(13) ? null : Long.valueOf(queryCursor.getLong(13)));
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date date2 = o_2.x(queryCursor.isNull(14) ? null : Long.valueOf(queryCursor.getLong(14)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // Integer flags become booleans through a non-zero test: 0 gives false, and 1
                    // or any other value gives true. Columns 16, 28 and 34 follow the same rule.
                    boolean z = queryCursor.getInt(15) != 0;
                    boolean z2 = queryCursor.getInt(16) != 0;
                    // Column 17, read with getString and no isNull test, is passed to the
                    // converter's l method. A null List result throws. The list readers resolve
                    // this column by the name tags.
                    List stringList = valueConverter.l(queryCursor.getString(17));
                    if (stringList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String string7 = queryCursor.getString(18);
                    String string8 = queryCursor.isNull(19) ? null : queryCursor.getString(19);
                    // Four optional dates from columns 20 to 23. SQL NULL passes null to o_2.x,
                    // and the result goes to the constructor unchecked.
                    Date date3 = o_2.x(queryCursor.isNull(20) ? null : Long.valueOf(queryCursor.getLong(20)));
                    Date date4 = o_2.x(queryCursor.isNull(21) ? null : Long.valueOf(queryCursor.getLong(21)));
                    Date date5 = o_2.x(queryCursor.isNull(22) ? null : Long.valueOf(queryCursor.getLong(22)));
                    Date date6 = o_2.x(queryCursor.isNull(23) ? null : Long.valueOf(queryCursor.getLong(23)));
                    BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(24) ? null : queryCursor.getString(24));
                    // This flag keeps three values. SQL NULL gives a null Boolean, 0 gives FALSE
                    // and any other integer gives TRUE. Column 26 below follows the same rule. A
                    // plain getInt test would turn an unknown value into false.
                    Integer valueOf = queryCursor.isNull(25) ? null : Integer.valueOf(queryCursor.getInt(25));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = queryCursor.isNull(26) ? null : Integer.valueOf(queryCursor.getInt(26));
                    Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                    double d2 = queryCursor.getDouble(27);
                    boolean z3 = queryCursor.getInt(28) != 0;
                    String string9 = queryCursor.isNull(29) ? null : queryCursor.getString(29);
                    String string10 = queryCursor.isNull(30) ? null : queryCursor.getString(30);
                    Date date7 = o_2.x(queryCursor.isNull(31) ? null : Long.valueOf(queryCursor.getLong(31)));
                    Date date8 = o_2.x(queryCursor.isNull(32) ? null : Long.valueOf(queryCursor.getLong(32)));
                    Date date9 = o_2.x(queryCursor.isNull(33) ? null : Long.valueOf(queryCursor.getLong(33)));
                    boolean z4 = queryCursor.getInt(34) != 0;
                    // Looks up the member under the column 18 key that this row put into the map
                    // during the first pass. The value is whatever cacheMembers left in that
                    // entry, possibly null.
                    MemberEntity memberEntity = (MemberEntity) arrayMap.get(queryCursor.getString(18));
                    // The constructor's parameter order differs from the column order. The dates
                    // from columns 20 to 23 come before column 19 and then column 18, the
                    // three-valued flags follow, and column 24's BigDecimal comes after the
                    // member. When adding a field, follow the constructor's order, not the read
                    // order, or same-typed values will swap silently.
                    result = new BasicCourseImpl(string, string2, string3, string4, statusBaseFromString, bigDecimal, bigDecimal2, string6, d, i, i2, i3, i4, date, date2, z, z2, stringList, date3, date4, date5, date6, string8, string7, valueOf2, valueOf4, d2, z3, string9, string10, memberEntity, bigDecimal3, date7, date8, date9, z4);
                }
                // Reached only after the row, if any, was converted. An exception above skips
                // this, so endTransaction ends the transaction unmarked. An empty cursor still
                // marks success.
                roomDatabase.setTransactionSuccessful();
            } finally {
                // The cursor is closed before the query is released. Both happen before
                // endTransaction in the outer finally, so a failed read still frees them.
                queryCursor.close();
                // Releasing here is the reason finalize does not release the query for type 1.
                roomSqlQuery.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
        // Returned after endTransaction: null for an empty cursor, otherwise a BasicCourseImpl.
        return result;
    }

    /**
     * Handles queryType 2 and returns an ArrayList with one BasicCourseImpl per cursor row, in
     * cursor order, or an empty list. Columns are resolved by name, so the statement may order
     * them freely, but it must supply all 35 names listed. The body is identical to
     * queryCourseSummaries and to the default branch of call(), so a change to the column set or
     * conversion rules must be made in all three.
     */
    private final Object queryCourseList() {
        CourseRepository courseRepository = this.repository;
        o_2 valueConverter = (o_2) courseRepository.converter;
        RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
        roomDatabase.beginTransaction();
        try {
            // Executes the stored query without releasing it. For type 2 the release happens in
            // finalize.
            Cursor queryCursor = DbUtil.queryCursor(roomDatabase, this.query, true);
            ArrayList arrayList;
            try {
                // All column indices are resolved once, before either loop, so each row read uses
                // a plain int instead of a name lookup per row.
                int i = AppHelpers.getColumnIndexOrThrow(queryCursor, "id");
                int i2 = AppHelpers.getColumnIndexOrThrow(queryCursor, "title");
                int i3 = AppHelpers.getColumnIndexOrThrow(queryCursor, "coverImageUrl");
                int i4 = AppHelpers.getColumnIndexOrThrow(queryCursor, "squareCoverImageUrl");
                int i5 = AppHelpers.getColumnIndexOrThrow(queryCursor, "status");
                int i6 = AppHelpers.getColumnIndexOrThrow(queryCursor, "price");
                int i7 = AppHelpers.getColumnIndexOrThrow(queryCursor, "preOrderedPrice");
                int i8 = AppHelpers.getColumnIndexOrThrow(queryCursor, "currencyCode");
                int i9 = AppHelpers.getColumnIndexOrThrow(queryCursor, "averageRating");
                int i10 = AppHelpers.getColumnIndexOrThrow(queryCursor, "numRating");
                int i11 = AppHelpers.getColumnIndexOrThrow(queryCursor, "totalVideoLengthInSeconds");
                int i12 = AppHelpers.getColumnIndexOrThrow(queryCursor, "purchasedCount");
                int i13 = AppHelpers.getColumnIndexOrThrow(queryCursor, "threshold");
                int i14 = AppHelpers.getColumnIndexOrThrow(queryCursor, "proposalDueTime");
                int i15 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseStartTime");
                int i16 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isBriefRatingLevel0");
                int i17 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isContentRatingLevel0");
                int i18 = AppHelpers.getColumnIndexOrThrow(queryCursor, "tags");
                int i19 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ownerId");
                int i20 = AppHelpers.getColumnIndexOrThrow(queryCursor, "externalClassroomUrl");
                int i21 = AppHelpers.getColumnIndexOrThrow(queryCursor, "defaultSortTime");
                int i22 = AppHelpers.getColumnIndexOrThrow(queryCursor, "viewTime");
                int i23 = AppHelpers.getColumnIndexOrThrow(queryCursor, "paidTime");
                int i24 = AppHelpers.getColumnIndexOrThrow(queryCursor, "incubateTime");
                int i25 = AppHelpers.getColumnIndexOrThrow(queryCursor, "limitedTimePrice");
                int i26 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_bought");
                int i27 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_reviewed");
                int i28 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_lectureVideoProgress");
                int i29 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_bookmarked");
                int i30 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueCategory");
                int i31 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueSubcategory");
                int i32 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_defaultSortTime");
                int i33 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_viewTime");
                int i34 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_paidTime");
                int i35 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_feedbackSent");
                // First pass. Distinct ownerId values become keys with null values. Duplicates
                // collapse, so ten rows from three owners produce three keys and one cache request
                // each.
                ArrayMap arrayMap = new ArrayMap(0);
                while (queryCursor.moveToNext()) {
                    arrayMap.put(queryCursor.getString(i19), null);
                }
                // The rewind is required here. The second loop begins with moveToNext, which from
                // the after-last position left by the first loop would return false and yield an
                // empty list.
                queryCursor.moveToPosition(-1);
                // Must run between the two passes: after every owner key is known and before any
                // course reads its member entry back out of the map.
                courseRepository.cacheMembers(arrayMap);
                // Sized to the row count, so adding one course per row fits the initial capacity.
                arrayList = new ArrayList(queryCursor.getCount());
                while (queryCursor.moveToNext()) {
                    String string = queryCursor.getString(i);
                    String string2 = queryCursor.getString(i2);
                    String string3 = queryCursor.getString(i3);
                    String string4 = queryCursor.getString(i4);
                    StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(i5) ? null : queryCursor.getString(i5));
                    String string5 = queryCursor.isNull(i6) ? null : queryCursor.getString(i6);
                    BigDecimal bigDecimal = o_2.D(string5);
                    // price and preOrderedPrice are required. A null o_2.D result for either
                    // throws IllegalStateException and abandons the whole list, not just this row,
                    // because the exception leaves the loop.
                    if (bigDecimal == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(i7) ? null : queryCursor.getString(i7));
                    if (bigDecimal2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    String string6 = queryCursor.getString(i8);
                    double d = queryCursor.getDouble(i9);
                    int i36 = queryCursor.getInt(i10);
                    int i37 = queryCursor.getInt(i11);
                    int i38 = queryCursor.getInt(i12);
                    int i39 = queryCursor.getInt(i13);
                    // proposalDueTime and estimatedCourseStartTime must yield non-null dates. The
                    // other seven date columns of this reader accept null.
                    Date date = o_2.x(queryCursor.isNull(i14) ? null : Long.valueOf(queryCursor.getLong(i14)));
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date date2 = o_2.x(queryCursor.isNull(i15) ? null : Long.valueOf(queryCursor.getLong(i15)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    boolean z = queryCursor.getInt(i16) != 0;
                    boolean z2 = queryCursor.getInt(i17) != 0;
                    // tags is read with getString and no isNull test, and the converter's List
                    // result must be non-null.
                    List stringList = valueConverter.l(queryCursor.getString(i18));
                    if (stringList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String string7 = queryCursor.getString(i19);
                    String string8 = queryCursor.isNull(i20) ? null : queryCursor.getString(i20);
                    Date date3 = o_2.x(queryCursor.isNull(i21) ? null : Long.valueOf(queryCursor.getLong(i21)));
                    Date date4 = o_2.x(queryCursor.isNull(i22) ? null : Long.valueOf(queryCursor.getLong(i22)));
                    Date date5 = o_2.x(queryCursor.isNull(i23) ? null : Long.valueOf(queryCursor.getLong(i23)));
                    Date date6 = o_2.x(queryCursor.isNull(i24) ? null : Long.valueOf(queryCursor.getLong(i24)));
                    BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(i25) ? null : queryCursor.getString(i25));
                    // ext_is_bought and ext_is_reviewed keep three values (null, false, true).
                    // ext_bookmarked and ext_feedbackSent use plain non-zero tests with no
                    // separate SQL NULL case.
                    Integer valueOf = queryCursor.isNull(i26) ? null : Integer.valueOf(queryCursor.getInt(i26));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = queryCursor.isNull(i27) ? null : Integer.valueOf(queryCursor.getInt(i27));
                    Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                    // ext_lectureVideoProgress is read as a double with no isNull check.
                    double d2 = queryCursor.getDouble(i28);
                    boolean z3 = queryCursor.getInt(i29) != 0;
                    String string9 = queryCursor.isNull(i30) ? null : queryCursor.getString(i30);
                    String string10 = queryCursor.isNull(i31) ? null : queryCursor.getString(i31);
                    Date date7 = o_2.x(queryCursor.isNull(i32) ? null : Long.valueOf(queryCursor.getLong(i32)));
                    Date date8 = o_2.x(queryCursor.isNull(i33) ? null : Long.valueOf(queryCursor.getLong(i33)));
                    Date date9 = o_2.x(queryCursor.isNull(i34) ? null : Long.valueOf(queryCursor.getLong(i34)));
                    boolean z4 = queryCursor.getInt(i35) != 0;
                    // Fetches the member by this row's ownerId from the map that cacheMembers
                    // filled. Rows sharing an owner get the same object reference from the map.
                    MemberEntity memberEntity = (MemberEntity) arrayMap.get(queryCursor.getString(i19));
                    // The arguments follow the constructor's order. The four dates from
                    // defaultSortTime through incubateTime come before externalClassroomUrl and
                    // ownerId, and limitedTimePrice comes after the member.
                    arrayList.add(new BasicCourseImpl(string, string2, string3, string4, statusBaseFromString, bigDecimal, bigDecimal2, string6, d, i36, i37, i38, i39, date, date2, z, z2, stringList, date3, date4, date5, date6, string8, string7, valueOf2, valueOf4, d2, z3, string9, string10, memberEntity, bigDecimal3, date7, date8, date9, z4));
                }
                // Reached only when every row converted. A throw from any row leaves the
                // transaction unmarked.
                roomDatabase.setTransactionSuccessful();
            } finally {
                // Only the cursor is closed here; the query stays for finalize to release.
                queryCursor.close();
            }
            // Returned from inside the outer try, so endTransaction runs in the finally after the
            // return value is fixed.
            return arrayList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Handles queryType 3 with exactly the logic of queryCourseList: the same 35 named columns,
     * the same two-pass member caching and the same BasicCourseImpl construction. Both methods run
     * this.query, so their results differ only through the statement this instance was built with.
     */
    private final Object queryCourseSummaries() {
        CourseRepository courseRepository = this.repository;
        o_2 valueConverter = (o_2) courseRepository.converter;
        RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
        roomDatabase.beginTransaction();
        try {
            Cursor queryCursor = DbUtil.queryCursor(roomDatabase, this.query, true);
            ArrayList arrayList;
            try {
                int i = AppHelpers.getColumnIndexOrThrow(queryCursor, "id");
                int i2 = AppHelpers.getColumnIndexOrThrow(queryCursor, "title");
                int i3 = AppHelpers.getColumnIndexOrThrow(queryCursor, "coverImageUrl");
                int i4 = AppHelpers.getColumnIndexOrThrow(queryCursor, "squareCoverImageUrl");
                int i5 = AppHelpers.getColumnIndexOrThrow(queryCursor, "status");
                int i6 = AppHelpers.getColumnIndexOrThrow(queryCursor, "price");
                int i7 = AppHelpers.getColumnIndexOrThrow(queryCursor, "preOrderedPrice");
                int i8 = AppHelpers.getColumnIndexOrThrow(queryCursor, "currencyCode");
                int i9 = AppHelpers.getColumnIndexOrThrow(queryCursor, "averageRating");
                int i10 = AppHelpers.getColumnIndexOrThrow(queryCursor, "numRating");
                int i11 = AppHelpers.getColumnIndexOrThrow(queryCursor, "totalVideoLengthInSeconds");
                int i12 = AppHelpers.getColumnIndexOrThrow(queryCursor, "purchasedCount");
                int i13 = AppHelpers.getColumnIndexOrThrow(queryCursor, "threshold");
                int i14 = AppHelpers.getColumnIndexOrThrow(queryCursor, "proposalDueTime");
                int i15 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseStartTime");
                int i16 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isBriefRatingLevel0");
                int i17 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isContentRatingLevel0");
                int i18 = AppHelpers.getColumnIndexOrThrow(queryCursor, "tags");
                int i19 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ownerId");
                int i20 = AppHelpers.getColumnIndexOrThrow(queryCursor, "externalClassroomUrl");
                int i21 = AppHelpers.getColumnIndexOrThrow(queryCursor, "defaultSortTime");
                int i22 = AppHelpers.getColumnIndexOrThrow(queryCursor, "viewTime");
                int i23 = AppHelpers.getColumnIndexOrThrow(queryCursor, "paidTime");
                int i24 = AppHelpers.getColumnIndexOrThrow(queryCursor, "incubateTime");
                int i25 = AppHelpers.getColumnIndexOrThrow(queryCursor, "limitedTimePrice");
                int i26 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_bought");
                int i27 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_reviewed");
                int i28 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_lectureVideoProgress");
                int i29 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_bookmarked");
                int i30 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueCategory");
                int i31 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueSubcategory");
                int i32 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_defaultSortTime");
                int i33 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_viewTime");
                int i34 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_paidTime");
                int i35 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_feedbackSent");
                // Owner ids are collected and requested exactly as in queryCourseList. The rewind
                // before the second loop is required for the same reason: that loop starts with
                // moveToNext.
                ArrayMap arrayMap = new ArrayMap(0);
                while (queryCursor.moveToNext()) {
                    arrayMap.put(queryCursor.getString(i19), null);
                }
                queryCursor.moveToPosition(-1);
                courseRepository.cacheMembers(arrayMap);
                arrayList = new ArrayList(queryCursor.getCount());
                while (queryCursor.moveToNext()) {
                    String string = queryCursor.getString(i);
                    String string2 = queryCursor.getString(i2);
                    String string3 = queryCursor.getString(i3);
                    String string4 = queryCursor.getString(i4);
                    StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(i5) ? null : queryCursor.getString(i5));
                    String string5 = queryCursor.isNull(i6) ? null : queryCursor.getString(i6);
                    // The required-value checks throw here as in the other readers. Each reader
                    // has its own copy of these checks, so an edit to one must be repeated in the
                    // others.
                    BigDecimal bigDecimal = o_2.D(string5);
                    if (bigDecimal == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(i7) ? null : queryCursor.getString(i7));
                    if (bigDecimal2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    String string6 = queryCursor.getString(i8);
                    double d = queryCursor.getDouble(i9);
                    int i36 = queryCursor.getInt(i10);
                    int i37 = queryCursor.getInt(i11);
                    int i38 = queryCursor.getInt(i12);
                    int i39 = queryCursor.getInt(i13);
                    Date date = o_2.x(queryCursor.isNull(i14) ? null : Long.valueOf(queryCursor.getLong(i14)));
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date date2 = o_2.x(queryCursor.isNull(i15) ? null : Long.valueOf(queryCursor.getLong(i15)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    boolean z = queryCursor.getInt(i16) != 0;
                    boolean z2 = queryCursor.getInt(i17) != 0;
                    List stringList = valueConverter.l(queryCursor.getString(i18));
                    if (stringList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String string7 = queryCursor.getString(i19);
                    String string8 = queryCursor.isNull(i20) ? null : queryCursor.getString(i20);
                    Date date3 = o_2.x(queryCursor.isNull(i21) ? null : Long.valueOf(queryCursor.getLong(i21)));
                    Date date4 = o_2.x(queryCursor.isNull(i22) ? null : Long.valueOf(queryCursor.getLong(i22)));
                    Date date5 = o_2.x(queryCursor.isNull(i23) ? null : Long.valueOf(queryCursor.getLong(i23)));
                    Date date6 = o_2.x(queryCursor.isNull(i24) ? null : Long.valueOf(queryCursor.getLong(i24)));
                    BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(i25) ? null : queryCursor.getString(i25));
                    Integer valueOf = queryCursor.isNull(i26) ? null : Integer.valueOf(queryCursor.getInt(i26));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = queryCursor.isNull(i27) ? null : Integer.valueOf(queryCursor.getInt(i27));
                    Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                    double d2 = queryCursor.getDouble(i28);
                    boolean z3 = queryCursor.getInt(i29) != 0;
                    String string9 = queryCursor.isNull(i30) ? null : queryCursor.getString(i30);
                    String string10 = queryCursor.isNull(i31) ? null : queryCursor.getString(i31);
                    Date date7 = o_2.x(queryCursor.isNull(i32) ? null : Long.valueOf(queryCursor.getLong(i32)));
                    Date date8 = o_2.x(queryCursor.isNull(i33) ? null : Long.valueOf(queryCursor.getLong(i33)));
                    Date date9 = o_2.x(queryCursor.isNull(i34) ? null : Long.valueOf(queryCursor.getLong(i34)));
                    boolean z4 = queryCursor.getInt(i35) != 0;
                    // A null entry left by cacheMembers passes through to the course as a null
                    // member.
                    MemberEntity memberEntity = (MemberEntity) arrayMap.get(queryCursor.getString(i19));
                    // Constructor order matches queryCourseList's. A column added to one reader
                    // must be added here in the same position.
                    arrayList.add(new BasicCourseImpl(string, string2, string3, string4, statusBaseFromString, bigDecimal, bigDecimal2, string6, d, i36, i37, i38, i39, date, date2, z, z2, stringList, date3, date4, date5, date6, string8, string7, valueOf2, valueOf4, d2, z3, string9, string10, memberEntity, bigDecimal3, date7, date8, date9, z4));
                }
                roomDatabase.setTransactionSuccessful();
            } finally {
                queryCursor.close();
            }
            // Like the other list readers, the list is returned only after the transaction was
            // marked successful, and endTransaction follows in the finally.
            return arrayList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Handles queryType 4 and returns an ArrayList of FullCourse, one per row, using 36 named
     * columns. Compared with the BasicCourseImpl readers, it adds willLearn through
     * descriptionContentBlocks, including videoId, and drops the sort, view and paid time columns
     * and ext_feedbackSent. Besides members, it caches videos keyed by videoId. Its body is
     * identical to queryCourseDetailListWithVideo.
     */
    private final Object queryCourseDetailList() {
        CourseRepository courseRepository = this.repository;
        o_2 valueConverter = (o_2) courseRepository.converter;
        RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
        roomDatabase.beginTransaction();
        try {
            // As in the other list readers, the query is executed here and released later by
            // finalize, not by this method.
            Cursor queryCursor = DbUtil.queryCursor(roomDatabase, this.query, true);
            ArrayList arrayList;
            try {
                int columnIndexOrThrow = AppHelpers.getColumnIndexOrThrow(queryCursor, "id");
                int columnIndexOrThrow2 = AppHelpers.getColumnIndexOrThrow(queryCursor, "title");
                int columnIndexOrThrow3 = AppHelpers.getColumnIndexOrThrow(queryCursor, "coverImageUrl");
                int columnIndexOrThrow4 = AppHelpers.getColumnIndexOrThrow(queryCursor, "squareCoverImageUrl");
                int columnIndexOrThrow5 = AppHelpers.getColumnIndexOrThrow(queryCursor, "status");
                int columnIndexOrThrow6 = AppHelpers.getColumnIndexOrThrow(queryCursor, "price");
                int columnIndexOrThrow7 = AppHelpers.getColumnIndexOrThrow(queryCursor, "preOrderedPrice");
                int columnIndexOrThrow8 = AppHelpers.getColumnIndexOrThrow(queryCursor, "currencyCode");
                int columnIndexOrThrow9 = AppHelpers.getColumnIndexOrThrow(queryCursor, "averageRating");
                int columnIndexOrThrow10 = AppHelpers.getColumnIndexOrThrow(queryCursor, "numRating");
                int columnIndexOrThrow11 = AppHelpers.getColumnIndexOrThrow(queryCursor, "totalVideoLengthInSeconds");
                int columnIndexOrThrow12 = AppHelpers.getColumnIndexOrThrow(queryCursor, "purchasedCount");
                int columnIndexOrThrow13 = AppHelpers.getColumnIndexOrThrow(queryCursor, "threshold");
                int columnIndexOrThrow14 = AppHelpers.getColumnIndexOrThrow(queryCursor, "proposalDueTime");
                int columnIndexOrThrow15 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseStartTime");
                int columnIndexOrThrow16 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isBriefRatingLevel0");
                int columnIndexOrThrow17 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isContentRatingLevel0");
                int columnIndexOrThrow18 = AppHelpers.getColumnIndexOrThrow(queryCursor, "tags");
                int columnIndexOrThrow19 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ownerId");
                int columnIndexOrThrow20 = AppHelpers.getColumnIndexOrThrow(queryCursor, "externalClassroomUrl");
                // The names from willLearn to descriptionContentBlocks are read only by the
                // FullCourse readers. The statement for types 4 and 5 must supply them along with
                // the shared columns.
                int columnIndexOrThrow21 = AppHelpers.getColumnIndexOrThrow(queryCursor, "willLearn");
                int columnIndexOrThrow22 = AppHelpers.getColumnIndexOrThrow(queryCursor, "targetGroup");
                int columnIndexOrThrow23 = AppHelpers.getColumnIndexOrThrow(queryCursor, "requiredTools");
                int columnIndexOrThrow24 = AppHelpers.getColumnIndexOrThrow(queryCursor, "recommendedBackground");
                int columnIndexOrThrow25 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseVideoLengthInMinutes");
                int columnIndexOrThrow26 = AppHelpers.getColumnIndexOrThrow(queryCursor, "videoId");
                int columnIndexOrThrow27 = AppHelpers.getColumnIndexOrThrow(queryCursor, "incubateTime");
                int columnIndexOrThrow28 = AppHelpers.getColumnIndexOrThrow(queryCursor, "limitedTimePrice");
                int columnIndexOrThrow29 = AppHelpers.getColumnIndexOrThrow(queryCursor, "metaDescription");
                int columnIndexOrThrow30 = AppHelpers.getColumnIndexOrThrow(queryCursor, "descriptionContentBlocks");
                int columnIndexOrThrow31 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_bought");
                int columnIndexOrThrow32 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_reviewed");
                int columnIndexOrThrow33 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_lectureVideoProgress");
                int columnIndexOrThrow34 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_bookmarked");
                int columnIndexOrThrow35 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueCategory");
                int columnIndexOrThrow36 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueSubcategory");
                // Two key maps, one for video ids and one for owner ids, both filled with null
                // values in a single pass over the cursor.
                ArrayMap arrayMap = new ArrayMap(0);
                ArrayMap arrayMap2 = new ArrayMap(0);
                while (queryCursor.moveToNext()) {
                    // videoId is optional. A row with SQL NULL there adds no key, so rows with ids
                    // v1, NULL, v1 yield one key. Owner ids are added for every row without such a
                    // check.
                    String string = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    if (string != null) {
                        arrayMap.put(string, null);
                    }
                    arrayMap2.put(queryCursor.getString(columnIndexOrThrow19), null);
                }
                queryCursor.moveToPosition(-1);
                // Videos are requested before members. Both calls complete before the rewound
                // second loop reads their entries back.
                courseRepository.cacheVideos(arrayMap);
                courseRepository.cacheMembers(arrayMap2);
                arrayList = new ArrayList(queryCursor.getCount());
                while (queryCursor.moveToNext()) {
                    String string2 = queryCursor.getString(columnIndexOrThrow);
                    String string3 = queryCursor.getString(columnIndexOrThrow2);
                    String string4 = queryCursor.getString(columnIndexOrThrow3);
                    String string5 = queryCursor.getString(columnIndexOrThrow4);
                    StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(columnIndexOrThrow5) ? null : queryCursor.getString(columnIndexOrThrow5));
                    String string6 = queryCursor.isNull(columnIndexOrThrow6) ? null : queryCursor.getString(columnIndexOrThrow6);
                    BigDecimal bigDecimal = o_2.D(string6);
                    if (bigDecimal == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(columnIndexOrThrow7) ? null : queryCursor.getString(columnIndexOrThrow7));
                    if (bigDecimal2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    String string7 = queryCursor.getString(columnIndexOrThrow8);
                    double d = queryCursor.getDouble(columnIndexOrThrow9);
                    int i = queryCursor.getInt(columnIndexOrThrow10);
                    int i2 = queryCursor.getInt(columnIndexOrThrow11);
                    int i3 = queryCursor.getInt(columnIndexOrThrow12);
                    int i4 = queryCursor.getInt(columnIndexOrThrow13);
                    Date date = o_2.x(queryCursor.isNull(columnIndexOrThrow14) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow14)));
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date date2 = o_2.x(queryCursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow15)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    boolean z = queryCursor.getInt(columnIndexOrThrow16) != 0;
                    boolean z2 = queryCursor.getInt(columnIndexOrThrow17) != 0;
                    List stringList = valueConverter.l(queryCursor.getString(columnIndexOrThrow18));
                    if (stringList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String string8 = queryCursor.getString(columnIndexOrThrow19);
                    String string9 = queryCursor.isNull(columnIndexOrThrow20) ? null : queryCursor.getString(columnIndexOrThrow20);
                    String string10 = queryCursor.isNull(columnIndexOrThrow21) ? null : queryCursor.getString(columnIndexOrThrow21);
                    String string11 = queryCursor.isNull(columnIndexOrThrow22) ? null : queryCursor.getString(columnIndexOrThrow22);
                    String string12 = queryCursor.isNull(columnIndexOrThrow23) ? null : queryCursor.getString(columnIndexOrThrow23);
                    String string13 = queryCursor.isNull(columnIndexOrThrow24) ? null : queryCursor.getString(columnIndexOrThrow24);
                    // estimatedCourseVideoLengthInMinutes is kept as a nullable Integer, so SQL
                    // NULL stays null instead of becoming 0.
                    Integer valueOf = queryCursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow25));
                    String string14 = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    Date date3 = o_2.x(queryCursor.isNull(columnIndexOrThrow27) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow27)));
                    BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(columnIndexOrThrow28) ? null : queryCursor.getString(columnIndexOrThrow28));
                    String string15 = queryCursor.isNull(columnIndexOrThrow29) ? null : queryCursor.getString(columnIndexOrThrow29);
                    String string16 = queryCursor.isNull(columnIndexOrThrow30) ? null : queryCursor.getString(columnIndexOrThrow30);
                    // descriptionContentBlocks goes to the listConverter's decodeList only when
                    // the column is non-null. SQL NULL leaves contentBlocks null without calling
                    // the decoder.
                    List contentBlocks = string16 == null ? null : ((MultiAdapter) courseRepository.listConverter).decodeList(string16);
                    Integer valueOf2 = queryCursor.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow31));
                    Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                    Integer valueOf4 = queryCursor.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow32));
                    Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                    double d2 = queryCursor.getDouble(columnIndexOrThrow33);
                    boolean z3 = queryCursor.getInt(columnIndexOrThrow34) != 0;
                    String string17 = queryCursor.isNull(columnIndexOrThrow35) ? null : queryCursor.getString(columnIndexOrThrow35);
                    String string18 = queryCursor.isNull(columnIndexOrThrow36) ? null : queryCursor.getString(columnIndexOrThrow36);
                    // videoId is read a second time for the lookup. A null id skips the map, so
                    // rows without a video get a null VideoInfo, just as the first pass added no
                    // key for them.
                    String string19 = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    VideoInfo videoInfo = string19 != null ? (VideoInfo) arrayMap.get(string19) : null;
                    MemberEntity memberEntity = (MemberEntity) arrayMap2.get(queryCursor.getString(columnIndexOrThrow19));
                    // FullCourse's parameter order differs from the column order.
                    // externalClassroomUrl and incubateTime come before ownerId, the video id
                    // follows estimatedCourseVideoLengthInMinutes, and the video, member,
                    // limitedTimePrice, metaDescription and content blocks close the list.
                    arrayList.add(new FullCourse(string2, string3, string4, string5, statusBaseFromString, bigDecimal, bigDecimal2, string7, d, i, i2, i3, i4, date, date2, z, z2, stringList, string9, date3, string8, string10, string11, string12, string13, valueOf, string14, valueOf3, valueOf5, d2, z3, string17, string18, videoInfo, memberEntity, bigDecimal3, string15, contentBlocks));
                }
                // Marked only after all rows converted, including their content-block decoding.
                roomDatabase.setTransactionSuccessful();
            } finally {
                // Closes only the cursor. The type 4 query is released by finalize.
                queryCursor.close();
            }
            return arrayList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Handles queryType 5 with the same columns, key collection, caching and FullCourse
     * construction as queryCourseDetailList. The two differ only in the queryType that routes to
     * them, so edits must be mirrored.
     */
    private final Object queryCourseDetailListWithVideo() {
        CourseRepository courseRepository = this.repository;
        o_2 valueConverter = (o_2) courseRepository.converter;
        RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
        roomDatabase.beginTransaction();
        try {
            Cursor queryCursor = DbUtil.queryCursor(roomDatabase, this.query, true);
            ArrayList arrayList;
            try {
                int columnIndexOrThrow = AppHelpers.getColumnIndexOrThrow(queryCursor, "id");
                int columnIndexOrThrow2 = AppHelpers.getColumnIndexOrThrow(queryCursor, "title");
                int columnIndexOrThrow3 = AppHelpers.getColumnIndexOrThrow(queryCursor, "coverImageUrl");
                int columnIndexOrThrow4 = AppHelpers.getColumnIndexOrThrow(queryCursor, "squareCoverImageUrl");
                int columnIndexOrThrow5 = AppHelpers.getColumnIndexOrThrow(queryCursor, "status");
                int columnIndexOrThrow6 = AppHelpers.getColumnIndexOrThrow(queryCursor, "price");
                int columnIndexOrThrow7 = AppHelpers.getColumnIndexOrThrow(queryCursor, "preOrderedPrice");
                int columnIndexOrThrow8 = AppHelpers.getColumnIndexOrThrow(queryCursor, "currencyCode");
                int columnIndexOrThrow9 = AppHelpers.getColumnIndexOrThrow(queryCursor, "averageRating");
                int columnIndexOrThrow10 = AppHelpers.getColumnIndexOrThrow(queryCursor, "numRating");
                int columnIndexOrThrow11 = AppHelpers.getColumnIndexOrThrow(queryCursor, "totalVideoLengthInSeconds");
                int columnIndexOrThrow12 = AppHelpers.getColumnIndexOrThrow(queryCursor, "purchasedCount");
                int columnIndexOrThrow13 = AppHelpers.getColumnIndexOrThrow(queryCursor, "threshold");
                int columnIndexOrThrow14 = AppHelpers.getColumnIndexOrThrow(queryCursor, "proposalDueTime");
                int columnIndexOrThrow15 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseStartTime");
                int columnIndexOrThrow16 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isBriefRatingLevel0");
                int columnIndexOrThrow17 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isContentRatingLevel0");
                int columnIndexOrThrow18 = AppHelpers.getColumnIndexOrThrow(queryCursor, "tags");
                int columnIndexOrThrow19 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ownerId");
                int columnIndexOrThrow20 = AppHelpers.getColumnIndexOrThrow(queryCursor, "externalClassroomUrl");
                int columnIndexOrThrow21 = AppHelpers.getColumnIndexOrThrow(queryCursor, "willLearn");
                int columnIndexOrThrow22 = AppHelpers.getColumnIndexOrThrow(queryCursor, "targetGroup");
                int columnIndexOrThrow23 = AppHelpers.getColumnIndexOrThrow(queryCursor, "requiredTools");
                int columnIndexOrThrow24 = AppHelpers.getColumnIndexOrThrow(queryCursor, "recommendedBackground");
                int columnIndexOrThrow25 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseVideoLengthInMinutes");
                int columnIndexOrThrow26 = AppHelpers.getColumnIndexOrThrow(queryCursor, "videoId");
                int columnIndexOrThrow27 = AppHelpers.getColumnIndexOrThrow(queryCursor, "incubateTime");
                int columnIndexOrThrow28 = AppHelpers.getColumnIndexOrThrow(queryCursor, "limitedTimePrice");
                int columnIndexOrThrow29 = AppHelpers.getColumnIndexOrThrow(queryCursor, "metaDescription");
                int columnIndexOrThrow30 = AppHelpers.getColumnIndexOrThrow(queryCursor, "descriptionContentBlocks");
                int columnIndexOrThrow31 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_bought");
                int columnIndexOrThrow32 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_reviewed");
                int columnIndexOrThrow33 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_lectureVideoProgress");
                int columnIndexOrThrow34 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_bookmarked");
                int columnIndexOrThrow35 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueCategory");
                int columnIndexOrThrow36 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueSubcategory");
                ArrayMap arrayMap = new ArrayMap(0);
                ArrayMap arrayMap2 = new ArrayMap(0);
                while (queryCursor.moveToNext()) {
                    // Same optional-videoId rule as the type 4 reader: only non-null ids become
                    // keys for cacheVideos.
                    String string = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    if (string != null) {
                        arrayMap.put(string, null);
                    }
                    arrayMap2.put(queryCursor.getString(columnIndexOrThrow19), null);
                }
                queryCursor.moveToPosition(-1);
                // Video and member requests sit between the two passes, in the same order as in
                // queryCourseDetailList.
                courseRepository.cacheVideos(arrayMap);
                courseRepository.cacheMembers(arrayMap2);
                arrayList = new ArrayList(queryCursor.getCount());
                while (queryCursor.moveToNext()) {
                    String string2 = queryCursor.getString(columnIndexOrThrow);
                    String string3 = queryCursor.getString(columnIndexOrThrow2);
                    String string4 = queryCursor.getString(columnIndexOrThrow3);
                    String string5 = queryCursor.getString(columnIndexOrThrow4);
                    StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(columnIndexOrThrow5) ? null : queryCursor.getString(columnIndexOrThrow5));
                    String string6 = queryCursor.isNull(columnIndexOrThrow6) ? null : queryCursor.getString(columnIndexOrThrow6);
                    BigDecimal bigDecimal = o_2.D(string6);
                    if (bigDecimal == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(columnIndexOrThrow7) ? null : queryCursor.getString(columnIndexOrThrow7));
                    if (bigDecimal2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    String string7 = queryCursor.getString(columnIndexOrThrow8);
                    double d = queryCursor.getDouble(columnIndexOrThrow9);
                    int i = queryCursor.getInt(columnIndexOrThrow10);
                    int i2 = queryCursor.getInt(columnIndexOrThrow11);
                    int i3 = queryCursor.getInt(columnIndexOrThrow12);
                    int i4 = queryCursor.getInt(columnIndexOrThrow13);
                    Date date = o_2.x(queryCursor.isNull(columnIndexOrThrow14) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow14)));
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date date2 = o_2.x(queryCursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow15)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    boolean z = queryCursor.getInt(columnIndexOrThrow16) != 0;
                    boolean z2 = queryCursor.getInt(columnIndexOrThrow17) != 0;
                    List stringList = valueConverter.l(queryCursor.getString(columnIndexOrThrow18));
                    if (stringList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String string8 = queryCursor.getString(columnIndexOrThrow19);
                    String string9 = queryCursor.isNull(columnIndexOrThrow20) ? null : queryCursor.getString(columnIndexOrThrow20);
                    String string10 = queryCursor.isNull(columnIndexOrThrow21) ? null : queryCursor.getString(columnIndexOrThrow21);
                    String string11 = queryCursor.isNull(columnIndexOrThrow22) ? null : queryCursor.getString(columnIndexOrThrow22);
                    String string12 = queryCursor.isNull(columnIndexOrThrow23) ? null : queryCursor.getString(columnIndexOrThrow23);
                    String string13 = queryCursor.isNull(columnIndexOrThrow24) ? null : queryCursor.getString(columnIndexOrThrow24);
                    Integer valueOf = queryCursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow25));
                    String string14 = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    Date date3 = o_2.x(queryCursor.isNull(columnIndexOrThrow27) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow27)));
                    BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(columnIndexOrThrow28) ? null : queryCursor.getString(columnIndexOrThrow28));
                    String string15 = queryCursor.isNull(columnIndexOrThrow29) ? null : queryCursor.getString(columnIndexOrThrow29);
                    String string16 = queryCursor.isNull(columnIndexOrThrow30) ? null : queryCursor.getString(columnIndexOrThrow30);
                    // Decoding happens per row, so two rows holding identical block text are
                    // decoded separately into distinct lists.
                    List contentBlocks = string16 == null ? null : ((MultiAdapter) courseRepository.listConverter).decodeList(string16);
                    Integer valueOf2 = queryCursor.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow31));
                    Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                    Integer valueOf4 = queryCursor.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(queryCursor.getInt(columnIndexOrThrow32));
                    Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                    double d2 = queryCursor.getDouble(columnIndexOrThrow33);
                    boolean z3 = queryCursor.getInt(columnIndexOrThrow34) != 0;
                    String string17 = queryCursor.isNull(columnIndexOrThrow35) ? null : queryCursor.getString(columnIndexOrThrow35);
                    String string18 = queryCursor.isNull(columnIndexOrThrow36) ? null : queryCursor.getString(columnIndexOrThrow36);
                    String string19 = queryCursor.isNull(columnIndexOrThrow26) ? null : queryCursor.getString(columnIndexOrThrow26);
                    // A row whose videoId is present but whose entry cacheVideos left unset gets a
                    // null VideoInfo.
                    VideoInfo videoInfo = string19 != null ? (VideoInfo) arrayMap.get(string19) : null;
                    MemberEntity memberEntity = (MemberEntity) arrayMap2.get(queryCursor.getString(columnIndexOrThrow19));
                    // The argument order must stay in step with queryCourseDetailList and with
                    // case 0 of call().
                    arrayList.add(new FullCourse(string2, string3, string4, string5, statusBaseFromString, bigDecimal, bigDecimal2, string7, d, i, i2, i3, i4, date, date2, z, z2, stringList, string9, date3, string8, string10, string11, string12, string13, valueOf, string14, valueOf3, valueOf5, d2, z3, string17, string18, videoInfo, memberEntity, bigDecimal3, string15, contentBlocks));
                }
                roomDatabase.setTransactionSuccessful();
            } finally {
                queryCursor.close();
            }
            // Returned after the inner finally closed the cursor. The outer finally then ends the
            // transaction.
            return arrayList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    // Every query type except 1 releases its query here instead of right after running it.
    @Override
    public void finalize() throws Throwable {
        // Types 0 and 2 to 6 release the query and return without calling super.finalize. Type 1
        // and any other value take the default branch, which calls super.finalize and leaves the
        // query alone.
        switch (this.queryType) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // For types 2 to 5 and the default list reader, this is the only release in the
                // shown code.
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        // Routes to a reader by queryType. Cases 1 to 5 delegate to the private readers, while
        // case 0 and the default branch carry their readers inline. The result is null, one course
        // or an ArrayList, depending on the case.
        switch (this.queryType) {
            // queryType 0 returns one FullCourse from the first row, or null when there are no
            // rows. It reads columns by fixed positions 0 to 35, in the same order that
            // queryCourseDetailList resolves by name. Like that reader it caches both videos and
            // members, and it leaves the query for finalize to release.
            case 0: {
                RoomSqlQuery roomSqlQuery = this.query;
                CourseRepository courseRepository = this.repository;
                o_2 valueConverter = (o_2) courseRepository.converter;
                RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
                roomDatabase.beginTransaction();
                Object result = null;
                try {
                    Cursor queryCursor = DbUtil.queryCursor(roomDatabase, roomSqlQuery, true);
                    try {
                        ArrayMap arrayMap = new ArrayMap(0);
                        ArrayMap arrayMap2 = new ArrayMap(0);
                        while (queryCursor.moveToNext()) {
                            // Column 25 is the videoId position, and null ids add no key. Column
                            // 18 below is the ownerId position and is added for every row.
                            String string = queryCursor.isNull(25) ? null : queryCursor.getString(25);
                            if (string != null) {
                                arrayMap.put(string, null);
                            }
                            arrayMap2.put(queryCursor.getString(18), null);
                        }
                        // moveToFirst below would reposition anyway. What matters is that the
                        // video and member requests happen here, after every key is gathered and
                        // before the row is built.
                        queryCursor.moveToPosition(-1);
                        courseRepository.cacheVideos(arrayMap);
                        courseRepository.cacheMembers(arrayMap2);
                        // Only the first row is built. Later rows only contribute keys to the
                        // cache requests.
                        if (queryCursor.moveToFirst()) {
                            String string2 = queryCursor.getString(0);
                            String string3 = queryCursor.getString(1);
                            String string4 = queryCursor.getString(2);
                            String string5 = queryCursor.getString(3);
                            StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(4) ? null : queryCursor.getString(4));
                            String string6 = queryCursor.isNull(5) ? null : queryCursor.getString(5);
                            BigDecimal bigDecimal = o_2.D(string6);
                            if (bigDecimal == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(6) ? null : queryCursor.getString(6));
                            if (bigDecimal2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            String string7 = queryCursor.getString(7);
                            double d = queryCursor.getDouble(8);
                            int i = queryCursor.getInt(9);
                            int i2 = queryCursor.getInt(10);
                            int i3 = queryCursor.getInt(11);
                            int i4 = queryCursor.getInt(12);
                            Date date = o_2.x(queryCursor.isNull(13) ? null : Long.valueOf(queryCursor.getLong(13)));
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date date2 = o_2.x(queryCursor.isNull(14) ? null : Long.valueOf(queryCursor.getLong(14)));
                            if (date2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            boolean z = queryCursor.getInt(15) != 0;
                            boolean z2 = queryCursor.getInt(16) != 0;
                            List stringList = valueConverter.l(queryCursor.getString(17));
                            if (stringList == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            }
                            String string8 = queryCursor.getString(18);
                            String string9 = queryCursor.isNull(19) ? null : queryCursor.getString(19);
                            String string10 = queryCursor.isNull(20) ? null : queryCursor.getString(20);
                            String string11 = queryCursor.isNull(21) ? null : queryCursor.getString(21);
                            String string12 = queryCursor.isNull(22) ? null : queryCursor.getString(22);
                            String string13 = queryCursor.isNull(23) ? null : queryCursor.getString(23);
                            // Column 24, the estimated-minutes position, stays a nullable Integer,
                            // so SQL NULL is not turned into 0.
                            Integer valueOf = queryCursor.isNull(24) ? null : Integer.valueOf(queryCursor.getInt(24));
                            String string14 = queryCursor.isNull(25) ? null : queryCursor.getString(25);
                            Date date3 = o_2.x(queryCursor.isNull(26) ? null : Long.valueOf(queryCursor.getLong(26)));
                            BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(27) ? null : queryCursor.getString(27));
                            String string15 = queryCursor.isNull(28) ? null : queryCursor.getString(28);
                            // Column 29 holds the content-block text and is decoded only when
                            // non-null.
                            String string16 = queryCursor.isNull(29) ? null : queryCursor.getString(29);
                            List contentBlocks = string16 == null ? null : ((MultiAdapter) courseRepository.listConverter).decodeList(string16);
                            Integer valueOf2 = queryCursor.isNull(30) ? null : Integer.valueOf(queryCursor.getInt(30));
                            Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                            Integer valueOf4 = queryCursor.isNull(31) ? null : Integer.valueOf(queryCursor.getInt(31));
                            Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                            double d2 = queryCursor.getDouble(32);
                            boolean z3 = queryCursor.getInt(33) != 0;
                            String string17 = queryCursor.isNull(34) ? null : queryCursor.getString(34);
                            String string18 = queryCursor.isNull(35) ? null : queryCursor.getString(35);
                            // Column 25 is read again for the video lookup. A null id gives a null
                            // VideoInfo without touching the map.
                            String string19 = queryCursor.isNull(25) ? null : queryCursor.getString(25);
                            VideoInfo videoInfo = string19 != null ? (VideoInfo) arrayMap.get(string19) : null;
                            MemberEntity memberEntity = (MemberEntity) arrayMap2.get(queryCursor.getString(18));
                            // Same argument order as the FullCourse list readers. Positional
                            // columns 19 and 26 are passed before column 18.
                            result = new FullCourse(string2, string3, string4, string5, statusBaseFromString, bigDecimal, bigDecimal2, string7, d, i, i2, i3, i4, date, date2, z, z2, stringList, string9, date3, string8, string10, string11, string12, string13, valueOf, string14, valueOf3, valueOf5, d2, z3, string17, string18, videoInfo, memberEntity, bigDecimal3, string15, contentBlocks);
                        }
                        // Marked successful even when no row was found, since an empty cursor is
                        // not treated as an error here.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        // Unlike queryCourseById, this case does not release the query after
                        // closing the cursor. finalize does that for type 0.
                        queryCursor.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                // Returns null for an empty cursor, otherwise the FullCourse built above. The
                // transaction has already ended.
                return result;
            }
            case 1:
                return queryCourseById();
            case 2:
                return queryCourseList();
            case 3:
                return queryCourseSummaries();
            case 4:
                return queryCourseDetailList();
            case 5:
                return queryCourseDetailListWithVideo();
            // Default branch, reached by queryType 6 and any value not listed above. It is the
            // same named-column BasicCourseImpl list reader as queryCourseList and
            // queryCourseSummaries, written inline, and any column change must be copied here too.
            default: {
                CourseRepository courseRepository = this.repository;
                o_2 valueConverter = (o_2) courseRepository.converter;
                RoomDatabase roomDatabase = (BelvaliaDatabase_Impl) courseRepository.database;
                roomDatabase.beginTransaction();
                try {
                    Cursor queryCursor = DbUtil.queryCursor(roomDatabase, this.query, true);
                    ArrayList arrayList;
                    try {
                        int i = AppHelpers.getColumnIndexOrThrow(queryCursor, "id");
                        int i2 = AppHelpers.getColumnIndexOrThrow(queryCursor, "title");
                        int i3 = AppHelpers.getColumnIndexOrThrow(queryCursor, "coverImageUrl");
                        int i4 = AppHelpers.getColumnIndexOrThrow(queryCursor, "squareCoverImageUrl");
                        int i5 = AppHelpers.getColumnIndexOrThrow(queryCursor, "status");
                        int i6 = AppHelpers.getColumnIndexOrThrow(queryCursor, "price");
                        int i7 = AppHelpers.getColumnIndexOrThrow(queryCursor, "preOrderedPrice");
                        int i8 = AppHelpers.getColumnIndexOrThrow(queryCursor, "currencyCode");
                        int i9 = AppHelpers.getColumnIndexOrThrow(queryCursor, "averageRating");
                        int i10 = AppHelpers.getColumnIndexOrThrow(queryCursor, "numRating");
                        int i11 = AppHelpers.getColumnIndexOrThrow(queryCursor, "totalVideoLengthInSeconds");
                        int i12 = AppHelpers.getColumnIndexOrThrow(queryCursor, "purchasedCount");
                        int i13 = AppHelpers.getColumnIndexOrThrow(queryCursor, "threshold");
                        int i14 = AppHelpers.getColumnIndexOrThrow(queryCursor, "proposalDueTime");
                        int i15 = AppHelpers.getColumnIndexOrThrow(queryCursor, "estimatedCourseStartTime");
                        int i16 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isBriefRatingLevel0");
                        int i17 = AppHelpers.getColumnIndexOrThrow(queryCursor, "isContentRatingLevel0");
                        int i18 = AppHelpers.getColumnIndexOrThrow(queryCursor, "tags");
                        int i19 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ownerId");
                        int i20 = AppHelpers.getColumnIndexOrThrow(queryCursor, "externalClassroomUrl");
                        int i21 = AppHelpers.getColumnIndexOrThrow(queryCursor, "defaultSortTime");
                        int i22 = AppHelpers.getColumnIndexOrThrow(queryCursor, "viewTime");
                        int i23 = AppHelpers.getColumnIndexOrThrow(queryCursor, "paidTime");
                        int i24 = AppHelpers.getColumnIndexOrThrow(queryCursor, "incubateTime");
                        int i25 = AppHelpers.getColumnIndexOrThrow(queryCursor, "limitedTimePrice");
                        int i26 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_bought");
                        int i27 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_is_reviewed");
                        int i28 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_lectureVideoProgress");
                        int i29 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_bookmarked");
                        int i30 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueCategory");
                        int i31 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_uniqueSubcategory");
                        int i32 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_defaultSortTime");
                        int i33 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_viewTime");
                        int i34 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_paidTime");
                        int i35 = AppHelpers.getColumnIndexOrThrow(queryCursor, "ext_feedbackSent");
                        // Owner keys are gathered in a first pass, with duplicates collapsing into
                        // one key.
                        ArrayMap arrayMap = new ArrayMap(0);
                        while (queryCursor.moveToNext()) {
                            arrayMap.put(queryCursor.getString(i19), null);
                        }
                        // Required rewind, because the build loop below starts with moveToNext.
                        queryCursor.moveToPosition(-1);
                        courseRepository.cacheMembers(arrayMap);
                        // Sized to the row count after cacheMembers has run.
                        arrayList = new ArrayList(queryCursor.getCount());
                        while (queryCursor.moveToNext()) {
                            String string = queryCursor.getString(i);
                            String string2 = queryCursor.getString(i2);
                            String string3 = queryCursor.getString(i3);
                            String string4 = queryCursor.getString(i4);
                            StatusBase statusBaseFromString = a_2.D0(queryCursor.isNull(i5) ? null : queryCursor.getString(i5));
                            String string5 = queryCursor.isNull(i6) ? null : queryCursor.getString(i6);
                            BigDecimal bigDecimal = o_2.D(string5);
                            if (bigDecimal == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            BigDecimal bigDecimal2 = o_2.D(queryCursor.isNull(i7) ? null : queryCursor.getString(i7));
                            if (bigDecimal2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            String string6 = queryCursor.getString(i8);
                            double d = queryCursor.getDouble(i9);
                            int i36 = queryCursor.getInt(i10);
                            int i37 = queryCursor.getInt(i11);
                            int i38 = queryCursor.getInt(i12);
                            int i39 = queryCursor.getInt(i13);
                            Date date = o_2.x(queryCursor.isNull(i14) ? null : Long.valueOf(queryCursor.getLong(i14)));
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date date2 = o_2.x(queryCursor.isNull(i15) ? null : Long.valueOf(queryCursor.getLong(i15)));
                            if (date2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            boolean z = queryCursor.getInt(i16) != 0;
                            boolean z2 = queryCursor.getInt(i17) != 0;
                            List stringList = valueConverter.l(queryCursor.getString(i18));
                            if (stringList == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            }
                            String string7 = queryCursor.getString(i19);
                            String string8 = queryCursor.isNull(i20) ? null : queryCursor.getString(i20);
                            Date date3 = o_2.x(queryCursor.isNull(i21) ? null : Long.valueOf(queryCursor.getLong(i21)));
                            Date date4 = o_2.x(queryCursor.isNull(i22) ? null : Long.valueOf(queryCursor.getLong(i22)));
                            Date date5 = o_2.x(queryCursor.isNull(i23) ? null : Long.valueOf(queryCursor.getLong(i23)));
                            Date date6 = o_2.x(queryCursor.isNull(i24) ? null : Long.valueOf(queryCursor.getLong(i24)));
                            BigDecimal bigDecimal3 = o_2.D(queryCursor.isNull(i25) ? null : queryCursor.getString(i25));
                            Integer valueOf = queryCursor.isNull(i26) ? null : Integer.valueOf(queryCursor.getInt(i26));
                            Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                            Integer valueOf3 = queryCursor.isNull(i27) ? null : Integer.valueOf(queryCursor.getInt(i27));
                            Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                            double d2 = queryCursor.getDouble(i28);
                            boolean z3 = queryCursor.getInt(i29) != 0;
                            String string9 = queryCursor.isNull(i30) ? null : queryCursor.getString(i30);
                            String string10 = queryCursor.isNull(i31) ? null : queryCursor.getString(i31);
                            Date date7 = o_2.x(queryCursor.isNull(i32) ? null : Long.valueOf(queryCursor.getLong(i32)));
                            Date date8 = o_2.x(queryCursor.isNull(i33) ? null : Long.valueOf(queryCursor.getLong(i33)));
                            Date date9 = o_2.x(queryCursor.isNull(i34) ? null : Long.valueOf(queryCursor.getLong(i34)));
                            boolean z4 = queryCursor.getInt(i35) != 0;
                            MemberEntity memberEntity = (MemberEntity) arrayMap.get(queryCursor.getString(i19));
                            // Same constructor order as queryCourseList. The member comes from the
                            // map that cacheMembers filled.
                            arrayList.add(new BasicCourseImpl(string, string2, string3, string4, statusBaseFromString, bigDecimal, bigDecimal2, string6, d, i36, i37, i38, i39, date, date2, z, z2, stringList, date3, date4, date5, date6, string8, string7, valueOf2, valueOf4, d2, z3, string9, string10, memberEntity, bigDecimal3, date7, date8, date9, z4));
                        }
                        // Reached only when every row converted without a throw.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        queryCursor.close();
                    }
                    // For this branch the query is not released here. finalize releases it for
                    // type 6 only, since other values fall to its default.
                    return arrayList;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
