/*
 * Writes one page number into a sort-specific page column of course_remote_keys for every row
 * whose courseId is in the given list. Kind 0 sets boughtCoursesSortPaidTimePage, 1 sets
 * boughtCoursesSortViewTimePage and any other value sets boughtCoursesSortDefaultPage; the three
 * branches otherwise match. The SQL is built with an IN list sized to the ids, then prepared,
 * bound and run between the database's c() and l().
 */
package app.data.db;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UpdateCoursePagesCallable implements Callable {
    public final int kind;
    public final DaoRegistry holder;
    public final ArrayList courseIds;
    public final Integer page;

    public UpdateCoursePagesCallable(DaoRegistry holder, ArrayList courseIds, Integer page, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.courseIds = courseIds;
        this.page = page;
    }

    // Sets the page of the chosen sort order for all given course ids.
    @Override
    public final Object call() {
        String sep;
        switch (this.kind) {
            case 0:
                StringBuilder builder = com.onesignal.Z0_2.l("\n        UPDATE course_remote_keys\n        SET boughtCoursesSortPaidTimePage = ?\n        WHERE courseId IN (");
                ArrayList courseIds = this.courseIds;
                g5.f_2.s(courseIds.size(), builder);
                // sep holds the whole statement text, not a separator.
                sep = builder.append(")").append("\n").append("        ").toString();
                M3.v_2 database = holder.database;
                T3.i_2 stmt = database.e(sep);
                // page is unboxed here, so a null page throws NullPointerException before anything
                // is bound or run; index 1 takes the SET placeholder.
                stmt.A((long) this.page.intValue(), 1);
                // Ids take indices from 2 on because index 1 holds the page; with ids [a, b, c]
                // they bind at 2, 3 and 4.
                int i = 2;
                for (String s : (ArrayList<String>) courseIds) {
                    stmt.o(i, s);
                    i++;
                }
                // Binding finishes before c(), so only b() runs between c() and the finally's l();
                // q() follows only when b() returns.
                database.c();
                try {
                    stmt.b();
                    database.q();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            case 1:
                builder = com.onesignal.Z0_2.l("\n        UPDATE course_remote_keys\n        SET boughtCoursesSortViewTimePage = ?\n        WHERE courseId IN (");
                courseIds = this.courseIds;
                g5.f_2.s(courseIds.size(), builder);
                sep = builder.append(")").append("\n").append("        ").toString();
                database = holder.database;
                stmt = database.e(sep);
                stmt.A((long) this.page.intValue(), 1);
                i = 2;
                for (String s : (ArrayList<String>) courseIds) {
                    stmt.o(i, s);
                    i++;
                }
                database.c();
                try {
                    stmt.b();
                    database.q();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            // Any kind other than 0 or 1, negative included, writes the default-order page.
            default:
                builder = com.onesignal.Z0_2.l("\n        UPDATE course_remote_keys\n        SET boughtCoursesSortDefaultPage = ?\n        WHERE courseId IN (");
                courseIds = this.courseIds;
                g5.f_2.s(courseIds.size(), builder);
                sep = builder.append(")").append("\n").append("        ").toString();
                database = holder.database;
                stmt = database.e(sep);
                stmt.A((long) this.page.intValue(), 1);
                i = 2;
                for (String s : (ArrayList<String>) courseIds) {
                    stmt.o(i, s);
                    i++;
                }
                database.c();
                try {
                    stmt.b();
                    database.q();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
        }
    }
}
