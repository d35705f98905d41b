package com.v.wordscontrast;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartPromptsAndShowsEmptyList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("这是第一次启动程序，是否查看功能介绍？（后期可以在设置中进入）", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("共0条记录", ((TextView) activity.findViewById(R.id.textView23)).getText().toString());
    }
}
