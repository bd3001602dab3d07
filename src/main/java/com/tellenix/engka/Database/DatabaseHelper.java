/*
 * Opens the app's SQLite database at version 1. On first creation it builds the tables and fills
 * them by running, in order, each SQL statement read from the engka.sql asset.
 */
package com.tellenix.engka.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    // the tables and the book's rows, in plain SQL
    private static final String SEED_FILE = "engka.sql";
    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DataDB.DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getAssets().open(SEED_FILE)) {
            // Splits on a semicolon followed by optional whitespace and a newline, so each
            // statement must end its own line with ";". A semicolon inside a line does not split.
            // A final statement with no trailing newline is still returned as the last token.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // An unreadable asset aborts database creation rather than leaving an empty schema.
            throw new IllegalStateException("Cannot read " + SEED_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
