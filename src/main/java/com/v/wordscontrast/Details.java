/*
 * Shows one word relation, received as the serializable "relationModel" Intent extra: both words,
 * their paraphrases and remarks, the relation remark, the forget and remember counts, and
 * pronunciations looked up through WordsFindDao. The buttons call WordsDao to mark the relation
 * proficient or delete it, each only after a confirmation dialog, and to save edited remarks,
 * writing only the fields that changed. An image button toggles between two views of the words,
 * and the choice is kept in this activity's preferences under "word_layout" so it survives a
 * restart. Each save also updates the same RelationModel, so a later save compares against what
 * was last written.
 */
package com.v.wordscontrast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.model.RelationModel;
import com.v.wordscontrast.tool.Hint;
import com.v.wordscontrast.tool.WordsDao;
import com.v.wordscontrast.tool.WordsFindDao;

public class Details extends AppCompatActivity {
    WordsDao wordsDao = new WordsDao(this);//数据库操作类
    WordsFindDao wordsFindDao = new WordsFindDao(this);//词库查询
    TextView textView_Word1;
    TextView textView_word1_paraphrase;
    EditText editText_word1_remarks;
    TextView textView_Word2;
    TextView textView_word2_paraphrase;
    EditText editText_word2_remarks;
    TextView textView_sign1;
    EditText editText_remarks;

    Button button_proficiency;
    Button button_save;
    Button button_del;

    ImageView imageView;
    /**
     * These alternate views get the same word text and colour changes as textView_Word1/2, so
     * toggling the layout never shows stale state.
     */
    TextView textView_Word1_hide;
    TextView textView_Word2_hide;

    TextView textView_remember;
    ImageView imageView_goBack;

    /**
     * Holds the layout flag: 0 shows textView_Word1/2, and any other value shows the _hide views.
     */
    SharedPreferences sha_word_layout;
    /**
     * Reused for both pronunciation lookups and closed after each one.
     */
    Cursor cursor_data;
    int word_layout;
    TextView textView_word1_soundmark;
    TextView textView_word2_soundmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_details);
        getSupportActionBar().hide();//隐藏工具栏

        textView_Word1 = findViewById(R.id.textView10);
        textView_word1_paraphrase = findViewById(R.id.textView11);
        editText_word1_remarks = findViewById(R.id.editText8);
        textView_Word2 = findViewById(R.id.textView13);
        textView_word2_paraphrase = findViewById(R.id.textView14);
        editText_word2_remarks = findViewById(R.id.editText9);
        textView_sign1 = findViewById(R.id.textView15);
        editText_remarks = findViewById(R.id.editText10);

        button_proficiency = findViewById(R.id.button6);
        button_save = findViewById(R.id.button7);
        button_del = findViewById(R.id.button8);

        imageView = findViewById(R.id.imageView3);

        textView_Word1_hide = findViewById(R.id.textView18);
        textView_Word2_hide = findViewById(R.id.textView19);

        textView_remember = findViewById(R.id.textView20);

        imageView_goBack = findViewById(R.id.imageView15);

        textView_word1_soundmark = findViewById(R.id.textView45);
        textView_word2_soundmark = findViewById(R.id.textView46);

        // getPreferences is scoped to this activity class, so every Details instance shares the
        // flag, but other activities do not see it.
        sha_word_layout = getPreferences(MODE_PRIVATE);//获取单词是否隐藏记录
        word_layout=sha_word_layout.getInt("word_layout",0);//页面隐藏标记

        // Any stored nonzero value selects the _hide views.
        if (word_layout==0)
        {

            textView_Word1.setVisibility(View.VISIBLE);
            textView_Word2.setVisibility(View.VISIBLE);
            textView_Word1_hide.setVisibility(View.GONE);
            textView_Word2_hide.setVisibility(View.GONE);

        }else {
            textView_Word1.setVisibility(View.GONE);
            textView_Word2.setVisibility(View.GONE);
            textView_Word1_hide.setVisibility(View.VISIBLE);
            textView_Word2_hide.setVisibility(View.VISIBLE);

        }

        //获取传递的值
        final RelationModel relationModel = (RelationModel) getIntent().getSerializableExtra("relationModel");

        //词语显示
        textView_Word1.setText(relationModel.getWord1());
        textView_Word1_hide.setText(relationModel.getWord1());
        textView_word1_paraphrase.setText(relationModel.getWord1_paraphrase());
        editText_word1_remarks.setText(relationModel.getWord1_remarks());
        textView_Word2.setText(relationModel.getWord2());
        textView_Word2_hide.setText(relationModel.getWord2());
        textView_word2_paraphrase.setText(relationModel.getWord2_paraphrase());
        editText_word2_remarks.setText(relationModel.getWord2_remarks());
        // With a sign of 3, for example, this shows "忘记3次".
        textView_sign1.setText("忘记"+relationModel.getSign()+"次");
        textView_remember.setText("认识"+relationModel.getRemember()+"次");
        editText_remarks.setText(relationModel.getRemarks());

        //获取音标
        cursor_data = wordsFindDao.find_word(relationModel.getWord1());
        // Only the first matching row's pronunciation is used, wrapped in brackets, so a value abc
        // shows as "[abc]". When nothing matches, the text is set to empty.
        if (cursor_data.getCount()>0)
        {
            cursor_data.moveToNext();
            textView_word1_soundmark.setText("["+cursor_data.getString(cursor_data.getColumnIndex("pronunciation"))+"]");
        }else {
            textView_word1_soundmark.setText("");
        }
        cursor_data.close();
        cursor_data = wordsFindDao.find_word(relationModel.getWord2());
        if (cursor_data.getCount()>0)
        {
            cursor_data.moveToNext();
            textView_word2_soundmark.setText("["+cursor_data.getString(cursor_data.getColumnIndex("pronunciation"))+"]");

        }else {
            textView_word2_soundmark.setText("");
        }
        cursor_data.close();


        //将本组单词标为熟记
        button_proficiency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               //提示二次确认
                AlertDialog.Builder builder = new AlertDialog.Builder(Details.this);
                builder.setTitle("提示");
                builder.setMessage("是否将本组单词标记为熟记状态？标记后将不再显示到主页面");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Flag value 1 marks the relation proficient. The green colour goes on
                        // both views of each word so either layout shows it, and disabling the
                        // button stops a repeat.
                        wordsDao.proficiency_change(relationModel.getId(),1);
                        textView_Word1.setTextColor(Color.parseColor("#00FA9A"));
                        textView_Word2.setTextColor(Color.parseColor("#00FA9A"));
                        textView_Word1_hide.setTextColor(Color.parseColor("#00FA9A"));
                        textView_Word2_hide.setTextColor(Color.parseColor("#00FA9A"));
                        Toast.makeText(Details.this, "已将本组标记为熟记关系", Toast.LENGTH_LONG).show();
                        button_proficiency.setEnabled(false);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();

            }
        });

        //保存备注
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String new_word1_remarks = editText_word1_remarks.getText().toString();
                String new_word2_remarks = editText_word2_remarks.getText().toString();
                String new_remarks = editText_remarks.getText().toString();
                // Each field is limited to 300 characters, checked in the order word 1, word 2,
                // relation. The first field over the limit shows a dialog and nothing is written,
                // so there are no partial saves.
                if (new_word1_remarks.length() > 300) {

                    new Hint().showAlertDialog(Details.this, "提示", "单词一的备注长度超过最大限制（300）");

                } else if (new_word2_remarks.length() > 300) {

                    new Hint().showAlertDialog(Details.this, "提示", "单词二的备注长度超过最大限制（300）");

                } else if (new_remarks.length()>300) {

                    new Hint().showAlertDialog(Details.this, "提示", "关系备注长度超过最大限制（300）");

                } else {
                    // Counts the fields that differ from the model, each of which is written
                    // separately. If only the relation remark was edited, for example, there is
                    // one write, the count is 1, and a toast appears.
                    int updataCount = 0;
                    // When the model holds a null remark and the field is empty, equals returns
                    // false, so the empty text is still written and counted.
                    if (!new_word1_remarks.equals(relationModel.getWord1_remarks())) {
                        // Word remarks are keyed by the word text, while the relation remark
                        // below is keyed by the relation id.
                        wordsDao.word_remarks_change(relationModel.getWord1(), new_word1_remarks);
                        // Updating the model means a second save with no further edits reports
                        // that no data was modified.
                        relationModel.setWord1_remarks(new_word1_remarks);
                        updataCount++;
                    }
                    if (!new_word2_remarks.equals(relationModel.getWord2_remarks())) {
                        wordsDao.word_remarks_change(relationModel.getWord2(), new_word2_remarks);
                        relationModel.setWord2_remarks(new_word2_remarks);
                        ++updataCount;
                    }
                    if (!new_remarks.equals(relationModel.getRemarks())) {
                        wordsDao.relation_remarks_change(relationModel.getId(),new_remarks);
                        relationModel.setRemarks(new_remarks);
                        ++updataCount;
                    }

                    if (updataCount == 0) {
                        //未做修改
                        new Hint().showAlertDialog(Details.this, "提示", "没有数据被修改");
                    } else {
                        //已成功保存
                        Toast.makeText(Details.this, "保存成功", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //删除关系
        button_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //提示二次确认
                AlertDialog.Builder builder = new AlertDialog.Builder(Details.this);
                builder.setTitle("确认删除本条关系？");
                builder.setMessage("删除后将不在显示");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The relation is deleted by id. The activity stays open, showing the
                        // words in red, and every control that edits this relation is disabled.
                        wordsDao.relation_del(relationModel.getId());

                        textView_Word1.setTextColor(Color.parseColor("#d0021b"));
                        textView_Word2.setTextColor(Color.parseColor("#d0021b"));
                        textView_Word1_hide.setTextColor(Color.parseColor("#d0021b"));
                        textView_Word2_hide.setTextColor(Color.parseColor("#d0021b"));
                        Toast.makeText(Details.this, "关系已删除", Toast.LENGTH_LONG).show();
                        button_proficiency.setEnabled(false);
                        button_save.setEnabled(false);
                        button_del.setEnabled(false);
                        editText_remarks.setEnabled(false);
                        editText_word1_remarks.setEnabled(false);
                        editText_word2_remarks.setEnabled(false);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        });

        //切换单词显示方式并保存
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any nonzero value becomes 0 and 0 becomes 1, so even an unexpected stored value
                // toggles back to the visible words.
                word_layout = word_layout == 0 ? 1 : 0;

                if (word_layout==0)
                {

                    textView_Word1.setVisibility(View.VISIBLE);
                    textView_Word2.setVisibility(View.VISIBLE);
                    textView_Word1_hide.setVisibility(View.GONE);
                    textView_Word2_hide.setVisibility(View.GONE);

                }else {
                    textView_Word1.setVisibility(View.GONE);
                    textView_Word2.setVisibility(View.GONE);
                    textView_Word1_hide.setVisibility(View.VISIBLE);
                    textView_Word2_hide.setVisibility(View.VISIBLE);

                }

                // apply writes the preference asynchronously; the next onCreate reads it back to
                // choose the initial layout.
                SharedPreferences.Editor editor = sha_word_layout.edit();
                editor.putInt("word_layout",word_layout);
                editor.apply();
            }
        });

        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the activity returns to the previous screen; changes are already written
                // at the moment each dialog or save button runs.
                finish();//结束页面activity

            }
        });

    }
}
