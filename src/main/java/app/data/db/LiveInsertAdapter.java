/*
 * Supplies the SQL and parameter binding for writing LiveEntity rows into the lives table. variant
 * 0 yields an INSERT OR IGNORE statement and any other value yields INSERT OR REPLACE. Both
 * variants bind the same six columns in the same order, passing the three date fields through f
 * after casting the owning repository's state to o_2.
 */
package app.data.db;

import app.db.entity.LiveEntity;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;

public final class LiveInsertAdapter extends M3.j_2 {
    /**
     * Fixed at construction. 0 leaves the existing row in place when a constraint conflicts, and
     * any other value, such as 1, replaces it.
     */
    public final int variant;
    public final LiveRepository owner;

    public LiveInsertAdapter(LiveRepository owner, BelvaliaDatabase_Impl database, int variant) {
        super(database, 0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0: {
                return "INSERT OR IGNORE INTO `lives` (`id`,`title`,`coverImage`,`displayStartAt`,`startAt`,`endAt`) VALUES (?,?,?,?,?,?)";
            }
            default: {
                return "INSERT OR REPLACE INTO `lives` (`id`,`title`,`coverImage`,`displayStartAt`,`startAt`,`endAt`) VALUES (?,?,?,?,?,?)";
            }
        }
    }

    // The date columns are stored as nullable epoch values.
    @Override
    public final void p(T3.i_2 stmt, Object value) {
        switch (variant) {
            case 0: {
                LiveEntity entity = (LiveEntity) value;
                Long l2;
                // Indexes are 1-based and follow the column list in c: 1 id, 2 title, 3
                // coverImage, 4 displayStartAt, 5 startAt, 6 endAt.
                stmt.o(1, entity.liveId);
                stmt.o(2, entity.title);
                stmt.o(3, entity.coverImage);
                LiveRepository repo = this.owner;
                ((o_2) repo.state).getClass();
                // The Long from f picks the call: null leads to g0(4), and any value leads to A
                // with the value first and the index second.
                l2 = o_2.f(entity.displayStartAt);
                if (l2 == null) {
                    stmt.g0(4);
                } else {
                    stmt.A(l2, 4);
                }
                ((o_2) repo.state).getClass();
                l2 = o_2.f(entity.startAt);
                if (l2 == null) {
                    stmt.g0(5);
                } else {
                    stmt.A(l2, 5);
                }
                // endAt follows the same rule for index 6.
                l2 = o_2.f(entity.endAt);
                if (l2 == null) {
                    stmt.g0(6);
                } else {
                    stmt.A(l2, 6);
                }
                return;
            }
            default: {
                LiveEntity entity = (LiveEntity) value;
                Long l3;
                // This branch binds exactly as variant 0 does, so a row binds the same way under
                // either conflict rule, and only c tells them apart.
                stmt.o(1, entity.liveId);
                stmt.o(2, entity.title);
                stmt.o(3, entity.coverImage);
                LiveRepository repo3 = this.owner;
                ((o_2) repo3.state).getClass();
                l3 = o_2.f(entity.displayStartAt);
                if (l3 == null) {
                    stmt.g0(4);
                } else {
                    stmt.A(l3, 4);
                }
                ((o_2) repo3.state).getClass();
                l3 = o_2.f(entity.startAt);
                if (l3 == null) {
                    stmt.g0(5);
                } else {
                    stmt.A(l3, 5);
                }
                l3 = o_2.f(entity.endAt);
                if (l3 == null) {
                    stmt.g0(6);
                } else {
                    stmt.A(l3, 6);
                }
                return;
            }
        }
    }
}
