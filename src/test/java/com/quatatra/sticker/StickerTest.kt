package com.quatatra.sticker

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.Launcher
import com.quatatra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // so that the WebP stickers decode to their real size
class StickerTest {
    @Test
    fun tileSixOpensStickerEntry() {
        val home = Launcher.start()
        val tiles = home.findViewById<RecyclerView>(R.id.homeRecycler)
        // Tall enough that every home tile is laid out and bound.
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        tiles.rootView.measure(spec(1080), spec(20000))
        tiles.rootView.layout(0, 0, 1080, 20000)
        tiles.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.itemImage).performClick()
        val entry = Launcher.follow(home) as EntryActivityStickerSticker
        // The cast is what exposes supportActionBar.
        assertTrue((entry as AppCompatActivity).supportActionBar != null)
        assertTrue(entry.findViewById<BottomFadingRecyclerView>(R.id.stickerPackList).layoutManager is LinearLayoutManager)

        // Both packs of contents.json are listed, each with its three 512x512 stickers.
        val list = entry.findViewById<BottomFadingRecyclerView>(R.id.stickerPackList)
        // 1920 px is enough for both pack rows to be bound.
        list.rootView.measure(spec(1080), spec(1920))
        list.rootView.layout(0, 0, 1080, 1920)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Amen", "Bible Quotes"), rows.map { it.findViewById<TextView>(R.id.stickerPackName).text.toString() })
        for (row in rows) {
            val images = row.findViewById<ViewGroup>(R.id.stickerImages)
            assertEquals(listOf(512, 512, 512), (0 until images.childCount).map {
                ((images.getChildAt(it) as ImageView).drawable as BitmapDrawable).bitmap.width
            })
        }

        // As on a phone, starting an intent that no app handles fails: without WhatsApp, the message.
        val app = entry.application
        // With this on, starting an intent that no activity resolves throws, as on a device; the
        // app answers with a toast.
        shadowOf(app).checkActivities(true)
        val add = rows[1].findViewById<View>(R.id.addToWhatsApp)
        add.performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
        // The failed attempt records no started activity.
        assertNull(shadowOf(entry).nextStartedActivity)
        // With an app that takes WhatsApp's action, the intent names the second pack.
        val handler = ComponentName("com.whatsapp", "com.whatsapp.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(handler)
        // CATEGORY_DEFAULT is required because an implicit startActivity adds it to the intent.
        shadowOf(app.packageManager).addIntentFilterForActivity(handler,
            IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        add.performClick()
        val sent = shadowOf(entry).nextStartedActivity
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        // The second row sends the id of the second pack.
        assertEquals("bible_quotes", sent.getStringExtra("sticker_pack_id"))
        assertEquals("com.quatatra.stickercontentprovider", sent.getStringExtra("sticker_pack_authority"))
        assertEquals("Bible Quotes", sent.getStringExtra("sticker_pack_name"))

        // The provider serves that pack to WhatsApp as contents.json describes it.
        val base = "content://com.quatatra.stickercontentprovider"
        app.contentResolver.query(Uri.parse("$base/metadata/bible_quotes"), null, null, null, null)!!.use {
            assertTrue(it.count == 1 && it.moveToFirst())
            assertEquals("Bible Quotes", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("Prayer Book", it.getString(it.getColumnIndexOrThrow("sticker_pack_publisher")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val stickers = app.contentResolver.query(Uri.parse("$base/stickers/bible_quotes"), null, null, null, null)!!.use {
            // Column 0 is the file name and column 1 the emoji, comma-joined when there are
            // several; the sequence ends after the last row.
            generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toList()
        }
        assertEquals(listOf("1.webp" to "📖", "2.webp" to "✝️", "3.webp" to "🕊️,🙏"), stickers)
        val file = app.contentResolver.openAssetFileDescriptor(Uri.parse("$base/stickers_asset/bible_quotes/3.webp"), "r")!!
        // The served file decodes at its full 512 px width.
        assertEquals(512, file.createInputStream().use { BitmapFactory.decodeStream(it) }.width)
    }
}
