/*
 * Runs one write of a CategoryCourseCrossRef for a CourseProgressDao, with the branch picked by
 * kind, on the database cast from the DAO's database field. Both branches call c() before the
 * write, call q() only once the write returns normally, and call l() from a finally, so an
 * exception from the write skips q() but still reaches l(). Kind 0 yields Yc.C_2.a, and any other
 * kind yields the Long from the DaoFactory's s().
 */
package app.data.db;

import app.db.entity.CategoryCourseCrossRef;
import app.tasks.DaoFactory;
import app.tasks.SingletonFactory;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class EntityCallable implements Callable {
    // 0: update through the update adapter, otherwise insert and return the row id.
    public final int kind;
    public final CategoryCourseCrossRef entity;
    public final CourseProgressDao dao;

    public EntityCallable(CourseProgressDao courseProgressDao, CategoryCourseCrossRef categoryCourseCrossRef, int i) {
        this.kind = i;
        this.dao = courseProgressDao;
        this.entity = categoryCourseCrossRef;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        CategoryCourseCrossRef categoryCourseCrossRef = this.entity;
        CourseProgressDao courseProgressDao = this.dao;
        switch (i) {
            case 0:
                // The singletonFactory cast sits inside the try, so a ClassCastException there
                // still reaches l().
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) courseProgressDao.database;
                belvaliaDatabase_Impl.c();
                try {
                    ((SingletonFactory) courseProgressDao.singletonFactory).q(categoryCourseCrossRef);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            // Every kind except 0 takes this path, so kind 1 and kind 7 behave the same.
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) courseProgressDao.database;
                belvaliaDatabase_Impl2.c();
                try {
                    Long s = ((DaoFactory) courseProgressDao.daoFactory).s(categoryCourseCrossRef);
                    belvaliaDatabase_Impl2.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}
