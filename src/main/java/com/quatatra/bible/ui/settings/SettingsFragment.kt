package com.quatatra.bible.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.edit
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.ui.daily_verse.AlarmReceiver
import app.speech.SpeechFragment
import app.bible.alarm.AlarmScheduler
import unnamed.LanguageChoiceListener
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class SettingsFragment : SpeechFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The feast switch and the daily verse switch read their own preference keys, and their
        // default values differ.
        requireView().findViewById<SwitchMaterial>(R.id.cbFeast).isChecked =
            preferences?.getBoolean("PREFERENCE_FEAST_SET", true) ?: true
        requireView().findViewById<SwitchMaterial>(R.id.cbDailyVerse).isChecked =
            preferences?.getBoolean("PREFERENCE_ALARM_SET", false) ?: false
        requireView().findViewById<SwitchMaterial>(R.id.switchMultiLanguage).isChecked =
            preferences?.getBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED", false) ?: false

        // The hint text is added only when preferences are null. With preferences present, the
        // stored or default time is shown alone.
        requireView().findViewById<MaterialTextView>(R.id.tvNotificationTime).text =
            preferences?.getString("PREFERENCE_ALARM_TIME", "07:00")
                ?: ("07:00".plus(" ${getString(R.string.message_tap_here_to_change_the_notification_time)}"))

        // The uppercase form is used only when preferences are null. Otherwise the stored value or
        // "Malayalam" is shown as is.
        requireView().findViewById<MaterialTextView>(R.id.tvSelectedLanguage).text =
            preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam")
                ?: "Malayalam".uppercase()

        requireView().findViewById<SwitchMaterial>(R.id.switchMultiLanguage)
            .setOnCheckedChangeListener(CheckedChangeListener(0,this))

        requireView().findViewById<MaterialCardView>(R.id.languageSettingsCard)
            .setOnClickListener {
                val listOfItems = arrayListOf<String>()
                listOfItems.add("Malayalam")
                listOfItems.add("English")
                // The Ref holders let the dialog listeners read and update the checked and
                // selected positions and the title after the dialog is built.
                val checkedItem = Ref.IntRef()
                checkedItem.element = DEFAULT_POSITION
                val title = Ref.ObjectRef<String>()
                title.element = getString(R.string.label_bible_language)
                // Only an exact "English" value selects position 1. Anything else, including no
                // value, falls back to position 0.
                if(preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "").equals("English"))
                    checkedItem.element = 1
                val array = listOfItems.toTypedArray()
                val selectedItem = Ref.IntRef()
                // Starts at the stored language, so OK without a tap keeps it.
                selectedItem.element = checkedItem.element
                context?.let { context->
                    MaterialAlertDialogBuilder(context).apply {
                        setTitle(title.element)
                        setSingleChoiceItems(array, checkedItem.element ,
                            LanguageChoiceListener(0,this@SettingsFragment,title,array,
                                checkedItem,selectedItem,listOfItems,false)
                        )
                            .setPositiveButton(getString(R.string.ok),
                                LanguageChoiceListener(1,this@SettingsFragment,title,array,
                            checkedItem,selectedItem, listOfItems,false)
                            )
                            .show()
                    }
                }
            }

        requireView().findViewById<SwitchMaterial>(R.id.cbDailyVerse).setOnCheckedChangeListener(CheckedChangeListener(1,this))
        requireView().findViewById<SwitchMaterial>(R.id.cbFeast).setOnCheckedChangeListener(CheckedChangeListener(2,this))
        requireView().findViewById<LinearLayout>(R.id.layoutNotificationTime).setOnClickListener {
            // The time picker opens only while the daily verse switch is on. Taps are ignored
            // otherwise.
            if(requireView().findViewById<SwitchMaterial>(R.id.cbDailyVerse).isChecked) {
                val cal = Calendar.getInstance()
                val t = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    cal.timeInMillis = System.currentTimeMillis()
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    preferences?.edit {
                        // The time is stored as zero-padded 24-hour "HH:mm", for example "07:05".
                        // The switch listener depends on this by reading characters 0-1 and 3-4.
                        this.putString(
                            "PREFERENCE_ALARM_TIME",
                            SimpleDateFormat("HH:mm").format(
                                cal.time
                            )
                        )
                    }
                    requireView().findViewById<MaterialTextView>(R.id.tvNotificationTime).text =
                        SimpleDateFormat("HH:mm").format(cal.time)
                            .plus(" ${getString(R.string.message_tap_here_to_change_the_notification_time)}")
                    val time = cal.timeInMillis
                    AlarmScheduler.scheduleDailyAlarm(time,context!!)
                }
                TimePickerDialog(
                    context,
                    t,
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    true
                ).show()
            }
        }
    }

    /**
     * callingEvent chooses the behavior: 0 stores the multi-language flag, and 1 stores the daily
     * alarm flag and cancels or reschedules the alarm; 2 stores the feast flag.
     */
    class CheckedChangeListener(private val callingEvent: Int, private val context: SettingsFragment): CompoundButton.OnCheckedChangeListener{

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            when(callingEvent){
                0 -> {
                    context.preferences?.edit{
                        putBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED", isChecked)
                    }
                }
                1 -> {
                    context.preferences?.edit{
                        putBoolean("PREFERENCE_ALARM_SET", isChecked)
                    }
                    if(!isChecked){
                        context.context?.let {
                            val am = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            val i = Intent(it, AlarmReceiver::class.java)
                            // The intent extra is not part of PendingIntent matching, so this
                            // cancel still matches any earlier broadcast made with request code 0
                            // for AlarmReceiver.
                            i.putExtra("KEY_TRIGGER_TIME", 0L)
                            val pi = PendingIntent.getBroadcast(it, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            am.cancel(pi)
                        }
                    }else{
                        val alarmTime = context.preferences?.getString("PREFERENCE_ALARM_TIME", "07:00") ?: "07:00"
                        // Substrings 0-2 and 3-5 need the fixed "HH:mm" form. For example, "07:30"
                        // gives hour 7 and minute 30.
                        val hour = alarmTime.substring(0,2)
                        val minute = alarmTime.substring(3,5)
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = System.currentTimeMillis()
                        cal.set(Calendar.HOUR_OF_DAY, hour.toInt())
                        cal.set(Calendar.MINUTE, minute.toInt())
                        // Milliseconds are not cleared here, unlike in the picker path, so the
                        // trigger time keeps the current millisecond offset.
                        cal.set(Calendar.SECOND, 0)
                        val time = cal.timeInMillis
                        AlarmScheduler.scheduleDailyAlarm(time,context.context!!)
                    }
                }
                2 -> {
                    context.preferences?.edit{
                        putBoolean("PREFERENCE_FEAST_SET", isChecked)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * DEFAULT_POSITION 0 is the index of "Malayalam" in the language list.
         */
        const val DEFAULT_POSITION = 0
    }
}
