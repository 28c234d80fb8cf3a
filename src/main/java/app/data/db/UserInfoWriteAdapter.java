/*
 * Turns a UserInfo into one row of the user_info table for Room, which takes the SQL from
 * createQuery and fills its placeholders through bind for each entity. Positions follow the SQL
 * column list: scalar fields at 1 to 17, privacy flags at 18 to 22, states at 23 to 25, four
 * social-media pairs at 26 to 33 and money points at 34 to 36. Nested objects are flattened into
 * prefixed columns, and booleans are stored as 1 or 0. The dao is read only for its lock field,
 * which produces the auth-methods text at position 8.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint;

import app.db.entity.Privacy;
import app.db.entity.SocialMediaInfo;
import app.db.entity.States;
import app.db.entity.UserInfo;

/**
 * Binds a UserInfo into the 36 placeholders of the `user_info` insert. When classId is 0, createQuery()
 * returns INSERT OR IGNORE; any other value returns INSERT OR REPLACE. Both branches of bind bind the
 * same columns the same way, so a column change must be made in both branches and in both SQL
 * strings.
 */
public final class UserInfoWriteAdapter extends EntityInsertionAdapter<UserInfo> {
   /**
    * Fixed at construction, so one adapter instance always produces the same conflict mode; a
    * caller wanting both modes needs two instances.
    */
   public final int classId;

   /**
    * Only its lock field is read, to convert getAuthMethods() for position 8.
    */
   public final UserInfoDao dao;

   /**
    * The RoomDatabase goes to EntityInsertionAdapter, which prepares the statement from
    * createQuery against that database.
    */
   public UserInfoWriteAdapter(UserInfoDao dao, RoomDatabase roomDatabase, int classId) {
      super(roomDatabase);
      this.classId = classId;
      this.dao = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, UserInfo entity) {
      switch (this.classId) {
         default:
            UserInfo value = entity;
            // Positions 1 to 6 are bound as text with no null check, unlike the nullable fields
            // further down, which test for null and call bindNull.
            statement.bindString(1, value.getId());
            statement.bindString(2, value.getName());
            statement.bindString(3, value.getUsername());
            statement.bindString(4, value.getRole());
            statement.bindString(5, value.getProfileImageUrl());
            statement.bindString(6, value.getEmail());
            // Booleans become longs of 0 or 1; e.g. a verified email stores 1 and an unverified
            // one stores 0.
            statement.bindLong(7, (long)(value.getEmailVerified() ? 1 : 0));
            // authMethods is stored as the string returned by toAuthMethodsJson on the dao's lock,
            // not as separate columns.
            statement.bindString(8, this.dao.lock.toAuthMethodsJson(value.getAuthMethods()));
            // The counts at positions 9 and 11 to 14 go straight to bindLong, while
            // pointsLastUpdateTime at 10 stays text.
            statement.bindLong(9, value.getTotalPoints());
            statement.bindString(10, value.getPointsLastUpdateTime());
            statement.bindLong(11, value.getNumTaughtCourse());
            statement.bindLong(12, value.getNumZenteNia());
            statement.bindLong(13, value.getNumBookmarkedCourse());
            statement.bindLong(14, value.getNumCreation());
            // membershipLevel is the only nullable scalar in this group: null writes SQL NULL
            // rather than 0, and e.g. 3 is written as 3L.
            Integer membershipLevel = value.getMembershipLevel();
            if (membershipLevel == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, (long)membershipLevel.intValue());
            }

            statement.bindLong(16, (long)(value.getUserDetailsComplete() ? 1 : 0));
            statement.bindLong(17, (long)value.getNumCoupon());
            // A missing Privacy writes NULL into all five flag columns, not 0, so a read can tell
            // a missing privacy object from one with every flag off.
            Privacy privacy = value.getPrivacy();
            if (privacy != null) {
               // Each flag reads its own getter; e.g. showing taught courses and hiding the rest
               // binds 1,0,0,0,0 at positions 18 to 22.
               statement.bindLong(18, (long)(privacy.isShowTaughtCourses() ? 1 : 0));
               statement.bindLong(19, (long)(privacy.isShowBoughtCourses() ? 1 : 0));
               statement.bindLong(20, (long)(privacy.isShowBookmarkedCourses() ? 1 : 0));
               statement.bindLong(21, (long)(privacy.isShowCreations() ? 1 : 0));
               statement.bindLong(22, (long)(privacy.isShowCertificates() ? 1 : 0));
            } else {
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
            }

            // States is used with no null check, so getStates() must return an object; its first
            // field is bound as text and the other two as 0 or 1.
            States states = value.getStates();
            statement.bindString(23, states.getAcknowledgedContractRenewal2019());
            statement.bindLong(24, (long)(states.getTeacherTypeLock() ? 1 : 0));
            statement.bindLong(25, (long)(states.getHaveNotifiedStudyPlanFeature() ? 1 : 0));
            // The four providers fill fixed pairs in column order: facebook at 26 and 27, google
            // at 28 and 29, line at 30 and 31, apple at 32 and 33, each pair being the image then
            // the name.
            SocialMediaInfo socialMediaInfo = value.getFacebook();
            if (socialMediaInfo != null) {
               statement.bindString(26, socialMediaInfo.getProfileImage());
               statement.bindString(27, socialMediaInfo.getName());
            } else {
               // A missing provider nulls both columns of its own pair and leaves the other
               // providers' columns untouched.
               statement.bindNull(26);
               statement.bindNull(27);
            }

            socialMediaInfo = value.getGoogle();
            if (socialMediaInfo != null) {
               statement.bindString(28, socialMediaInfo.getProfileImage());
               statement.bindString(29, socialMediaInfo.getName());
            } else {
               statement.bindNull(28);
               statement.bindNull(29);
            }

            socialMediaInfo = value.getLine();
            if (socialMediaInfo != null) {
               statement.bindString(30, socialMediaInfo.getProfileImage());
               statement.bindString(31, socialMediaInfo.getName());
            } else {
               statement.bindNull(30);
               statement.bindNull(31);
            }

            socialMediaInfo = value.getApple();
            if (socialMediaInfo != null) {
               statement.bindString(32, socialMediaInfo.getProfileImage());
               statement.bindString(33, socialMediaInfo.getName());
            } else {
               statement.bindNull(32);
               statement.bindNull(33);
            }

            // Money points go through Converters.fromBigDecimal and the update time through dateToTimestamp. A null result from
            // either writes SQL NULL.
            MoneyPoint moneyPoint = value.getMoneyPoint();
            // getMoneyPoint() is used without a null check, so every UserInfo bound here must
            // carry one; only the converted values may be null.
            String points = Converters.fromBigDecimal(moneyPoint.getMoneyPoints());
            if (points == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, points);
            }

            // The points variable is reused here for the bonus value at position 35.
            points = Converters.fromBigDecimal(moneyPoint.getBonusPoints());
            if (points == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, points);
            }

            // The update time is bound as a long, while both point amounts are bound as strings.
            Long updatedAt = Converters.dateToTimestamp(moneyPoint.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(36);
            } else {
               statement.bindLong(36, updatedAt);
            }
            // Without this break, control would fall into the case 0 code and bind every position
            // a second time.
            break;
         case 0:
            // Locals declared in the default branch are reused here by assignment, since both
            // branches share one switch scope.
            value = entity;
            statement.bindString(1, value.getId());
            statement.bindString(2, value.getName());
            statement.bindString(3, value.getUsername());
            statement.bindString(4, value.getRole());
            statement.bindString(5, value.getProfileImageUrl());
            statement.bindString(6, value.getEmail());
            statement.bindLong(7, (long)(value.getEmailVerified() ? 1 : 0));
            statement.bindString(8, this.dao.lock.toAuthMethodsJson(value.getAuthMethods()));
            statement.bindLong(9, value.getTotalPoints());
            statement.bindString(10, value.getPointsLastUpdateTime());
            statement.bindLong(11, value.getNumTaughtCourse());
            statement.bindLong(12, value.getNumZenteNia());
            statement.bindLong(13, value.getNumBookmarkedCourse());
            statement.bindLong(14, value.getNumCreation());
            membershipLevel = value.getMembershipLevel();
            if (membershipLevel == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, (long)membershipLevel.intValue());
            }

            statement.bindLong(16, (long)(value.getUserDetailsComplete() ? 1 : 0));
            statement.bindLong(17, (long)value.getNumCoupon());
            privacy = value.getPrivacy();
            if (privacy != null) {
               statement.bindLong(18, (long)(privacy.isShowTaughtCourses() ? 1 : 0));
               statement.bindLong(19, (long)(privacy.isShowBoughtCourses() ? 1 : 0));
               statement.bindLong(20, (long)(privacy.isShowBookmarkedCourses() ? 1 : 0));
               statement.bindLong(21, (long)(privacy.isShowCreations() ? 1 : 0));
               statement.bindLong(22, (long)(privacy.isShowCertificates() ? 1 : 0));
            } else {
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
            }

            states = value.getStates();
            statement.bindString(23, states.getAcknowledgedContractRenewal2019());
            statement.bindLong(24, (long)(states.getTeacherTypeLock() ? 1 : 0));
            statement.bindLong(25, (long)(states.getHaveNotifiedStudyPlanFeature() ? 1 : 0));
            socialMediaInfo = value.getFacebook();
            if (socialMediaInfo != null) {
               statement.bindString(26, socialMediaInfo.getProfileImage());
               statement.bindString(27, socialMediaInfo.getName());
            } else {
               statement.bindNull(26);
               statement.bindNull(27);
            }

            socialMediaInfo = value.getGoogle();
            if (socialMediaInfo != null) {
               statement.bindString(28, socialMediaInfo.getProfileImage());
               statement.bindString(29, socialMediaInfo.getName());
            } else {
               statement.bindNull(28);
               statement.bindNull(29);
            }

            socialMediaInfo = value.getLine();
            if (socialMediaInfo != null) {
               statement.bindString(30, socialMediaInfo.getProfileImage());
               statement.bindString(31, socialMediaInfo.getName());
            } else {
               statement.bindNull(30);
               statement.bindNull(31);
            }

            socialMediaInfo = value.getApple();
            if (socialMediaInfo != null) {
               statement.bindString(32, socialMediaInfo.getProfileImage());
               statement.bindString(33, socialMediaInfo.getName());
            } else {
               statement.bindNull(32);
               statement.bindNull(33);
            }

            moneyPoint = value.getMoneyPoint();
            points = Converters.fromBigDecimal(moneyPoint.getMoneyPoints());
            if (points == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, points);
            }

            points = Converters.fromBigDecimal(moneyPoint.getBonusPoints());
            if (points == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, points);
            }

            updatedAt = Converters.dateToTimestamp(moneyPoint.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(36);
            } else {
               statement.bindLong(36, updatedAt);
            }
      }

   }

   @Override
   public final String createQuery() {
      // Each column name sits at the same position as its placeholder in bind; e.g. `email` is the
      // sixth name and bind fills position 6 with getEmail(), and the 36 names match the 36
      // question marks.
      switch (this.classId) {
         default:
            // With REPLACE, a row that conflicts on a unique constraint is deleted and this row is
            // inserted in its place.
            return "INSERT OR REPLACE INTO `user_info` (`id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`membershipLevel`,`userDetailsComplete`,`numCoupon`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 0:
            // With IGNORE, a conflicting row is left as it is and this row is skipped without an
            // error.
            return "INSERT OR IGNORE INTO `user_info` (`id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`membershipLevel`,`userDetailsComplete`,`numCoupon`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
