/*
 * Robolectric tests for the screen that links two stored words as a relation. They check a trimmed
 * save and the order in which each invalid pair is refused.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RelationTest extends AppTest {

    /**
     * Types the first word, second word and remark, then taps imageView4 to save.
     */
    static void link(Relation relation, String word1, String word2, String remark) {
        type(relation, R.id.editText6, word1);
        type(relation, R.id.editText7, word2);
        type(relation, R.id.editText5, remark);
        click(relation, R.id.imageView4);
    }

    @Test
    public void linksTwoStoredWords() throws Exception {
        word("desert", "n. 沙漠");
        word("dessert", "n. 甜点");
        MainActivity main = startMain();
        click(main, R.id.button);
        Relation relation = (Relation) next(main);
        // Spaces around both words are trimmed before lookup, and a successful save clears the
        // inputs.
        link(relation, " desert", "dessert ", "多一个s");
        assertEquals("关系添加完毕", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(relation, R.id.editText6));
        Cursor cursor = dao.findAllWords();
        cursor.moveToNext();
        assertEquals("desert", cursor.getString(cursor.getColumnIndex("word1")));
        assertEquals("多一个s", cursor.getString(cursor.getColumnIndex("remarks")));
        click(relation, R.id.imageView14);
        assertTrue(relation.isFinishing());
    }

    @Test
    public void refusesEachInvalidPair() throws Exception {
        word("desert", "n. 沙漠");
        word("dessert", "n. 甜点");
        Relation relation = start(Relation.class, null);
        // A blank second word counts as missing, and the same word twice is refused before the
        // length checks.
        link(relation, "desert", " ", "");
        assertEquals("请先输入要添加的单词", hint());
        link(relation, "desert", "desert", "");
        assertEquals("输入的是同一个单词，请检查", hint());
        link(relation, AddWordTest.repeat(101), "desert", "");
        assertEquals("第一个单词长度超过最大限制（100）", hint());
        link(relation, "desert", AddWordTest.repeat(101), "");
        assertEquals("第二个单词长度超过最大限制（100）", hint());
        link(relation, "desert", "dessert", AddWordTest.repeat(301));
        assertEquals("备注长度超过最大限制（300）", hint());
        // The not-found message names whichever word is missing, or both when neither is stored.
        link(relation, "desert", "deserts", "");
        assertEquals("未查询到\"deserts\"请先添加或检查是否输入错误", hint());
        link(relation, "deserts", "desert", "");
        assertEquals("未查询到\"deserts\"请先添加或检查是否输入错误", hint());
        link(relation, "a", "b", "");
        assertEquals("未查询到\"a\"和\"b\"请先添加或检查是否输入错误", hint());
        // The first link succeeds. The reversed pair still counts as a duplicate, so word order
        // does not matter and one relation remains.
        link(relation, "desert", "dessert", "");
        link(relation, "dessert", "desert", "");
        assertEquals("该组关系已经添加过", hint());
        assertEquals(1, dao.findAllWords().getCount());
    }
}
