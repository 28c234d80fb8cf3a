/*
 * Checks that the app's Room database, built fresh through DataModule, opens at schema version 20
 * with the expected numbers of tables and views, and that several DAOs write rows and read them
 * back. One test deletes any old database file, builds the database, and then runs each DAO's
 * suspend methods through TestStub.await, which blocks until the coroutine ends. Some rows go in
 * by raw SQL on the same SupportSQLiteDatabase handle, so that views and flows that join several
 * tables have data to read. All steps share that one open database, so later checks rely on rows
 * written earlier, such as course c1.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database (DataModule.provideBelvaliaDatabase) opens fresh at 20; its DAOs write and read back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Counts schema objects of one type in sqlite_master. It leaves out SQLite's internal names
     * and the two bookkeeping tables, so only the app's own tables or views are counted. A
     * count(*) query always yields one row, so moveToFirst needs no check.
     */
    private static int count(SupportSQLiteDatabase db, String type) {
        try (Cursor c = db.query("SELECT count(*) FROM sqlite_master WHERE type = ? AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", new Object[] {type})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void opensFreshAtVersion20() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the file first makes Room take its create path instead of opening a file left
        // by an earlier test, so the version and counts describe the fresh schema.
        context.deleteDatabase(DataModule.DATABASE_NAME);
        BelvaliaDatabase database = DataModule.provideBelvaliaDatabase(context);
        // Asking for the writable database is what makes Room open and create the file.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(20, db.getVersion());
        // Version 20 is expected to create 24 tables and 6 views. Adding or removing an entity or
        // a view changes these numbers.
        assertEquals(24, count(db, "table"));
        assertEquals(6, count(db, "view"));

        // The notes DAO writes, edits and replaces a course's notes.
        java.util.Date at = new java.util.Date(1000);
        // The note starts with text "old" and both dates at 1000 ms. The update sets the text and
        // updatedAt, and the raw query reads updatedAt back as the long 2000, so dates are stored
        // as epoch milliseconds.
        TestStub.await(cont -> database.noteDao().insert(new app.db.entity.NoteEntity("n1", "c1", "1-1", "m1", "old", 5, "T", at, at), cont));
        TestStub.await(cont -> database.noteDao().update("new", new java.util.Date(2000), "n1", cont));
        try (Cursor c = db.query("SELECT note, updatedAt FROM notes WHERE id = 'n1'")) {
            assertTrue(c.moveToFirst());
            assertEquals("new", c.getString(0));
            assertEquals(2000, c.getLong(1));
        }
        // Only n2 is passed for course c1, yet afterwards notes holds one row, so n1 is gone. The
        // call replaces the course's notes rather than adding to them.
        TestStub.await(cont -> database.noteDao().updateCourseBoughtInfo("c1", Arrays.asList(new app.db.entity.NoteEntity("n2", "c1", "1-2", "m2", "x", 7, "T", at, at)), cont));
        try (Cursor c = db.query("SELECT id FROM notes")) {
            assertEquals(1, c.getCount());
        }
        // FlowKt.first takes only the flow's first emission, so this reads the current notes
        // without keeping the flow collected.
        List<app.db.entity.NoteEntity> notes = TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.noteDao().observeNotes("c1"), cont));
        assertEquals("n2", notes.get(0).getId());

        // Learning metrics are kept until they are taken for an upload.
        com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity metric = new com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity(
                0, "s1", com.belvalia.belvalia.data.apirequest.LearningMetricsType.SEEK, "c1", "l1", null, "t0", "t1", 30, 600, 1.5f, 1, 2,
                com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason.SOUGHT);
        // The same metric with id 0 is saved twice and two rows result, so id 0 does not act as a
        // fixed key that would clash or replace.
        TestStub.await(cont -> database.metricsDao().saveMetric(Arrays.asList(metric, metric), cont));
        assertEquals(2, TestStub.<List<?>>await(database.metricsDao()::fetchMetricsList).size());
        // Passing true both returns the rows and, as the next count of 0 shows, empties the table.
        // The SOUGHT end reason comes back unchanged from storage.
        List<com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity> taken = TestStub.await(cont -> database.metricsDao().getLearningMetrics(true, cont));
        assertEquals(com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason.SOUGHT, taken.get(0).getSessionEndReason());
        assertEquals(0, TestStub.<List<?>>await(database.metricsDao()::fetchMetricsList).size());

        // A module item's related lecture, and a bought course's stats.
        db.execSQL("INSERT INTO chapters VALUES ('c1', 0, 'ch1', 'Chapter', '1')");
        db.execSQL("INSERT INTO module_items (id, listIndex, chapterId, courseId, relatedModuleContentId, lectureVideoLengthInSeconds, type, chapterNumber, title, preview_image_dimensionW300, preview_image_dimensionW600, preview_image_dimensionW1000) VALUES ('m1', 0, 'ch1', 'c1', 'l1', 60, 'LECTURE', '1-1', 'Lecture', '', '', '')");
        assertEquals("l1", TestStub.await(cont -> database.moduleItemDao().getRelatedModuleContentId("m1", cont)));
        // basic_course_view reads courses, so c1 must exist here before the stats written next can
        // show up through the view.
        db.execSQL("INSERT INTO courses (id, title, coverImageUrl, status, price, preOrderedPrice, currencyCode, averageRating, numRating, totalVideoLengthInSeconds, purchasedCount, threshold, proposalDueTime, estimatedCourseStartTime, isBriefRatingLevel0, isContentRatingLevel0, tags) VALUES ('c1', 'Course', '', 'PUBLISHED', '100', '80', 'TWD', 4.5, 2, 60, 3, 30, 0, 0, 0, 0, '[]')");
        // The entity's true is read back through the view as ext_feedbackSent = 1, and its 0.5 as
        // the observed lecturesVideoProgress.
        TestStub.await(cont -> database.zenteNiaStatsDao().retryInsert(new app.db.entity.ZenteNiaStatsExtEntity("c1", true, null, 0.5f, null), cont));
        try (Cursor c = db.query("SELECT ext_feedbackSent FROM basic_course_view WHERE id = 'c1'")) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        app.db.entity.ZenteNiaStatsExtEntity stats = TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.getZenteNiaStatsDao().observeStats("c1"), cont));
        assertEquals(0.5f, stats.getLecturesVideoProgress(), 0f);
        // isBought 1 in course_exts is what observeIsBought then emits as Boolean.TRUE.
        db.execSQL("INSERT INTO course_exts (courseId, isBought, isReviewed, bookmarked, lectureVideoProgress) VALUES ('c1', 1, 0, 0, 0)");
        assertEquals(Boolean.TRUE, TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.getCourseExtDao().observeIsBought("c1"), cont)));

        // Quizzes, assignment works and lecture progresses of a course, written and read back.
        TestStub.await(cont -> database.getQuizDao().insertAll(Arrays.asList(new app.db.entity.QuizEntity("q1", "x1", "u1", "c1", true, course2.QuizStatus.Completed)), cont));
        List<app.db.entity.QuizEntity> quizzes = TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.getQuizDao().observeQuizzes("c1"), cont));
        assertEquals(course2.QuizStatus.Completed, quizzes.get(0).getStatus());
        // values()[0] picks the enum's first constant, whatever its name, so the check is only
        // that the stored status comes back the same.
        TestStub.await(cont -> database.getAssignmentCreationDao().insertAll(Arrays.asList(new app.db.entity.AssignmentCreationEntity("a1", course2.AssignmentStatus.values()[0], "u1", "as1", "c1")), cont));
        List<app.db.entity.AssignmentCreationEntity> works = TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.getAssignmentCreationDao().observeAssignmentCreations("c1"), cont));
        assertEquals(course2.AssignmentStatus.values()[0], works.get(0).getStatus());
        // The progress of 12.5 seconds must come back exactly, hence the zero delta in the
        // assertion.
        TestStub.await(cont -> database.getVideoPlaybackDao().retryInsert(new app.db.entity.VideoPlaybackProgressEntity("p1", course2.PlaybackConverters.values()[0], "u1", "l1", "c1", 12.5), cont));
        List<app.db.entity.VideoPlaybackProgressEntity> progresses = TestStub.await(cont -> kotlinx.coroutines.flow.FlowKt.first(database.getVideoPlaybackDao().observeVideoPlaybackProgresses("c1"), cont));
        assertEquals(12.5, progresses.get(0).getProgressInSeconds(), 0.0);
        database.close();
    }
}
