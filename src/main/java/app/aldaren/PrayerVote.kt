package app.aldaren

import androidx.annotation.ColorInt

/**
 * One good hymn row: its Malayalam and English text and the row colour.
 */
data class PrayerVote(
    val id: Long,
    val itemDescriptionMl: String?,
    val itemDescriptionEn: String?,
    @ColorInt
    val bgColor: Int
)
