package app.solmelia.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Lists prayer items as rows and forwards taps to the listener.
 */
public class SolmeliaTypeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; outside changes to the list show up as changed rows.
     */
    public ArrayList<PrayerItem> items;

    public final OnItemClickListener listener;


    public SolmeliaTypeAdapter(ArrayList<PrayerItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateLayout(parent, R.layout.layout_solmelia_type, parent, false);
        return new SolmeliaTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SolmeliaTypeViewHolder holder = (SolmeliaTypeViewHolder) viewHolder;
        // Position must be below getItemCount, or get throws.
        PrayerItem item = items.get(position);
        holder.titleText.setText(item.title);
        holder.subtitleText.setText(item.subtitle);
        // Resets the background on every bind so a recycled row does not keep a colour set
        // elsewhere.
        holder.prayerContainer.setBackgroundColor(item.flagged ? ContextCompat.getColor(holder.rootView.getContext(), R.color.TransLightGreen) : Color.WHITE);

        // A new listener per bind, so the captured position is the one from this bind.
        holder.rootView.setOnClickListener(new SolmeliaTypeClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PrayerItem item);
    }
}
