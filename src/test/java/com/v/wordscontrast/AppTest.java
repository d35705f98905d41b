package com.v.wordscontrast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.wordscontrast.tool.WordsDao;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Helpers shared by the screen tests: fixtures through WordsDao, and what a user sees and taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    WordsDao dao;

    @Before
    public void openDatabase() {
        dao = new WordsDao(RuntimeEnvironment.getApplication());
    }

    /** Adds a word and returns its id. */
    int word(String word, String paraphrase) {
        dao.addWord(word, paraphrase, "");
        Cursor cursor = dao.findWord(word);
        cursor.moveToNext();
        return cursor.getInt(0);
    }

    int relation(String word1, String word2) {
        dao.addRelation(word(word1, word1 + "的释义"), word(word2, word2 + "的释义"), "");
        Cursor cursor = dao.findAllWords();
        cursor.moveToNext();
        return cursor.getInt(0);
    }

    /** Starts MainActivity and waits until its import thread has copied the dictionary. */
    MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File copy = main.getDatabasePath("english_word.db");
        long size = new File("src/main/assets/english_word.db").length();
        for (int i = 0; i < 500 && copy.length() < size; i++) {
            Thread.sleep(10);
        }
        return main;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, itself started. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list on screen, after a layout pass. */
    static View row(Activity activity, int listId, int i) {
        idle();
        return ((ListView) activity.findViewById(listId)).getChildAt(i);
    }

    static int rows(Activity activity, int listId) {
        idle();
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** Whether the image control shows the given drawable, compared as the code compares it. */
    static boolean isShown(Activity activity, int id, int drawable) {
        return ((ImageView) activity.findViewById(id)).getDrawable().getConstantState()
                .equals(activity.getResources().getDrawable(drawable).getConstantState());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog on show, closed then with its first button; null if none shows. */
    static String hint() {
        AlertDialog dialog = dialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = text(dialog.findViewById(android.R.id.message));
        press(AlertDialog.BUTTON_POSITIVE);
        return message;
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }
}
