/*
 * Reads from the database held by a CourseRelationLoader, with classId choosing the result: 0
 * gives a Boolean, and any other value gives a list of StaffPickCourseImpl rows, each paired with
 * a FullCourse. The list read goes over one cursor twice. The first pass collects ids into a map
 * that loadCourses receives, and the second pass builds the rows. finalize calls e() on the query
 * for every classId.
 */
package app.data.db;

import android.database.Cursor;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import course.FullCourse;
import course.StaffPickCourseImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorQueryCallable implements Callable {
   public final int classId;

   public final CourseRelationLoader dao;

   public final M3.A_2 query;

   public CursorQueryCallable(CourseRelationLoader dao, M3.A_2 query, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.classId) {
         default:
            BelvaliaDatabase_Impl database = (BelvaliaDatabase_Impl)this.dao.database;
            // Only the list path calls c(), q() and l(); the Boolean path in case 0 reads without
            // them.
            database.c();

            ArrayList list;
            try {
               Cursor listCursor = ef.d_2.d0(database, this.query, true);

               try {
                  v.e_2 courses = new v.e_2(0);

                  // The first pass only gathers each column-0 id as a key with a null value.
                  while(listCursor.moveToNext()) {
                     courses.put(listCursor.getString(0), null);
                  }

                  // Rewinding to position -1 makes the next moveToNext land on row 0; without it
                  // the second loop would see no rows and the list would stay empty.
                  listCursor.moveToPosition(-1);
                  this.dao.loadCourses(courses);
                  list = new ArrayList(listCursor.getCount());

                  while(listCursor.moveToNext()) {
                     String id = listCursor.getString(0);
                     String first = listCursor.isNull(1) ? null : listCursor.getString(1);
                     String second = listCursor.isNull(2) ? null : listCursor.getString(2);
                     Integer number = listCursor.isNull(3) ? null : Integer.valueOf(listCursor.getInt(3));
                     // The lookup runs after loadCourses has had the map, so the course is null
                     // for any id it left without a value.
                     FullCourse course = (FullCourse)courses.get(listCursor.getString(0));
                     list.add(new StaffPickCourseImpl(id, first, second, number, course));
                  }

                  database.q();
               } finally {
                  listCursor.close();
               }
            } finally {
               database.l();
            }

            return list;
         case 0:
            BelvaliaDatabase_Impl db = (BelvaliaDatabase_Impl)this.dao.database;
            Cursor cursor = ef.d_2.d0(db, this.query, false);

            try {
               // No rows gives FALSE; otherwise any nonzero int in the first column, e.g. 2, gives
               // TRUE, and 0 gives FALSE.
               return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
            } finally {
               cursor.close();
            }
      }
   }

   @Override
   public final void finalize() {
      switch (this.classId) {
         default:
            this.query.e();
            break;
         case 0:
            this.query.e();
      }

   }
}
