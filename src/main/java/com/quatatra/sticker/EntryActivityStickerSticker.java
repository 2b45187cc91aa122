package com.quatatra.sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;
import com.quatatra.base.PrayerBookBaseActivity;

/**
 * The sticker entry screen: the sticker list under the toolbar, fading out at its bottom edge.
 * It lists the packs that ship with the app; each can be added to WhatsApp.
 */
public class EntryActivityStickerSticker extends PrayerBookBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_sticker);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Up is shown only when an action bar exists; onSupportNavigateUp turns it into back.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        BottomFadingRecyclerView stickerPackList = findViewById(R.id.stickerPackList);
        stickerPackList.setLayoutManager(new LinearLayoutManager(this));
        // load throws IllegalStateException when contents.json cannot be read, so the screen then
        // fails to open.
        stickerPackList.setAdapter(new StickerPackAdapter(StickerPack.load(this), this));
    }

    /** Asks WhatsApp to add the pack, with its documented intent; WhatsApp reads the provider. */
    void addToWhatsApp(StickerPack pack) {
        // The id must match an identifier the provider serves under AUTHORITY; WhatsApp queries
        // that authority for the pack.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", pack.identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", pack.name);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.message_whatsapp_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
