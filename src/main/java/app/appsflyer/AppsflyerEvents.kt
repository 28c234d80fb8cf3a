package app.appsflyer

import app.analytics2.AppsflyerEvent
import app.navigation2.RouteProvider

/** A new, empty AppsFlyer event under the name that the kind reports to AppsFlyer. */
fun appsflyerEventOf(kind: RouteProvider): AppsflyerEvent = AppsflyerEvent(kind.routeName)
