// Stand-in for the base app's photo file provider: serves content://<AUTHORITY>/<file name> over
// files in a folder of the context's files dir, to be written, read and deleted. Test class path only.
package com.welrilor.android.base.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Maps each uri's last path segment to a file in the base_stub_files folder under the files dir,
 * creating the folder on demand; only openFile and delete touch files.
 */
public class FileStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "com.welrilor.android.base.necroscoped.fileprovider";

    static Uri uriFor(String fileName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(fileName).build();
    }

    private File fileOf(Uri uri) {
        File folder = new File(getContext().getFilesDir(), "base_stub_files");
        folder.mkdirs();
        return new File(folder, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileOf(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
