/*
 * Robolectric tests that drive the settings screen through the AppTest helpers. They check three
 * things: that the choices are stored in the dao's settings row and take effect on the next main
 * start, that backup and restore copy the database file, and that the donate, about and guidance
 * entries behave as expected.
 */
package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;

import java.io.File;

public class SetTest extends AppTest {

    @Test
    public void storesTheSettingsThatTheNextStartUses() throws Exception {
        // Seeds a relation so the main list has a row at index 0 to inspect after the restart.
        relation("later", "latter");
        MainActivity main = startMain();
        click(main, R.id.imageView10);
        Set set = (Set) next(main);
        click(set, R.id.imageView12);
        assertTrue(isShown(set, R.id.imageView12, R.drawable.hide));
        // The eye toggle and radioButton4 should store s_eye 0 and s_knowForget 1, checked
        // directly in the cursor below.
        click(set, R.id.radioButton4);
        assertEquals("修改完成，将会在下次启动生效。", hint());
        Cursor cursor = dao.find_set();
        cursor.moveToNext();
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("s_eye")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("s_knowForget")));

        // Starts main again because the settings only apply on the next start: the hidden eye
        // icon, the invisible textView4, and button3 staying invisible after button5 is clicked.
        main = startMain();
        assertTrue(isShown(main, R.id.imageView7, R.drawable.hide));
        View row = row(main, R.id.listView, 0);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textView4).getVisibility());
        row.findViewById(R.id.button5).performClick();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.button3).getVisibility());

        // Reopening Set must restore radioButton4 from the stored row; the toggles then flip both
        // stored values back.
        set = start(Set.class, null);
        assertTrue(set.<RadioButton>findViewById(R.id.radioButton4).isChecked());
        click(set, R.id.imageView12);
        click(set, R.id.radioButton3);
        hint();
        cursor = dao.find_set();
        cursor.moveToNext();
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("s_eye")));
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("s_knowForget")));
        click(set, R.id.imageView16);
        assertTrue(set.isFinishing());
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        word("borrow", "v. 借入");
        startMain();
        Set set = start(Set.class, null);
        // Restoring before any backup exists must only show a hint.
        click(set, R.id.button13);
        assertEquals("还没有备份过数据。", hint());

        click(set, R.id.button11);
        press(AlertDialog.BUTTON_POSITIVE);
        File backup = new File(set.getExternalFilesDir(null), "shopBackup/WordsContrast.db");
        assertEquals("已成功将数据备份至" + backup.getAbsolutePath(), taskHint());
        assertTrue(backup.length() > 0);

        // A second word added after the backup makes the count 2, so a count of 1 after restore
        // shows the file was copied back.
        word("lend", "v. 借出");
        assertEquals(2, dao.findWordAll().getCount());
        click(set, R.id.button13);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("还原成功。", taskHint());
        assertEquals(1, dao.findWordAll().getCount());

        // textView28 puts the backup's directory path, not the file path, on the clipboard.
        click(set, R.id.textView28);
        ClipboardManager clipboard = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backup.getParent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The hint that the backup task shows when its copy on a background thread ends. */
    static String taskHint() throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep plus idle(), so at least 5 seconds in all; if
        // the dialog never shows, hint() is still returned.
        for (int i = 0; i < 500 && !dialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return hint();
    }

    @Test
    public void showsDonateAboutAndGuidance() throws Exception {
        startMain();
        Set set = start(Set.class, null);
        View donate = set.findViewById(R.id.imageView11);
        assertEquals(View.INVISIBLE, donate.getVisibility());
        // button12 toggles the donate image, and clicking the image itself hides it again.
        click(set, R.id.button12);
        assertEquals(View.VISIBLE, donate.getVisibility());
        click(set, R.id.button12);
        assertEquals(View.INVISIBLE, donate.getVisibility());
        click(set, R.id.button12);
        click(set, R.id.imageView11);
        assertEquals(View.INVISIBLE, donate.getVisibility());

        click(set, R.id.textView39);
        assertEquals("关于", shadowOf(dialog()).getTitle().toString());
        assertTrue(hint().startsWith("本软件由"));
        // button15 opens Guidance, and imageView19 finishes it.
        click(set, R.id.button15);
        Guidance guidance = (Guidance) next(set);
        click(guidance, R.id.imageView19);
        assertTrue(guidance.isFinishing());
    }
}
