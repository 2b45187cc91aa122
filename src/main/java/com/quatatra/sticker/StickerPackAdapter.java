package com.quatatra.sticker;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows each sticker pack as a row: its name, publisher, sticker images and an "Add to WhatsApp"
 * button.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.ViewHolder> {
    private final List<StickerPack> packs;
    /**
     * Typed as this activity because the add button calls its addToWhatsApp.
     */
    private final EntryActivityStickerSticker activity;

    public StickerPackAdapter(List<StickerPack> packs, EntryActivityStickerSticker activity) {
        this.packs = packs;
        this.activity = activity;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView publisher;
        final LinearLayout images;
        final View addButton;

        ViewHolder(View row) {
            super(row);
            name = row.findViewById(R.id.stickerPackName);
            publisher = row.findViewById(R.id.stickerPackPublisher);
            images = row.findViewById(R.id.stickerImages);
            addButton = row.findViewById(R.id.addToWhatsApp);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sticker_pack_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StickerPack pack = packs.get(position);
        holder.name.setText(pack.name);
        holder.publisher.setText(pack.publisher);
        // Rows are recycled, so the images of the previously bound pack are dropped first.
        holder.images.removeAllViews();
        // 64 dp in pixels; a density of 2.0 gives 128 px.
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        for (String file : pack.stickerFiles) {
            ImageView image = new ImageView(activity);
            // Each image is decoded at full size on every bind, then shown at size by size.
            try (InputStream in = activity.getAssets().open(pack.assetPath(file))) {
                image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A file named in contents.json but missing from the assets makes the bind throw.
                throw new IllegalStateException("Missing sticker " + pack.assetPath(file), e);
            }
            holder.images.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        // Each row's button is bound to its own pack.
        holder.addButton.setOnClickListener(v -> activity.addToWhatsApp(pack));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
