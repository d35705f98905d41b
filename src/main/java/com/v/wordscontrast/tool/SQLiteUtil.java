/*
 * Opens the app's own SQLite file, WordsContrast.db, and builds its schema on first open. The
 * schema holds words, relation pairs that link two word _ids with sign, proficiency and remember
 * flags, and a _set table of display settings. rawQuery reads through the readable database and
 * execSQL writes through the writable one, both with bound arguments, so callers such as WordsDao
 * need no database handle. With version 1 and an empty onUpgrade, onCreate runs only when the file
 * does not exist yet.
 */
package com.v.wordscontrast.tool;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteUtil extends SQLiteOpenHelper {
    private static final String DBNAME="WordsContrast.db";
    private static final int DBVERSION=1;
    private static Context mcontext;
    private final int BUFFER_SIZE = 10000;
    public SQLiteUtil(Context context) {super(context, DBNAME, null, DBVERSION);mcontext=context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql="create table [words]([_id] integer primary key autoincrement," +
                            "[w_word] varchar(100) not null," +
                            "[w_paraphrase] varchar(100) not null," +
                            "[w_remarks] varchar(300))";
        sqLiteDatabase.execSQL(sql);
        // r_word1 and r_word2 hold words._id values, but no foreign key is declared, so deleting a
        // word leaves its pairs in place unless relation_byword_del is also called.
        String sql2="create table [relation]([_id] integer primary key autoincrement," +
                            "[r_word1] integer not null," +
                            "[r_word2] integer not null," +
                            "[r_sign] integer not null," +
                            "[r_proficiency] integer not null," +
                            "[r_remarks] varchar(300)," +
                            "[r_remember] integer not null)";
        sqLiteDatabase.execSQL(sql2);
        // _set has no primary key; WordsDao addresses its row by _id 1, and each add_set call
        // inserts another row with that id.
        String sql3="create table [_set]([_id] integer not null," +
                            "[s_eye] integer not null," +
                            "[s_knowForget] integer not null)";
        sqLiteDatabase.execSQL(sql3);
    }
    /**
     * The returned Cursor stays open and must be closed by the caller.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(sql,selectionArgs);
    }
    public void execSQL(String sql, Object[] bindArgs) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql,bindArgs);
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
