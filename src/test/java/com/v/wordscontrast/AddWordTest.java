/*
 * Robolectric tests for the add-word screen. They cover saving trimmed words and linking a new
 * word to the previous one, the order in which invalid input is refused, and dictionary
 * suggestions ranked while typing. Results are checked both on screen and through dao.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddWordTest extends AppTest {

    /**
     * Types word, paraphrase and remarks in that order, then taps imageView, the save control.
     * click idles the main looper, so the toast or dialog can be read straight after.
     */
    static void fill(AddWord add, String word, String paraphrase, String remarks) {
        type(add, R.id.editText2, word);
        type(add, R.id.editText3, paraphrase);
        type(add, R.id.editText4, remarks);
        click(add, R.id.imageView);
    }

    /**
     * Builds a string of times 'a' characters. It probes each length limit one past and exactly at
     * the maximum, such as repeat(101) against repeat(100).
     */
    static String repeat(int times) {
        char[] chars = new char[times];
        Arrays.fill(chars, 'a');
        return new String(chars);
    }

    @Test
    public void savesWordsAndLinksTheNextToTheLast() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.button2);
        AddWord add = (AddWord) next(main);
        CheckBox checkBox = add.findViewById(R.id.checkBox);
        assertFalse(checkBox.isEnabled());

        fill(add, " quite ", "adv. 相当", "易混");
        assertEquals("单词添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.editText2));
        Cursor cursor = dao.findWordAll();
        cursor.moveToNext();
        assertEquals("quite", cursor.getString(cursor.getColumnIndex("w_word")));
        assertEquals("易混", cursor.getString(cursor.getColumnIndex("w_remarks")));
        assertTrue(checkBox.isEnabled());
        assertEquals("与上一个单词(quite)建立关系", checkBox.getText().toString());

        // Saving quiet with the box checked links it to quite and then unchecks the box. The later
        // save of lose therefore adds no second relation, as the count of one shows.
        checkBox.setChecked(true);
        fill(add, "quiet", "adj. 安静的", "");
        assertFalse(checkBox.isChecked());
        assertEquals("与上一个单词(quiet)建立关系", checkBox.getText().toString());
        fill(add, "lose", "v. 失去", "");
        assertEquals(1, dao.findAllWords().getCount());

        click(add, R.id.imageView13);
        assertTrue(add.isFinishing());
        click(main, R.id.imageView18);
        View row = row(main, R.id.listView, 0);
        assertEquals("quite", text(row.findViewById(R.id.textView2)));
        assertEquals("quiet", text(row.findViewById(R.id.textView3)));
    }

    @Test
    public void refusesEachInvalidInput() throws Exception {
        word("accept", "v. 接受");
        startMain();
        AddWord add = start(AddWord.class, null);
        // Each refused fill shows one message, which hint reads and dismisses so the next attempt
        // starts with no dialog open. A word of only spaces counts as empty.
        fill(add, "  ", "释义", "");
        assertEquals("单词和释义为必填项", hint());
        fill(add, "word", "", "");
        assertEquals("单词和释义为必填项", hint());
        fill(add, repeat(101), "释义", "");
        assertEquals("单词长度超过最大限制（100）", hint());
        fill(add, "word", repeat(101), "");
        assertEquals("释义长度超过最大限制（100）", hint());
        fill(add, "word", "释义", repeat(301));
        assertEquals("备注长度超过最大限制（300）", hint());
        fill(add, "accept", "释义", "");
        assertEquals("该单词已经添加过", hint());
        // Values of exactly 100, 100 and 300 characters pass, so the limits are inclusive, and two
        // words are stored.
        fill(add, repeat(100), repeat(100), repeat(300));
        assertNull(hint());
        assertEquals(2, dao.findWordAll().getCount());
    }

    @Test
    public void suggestsDictionaryMatchesInRankOrder() throws Exception {
        startMain();
        AddWord add = start(AddWord.class, null);
        // Uppercase input still matches. The expected order is the exact word, then words ending
        // in act, then words starting with it, then words containing it, then deed. The order
        // inside each group is not fixed, so those slices are sorted before comparing.
        type(add, R.id.editText2, "ACT");
        ListView list = add.findViewById(R.id.listview2);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows(add, R.id.listview2); i++) {
            Cursor cursor = (Cursor) list.getAdapter().getItem(i);
            words.add(cursor.getString(cursor.getColumnIndex("word")));
        }
        assertEquals("act", words.get(0));
        assertEquals(Arrays.asList("exact", "react"), sorted(words.subList(1, 3)));
        assertEquals(Arrays.asList("action", "actor"), sorted(words.subList(3, 5)));
        assertEquals(Arrays.asList("practical", "tactic"), sorted(words.subList(5, 7)));
        assertEquals(Arrays.asList("deed"), words.subList(7, 8));

        // Row 2 may hold either exact or react, so the expected paraphrase follows whichever word
        // was picked.
        list.performItemClick(row(add, R.id.listview2, 2), 2, 0);
        String word = words.get(2);
        assertEquals(word, text(add, R.id.editText2));
        assertEquals(word.equals("react") ? "v. 反应；作出回应" : "adj. 精确的；准确的", text(add, R.id.editText3));
        assertEquals(View.VISIBLE, list.getVisibility());

        type(add, R.id.editText2, "");
        assertEquals("", text(add, R.id.editText3));
        assertEquals(0, rows(add, R.id.listview2));
        assertEquals(View.VISIBLE, add.findViewById(R.id.textView48).getVisibility());
    }

    /**
     * Returns a sorted copy so the subList view, which writes through to words, is left unchanged.
     */
    static List<String> sorted(List<String> words) {
        List<String> copy = new ArrayList<>(words);
        Collections.sort(copy);
        return copy;
    }
}
