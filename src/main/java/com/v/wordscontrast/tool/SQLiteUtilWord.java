/*
 * Opens english_word.db, the dictionary that WordsFindDao queries through rawQuery, in the same
 * way SQLiteUtil serves its own file. onCreate creates no tables, so the englishwords table must
 * already exist inside that file. If the file is new and empty, any query on englishwords throws.
 */
package com.v.wordscontrast.tool;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteUtilWord extends SQLiteOpenHelper {
    private static final String DBNAME="english_word.db";
    private static final int DBVERSION=1;
    private static Context mcontext;
    public SQLiteUtilWord(Context context) {super(context, DBNAME, null, DBVERSION);mcontext=context;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }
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
