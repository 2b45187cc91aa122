package app.listener

/**
 * Empty marker interface; it declares no members to implement.
 */
interface AppSettings {}
