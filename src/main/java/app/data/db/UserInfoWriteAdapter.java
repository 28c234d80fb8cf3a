package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint;
import com.mixpanel.android.mpmetrics.o_2;

import app.db.entity.Privacy;
import app.db.entity.SocialMediaInfo;
import app.db.entity.States;
import app.db.entity.UserInfo;

/**
 * Binds a UserInfo into the 36 placeholders of the `user_info` insert. When classId is 0, c()
 * returns INSERT OR IGNORE; any other value returns INSERT OR REPLACE. Both branches of p bind the
 * same columns the same way, so a column change must be made in both branches and in both SQL
 * strings.
 */
public final class UserInfoWriteAdapter extends M3.j_2 {
   public final int classId;

   public final UserInfoDao dao;

   public UserInfoWriteAdapter(UserInfoDao dao, BelvaliaDatabase_Impl roomDatabase, int classId) {
      super(roomDatabase, 0);
      this.classId = classId;
      this.dao = dao;
   }

   @Override
   public final void p(T3.i_2 statement, Object entity) {
      switch (this.classId) {
         default:
            UserInfo value = (UserInfo)entity;
            statement.o(1, value.id);
            statement.o(2, value.name);
            statement.o(3, value.username);
            statement.o(4, value.role);
            statement.o(5, value.profileImageUrl);
            statement.o(6, value.email);
            // Booleans are stored as 1 or 0 in integer columns.
            statement.A((long)(value.emailVerified ? 1 : 0), 7);
            // The authMethods collection goes into one text column, as the JSON produced by
            // dao.lock.
            statement.o(8, this.dao.lock.toAuthMethodsJson(value.authMethods));
            statement.A((long)value.totalPoints, 9);
            statement.o(10, value.pointsLastUpdateTime);
            statement.A((long)value.numTaughtCourse, 11);
            statement.A((long)value.numZenteNia, 12);
            statement.A((long)value.numBookmarkedCourse, 13);
            statement.A((long)value.numCreation, 14);
            // A missing membershipLevel is written as SQL NULL, not 0.
            Integer membershipLevel = value.membershipLevel;
            if (membershipLevel == null) {
               statement.g0(15);
            } else {
               statement.A((long)membershipLevel.intValue(), 15);
            }

            statement.A((long)(value.userDetailsComplete ? 1 : 0), 16);
            statement.A((long)value.numCoupon, 17);
            // A null privacy writes NULL into all five columns 18 to 22, not false.
            Privacy privacy = value.privacy;
            if (privacy != null) {
               statement.A((long)(privacy.isShowTaughtCourses ? 1 : 0), 18);
               statement.A((long)(privacy.isShowBoughtCourses ? 1 : 0), 19);
               statement.A((long)(privacy.isShowBookmarkedCourses ? 1 : 0), 20);
               statement.A((long)(privacy.isShowCreations ? 1 : 0), 21);
               statement.A((long)(privacy.isShowCertificates ? 1 : 0), 22);
            } else {
               statement.g0(18);
               statement.g0(19);
               statement.g0(20);
               statement.g0(21);
               statement.g0(22);
            }

            // There is no null check on states, so a UserInfo with null states throws
            // NullPointerException here. The same holds for moneyPoint below.
            States states = value.states;
            statement.o(23, states.acknowledgedContractRenewal2019);
            statement.A((long)(states.teacherTypeLock ? 1 : 0), 24);
            statement.A((long)(states.haveNotifiedStudyPlanFeature ? 1 : 0), 25);
            SocialMediaInfo socialMediaInfo = value.facebook;
            if (socialMediaInfo != null) {
               statement.o(26, socialMediaInfo.profileImage);
               statement.o(27, socialMediaInfo.name);
            } else {
               statement.g0(26);
               statement.g0(27);
            }

            socialMediaInfo = value.google;
            if (socialMediaInfo != null) {
               statement.o(28, socialMediaInfo.profileImage);
               statement.o(29, socialMediaInfo.name);
            } else {
               statement.g0(28);
               statement.g0(29);
            }

            socialMediaInfo = value.line;
            if (socialMediaInfo != null) {
               statement.o(30, socialMediaInfo.profileImage);
               statement.o(31, socialMediaInfo.name);
            } else {
               statement.g0(30);
               statement.g0(31);
            }

            socialMediaInfo = value.apple;
            if (socialMediaInfo != null) {
               statement.o(32, socialMediaInfo.profileImage);
               statement.o(33, socialMediaInfo.name);
            } else {
               statement.g0(32);
               statement.g0(33);
            }

            // Money points go through o_2.a and the update time through o_2.f. A null result from
            // either writes SQL NULL.
            MoneyPoint moneyPoint = value.moneyPoint;
            String points = o_2.a(moneyPoint.getMoneyPoints());
            if (points == null) {
               statement.g0(34);
            } else {
               statement.o(34, points);
            }

            points = o_2.a(moneyPoint.getBonusPoints());
            if (points == null) {
               statement.g0(35);
            } else {
               statement.o(35, points);
            }

            Long updatedAt = o_2.f(moneyPoint.getUpdatedAt());
            if (updatedAt == null) {
               statement.g0(36);
            } else {
               statement.A(updatedAt, 36);
            }
            break;
         // This branch binds exactly like the default one, but for the INSERT OR IGNORE statement.
         case 0:
            value = (UserInfo)entity;
            statement.o(1, value.id);
            statement.o(2, value.name);
            statement.o(3, value.username);
            statement.o(4, value.role);
            statement.o(5, value.profileImageUrl);
            statement.o(6, value.email);
            statement.A((long)(value.emailVerified ? 1 : 0), 7);
            statement.o(8, this.dao.lock.toAuthMethodsJson(value.authMethods));
            statement.A((long)value.totalPoints, 9);
            statement.o(10, value.pointsLastUpdateTime);
            statement.A((long)value.numTaughtCourse, 11);
            statement.A((long)value.numZenteNia, 12);
            statement.A((long)value.numBookmarkedCourse, 13);
            statement.A((long)value.numCreation, 14);
            membershipLevel = value.membershipLevel;
            if (membershipLevel == null) {
               statement.g0(15);
            } else {
               statement.A((long)membershipLevel.intValue(), 15);
            }

            statement.A((long)(value.userDetailsComplete ? 1 : 0), 16);
            statement.A((long)value.numCoupon, 17);
            privacy = value.privacy;
            if (privacy != null) {
               statement.A((long)(privacy.isShowTaughtCourses ? 1 : 0), 18);
               statement.A((long)(privacy.isShowBoughtCourses ? 1 : 0), 19);
               statement.A((long)(privacy.isShowBookmarkedCourses ? 1 : 0), 20);
               statement.A((long)(privacy.isShowCreations ? 1 : 0), 21);
               statement.A((long)(privacy.isShowCertificates ? 1 : 0), 22);
            } else {
               statement.g0(18);
               statement.g0(19);
               statement.g0(20);
               statement.g0(21);
               statement.g0(22);
            }

            states = value.states;
            statement.o(23, states.acknowledgedContractRenewal2019);
            statement.A((long)(states.teacherTypeLock ? 1 : 0), 24);
            statement.A((long)(states.haveNotifiedStudyPlanFeature ? 1 : 0), 25);
            socialMediaInfo = value.facebook;
            if (socialMediaInfo != null) {
               statement.o(26, socialMediaInfo.profileImage);
               statement.o(27, socialMediaInfo.name);
            } else {
               statement.g0(26);
               statement.g0(27);
            }

            socialMediaInfo = value.google;
            if (socialMediaInfo != null) {
               statement.o(28, socialMediaInfo.profileImage);
               statement.o(29, socialMediaInfo.name);
            } else {
               statement.g0(28);
               statement.g0(29);
            }

            socialMediaInfo = value.line;
            if (socialMediaInfo != null) {
               statement.o(30, socialMediaInfo.profileImage);
               statement.o(31, socialMediaInfo.name);
            } else {
               statement.g0(30);
               statement.g0(31);
            }

            socialMediaInfo = value.apple;
            if (socialMediaInfo != null) {
               statement.o(32, socialMediaInfo.profileImage);
               statement.o(33, socialMediaInfo.name);
            } else {
               statement.g0(32);
               statement.g0(33);
            }

            moneyPoint = value.moneyPoint;
            points = o_2.a(moneyPoint.getMoneyPoints());
            if (points == null) {
               statement.g0(34);
            } else {
               statement.o(34, points);
            }

            points = o_2.a(moneyPoint.getBonusPoints());
            if (points == null) {
               statement.g0(35);
            } else {
               statement.o(35, points);
            }

            updatedAt = o_2.f(moneyPoint.getUpdatedAt());
            if (updatedAt == null) {
               statement.g0(36);
            } else {
               statement.A(updatedAt, 36);
            }
      }

   }

   @Override
   public final String c() {
      switch (this.classId) {
         default:
            return "INSERT OR REPLACE INTO `user_info` (`id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`membershipLevel`,`userDetailsComplete`,`numCoupon`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 0:
            // On a constraint conflict, OR IGNORE leaves the existing row untouched and skips this
            // one. OR REPLACE removes the existing row and writes this one.
            return "INSERT OR IGNORE INTO `user_info` (`id`,`name`,`username`,`role`,`profileImageUrl`,`email`,`emailVerified`,`authMethods`,`totalPoints`,`pointsLastUpdateTime`,`numTaughtCourse`,`numZenteNia`,`numBookmarkedCourse`,`numCreation`,`membershipLevel`,`userDetailsComplete`,`numCoupon`,`isShowTaughtCourses`,`isShowBoughtCourses`,`isShowBookmarkedCourses`,`isShowCreations`,`isShowCertificates`,`acknowledgedContractRenewal2019`,`teacherTypeLock`,`haveNotifiedStudyPlanFeature`,`facebook_profileImage`,`facebook_name`,`google_profileImage`,`google_name`,`line_profileImage`,`line_name`,`apple_profileImage`,`apple_name`,`moneyPoint_moneyPoints`,`moneyPoint_bonusPoints`,`moneyPoint_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
