/*
 * Settings screen that reads and writes one settings row through WordsDao and starts backup and
 * restore of the database file. On creation it makes sure the settings row exists, then sets the
 * eye icon and the radio pair from its "s_eye" and "s_knowForget" columns. Each later click on
 * those controls writes the new value straight back through WordsDao. Backup and restore both run
 * in a BackupTask behind a confirm dialog, and restore is offered only when the backup file
 * exists. Other handlers copy the backup folder path, toggle a donate image, show an about dialog
 * and open the guidance screen.
 */
package com.v.wordscontrast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.tool.Hint;
import com.v.wordscontrast.tool.WordsDao;

import java.io.File;

public class Set extends AppCompatActivity {
    Button button_back,button_restore,button_donate,button_guidance;
    Hint hint=new Hint();
    ImageView imageView_donate,imageView_eye,imageView_goBack;
    /**
     * Created with the activity as its context before onCreate runs. All reads and writes of
     * settings on this screen go through it.
     */
    WordsDao wordsDao=new WordsDao(Set.this);
    TextView textView_copy,textView_By;
    RadioButton radioButton1,radioButton2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        getSupportActionBar().hide();
        button_back=findViewById(R.id.button11);
        button_restore=findViewById(R.id.button13);
        button_donate=findViewById(R.id.button12);
        textView_copy=findViewById(R.id.textView28);
        textView_By=findViewById(R.id.textView39);
        imageView_eye=findViewById(R.id.imageView12);
        radioButton1=findViewById(R.id.radioButton3);
        radioButton2=findViewById(R.id.radioButton4);
        imageView_donate=findViewById(R.id.imageView11);
        imageView_goBack=findViewById(R.id.imageView16);
        button_guidance=findViewById(R.id.button15);
        // On first use the settings row may not exist yet, so it is added and the query is run
        // again. Otherwise the moveToNext below would find no row to read.
        cursor_data=wordsDao.find_set();
        if(cursor_data.getCount()<=0){
            wordsDao.add_set();
            cursor_data.close();
            cursor_data=wordsDao.find_set();
        }
        // Moves to the first (expected only) settings row. The reads below depend on the
        // row-creation step above.
        cursor_data.moveToNext();
        // A stored 0 switches the icon to the hide image. Any other value leaves the image set by
        // the layout.
        if(cursor_data.getInt(cursor_data.getColumnIndex("s_eye"))==0){
            imageView_eye.setImageResource(R.drawable.hide);
        }
        // A value of 1 checks the second button. Any other value, 0 included, checks the first, so
        // one of the two is always checked.
        if(cursor_data.getInt(cursor_data.getColumnIndex("s_knowForget"))==1){
            radioButton2.setChecked(true);
        }else {
            radioButton1.setChecked(true);
        }
        cursor_data.close();
        // The backup lives at <app external files dir>/shopBackup/WordsContrast.db.
        backupDir=new File(getExternalFilesDir(null),"shopBackup");
        backupFile=new File(backupDir,"WordsContrast.db");
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Set.this);
                builder.setTitle("提示");
                builder.setMessage("你确定要备份数据吗？备份后将会覆盖上次备份的数据。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Mode "1" writes to the file path. As the dialog warns, it replaces whatever
                    // backup was there before. A task runs once, so each backup takes a new one.
                    new BackupTask(Set.this).execute("1",backupFile.getAbsolutePath());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // 创建并显示对话框
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        button_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore is only offered when a backup file exists at the fixed path. Otherwise a
                // dialog says no backup has been made.
                if(backupFile.exists()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Set.this);
                    builder.setTitle("提示");
                    builder.setMessage("你确定要还原数据吗？该操作会覆盖现有全部数据。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restore passes only the mode "2" and no path, unlike backup, which
                            // also passes the file path.
                            new BackupTask(Set.this).execute("2");
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // 创建并显示对话框
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else {
                    new Hint().showAlertDialog(Set.this,"提示","还没有备份过数据。");
                }
            }
        });
        textView_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制文本
                ClipboardManager c = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // The folder path is copied, not the file path, so the user can find the backup
                // folder in a file manager.
                c.setText(backupDir.getAbsolutePath());
                Toast.makeText(Set.this,"复制成功",Toast.LENGTH_LONG).show();
            }
        });
        imageView_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawables have no simple equality, so their constant states are compared to tell
                // whether the show image is displayed. If it is, the icon switches to hide and 0
                // is stored; otherwise it switches to show and 1 is stored, matching what onCreate
                // reads.
                if(imageView_eye.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.show).getConstantState())){
                    imageView_eye.setImageResource(R.drawable.hide);
                    wordsDao.set_eye(0);
                }else {
                    imageView_eye.setImageResource(R.drawable.show);
                    wordsDao.set_eye(1);
                }
            }
        });
        // Both buttons are set by hand and the choice is stored at once as 0 (first) or 1
        // (second). The dialog says it takes effect on the next launch.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                wordsDao.set_knowForget(0);
                new Hint().showAlertDialog(Set.this,"提示","修改完成，将会在下次启动生效。");
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton2.setChecked(true);
                radioButton1.setChecked(false);
                wordsDao.set_knowForget(1);
                new Hint().showAlertDialog(Set.this,"提示","修改完成，将会在下次启动生效。");
            }
        });
        button_donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the image between visible and invisible. INVISIBLE keeps its
                // space in the layout, unlike GONE.
                if(imageView_donate.getVisibility()==View.VISIBLE){
                    imageView_donate.setVisibility(View.INVISIBLE);
                }else {
                    imageView_donate.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the shown image hides it again, the same as pressing the button a second time.
        imageView_donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView_donate.setVisibility(View.INVISIBLE);
            }
        });
        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView_By.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // About dialog with a fixed text.
                new Hint().showAlertDialog(Set.this,"关于","本软件由示例作者独立开发，发布至吾爱破解，如果发现软件存在漏洞或其他问题，欢迎来访QQ：123456789");
            }
        });
        button_guidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent guidance=new Intent(Set.this,Guidance.class);
                startActivity(guidance);
            }
        });
    }
    /**
     * Declared after onCreate but set inside it. The cursor is only used during onCreate, and the
     * two files are set before any click handler can run.
     */
    Cursor cursor_data;
    /**
     * backupFile is inside backupDir. Backup writes to it, restore checks that it exists, and the
     * copy action uses backupDir.
     */
    File backupDir,backupFile;
}
