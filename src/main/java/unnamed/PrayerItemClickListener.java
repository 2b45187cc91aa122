package unnamed;

import android.view.View;

import app.main.tabs.MyPrayerRequestsAdapter;
import app.prayer.model.PrayerRequest;

/**
 * Both ids do the same thing: pass this row's prayer request to the adapter's supporters listener.
 */
public final class PrayerItemClickListener implements View.OnClickListener {
    public final int id;
    public final Object adapter;
    public final Object prayerRequest;

    public PrayerItemClickListener(int id, Object adapter, Object prayerRequest) {
        this.id = id;
        this.adapter = adapter;
        this.prayerRequest = prayerRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            ((MyPrayerRequestsAdapter) this.adapter).getSupportersViewListener().invoke((PrayerRequest) this.prayerRequest);
        } else if (mode == 1) {
            ((MyPrayerRequestsAdapter) this.adapter).getSupportersViewListener().invoke((PrayerRequest) this.prayerRequest);
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
