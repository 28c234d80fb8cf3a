package player

import android.os.Binder
import com.belvalia.belvalia.util.PlayerService

/** What a client bound to PlayerService holds: the service itself. */
class PlayerBinder(val service: PlayerService) : Binder()
