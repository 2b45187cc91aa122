package com.quatatra.sticker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A sticker pack as the asset contents.json describes it; its images are the assets under the
 * folder named by its identifier.
 */
public class StickerPack {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    /**
     * Holds one entry per sticker, at the same index as its emojis in stickerEmojis.
     */
    public final List<String> stickerFiles = new ArrayList<>();
    /** The emojis of each sticker, in the order of stickerFiles. */
    public final List<List<String>> stickerEmojis = new ArrayList<>();

    /**
     * Any missing key throws JSONException, which load turns into IllegalStateException.
     */
    private StickerPack(JSONObject json) throws JSONException {
        identifier = json.getString("identifier");
        name = json.getString("name");
        publisher = json.getString("publisher");
        trayImageFile = json.getString("tray_image_file");
        JSONArray stickers = json.getJSONArray("stickers");
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.getJSONObject(i);
            stickerFiles.add(sticker.getString("image_file"));
            // Every sticker must have an emojis array; it may be empty.
            JSONArray emojis = sticker.getJSONArray("emojis");
            List<String> list = new ArrayList<>();
            for (int j = 0; j < emojis.length(); j++) {
                list.add(emojis.getString(j));
            }
            stickerEmojis.add(list);
        }
    }

    /** The asset path of one of this pack's images. */
    public String assetPath(String file) {
        // Identifier "p1" with file "a.webp" gives "p1/a.webp".
        return identifier + "/" + file;
    }

    /** Reads the packs that ship with the app. */
    public static List<StickerPack> load(Context context) {
        // The file is reread on every call, and the stream is closed on every path.
        try (InputStream in = context.getAssets().open("contents.json")) {
            // The "\\A" delimiter makes next() return the whole stream as one token. An empty file
            // throws NoSuchElementException, which this catch does not cover.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            JSONArray array = new JSONObject(text).getJSONArray("sticker_packs");
            List<StickerPack> packs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                packs.add(new StickerPack(array.getJSONObject(i)));
            }
            return packs;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("contents.json cannot be read", e);
        }
    }
}
