package app.bible.home

/**
 * Empty marker interface; it declares no members to implement.
 */
interface SearchResultsCallback {
}
