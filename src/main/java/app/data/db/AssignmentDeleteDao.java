/*
 * Builds and binds UPDATE OR ABORT statements for ten tables, one table per instance, chosen by
 * the kind fixed at construction. c() returns the SQL for that kind, and p() fills its
 * placeholders from one entity in the same column order, then binds the row's key a second time as
 * the last argument for the WHERE clause. p() casts both the value and the dao to types that
 * depend on kind, so an instance must be built with a matching dao and used only with entities of
 * its kind. Embedded objects such as preview dimensions, privacy flags, social profiles and money
 * points are spread over several prefixed columns.
 */
package app.data.db;

import app.db.entity.AssignmentCreationEntity;
import app.db.entity.ZenteNiaExtEntity;
import app.db.entity.LiveEntity;
import app.db.entity.ModuleItemEntity;
import app.db.entity.NoteEntity;
import app.db.entity.PreviewDimension;
import app.db.entity.Privacy;
import app.db.entity.QuizEntity;
import app.db.entity.SocialMediaInfo;
import app.db.entity.States;
import app.db.entity.UserInfo;
import app.db.entity.VideoChunkEntity;
import app.db.entity.VideoPlaybackProgressEntity;
import app.ui.helpers.AppUtils;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;
import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint;
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity;
import com.mixpanel.android.mpmetrics.o_2;
import content.ContentBlocksConverter;
import converters.CsvConverter;
import course2.PlaybackConverters;

import java.math.BigDecimal;
import java.util.List;

/**
 * Update statements for several tables; {@link #kind} selects the table and
 * {@link #dao} is the owning DAO whose converters are used.
 */
public final class AssignmentDeleteDao extends M3.j_2 {
    /**
     * Values 0 to 8 each select one table in both c() and p(); every other value, negative or
     * larger, falls to the video_playback_progresses branch.
     */
    public final int kind;
    /**
     * Declared as LearningDao, but p() casts it to a different concrete DAO type for each kind, so
     * a dao that does not match the kind throws ClassCastException on the first bind.
     */
    public final LearningDao dao;

    /**
     * Nothing here checks that kind agrees with the dao's concrete type or with the entities later
     * passed to p().
     */
    public AssignmentDeleteDao(LearningDao dao, BelvaliaDatabase_Impl database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Every statement sets all of its columns, the key included, and ends with a WHERE on that
     * key, so it has one more placeholder than columns; for example, the notes update has nine
     * columns and ten placeholders. UPDATE OR ABORT makes SQLite back out the statement's changes
     * if a constraint is violated.
     */
    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `assignment_creations` SET `id` = ?,`status` = ?,`ownerId` = ?,`assignmentId` = ?,`courseId` = ? WHERE `id` = ?";
            case 1:
                // This table has no id column and is keyed by courseId, which p() binds at 1 and
                // again at 5.
                return "UPDATE OR ABORT `bought_course_ext` SET `courseId` = ?,`defaultSortTime` = ?,`viewTime` = ?,`paidTime` = ? WHERE `courseId` = ?";
            case 2:
                return "UPDATE OR ABORT `learning_metrics` SET `id` = ?,`sessionId` = ?,`type` = ?,`courseId` = ?,`lectureId` = ?,`resourceId` = ?,`startTime` = ?,`endTime` = ?,`videoProgressSeconds` = ?,`totalDurationOfVideo` = ?,`playbackRate` = ?,`pauseCount` = ?,`seekCount` = ?,`sessionEndReason` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `notes` SET `id` = ?,`courseId` = ?,`lectureNumber` = ?,`moduleItemId` = ?,`note` = ?,`time` = ?,`title` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `lives` SET `id` = ?,`title` = ?,`coverImage` = ?,`displayStartAt` = ?,`startAt` = ?,`endAt` = ? WHERE `id` = ?";
            case 5:
                // The three preview_image_ columns hold the fields of a single previewImage
                // object, so that one entity field spans indices 13 to 15 in p().
                return "UPDATE OR ABORT `module_items` SET `id` = ?,`listIndex` = ?,`chapterId` = ?,`courseId` = ?,`relatedModuleContentId` = ?,`relatedAssets` = ?,`relatedDescriptionContentBlocks` = ?,`permission` = ?,`lectureVideoLengthInSeconds` = ?,`type` = ?,`chapterNumber` = ?,`title` = ?,`preview_image_dimensionW300` = ?,`preview_image_dimensionW600` = ?,`preview_image_dimensionW1000` = ? WHERE `id` = ?";
            case 6:
                // The quiz table is keyed by quizId, not by its id column, so id is an ordinary
                // column here and the WHERE reuses the quizId value.
                return "UPDATE OR ABORT `quiz` SET `quizId` = ?,`id` = ?,`userId` = ?,`courseId` = ?,`isPassed` = ?,`status` = ? WHERE `quizId` = ?";
            case 7:
                // There are 37 placeholders: 36 columns built from the top-level fields and the
                // flattened privacy, states, social and moneyPoint values, plus the id for the
                // WHERE.
                return "UPDATE OR ABORT `user_info` SET `id` = ?,`name` = ?,`username` = ?,`role` = ?,`profileImageUrl` = ?,`email` = ?,`emailVerified` = ?,`authMethods` = ?,`totalPoints` = ?,`pointsLastUpdateTime` = ?,`numTaughtCourse` = ?,`numZenteNia` = ?,`numBookmarkedCourse` = ?,`numCreation` = ?,`membershipLevel` = ?,`userDetailsComplete` = ?,`numCoupon` = ?,`isShowTaughtCourses` = ?,`isShowBoughtCourses` = ?,`isShowBookmarkedCourses` = ?,`isShowCreations` = ?,`isShowCertificates` = ?,`acknowledgedContractRenewal2019` = ?,`teacherTypeLock` = ?,`haveNotifiedStudyPlanFeature` = ?,`facebook_profileImage` = ?,`facebook_name` = ?,`google_profileImage` = ?,`google_name` = ?,`line_profileImage` = ?,`line_name` = ?,`apple_profileImage` = ?,`apple_name` = ?,`moneyPoint_moneyPoints` = ?,`moneyPoint_bonusPoints` = ?,`moneyPoint_updatedAt` = ? WHERE `id` = ?";
            case 8:
                // This table is keyed by autoId, which p() binds numerically at 1 and again at 11.
                return "UPDATE OR ABORT `video_chucks` SET `autoId` = ?,`videoId` = ?,`width` = ?,`height` = ?,`size` = ?,`link` = ?,`label` = ?,`type` = ?,`sourceType` = ?,`quality` = ? WHERE `autoId` = ?";
            default:
                // Reached for every kind outside 0 to 8.
                return "UPDATE OR ABORT `video_playback_progresses` SET `id` = ?,`status` = ?,`ownerId` = ?,`lectureId` = ?,`courseId` = ?,`progressInSeconds` = ? WHERE `id` = ?";
        }
    }

    /**
     * Each index is the 1-based position of a ? in the SQL from c(), so reordering columns there
     * requires the same change here. value is cast to this kind's entity class, so a mismatched
     * entity throws ClassCastException. Each case returns right after binding the key for the
     * WHERE.
     */
    @Override
    public final void p(T3.i_2 statement, Object value) {
        switch (this.kind) {
            case 0:
                {
                    AssignmentCreationEntity entity = (AssignmentCreationEntity) value;
                    statement.o(1, entity.id);
                    Object converters = ((AssignmentCreationDaoImpl) this.dao).converters;
                    // Only the converted status text has a null branch; the three id columns are
                    // bound with no check.
                    String publishStateToString = AppUtils.publishStateToString(entity.status);
                    if (publishStateToString == null) {
                        statement.g0(2);
                    } else {
                        statement.o(2, publishStateToString);
                    }
                    statement.o(3, entity.ownerId);
                    statement.o(4, entity.assignmentId);
                    statement.o(5, entity.courseId);
                    // Index 6 repeats id for the WHERE, so the row is matched by the same id it is
                    // rewritten with.
                    statement.o(6, entity.id);
                    return;
                }
            case 1:
                {
                    ZenteNiaExtEntity entity = (ZenteNiaExtEntity) value;
                    statement.o(1, entity.courseId);
                    LearningMetricsDaoImpl owner = (LearningMetricsDaoImpl) this.dao;
                    owner.converters.getClass();
                    // Each of the three times goes through o_2.f and has its own null branch, at
                    // indices 2, 3 and 4.
                    Long defaultSortTime = o_2.f(entity.defaultSortTime);
                    if (defaultSortTime == null) {
                        statement.g0(2);
                    } else {
                        statement.A(defaultSortTime, 2);
                    }
                    owner.converters.getClass();
                    Long viewTime = o_2.f(entity.viewTime);
                    if (viewTime == null) {
                        statement.g0(3);
                    } else {
                        statement.A(viewTime, 3);
                    }
                    Long paidTime = o_2.f(entity.paidTime);
                    if (paidTime == null) {
                        statement.g0(4);
                    } else {
                        statement.A(paidTime, 4);
                    }
                    // courseId at 5 fills the WHERE, matching the key of the bought_course_ext
                    // update.
                    statement.o(5, entity.courseId);
                    return;
                }
            case 2:
                {
                    LearningMetricsEntity learningMetricsEntity = (LearningMetricsEntity) value;
                    // The numeric id is bound at 1 and again at 15 for the WHERE.
                    statement.A(learningMetricsEntity.id, 1);
                    String sessionId = learningMetricsEntity.sessionId;
                    if (sessionId == null) {
                        statement.g0(2);
                    } else {
                        statement.o(2, sessionId);
                    }
                    LearningMetricsType type = learningMetricsEntity.type;
                    ChapterDao owner = (ChapterDao) this.dao;
                    // type is converted and bound with no null branch, unlike sessionEndReason
                    // below, so typeToString alone determines what a null type becomes.
                    statement.o(3, ChapterDao.typeToString(owner, type));
                    String courseId = learningMetricsEntity.courseId;
                    if (courseId == null) {
                        statement.g0(4);
                    } else {
                        statement.o(4, courseId);
                    }
                    String lectureId = learningMetricsEntity.lectureId;
                    if (lectureId == null) {
                        statement.g0(5);
                    } else {
                        statement.o(5, lectureId);
                    }
                    String resourceId = learningMetricsEntity.resourceId;
                    if (resourceId == null) {
                        statement.g0(6);
                    } else {
                        statement.o(6, resourceId);
                    }
                    String startTime = learningMetricsEntity.startTime;
                    if (startTime == null) {
                        statement.g0(7);
                    } else {
                        statement.o(7, startTime);
                    }
                    String endTime = learningMetricsEntity.endTime;
                    if (endTime == null) {
                        statement.g0(8);
                    } else {
                        statement.o(8, endTime);
                    }
                    // Boxed Integer fields are tested for null before intValue(), because unboxing
                    // a null Integer would throw NullPointerException.
                    Integer videoProgressSeconds = learningMetricsEntity.videoProgressSeconds;
                    if (videoProgressSeconds == null) {
                        statement.g0(9);
                    } else {
                        statement.A(videoProgressSeconds.intValue(), 9);
                    }
                    Integer totalDurationOfVideo = learningMetricsEntity.totalDurationOfVideo;
                    if (totalDurationOfVideo == null) {
                        statement.g0(10);
                    } else {
                        statement.A(totalDurationOfVideo.intValue(), 10);
                    }
                    Float playbackRate = learningMetricsEntity.playbackRate;
                    if (playbackRate == null) {
                        statement.g0(11);
                    } else {
                        statement.v(11, playbackRate.floatValue());
                    }
                    Integer pauseCount = learningMetricsEntity.pauseCount;
                    if (pauseCount == null) {
                        statement.g0(12);
                    } else {
                        statement.A(pauseCount.intValue(), 12);
                    }
                    Integer seekCount = learningMetricsEntity.seekCount;
                    if (seekCount == null) {
                        statement.g0(13);
                    } else {
                        statement.A(seekCount.intValue(), 13);
                    }
                    // The end reason is converted only when it is present, so endReasonToString
                    // never receives null from here.
                    LearningMetricsEndReason learningMetricsEndReason = learningMetricsEntity.sessionEndReason;
                    if (learningMetricsEndReason == null) {
                        statement.g0(14);
                    } else {
                        statement.o(14, ChapterDao.endReasonToString(owner, learningMetricsEndReason));
                    }
                    statement.A(learningMetricsEntity.id, 15);
                    return;
                }
            case 3:
                {
                    NoteEntity entity = (NoteEntity) value;
                    // The text fields of a note are bound with no null checks; only the two
                    // timestamps converted by o_2.f have a null branch.
                    statement.o(1, entity.id);
                    statement.o(2, entity.courseId);
                    statement.o(3, entity.lectureNumber);
                    statement.o(4, entity.moduleItemId);
                    statement.o(5, entity.note);
                    statement.A(entity.time, 6);
                    statement.o(7, entity.title);
                    NoteDaoImpl owner = (NoteDaoImpl) this.dao;
                    ((o_2) owner.converters).getClass();
                    Long createdAt = o_2.f(entity.createdAt);
                    if (createdAt == null) {
                        statement.g0(8);
                    } else {
                        statement.A(createdAt, 8);
                    }
                    ((o_2) owner.converters).getClass();
                    Long updatedAt = o_2.f(entity.updatedAt);
                    if (updatedAt == null) {
                        statement.g0(9);
                    } else {
                        statement.A(updatedAt, 9);
                    }
                    // Index 10 is the WHERE id.
                    statement.o(10, entity.id);
                    return;
                }
            case 4:
                {
                    LiveEntity entity = (LiveEntity) value;
                    statement.o(1, entity.id);
                    statement.o(2, entity.title);
                    statement.o(3, entity.coverImage);
                    // displayStartAt, startAt and endAt each go through o_2.f with their own null
                    // branch, at 4, 5 and 6, while id, title and coverImage are bound directly.
                    LiveDaoImpl owner = (LiveDaoImpl) this.dao;
                    ((o_2) owner.converters).getClass();
                    Long displayStartAt = o_2.f(entity.displayStartAt);
                    if (displayStartAt == null) {
                        statement.g0(4);
                    } else {
                        statement.A(displayStartAt, 4);
                    }
                    ((o_2) owner.converters).getClass();
                    Long startAt = o_2.f(entity.startAt);
                    if (startAt == null) {
                        statement.g0(5);
                    } else {
                        statement.A(startAt, 5);
                    }
                    Long endAt = o_2.f(entity.endAt);
                    if (endAt == null) {
                        statement.g0(6);
                    } else {
                        statement.A(endAt, 6);
                    }
                    // Index 7 is the WHERE id, one past the six columns.
                    statement.o(7, entity.id);
                    return;
                }
            case 5:
                {
                    ModuleItemEntity entity = (ModuleItemEntity) value;
                    statement.o(1, entity.id);
                    // listIndex and, later, lectureVideoLengthInSeconds are bound directly, with
                    // no null branch.
                    statement.A(entity.listIndex, 2);
                    String chapterId = entity.chapterId;
                    if (chapterId == null) {
                        statement.g0(3);
                    } else {
                        statement.o(3, chapterId);
                    }
                    statement.o(4, entity.courseId);
                    String relatedModuleContentId = entity.relatedModuleContentId;
                    if (relatedModuleContentId == null) {
                        statement.g0(5);
                    } else {
                        statement.o(5, relatedModuleContentId);
                    }
                    // blocks starts as null, so a null relatedDescriptionContentBlocks list leaves
                    // it null and takes the null branch at index 7 without calling the converter.
                    String blocks = null;
                    ModuleItemDaoImpl owner = (ModuleItemDaoImpl) this.dao;
                    List relatedAssets = entity.relatedAssets;
                    String assets;
                    // A null list skips csvConverter and leaves assets null; a non-null list, even
                    // an empty one, is passed to fromList and its result is bound.
                    if (relatedAssets == null) {
                        assets = null;
                    } else {
                        assets = ((CsvConverter) owner.csvConverter).fromList(relatedAssets);
                    }
                    if (assets == null) {
                        statement.g0(6);
                    } else {
                        statement.o(6, assets);
                    }
                    List relatedBlocks = entity.relatedDescriptionContentBlocks;
                    if (relatedBlocks != null) {
                        blocks = ((ContentBlocksConverter) owner.blocksConverter).fromBlocks(relatedBlocks);
                    }
                    if (blocks == null) {
                        statement.g0(7);
                    } else {
                        statement.o(7, blocks);
                    }
                    String permission = entity.permission;
                    if (permission == null) {
                        statement.g0(8);
                    } else {
                        statement.o(8, permission);
                    }
                    statement.A(entity.lectureVideoLengthInSeconds, 9);
                    ((AppUtils) owner.enumConverter).getClass();
                    String type = AppUtils.moduleItemTypeToString(entity.type);
                    if (type == null) {
                        statement.g0(10);
                    } else {
                        statement.o(10, type);
                    }
                    statement.o(11, entity.chapterNumber);
                    statement.o(12, entity.title);
                    // previewImage is dereferenced without a check, so every ModuleItemEntity
                    // bound here must carry a non-null previewImage, or NullPointerException is
                    // thrown.
                    PreviewDimension previewImage = entity.previewImage;
                    statement.o(13, previewImage.dimensionW300);
                    statement.o(14, previewImage.dimensionW600);
                    statement.o(15, previewImage.dimensionW1000);
                    // Index 16 is the WHERE id.
                    statement.o(16, entity.id);
                    return;
                }
            case 6:
                {
                    QuizEntity entity = (QuizEntity) value;
                    statement.o(1, entity.quizId);
                    statement.o(2, entity.id);
                    statement.o(3, entity.userId);
                    statement.o(4, entity.courseId);
                    // isPassed is stored as 1 for true and 0 for false.
                    statement.A((long) (entity.isPassed ? 1 : 0), 5);
                    // status is converted by QuizDaoImpl.statusToString and bound with no null
                    // branch.
                    statement.o(6, QuizDaoImpl.statusToString((QuizDaoImpl) this.dao, entity.status));
                    // The WHERE uses quizId at 7, matching the key in c().
                    statement.o(7, entity.quizId);
                    return;
                }
            case 7:
                {
                    UserInfo entity = (UserInfo) value;
                    statement.o(1, entity.id);
                    statement.o(2, entity.name);
                    statement.o(3, entity.username);
                    statement.o(4, entity.role);
                    statement.o(5, entity.profileImageUrl);
                    statement.o(6, entity.email);
                    // Booleans here, and in the privacy and states blocks below, are written as 1
                    // or 0.
                    statement.A((long) (entity.emailVerified ? 1 : 0), 7);
                    UserInfoDaoImpl owner = (UserInfoDaoImpl) this.dao;
                    statement.o(8, owner.converters.h(entity.authMethods));
                    statement.A(entity.totalPoints, 9);
                    statement.o(10, entity.pointsLastUpdateTime);
                    statement.A(entity.numTaughtCourse, 11);
                    statement.A(entity.numZenteNia, 12);
                    statement.A(entity.numBookmarkedCourse, 13);
                    statement.A(entity.numCreation, 14);
                    // membershipLevel is unboxed only after its null test.
                    Integer membershipLevel = entity.membershipLevel;
                    if (membershipLevel == null) {
                        statement.g0(15);
                    } else {
                        statement.A(membershipLevel.intValue(), 15);
                    }
                    statement.A((long) (entity.userDetailsComplete ? 1 : 0), 16);
                    statement.A(entity.numCoupon, 17);
                    // A null privacy takes the null branch for all five columns 18 to 22 together;
                    // no single flag is handled on its own.
                    Privacy privacy = entity.privacy;
                    if (privacy != null) {
                        statement.A((long) (privacy.isShowTaughtCourses ? 1 : 0), 18);
                        statement.A((long) (privacy.isShowBoughtCourses ? 1 : 0), 19);
                        statement.A((long) (privacy.isShowBookmarkedCourses ? 1 : 0), 20);
                        statement.A((long) (privacy.isShowCreations ? 1 : 0), 21);
                        statement.A((long) (privacy.isShowCertificates ? 1 : 0), 22);
                    } else {
                        statement.g0(18);
                        statement.g0(19);
                        statement.g0(20);
                        statement.g0(21);
                        statement.g0(22);
                    }
                    // Unlike privacy and the social profiles, states has no null test, so a
                    // UserInfo with null states throws NullPointerException here.
                    States states = entity.states;
                    statement.o(23, states.acknowledgedContractRenewal2019);
                    statement.A((long) (states.teacherTypeLock ? 1 : 0), 24);
                    statement.A((long) (states.haveNotifiedStudyPlanFeature ? 1 : 0), 25);
                    SocialMediaInfo facebook = entity.facebook;
                    if (facebook != null) {
                        statement.o(26, facebook.profileImage);
                        statement.o(27, facebook.name);
                    } else {
                        statement.g0(26);
                        statement.g0(27);
                    }
                    SocialMediaInfo google = entity.google;
                    if (google != null) {
                        statement.o(28, google.profileImage);
                        statement.o(29, google.name);
                    } else {
                        statement.g0(28);
                        statement.g0(29);
                    }
                    SocialMediaInfo line = entity.line;
                    if (line != null) {
                        statement.o(30, line.profileImage);
                        statement.o(31, line.name);
                    } else {
                        statement.g0(30);
                        statement.g0(31);
                    }
                    SocialMediaInfo apple = entity.apple;
                    if (apple != null) {
                        statement.o(32, apple.profileImage);
                        statement.o(33, apple.name);
                    } else {
                        statement.g0(32);
                        statement.g0(33);
                    }
                    // moneyPoint is dereferenced without a check. Its two BigDecimal amounts go
                    // through o_2.a and its time through o_2.f, each with its own null branch at
                    // 34, 35 and 36.
                    MoneyPoint moneyPoint = entity.moneyPoint;
                    BigDecimal moneyPoints = moneyPoint.getMoneyPoints();
                    owner.converters.getClass();
                    String moneyPointsText = o_2.a(moneyPoints);
                    if (moneyPointsText == null) {
                        statement.g0(34);
                    } else {
                        statement.o(34, moneyPointsText);
                    }
                    String bonusPointsText = o_2.a(moneyPoint.getBonusPoints());
                    if (bonusPointsText == null) {
                        statement.g0(35);
                    } else {
                        statement.o(35, bonusPointsText);
                    }
                    Long updatedAt = o_2.f(moneyPoint.getUpdatedAt());
                    if (updatedAt == null) {
                        statement.g0(36);
                    } else {
                        statement.A(updatedAt, 36);
                    }
                    // Index 37 is the WHERE id.
                    statement.o(37, entity.id);
                    return;
                }
            case 8:
                {
                    VideoChunkEntity entity = (VideoChunkEntity) value;
                    // autoId is the key, bound at 1 and again at 11 for the WHERE.
                    statement.A(entity.autoId, 1);
                    String videoId = entity.videoId;
                    if (videoId == null) {
                        statement.g0(2);
                    } else {
                        statement.o(2, videoId);
                    }
                    statement.A(entity.width, 3);
                    statement.A(entity.height, 4);
                    statement.A(entity.size, 5);
                    // link, label and type are bound with no null test; videoId is the only column
                    // in this case with one.
                    statement.o(6, entity.link);
                    statement.o(7, entity.label);
                    statement.o(8, entity.type);
                    Object converters = ((VideoChunkDaoImpl) this.dao).converters;
                    // sourceType is converted by AppUtils.sourceTypeToString and bound with no
                    // null branch.
                    statement.o(9, AppUtils.sourceTypeToString(entity.sourceType));
                    statement.o(10, entity.quality);
                    statement.A(entity.autoId, 11);
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 8 arrives here, so value must be a
                    // VideoPlaybackProgressEntity and dao a LearningMetricDao.
                    VideoPlaybackProgressEntity entity = (VideoPlaybackProgressEntity) value;
                    statement.o(1, entity.id);
                    Object converters = ((LearningMetricDao) this.dao).converters;
                    PlaybackConverters.Companion.getClass();
                    // Only the converted status has a null branch; the id strings are bound with
                    // no check.
                    String playStatus = AppUtils.playStatusToString(entity.status);
                    if (playStatus == null) {
                        statement.g0(2);
                    } else {
                        statement.o(2, playStatus);
                    }
                    statement.o(3, entity.ownerId);
                    statement.o(4, entity.lectureId);
                    statement.o(5, entity.courseId);
                    // progressInSeconds goes through v, the same call used for the float
                    // playbackRate in the learning_metrics case.
                    statement.v(6, entity.progressInSeconds);
                    // Index 7 is the WHERE id.
                    statement.o(7, entity.id);
                    return;
                }
        }
    }
}
