/*
 * Writes ZenteNiaExtEntity rows against one BelvaliaDatabase_Impl and holds the adapters and four
 * SharedStatementPool instances that other callables in this package run. Both public methods wrap
 * an EntityWriteCallable4 in UiHelpers.executeInTransaction together with the given continuation
 * object. TransactionCallable2 reads the four pools, and ZenteNiaExtInsertAdapter.p reads
 * mixpanelHelper through the DAO reference it keeps.
 */
package app.data.db;

import app.db.entity.ZenteNiaExtEntity;
import app.tasks.SharedStatementPool;
import app.tasks.SingletonFactory;
import app.ui3.UiHelpers;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;

public final class LearningMetricsDaoImpl implements LearningDao {
    public final MultiTableUpdateAdapter metricsUpsertAdapter;
    public final ZenteNiaExtInsertAdapter zenteNiaExtInsertAdapter;
    public final BelvaliaDatabase_Impl database;
    /**
     * The field initializer runs before the constructor body, so this helper is already set when
     * the adapters built below first bind a row.
     */
    public final o_2 mixpanelHelper = new o_2(15);
    public final SharedStatementPool statementPoolA;
    public final SharedStatementPool statementPoolB;
    public final SharedStatementPool statementPoolC;
    public final SharedStatementPool statementPoolD;

    public LearningMetricsDaoImpl(BelvaliaDatabase_Impl belvaliaDatabase_Impl) {
        this.database = belvaliaDatabase_Impl;
        // The adapters receive this before metricsUpsertAdapter and the pools are assigned.
        // ZenteNiaExtInsertAdapter's constructor only stores that reference and reads nothing from
        // it.
        this.zenteNiaExtInsertAdapter = new ZenteNiaExtInsertAdapter(this, belvaliaDatabase_Impl, 0);
        new ZenteNiaExtInsertAdapter(this, belvaliaDatabase_Impl, 1);
        new SingletonFactory(belvaliaDatabase_Impl, 6);
        this.metricsUpsertAdapter = new MultiTableUpdateAdapter(this, belvaliaDatabase_Impl, 1);
        // TransactionCallable2 kinds 0, 1 and 2 use pools A, B and C, and any other kind uses pool
        // D.
        this.statementPoolA = new SharedStatementPool(belvaliaDatabase_Impl, 22);
        this.statementPoolB = new SharedStatementPool(belvaliaDatabase_Impl, 23);
        this.statementPoolC = new SharedStatementPool(belvaliaDatabase_Impl, 24);
        this.statementPoolD = new SharedStatementPool(belvaliaDatabase_Impl, 25);
    }

    @Override
    public final Object runInTransaction(cd.e_2 continuation, Object obj) {
        // Both methods cast obj to ZenteNiaExtEntity and pass it to EntityWriteCallable4
        // through executeInTransaction. They differ only in kind, 1 here and 0 below, and in the
        // continuation type. Any other object type throws ClassCastException.
        return UiHelpers.executeInTransaction(this.database, new EntityWriteCallable4(this, (ZenteNiaExtEntity) obj, 1), continuation);
    }

    @Override
    public final Object saveMetrics(Object obj, LoginSuspendState loginSuspendState) {
        return UiHelpers.executeInTransaction(this.database, new EntityWriteCallable4(this, (ZenteNiaExtEntity) obj, 0), loginSuspendState);
    }
}
