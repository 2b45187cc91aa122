package app.solmelia.ui;

import android.view.View;

/**
 * Click handler for one solmelia row; captures the adapter, item and position at bind time.
 */
public final class SolmeliaTypeClickListener implements View.OnClickListener {
    public final SolmeliaTypeAdapter adapter;
    public final PrayerItem item;
    public final int position;

    public SolmeliaTypeClickListener(SolmeliaTypeAdapter adapter, PrayerItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Notifies the listener before the row change is signalled, so the callback sees the item
        // first.
        adapter.listener.onItemClick(item);
        // Signals a change of one item starting at the captured position.
        adapter.notifyItemChanged(position);
    }
}
