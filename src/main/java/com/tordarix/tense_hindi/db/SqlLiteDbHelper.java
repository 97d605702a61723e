package com.tordarix.tense_hindi.db;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the database bundled in assets, copied into the app's database folder on first use, and
 * reads the login row, the chapter's key and IV, and the encrypted chapter from it.
 */
public class SqlLiteDbHelper {

    /** Not "Tense.db": CommonFunction.InitializeSQLCipher deletes and recreates that file. */
    private static final String DB_NAME = "tense_hindi.db";

    private final Context context;
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            copyDataBase(file);
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void copyDataBase(File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("Cannot copy the bundled database", e);
        }
    }

    public void close() {
        database.close();
    }

    /** The first row of the query, column by column. */
    private ArrayList<String> firstRow(String sql) {
        ArrayList<String> row = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
            }
        }
        return row;
    }

    /** The email, then the password. */
    public ArrayList<String> Get_LOGDetail(Activity activity) {
        return firstRow("SELECT email, password FROM login");
    }

    /** The chapter's key, then its IV. */
    public ArrayList<String> Get_IvrKey(Activity activity) {
        return firstRow("SELECT aes_key, aes_iv FROM ivr_key");
    }

    /** The chapter JSON, encrypted and in Base64. */
    public String Get_ChapterDetail(Activity activity) {
        return firstRow("SELECT content FROM chapter").get(0);
    }
}
