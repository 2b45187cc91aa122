package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Looks up the row's views once so binding does not repeat findViewById.
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final ConstraintLayout imageHolder;
    public final View root;
    public final TextView titleText;

    public HomeViewHolder(View root) {
        super(root);
        this.root = root;
        // Lookups return null if the layout lacks these IDs, and binding would then fail.
        this.titleText = root.findViewById(R.id.itemText);
        this.iconImage = root.findViewById(R.id.itemImage);
        this.imageHolder = root.findViewById(R.id.imageHolder);
    }
}
