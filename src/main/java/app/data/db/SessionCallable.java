/*
 * Writes one ZenteNiaStatsExtEntity through one of two helpers held by VideoPlaybackDao, chosen by
 * kind. Kind 0 uses the SingletonFactory's q() and returns Yc.C_2.a, and any other kind uses the
 * DaoFactory's s() and returns its Long. q() on the database follows the write only when the write
 * completes without throwing.
 */
package app.data.db;

import app.db.entity.ZenteNiaStatsExtEntity;
import app.tasks.DaoFactory;
import app.tasks.SingletonFactory;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs one write of a ZenteNiaStatsExtEntity for the VideoPlaybackDao between c() and l(). The
 * finally runs l() even if the write throws.
 */
public final class SessionCallable implements Callable {
    // 0: update through the update adapter, otherwise insert and return the row id.
    public final int kind;
    public final ZenteNiaStatsExtEntity entity;
    public final VideoPlaybackDao dao;

    public SessionCallable(VideoPlaybackDao videoPlaybackDao, ZenteNiaStatsExtEntity zenteNiaStatsExtEntity, int i) {
        this.kind = i;
        this.dao = videoPlaybackDao;
        this.entity = zenteNiaStatsExtEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        ZenteNiaStatsExtEntity zenteNiaStatsExtEntity = this.entity;
        VideoPlaybackDao videoPlaybackDao = this.dao;
        switch (i) {
            case 0:
                // database is cast before c(), so a wrong type there throws before c(). The
                // singletonFactory and daoFactory casts run inside the try, so a
                // ClassCastException from them still reaches l().
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) videoPlaybackDao.database;
                belvaliaDatabase_Impl.c();
                try {
                    ((SingletonFactory) videoPlaybackDao.singletonFactory).q(zenteNiaStatsExtEntity);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            // Every kind except 0 reaches this branch, so kind 1 and kind 4 both return the Long
            // from s().
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) videoPlaybackDao.database;
                belvaliaDatabase_Impl2.c();
                try {
                    Long s = ((DaoFactory) videoPlaybackDao.daoFactory).s(zenteNiaStatsExtEntity);
                    belvaliaDatabase_Impl2.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}
