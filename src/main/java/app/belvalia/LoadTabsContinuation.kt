package app.belvalia

import requests.RequestHelper
import runner.TaskScope

// Runs the given request block through RequestHelper.requestTabs.
public suspend fun TaskScope.loadTabs(block: suspend () -> Any?): Any? {
    // Returns whatever requestTabs returns, and no exception is caught here.
    return RequestHelper.requestTabs(block)
}
