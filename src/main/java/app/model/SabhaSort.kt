package app.model

/**
 * selected is a var so the chosen sort can be toggled in place and rebound.
 */
data class SabhaSort(
    val name: String,
    val sortType: Int,
    var selected: Boolean = false
)
