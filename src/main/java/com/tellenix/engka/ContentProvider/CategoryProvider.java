/*
 * Exposes the app's SQLite tables for chapters, sub-chapters, pages and questions through a
 * ContentProvider under one authority. A static UriMatcher turns each path, including the
 * single-row forms of pages and questions, into a code. query() uses that code to pick the table
 * for an SQLiteQueryBuilder, and update() uses it to decide which rows to change. Both get the
 * database through the DatabaseHelper made in onCreate. Queries register their URI for change
 * notification and update() notifies on its URI, so open cursors learn about writes; insert,
 * delete and getType do nothing.
 */
package com.tellenix.engka.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.tellenix.engka.Database.DatabaseHelper;

public class CategoryProvider extends ContentProvider {
    private DatabaseHelper database;
    private static final String TAG = "CategoryProvider_Debug";
    private static final String AUTHORITY = "com.tellenix.engka.ContentProvider";
    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subchapter";
    private static final String PATH_QUESTIONS = "questions";
    private static final String PATH_DATA = "pages";
    /**
     * Public URIs that clients pass to a ContentResolver; each path is registered with the matcher
     * in the static block below.
     */
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_QUESTIONS = Uri.parse("content://" + AUTHORITY + "/" + PATH_QUESTIONS);

    // integer values used in content URI
    private static final int CATEGORIES = 1;
    /**
     * These codes only need to be distinct; the switches in query and update branch on them.
     */
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int QUESTIONS = 5;
    private static final int QUESTIONID = 6;

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // content provider URI registration
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        // "#" matches only a numeric segment, so pages/12 yields DATAID, while pages/abc yields no
        // match and query throws IllegalArgumentException.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#",DATAID);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS, QUESTIONS);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS + "/#",QUESTIONID);
    }

    public CategoryProvider() {
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database itself is obtained from it on each query or
        // update call.
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Uisng SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // This default is always replaced by the switch below, and an unmatched URI throws before
        // any query runs.
        queryBuilder.setTables("chapter");
        int uriType = sURIMatcher.match(uri);
        switch (uriType)
        {
            case CATEGORIES:
                queryBuilder.setTables("chapter");
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables("subchapter");
                break;

            case DATA:
                queryBuilder.setTables("pages");
                break;

            // The id segment is not added to the WHERE clause, so pages/7 returns the same rows as
            // pages unless the caller's selection narrows them.
            case DATAID:
                queryBuilder.setTables("pages");
                break;
            case QUESTIONS:
                queryBuilder.setTables("questions");
                break;

            case QUESTIONID:
                queryBuilder.setTables("questions");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
            // A null sort order falls back to ascending _id.
            if(sortOrder!=null&&sortOrder!="")
            {

            }else{
            // default sort order
            sortOrder = "_id";
            }
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            // For pages/<id> with no selection, only the row whose _id equals the last path
            // segment is updated; pages/12 with a null selection changes row 12. If a selection is
            // given, nothing is updated and 0 is returned.
            case DATAID:
                String id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                if(TextUtils.isEmpty(selection)){
                    rowsUpdated = sqlDB.update("pages", values, "_id=?",
                            new String[] {id});
                }
                break;
            // This path carries no id, so the logged id is just "questions". The caller's
            // selection text only acts as a switch: when it is non-empty, rows are matched by
            // "_id=?" against selectionArgs, so selectionArgs must hold exactly one id. For
            // example, any selection with args {"3"} updates question 3.
            case QUESTIONS:
                 id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                if(!TextUtils.isEmpty(selection)){
                    rowsUpdated = sqlDB.update("questions", values, "_id=?",
                            selectionArgs);
                }
            break;
            // Same rule as pages/<id>, applied to the questions table.
            case QUESTIONID:
                id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                if(TextUtils.isEmpty(selection)){
                    rowsUpdated = sqlDB.update("questions", values, "_id=?",
                            new String[] {id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The change notification is sent even when no rows were updated.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
