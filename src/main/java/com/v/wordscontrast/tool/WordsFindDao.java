/*
 * Looks words up in the englishwords table of english_word.db through SQLiteUtilWord. The input is
 * lowercased first, so typed capitals still match lowercase entries. find_word returns exact
 * matches on word. find_word_dim returns every row whose word or meaning contains the input,
 * ranked by how closely it matches.
 */
package com.v.wordscontrast.tool;

import android.content.Context;
import android.database.Cursor;

public class WordsFindDao {
    private SQLiteUtilWord sqLiteUtilWord;
    public WordsFindDao(Context context){this.sqLiteUtilWord = new SQLiteUtilWord(context);}
    public Cursor find_word(String word){
        // A null word throws here before any query runs.
        word=word.toLowerCase();
        String sql="select * from englishwords where word=?;";
        return sqLiteUtilWord.rawQuery(sql,new String[]{word});
    }
    public Cursor find_word_dim(String word){
        word=word.toLowerCase();
        // Ranks exact matches first, then ends-with, starts-with and contains matches on word, then the same on meaning
        String sql="SELECT * FROM englishwords WHERE word LIKE ?\n" +
                           "OR meaning LIKE ?\n" +
                           "ORDER BY (\n" +
                           "CASE\n" +
                           "WHEN word=? THEN 1\n" +
                           "WHEN word like ? THEN 2\n" +
                           "WHEN word like ? THEN 3\n" +
                           "WHEN word like ? THEN 4\n" +
                           "WHEN meaning=? THEN 5\n" +
                           "WHEN meaning like ? THEN 6\n" +
                           "WHEN meaning like ? THEN 7\n" +
                           "WHEN meaning like ? THEN 8\n" +
                           "ELSE 9\n" +
                           "END\n" +
                           ")";
        // Ten arguments fill the ten placeholders in order. For run, the word tiers test run,
        // %run, run% and %run%, so rerun ranks 2, runner 3 and truncate 4. Rows that share a rank
        // come back in no defined order.
        return sqLiteUtilWord.rawQuery(sql,new String[]{"%"+word+"%","%"+word+"%",word,"%"+word,word+"%","%"+word+"%",word,"%"+word,word+"%","%"+word+"%"});
    }
}
