// Stand-in for SQLCipher's SQLiteDatabase: SQLCipher's native library does not load on the JVM, so
// this opens the file with Android's own SQLite. The password is not applied: nothing is encrypted.
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** There is no native library to load. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
    }

    public void close() {
        database.close();
    }
}
