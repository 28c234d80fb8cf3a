package app.data.db

import android.os.CancellationSignal
import app.db.entity.UserInfo
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import java.util.Locale

class UserInfoDao(
    base: BelvaliaDatabase_Impl
) : StatusDaoHolder {
    @JvmField
    val __converter = com.mixpanel.android.mpmetrics.o_2(15)

    @JvmField
    val __db_nullable_protection: BelvaliaDatabase_Impl

    @JvmField
    val __insertAdapterOfUserInfo: UserInfoEntityAdapter

    @JvmField
    val __updateAdapterOfUserInfo: UserInfoEntityAdapter

    @JvmField
    val __statementOfUserInfo: DaoSharedStatement

    init {
        this.__db_nullable_protection = base
        this.__insertAdapterOfUserInfo = UserInfoEntityAdapter(this, base, 0)
        this.__updateAdapterOfUserInfo = UserInfoEntityAdapter(this, base, 1)
        DatabaseStatement(base, 1)
        this.__statementOfUserInfo = DaoSharedStatement(this, base, 7)
    }

    fun getUserInfo(continuation: ed.c_2): Any? {
        val query = e4.r_2.r(0, "SELECT * FROM user_info")
        val signal = CancellationSignal()
        val callable = UserInfoQueryCallable(this, query, 2)
        return a5.i_2.H(__db_nullable_protection, false, signal, callable, continuation)
    }

    fun observeUserInfo(): M3.C_2 {
        val query = e4.r_2.r(0, "SELECT * FROM user_info")
        val tracker = __db_nullable_protection.e
        val tableNames = arrayOf("user_info")
        val callable = UserInfoQueryCallable(this, query, 0)
        val resolvedNames = tracker.d(tableNames)
        // Every table name the tracker resolves must be known to it. An unknown one throws here,
        // before any observable is built.
        for (tableName in resolvedNames) {
            val tables = tracker.d as Map<String, *>
            // Locale.US keeps lowercasing stable under locales with other case rules; in Turkish,
            // "I" does not lower to "i".
            val lowerName = tableName.lowercase(Locale.US)
            if (!tables.containsKey(lowerName)) {
                val message = "There is no table with name " + tableName
                throw IllegalArgumentException(message)
            }
        }
        val container = tracker.j
        // The validated resolvedNames, not tableNames, decide which tables the observable follows.
        return M3.C_2(container.Y as M3.v_2, container, callable, resolvedNames)
    }

    override fun update(continuation: cd.e_2, entity: Any?): Any? {
        val userInfo = entity as UserInfo
        // Mode 1 is update; insert passes 0.
        val callable = UserInfoWriteCallable(this, userInfo, 1)
        return a5.i_2.G(__db_nullable_protection, callable, continuation)
    }

    override fun insert(entity: Any?, continuation: DaoContinuation): Any? {
        val userInfo = entity as UserInfo
        val callable = UserInfoWriteCallable(this, userInfo, 0)
        return a5.i_2.G(__db_nullable_protection, callable, continuation)
    }
}
