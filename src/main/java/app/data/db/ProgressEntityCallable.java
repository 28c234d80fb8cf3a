/*
 * Performs one write of a LectureEntity through a CategoryDao, choosing the helper by kind. The
 * database from the DAO's database field has c() called before the write, q() called only after
 * the write completes, and l() called from a finally, so a throwing write skips q() but not l().
 * Kind 0 goes through the SingletonFactory's q() and returns Yc.C_2.a, and any other kind returns
 * the Long from the DaoFactory's s().
 */
package app.data.db;

import app.db.entity.LectureEntity;
import app.tasks.DaoFactory;
import app.tasks.SingletonFactory;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class ProgressEntityCallable implements Callable {
    // 0: update through the update adapter, otherwise insert and return the row id.
    public final int kind;
    public final LectureEntity entity;
    public final CategoryDao dao;

    public ProgressEntityCallable(CategoryDao categoryDao, LectureEntity lectureEntity, int i) {
        this.kind = i;
        this.dao = categoryDao;
        this.entity = lectureEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        LectureEntity lectureEntity = this.entity;
        CategoryDao categoryDao = this.dao;
        switch (i) {
            case 0:
                // The factory casts sit inside the try, so a ClassCastException there still
                // reaches l().
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) categoryDao.database;
                belvaliaDatabase_Impl.c();
                try {
                    ((SingletonFactory) categoryDao.singletonFactory).q(lectureEntity);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            // Every kind but 0 arrives here, so kind 1 and kind 5 both return a Long.
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) categoryDao.database;
                belvaliaDatabase_Impl2.c();
                try {
                    Long s = ((DaoFactory) categoryDao.daoFactory).s(lectureEntity);
                    belvaliaDatabase_Impl2.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}
