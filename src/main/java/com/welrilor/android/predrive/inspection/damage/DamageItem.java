/*
 * Holds one recorded damage entry: its description, pool id, a drawing stored as bytes with its
 * index, the entity (vehicle or trailer) it is on, and an ordered list of attached media. Callers
 * add and remove media, convert the entry to a Bundle, and can batch-delete the media rows from
 * the media content provider. EntityType pairs each entity with its stored name and its icon.
 */
package com.welrilor.android.predrive.inspection.damage;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.os.Bundle;

import com.welrilor.android.lib.mediacapture.client.Media;
import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.provider.contract.MediaContract;

import java.util.ArrayList;
import java.util.List;

public class DamageItem {
    private static final String TAG = "DamageItem";
    private String mCategory;
    private String mDesc;
    private String mPart = "";
    private byte[] mScribble;
    private int mScribbleIndex;
    private int mPoolId;
    private List<Media> photos = new ArrayList<>();
    private EntityType mEntityType;

    public DamageItem(int scribbleIndex, int poolId, String desc, byte[] scribble, EntityType entityType) {
        mScribbleIndex = scribbleIndex;
        mDesc = desc;
        mScribble = scribble;
        mPoolId = poolId;
        mEntityType = entityType;
    }

    /**
     * Expects the EntityType name field ("driven" or "trailer"), not the enum constant name that
     * toBundle writes; anything else throws, and a null name throws NullPointerException.
     */
    public static EntityType entityTypeFromName(String name) {
        if (name.equals("driven")) {
            return EntityType.VEHICLE;
        } else if (name.equals("trailer")) {
            return EntityType.TRAILER;
        } else {
            throw new IllegalArgumentException("entityTypeFromName: invalid name param: " + name);
        }
    }

    /**
     * Returns null for an empty list; toBundle calls it only when photos exist, so an item without
     * photos has no "photos" key at all.
     */
    private Bundle[] photosToBundle() {
        if (photos.isEmpty()) {
            return null;
        }
        Bundle[] photosBundle = new Bundle[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            Media p = photos.get(i);
            photosBundle[i] = p.toBundle();
        }
        return photosBundle;
    }

    public void addDamagePhoto(Media p) {
        photos.add(p);
    }


    public void deleteMedia() {
        // Builds one delete per media row, addressed by appending the row's id to the media
        // content URI, and sends the whole list through applyBatch as a single batch; the
        // in-memory photos list is left unchanged.
        ArrayList<ContentProviderOperation> deletes = new ArrayList<>();
        for (Media m : photos) {
            deletes.add(ContentProviderOperation
                    .newDelete(ContentUris.withAppendedId(MediaContract
                            .CONTENT_URI_ID, m.getBaseColumnsId())).build());
        }
        PreDriveApp.getInstance().applyBatch("applyBatch:deleteMedia:", deletes);
    }

    public String getCategory() {
        return mCategory;
    }

    public Media getDamagePhoto(int index) {
        // Indexes follow insertion order, so the last index is the most recently added photo; an
        // out-of-range index throws IndexOutOfBoundsException.
        return photos.get(index);
    }

    public int getDamagePhotoCount() {
        return photos.size();
    }

    public String getDesc() {
        return mDesc;
    }

    int getEntityTypeIcon() {
        return mEntityType.getIcon();
    }

    public String getEntityTypeName() {
        return mEntityType.getName();
    }

    public String getPart() {
        return mPart;
    }

    public byte[] getPhotosAsBinaryTTable() {
        return Media.MediaToTTable(photos);
    }

    public int getPoolId() {
        return mPoolId;
    }

    public byte[] getScribble() {
        return mScribble;
    }

    public int getScribbleIndex() {
        return mScribbleIndex;
    }

    public boolean hasDamagePhotos() {
        return !photos.isEmpty();
    }

    public void listDamagePhotos() {
        for (Media p : photos) {
            p.toString();
        }
    }

    public void removeAllDamagePhotos() {
        photos.clear();
    }

    public void removeDamagePhoto(int index) {
        photos.remove(index);
    }

    public void setScribbleIndex(int scribbleIndex) {
        mScribbleIndex = scribbleIndex;
    }

    public Bundle toBundle() {
        // Six is the number of keys this method can write and serves only as an initial capacity.
        Bundle b = new Bundle(6);
        b.putInt("pool_id", mPoolId);
        b.putInt("scribble_index", mScribbleIndex);
        b.putString("desc", mDesc);
        b.putByteArray("scribble", mScribble);
        // Stores the constant name, such as "VEHICLE", so reading it back needs EntityType.valueOf
        // rather than entityTypeFromName.
        b.putString("entity_type", mEntityType.name());
        if (!photos.isEmpty()) {
            b.putParcelableArray("photos", photosToBundle());
        }
        return b;
    }

    @Override
    public String toString() {
        return mDesc + " (" + mEntityType + ")";
    }

    public void toggleEntityType() {
        // With only two constants this swaps VEHICLE and TRAILER; a null type also becomes
        // TRAILER.
        if (mEntityType == EntityType.TRAILER) {
            mEntityType = EntityType.VEHICLE;
        } else {
            mEntityType = EntityType.TRAILER;
        }
    }

    public void addDamagePhoto(Bundle photo) {
        // Media rebuilt from a bundle here is wrapped as PhotoMedia, which matches the casts done
        // where thumbnails are shown.
        this.addDamagePhoto(new PhotoMedia(photo));
    }

    public enum EntityType {
        /**
         * Each constant carries a numeric value, the name matched by entityTypeFromName, and the
         * drawable used for the row icon.
         */
        VEHICLE(1, "driven", R.drawable.cab),
        TRAILER(2, "trailer", R.drawable.trailer);
        private final String name;
        private final int value;
        private final int icon; //image resource id;

        EntityType(int value, String name, int icon) {
            this.value = value;
            this.name = name;
            this.icon = icon;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
