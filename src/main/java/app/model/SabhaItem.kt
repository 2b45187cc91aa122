package app.model

/**
 * icon and color are kept as raw values; no conversion happens in this class.
 */
data class SabhaItem(
    val type: Long,
    val title: String,
    val description: String,
    val icon: Long,
    val color: String
)
