package options

/**
 * Builder of boolean options; every setter returns the builder.
 */
interface FlagConfig {
    /**
     * Setters return a nullable FlagConfig, so chained calls need safe calls.
     */
    fun setEnabled(enabled: Boolean): FlagConfig?
    fun setShowText(showText: Boolean): FlagConfig?
    fun setVisible(visible: Boolean): FlagConfig?
    fun setCancelable(cancelable: Boolean): FlagConfig?
    fun setAnimated(animated: Boolean): FlagConfig?
    fun setRepeating(repeating: Boolean): FlagConfig?
}
