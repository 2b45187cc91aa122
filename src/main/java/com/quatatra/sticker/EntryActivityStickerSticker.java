package com.quatatra.sticker;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;
import com.quatatra.base.PrayerBookBaseActivity;

/**
 * The sticker entry screen: the sticker list under the toolbar, fading out at its bottom edge.
 */
public class EntryActivityStickerSticker extends PrayerBookBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_sticker);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        BottomFadingRecyclerView stickerPackList = findViewById(R.id.stickerPackList);
        stickerPackList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
