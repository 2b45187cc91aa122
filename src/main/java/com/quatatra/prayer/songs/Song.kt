package com.quatatra.prayer.songs

/**
 * The song model is app.media.model.Song; the search rows name it from this package.
 */
typealias Song = app.media.model.Song
