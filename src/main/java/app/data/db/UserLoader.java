/*
 * Runs a Room query against a UserInfoDao's database in one of three modes chosen by $kind, and
 * returns what it reads from the first row of the result. Kind 0, and every kind other than 0 or
 * 1, maps that row into a UserInfo. The UserInfo is built from flat columns and prefixed columns
 * that fill a nested Privacy, a States, four SocialMediaInfo and a MoneyPoint, with lists,
 * decimals and timestamps converted through Converters. Kind 1 returns a single string instead. An
 * empty result gives null in every mode, and the cursor is closed on every path. Only kinds 0 and
 * 1 keep the query open across calls and leave its release to finalize().
 */
package app.data.db;

import android.database.Cursor;

import app.db.entity.Privacy;
import app.db.entity.SocialMediaInfo;
import app.db.entity.States;
import app.db.entity.UserInfo;

import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds a DAO, a query and a mode number. Each call() opens a fresh cursor from the same query
 * object, so repeated calls for kinds 0 and 1 read the database again rather than returning an
 * earlier result.
 */
public final class UserLoader implements Callable {

    /**
     * Selects the branch in both call() and finalize(). 0 maps a full user row, 1 reads one
     * string, and any other value, including negatives, maps a full user row and then releases the
     * query.
     */
    public final int $kind;

    /**
     * Supplies the database the query runs on. Through its lock field it also supplies the
     * Converters instance used for the authMethods list, while the decimal and timestamp
     * conversions use static Converters methods.
     */
    public final UserInfoDao holder;

    /**
     * Released by this object: in call() for kinds other than 0 and 1, and in finalize() for kinds
     * 0 and 1.
     */
    public final RoomSQLiteQuery query;

    /**
     * Takes ownership of the query. The kind has to match the query's result shape, because kind 1
     * reads column 0 as a string, while the other kinds look up thirty-six named columns and throw
     * if any of them is absent.
     */
    public UserLoader(UserInfoDao holder, RoomSQLiteQuery query, int kind) {
        this.$kind = kind;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Performs one read and returns an Object whose type depends on $kind: a UserInfo or null, or
     * a String or null. Exceptions from the query, from a column lookup or from a null conversion
     * result reach the caller only after the finally block has closed the cursor.
     */
    @Override
    public final Object call() {
        switch ($kind) {
            // Kind 0 and the default branch perform the same mapping. They differ only in their
            // finally blocks: this one closes the cursor but leaves the query unreleased.
            case 0: {
                // maybeCopy is false and no cancellation signal is passed, so the rows come
                // straight from the database cursor and the read cannot be cancelled from here.
                final Cursor _cursor = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    // All thirty-six column indices are resolved before moving to the first row,
                    // so a missing column throws even when the query matches no row. Prefixed
                    // names such as facebook_name or moneyPoint_updatedAt are the flattened
                    // columns of the nested objects built further down.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
                    final int _cursorIndexOfAuthMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "authMethods");
                    final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
                    final int _cursorIndexOfPointsLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsLastUpdateTime");
                    final int _cursorIndexOfNumTaughtCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "numTaughtCourse");
                    final int _cursorIndexOfNumZenteNia = CursorUtil.getColumnIndexOrThrow(_cursor, "numZenteNia");
                    final int _cursorIndexOfNumBookmarkedCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "numBookmarkedCourse");
                    final int _cursorIndexOfNumCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "numCreation");
                    final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
                    final int _cursorIndexOfUserDetailsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetailsComplete");
                    final int _cursorIndexOfNumCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "numCoupon");
                    final int _cursorIndexOfIsShowTaughtCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowTaughtCourses");
                    final int _cursorIndexOfIsShowBoughtCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowBoughtCourses");
                    final int _cursorIndexOfIsShowBookmarkedCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowBookmarkedCourses");
                    final int _cursorIndexOfIsShowCreations = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCreations");
                    final int _cursorIndexOfIsShowCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCertificates");
                    final int _cursorIndexOfAcknowledgedContractRenewal2019 = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgedContractRenewal2019");
                    final int _cursorIndexOfTeacherTypeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherTypeLock");
                    final int _cursorIndexOfHaveNotifiedStudyPlanFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "haveNotifiedStudyPlanFeature");
                    final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_profileImage");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_name");
                    final int _cursorIndexOfProfileImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "google_profileImage");
                    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "google_name");
                    final int _cursorIndexOfProfileImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_profileImage");
                    final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_name");
                    final int _cursorIndexOfProfileImage_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_profileImage");
                    final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_name");
                    final int _cursorIndexOfMoneyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyPoint_moneyPoints");
                    final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyPoint_bonusPoints");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyPoint_updatedAt");
                    final UserInfo _result;
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // result skips every conversion and returns null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpRole;
                        _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        final String _tmpProfileImageUrl;
                        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        // SQLite has no boolean type, so each flag is stored as an integer and any
                        // nonzero value counts as true. For example, 0 gives false, while 1 or 2
                        // give true. Every boolean below follows the same rule.
                        final boolean _tmpEmailVerified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
                        _tmpEmailVerified = _tmp != 0;
                        // authMethods is stored as one string and turned into a list by the DAO's
                        // Converters instance. Unlike the static converters used for the money
                        // amounts, this is an instance method reached through holder.lock.
                        final List<String> _tmpAuthMethods;
                        final String it;
                        it = _cursor.getString(_cursorIndexOfAuthMethods);
                        Converters converters = holder.lock;
                        _tmpAuthMethods = converters.toStringList(it);
                        // Whenever the converter returns null, the whole call fails with
                        // IllegalStateException. No UserInfo is produced with a missing list.
                        if(_tmpAuthMethods == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        // totalPoints and the four counters are read as long, and numCoupon
                        // further down as int. None of them is checked for NULL, unlike
                        // membershipLevel.
                        final long _tmpTotalPoints;
                        _tmpTotalPoints = _cursor.getLong(_cursorIndexOfTotalPoints);
                        final String _tmpPointsLastUpdateTime;
                        // pointsLastUpdateTime stays a plain string. By contrast,
                        // moneyPoint_updatedAt is a numeric timestamp that gets converted to a
                        // Date.
                        _tmpPointsLastUpdateTime = _cursor.getString(_cursorIndexOfPointsLastUpdateTime);
                        final long _tmpNumTaughtCourse;
                        _tmpNumTaughtCourse = _cursor.getLong(_cursorIndexOfNumTaughtCourse);
                        final long _tmpNumZenteNia;
                        _tmpNumZenteNia = _cursor.getLong(_cursorIndexOfNumZenteNia);
                        final long _tmpNumBookmarkedCourse;
                        _tmpNumBookmarkedCourse = _cursor.getLong(_cursorIndexOfNumBookmarkedCourse);
                        final long _tmpNumCreation;
                        _tmpNumCreation = _cursor.getLong(_cursorIndexOfNumCreation);
                        // membershipLevel is the one nullable number. isNull is checked first
                        // because getInt cannot express a missing value, so a NULL column yields a
                        // null Integer.
                        final Integer _tmpMembershipLevel;
                        if(_cursor.isNull(_cursorIndexOfMembershipLevel)) {
                            _tmpMembershipLevel = null;
                        }
                        else {
                            _tmpMembershipLevel = _cursor.getInt(_cursorIndexOfMembershipLevel);
                        }
                        final boolean _tmpUserDetailsComplete;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserDetailsComplete);
                        _tmpUserDetailsComplete = _tmp_1 != 0;
                        final int _tmpNumCoupon;
                        _tmpNumCoupon = _cursor.getInt(_cursorIndexOfNumCoupon);
                        // Privacy is null only when all five isShow columns are NULL. If at least
                        // one of them holds a value, the object is built and every flag is read
                        // through getInt, including any that are NULL. For example,
                        // isShowCreations = 1 with the other four NULL still yields a Privacy.
                        final Privacy _tmpPrivacy;
                        if(!(_cursor.isNull(_cursorIndexOfIsShowTaughtCourses) && _cursor.isNull(_cursorIndexOfIsShowBoughtCourses) && _cursor.isNull(_cursorIndexOfIsShowBookmarkedCourses) && _cursor.isNull(_cursorIndexOfIsShowCreations) && _cursor.isNull(_cursorIndexOfIsShowCertificates))) {
                            final boolean _tmpIsShowTaughtCourses;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowTaughtCourses);
                            _tmpIsShowTaughtCourses = _tmp_2 != 0;
                            final boolean _tmpIsShowBoughtCourses;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowBoughtCourses);
                            _tmpIsShowBoughtCourses = _tmp_3 != 0;
                            final boolean _tmpIsShowBookmarkedCourses;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsShowBookmarkedCourses);
                            _tmpIsShowBookmarkedCourses = _tmp_4 != 0;
                            final boolean _tmpIsShowCreations;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsShowCreations);
                            _tmpIsShowCreations = _tmp_5 != 0;
                            final boolean _tmpIsShowCertificates;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowCertificates);
                            _tmpIsShowCertificates = _tmp_6 != 0;
                            _tmpPrivacy = new Privacy(_tmpIsShowTaughtCourses,_tmpIsShowBoughtCourses,_tmpIsShowBookmarkedCourses,_tmpIsShowCreations,_tmpIsShowCertificates);
                        }
                        else  {
                            _tmpPrivacy = null;
                        }
                        final String _tmpAcknowledgedContractRenewal2019;
                        _tmpAcknowledgedContractRenewal2019 = _cursor.getString(_cursorIndexOfAcknowledgedContractRenewal2019);
                        final boolean _tmpTeacherTypeLock;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTeacherTypeLock);
                        _tmpTeacherTypeLock = _tmp_7 != 0;
                        final boolean _tmpHaveNotifiedStudyPlanFeature;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfHaveNotifiedStudyPlanFeature);
                        _tmpHaveNotifiedStudyPlanFeature = _tmp_8 != 0;
                        // States has no null check: it is always built from
                        // acknowledgedContractRenewal2019 and the two flags, so this mapping never
                        // hands UserInfo a null States.
                        final States _tmpStates;
                        _tmpStates = new States(_tmpAcknowledgedContractRenewal2019,_tmpTeacherTypeLock,_tmpHaveNotifiedStudyPlanFeature);
                        // Each social account (facebook, google, line, apple) follows the same
                        // rule: it becomes null only when both its profileImage and name columns
                        // are NULL. Otherwise both columns are read through getString, the NULL
                        // one included. For example, google_name set with google_profileImage NULL
                        // still yields a Google entry.
                        final SocialMediaInfo _tmpFacebook;
                        if(!(_cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfName_1))) {
                            final String _tmpProfileImage;
                            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                            final String _tmpName_1;
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                            _tmpFacebook = new SocialMediaInfo(_tmpProfileImage,_tmpName_1);
                        }
                        else  {
                            _tmpFacebook = null;
                        }
                        final SocialMediaInfo _tmpGoogle;
                        if(!(_cursor.isNull(_cursorIndexOfProfileImage_1) && _cursor.isNull(_cursorIndexOfName_2))) {
                            final String _tmpProfileImage_1;
                            _tmpProfileImage_1 = _cursor.getString(_cursorIndexOfProfileImage_1);
                            final String _tmpName_2;
                            _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                            _tmpGoogle = new SocialMediaInfo(_tmpProfileImage_1,_tmpName_2);
                        }
                        else  {
                            _tmpGoogle = null;
                        }
                        final SocialMediaInfo _tmpLine;
                        if(!(_cursor.isNull(_cursorIndexOfProfileImage_2) && _cursor.isNull(_cursorIndexOfName_3))) {
                            final String _tmpProfileImage_2;
                            _tmpProfileImage_2 = _cursor.getString(_cursorIndexOfProfileImage_2);
                            final String _tmpName_3;
                            _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
                            _tmpLine = new SocialMediaInfo(_tmpProfileImage_2,_tmpName_3);
                        }
                        else  {
                            _tmpLine = null;
                        }
                        final SocialMediaInfo _tmpApple;
                        if(!(_cursor.isNull(_cursorIndexOfProfileImage_3) && _cursor.isNull(_cursorIndexOfName_4))) {
                            final String _tmpProfileImage_3;
                            _tmpProfileImage_3 = _cursor.getString(_cursorIndexOfProfileImage_3);
                            final String _tmpName_4;
                            _tmpName_4 = _cursor.getString(_cursorIndexOfName_4);
                            _tmpApple = new SocialMediaInfo(_tmpProfileImage_3,_tmpName_4);
                        }
                        else  {
                            _tmpApple = null;
                        }
                        // Each money amount is read as text with an explicit isNull check, so a
                        // NULL column reaches the static Converters.toBigDecimal as a null string.
                        final BigDecimal it_1;
                        final String str;
                        if(_cursor.isNull(_cursorIndexOfMoneyPoints)) {
                            str = null;
                        }
                        else {
                            str = _cursor.getString(_cursorIndexOfMoneyPoints);
                        }
                        it_1 = Converters.toBigDecimal(str);
                        // MoneyPoint needs both amounts. A null from the converter aborts the call
                        // with IllegalStateException, so the user row cannot be read at all until
                        // the column holds a value the converter accepts.
                        if(it_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final BigDecimal it_2;
                        final String str_1;
                        if(_cursor.isNull(_cursorIndexOfBonusPoints)) {
                            str_1 = null;
                        }
                        else {
                            str_1 = _cursor.getString(_cursorIndexOfBonusPoints);
                        }
                        it_2 = Converters.toBigDecimal(str_1);
                        if(it_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        // moneyPoint_updatedAt is read as a boxed Long, which is null when the
                        // column is NULL, and Converters.fromTimestamp turns it into a Date. A
                        // null Date is rejected the same way as the amounts.
                        final java.util.Date it_3;
                        final Long it_4;
                        if(_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            it_4 = null;
                        }
                        else {
                            it_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        it_3 = Converters.fromTimestamp(it_4);
                        if(it_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final MoneyPoint _tmpMoneyPoint;
                        // MoneyPoint is built only after all three of its parts have passed their
                        // null checks, so it is never null and never partly filled.
                        _tmpMoneyPoint = new MoneyPoint(it_1,it_2,it_3);
                        // UserInfo takes its arguments by position, in an order different from the
                        // reads above. privacy comes right after profileImageUrl and states after
                        // pointsLastUpdateTime. The four social accounts and moneyPoint follow the
                        // counters, and membershipLevel, userDetailsComplete and numCoupon come
                        // last. Swapping two long counters or two strings here would still compile
                        // but would mix up the fields.
                        _result = new UserInfo(_tmpId,_tmpName,_tmpUsername,_tmpRole,_tmpProfileImageUrl,_tmpPrivacy,_tmpEmail,_tmpEmailVerified,_tmpAuthMethods,_tmpTotalPoints,_tmpPointsLastUpdateTime,_tmpStates,_tmpNumTaughtCourse,_tmpNumZenteNia,_tmpNumBookmarkedCourse,_tmpNumCreation,_tmpFacebook,_tmpGoogle,_tmpLine,_tmpApple,_tmpMoneyPoint,_tmpMembershipLevel,_tmpUserDetailsComplete,_tmpNumCoupon);
                    }
                    else {
                        _result = null;
                    }
                    return _result;
                }
                finally {
                    // Closing in finally frees the cursor on every exit, including the
                    // IllegalStateException throws above. The query itself stays open for later
                    // calls.
                    _cursor.close();
                }
            }
            // Kind 1 reads a single string from the first column by position, not by name, so
            // whatever the query selects first is returned. No converter is involved.
            case 1: {
                final Cursor _cursor_1 = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    final String _result_1;
                    if(_cursor_1.moveToFirst()) {
                        final String _tmp_9;
                        // A missing row and a NULL in column 0 both return null, so the caller
                        // cannot tell them apart from the result alone.
                        if (_cursor_1.isNull(0)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor_1.getString(0);
                        }
                        _result_1 = _tmp_9;
                    }
                    else {
                        _result_1 = null;
                    }
                    return _result_1;
                }
                finally {
                    // Only the cursor is closed. As with kind 0, the query is left in place for
                    // the next call.
                    _cursor_1.close();
                }
            }
            // Every kind other than 0 and 1 lands here. It repeats the kind 0 mapping with renamed
            // locals, and its one difference in behaviour is the query release in finally, which
            // makes this mode single-use.
            default: {
                final Cursor _cursor_1 = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    // The same thirty-six columns are resolved up front. The two mappings share no
                    // code, so any change to the user columns or to the kind 0 branch has to be
                    // copied here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "name");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor_1, "username");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor_1, "role");
                    final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor_1, "profileImageUrl");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor_1, "email");
                    final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor_1, "emailVerified");
                    final int _cursorIndexOfAuthMethods = CursorUtil.getColumnIndexOrThrow(_cursor_1, "authMethods");
                    final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor_1, "totalPoints");
                    final int _cursorIndexOfPointsLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor_1, "pointsLastUpdateTime");
                    final int _cursorIndexOfNumTaughtCourse = CursorUtil.getColumnIndexOrThrow(_cursor_1, "numTaughtCourse");
                    final int _cursorIndexOfNumZenteNia = CursorUtil.getColumnIndexOrThrow(_cursor_1, "numZenteNia");
                    final int _cursorIndexOfNumBookmarkedCourse = CursorUtil.getColumnIndexOrThrow(_cursor_1, "numBookmarkedCourse");
                    final int _cursorIndexOfNumCreation = CursorUtil.getColumnIndexOrThrow(_cursor_1, "numCreation");
                    final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor_1, "membershipLevel");
                    final int _cursorIndexOfUserDetailsComplete = CursorUtil.getColumnIndexOrThrow(_cursor_1, "userDetailsComplete");
                    final int _cursorIndexOfNumCoupon = CursorUtil.getColumnIndexOrThrow(_cursor_1, "numCoupon");
                    final int _cursorIndexOfIsShowTaughtCourses = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isShowTaughtCourses");
                    final int _cursorIndexOfIsShowBoughtCourses = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isShowBoughtCourses");
                    final int _cursorIndexOfIsShowBookmarkedCourses = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isShowBookmarkedCourses");
                    final int _cursorIndexOfIsShowCreations = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isShowCreations");
                    final int _cursorIndexOfIsShowCertificates = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isShowCertificates");
                    final int _cursorIndexOfAcknowledgedContractRenewal2019 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "acknowledgedContractRenewal2019");
                    final int _cursorIndexOfTeacherTypeLock = CursorUtil.getColumnIndexOrThrow(_cursor_1, "teacherTypeLock");
                    final int _cursorIndexOfHaveNotifiedStudyPlanFeature = CursorUtil.getColumnIndexOrThrow(_cursor_1, "haveNotifiedStudyPlanFeature");
                    final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor_1, "facebook_profileImage");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "facebook_name");
                    final int _cursorIndexOfProfileImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "google_profileImage");
                    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "google_name");
                    final int _cursorIndexOfProfileImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "line_profileImage");
                    final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "line_name");
                    final int _cursorIndexOfProfileImage_3 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "apple_profileImage");
                    final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "apple_name");
                    final int _cursorIndexOfMoneyPoints = CursorUtil.getColumnIndexOrThrow(_cursor_1, "moneyPoint_moneyPoints");
                    final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor_1, "moneyPoint_bonusPoints");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "moneyPoint_updatedAt");
                    final UserInfo _result_1;
                    // Only the first row is mapped. An empty result returns null, after the
                    // finally block has run.
                    if(_cursor_1.moveToFirst()) {
                        final String _tmpId_1;
                        _tmpId_1 = _cursor_1.getString(_cursorIndexOfId);
                        final String _tmpName_5;
                        _tmpName_5 = _cursor_1.getString(_cursorIndexOfName);
                        final String _tmpUsername_1;
                        _tmpUsername_1 = _cursor_1.getString(_cursorIndexOfUsername);
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor_1.getString(_cursorIndexOfRole);
                        final String _tmpProfileImageUrl_1;
                        _tmpProfileImageUrl_1 = _cursor_1.getString(_cursorIndexOfProfileImageUrl);
                        final String _tmpEmail_1;
                        _tmpEmail_1 = _cursor_1.getString(_cursorIndexOfEmail);
                        final boolean _tmpEmailVerified_1;
                        final int _tmp_10;
                        _tmp_10 = _cursor_1.getInt(_cursorIndexOfEmailVerified);
                        _tmpEmailVerified_1 = _tmp_10 != 0;
                        final List<String> _tmpAuthMethods_1;
                        final String it_5;
                        it_5 = _cursor_1.getString(_cursorIndexOfAuthMethods);
                        // The same Converters instance from holder.lock parses authMethods here,
                        // and a null result throws as in kind 0.
                        Converters converters = holder.lock;
                        _tmpAuthMethods_1 = converters.toStringList(it_5);
                        if(_tmpAuthMethods_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        final long _tmpTotalPoints_1;
                        _tmpTotalPoints_1 = _cursor_1.getLong(_cursorIndexOfTotalPoints);
                        final String _tmpPointsLastUpdateTime_1;
                        _tmpPointsLastUpdateTime_1 = _cursor_1.getString(_cursorIndexOfPointsLastUpdateTime);
                        final long _tmpNumTaughtCourse_1;
                        _tmpNumTaughtCourse_1 = _cursor_1.getLong(_cursorIndexOfNumTaughtCourse);
                        final long _tmpNumZenteNia_1;
                        _tmpNumZenteNia_1 = _cursor_1.getLong(_cursorIndexOfNumZenteNia);
                        final long _tmpNumBookmarkedCourse_1;
                        _tmpNumBookmarkedCourse_1 = _cursor_1.getLong(_cursorIndexOfNumBookmarkedCourse);
                        final long _tmpNumCreation_1;
                        _tmpNumCreation_1 = _cursor_1.getLong(_cursorIndexOfNumCreation);
                        final Integer _tmpMembershipLevel_1;
                        if(_cursor_1.isNull(_cursorIndexOfMembershipLevel)) {
                            _tmpMembershipLevel_1 = null;
                        }
                        else {
                            _tmpMembershipLevel_1 = _cursor_1.getInt(_cursorIndexOfMembershipLevel);
                        }
                        final boolean _tmpUserDetailsComplete_1;
                        final int _tmp_11;
                        _tmp_11 = _cursor_1.getInt(_cursorIndexOfUserDetailsComplete);
                        _tmpUserDetailsComplete_1 = _tmp_11 != 0;
                        final int _tmpNumCoupon_1;
                        _tmpNumCoupon_1 = _cursor_1.getInt(_cursorIndexOfNumCoupon);
                        final Privacy _tmpPrivacy_1;
                        // Same rule as kind 0: Privacy is null only when all five isShow columns
                        // are NULL.
                        if(!(_cursor_1.isNull(_cursorIndexOfIsShowTaughtCourses) && _cursor_1.isNull(_cursorIndexOfIsShowBoughtCourses) && _cursor_1.isNull(_cursorIndexOfIsShowBookmarkedCourses) && _cursor_1.isNull(_cursorIndexOfIsShowCreations) && _cursor_1.isNull(_cursorIndexOfIsShowCertificates))) {
                            final boolean _tmpIsShowTaughtCourses_1;
                            final int _tmp_12;
                            _tmp_12 = _cursor_1.getInt(_cursorIndexOfIsShowTaughtCourses);
                            _tmpIsShowTaughtCourses_1 = _tmp_12 != 0;
                            final boolean _tmpIsShowBoughtCourses_1;
                            final int _tmp_13;
                            _tmp_13 = _cursor_1.getInt(_cursorIndexOfIsShowBoughtCourses);
                            _tmpIsShowBoughtCourses_1 = _tmp_13 != 0;
                            final boolean _tmpIsShowBookmarkedCourses_1;
                            final int _tmp_14;
                            _tmp_14 = _cursor_1.getInt(_cursorIndexOfIsShowBookmarkedCourses);
                            _tmpIsShowBookmarkedCourses_1 = _tmp_14 != 0;
                            final boolean _tmpIsShowCreations_1;
                            final int _tmp_15;
                            _tmp_15 = _cursor_1.getInt(_cursorIndexOfIsShowCreations);
                            _tmpIsShowCreations_1 = _tmp_15 != 0;
                            final boolean _tmpIsShowCertificates_1;
                            final int _tmp_16;
                            _tmp_16 = _cursor_1.getInt(_cursorIndexOfIsShowCertificates);
                            _tmpIsShowCertificates_1 = _tmp_16 != 0;
                            _tmpPrivacy_1 = new Privacy(_tmpIsShowTaughtCourses_1,_tmpIsShowBoughtCourses_1,_tmpIsShowBookmarkedCourses_1,_tmpIsShowCreations_1,_tmpIsShowCertificates_1);
                        }
                        else  {
                            _tmpPrivacy_1 = null;
                        }
                        final String _tmpAcknowledgedContractRenewal2019_1;
                        _tmpAcknowledgedContractRenewal2019_1 = _cursor_1.getString(_cursorIndexOfAcknowledgedContractRenewal2019);
                        final boolean _tmpTeacherTypeLock_1;
                        final int _tmp_17;
                        _tmp_17 = _cursor_1.getInt(_cursorIndexOfTeacherTypeLock);
                        _tmpTeacherTypeLock_1 = _tmp_17 != 0;
                        final boolean _tmpHaveNotifiedStudyPlanFeature_1;
                        final int _tmp_18;
                        _tmp_18 = _cursor_1.getInt(_cursorIndexOfHaveNotifiedStudyPlanFeature);
                        _tmpHaveNotifiedStudyPlanFeature_1 = _tmp_18 != 0;
                        final States _tmpStates_1;
                        _tmpStates_1 = new States(_tmpAcknowledgedContractRenewal2019_1,_tmpTeacherTypeLock_1,_tmpHaveNotifiedStudyPlanFeature_1);
                        final SocialMediaInfo _tmpFacebook_1;
                        // Each of the four social accounts again becomes null only when both of
                        // its columns are NULL.
                        if(!(_cursor_1.isNull(_cursorIndexOfProfileImage) && _cursor_1.isNull(_cursorIndexOfName_1))) {
                            final String _tmpProfileImage_4;
                            _tmpProfileImage_4 = _cursor_1.getString(_cursorIndexOfProfileImage);
                            final String _tmpName_6;
                            _tmpName_6 = _cursor_1.getString(_cursorIndexOfName_1);
                            _tmpFacebook_1 = new SocialMediaInfo(_tmpProfileImage_4,_tmpName_6);
                        }
                        else  {
                            _tmpFacebook_1 = null;
                        }
                        final SocialMediaInfo _tmpGoogle_1;
                        if(!(_cursor_1.isNull(_cursorIndexOfProfileImage_1) && _cursor_1.isNull(_cursorIndexOfName_2))) {
                            final String _tmpProfileImage_5;
                            _tmpProfileImage_5 = _cursor_1.getString(_cursorIndexOfProfileImage_1);
                            final String _tmpName_7;
                            _tmpName_7 = _cursor_1.getString(_cursorIndexOfName_2);
                            _tmpGoogle_1 = new SocialMediaInfo(_tmpProfileImage_5,_tmpName_7);
                        }
                        else  {
                            _tmpGoogle_1 = null;
                        }
                        final SocialMediaInfo _tmpLine_1;
                        if(!(_cursor_1.isNull(_cursorIndexOfProfileImage_2) && _cursor_1.isNull(_cursorIndexOfName_3))) {
                            final String _tmpProfileImage_6;
                            _tmpProfileImage_6 = _cursor_1.getString(_cursorIndexOfProfileImage_2);
                            final String _tmpName_8;
                            _tmpName_8 = _cursor_1.getString(_cursorIndexOfName_3);
                            _tmpLine_1 = new SocialMediaInfo(_tmpProfileImage_6,_tmpName_8);
                        }
                        else  {
                            _tmpLine_1 = null;
                        }
                        final SocialMediaInfo _tmpApple_1;
                        if(!(_cursor_1.isNull(_cursorIndexOfProfileImage_3) && _cursor_1.isNull(_cursorIndexOfName_4))) {
                            final String _tmpProfileImage_7;
                            _tmpProfileImage_7 = _cursor_1.getString(_cursorIndexOfProfileImage_3);
                            final String _tmpName_9;
                            _tmpName_9 = _cursor_1.getString(_cursorIndexOfName_4);
                            _tmpApple_1 = new SocialMediaInfo(_tmpProfileImage_7,_tmpName_9);
                        }
                        else  {
                            _tmpApple_1 = null;
                        }
                        final BigDecimal it_6;
                        final String str_2;
                        if(_cursor_1.isNull(_cursorIndexOfMoneyPoints)) {
                            str_2 = null;
                        }
                        else {
                            str_2 = _cursor_1.getString(_cursorIndexOfMoneyPoints);
                        }
                        // As in kind 0, a null BigDecimal for either amount, or a null Date below,
                        // aborts the call before any UserInfo exists. The finally block still runs
                        // in that case.
                        it_6 = Converters.toBigDecimal(str_2);
                        if(it_6 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final BigDecimal it_7;
                        final String str_3;
                        if(_cursor_1.isNull(_cursorIndexOfBonusPoints)) {
                            str_3 = null;
                        }
                        else {
                            str_3 = _cursor_1.getString(_cursorIndexOfBonusPoints);
                        }
                        it_7 = Converters.toBigDecimal(str_3);
                        if(it_7 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final java.util.Date it_8;
                        final Long it_9;
                        if(_cursor_1.isNull(_cursorIndexOfUpdatedAt)) {
                            it_9 = null;
                        }
                        else {
                            it_9 = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
                        }
                        it_8 = Converters.fromTimestamp(it_9);
                        if(it_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final MoneyPoint _tmpMoneyPoint_1;
                        _tmpMoneyPoint_1 = new MoneyPoint(it_6,it_7,it_8);
                        // The argument order must stay identical to the kind 0 constructor call,
                        // since both build the same UserInfo by position.
                        _result_1 = new UserInfo(_tmpId_1,_tmpName_5,_tmpUsername_1,_tmpRole_1,_tmpProfileImageUrl_1,_tmpPrivacy_1,_tmpEmail_1,_tmpEmailVerified_1,_tmpAuthMethods_1,_tmpTotalPoints_1,_tmpPointsLastUpdateTime_1,_tmpStates_1,_tmpNumTaughtCourse_1,_tmpNumZenteNia_1,_tmpNumBookmarkedCourse_1,_tmpNumCreation_1,_tmpFacebook_1,_tmpGoogle_1,_tmpLine_1,_tmpApple_1,_tmpMoneyPoint_1,_tmpMembershipLevel_1,_tmpUserDetailsComplete_1,_tmpNumCoupon_1);
                    }
                    else {
                        _result_1 = null;
                    }
                    return _result_1;
                }
                finally {
                    // The cursor is closed before the query is released. Both steps happen on
                    // success, on an empty result and on any exception, and after them the query
                    // is handed back to Room, so for this kind each instance serves a single
                    // call().
                    _cursor_1.close();
                    query.release();
                }
            }
        }
    }

    // Kinds 0 and 1 may run repeatedly, so their query is released only when this object is collected.
    @Override
    public void finalize() throws Throwable {
        // Mirrors the branches of call(): kinds 0 and 1 release the query they kept open across
        // calls. Other kinds only defer to Object's finalize.
        switch ($kind) {
            case 0: {
                query.release();
                break;
            }
            case 1: {
                query.release();
                break;
            }
            // No release happens here, because the default branch of call() releases the query in
            // its own finally block. If call() was never invoked for such a kind, this object
            // never releases the query.
            default: {
                super.finalize();
                break;
            }
        }
    }
}
