package app.main.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.ListUtils
import app.prayer.model.PrayerRequest
import app.user.model.PrayingUser
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.quatatra.R

/**
 * One adapter serves three list modes chosen by viewType: 0, 2 and any other value, which shares
 * the supporter and count layout. Every row uses the same layout file.
 */
class MyPrayerRequestsAdapter(
    val viewType: Int,
    var prayerRequests: MutableList<PrayerRequest>,
    val clickListener: (PrayerRequest, Int) -> Unit,
    val supportersViewListener: (PrayerRequest) -> Unit
) : RecyclerView.Adapter<MyPrayerRequestsAdapter.ViewHolder>() {
    /**
     * The holder keeps no view references, so every bind repeats findViewById on itemView.
     */
    class ViewHolder(val container: View) : RecyclerView.ViewHolder(container)

    override fun getItemCount(): Int {
        return prayerRequests.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val prayerRequest = prayerRequests[position]
        // Both the prayer and its empty fallback are trimmed; no
        // non-null prayer is shown untrimmed.
        viewHolder.itemView.findViewById<TextView>(R.id.descItem).text = (prayerRequest.prayer ?: "").trim()
        viewHolder.itemView.findViewById<TextView>(R.id.userNameText).text = prayerRequest.userDisplayName ?: ""
        // The dateText view is filled from the language field, not from a date.
        viewHolder.itemView.findViewById<TextView>(R.id.dateText).text = prayerRequest.language ?: ""

        // Rows are recycled, so any visibility or text set in one branch stays on a reused row
        // unless this bind sets it again.
        when (this@MyPrayerRequestsAdapter.viewType) {
            0 -> {
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.prayerView)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.account_accent_color
                        )
                    )
                viewHolder.itemView.findViewById<LinearLayout>(R.id.countLayout).visibility =
                    View.GONE

                // In this mode the translation field is loaded as an image source for the avatar;
                // when it is null or blank, an initial on a coloured circle is shown instead.
                if (!prayerRequest.translation.isNullOrBlank()) {
                    viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutUserImage).visibility =
                        View.VISIBLE
                    // The my_prayer drawable is what Glide shows while the image is missing or
                    // cannot be loaded.
                    Glide.with(
                        viewHolder.itemView.findViewById<ImageView>(
                            R.id.userImage
                        )
                    )
                        .asBitmap()
                        .load(prayerRequest.translation)
                        .circleCrop()
                        .placeholder(R.drawable.my_prayer).into(
                            viewHolder.itemView.findViewById<ImageView>(
                                R.id.userImage
                            )
                        )
                } else {
                    viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).visibility =
                        View.VISIBLE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutUserImage).visibility =
                        View.GONE
                    (viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).background as GradientDrawable).setColor(
                        ListUtils.getRandomColor()
                    )
                    // When the display name is null or empty, tvMyName is cleared, so no recycled
                    // row keeps the previous initial.
                    if (!prayerRequest.userDisplayName.isNullOrEmpty()) {
                        (viewHolder.itemView.findViewById<TextView>(R.id.tvMyName)).text =
                            prayerRequest.userDisplayName?.substring(0, 1)?.uppercase()
                    } else {
                        (viewHolder.itemView.findViewById<TextView>(R.id.tvMyName)).text = ""
                    }
                }
            }
            2 -> {
                // Only a true value counts as answered; false and null both give the red
                // background.
                if (prayerRequest.answered == true) {
                    viewHolder.itemView.findViewById<ConstraintLayout>(R.id.prayerView)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.TransLightGreen
                            )
                        )
                } else {
                    viewHolder.itemView.findViewById<ConstraintLayout>(R.id.prayerView)
                        .setBackgroundColor(
                            Color.RED
                        )
                }

                viewHolder.itemView.findViewById<LinearLayout>(R.id.countLayout).visibility =
                    View.GONE
            }
            else -> {
                // The avatar here comes from the signed-in user's saved preferences, not from the
                // request, so every row in this mode shows the same image or initial.
                val profileImagePath = viewHolder.itemView.context.getSharedPreferences(
                    "com_prayerbook_preferences",
                    Context.MODE_PRIVATE
                )
                    .getString(
                        "PREFS_USER_IMAGE",
                        ""
                    ) ?: ""

                if (!profileImagePath.isNullOrBlank()) {
                    viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutUserImage).visibility =
                        View.VISIBLE
                    Glide.with(
                        viewHolder.itemView.findViewById<ImageView>(
                            R.id.userImage
                        )
                    )
                        .asBitmap()
                        .load(profileImagePath)
                        .circleCrop()
                        .placeholder(R.drawable.my_prayer).into(
                            viewHolder.itemView.findViewById<ImageView>(
                                R.id.userImage
                            )
                        )
                } else {
                    viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).visibility =
                        View.VISIBLE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutUserImage).visibility =
                        View.GONE
                    (viewHolder.itemView.findViewById<FrameLayout>(R.id.myNameFrame).background as GradientDrawable).setColor(
                        ListUtils.getRandomColor()
                    )

                    // The saved display name is read twice, once for the blank check and once for
                    // the initial; with no name saved the letter B is shown.
                    if ((viewHolder.itemView.context.getSharedPreferences(
                            "com_prayerbook_preferences",
                            Context.MODE_PRIVATE
                        )
                            .getString(
                                "PREFS_USER_DISPLAY_NAME",
                                ""
                            ) ?: "").isNotBlank()
                    ) {
                        (viewHolder.itemView.findViewById<TextView>(R.id.tvMyName)).text =
                            (viewHolder.itemView.context.getSharedPreferences(
                                "com_prayerbook_preferences",
                                Context.MODE_PRIVATE
                            ).getString("PREFS_USER_DISPLAY_NAME",
                                ""
                            ) ?: "").substring(0, 1).uppercase()
                    } else {
                        (viewHolder.itemView.findViewById<TextView>(R.id.tvMyName)).text = "B"
                    }


                }
                // The second supporter's slot is shown again only when a second supporter has an image.
                viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutSecondPerson).visibility = View.GONE
                // A null shareCount counts as 0, which hides both supporter slots.
                if ((prayerRequest.shareCount ?: 0L) > 0L) {
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.countLayout).visibility =
                        View.VISIBLE
                    // get(0) throws when comments is non-null but empty while shareCount is
                    // positive; a null comments list leaves user null and falls through to the
                    // initial.
                    var user: PrayingUser? =
                        prayerRequest.comments?.get(0)
                    var url: String? = user?.userImage
                    if (user == null || url == null || url.isNullOrBlank()) {
                        viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).visibility =
                            View.VISIBLE
                        (viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).background as GradientDrawable).setColor(
                            ListUtils.getRandomColor()
                        )
                        viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutFirstPerson).visibility =
                            View.GONE
                        // Only the first character is taken, so "maria" shows as "M".
                        if (user?.userName != null && (user.userName?.length ?: 0) > 0) {
                            (viewHolder.itemView.findViewById<TextView>(R.id.tvFirst)).text =
                                user.userName?.substring(0, 1)?.uppercase()
                        }
                    } else {
                        viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutFirstPerson).visibility =
                            View.VISIBLE
                        viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).visibility =
                            View.GONE

                        Glide.with(
                            viewHolder.itemView.findViewById<ImageView>(
                                R.id.userOneImage
                            )
                        )
                            .load(url)
                            .circleCrop()
                            .placeholder(R.drawable.my_prayer).into(
                                viewHolder.itemView.findViewById<ImageView>(
                                    R.id.userOneImage
                                )
                            )
                    }
                    val firstHasImage = viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutFirstPerson).visibility == View.VISIBLE
                    // A second supporter is drawn only when shareCount is at least 2; get(1) then
                    // needs at least two comments.
                    if ((prayerRequest.shareCount ?: 0L) > 1L) {
                        user =
                            prayerRequest.comments?.get(1)
                        url = user?.userImage
                        // With no second image, the second supporter's initial is written into the
                        // same nameFrame and tvFirst used by the first, unless the first is already an
                        // initial.
                        if (user == null || url == null || url.isNullOrBlank()) {
                            viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).visibility =
                                View.VISIBLE
                            (viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).background as GradientDrawable).setColor(
                                ListUtils.getRandomColor()
                            )
                            if (user?.userName != null && (user.userName?.length ?: 0) > 0 && firstHasImage) {
                                (viewHolder.itemView.findViewById<TextView>(R.id.tvFirst)).text =
                                    user.userName?.substring(0, 1)?.uppercase()
                            }
                        } else {
                            viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutSecondPerson).visibility =
                                View.VISIBLE
                            if (firstHasImage) {
                                viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).visibility =
                                    View.GONE
                                // The first-person layout is shown again here, never when the first
                                // supporter fell back to an initial.
                                viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutFirstPerson).visibility =
                                    View.VISIBLE
                            }

                            Glide.with(
                                viewHolder.itemView.findViewById<ImageView>(
                                    R.id.userTwoImage
                                )
                            )
                                .load(url)
                                .circleCrop()
                                .placeholder(R.drawable.my_prayer).into(
                                    viewHolder.itemView.findViewById<ImageView>(
                                        R.id.userTwoImage
                                    )
                                )
                        }
                    }
                } else {
                    viewHolder.itemView.findViewById<FrameLayout>(R.id.nameFrame).visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.layoutFirstPerson).visibility =
                        View.GONE
                }
                // The supporters view opens from both the avatar group and the count text.
                viewHolder.itemView.findViewById<FrameLayout>(R.id.prayingUsersLayout)
                    .setOnClickListener {
                        supportersViewListener.invoke(prayerRequest)
                    }
                viewHolder.itemView.findViewById<TextView>(R.id.prayerCountText).setOnClickListener {
                    supportersViewListener.invoke(prayerRequest)
                }

                // This colour is set after the avatar work, so in this mode it always replaces any
                // earlier background before the report check below.
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.prayerView)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.colorAccent
                        )
                    )

                // For a pending request the praying count text is cleared, so no recycled row may
                // still show an earlier count.
                if (prayerRequest.answered == true) {
                    viewHolder.itemView.findViewById<TextView>(R.id.amenCountText).text =
                        "${prayerRequest.amenCount} Amen"
                    // A null shareCount prints as "null Praying for you".
                    viewHolder.itemView.findViewById<TextView>(R.id.prayerCountText).text =
                        "${prayerRequest.shareCount} Praying for you"
                } else {
                    viewHolder.itemView.findViewById<TextView>(R.id.amenCountText).text =
                        "Pending for approval"
                    viewHolder.itemView.findViewById<TextView>(R.id.prayerCountText).text = ""
                }
            }
        }

        // A null reportCount counts as 0 and clears the status text, leaving the background; 1
        // also overrides the background set above with gray.
        if ((prayerRequest.reportCount ?: 0L) == 1L) {
            viewHolder.itemView.findViewById<TextView>(R.id.statusTextView).text = "Requesting more prayers from QuataTra users."
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.prayerView)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.colorGray
                    )
                )
        } else if ((prayerRequest.reportCount ?: 0L) == 2L) {
            viewHolder.itemView.findViewById<TextView>(R.id.statusTextView).text = "Thanksgiving"
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.statusTextView).text = ""
        }
        // A new listener is made on every bind and holds the position from that bind, so it can be
        // stale after moves without a rebind.
        viewHolder.itemView.findViewById<MaterialCardView>(R.id.prayerCardView)
            .setOnClickListener(ItemClickListener(this, prayerRequest, position))
    }

    /**
     * The viewType argument is ignored; the adapter's own viewType property drives binding.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val requestRow = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_my_prayer_request, viewGroup, false)
        return ViewHolder(requestRow)
    }

}
