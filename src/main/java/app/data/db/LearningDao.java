/*
 * Declares two operations, each taking a value and a continuation object.
 */
package app.data.db;

public interface LearningDao {
    Object runInTransaction(cd.e_2 continuation, Object value);

    Object saveMetrics(Object value, LoginSuspendState continuation);
}
