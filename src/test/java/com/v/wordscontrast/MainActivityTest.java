/*
 * Robolectric tests for the main screen, which switches between the relation list, the
 * known-relations list and the word list. They cover the first-start prompt and dictionary import,
 * per-row answers and paraphrase hiding, and search within the list on show. They also cover
 * returning or deleting known pairs, word copy, delete and edit, and the double back press.
 * Fixtures go in through dao before startMain, so the first load already sees them.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.v.wordscontrast.model.RelationModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartPromptsCreatesSettingsAndImportsDictionary() throws Exception {
        MainActivity main = startMain();
        // With no settings row yet, the prompt shows. Start-up creates the row with s_eye 1 and
        // s_knowForget 0 and copies the dictionary asset whole.
        assertEquals("这是第一次启动程序，是否查看功能介绍？（后期可以在设置中进入）", text(dialog().findViewById(android.R.id.message)));
        assertEquals("共0条记录", text(main, R.id.textView23));
        Cursor set = dao.find_set();
        set.moveToNext();
        assertEquals(1, set.getInt(set.getColumnIndex("s_eye")));
        assertEquals(0, set.getInt(set.getColumnIndex("s_knowForget")));
        assertEquals(new File("src/main/assets/english_word.db").length(), main.getDatabasePath("english_word.db").length());

        press(AlertDialog.BUTTON_POSITIVE);
        Guidance guidance = (Guidance) next(main);
        click(guidance, R.id.imageView19);
        assertTrue(guidance.isFinishing());

        // A second MainActivity shows no new prompt because the settings row now exists, so the
        // latest dialog is still the first one.
        AlertDialog first = dialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(first, dialog());
    }

    @Test
    public void cancelClosesThePrompt() throws Exception {
        MainActivity main = startMain();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void relationListCountsAnswersAndTogglesParaphrases() throws Exception {
        relation("affect", "effect");
        MainActivity main = startMain();
        assertEquals("共1条记录", text(main, R.id.textView23));
        View row = row(main, R.id.listView, 0);
        assertEquals("affect", text(row.findViewById(R.id.textView2)));
        assertEquals("effect的释义", text(row.findViewById(R.id.textView5)));

        // Two know taps and one forget tap update both the row labels and the stored r_remember
        // and sign1 counts. In the default mode both buttons stay visible after answering.
        row.findViewById(R.id.button5).performClick();
        row.findViewById(R.id.button5).performClick();
        row.findViewById(R.id.button3).performClick();
        assertEquals("认识2次", text(row.findViewById(R.id.textView16)));
        assertEquals("忘记1次", text(row.findViewById(R.id.textView7)));
        Cursor cursor = dao.findAllWords();
        cursor.moveToNext();
        assertEquals(2, cursor.getInt(cursor.getColumnIndex("r_remember")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("sign1")));
        assertEquals(View.VISIBLE, row.findViewById(R.id.button5).getVisibility());

        // imageView6 hides this row's textView4 and textView6, and a second tap shows them again.
        row.findViewById(R.id.imageView6).performClick();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textView4).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textView6).getVisibility());
        row.findViewById(R.id.imageView6).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.textView4).getVisibility());

        // imageView7 toggles the paraphrase of every row and swaps its own image between show and
        // hide, compared through constant state by isShown.
        click(main, R.id.imageView7);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textView5).getVisibility());
        assertTrue(isShown(main, R.id.imageView7, R.drawable.hide));
        click(main, R.id.imageView7);
        assertEquals(View.VISIBLE, row.findViewById(R.id.textView5).getVisibility());
        assertTrue(isShown(main, R.id.imageView7, R.drawable.show));

        row.findViewById(R.id.imageView9).performClick();
        RelationModel model = (RelationModel) shadowOf(main).getNextStartedActivity().getSerializableExtra("relationModel");
        assertEquals("effect", model.getWord2());
        assertEquals(2, model.getRemember());
    }

    @Test
    public void rowKeepsItsOwnStateAfterTheListJumps() throws Exception {
        // Forty relations make the list scroll, so row views are recycled. The row hidden at
        // position 30 must not leak onto the view reused for position 0, and must come back hidden
        // when position 30 is shown again.
        for (int i = 0; i < 40; i++) {
            relation("near" + i, "far" + i);
        }
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.listView);
        list.setSelection(30);
        idle();
        // getChildAt takes an index among visible children, so the adapter position is offset by
        // the first visible one.
        View row = list.getChildAt(30 - list.getFirstVisiblePosition());
        row.findViewById(R.id.imageView6).performClick();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textView4).getVisibility());
        list.setSelection(0);
        assertEquals(View.VISIBLE, row(main, R.id.listView, 0).findViewById(R.id.textView4).getVisibility());
        list.setSelection(30);
        idle();
        assertEquals(View.INVISIBLE, list.getChildAt(30 - list.getFirstVisiblePosition()).findViewById(R.id.textView4).getVisibility());
    }

    @Test
    public void oneAnswerModeHidesBothButtonsAfterAnAnswer() throws Exception {
        relation("adapt", "adopt");
        // add_set creates the settings row before start, so set_knowForget(1) selects the mode
        // where one answer hides both buttons.
        dao.add_set();
        dao.set_knowForget(1);
        MainActivity main = startMain();
        View row = row(main, R.id.listView, 0);
        row.findViewById(R.id.button3).performClick();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.button5).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.button3).getVisibility());
        assertEquals("忘记1次", text(row.findViewById(R.id.textView7)));
    }

    @Test
    public void searchFiltersTheViewOnShow() throws Exception {
        relation("affect", "effect");
        relation("quite", "quiet");
        // proficiency_change with 1 moves lose/loose to the known list, out of the main list's
        // search.
        dao.proficiency_change(relation("lose", "loose"), 1);
        MainActivity main = startMain();
        // The search button stays hidden while the box is empty and appears once it holds text.
        assertEquals(View.GONE, main.findViewById(R.id.imageView2).getVisibility());
        type(main, R.id.editText, "quiet");
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView2).getVisibility());
        click(main, R.id.imageView2);
        assertEquals("共查询到1条记录", text(main, R.id.textView23));
        assertEquals("quite", text(row(main, R.id.listView, 0).findViewById(R.id.textView2)));

        // Search also matches paraphrase text, so effect的 finds affect.
        type(main, R.id.editText, "effect的");
        click(main, R.id.imageView2);
        assertEquals("affect", text(row(main, R.id.listView, 0).findViewById(R.id.textView2)));

        // On the known list, loose is found but quiet is not, because search covers only the list
        // on show.
        type(main, R.id.editText, "");
        click(main, R.id.button4);
        assertEquals("共1条记录", text(main, R.id.textView23));
        type(main, R.id.editText, "loose");
        click(main, R.id.imageView2);
        assertEquals("共查询到1条记录", text(main, R.id.textView23));
        type(main, R.id.editText, "quiet");
        click(main, R.id.imageView2);
        assertEquals("共查询到0条记录", text(main, R.id.textView23));

        // In the word list, qui matches both quite and quiet as a substring.
        click(main, R.id.button9);
        assertEquals("共1条记录", text(main, R.id.textView23));
        type(main, R.id.editText, "qui");
        click(main, R.id.imageView2);
        assertEquals("共查询到2条记录", text(main, R.id.textView23));

        // Spaces alone leave the previous result of two in place rather than searching again.
        type(main, R.id.editText, "   ");
        click(main, R.id.imageView2);
        assertEquals("共查询到2条记录", text(main, R.id.textView23));
        type(main, R.id.editText, "");
        assertEquals(View.GONE, main.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void knownRelationsGoBackOrAreDeleted() throws Exception {
        // Both pairs start on the known list, and later, added second, is listed first.
        dao.proficiency_change(relation("lose", "loose"), 1);
        dao.proficiency_change(relation("later", "latter"), 1);
        MainActivity main = startMain();
        click(main, R.id.button4);
        assertEquals("熟悉关系", text(main, R.id.textView));
        assertEquals("共2条记录", text(main, R.id.textView23));
        assertEquals(main.getResources().getColor(R.color.pitch), ((android.widget.Button) main.findViewById(R.id.button4)).getCurrentTextColor());

        View row = row(main, R.id.listView, 0);
        assertEquals("later", text(row.findViewById(R.id.textView2)));
        // On the known list, confirming button3 sends a pair back to the main list and button5
        // deletes it. The words themselves survive the deletion.
        row.findViewById(R.id.button3).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("共1条记录", text(main, R.id.textView23));
        assertEquals(1, dao.findAllWords().getCount());

        row(main, R.id.listView, 0).findViewById(R.id.button5).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("共0条记录", text(main, R.id.textView23));
        assertEquals(0, dao.findWordsKnow().getCount());
        assertEquals(4, dao.findWordAll().getCount());
    }

    @Test
    public void wordManagementCopiesDeletesAndAmends() throws Exception {
        word("advice", "n. 建议");
        relation("accept", "except");
        MainActivity main = startMain();
        // The word list holds three words, with except, the last added, in the first row.
        click(main, R.id.button9);
        assertEquals("共3条记录", text(main, R.id.textView23));
        View row = row(main, R.id.listView, 0);
        assertEquals("except", text(row.findViewById(R.id.textView2)));

        // In the word list, button3 copies the word to the clipboard and button10 passes it to the
        // edit screen.
        row.findViewById(R.id.button3).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("except", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.button10).performClick();
        RelationModel model = (RelationModel) shadowOf(main).getNextStartedActivity().getSerializableExtra("relationModel");
        assertEquals("except", model.getWord1());

        row(main, R.id.listView, 1).findViewById(R.id.button5).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("共2条记录", text(main, R.id.textView23));
        assertEquals(0, dao.findWord("accept").getCount());
        assertEquals(0, dao.findAllWords().getCount());
    }

    @Test
    public void homeRefreshAndBack() throws Exception {
        relation("affect", "effect");
        MainActivity main = startMain();
        click(main, R.id.button9);
        // imageView8 shows home while another list is on screen and homep once tapped back to the
        // relation list.
        assertTrue(isShown(main, R.id.imageView8, R.drawable.home));
        click(main, R.id.imageView8);
        assertTrue(isShown(main, R.id.imageView8, R.drawable.homep));
        assertEquals("单词对比", text(main, R.id.textView));
        assertEquals("共1条记录", text(main, R.id.textView23));

        // A relation added behind the screen appears only after imageView18 refreshes, and blank
        // search text does not filter the refresh.
        relation("quite", "quiet");
        type(main, R.id.editText, "   ");
        click(main, R.id.imageView18);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("共2条记录", text(main, R.id.textView23));
        // With quiet in the box, returning home lists one of the two relations.
        type(main, R.id.editText, "quiet");
        click(main, R.id.imageView8);
        assertEquals("共1条记录", text(main, R.id.textView23));

        // The first back press only shows a toast; a second one finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次，退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
