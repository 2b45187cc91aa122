package com.quatatra.slice;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceProvider;
import androidx.slice.builders.GridRowBuilder;
import androidx.slice.builders.ListBuilder;
import androidx.slice.builders.SliceAction;

import com.quatatra.R;
import com.quatatra.home.HomeActivity;
import com.quatatra.prayer.PrayerTypesActivity;
import com.quatatra.solmelia.SolmeliaActivity;
import com.quatatra.saints.SaintsActivity;
import com.quatatra.sticker.EntryActivityStickerSticker;

/**
 * Binds each supported slice path to one grid or row slice. Any path not matched below gets the
 * combined three-cell grid, which has no solmelia cell. Returns null whenever no Context is
 * attached.
 */
public class PrayerBookSliceProvider extends SliceProvider {

    @Override
    public Slice onBindSlice(Uri uri) {

        // Stays null if getContext() is null, so the host gets no slice.
        Slice slice = null;

        if (uri.getPath().equals("/prayer")) {
            if (getContext() != null) {
                // Every PendingIntent here uses request code 0. They stay distinct only because
                // each targets a different activity class. Two intents for the same class would
                // share one PendingIntent.
                PendingIntent prayerPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), PrayerTypesActivity.class), PendingIntent.FLAG_IMMUTABLE);

                // -1L is ListBuilder.INFINITY, so the host treats this content as never going
                // stale.
                ListBuilder listBuilder = new ListBuilder(getContext(), uri, -1L);
                ListBuilder.HeaderBuilder headerBuilder = new ListBuilder.HeaderBuilder();
                // The false argument marks the title as loaded, not a loading placeholder.
                headerBuilder.setTitle("Prayer Book", false);
                // Tapping the header opens HomeActivity. Tapping the cell opens the section's own
                // activity.
                headerBuilder.setPrimaryAction(createOpenAppAction());
                listBuilder.setHeader(headerBuilder);

                GridRowBuilder gridRowBuilder = new GridRowBuilder();
                GridRowBuilder.CellBuilder prayerCell = new GridRowBuilder.CellBuilder();
                prayerCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.prayer), ListBuilder.LARGE_IMAGE);
                prayerCell.addTitleText("Prayers");
                prayerCell.addText("100+ Prayers");
                prayerCell.setContentIntent(prayerPending);
                gridRowBuilder.addCell(prayerCell);
                listBuilder.addGridRow(gridRowBuilder);

                slice = listBuilder.build();
            }
        } else if (uri.getPath().equals("/saints")) {
            if (getContext() != null) {
                PendingIntent saintsPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), SaintsActivity.class), PendingIntent.FLAG_IMMUTABLE);

                ListBuilder listBuilder = new ListBuilder(getContext(), uri, -1L);
                ListBuilder.HeaderBuilder headerBuilder = new ListBuilder.HeaderBuilder();
                headerBuilder.setTitle("Prayer Book", false);
                headerBuilder.setPrimaryAction(createOpenAppAction());
                listBuilder.setHeader(headerBuilder);

                GridRowBuilder gridRowBuilder = new GridRowBuilder();
                GridRowBuilder.CellBuilder saintsCell = new GridRowBuilder.CellBuilder();
                saintsCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.saint), ListBuilder.LARGE_IMAGE);
                saintsCell.addTitleText("Saint's Novena");
                saintsCell.addText("50+ Novena");
                saintsCell.setContentIntent(saintsPending);
                gridRowBuilder.addCell(saintsCell);
                listBuilder.addGridRow(gridRowBuilder);

                slice = listBuilder.build();
            }
        } else if (uri.getPath().equals("/stickers")) {
            if (getContext() != null) {
                // This slice uses a list row instead of a grid cell, and its header has no primary
                // action.
                ListBuilder listBuilder = new ListBuilder(getContext(), uri, -1L);
                ListBuilder.HeaderBuilder headerBuilder = new ListBuilder.HeaderBuilder();
                headerBuilder.setTitle("Prayer Book App", false);
                headerBuilder.setSubtitle("Explore WhatsApp Stickers of Jesus Christ", false);
                headerBuilder.setSummary("Easily add your favourite bible quotes or amen stickers by simply tapping add to WhatsApp button.", false);
                listBuilder.setHeader(headerBuilder);

                ListBuilder.RowBuilder stickerRow = new ListBuilder.RowBuilder();
                PendingIntent stickerPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), EntryActivityStickerSticker.class), PendingIntent.FLAG_IMMUTABLE);

                // 0 is the icon image mode. The row's primary action opens the sticker entry
                // screen.
                stickerRow.setPrimaryAction(new SliceAction(stickerPending, IconCompat.createWithResource(getContext(), R.drawable.sticker), 0, "Open App"));
                stickerRow.setTitle("10+ Categories and More to Come", false);
                stickerRow.setSubtitle("More than 100 stickers", false);
                stickerRow.addEndItem(IconCompat.createWithResource(getContext(), R.drawable.sticker), ListBuilder.SMALL_IMAGE, false);
                listBuilder.addRow(stickerRow);

                slice = listBuilder.build();
            }
        } else if (uri.getPath().equals("/solmelia")) {
            if (getContext() != null) {
                PendingIntent solmeliaPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), SolmeliaActivity.class), PendingIntent.FLAG_IMMUTABLE);

                ListBuilder listBuilder = new ListBuilder(getContext(), uri, -1L);
                ListBuilder.HeaderBuilder headerBuilder = new ListBuilder.HeaderBuilder();
                headerBuilder.setTitle("Prayer Book", false);
                headerBuilder.setPrimaryAction(createOpenAppAction());
                listBuilder.setHeader(headerBuilder);

                GridRowBuilder gridRowBuilder = new GridRowBuilder();
                GridRowBuilder.CellBuilder solmeliaCell = new GridRowBuilder.CellBuilder();
                solmeliaCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.solmelia), ListBuilder.LARGE_IMAGE);
                solmeliaCell.addTitleText("Solmelia");
                solmeliaCell.addText("Bless Mary's Litany");
                solmeliaCell.setContentIntent(solmeliaPending);
                gridRowBuilder.addCell(solmeliaCell);
                listBuilder.addGridRow(gridRowBuilder);

                slice = listBuilder.build();
            }
        } else {
            // Any unmatched path, including one rewritten by onMapIntentToUri, lands here.
            if (getContext() != null) {
                PendingIntent prayerPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), PrayerTypesActivity.class), PendingIntent.FLAG_IMMUTABLE);
                PendingIntent stickerPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), EntryActivityStickerSticker.class), PendingIntent.FLAG_IMMUTABLE);
                PendingIntent saintsPending = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), SaintsActivity.class), PendingIntent.FLAG_IMMUTABLE);

                ListBuilder listBuilder = new ListBuilder(getContext(), uri, -1L);
                ListBuilder.HeaderBuilder headerBuilder = new ListBuilder.HeaderBuilder();
                headerBuilder.setTitle("Prayer Book", false);
                headerBuilder.setPrimaryAction(createOpenAppAction());
                listBuilder.setHeader(headerBuilder);

                GridRowBuilder gridRowBuilder = new GridRowBuilder();
                GridRowBuilder.CellBuilder prayerCell = new GridRowBuilder.CellBuilder();
                prayerCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.prayer), ListBuilder.LARGE_IMAGE);
                prayerCell.addTitleText("Prayers");
                prayerCell.addText("100+ Prayers");
                prayerCell.setContentIntent(prayerPending);
                gridRowBuilder.addCell(prayerCell);

                GridRowBuilder.CellBuilder saintsCell = new GridRowBuilder.CellBuilder();
                saintsCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.saint), ListBuilder.LARGE_IMAGE);
                saintsCell.addTitleText("Saint's Novena");
                saintsCell.addText("50+ Novena");
                saintsCell.setContentIntent(saintsPending);
                gridRowBuilder.addCell(saintsCell);

                GridRowBuilder.CellBuilder stickerCell = new GridRowBuilder.CellBuilder();
                stickerCell.addImage(IconCompat.createWithResource(getContext(), R.drawable.sticker), ListBuilder.LARGE_IMAGE);
                stickerCell.addTitleText("WhatsApp Stickers");
                stickerCell.addText("100+ Stickers");
                stickerCell.setContentIntent(stickerPending);
                gridRowBuilder.addCell(stickerCell);

                listBuilder.addGridRow(gridRowBuilder);

                slice = listBuilder.build();
            }
        }

        return slice;
    }

    /**
     * This action goes into every header except the sticker one. It reuses the prayer icon and
     * request code 0, which stays distinct because it targets HomeActivity.
     */
    public final SliceAction createOpenAppAction() {
        PendingIntent pendingIntentOpenApp = PendingIntent.getActivity(getContext(), 0, new Intent(getContext(), HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new SliceAction(pendingIntentOpenApp, IconCompat.createWithResource(getContext(), R.drawable.prayer), 0, "Open App");
    }

    /**
     * Ensure correct format of Uri
     */
    @Override
    public Uri onMapIntentToUri(Intent intent) {
        // The content scheme is always set, so even a null intent yields a content URI, with no
        // authority or path.
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT);
        if (intent == null) return uriBuilder.build();

        // Data is generally the Uri. If it is not, the default Uri is returned.
        Uri data = intent.getData();

        if (data != null && data.getPath() != null) {
            // This removes every "/prayer" substring, so "/prayer/saints" becomes "/saints". A
            // plain "/prayer" no longer matches the "/prayer" branch in onBindSlice.
            uriBuilder = uriBuilder.path(data.getPath().replace("/prayer", ""));
        }

        // To ensure the authority matches your supplied ContentProvider, use the same authority.
        Context context = getContext();
        // Without a Context the URI keeps no authority.
        if (context != null) uriBuilder = uriBuilder.authority(context.getPackageName() + ".slice");

        return uriBuilder.build();
    }
}
