/*
 * Forwards the request block unchanged to RequestHelper.requestItems, run as a TaskScope
 * extension.
 */
package app.belvalia

import requests.RequestHelper
import runner.TaskScope

public suspend fun TaskScope.loadItems(block: suspend () -> Any?): Any? {
    return RequestHelper.requestItems(block)
}
