package com.quatatra.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.FcmTokenListener
import app.home.HomeAdapter
import app.home.HomeClickListener
import app.home.HomeItemSelectListener
import app.home.model.HomeItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import com.quatatra.bible.ui.home.BibleIntroActivity
import com.quatatra.prayer.PrayerTypesActivity
import com.quatatra.prayer.karmangal.KarmangalListActivity
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import com.quatatra.solmelia.SolmeliaTypeActivity
import com.quatatra.saints.SaintsActivity
import com.quatatra.sticker.EntryActivityStickerSticker
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.TaskExecutors
import java.util.Random

/**
 * Home screen: builds the feature grid, routes incoming intents to sections, shows a random hymn
 * line and drives in-app updates and sign-in results.
 */
class HomeActivity : PrayerBookBaseActivity() {
    var appUpdateManager: AppUpdateManager? = null


    // install status 11: downloaded, 4: installed
    private val installStateUpdatedListener = object : InstallStateUpdatedListener {
        // Status 11 offers the install snackbar; status 4 detaches this listener from further
        // updates; any other status is only logged.
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                showInstallSnackbar(this@HomeActivity)
            else if (state.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager?.unregisterListener(this)
            } else {
                Log.i(
                    "HomeActivity",
                    "InstallStateUpdatedListener: state: " + state.installStatus()
                )
            }
        }
    }

    override fun getRootView(): View {
        return findViewById(R.id.homeRecycler)
    }

    /**
     * A "tag" extra picks a section; without it, the last path segment of the intent data is
     * treated as a user prayer id. Intents with no extras are ignored even if they carry data.
     */
    private fun handleIntent(intent: Intent) {
        intent?.let {
            if (intent.extras != null) {
                try {
                    val section = intent.getStringExtra("tag")
                    if (section == null) {
                        // A null data URI or a URI with no path segments yields null, so nothing
                        // is started.
                        val id = intent.data?.lastPathSegment
                        id?.let {
                            val intent = Intent(this, UserPrayersCardActivity::class.java).also {
                                it.putExtra("id", id)
                            }
                            startActivity(intent)
                        }
                    } else {
                        // Unknown tags fall through silently. "wayofcross" and "request" both
                        // reach the user prayers screen through openSection.
                        when (section) {
                            "account" -> openSection(9)
                            "wayofcross" -> openSection(5)
                            "solmelia" -> openSection(2)
                            "prayer" -> openSection(1)
                            "sticker" -> openSection(6)
                            "saints" -> openSection(3)
                            "request" -> openSection(7)
                            "karmam" -> openSection(8)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while routing is only printed, so a bad deep link leaves the
                    // user on the home screen.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun loadUserImage() {
        // A missing preference reads as an empty URL, which falls back to the woman drawable
        // placeholder.
        val userImageUrl =
            getSharedPreferences(
                "com_prayerbook_preferences",
                Context.MODE_PRIVATE
            )
                .getString(
                    "PREFS_USER_IMAGE", ""
                )
                ?: ""
        Glide.with(findViewById<ImageView>(R.id.homeUserImage)).asDrawable().load(userImageUrl).circleCrop().placeholder(R.drawable.woman)
            .into(findViewById<ImageView>(R.id.homeUserImage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The ids here are the numbers passed back through HomeItemSelectListener; openSection
        // maps 1 to 6 to screens, so ids must stay in step with its branches.
        val featureList = ArrayList<HomeItem>()
        featureList.add(
            HomeItem(
                1, "പ്രാർത്ഥനകൾ", "Prayers", R.drawable.prayer
            )
        )
        featureList.add(
            HomeItem(
                2, "ജപമാല", "Solmelia", R.drawable.solmelia
            )
        )
        featureList.add(
            HomeItem(
                3, "നൊവേനകൾ", "Novena", R.drawable.saint
            )
        )
        featureList.add(
            HomeItem(
                4, "ബൈബിൾ", "Bible", R.drawable.bible
            )
        )

        featureList.add(
            HomeItem(
                5, "കുറിപ്പുകൾ", "Posts", R.drawable.notepad
            )
        )
        featureList.add(
            HomeItem(
                6, "സ്റ്റിക്കർ", "WhatsApp Stickers", R.drawable.sticker
            )
        )

        findViewById<RecyclerView>(R.id.homeRecycler)?.apply {
            // Two columns, so the six items form three rows.
            layoutManager = GridLayoutManager(this@HomeActivity, 2, LinearLayoutManager.VERTICAL, false)
            val adapter = HomeAdapter(featureList, HomeItemSelectListener(this@HomeActivity))
            this.adapter = adapter
        }

        val fcmToken = getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .getString("PREFS_FCM_TOKEN", "") ?: ""
        // A token is requested only when none is stored; FcmTokenListener receives the result.
        if (fcmToken.isEmpty()) {
            val instance =
                FirebaseInstanceId.getInstance().instanceId
            instance.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenListener(this))
        }
        val aldaRenScript = resources.getStringArray(R.array.good_hymn)
        val newHymn = resources.getStringArray(R.array.worship_jesus_hymn_ml)

        // Both hymn arrays are merged so the pick is uniform across all lines. If both arrays were
        // empty, nextInt(0) would throw.
        val scriptList = java.util.ArrayList<String>()
        scriptList.addAll(aldaRenScript.asIterable())
        scriptList.addAll(newHymn.asIterable())

        // The result lies in 0 until size, for example 0..49 for 50 lines, so indexing is always
        // in range.
        val randomNumber = Random().nextInt(scriptList.size)
        findViewById<TextView>(R.id.bottomPrayer)?.text =
            scriptList[randomNumber]

        // Selecting the TextView is what lets a marquee-style ellipsize scroll.
        findViewById<TextView>(R.id.bottomPrayer)?.isSelected = true
        // Runs after the views are set up, so a section opened from a launch intent stacks above a
        // ready home screen.
        handleIntent(intent)
        findViewById<CardView>(R.id.profileCard).setOnClickListener(ClickHandler(FROM_PROFILE_CARD, this))
        findViewById<FloatingActionButton>(R.id.verseBox).setOnClickListener(ClickHandler(1, this))
        // A missing preference counts as first use, so the verse button keeps its layout
        // visibility until the flag is stored as false.
        val isFirstUse =
            prefs?.getBoolean("PREFERENCE_FIRST_TIME", true) ?: true
        if (!isFirstUse) {
            findViewById<FloatingActionButton>(R.id.verseBox).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.bottomPrayer).setOnClickListener(ClickHandler(2, this))
        // Called again in onResume so a picture changed on another screen shows on return.
        loadUserImage()
    }

    /**
     * Covers deep links delivered while this activity already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        loadUserImage()
    }

    /**
     * Ids 5 and 7 share the user prayers screen; 9 is reachable only through the "account" tag;
     * unknown numbers do nothing.
     */
    fun openSection(sectionNumber: Int) {
        when (sectionNumber) {
            1 -> {
                startActivity(Intent(this@HomeActivity, PrayerTypesActivity::class.java));
            }
            2 -> {
                startActivity(Intent(this@HomeActivity, SolmeliaTypeActivity::class.java));
            }
            3 -> {
                startActivity(Intent(this@HomeActivity, SaintsActivity::class.java));
            }
            4 -> {
                startActivity(Intent(this@HomeActivity, BibleIntroActivity::class.java));
            }
            9 -> {
                openAccount()
            }
            5, 7 -> {
                openUserPrayers()
            }
            6 -> {
                startActivity(Intent(this, EntryActivityStickerSticker::class.java));
            }
            8 -> {
                startActivity(Intent(this, KarmangalListActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 11 matches the update flow started in onStart.
            11 -> {
                if (resultCode != Activity.RESULT_OK) {
                    Snackbar.make(
                        findViewById(R.id.homeRecycler)!!,
                        findViewById<RecyclerView>(R.id.homeRecycler)!!.resources.getText(R.string.prayer_book_updated),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            // Request code 22 matches the sign-in intent started by ClickHandler. Success with no
            // current user is treated as a failed login.
            22 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val firebaseAuth = FirebaseAuth.getInstance()
                        val currentUser = firebaseAuth.currentUser
                        currentUser?.let {
                            registerUser(it)
                        } ?: run {
                            Snackbar.make(
                                findViewById(R.id.homeRecycler)!!,
                                getString(R.string.login_failed),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> {
                        Snackbar.make(
                            findViewById(R.id.homeRecycler)!!,
                            getString(R.string.login_failed),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Created on every start and paired with the unregister in onStop, so the listener is only
        // attached while visible.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.registerListener(installStateUpdatedListener)
        appUpdateManager
            ?.appUpdateInfo
            ?.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            11
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showInstallSnackbar(this)
                }
            })
    }


    override fun onStop() {
        super.onStop()
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    companion object {
        /**
         * Used as the ClickHandler "from" code for the profile card.
         */
        const val FROM_PROFILE_CARD = 0

        @JvmStatic
        private fun showInstallSnackbar(context: HomeActivity) {
            // Indefinite length keeps the prompt until the user acts or it is replaced.
            val snackbar = Snackbar.make(
                context.findViewById(R.id.homeRecycler)!!,
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                "Install",
                HomeClickListener(
                    context
                )
            )
            snackbar.setActionTextColor(context.resources.getColor(R.color.colorAccent))
            snackbar.show()
        }
    }

}
