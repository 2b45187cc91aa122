package app.model

/**
 * Only id, name and image are required; the other details may be null.
 */
data class Bishop(
    val id: Long,
    val name: String,
    val image: String,
    val native: String?,
    val consecration: String?,
    val ordination: String?,
    val since: String?,
    val seminary: String?,
    val motto: String?
)
