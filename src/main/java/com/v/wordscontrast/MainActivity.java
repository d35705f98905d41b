/*
 * Runs the main screen of a word-contrast app, where one ListView switches between three cursor
 * adapters: word comparison relations, familiar relations and word management. The label text in
 * textView ("单词对比", "熟悉关系", "单词管理") is the mode state, and the search, home and flush paths branch
 * on it to pick a query and an adapter. Each query result goes into the shared cursor_data field
 * and is then handed to an adapter with changeCursor or a fresh constructor. onCreate runs
 * first-launch checks, reads the display settings row and builds the comparison adapter; onResume
 * then calls flush(0) to requery the other two modes. The eye and knowForget settings, plus the
 * views_list and list_status lists, are shared with the comparison adapter so the eye toggle can
 * reach rows it has built.
 */
package com.v.wordscontrast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.adapter.WordAllCursorAdapter;
import com.v.wordscontrast.adapter.WordCursorAdapter;
import com.v.wordscontrast.adapter.WordKnowCursorAdapter;
import com.v.wordscontrast.model.StatusModel;
import com.v.wordscontrast.model.ViewsModel;
import com.v.wordscontrast.tool.MyEditTextChangeListener;
import com.v.wordscontrast.tool.WordsDao;

import java.util.ArrayList;

/**
 * Holds the three adapters at once, but only the one last passed to setAdapter is on screen; the
 * label text says which one that is.
 */
public class MainActivity extends AppCompatActivity {

    //数据库操作对象
    WordsDao wordsDao = new WordsDao(this);
    //ListView所要使用的数据
    Cursor cursor_data;
    //数据库查询结果适配器
    WordCursorAdapter adapter;
    //数据库查询结果显示的控件
    ListView listView;
    //搜索的编辑框
    EditText editText;
    //添加单词按钮和添加关系按钮
    Button buttonAddWord, buttonAddRelation;
    //状态显示和单词数量显示
    TextView textView, textView_count;
    //获取样式颜色信息
    Resources resources;
    //搜索按钮
    ImageView imageView;

    //首页、切换显示模式、设置、刷新页面的按钮
    ImageView imageView_home, imageView_eye, imageView_set, imageView_flush;
    //按钮切换查询
    Button buttonKnow, buttonWord;
    //熟悉关系、单词管理适配器
    WordKnowCursorAdapter adapterKnow;
    /**
     * Stays null until the word management button is first clicked, and the same holds for
     * adapterKnow with its button; in this class the label only becomes "熟悉关系" or "单词管理" right
     * after the matching adapter is assigned.
     */
    WordAllCursorAdapter adapterWord;

    //记录当前的显示模式，以便刷新页面后保存该模式,同时记录后面创建的适配器模式
    int eye = 1;

    //记录点击返回键的两次时间
    private long exitTime;

    //记录需要更新模式的每个子View的页签状态，便于更新操作
    //将ListView中的视图保存起来
    ArrayList<ViewsModel> views_list = new ArrayList<>();
    /**
     * list_status is indexed by list position, as the eye toggle does with
     * viewsModel.getPosition(); both lists are handed by reference to the comparison adapter in
     * onCreate.
     */
    ArrayList<StatusModel> list_status = new ArrayList<>();

    //人为设置熟悉关系的记忆模式，0表示正常显示关系，1表示简单点评记忆
    int knowForget = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        textView = findViewById(R.id.textView);
        listView = findViewById(R.id.listView);
        buttonAddWord = findViewById(R.id.button2);
        buttonAddRelation = findViewById(R.id.button);
        buttonKnow = findViewById(R.id.button4);
        buttonWord = findViewById(R.id.button9);
        editText = findViewById(R.id.editText);
        imageView = findViewById(R.id.imageView2);
        textView_count = findViewById(R.id.textView23);
        imageView_home = findViewById(R.id.imageView8);
        imageView_eye = findViewById(R.id.imageView7);
        imageView_set = findViewById(R.id.imageView10);
        imageView_flush = findViewById(R.id.imageView18);
        //获取资源对象
        resources = this.getResources();

        // The guidance prompt runs before the import check; the dialog does not block, so the
        // import and the settings load below go ahead at once.
        guidance();//是否第一次进入程序，是就打开帮助教程
        importWord();//判断是否已经导入了单词数据库，以解决反复覆盖用户数据的问题

        //获取设置信息布局
        cursor_data = wordsDao.find_set();
        // With no settings row yet, a default one is inserted and the query is run again, so the
        // reads below always have a row; the empty cursor is closed before the field is reused.
        if (cursor_data.getCount() <= 0) {
            wordsDao.add_set();
            cursor_data.close();
            cursor_data = wordsDao.find_set();
        }
        // Moves to the first row, the only one read; eye keeps its default of 1 unless s_eye is 0.
        cursor_data.moveToNext();
        if (cursor_data.getInt(cursor_data.getColumnIndex("s_eye")) == 0) {
            imageView_eye.setImageResource(R.drawable.hide);
            eye = 0;
        }
        // knowForget only ever moves from 0 to 1 here, and it is passed to the comparison adapter
        // once, at construction.
        if (cursor_data.getInt(cursor_data.getColumnIndex("s_knowForget")) == 1) {
            knowForget = 1;
        }
        // Closed before cursor_data is reused for the word list, since that field always holds
        // only the latest query.
        cursor_data.close();

        //为搜索框添加内容监听器
        MyEditTextChangeListener myEditTextChangeListener = new MyEditTextChangeListener();
        myEditTextChangeListener.setImageView(imageView);
        editText.addTextChangedListener(myEditTextChangeListener);

        cursor_data = wordsDao.findAllWords();
        // The adapter gets the settings values as they stand now; later eye changes reach it
        // through setEye and the shared lists, not through this call.
        adapter = new WordCursorAdapter(MainActivity.this, cursor_data, true, MainActivity.this, wordsDao, textView_count, views_list, knowForget, list_status, eye);
        listView.setAdapter(adapter);
        // A query returning 12 rows shows "共12条记录"; the search paths use the "共查询到…" form instead
        // to mark a filtered result.
        textView_count.setText("共" + cursor_data.getCount() + "条记录");

        buttonAddWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单词库界面
                Intent intent = new Intent(MainActivity.this, AddWord.class);
                startActivity(intent);
            }
        });

        buttonAddRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建关系界面
                Intent intent = new Intent(MainActivity.this, Relation.class);
                startActivity(intent);
            }
        });

        //点击搜索按钮查询
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取搜索关系
                String keyword = editText.getText().toString().trim();
                // A search with an empty or all-space box does nothing, so the list stays as it
                // was.
                if (keyword != null && !keyword.equals("")) {
                    //显示单词关系
                    if (textView.getText().toString().equals("单词对比") && keyword != null && !keyword.equals("")) {
                        //按条件查询
                        cursor_data = wordsDao.findRelationDim(keyword);
                        adapter.changeCursor(cursor_data);
                        textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
                        //按查询条件更新视图
                        for (int i = 0; i < list_status.size(); ++i)//设置所有视图的眼睛显示状态
                            list_status.get(i).setEye(eye);
                        // After a filtered comparison search, every stored row status takes the
                        // current eye value and know_forget 1, whatever knowForget was loaded as.
                        for (int i = 0; i < list_status.size(); ++i)//设置所有视图的记忆显示状态
                            list_status.get(i).setKnow_forget(1);
                        //显示熟悉关系
                    } else if (textView.getText().toString().equals("熟悉关系") && keyword != null && !keyword.equals("")) {
                        //按条件查询熟悉的单词关系
                        cursor_data = wordsDao.findRelationRemember(keyword);
                        // Relies on adapterKnow already existing, which the label being "熟悉关系"
                        // implies in this class.
                        adapterKnow.changeCursor(cursor_data);
                        textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
                        //显示单词管理
                    } else if (textView.getText().toString().equals("单词管理") && keyword != null && !keyword.equals("")) {
                        cursor_data = wordsDao.findWordAll(keyword);
                        adapterWord.changeCursor(cursor_data);
                        textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
                    } else {
                        //显示单词关系
                        cursor_data = wordsDao.findAllWords();
                        adapter.changeCursor(cursor_data);
                        // Reached only when the label matches none of the three modes; it lists
                        // all comparisons with no filter, reattaches the main adapter and resets
                        // the label so later searches take the first branch.
                        listView.setAdapter(adapter);
                        //修改“状态”字段为“单词对比”
                        textView.setText("单词对比");
                        //更新单词数量
                        textView_count.setText("共" + cursor_data.getCount() + "条记录");
                        //按查询条件更新视图
                        for (int i = 0; i < list_status.size(); ++i)//设置所有视图的眼睛显示状态
                            list_status.get(i).setEye(eye);
                        for (int i = 0; i < list_status.size(); ++i)//设置所有视图的记忆显示状态
                            list_status.get(i).setKnow_forget(1);
                    }
                }

            }
        });

        //点击熟悉关系按钮显示熟悉的单词关系
        buttonKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString().trim();
                // A non-empty box narrows the familiar list to the keyword; otherwise every
                // familiar relation is loaded.
                if (keyword != null && !keyword.equals(""))//查询搜索框满足条件条目
                    cursor_data = wordsDao.findRelationRemember(keyword);
                else
                    cursor_data = wordsDao.findWordsKnow();
                // A new adapter is built on every click, replacing the previous adapterKnow, whose
                // cursor is closed. The search and flush paths then reuse this one via changeCursor.
                if (adapterKnow != null) adapterKnow.getCursor().close();
                adapterKnow = new WordKnowCursorAdapter(MainActivity.this, cursor_data, true, MainActivity.this, wordsDao, textView_count);
                listView.setAdapter(adapterKnow);
                //修改“状态”字段为“熟悉关系”
                textView.setText("熟悉关系");
                //更新单词数量
                textView_count.setText("共" + cursor_data.getCount() + "条记录");
                //恢复所有按钮风格
                recolor();
                //改变指定button的风格
                Drawable drawable = resources.getDrawable(R.drawable.button_pitch);
                // recolor has just reset every control to its unselected style, so only this
                // button stays highlighted.
                buttonKnow.setBackground(drawable);
                buttonKnow.setTextColor(resources.getColor(R.color.pitch));
            }
        });

        //单词管理按钮
        buttonWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString().trim();
                if (keyword != null && !keyword.equals(""))//查询搜索框满足条件条目
                    cursor_data = wordsDao.findWordAll(keyword);
                else
                    cursor_data = wordsDao.findWordAll();
                // Closes the cursor held by the previous word management adapter before a new one
                // replaces it, since the old adapter is no longer reachable after this.
                if (adapterWord != null) adapterWord.getCursor().close();
                adapterWord = new WordAllCursorAdapter(MainActivity.this, cursor_data, true, MainActivity.this, wordsDao, textView_count);
                listView.setAdapter(adapterWord);
                //修改“状态”字段为“单词管理”
                textView.setText("单词管理");
                //更新单词数量
                textView_count.setText("共" + cursor_data.getCount() + "条记录");
                //恢复所有按钮风格
                recolor();
                //改变指定button的风格
                Drawable drawable = resources.getDrawable(R.drawable.button_pitch);
                buttonWord.setBackground(drawable);
                buttonWord.setTextColor(resources.getColor(R.color.pitch));
            }
        });

        //点击主页按钮
        imageView_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString().trim();
                if (keyword != null && !keyword.equals(""))//查询搜索框满足条件条目
                    cursor_data = wordsDao.findRelationDim(keyword);
                else
                    cursor_data = wordsDao.findAllWords();

                // Reuses the first adapter; setAdapter is still needed because another mode's
                // adapter may be on screen.
                adapter.changeCursor(cursor_data);
                //显示单词关系
                listView.setAdapter(adapter);
                //修改“状态”字段为“单词对比”
                textView.setText("单词对比");
                //更新单词数量
                textView_count.setText("共" + cursor_data.getCount() + "条记录");
                // Resets every stored row status to the current eye mode and know_forget 1, the
                // same as the comparison search does.
                for (int i = 0; i < list_status.size(); ++i)//设置所有视图的眼睛显示状态
                    list_status.get(i).setEye(eye);
                for (int i = 0; i < list_status.size(); ++i)//设置所有视图的记忆显示状态
                    list_status.get(i).setKnow_forget(1);
                //恢复所有按钮风格
                recolor();
                //改变指定button的风格
                imageView_home.setImageDrawable(resources.getDrawable(R.drawable.homep));
            }
        });

        //点击切换释义和备注的显示与隐藏
        imageView_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the current state from the icon's drawable, compared against the "show"
                // drawable's constant state, rather than from the eye field; a shown icon means
                // this click hides.
                if (imageView_eye.getDrawable().getConstantState().equals(MainActivity.this.getResources().getDrawable(R.drawable.show).getConstantState())) {
                    imageView_eye.setImageResource(R.drawable.hide);
                    // Only rows recorded in views_list change visibility at once; for example, a
                    // recorded row at position 5 hides its paraphrases and remarks and sets
                    // list_status[5] eye to 0.
                    for (ViewsModel viewsModel : views_list) {
                        viewsModel.getImageView_eye().setImageResource(R.drawable.hide);
                        viewsModel.getWord1_paraphrase().setVisibility(View.INVISIBLE);
                        viewsModel.getWord2_paraphrase().setVisibility(View.INVISIBLE);
                        viewsModel.getRemarks().setVisibility(View.INVISIBLE);
                        list_status.get(viewsModel.getPosition()).setEye(0);
                    }
                    eye = 0;
                    //所有保存视图的内容也要设为不可见
                    for (int i = 0; i < list_status.size(); ++i)
                        list_status.get(i).setEye(0);
                    // The loop above covers every stored status, and setEye tells the comparison
                    // adapter the new mode; the familiar and word management adapters are not
                    // told.
                    adapter.setEye(0);
                } else {
                    imageView_eye.setImageResource(R.drawable.show);
                    for (ViewsModel viewsModel : views_list) {
                        viewsModel.getImageView_eye().setImageResource(R.drawable.show);
                        viewsModel.getWord1_paraphrase().setVisibility(View.VISIBLE);
                        viewsModel.getWord2_paraphrase().setVisibility(View.VISIBLE);
                        viewsModel.getRemarks().setVisibility(View.VISIBLE);
                        list_status.get(viewsModel.getPosition()).setEye(1);
                    }
                    // Same steps as the hide branch, with eye 1 and VISIBLE, so icon, rows,
                    // statuses and adapter all agree again.
                    for (int i = 0; i < list_status.size(); ++i)
                        list_status.get(i).setEye(1);
                    eye = 1;
                    adapter.setEye(1);
                }
            }
        });

        //点击设置按钮
        imageView_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Set.class);
                startActivity(intent);
            }
        });

        //点击刷新按钮
        imageView_flush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 1 also requeries the comparison mode, which onResume skips with flag 0.
                flush(1);
                Toast.makeText(MainActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 是否第一次进入程序，是就打开帮助教程
     */
    private void guidance() {
        /**是否第一次进入教程*/
        //需要数据存储用来辅助判断app是否第一次启动
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //得到数据，第二个参数是指如果没有找到的话就使用它
        int guidance = sharedPreferences.getInt("guidance", 0);
        // A missing key reads as 0, so the prompt shows only on the first launch.
        if (guidance == 0) {
            //弹出提示对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("这是第一次启动程序，是否查看功能介绍？（后期可以在设置中进入）");
            builder.setPositiveButton("进入", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //进入介绍界面
                    Intent intent = new Intent(MainActivity.this, Guidance.class);
                    startActivity(intent);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.create().show();
            // The flag is saved as soon as the dialog is shown, whichever button is pressed, so
            // the prompt appears once.
            editor.putInt("guidance", 1);
            //保存本地数据
            editor.apply();
        }
    }

    /**
     * 是否已经导入了单词数据库，以解决反复覆盖用户数据的问题
     */
    private void importWord() {
        //需要数据存储用来辅助判断app是否导入数据库
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //得到数据，第二个参数是指如果没有找到的话就使用它
        int wordDb = sharedPreferences.getInt("wordDb", 0);
        // The flag is stored before the import thread starts, so later launches skip the import
        // whether or not that run finished.
        if (wordDb == 0) {//若未进行导入操作
            editor.putInt("wordDb", 1);
            //保存本地数据
            editor.apply();

            //开启子线程导入数据库
            new Thread() {
                @Override
                public void run() {
                    // doInBackground is called directly on this plain thread, so the work runs off
                    // the UI thread without going through a task executor.
                    BackupTask backupTask = new BackupTask(MainActivity.this);
                    backupTask.doInBackground("3");
                }
            }.start();

        }
    }

    @Override
    protected void onResume() {
        //刷新当前查询结果
        flush(0);
        super.onResume();
    }

    //将所有button按钮样式进行初始化
    void recolor() {

        //恢复所有按钮风格
        Drawable drawable = resources.getDrawable(R.drawable.button_else);
        // One drawable instance is set on both buttons; callers then highlight the single control
        // that matches the new mode.
        buttonKnow.setBackground(drawable);
        buttonKnow.setTextColor(resources.getColor(R.color.know));
        buttonWord.setBackground(drawable);
        buttonWord.setTextColor(resources.getColor(R.color.know));
        imageView_home.setImageDrawable(resources.getDrawable(R.drawable.home));
    }

    //flag为1时单词对比界面也会刷新，为0时只刷新熟悉关系和单词管理界面
    //该刷新不会影响对显示Button的改变，只是将当前查询结果刷新一次
    void flush(int flag) {
        // Keeps the current mode and keyword; for example, label "熟悉关系" with keyword "ab" loads
        // findRelationRemember("ab"), and with an empty box loads findWordsKnow.
        String keyword = editText.getText().toString().trim();
        //显示单词关系
        if (textView.getText().toString().equals("单词对比") && keyword != null && !keyword.equals("")) {
            // With flag 0 the filtered comparison branch is still chosen but does nothing, so the
            // later unfiltered comparison branch is not reached.
            if (flag == 1) {
                cursor_data = wordsDao.findRelationDim(keyword);
                adapter.changeCursor(cursor_data);
                textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
            }
            //显示熟悉关系
        } else if (textView.getText().toString().equals("熟悉关系") && keyword != null && !keyword.equals("")) {
            cursor_data = wordsDao.findRelationRemember(keyword);
            adapterKnow.changeCursor(cursor_data);
            textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
        } else if (textView.getText().toString().equals("单词管理") && keyword != null && !keyword.equals("")) {
            //显示单词管理
            cursor_data = wordsDao.findWordAll(keyword);
            adapterWord.changeCursor(cursor_data);
            textView_count.setText("共查询到" + cursor_data.getCount() + "条记录");
        } else if (textView.getText().toString().equals("单词对比")) {
            //显示单词关系
            if (flag == 1) {
                cursor_data = wordsDao.findAllWords();
                adapter.changeCursor(cursor_data);
                //更新单词数量
                textView_count.setText("共" + cursor_data.getCount() + "条记录");
            }
        } else if (textView.getText().toString().equals("熟悉关系")) {
            // Assumes adapterKnow exists, which the label "熟悉关系" implies, as set only by the
            // familiar button.
            cursor_data = wordsDao.findWordsKnow();
            adapterKnow.changeCursor(cursor_data);
            //更新单词数量
            textView_count.setText("共" + cursor_data.getCount() + "条记录");
        } else if (textView.getText().toString().equals("单词管理")) {
            //显示单词管理
            cursor_data = wordsDao.findWordAll();
            adapterWord.changeCursor(cursor_data);
            //更新单词数量
            textView_count.setText("共" + cursor_data.getCount() + "条记录");
        }
    }

    @Override
    public void onBackPressed() {
        //判断点击时间间隔
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(MainActivity.this, "再按一次，退出程序", Toast.LENGTH_LONG).show();
            //更新点击时间
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

}
