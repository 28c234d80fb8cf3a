/*
 * Runs one deferred unit of work chosen by an integer kind, mostly reads, inserts and deletes on
 * the app's SQLite database, plus a few analytics-consent, crash-report and session tasks. The
 * constructor stores the kind, a source object and an argument. The source holds the database
 * handle, cached statements or insert adapters. The argument is the query, key or list to act on.
 * call() switches on kind and casts both values to the types that branch expects. Reads map cursor
 * rows into entity objects, and writes commit only when the write returns normally; finalize
 * releases the query for the read kinds that do not release it inline.
 */
package app.analytics;

import android.database.Cursor;
import android.util.Log;

import app.compose.util.ComposeUtilsKt;
import app.compose.util2.DbUtil;
import app.data.db.AnalyticsBridge;
import app.data.db.AppInfoBuilder;
import app.data.db.AssignmentCreationInsertAdapter;
import app.data.db.AssignmentInsertAdapter;
import app.data.db.CategoryDao;
import app.data.db.ChapterDao;
import app.data.db.ConfigFactory;
import app.data.db.CourseRelationLoader;
import app.data.db.CourseStatements;
import app.data.db.DaoRegistry;
import app.data.db.LearningMetricDao;
import app.data.db.LearningMetricsInsertAdapter;
import app.data.db.LiveRepository;
import app.data.db.ModuleItemRepository;
import app.data.db.ModuleItemRepository2;
import app.data.db.NetworkMonitor;
import app.data.db.QuizDao;
import app.data.db.QuizInsertAdapter;
import app.data.db.UserDao;
import app.data.db.ValueHolder;
import app.data.db.VideoChunkDeleteStatement;
import app.data.db.VideoChunkInsertAdapter;
import app.data.db.VideoPlaybackDao;
import app.data.db.VideoPlaybackInsertAdapter;
import app.db.entity.AssignmentCreationEntity;
import app.db.entity.ZenteNiaStatsExtEntity;
import app.db.entity.ChapterEntity;
import app.db.entity.LectureEntity;
import app.db.entity.LiveEntity;
import app.db.entity.MemberEntity;
import app.db.entity.NoteEntity;
import app.db.entity.QuizEntity;
import app.db.entity.VideoPlaybackProgressEntity;
import app.tasks.CachedStatement;
import app.tasks.Database;
import app.tasks.RoomSqlQuery;
import app.util.compose.AppHelpers;
import collection.RelationMap;
import common.EntityInsertAdapter;
import common.KeyedDeleteStatement;
import common.ReportSender;
import common.ReportTask;
import converters.AssignmentStatusConverter;
import converters.PlaybackStatusConverter;
import course.ChapterEntityImpl;
import course.CourseWithCreator;
import course.LectureInfo;
import course.VideoInfo;
import course2.AssignmentStatus;
import course2.PlaybackConverters;
import course2.QuizStatus;
import crash.CrashController;
import crash.CrashFileFilter;
import crash.SessionHelper;
import persistence.ImageLoaderBuilder;
import persistence.SessionEventStore;
import ids.InsertedIds;
import reports.SessionReport;
import settings.DataCollection;
import sort.BoughtCoursesSort;
import sqlite.SqliteStatement;
import stdlib.ResultFailure;
import stdlib.UnitValue;
import tasks.ReviewTask;
import tasks.ReviewTaskSource;
import validation.StringChecks;

import com.google.android.gms.measurement.internal.zzq;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * A source or argument of the wrong type for the kind is not caught at construction; it fails with
 * ClassCastException at the first cast in that branch of call().
 */
public final class DatabaseCallable implements Callable {
    /**
     * Input to the chosen operation: a query object, a string key, a list of entities, a Boolean,
     * a session report or another value, depending on kind.
     */
    public final Object argument;
    /**
     * Selects the branch in both call() and finalize(); values 0 to 28 have their own handling and
     * any other value runs the default video-playback insert.
     */
    public final int kind;
    /**
     * Object whose fields supply the database, cached statement or insert adapter the branch uses;
     * its required type differs per kind.
     */
    public final Object source;

    /**
     * Stores the three values unchanged and checks nothing, so a mismatched kind, source or
     * argument only shows up when call() runs.
     */
    public DatabaseCallable(Object source, int kind, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Kind 19: returns column 0 of the first row as a string, or null when there are no rows or
     * that column is NULL; zero rows give null and a first row holding abc gives abc. Unlike most
     * other read branches, it closes the cursor and releases the query in its own finally, so both
     * happen even when reading throws.
     */
    private final Object queryFirstString() {
        ModuleItemRepository2 repo = (ModuleItemRepository2) this.source;
        RoomSqlQuery query = (RoomSqlQuery) this.argument;
        Cursor query2 = DbUtil.query((BelvaliaDatabase_Impl) repo.database, query, false);
        try {
            return query2.moveToFirst() && !query2.isNull(0) ? query2.getString(0) : null;
        } finally {
            query2.close();
            query.release();
        }
    }

    /**
     * Kind 20: maps every row to a QuizEntity. isPassed is read as an int and any non-zero value
     * means true, so 1 and 5 both give true while 0 gives false. The cursor is closed here, but
     * the query is left for finalize to release.
     */
    private final Object queryQuizzes() {
        Cursor query = DbUtil.query((BelvaliaDatabase_Impl) ((QuizDao) this.source).database, (RoomSqlQuery) this.argument, false);
        try {
            int quizIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "quizId");
            int idColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "id");
            int userIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "userId");
            int courseIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "courseId");
            int isPassedColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "isPassed");
            int statusColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "status");
            // Pre-sized to the row count; an empty result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(quizIdColumnIndex);
                String string2 = query.getString(idColumnIndex);
                String string3 = query.getString(userIdColumnIndex);
                String string4 = query.getString(courseIdColumnIndex);
                boolean z = query.getInt(isPassedColumnIndex) != 0;
                String string5 = query.getString(statusColumnIndex);
                // 65535 is a value none of the cases below use, so any status text not matched
                // falls to the default branch. The hash comparison only narrows the candidates,
                // and equals confirms the exact, case-sensitive text; a status of ongoing in lower
                // case therefore throws IllegalArgumentException and fails the whole list.
                char c = 65535;
                switch (string5.hashCode()) {
                    case 346087259:
                        if (string5.equals("Ongoing")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 601036331:
                        if (string5.equals("Completed")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1379812394:
                        if (string5.equals("Unknown")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        arrayList.add(new QuizEntity(string, string2, string3, string4, z, QuizStatus.Ongoing));
                        break;
                    case 1:
                        arrayList.add(new QuizEntity(string, string2, string3, string4, z, QuizStatus.Completed));
                        break;
                    case 2:
                        arrayList.add(new QuizEntity(string, string2, string3, string4, z, QuizStatus.Unknown));
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string5);
                }
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    // Releases the query for the kinds whose cursor work does not release it itself.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // The kinds listed are 5, 6, 8, 11, 14, 16, 17, 20 and 28, the read branches that close
        // their cursor but never release the query. Kinds 19 and 22 release the query inline, so
        // they take the default path here.
        switch (this.kind) {
            case 5:
            case 6:
            case 8:
            case 11:
            case 14:
            case 16:
            case 17:
            case 20:
            case 28:
                ((RoomSqlQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Kind 21: inserts the list through the quiz insert adapter inside a transaction and returns
     * the inserted ids. If insert throws, setTransactionSuccessful is skipped and endTransaction
     * rolls the batch back, so no part of a failed list is committed.
     */
    private final Object upsertItems() {
        QuizDao quizDao = (QuizDao) this.source;
        Database db = (BelvaliaDatabase_Impl) quizDao.database;
        db.beginTransaction();
        try {
            InsertedIds insert = ((QuizInsertAdapter) quizDao.insertAdapter).insert((ArrayList) this.argument);
            db.setTransactionSuccessful();
            return insert;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Kind 22: reads at most the first row and returns null when the result is empty. Each of the
     * four page columns keeps SQL NULL as a null Integer instead of 0; a NULL default page with a
     * stored 3 for view time gives a sort of (courseId, null, 3, ...).
     */
    private final Object queryBoughtCoursesSort() {
        DaoRegistry registry = (DaoRegistry) this.source;
        BelvaliaDatabase_Impl database = registry.database;
        RoomSqlQuery query = (RoomSqlQuery) this.argument;
        Cursor query2 = DbUtil.query(database, query, false);
        try {
            int columnIndexOrThrow = AppHelpers.getColumnIndexOrThrow(query2, "courseId");
            int columnIndexOrThrow2 = AppHelpers.getColumnIndexOrThrow(query2, "boughtCoursesSortDefaultPage");
            int columnIndexOrThrow3 = AppHelpers.getColumnIndexOrThrow(query2, "boughtCoursesSortViewTimePage");
            int columnIndexOrThrow4 = AppHelpers.getColumnIndexOrThrow(query2, "boughtCoursesSortPaidTimePage");
            int columnIndexOrThrow5 = AppHelpers.getColumnIndexOrThrow(query2, "publishedCoursesSortDefaultPagedIndex");
            BoughtCoursesSort boughtCoursesSort = null;
            if (query2.moveToFirst()) {
                String string = query2.getString(columnIndexOrThrow);
                Integer valueOf = query2.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow2));
                Integer valueOf2 = query2.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow3));
                Integer valueOf3 = query2.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow4));
                Integer pagedIndex = null;
                if (!query2.isNull(columnIndexOrThrow5)) {
                    pagedIndex = Integer.valueOf(query2.getInt(columnIndexOrThrow5));
                }
                boughtCoursesSort = new BoughtCoursesSort(string, valueOf, valueOf2, valueOf3, pagedIndex);
            }
            return boughtCoursesSort;
        } finally {
            query2.close();
            query.release();
        }
    }

    /**
     * Kind 23: same commit-or-roll-back pattern as upsertItems, but the rows go through the
     * registry's bulkDao and its ids are returned.
     */
    private final Object insertAll() {
        DaoRegistry registry = (DaoRegistry) this.source;
        Database db = registry.database;
        db.beginTransaction();
        try {
            InsertedIds insert = registry.bulkDao.insert((ArrayList) this.argument);
            db.setTransactionSuccessful();
            return insert;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Kind 24: binds the string argument to parameter 1 of the bridge's cached statement, because
     * SQLite parameters are numbered from 1. It then runs the update inside a transaction. The
     * statement is released in the outer finally, after the transaction has ended, so it goes back
     * to the cache whether the update commits or throws. The result is the shared unit value.
     */
    private final Object deleteById() {
        AnalyticsBridge bridge = (AnalyticsBridge) this.source;
        BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl) bridge.sink;
        CachedStatement statement = (CourseStatements) bridge.lock;
        SqliteStatement acquire = statement.acquire();
        acquire.bindText(1, (String) this.argument);
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdate();
                db.setTransactionSuccessful();
                return UnitValue.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Kind 25: transactional batch insert through the adapter held in the bridge's timeoutUnit
     * field; it returns the inserted ids and rolls back if the insert throws.
     */
    private final Object upsertAssignments() {
        AnalyticsBridge bridge = (AnalyticsBridge) this.source;
        BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl) bridge.sink;
        db.beginTransaction();
        try {
            InsertedIds insert = ((EntityInsertAdapter) bridge.timeoutUnit).insert((ArrayList) this.argument);
            db.setTransactionSuccessful();
            return insert;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Kind 26: the same acquire, bind, update and release sequence as deleteById, using the
     * monitor's statement and its owner database.
     */
    private final Object deleteByKey() {
        NetworkMonitor monitor = (NetworkMonitor) this.source;
        BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl) monitor.owner;
        CachedStatement statement = (VideoChunkDeleteStatement) monitor.state;
        SqliteStatement acquire = statement.acquire();
        acquire.bindText(1, (String) this.argument);
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdate();
                db.setTransactionSuccessful();
                return UnitValue.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Kind 27: transactional insert of the list through the monitor's video-chunk adapter,
     * returning the inserted ids.
     */
    private final Object upsertRecords() {
        NetworkMonitor monitor = (NetworkMonitor) this.source;
        BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl) monitor.owner;
        db.beginTransaction();
        try {
            InsertedIds insert = ((VideoChunkInsertAdapter) monitor.insertAdapter).insert((ArrayList) this.argument);
            db.setTransactionSuccessful();
            return insert;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Kind 28: maps rows to VideoPlaybackProgressEntity with progress read as a double. A status
     * that cannot be converted does not skip its row; it ends the read with IllegalStateException,
     * so one bad row fails the whole list.
     */
    private final Object queryVideoProgress() {
        Cursor query = DbUtil.query((BelvaliaDatabase_Impl) ((LearningMetricDao) this.source).database, (RoomSqlQuery) this.argument, false);
        try {
            int idColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "id");
            int statusColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "status");
            int ownerIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "ownerId");
            int lectureIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "lectureId");
            int courseIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "courseId");
            int progressInSecondsColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "progressInSeconds");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(idColumnIndex);
                String string2 = query.isNull(statusColumnIndex) ? null : query.getString(statusColumnIndex);
                // A status that fails to parse is treated as missing.
                Object parsed;
                try {
                    parsed = PlaybackStatusConverter.fromValue(string2);
                } catch (Throwable th) {
                    parsed = com.facebook.share.internal.d_2.k(th);
                }
                PlaybackConverters status = null;
                // Only a non-failure result is cast to the status type. A failure leaves status
                // null, and the row then throws below.
                if (!(parsed instanceof ResultFailure)) {
                    status = (PlaybackConverters) parsed;
                }
                if (status != null) {
                    arrayList.add(new VideoPlaybackProgressEntity(string, status, query.getString(ownerIdColumnIndex), query.getString(lectureIdColumnIndex), query.getString(courseIdColumnIndex), query.getDouble(progressInSecondsColumnIndex)));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.belvalia.belvalia.data.interfaces.VideoPlaybackProgress.Status', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Dispatches on kind. Each branch returns what its operation produces: a list, a single entity
     * or null, inserted ids, the unit value, a task, or null for side-effect-only work.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        String instanceId;
        switch (this.kind) {
            case 0:
                // Kind 0: the dao is read only after ensureInitialized returns, and a null dao
                // stops the lookup at the check. The assignment is then found by the string
                // argument.
                ReviewViewModel reviewViewModel = (ReviewViewModel) this.source;
                reviewViewModel.repository.ensureInitialized();
                AssignmentDao assignmentDao = reviewViewModel.repository.dao;
                Checks.checkNotNull(assignmentDao);
                return assignmentDao.findAssignment((String) this.argument);
            case 1:
                // Kind 1: the string in field X must be non-empty. An instance id is returned only
                // when analytics storage is granted both by the stored settings for that string
                // and by the settings parsed from field C0. If either denies it, a warning is
                // logged and null is returned.
                zzq metadata = (zzq) this.argument;
                String str = metadata.X;
                StringChecks.checkNotEmpty(str);
                Checks checks = (Checks) this.source;
                ConsentSettings consentSettings = checks.getConsentSettings(str);
                if (consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.parse(metadata.C0).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    instanceId = checks.getRequest(metadata).getInstanceId();
                } else {
                    checks.getLogger().warnings.log("Analytics storage consent denied. Returning null app instance id");
                    instanceId = null;
                }
                return instanceId;
            case 2:
                // Kind 2: a false argument deletes the cached crash files, clears the report,
                // session and event directories and the pending work, then returns an already
                // completed task. A true argument sends the cached reports instead.
                boolean booleanValue = ((Boolean) this.argument).booleanValue();
                ReportSender reportSender = (ReportSender) this.source;
                if (!booleanValue) {
                    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging
                    // is enabled for the crash-report tag; the later check uses level 3,
                    // Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashController crashController = (CrashController) reportSender.controller;
                    CrashFileFilter crashFileFilter = CrashController.crashFileFilter;
                    // From the reports directory, only files accepted by the shared crash file
                    // filter are deleted, and each delete result is ignored. The other three
                    // directories below are emptied without a filter.
                    for (File file : (List<File>) ImageLoaderBuilder.filesOf(((File) crashController.reportsFileManager.reportsDirectory).listFiles(crashFileFilter))) {
                        file.delete();
                    }
                    CrashController crashController2 = (CrashController) reportSender.controller;
                    ImageLoaderBuilder imageLoaderBuilder = ((SessionEventStore) crashController2.sessionStore.reportsDirectory).files;
                    SessionEventStore.deleteFiles(ImageLoaderBuilder.filesOf(((File) imageLoaderBuilder.reportsDir).listFiles()));
                    SessionEventStore.deleteFiles(ImageLoaderBuilder.filesOf(((File) imageLoaderBuilder.sessionsDir).listFiles()));
                    SessionEventStore.deleteFiles(ImageLoaderBuilder.filesOf(((File) imageLoaderBuilder.eventsDir).listFiles()));
                    crashController2.pending.clear(null);
                    return ComposeUtilsKt.completedTask(null);
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                boolean booleanValue2 = ((Boolean) this.argument).booleanValue();
                DataCollection dataCollection = ((CrashController) reportSender.controller).token;
                if (booleanValue2) {
                    ((ReviewTaskSource) dataCollection.readySource).onReportsReady(null);
                    ExecutorService executorService = (ExecutorService) ((CrashController) reportSender.controller).executor.service;
                    ReportTask reportTask = new ReportTask(this, executorService, false);
                    return ((ReviewTask) reportSender.task).submit(executorService, reportTask);
                }
                throw new IllegalStateException("An invalid data collection token was used.");
            case 3:
                // Kind 3: removes the session named by the string argument and returns null.
                CrashController.removeSession((CrashController) this.source, (String) this.argument);
                return null;
            case 4:
                // Kind 4: returns whatever finalizeSession produces for the given report.
                return SessionHelper.finalizeSession((SessionHelper) this.source, (SessionReport) this.argument);
            case 5:
                // Kind 5: makes two passes over one cursor inside one transaction. The first pass
                // collects each non-null creatorId as a map key, so loadCreators receives every
                // creator id in a single call. Rows without a creator add no key.
                ValueHolder holder = (ValueHolder) this.source;
                BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl) holder.primary;
                db.beginTransaction();
                try {
                    Cursor query = DbUtil.query(db, (RoomSqlQuery) this.argument, true);
                    try {
                        int idColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "id");
                        int titleColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "title");
                        int previewDescriptionColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "previewDescription");
                        int coverImageColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "coverImage");
                        int viewCountColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "viewCount");
                        int creatorIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query, "creatorId");
                        RelationMap arrayMap = new RelationMap(0);
                        while (query.moveToNext()) {
                            String string = query.isNull(creatorIdColumnIndex) ? null : query.getString(creatorIdColumnIndex);
                            if (string != null) {
                                arrayMap.put(string, null);
                            }
                        }
                        // Rewinds to before the first row. Without it, the second loop's
                        // moveToNext would find no rows and the branch would return an empty list.
                        query.moveToPosition(-1);
                        holder.loadCreators(arrayMap);
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            String string2 = query.getString(idColumnIndex);
                            String string3 = query.getString(titleColumnIndex);
                            String string4 = query.getString(previewDescriptionColumnIndex);
                            String string5 = query.getString(coverImageColumnIndex);
                            int i = query.getInt(viewCountColumnIndex);
                            String string6 = query.isNull(creatorIdColumnIndex) ? null : query.getString(creatorIdColumnIndex);
                            String string7 = query.isNull(creatorIdColumnIndex) ? null : query.getString(creatorIdColumnIndex);
                            // The creator is the map value stored under the row's creatorId after
                            // loadCreators, or null when creatorId is NULL.
                            arrayList.add(new CourseWithCreator(string2, string3, string4, string5, i, string6, string7 != null ? (MemberEntity) arrayMap.get(string7) : null));
                        }
                        // Commits only after every row is built; an exception in either pass ends
                        // the transaction uncommitted.
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    db.endTransaction();
                }
            case 6:
                // Kind 6: maps rows to AssignmentCreationEntity. A status that cannot be converted
                // throws instead of skipping the row, and the query is released later by finalize
                // rather than here.
                Cursor query2 = DbUtil.query((BelvaliaDatabase_Impl) ((AssignmentInsertAdapter) this.source).owner, (RoomSqlQuery) this.argument, false);
                try {
                    int idColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query2, "id");
                    int statusColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query2, "status");
                    int ownerIdColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query2, "ownerId");
                    int assignmentIdColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query2, "assignmentId");
                    int courseIdColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query2, "courseId");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string8 = query2.getString(idColumnIndex2);
                        String string9 = query2.isNull(statusColumnIndex2) ? null : query2.getString(statusColumnIndex2);
                        // A status that fails to parse is treated as missing.
                        Object parsed2;
                        try {
                            parsed2 = AssignmentStatusConverter.fromValue(string9);
                        } catch (Throwable th2) {
                            parsed2 = com.facebook.share.internal.d_2.k(th2);
                        }
                        AssignmentStatus status2 = null;
                        if (!(parsed2 instanceof ResultFailure)) {
                            status2 = (AssignmentStatus) parsed2;
                        }
                        if (status2 != null) {
                            arrayList2.add(new AssignmentCreationEntity(string8, status2, query2.getString(ownerIdColumnIndex2), query2.getString(assignmentIdColumnIndex2), query2.getString(courseIdColumnIndex2)));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'com.belvalia.belvalia.data.interfaces.AssignmentCreation.Status', but it was NULL.");
                        }
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            case 7:
                // Kind 7: transactional insert through the adapter's dao field, returning its
                // inserted ids.
                AssignmentInsertAdapter adapter = (AssignmentInsertAdapter) this.source;
                BelvaliaDatabase_Impl db2 = (BelvaliaDatabase_Impl) adapter.owner;
                db2.beginTransaction();
                try {
                    InsertedIds insert = ((AssignmentCreationInsertAdapter) adapter.dao).insert((ArrayList) this.argument);
                    db2.setTransactionSuccessful();
                    return insert;
                } finally {
                    db2.endTransaction();
                }
            case 8:
                // Kind 8: reads at most one row and returns null when the result is empty. The two
                // flags go from a nullable int to a nullable Boolean: NULL stays null, 0 gives
                // false and 2 gives true. The two progress columns stay null or become a Float.
                Cursor query3 = DbUtil.query((BelvaliaDatabase_Impl) ((VideoPlaybackDao) this.source).database, (RoomSqlQuery) this.argument, false);
                try {
                    int courseIdColumnIndex3 = AppHelpers.getColumnIndexOrThrow(query3, "courseId");
                    int feedbackSentColumnIndex = AppHelpers.getColumnIndexOrThrow(query3, "feedbackSent");
                    int certificateAcquiredColumnIndex = AppHelpers.getColumnIndexOrThrow(query3, "certificateAcquired");
                    int lecturesVideoProgressColumnIndex = AppHelpers.getColumnIndexOrThrow(query3, "lecturesVideoProgress");
                    int creationsProgressColumnIndex = AppHelpers.getColumnIndexOrThrow(query3, "creationsProgress");
                    ZenteNiaStatsExtEntity zenteNiaStatsExtEntity = null;
                    if (query3.moveToFirst()) {
                        String string10 = query3.getString(courseIdColumnIndex3);
                        Integer valueOf = query3.isNull(feedbackSentColumnIndex) ? null : Integer.valueOf(query3.getInt(feedbackSentColumnIndex));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        Integer valueOf3 = query3.isNull(certificateAcquiredColumnIndex) ? null : Integer.valueOf(query3.getInt(certificateAcquiredColumnIndex));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Float valueOf5 = query3.isNull(lecturesVideoProgressColumnIndex) ? null : Float.valueOf(query3.getFloat(lecturesVideoProgressColumnIndex));
                        Float creationsProgress = null;
                        if (!query3.isNull(creationsProgressColumnIndex)) {
                            creationsProgress = Float.valueOf(query3.getFloat(creationsProgressColumnIndex));
                        }
                        zenteNiaStatsExtEntity = new ZenteNiaStatsExtEntity(string10, valueOf2, valueOf4, valueOf5, creationsProgress);
                    }
                    return zenteNiaStatsExtEntity;
                } finally {
                    query3.close();
                }
            case 9:
                // Kind 9: transactional insert of the argument list through the user dao's
                // adapter, rolled back if the insert throws.
                UserDao userDao = (UserDao) this.source;
                Database db3 = (BelvaliaDatabase_Impl) userDao.database;
                db3.beginTransaction();
                try {
                    InsertedIds insert2 = ((EntityInsertAdapter) userDao.insertAdapter).insert((ArrayList) this.argument);
                    db3.setTransactionSuccessful();
                    return insert2;
                } finally {
                    db3.endTransaction();
                }
            case 10:
                // Kind 10: deletes by the string key through the repository's keyed statement. The
                // statement is bound before the transaction starts and released after it ends.
                ModuleItemRepository repo = (ModuleItemRepository) this.source;
                BelvaliaDatabase_Impl db4 = (BelvaliaDatabase_Impl) repo.database;
                CachedStatement statement2 = (KeyedDeleteStatement) repo.counter;
                SqliteStatement acquire2 = statement2.acquire();
                acquire2.bindText(1, (String) this.argument);
                try {
                    db4.beginTransaction();
                    try {
                        acquire2.executeUpdate();
                        db4.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        db4.endTransaction();
                    }
                } finally {
                    statement2.release(acquire2);
                }
            case 11:
                // Kind 11: the first pass gives each distinct chapter id an empty list.
                // containsKey stops a repeated id from replacing its list, so duplicate rows share
                // one list. addEntry receives the whole map before any chapter is built.
                ModuleItemRepository repo2 = (ModuleItemRepository) this.source;
                BelvaliaDatabase_Impl db5 = (BelvaliaDatabase_Impl) repo2.database;
                db5.beginTransaction();
                try {
                    Cursor query4 = DbUtil.query(db5, (RoomSqlQuery) this.argument, true);
                    try {
                        int courseIdColumnIndex4 = AppHelpers.getColumnIndexOrThrow(query4, "courseId");
                        int listIndexColumnIndex = AppHelpers.getColumnIndexOrThrow(query4, "listIndex");
                        int idColumnIndex3 = AppHelpers.getColumnIndexOrThrow(query4, "id");
                        int titleColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query4, "title");
                        int chapterNumberColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query4, "chapterNumber");
                        RelationMap arrayMap2 = new RelationMap(0);
                        while (query4.moveToNext()) {
                            String string11 = query4.getString(idColumnIndex3);
                            if (!arrayMap2.containsKey(string11)) {
                                arrayMap2.put(string11, new ArrayList());
                            }
                        }
                        query4.moveToPosition(-1);
                        repo2.addEntry(arrayMap2);
                        ArrayList arrayList3 = new ArrayList(query4.getCount());
                        while (query4.moveToNext()) {
                            // Each chapter is paired with the list stored under its id, so
                            // whatever addEntry placed in that list appears in the result.
                            // listIndex is read as an int.
                            arrayList3.add(new ChapterEntityImpl(new ChapterEntity(query4.getInt(listIndexColumnIndex), query4.getString(courseIdColumnIndex4), query4.getString(idColumnIndex3), query4.getString(titleColumnIndex2), query4.getString(chapterNumberColumnIndex2)), (ArrayList) arrayMap2.get(query4.getString(idColumnIndex3))));
                        }
                        db5.setTransactionSuccessful();
                        return arrayList3;
                    } finally {
                        query4.close();
                    }
                } finally {
                    db5.endTransaction();
                }
            case 12:
                // Kind 12: binds the constant 1 to parameter 1 and the string argument to
                // parameter 2, so an argument of c1 runs the statement with (1, c1). It returns
                // the unit value.
                CourseRelationLoader courseRelationLoader = (CourseRelationLoader) this.source;
                BelvaliaDatabase_Impl db6 = (BelvaliaDatabase_Impl) courseRelationLoader.database;
                CachedStatement statement3 = (CourseStatements) courseRelationLoader.courseQueries;
                SqliteStatement acquire3 = statement3.acquire();
                acquire3.bindLong(1, 1);
                acquire3.bindText(2, (String) this.argument);
                try {
                    db6.beginTransaction();
                    try {
                        acquire3.executeUpdate();
                        db6.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        db6.endTransaction();
                    }
                } finally {
                    statement3.release(acquire3);
                }
            case 13:
                // Kind 13: transactional insert through the chapter dao's learning-metrics
                // adapter, returning the inserted ids.
                ChapterDao chapterDao = (ChapterDao) this.source;
                BelvaliaDatabase_Impl db7 = (BelvaliaDatabase_Impl) chapterDao.database;
                db7.beginTransaction();
                try {
                    InsertedIds insert3 = ((LearningMetricsInsertAdapter) chapterDao.insertAdapter).insert((ArrayList) this.argument);
                    db7.setTransactionSuccessful();
                    return insert3;
                } finally {
                    db7.endTransaction();
                }
            case 14:
                // Kind 14: collects every non-null videoId from all rows for loadVideos but builds
                // a LectureInfo only from the first row. An empty result returns null, and later
                // rows add map keys but no entities.
                CategoryDao categoryDao = (CategoryDao) this.source;
                BelvaliaDatabase_Impl db8 = (BelvaliaDatabase_Impl) categoryDao.database;
                db8.beginTransaction();
                try {
                    Cursor query5 = DbUtil.query(db8, (RoomSqlQuery) this.argument, true);
                    try {
                        int idColumnIndex4 = AppHelpers.getColumnIndexOrThrow(query5, "id");
                        int courseIdColumnIndex5 = AppHelpers.getColumnIndexOrThrow(query5, "courseId");
                        int titleColumnIndex3 = AppHelpers.getColumnIndexOrThrow(query5, "title");
                        int permissionColumnIndex = AppHelpers.getColumnIndexOrThrow(query5, "permission");
                        int videoIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query5, "videoId");
                        RelationMap arrayMap3 = new RelationMap(0);
                        while (query5.moveToNext()) {
                            String string12 = query5.isNull(videoIdColumnIndex) ? null : query5.getString(videoIdColumnIndex);
                            if (string12 != null) {
                                arrayMap3.put(string12, null);
                            }
                        }
                        query5.moveToPosition(-1);
                        categoryDao.loadVideos(arrayMap3);
                        LectureInfo lectureInfo = null;
                        if (query5.moveToFirst()) {
                            String string13 = query5.getString(idColumnIndex4);
                            String string14 = query5.getString(courseIdColumnIndex5);
                            String string15 = query5.getString(titleColumnIndex3);
                            String string16 = query5.isNull(permissionColumnIndex) ? null : query5.getString(permissionColumnIndex);
                            String string17 = query5.isNull(videoIdColumnIndex) ? null : query5.getString(videoIdColumnIndex);
                            LectureEntity lectureEntity = new LectureEntity(string13, string14, string15, string16, string17);
                            // The video is the value loadVideos left under this videoId, or null
                            // when the lecture has no videoId.
                            lectureInfo = new LectureInfo(lectureEntity, string17 != null ? (VideoInfo) arrayMap3.get(string17) : null);
                        }
                        db8.setTransactionSuccessful();
                        return lectureInfo;
                    } finally {
                        query5.close();
                    }
                } finally {
                    db8.endTransaction();
                }
            case 15:
                // Kind 15: transactional insert. This branch casts the argument to List rather
                // than ArrayList, so any List implementation is accepted.
                AppInfoBuilder builder = (AppInfoBuilder) this.source;
                BelvaliaDatabase_Impl db9 = (BelvaliaDatabase_Impl) builder.database;
                db9.beginTransaction();
                try {
                    InsertedIds insert4 = ((ConfigFactory) builder.insertAdapter).insert((List) this.argument);
                    db9.setTransactionSuccessful();
                    return insert4;
                } finally {
                    db9.endTransaction();
                }
            case 16:
                // Kind 16: maps every row to a NoteEntity, with time read as an int. Both
                // timestamps are read as nullable Longs and converted, and a null conversion
                // result throws IllegalStateException, failing the whole list.
                AppInfoBuilder builder2 = (AppInfoBuilder) this.source;
                Cursor query6 = DbUtil.query((BelvaliaDatabase_Impl) builder2.database, (RoomSqlQuery) this.argument, false);
                try {
                    int idColumnIndex5 = AppHelpers.getColumnIndexOrThrow(query6, "id");
                    int courseIdColumnIndex6 = AppHelpers.getColumnIndexOrThrow(query6, "courseId");
                    int lectureNumberColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "lectureNumber");
                    int moduleItemIdColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "moduleItemId");
                    int noteColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "note");
                    int timeColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "time");
                    int titleColumnIndex4 = AppHelpers.getColumnIndexOrThrow(query6, "title");
                    int createdAtColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "createdAt");
                    int updatedAtColumnIndex = AppHelpers.getColumnIndexOrThrow(query6, "updatedAt");
                    ArrayList arrayList4 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        String string18 = query6.getString(idColumnIndex5);
                        String string19 = query6.getString(courseIdColumnIndex6);
                        String string20 = query6.getString(lectureNumberColumnIndex);
                        String string21 = query6.getString(moduleItemIdColumnIndex);
                        String string22 = query6.getString(noteColumnIndex);
                        int i2 = query6.getInt(timeColumnIndex);
                        String string23 = query6.getString(titleColumnIndex4);
                        Long valueOf6 = query6.isNull(createdAtColumnIndex) ? null : Long.valueOf(query6.getLong(createdAtColumnIndex));
                        Date fromTimestamp = com.mixpanel.android.mpmetrics.o_2.x(valueOf6);
                        if (fromTimestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date updatedAt = com.mixpanel.android.mpmetrics.o_2.x(query6.isNull(updatedAtColumnIndex) ? null : Long.valueOf(query6.getLong(updatedAtColumnIndex)));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        arrayList4.add(new NoteEntity(string18, string19, string20, string21, string22, i2, string23, fromTimestamp, updatedAt));
                    }
                    return arrayList4;
                } finally {
                    query6.close();
                }
            case 17:
                // Kind 17: runs the live query inside a transaction and converts three timestamp
                // columns per row. Any null conversion result throws, which ends the transaction
                // uncommitted and returns no list.
                LiveRepository liveRepository = (LiveRepository) this.source;
                BelvaliaDatabase_Impl db10 = (BelvaliaDatabase_Impl) liveRepository.database;
                db10.beginTransaction();
                try {
                    Cursor query7 = DbUtil.query(db10, (RoomSqlQuery) this.argument, false);
                    try {
                        int idColumnIndex6 = AppHelpers.getColumnIndexOrThrow(query7, "id");
                        int titleColumnIndex5 = AppHelpers.getColumnIndexOrThrow(query7, "title");
                        int coverImageColumnIndex2 = AppHelpers.getColumnIndexOrThrow(query7, "coverImage");
                        int displayStartAtColumnIndex = AppHelpers.getColumnIndexOrThrow(query7, "displayStartAt");
                        int startAtColumnIndex = AppHelpers.getColumnIndexOrThrow(query7, "startAt");
                        int endAtColumnIndex = AppHelpers.getColumnIndexOrThrow(query7, "endAt");
                        ArrayList arrayList5 = new ArrayList(query7.getCount());
                        while (query7.moveToNext()) {
                            String string24 = query7.getString(idColumnIndex6);
                            String string25 = query7.getString(titleColumnIndex5);
                            String string26 = query7.getString(coverImageColumnIndex2);
                            Long valueOf7 = query7.isNull(displayStartAtColumnIndex) ? null : Long.valueOf(query7.getLong(displayStartAtColumnIndex));
                            Date fromTimestamp2 = com.mixpanel.android.mpmetrics.o_2.x(valueOf7);
                            if (fromTimestamp2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date fromTimestamp3 = com.mixpanel.android.mpmetrics.o_2.x(query7.isNull(startAtColumnIndex) ? null : Long.valueOf(query7.getLong(startAtColumnIndex)));
                            if (fromTimestamp3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date fromTimestamp4 = com.mixpanel.android.mpmetrics.o_2.x(query7.isNull(endAtColumnIndex) ? null : Long.valueOf(query7.getLong(endAtColumnIndex)));
                            if (fromTimestamp4 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            arrayList5.add(new LiveEntity(string24, string25, string26, fromTimestamp2, fromTimestamp3, fromTimestamp4));
                        }
                        db10.setTransactionSuccessful();
                        return arrayList5;
                    } finally {
                        query7.close();
                    }
                } finally {
                    db10.endTransaction();
                }
            case 18:
                // Kind 18: deletes by the string key through the repository's delete statement,
                // using the same bind, transact and release order as kind 10.
                ModuleItemRepository2 repo3 = (ModuleItemRepository2) this.source;
                BelvaliaDatabase_Impl db11 = (BelvaliaDatabase_Impl) repo3.database;
                CachedStatement statement4 = (CourseStatements) repo3.deleteStatement;
                SqliteStatement acquire4 = statement4.acquire();
                acquire4.bindText(1, (String) this.argument);
                try {
                    db11.beginTransaction();
                    try {
                        acquire4.executeUpdate();
                        db11.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        db11.endTransaction();
                    }
                } finally {
                    statement4.release(acquire4);
                }
            // Kinds 19 to 28 each delegate to one private helper defined above.
            case 19:
                return queryFirstString();
            case 20:
                return queryQuizzes();
            case 21:
                return upsertItems();
            case 22:
                return queryBoughtCoursesSort();
            case 23:
                return insertAll();
            case 24:
                return deleteById();
            case 25:
                return upsertAssignments();
            case 26:
                return deleteByKey();
            case 27:
                return upsertRecords();
            case 28:
                return queryVideoProgress();
            default:
                // Every kind outside 0 to 28 lands here. The argument list is inserted through the
                // learning-metric dao's video-playback adapter inside a transaction, and the
                // inserted ids are returned.
                LearningMetricDao learningMetricDao = (LearningMetricDao) this.source;
                BelvaliaDatabase_Impl db12 = (BelvaliaDatabase_Impl) learningMetricDao.database;
                db12.beginTransaction();
                try {
                    InsertedIds insert5 = ((VideoPlaybackInsertAdapter) learningMetricDao.insertAdapter).insert((ArrayList) this.argument);
                    db12.setTransactionSuccessful();
                    return insert5;
                } finally {
                    db12.endTransaction();
                }
        }
    }
}
