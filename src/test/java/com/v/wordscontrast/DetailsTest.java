/*
 * Robolectric tests for the relation details screen, reached from the first row of the main list.
 * It shows both words with phonetics, paraphrases, remarks and answer counts, and saves remark
 * edits within a 300-character limit. It can also mark the pair known or delete it.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends AppTest {

    /**
     * Taps the first row's details control and starts the activity it requested, so the screen
     * gets the same intent main built.
     */
    Details open(MainActivity main) throws Exception {
        row(main, R.id.listView, 0).findViewById(R.id.imageView9).performClick();
        return (Details) next(main);
    }

    @Test
    public void showsThePairAndSavesChangedRemarks() throws Exception {
        relation("affect", "affectt");
        MainActivity main = startMain();
        // One forget answer given in the list before opening appears on the screen as forget 1,
        // know 0.
        row(main, R.id.listView, 0).findViewById(R.id.button3).performClick();
        Details details = open(main);
        assertEquals("affect", text(details, R.id.textView10));
        // affect gets a phonetic from the imported dictionary, while affectt has none, so its
        // phonetic field is empty.
        assertEquals("[əˈfekt]", text(details, R.id.textView45));
        assertEquals("affect的释义", text(details, R.id.textView11));
        assertEquals("affectt", text(details, R.id.textView13));
        assertEquals("", text(details, R.id.textView46));
        assertEquals("忘记1次", text(details, R.id.textView15));
        assertEquals("认识0次", text(details, R.id.textView20));

        type(details, R.id.editText9, "多一个t");
        type(details, R.id.editText10, "拼写");
        click(details, R.id.button7);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Cursor cursor = dao.findAllWords();
        cursor.moveToNext();
        assertEquals("多一个t", cursor.getString(cursor.getColumnIndex("word2_remarks")));
        assertEquals("拼写", cursor.getString(cursor.getColumnIndex("remarks")));
        assertEquals("", cursor.getString(cursor.getColumnIndex("word1_remarks")));
        // A second save with nothing changed gives a dialog instead of the success toast.
        click(details, R.id.button7);
        assertEquals("没有数据被修改", hint());

        // The remark fields are checked in order: word one, word two, then the relation. Each
        // oversize value is cleared before the next one is tested.
        type(details, R.id.editText8, AddWordTest.repeat(301));
        click(details, R.id.button7);
        assertEquals("单词一的备注长度超过最大限制（300）", hint());
        type(details, R.id.editText8, "");
        type(details, R.id.editText9, AddWordTest.repeat(301));
        click(details, R.id.button7);
        assertEquals("单词二的备注长度超过最大限制（300）", hint());
        type(details, R.id.editText9, "");
        type(details, R.id.editText10, AddWordTest.repeat(301));
        click(details, R.id.button7);
        assertEquals("关系备注长度超过最大限制（300）", hint());
    }

    @Test
    public void marksKnownDeletesAndKeepsTheWordDisplay() throws Exception {
        relation("lose", "loose");
        relation("quite", "quiet");
        MainActivity main = startMain();
        Details details = open(main);
        // textView18 stays hidden until imageView3 is tapped; after that it shows the word and
        // textView10 hides.
        assertEquals(View.GONE, details.findViewById(R.id.textView18).getVisibility());
        click(details, R.id.imageView3);
        assertEquals(View.GONE, details.findViewById(R.id.textView10).getVisibility());
        assertEquals("quite", text(details, R.id.textView18));

        // Confirming button6 marks the pair known and disables the button. The main list then
        // counts one relation, and the known list holds quite.
        click(details, R.id.button6);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(details.findViewById(R.id.button6).isEnabled());
        click(main, R.id.imageView18);
        assertEquals("共1条记录", text(main, R.id.textView23));
        click(main, R.id.button4);
        assertEquals("quite", text(row(main, R.id.listView, 0).findViewById(R.id.textView2)));

        click(main, R.id.imageView8);
        details = open(main);
        assertEquals(View.VISIBLE, details.findViewById(R.id.textView19).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.textView13).getVisibility());
        // Deleting removes only the relation: all four words stay stored and the save button is
        // disabled.
        click(details, R.id.button8);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("关系已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(details.findViewById(R.id.button7).isEnabled());
        assertEquals(0, dao.findAllWords().getCount());
        assertEquals(4, dao.findWordAll().getCount());
        click(details, R.id.imageView15);
        assertTrue(details.isFinishing());
    }
}
