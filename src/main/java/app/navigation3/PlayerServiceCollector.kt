/*
 * Collects sharedFlow with collectLatest; a null sharedFlow returns at once.
 */
package app.navigation3

import com.belvalia.belvalia.util.PlayerService
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PlayerService.collectSharedFlow() {
    sharedFlow?.collectLatest(playerEventCollector())
}
