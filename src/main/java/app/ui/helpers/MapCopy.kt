package app.ui.helpers

/** The params map to fill: the map itself (see MapUtils.asMutableMap), so puts reach the event. */
fun Map<String, Any?>.copyOf(): MutableMap<String, Any?> = MapUtils.asMutableMap(this)
