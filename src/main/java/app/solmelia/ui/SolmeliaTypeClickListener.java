package app.solmelia.ui;

import android.view.View;

/**
 * Click handler for one solmelia row; captures the adapter, item and position at bind time.
 */
public final class SolmeliaTypeClickListener implements View.OnClickListener {
    public final SolmeliaTypeAdapter adapter;
    public final PrayerItem item;
    public final int position;

    public SolmeliaTypeClickListener(SolmeliaTypeAdapter adapter, PrayerItem item, int i) {
        this.adapter = adapter;
        this.item = item;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SolmeliaTypeAdapter adapter = this.adapter;
        PrayerItem item = this.item;
        int i = this.position;
        // Notifies the listener before the row change is signalled, so the callback sees the item
        // first.
        adapter.listener.onItemClick(item);
        // Signals a change of one item starting at the captured position.
        adapter.notifyItemChanged(i);
    }
}
