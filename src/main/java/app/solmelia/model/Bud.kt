package app.solmelia.model

/**
 * selected is mutable so adapters can flip it in place without rebuilding the list.
 */
data class Bud(
    val id : Int,
    var selected : Boolean
)
