package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

/**
 * A [ServiceConnection] that keeps the received [binder] and counts [latch]
 * down once the service is connected or bound to null.
 */
class ServiceConnectionWaiter : ServiceConnection {

    /**
     * A later countDown is a no-op, so only the first connect or null binding releases waiters.
     */
    val latch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onServiceConnected(
        name: ComponentName,
        serviceBinder: IBinder,
    ) {
        this.binder = serviceBinder
        latch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // noop.
    }

    /**
     * Counting down here too stops waiters from blocking forever when onBind returns null; binder
     * then stays null.
     */
    override fun onNullBinding(name: ComponentName) {
        latch.countDown()
    }
}
