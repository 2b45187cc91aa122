package app.media.model

// Click handler that ignores the clicked position.
object IgnoreIntHandler : (Int) -> Unit {
    /**
     * The position is deliberately unused.
     */
    override fun invoke(value: Int) {
    }
}
