package com.quatatra.prayer.karmangal

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.model.section.SectionTab

class TabTitleConfigurator (private val sections: List<SectionTab>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position must be below sections.size; a tab count larger than the list throws here.
        tab.text = sections[position].sectionTitle
    }
}
