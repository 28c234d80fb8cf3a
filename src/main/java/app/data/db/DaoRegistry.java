/*
 * Builds the shared statement objects from one database instance, each with its own int code.
 * Callables such as StatementRunnerCallable reach them by field and pair them with the database
 * kept here.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

public final class DaoRegistry {
    public final CourseStatements deleteDao;
    public final m4.b_2 bulkDao;
    public final BelvaliaDatabase_Impl database;
    public final CourseStatements insertDao;
    public final CourseStatements updateDao;
    public final CourseStatements upsertDao;
    public final CourseStatements clearDao;

    public DaoRegistry(BelvaliaDatabase_Impl database) {
        this.database = database;
        this.bulkDao = new m4.b_2(database, 27);
        this.insertDao = new CourseStatements(database, 24);
        this.deleteDao = new CourseStatements(database, 25);
        this.updateDao = new CourseStatements(database, 26);
        this.upsertDao = new CourseStatements(database, 27);
        this.clearDao = new CourseStatements(database, 28);
    }
}
