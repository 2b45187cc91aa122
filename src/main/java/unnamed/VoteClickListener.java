package unnamed;

import android.view.View;

import app.aldaren.PrayerTypeAdapter;
import app.aldaren.PrayerVote;

/**
 * Id 0 sends vote value 1 and id 1 sends vote value 2 to the adapter's click listener for this
 * item.
 */
public final class VoteClickListener implements View.OnClickListener {
    public final int id;
    public final Object adapter;
    public final Object vote;

    public VoteClickListener(int id, Object adapter, Object vote) {
        this.id = id;
        this.adapter = adapter;
        this.vote = vote;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            ((PrayerTypeAdapter) this.adapter).getClickListener().invoke((PrayerVote) this.vote, 1);
        } else if (mode == 1) {
            ((PrayerTypeAdapter) this.adapter).getClickListener().invoke((PrayerVote) this.vote, 2);
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
