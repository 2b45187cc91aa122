package app.common

import java.util.Random

/**
 * Background colours of list rows, cards and name badges: light tones that keep dark text
 * readable. Callers take one at random, or the next one in turn.
 */
object ListUtils {
    private val colors = intArrayOf(
        0xFFEF9A9A.toInt(), 0xFFF48FB1.toInt(), 0xFFCE93D8.toInt(), 0xFF9FA8DA.toInt(),
        0xFF90CAF9.toInt(), 0xFF80CBC4.toInt(), 0xFFA5D6A7.toInt(), 0xFFFFCC80.toInt(),
        0xFFBCAAA4.toInt()
    )
    private val random = Random()
    /**
     * Starts at -1 so the first nextColor returns colors[0].
     */
    private var last = -1

    val color: Int
        get() = getRandomColor()

    /**
     * All random accessors use this, so two calls can return the same colour.
     */
    fun getRandomColor(): Int = colors[random.nextInt(colors.size)]

    fun randomColor(): Int = getRandomColor()

    @JvmStatic
    @JvmName("getBackgroundColor")
    fun backgroundColor(): Int = getRandomColor()

    fun rowColor(): Int = getRandomColor()

    /**
     * The colours in turn, so neighbouring cards differ; after the last one it starts again.
     */
    @JvmStatic
    fun nextColor(): Int {
        // With nine colours, (8 + 1) % 9 = 0 returns to the first.
        last = (last + 1) % colors.size
        return colors[last]
    }
}

fun getRandomColor(): Int = ListUtils.getRandomColor()
