/*
 * Builds and fills an object whose eight Object fields hold different kinds of values depending on
 * the constructor. The database constructor stores the database in sdkVersion and helper objects
 * in the other fields; the two DAO methods read that database back. The Context constructor fills
 * the fields with calendar item styles and a Paint. build() reads the fields as strings, an
 * Integer and holders, and throws unless all six required ones are set.
 */
package app.data.db;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import coroutine.Continuation;
import app.db.entity.NoteEntity;
import factory.SingletonFactory;
import app.ui3.UiHelpers;
import report.AppInfo;
import report.DataHolder;
import report.PaintHolder;
import resources.Styleables;
import style.ItemStyle;

/**
 * Holder whose fields are reused by several roles: a Room DAO, a report builder
 * and a calendar style.
 */
public final class AppInfoBuilder implements LearningDao {
  /**
   * The fields are typed Object so each role can store its own kind of value; readers cast to what
   * they expect, so build() treats sdkVersion as a String while the DAO methods treat it as the
   * database.
   */
  public Object sdkVersion;
  public Object gmpAppId;
  public Object platform;
  public Object installationUuid;
  public Object buildVersion;
  public Object displayVersion;
  public Object dataHolder;
  public Object paint;

  /**
   * Each helper built here takes the same database, told apart by the integer passed last.
   */
  public AppInfoBuilder(BelvaliaDatabase_Impl database) {
    platform = new com.mixpanel.android.mpmetrics.o_2(15);
    sdkVersion = database;
    gmpAppId = new ConfigFactory(this, database, 0);
    installationUuid = new ConfigFactory(this, database, 1);
    new SingletonFactory(database, 21);
    buildVersion = new MultiTableUpdateAdapter(this, database, 3);
    displayVersion = new CourseStatements(database, 18);
    dataHolder = new CourseStatements(database, 19);
    paint = new CourseStatements(database, 20);
  }

  public AppInfo build() {
    // Names of null required fields are appended in order; if only gmpAppId and platform are null,
    // the message reads "Missing required properties: gmpAppId platform".
    String missing = "";
    // Casting null succeeds, but a field holding a value of another type throws ClassCastException
    // here before the null check.
    if ((String) this.sdkVersion == null) {
      missing = " sdkVersion";
    }
    if ((String) this.gmpAppId == null) {
      missing = missing.concat(" gmpAppId");
    }
    if ((Integer) this.platform == null) {
      missing = io.sentry.c_2.o(missing, " platform");
    }
    if ((String) this.installationUuid == null) {
      missing = io.sentry.c_2.o(missing, " installationUuid");
    }
    if ((String) this.buildVersion == null) {
      missing = io.sentry.c_2.o(missing, " buildVersion");
    }
    if ((String) this.displayVersion == null) {
      missing = io.sentry.c_2.o(missing, " displayVersion");
    }
    // dataHolder and paint are never checked, so the AppInfo may receive null for them.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new AppInfo(
        (String) this.sdkVersion,
        (String) this.gmpAppId,
        (Integer) this.platform,
        (String) this.installationUuid,
        (String) this.buildVersion,
        (String) this.displayVersion,
        (DataHolder) this.dataHolder,
        (PaintHolder) this.paint);
  }

  @Override
  public Object runInTransaction(Continuation $completion, Object value) {
    NoteEntity viewerInfo = (NoteEntity) value;
    // This method and saveMetrics differ only in the last CourseCallable argument, 2 here and 1
    // there.
    CourseCallable callable = new CourseCallable(this, viewerInfo, 2);
    // Works only on an instance made by the database constructor, since sdkVersion must hold the
    // database.
    return UiHelpers.executeInTransaction((BelvaliaDatabase_Impl) sdkVersion, callable, $completion);
  }

  @Override
  public Object saveMetrics(Object value, LoginSuspendState $completion) {
    NoteEntity viewerInfo = (NoteEntity) value;
    CourseCallable callable = new CourseCallable(this, viewerInfo, 1);
    return UiHelpers.executeInTransaction((BelvaliaDatabase_Impl) sdkVersion, callable, $completion);
  }

  // Reads the calendar item styles and the paint color from the resolved theme attribute.
  public AppInfoBuilder(Context context) {
    TypedArray array = context.obtainStyledAttributes(
        android.support.v4.media.a_2.S(
            com.google.android.material.datepicker.p_2.class.getCanonicalName(), 2130969425, context).data,
        Styleables.calendarStyle);
    // getResourceId returns 0 when an index is unset, and that 0 is passed on to ItemStyle.create.
    sdkVersion = ItemStyle.create(context, array.getResourceId(4, 0));
    dataHolder = ItemStyle.create(context, array.getResourceId(2, 0));
    gmpAppId = ItemStyle.create(context, array.getResourceId(3, 0));
    platform = ItemStyle.create(context, array.getResourceId(5, 0));
    ColorStateList colors = com.facebook.login.r_2.D(context, array, 7);
    installationUuid = ItemStyle.create(context, array.getResourceId(9, 0));
    buildVersion = ItemStyle.create(context, array.getResourceId(8, 0));
    displayVersion = ItemStyle.create(context, array.getResourceId(10, 0));
    Paint newPaint = new Paint();
    paint = newPaint;
    // The paint takes the default color of the list read from index 7.
    newPaint.setColor(colors.getDefaultColor());
    // Recycled only after every read, since a TypedArray must not be used afterwards.
    array.recycle();
  }

  /**
   * All fields start null, so build() lists all six names until they are assigned.
   */
  public AppInfoBuilder() {}
}
