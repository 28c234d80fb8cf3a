package tracking

/** The params of an app-open event: how the app was opened (e.g. "deepLink"). */
class AppOpenProperties(source: String) : Map<String, Any?> by mapOf("source" to source)
