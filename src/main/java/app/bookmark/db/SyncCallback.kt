package app.bookmark.db

/**
 * Empty marker interface; it declares no members to implement.
 */
interface SyncCallback {}
