package com.quatatra.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the sticker packs of contents.json to WhatsApp, as its sticker contract reads them:
 * metadata (all packs), metadata/ID (one pack), stickers/ID (a pack's stickers) and
 * stickers_asset/ID/FILE (an image file).
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Must equal the authority this provider is declared with; addToWhatsApp sends the same value.
     */
    public static final String AUTHORITY = "com.quatatra.stickercontentprovider";

    private static final int METADATA = 1;
    private static final int METADATA_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKER_FILE = 4;

    /**
     * Order matters: each metadata row fills these columns by position.
     */
    private static final String[] METADATA_COLUMNS = {
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy", "sticker_pack_license_agreement", "image_data_version",
            "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, "metadata", METADATA);
        // "*" matches a single segment, so metadata/a/b matches nothing.
        matcher.addURI(AUTHORITY, "metadata/*", METADATA_PACK);
        matcher.addURI(AUTHORITY, "stickers/*", STICKERS);
        matcher.addURI(AUTHORITY, "stickers_asset/*/*", STICKER_FILE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        int match = matcher.match(uri);
        if (match == METADATA || match == METADATA_PACK) {
            MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
            // contents.json is parsed again on every query.
            for (StickerPack pack : StickerPack.load(getContext())) {
                if (match == METADATA || pack.identifier.equals(uri.getLastPathSegment())) {
                    // Thirteen values, one per METADATA_COLUMNS entry; the link and contact
                    // columns are empty strings and both flags are 0.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher,
                            pack.trayImageFile, "", "", "", "", "", "", "1", 0, 0});
                }
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
            // An unknown id gives an empty cursor, not an error.
            StickerPack pack = find(uri.getLastPathSegment());
            for (int i = 0; pack != null && i < pack.stickerFiles.size(); i++) {
                // The emojis are joined with commas, so ["a", "b"] becomes "a,b".
                cursor.addRow(new Object[]{pack.stickerFiles.get(i),
                        TextUtils.join(",", pack.stickerEmojis.get(i))});
            }
            return cursor;
        }
        // Any other URI is refused here, a stickers_asset URI included; files are served only
        // through openAssetFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // In stickers_asset/ID/FILE, segment 1 is the pack id and segment 2 the file name.
        StickerPack pack = matcher.match(uri) == STICKER_FILE ? find(segments.get(1)) : null;
        // Only the files that the pack names are served.
        if (pack == null || !pack.stickerFiles.contains(segments.get(2))
                && !pack.trayImageFile.equals(segments.get(2))) {
            // && binds tighter than ||, so this throws when there is no pack or when the name is
            // neither a sticker of the pack nor its tray image.
            throw new FileNotFoundException("No sticker file: " + uri);
        }
        try {
            // openFd works only on assets stored uncompressed.
            return getContext().getAssets().openFd(pack.assetPath(segments.get(2)));
        } catch (IOException e) {
            // Rethrown as the only checked exception openAssetFile declares.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * A linear search; null when no pack has the id, or when the id is null.
     */
    private StickerPack find(String identifier) {
        for (StickerPack pack : StickerPack.load(getContext())) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Read-only: every write is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
