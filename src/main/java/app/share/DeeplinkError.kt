package app.share

/** The share link could not be had (no product id, a failed request or no url in the reply). */
object DeeplinkError
