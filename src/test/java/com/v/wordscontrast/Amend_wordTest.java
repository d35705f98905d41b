/*
 * Robolectric tests for the word-editing screen. It refills the paraphrase from the dictionary as
 * the word changes, saves trimmed edits, and refuses blank, overlong, unchanged or clashing input
 * with one dialog message each.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.v.wordscontrast.model.RelationModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Amend_wordTest extends AppTest {

    /**
     * Opens the edit screen directly with a RelationModel whose id is that of the freshly stored
     * word, passed in the same relationModel extra the word list uses.
     */
    Amend_word open(String word, String paraphrase) throws Exception {
        RelationModel model = new RelationModel();
        model.setId(word(word, paraphrase));
        model.setWord1(word);
        model.setWord1_paraphrase(paraphrase);
        model.setWord1_remarks("");
        return start(Amend_word.class, new Intent().putExtra("relationModel", model));
    }

    /**
     * Types the three fields and taps imageView5 to save, idling the looper so the result can be
     * read.
     */
    static void save(Amend_word amend, String word, String paraphrase, String remarks) {
        type(amend, R.id.editText11, word);
        type(amend, R.id.editText12, paraphrase);
        type(amend, R.id.editText13, remarks);
        click(amend, R.id.imageView5);
    }

    @Test
    public void savesChangesAndFillsDictionaryMeanings() throws Exception {
        MainActivity main = startMain();
        word("advise", "v. 建议");
        click(main, R.id.button9);
        row(main, R.id.listView, 0).findViewById(R.id.button10).performClick();
        Amend_word amend = (Amend_word) next(main);
        assertEquals("v. 建议", text(amend, R.id.editText12));

        // A dictionary word swaps in its paraphrase; a word with no entry, such as advices,
        // empties the field.
        type(amend, R.id.editText11, "advice");
        assertEquals("n. 建议；忠告", text(amend, R.id.editText12));
        type(amend, R.id.editText11, "advices");
        assertEquals("", text(amend, R.id.editText12));

        save(amend, "advice ", "n. 建议", "名词");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Cursor cursor = dao.findWordAll();
        cursor.moveToNext();
        assertEquals("advice", cursor.getString(cursor.getColumnIndex("w_word")));
        assertEquals("名词", cursor.getString(cursor.getColumnIndex("w_remarks")));
        // Saving identical values reports no change. Clearing only the remarks counts as a change,
        // so no dialog shows.
        save(amend, "advice", "n. 建议", "名词");
        assertEquals("没有修改数据", hint());
        save(amend, "advice", "n. 建议", "");
        assertEquals(null, hint());

        click(amend, R.id.imageView17);
        assertTrue(amend.isFinishing());
        click(main, R.id.imageView18);
        assertEquals("advice", text(row(main, R.id.listView, 0).findViewById(R.id.textView2)));
    }

    @Test
    public void refusesEachInvalidChange() throws Exception {
        startMain();
        word("loose", "adj. 松的");
        Amend_word amend = open("lose", "v. 失去");
        save(amend, " ", "v. 失去", "");
        assertEquals("单词或释义不能为空", hint());
        save(amend, "lose", "", "");
        assertEquals("单词或释义不能为空", hint());
        save(amend, AddWordTest.repeat(101), "v. 失去", "");
        assertEquals("单词长度超过最大限制（100）", hint());
        save(amend, "lose", AddWordTest.repeat(101), "");
        assertEquals("释义长度超过最大限制（100）", hint());
        save(amend, "lose", "v. 失去", AddWordTest.repeat(301));
        assertEquals("备注长度超过最大限制（300）", hint());
        // Renaming lose to loose, which is already stored, is refused, and lose stays in place.
        save(amend, "loose", "v. 失去", "");
        assertEquals("该单词已经存在系统中,无法修改", hint());
        assertEquals(1, dao.findWord("lose").getCount());
    }
}
