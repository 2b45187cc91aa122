package app.solmelia.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Caches row views; descItem and descItemEng are looked up but not kept.
 */
public class SolmeliaTypeViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout prayerContainer;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View rootView;

    public SolmeliaTypeViewHolder(View view) {
        super(view);
        this.rootView = view;

        // These ids must exist in the inflated row layout, or the fields are null.
        titleText = view.findViewById(R.id.itemText);
        subtitleText = view.findViewById(R.id.subTitle);
        TextView descItem = view.findViewById(R.id.descItem);
        TextView descItemEng = view.findViewById(R.id.descItemEng);

        ConstraintLayout prayerView = view.findViewById(R.id.prayerView);


        prayerContainer = prayerView;
    }

}
