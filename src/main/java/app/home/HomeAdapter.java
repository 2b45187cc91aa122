package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

import java.util.ArrayList;

import app.common.ListUtils;
import app.home.model.HomeItem;
import app.util.AppUtils;

/**
 * Shows home items as rows; tapping a row's icon sends the item to the listener.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so changing this list without notifying the adapter leaves the rows out
     * of date.
     */
    public ArrayList<HomeItem> items;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HomeItem item);
    }

    public HomeAdapter(ArrayList<HomeItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated unattached so RecyclerView can add it itself.
        View inflateLayout = AppUtils.inflateLayout(parent, R.layout.layout_home_item, parent, false);
        return new HomeViewHolder(inflateLayout);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder homeHolder = (HomeViewHolder) holder;
        HomeItem item = this.items.get(position);
        homeHolder.titleText.setText(item.title);
        homeHolder.iconImage.setImageResource(item.iconRes);
        // A new listener is set on every bind, so a recycled row reports the item it now shows,
        // not the one it showed before.
        homeHolder.iconImage.setOnClickListener(new HomeItemClickListener(this, item));
        // The colour is set again on each bind so recycled rows do not keep an old one.
        homeHolder.imageHolder.setBackgroundColor(ListUtils.getBackgroundColor());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
