/*
 * Implements ld.k for a CategoryDao. invoke casts its argument to v.e_2, throwing
 * ClassCastException for any other type, and hands it to onInsert for kind 0, onUpdate for kind 1
 * or onDelete for any other kind. It then returns Yc.C_2.a.
 */
package app.data.db;

public final class EventDispatchFunction implements ld.k {
    // Selects which of the DAO's map handlers is invoked.
    public final int kind;
    public final CategoryDao dao;

    public EventDispatchFunction(CategoryDao categoryDao, int i) {
        this.kind = i;
        this.dao = categoryDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CategoryDao categoryDao = this.dao;
        v.e_2 arrayMap = (v.e_2) obj;
        switch (i) {
            case 0:
                categoryDao.onInsert(arrayMap);
                return Yc.C_2.a;
            case 1:
                categoryDao.onUpdate(arrayMap);
                return Yc.C_2.a;
            default:
                categoryDao.onDelete(arrayMap);
                return Yc.C_2.a;
        }
    }
}
