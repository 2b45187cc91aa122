package app.model

/**
 * selected is a var so the filter list can be toggled in place and rebound.
 */
data class SabhaFilter(
    val filterName: String,
    val count: Int,
    val filterTypeId: Int,
    var selected: Boolean = false
)
