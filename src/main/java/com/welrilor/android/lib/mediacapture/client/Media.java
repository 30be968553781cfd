/*
 * Holds one captured media item's hash, MIME type, capture time, metadata and row id, read from an
 * Android Bundle and written back under the same keys. Subclasses add fields on top of this
 * constructor and toBundle. The static helpers encode a list of items as the binary form of a
 * TTable. That table uses the four columns declared in TTABLE_COLUMNS and gets one row per item
 * from toTTableRow.
 */
package com.welrilor.android.lib.mediacapture.client;

import android.os.Bundle;

import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.lib.comms.TTableRowException;

import java.util.Date;
import java.util.List;

public abstract class Media {

    private static final String TAG = "Media";

    // Field type codes: 115 ('s') is a string column, 116 ('t') a timestamp column
    public static final TTable.TMeta[] TTABLE_COLUMNS =
            new TTable.TMeta[]
                    {
                            new TTable.TMeta((byte) 115, "media_hash")
                            , new TTable.TMeta((byte) 115, "mime_type")
                            , new TTable.TMeta((byte) 116, "t_taken")
                            , new TTable.TMeta((byte) 115, "extra_detail")
                    };

    protected final long mTimeTaken;
    protected final long mBaseColumnsId;
    protected final String mMimeType;
    protected final String mMetaData;
    protected final String mMediaHash;

    /**
     * Missing long keys default to -1 and missing strings come back null, so a Bundle holding only
     * a hash gives time taken -1 and null MIME type and metadata.
     */
    public Media(Bundle args) {
        mTimeTaken = args.getLong(Key.MEDIA_CAPTURED_AT, -1);
        mBaseColumnsId = args.getLong(Key.MEDIA_BASE_COLUMNS_ID, -1);
        mMediaHash = args.getString(Key.MEDIA_HASH);
        mMimeType = args.getString(Key.MEDIA_MIME_TYPE);
        mMetaData = args.getString(Key.MEDIA_METADATA);
    }

    /**
     * Encodes a table with the four column definitions and no rows.
     */
    public static byte[] EmptyMediaTTable() {
        TTable ttab = new TTable(Media.TTABLE_COLUMNS);
        return ttab.getBinary();
    }

    public static byte[] MediaToTTable(List<Media> mediaList) {
        // A null or empty list gives zero bytes, not the header-only table from EmptyMediaTTable.
        if (mediaList == null || mediaList.isEmpty()) {
            return new byte[0];
        }
        final TTable ttab = new TTable(Media.TTABLE_COLUMNS);
        for (Media media : mediaList) {
            try {
                // A row the table rejects is skipped, and the remaining items are still added.
                ttab.add(media.toTTableRow());
            } catch (TTableRowException e) {
            }
        }
        final byte[] binary = ttab.getBinary();
        return binary;
    }

    public long getBaseColumnsId() {
        return mBaseColumnsId;
    }

    public String getMetaData() {
        return mMetaData;
    }

    public Bundle toBundle() {
        // Capacity 6 fits these five entries plus the thumbnail URI PhotoMedia adds; the keys
        // match the constructor's, so a constructor given this Bundle rebuilds the same values.
        final Bundle bundle = new Bundle(6);
        bundle.putLong(Key.MEDIA_CAPTURED_AT, mTimeTaken);
        bundle.putLong(Key.MEDIA_BASE_COLUMNS_ID, mBaseColumnsId);
        bundle.putString(Key.MEDIA_HASH, mMediaHash);
        bundle.putString(Key.MEDIA_MIME_TYPE, mMimeType);
        bundle.putString(Key.MEDIA_METADATA, mMetaData);
        return bundle;
    }

    @Override
    public String toString() {
        return "Media: " + mMediaHash +
                " taken at: " + new java.util.Date(mTimeTaken) +
                " m: " + mMetaData;
    }

    /**
     * Only four fields become cells, and the base-columns id is not written. A time taken of -1
     * becomes a Date one millisecond before the epoch.
     */
    public TTable.TRow toTTableRow() {
        final TTable.TRow row = new TTable.TRow(TTABLE_COLUMNS);
        row.cell[0] = new TTable.TCell(mMediaHash);
        row.cell[1] = new TTable.TCell(mMimeType);
        row.cell[2] = new TTable.TCell(new Date(mTimeTaken));
        row.cell[3] = new TTable.TCell(mMetaData);
        return row;
    }

    public static class Key {
        public static final String MEDIA_HASH = "MEDIA_HASH";
        public static final String MEDIA_MIME_TYPE = "MEDIA_MIME_TYPE";
        public static final String MEDIA_CAPTURED_AT = "MEDIA_CAPTURED_AT";
        public static final String MEDIA_BASE_COLUMNS_ID = "MEDIA_BASE_COLUMNS_ID";
        public static final String MEDIA_METADATA = "MEDIA_METADATA";
    }
}
