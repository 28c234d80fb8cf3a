package app.data

/**
 * A data-layer dependency that AuthSessionManager is given and does not use; its members are
 * known from no caller.
 */
interface StatusDaoHolder
