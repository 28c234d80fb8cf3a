/*
 * Performs one write of a UserInfo through the DAO's adapters inside a database transaction and
 * returns its result. That result is Unit after an update, or the Long id that insertAndReturnId
 * gives back.
 */
package app.data.db;

import core.Unit;
import app.db.entity.UserInfo;
import app.tasks.RoomDatabase;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    // 0 updates the entity, 1 and any other value insert it through one of two adapters
    public final int inferredType;
    public final UserInfoDao dao;
    public final UserInfo entity;

    public TransactionCallable(UserInfoDao userInfoDao, UserInfo userInfo, int type) {
        this.inferredType = type;
        this.dao = userInfoDao;
        this.entity = userInfo;

    }

    @Override
    public final Object call() {
        switch (this.inferredType) {
            case 0:
                UserInfoDao dao = this.dao;
                RoomDatabase roomDatabase = dao.database;
                // The transaction is marked successful only after the write returns. The finally
                // block always ends it, so a thrown exception skips the mark and the change is
                // rolled back before the exception reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    dao.updateAdapter.handle(entity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                UserInfoDao dao2 = this.dao;
                RoomDatabase database = dao2.database;
                database.beginTransaction();
                try {
                    Long id = dao2.insertAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            default:
                UserInfoDao dao3 = this.dao;
                RoomDatabase database2 = dao3.database;
                database2.beginTransaction();
                try {
                    // The default branch reads deleteAdapter but calls its insertAndReturnId,
                    // returning that Long as case 1 does.
                    Long id = dao3.deleteAdapter.insertAndReturnId(entity);
                    database2.setTransactionSuccessful();
                    return id;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
