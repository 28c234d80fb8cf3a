/*
 * Writes one CategoryEntity through a UserDao, with the path chosen by kind. The DAO's database
 * gets c() before the write, q() only once the write returns normally, and l() from a finally even
 * when the write throws. Kind 0 uses the SingletonFactory's q() and returns Yc.C_2.a, while every
 * other kind uses the DaoFactory's s() and returns its Long.
 */
package app.data.db;

import app.db.entity.CategoryEntity;
import app.tasks.DaoFactory;
import app.tasks.SingletonFactory;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class SecondaryEntityCallable implements Callable {
    // 0: update through the update adapter, otherwise insert and return the row id.
    public final int kind;
    public final CategoryEntity entity;
    public final UserDao dao;

    public SecondaryEntityCallable(UserDao userDao, CategoryEntity categoryEntity, int i) {
        this.kind = i;
        this.dao = userDao;
        this.entity = categoryEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        CategoryEntity categoryEntity = this.entity;
        UserDao userDao = this.dao;
        switch (i) {
            case 0:
                // database is cast before c(), so a wrong type there fails before c() runs. The
                // factory casts come after c() and inside the try, so their failure still runs
                // l().
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) userDao.database;
                belvaliaDatabase_Impl.c();
                try {
                    ((SingletonFactory) userDao.singletonFactory).q(categoryEntity);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            // Any kind other than 0, such as 1 or -3, takes this branch.
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) userDao.database;
                belvaliaDatabase_Impl2.c();
                try {
                    Long s = ((DaoFactory) userDao.daoFactory).s(categoryEntity);
                    belvaliaDatabase_Impl2.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}
