// Stand-in for the base app's data layer: its ContentProvider at authority com.welrilor.android.base,
// a SQLite store of the tables the contracts name. Test class path only, never part of the app.
package com.welrilor.android.base.stub;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.welrilor.android.provider.contract.ActiveUserContract;
import com.welrilor.android.provider.contract.CacheRoadsideDefectContract;
import com.welrilor.android.provider.contract.CompanyRegistryContract;
import com.welrilor.android.provider.contract.DamageLineContract;
import com.welrilor.android.provider.contract.DamageReportContract;
import com.welrilor.android.provider.contract.DamageTemplateContract;
import com.welrilor.android.provider.contract.DefectReportContract;
import com.welrilor.android.provider.contract.DefectTemplateContract;
import com.welrilor.android.provider.contract.DefectTemplateLineContract;
import com.welrilor.android.provider.contract.ExceptionLogContract;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.provider.contract.MembershipContract;
import com.welrilor.android.provider.contract.PreDriveEntityToVehicleTypeLinkContract;
import com.welrilor.android.provider.contract.PreDriveTagLinkContract;
import com.welrilor.android.provider.contract.ProtobufContract;
import com.welrilor.android.provider.contract.RRDriverCommandCacheContract;
import com.welrilor.android.provider.contract.RoadsideDefectContract;
import com.welrilor.android.provider.contract.TagContract;
import com.welrilor.android.provider.contract.VehicleContract;
import com.welrilor.android.provider.contract.VehicleTypeLinkContract;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * onCreate opens a private SQLite database and builds one table per contract from the static
 * String fields of its Columns class, keyed by the first segment of its many and single paths.
 * Query, update, delete and plain inserts find their table by that segment or throw
 * IllegalArgumentException; a two-segment uri ending in digits puts _id = ? ahead of the caller's
 * selection. Last segments rawQuery and deleteAll run the selection as SQL or empty the table.
 * Writes notify the table's many and rawQuery uris; seed reaches the database through the local
 * provider, so onCreate must run first.
 */
public class BaseProvider extends ContentProvider {
    public static final String AUTHORITY = "com.welrilor.android.base";

    /** First path segment (of a contract's MANY and SINGLE paths) to table name. */
    private final Map<String, String> tables = new HashMap<>();
    /** Table name to its MANY path, for change notifications. */
    private final Map<String, String> paths = new HashMap<>();
    private final Map<String, Set<String>> columns = new HashMap<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = getContext().openOrCreateDatabase("base_stub.db", Context.MODE_PRIVATE, null);
        table(ActiveUserContract.TABLE_NAME, ActiveUserContract.Columns.class, ActiveUserContract.MANY_APPS_PATH, ActiveUserContract.SINGLE_APP_PATH);
        table(CompanyRegistryContract.TABLE_NAME, CompanyRegistryContract.Columns.class, CompanyRegistryContract.MANY_PATH, CompanyRegistryContract.SINGLE_PATH);
        table(DamageLineContract.TABLE_NAME, DamageLineContract.Columns.class, DamageLineContract.MANY_PATH, DamageLineContract.SINGLE_PATH);
        table(DamageReportContract.TABLE_NAME, DamageReportContract.Columns.class, DamageReportContract.MANY_PATH, DamageReportContract.SINGLE_PATH);
        table(DamageTemplateContract.TABLE_NAME, DamageTemplateContract.Columns.class, DamageTemplateContract.MANY_PATH, DamageTemplateContract.SINGLE_PATH);
        table(DefectReportContract.TABLE_NAME, DefectReportContract.Columns.class, DefectReportContract.MANY_PATH, DefectReportContract.SINGLE_PATH);
        table(DefectTemplateContract.TABLE_NAME, DefectTemplateContract.Columns.class, DefectTemplateContract.MANY_PATH, DefectTemplateContract.SINGLE_PATH);
        table(DefectTemplateLineContract.TABLE_NAME, DefectTemplateLineContract.Columns.class, DefectTemplateLineContract.MANY_PATH, DefectTemplateLineContract.SINGLE_PATH);
        table(ExceptionLogContract.TABLE_NAME, ExceptionLogContract.Columns.class, ExceptionLogContract.MANY_EX_PATH, ExceptionLogContract.SINGLE_EX_PATH);
        table(MediaContract.TABLE_NAME, MediaContract.Columns.class, MediaContract.MANY_PATH, MediaContract.SINGLE_PATH);
        table(MembershipContract.TABLE_NAME, MembershipContract.Columns.class, MembershipContract.MANY_MEMBERSHIPS_PATH, MembershipContract.SINGLE_MEMBERSHIP_PATH);
        table(PreDriveEntityToVehicleTypeLinkContract.TABLE_NAME, PreDriveEntityToVehicleTypeLinkContract.Columns.class, PreDriveEntityToVehicleTypeLinkContract.MANY_PATH, PreDriveEntityToVehicleTypeLinkContract.SINGLE_PATH);
        table(PreDriveTagLinkContract.TABLE_NAME, PreDriveTagLinkContract.Columns.class, PreDriveTagLinkContract.MANY_PATH, PreDriveTagLinkContract.SINGLE_PATH);
        table(ProtobufContract.TABLE_NAME, ProtobufContract.Columns.class, ProtobufContract.MANY_PATH, ProtobufContract.SINGLE_PATH);
        table(RoadsideDefectContract.TABLE_NAME, RoadsideDefectContract.Columns.class, RoadsideDefectContract.MANY_PATH, RoadsideDefectContract.SINGLE_PATH);
        table(TagContract.TABLE_NAME, TagContract.Columns.class, TagContract.MANY_PATH, TagContract.SINGLE_PATH);
        table(VehicleContract.TABLE_NAME, VehicleContract.Columns.class, VehicleContract.MANY_PATH, VehicleContract.SINGLE_PATH);
        table(VehicleTypeLinkContract.TABLE_NAME, VehicleTypeLinkContract.Columns.class, VehicleTypeLinkContract.MANY_PATH, VehicleTypeLinkContract.SINGLE_PATH);
        return true;
    }

    /**
     * Creates the table with _id and the contract's column constants, all of NUMERIC affinity so that
     * numbers bound as text arguments compare equal to stored numbers. The columns the base app
     * fills itself get defaults: sync_state starts PENDING, server_report_id 0 until the server
     * answers.
     */
    private void table(String name, Class<?> contractColumns, String manyPath, String singlePath) {
        Set<String> names = new LinkedHashSet<>();
        for (Field field : contractColumns.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    names.add((String) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : names) {
            sql.append(", \"").append(column).append("\" NUMERIC");
            if (column.equals("sync_state")) sql.append(" DEFAULT ").append(RRDriverCommandCacheContract.SyncState.PENDING.getValue());
            if (column.equals("server_report_id")) sql.append(" DEFAULT 0");
        }
        db.execSQL(sql.append(')').toString());
        tables.put(manyPath.split("/")[0], name);
        tables.put(singlePath.split("/")[0], name);
        paths.put(name, manyPath);
        columns.put(name, names);
    }

    /** Runs the INSERT statements of a seed file (what the base app syncs from its server). */
    public static void seed(Context context, File sqlFile) throws IOException {
        String sql = new String(Files.readAllBytes(sqlFile.toPath()), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY)) {
            SQLiteDatabase db = ((BaseProvider) client.getLocalContentProvider()).db;
            db.beginTransaction();
            try {
                for (String statement : sql.split(";\\s*(\\n|$)")) {
                    if (!statement.isBlank()) db.execSQL(statement);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private String tableOf(Uri uri) {
        String table = tables.get(uri.getPathSegments().get(0));
        if (table == null) throw new IllegalArgumentException("Unknown uri: " + uri);
        return table;
    }

    /** The row id of a `path/#` uri, or null. */
    private static String idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return uri.getPathSegments().size() == 2 && TextUtils.isDigitsOnly(last) ? last : null;
    }

    private static boolean is(Uri uri, String action) {
        return uri.getPathSegments().size() == 2 && action.equals(uri.getLastPathSegment());
    }

    private static String where(Uri uri, String selection) {
        if (idOf(uri) == null) return selection;
        return TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, String selection, String[] selectionArgs) {
        String id = idOf(uri);
        if (id == null) return selectionArgs;
        ArrayList<String> args = new ArrayList<>();
        args.add(id);
        if (!TextUtils.isEmpty(selection) && selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        Cursor cursor = is(uri, "rawQuery")
                ? db.rawQuery(selection, selectionArgs)
                : db.query(table, projection, where(uri, selection), whereArgs(uri, selection, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (CacheRoadsideDefectContract.SINGLE_PATH.equals(uri.getPathSegments().get(0))) {
            return cacheRoadsideDefect(values);
        }
        String table = tableOf(uri);
        long id = db.insertOrThrow(table, null, values);
        notifyChange(table);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * What the base app does with a cached roadside defect command: the defect columns go into
     * roadside_defect and the captured media rows (ids listed in roadside_defect_media_ids) are
     * linked to the new row, as the reports link theirs.
     */
    private Uri cacheRoadsideDefect(ContentValues command) {
        String table = RoadsideDefectContract.TABLE_NAME;
        ContentValues defect = new ContentValues(command);
        for (String key : command.keySet()) {
            if (!columns.get(table).contains(key)) defect.remove(key);
        }
        long id;
        db.beginTransaction();
        try {
            id = db.insertOrThrow(table, null, defect);
            String mediaIds = command.getAsString(RoadsideDefectContract.EXTRA_ROADSIDE_DEFECT_MEDIA_BASECOLUMN_IDS);
            if (!TextUtils.isEmpty(mediaIds)) {
                ContentValues link = new ContentValues();
                link.put(MediaContract.Columns.COMMAND_CACHE_TABLE, table);
                link.put(MediaContract.Columns.COMMAND_CACHE_ID, id);
                link.put(MediaContract.Columns.COMMAND_CACHE_ENTITY_COLUMN, RoadsideDefectContract.Columns.MEDIA);
                link.put(MediaContract.Columns.COMMAND_CACHE_ENTITY_TYPE, MediaContract.EntityType.PREDRIVE_ROADSIDE_DEFECT);
                link.put(MediaContract.Columns.MEMBER_CODE, command.getAsString("mem_code"));
                link.put(MediaContract.Columns.COMPANY_CODE, command.getAsString("comp_code"));
                for (String mediaId : mediaIds.split(",")) {
                    db.update(MediaContract.TABLE_NAME, link, "_id = ?", new String[]{mediaId.trim()});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(table);
        notifyChange(MediaContract.TABLE_NAME);
        return ContentUris.withAppendedId(RoadsideDefectContract.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        int count = db.update(table, values, where(uri, selection), whereArgs(uri, selection, selectionArgs));
        notifyChange(table);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        int count = is(uri, "deleteAll")
                ? db.delete(table, null, null)
                : db.delete(table, where(uri, selection), whereArgs(uri, selection, selectionArgs));
        notifyChange(table);
        return count;
    }

    /**
     * Notifies the table's uri and its rawQuery uri. The completed-inspections list reads both
     * report tables through defect_reports/rawQuery, so damage report writes notify that too.
     */
    private void notifyChange(String table) {
        String base = "content://" + AUTHORITY + "/" + paths.get(table);
        getContext().getContentResolver().notifyChange(Uri.parse(base), null);
        getContext().getContentResolver().notifyChange(Uri.parse(base + "/rawQuery"), null);
        if (table.equals(DamageReportContract.TABLE_NAME)) {
            getContext().getContentResolver().notifyChange(DefectReportContract.CONTENT_URI_RAW_QUERY, null);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
