package com.quatatra.home

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsLogger
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quatatra.R
import com.quatatra.account.AccountActivity
import com.quatatra.bible.ui.verse_box.VerseBoxActivity
import com.quatatra.photoeditor.ui.EditImageActivity
import com.firebase.ui.auth.AuthUI

// from: 0 = profile card, 1 = verse box button, 2 = bottom prayer text
class ClickHandler(private val from: Int, private val mContext: Any?) : View.OnClickListener {
    /**
     * Every branch casts mContext to HomeActivity, so any other context throws ClassCastException
     * on click.
     */
    override fun onClick(v: View?) {
        when (from) {
            0 -> {
                val userId =
                    (mContext as HomeActivity).getSharedPreferences(
                        "com_prayerbook_preferences",
                        Context.MODE_PRIVATE
                    )
                        .getString("PREFS_UID", "")
                        ?: ""
                // An empty or missing stored uid means signed out.
                val isUserLoggedIn = userId.isNotEmpty()
                if (isUserLoggedIn) {
                    mContext.startActivity(
                        Intent(
                            mContext, AccountActivity::class.java
                        )
                    )
                } else {
                    // Two sign-in providers are offered; the result returns to HomeActivity under
                    // request code 22.
                    val providers = listOf(
                        AuthUI.IdpConfig.GoogleBuilder().build(),
                        AuthUI.IdpConfig.PhoneBuilder().build()
                    )
                    val signInIntentBuilder = AuthUI.getInstance().createSignInIntentBuilder()
                    signInIntentBuilder.setAvailableProviders(providers)
                    signInIntentBuilder.setLogo(R.drawable.playstore_logo)
                    signInIntentBuilder.setTheme(R.style.LoginTheme)
                    val signInIntent = signInIntentBuilder.build()
                    // Started on the activity so onActivityResult in HomeActivity receives the
                    // outcome.
                    mContext.startActivityForResult(signInIntent, 22)

                }
            }
            1 -> {
                val homeActivity = mContext as HomeActivity
                val intent = Intent(mContext, VerseBoxActivity::class.java)
                if (Build.VERSION.SDK_INT < 21) {
                    TODO("VERSION.SDK_INT < LOLLIPOP")
                } else {
                    val verseBox = homeActivity.findViewById<FloatingActionButton>(R.id.verseBox)
                    // The shared element needs the same transition name on the target screen for
                    // the animation to match.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        homeActivity,
                        verseBox,
                        mContext.findViewById<FloatingActionButton>(R.id.verseBox).getTransitionName()
                    )
                    mContext.startActivity(
                        intent,
                        options.toBundle()
                    )
                    val params = Bundle()
                    params.putString("from", "home_verse")
                    // Logged only after the start call, so an exception while starting skips the
                    // event.
                    AnalyticsLogger.logEvent("verse_box", params)
                }
            }


            2 -> {
                val intent = Intent(mContext as HomeActivity, EditImageActivity::class.java)
                // The currently shown random hymn line is handed to the image editor as plain
                // text.
                val text = mContext.findViewById<TextView>(R.id.bottomPrayer)!!.text.toString()
                intent.putExtra(Intent.EXTRA_TEXT, text)
                mContext.startActivity(intent)
                val params = Bundle()
                // The same "from" value as the verse box is used, and the event name tells the two
                // apart.
                params.putString("from", "home_verse")
                AnalyticsLogger.logEvent("poster_from", params)
            }
        }
    }
}
