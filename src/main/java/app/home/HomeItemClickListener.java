package app.home;

import android.view.View;

import app.home.model.HomeItem;

/**
 * Carries the adapter and item for one row so a click reports that exact item.
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HomeItem item;

    public HomeItemClickListener(HomeAdapter adapter, HomeItem homeItem) {
        this.adapter = adapter;
        this.item = homeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.listener.onItemClick(this.item);
    }
}
