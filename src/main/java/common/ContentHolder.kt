package common

/** Injected into MainActivity as injectedPlaceholder; nothing reads it. */
class ContentHolder
