package app.solnetix

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.quatatra.prayer.karmangal.SolnetixActivity
import app.model.section.Section
import app.model.section.SectionTab

class SolnetixDocumentListener(private val activity: SolnetixActivity) : OnSuccessListener<DocumentSnapshot> {

    /**
     * The refresh spinner is stopped first so it ends even when parsing fails.
     */
    override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
        activity.binding.swipeRefreshLayout.isRefreshing = false
        if (documentSnapshot != null) {
            Log.d("Demo", "DocumentSnapshot data: " +
                    "" + documentSnapshot.data)
            val data = documentSnapshot.data
            if (data != null) {
                try {
                    val name = data["name"]
                    // Unchecked casts: a missing or differently typed field throws, and the catch
                    // below drops the whole document, leaving the tabs unchanged.
                    val sections = data["tabsList"] as ArrayList<Map<String,Any>>
                    val tabs = ArrayList<SectionTab>()
                    for (section in sections) {
                        val sectionTitle = section["sectionTitle"]
                        val arrayList = section["sectionList"] as ArrayList<Map<String,Any>>
                        val sectionItemList = ArrayList<Section>()
                        for (method in arrayList) {
                            // String templates turn a missing field into the text "null" rather
                            // than failing.
                            val priest = "${method["priest"]}"
                            val alias = "${method["priestAlias"]}"
                            val audience = "${method["audience"]}"
                            val note = "${method["note"]}"
                            // Firestore returns whole numbers as Long, so type is narrowed to Int
                            // here; a missing type throws.
                            val type = (method["type"] as Long).toInt()
                            sectionItemList.add(
                                Section(
                                    priest, audience, note, type, alias
                                )
                            )
                        }
                        tabs.add(SectionTab(sectionTitle as String, sectionItemList))
                    }

                    // a document without a string name is rejected
                    name as String
                    activity.setTabs(tabs)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            Log.d("DEmo", "No such document")
        }
    }

}
