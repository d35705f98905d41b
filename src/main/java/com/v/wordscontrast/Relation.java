/*
 * Links two words that must already be stored, with an optional remark, after checking the user's
 * input. A tap on the confirm image trims both words, checks them in order (both present, not
 * equal, then the length limits), and looks each word up through WordsDao. If both are found,
 * their last matching "_id" values are used to check for an existing relation before a new one is
 * added. Any failure shows a dialog through Hint and keeps the fields unchanged. The fields are
 * cleared only after a relation is added.
 */
package com.v.wordscontrast;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.tool.Hint;
import com.v.wordscontrast.tool.WordsDao;

public class Relation extends AppCompatActivity {
    /**
     * Built when the activity object is constructed, with the activity itself passed as its
     * context, so it exists before onCreate runs.
     */
    WordsDao wordDao=new WordsDao(this);
    ImageView imageView,imageView_goBack;
    EditText editText1,editText2,editText3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        getSupportActionBar().hide();
        editText1=findViewById(R.id.editText6);
        editText2=findViewById(R.id.editText7);
        editText3=findViewById(R.id.editText5);
        imageView=findViewById(R.id.imageView4);
        imageView_goBack=findViewById(R.id.imageView14);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word1=editText1.getText().toString();
                String word2=editText2.getText().toString();
                String remark=editText3.getText().toString();
                // Trimming lets a word typed with stray spaces match the stored word, and it makes
                // input of only spaces count as empty.
                word1=word1.trim();
                word2=word2.trim();
                // Only the two words are required. The remark may be empty and is not trimmed.
                if(word1!=null&&word2!=null&&!word1.equals("")&&!word2.equals("")){
                    // An exact, case-sensitive comparison of the trimmed words, so "Run" and "run"
                    // get past this check.
                    if(!word1.equals(word2)){
                        // Only the first limit that fails is reported, in the order first word,
                        // second word, remark. For example, a 101-character first word and a
                        // 400-character remark show only the first-word message.
                        if(word1.length()>100){
                            new Hint().showAlertDialog(Relation.this,"提示","第一个单词长度超过最大限制（100）");
                        }else if(word2.length()>100){
                            new Hint().showAlertDialog(Relation.this,"提示","第二个单词长度超过最大限制（100）");
                        }else if(remark.length()>300){
                            new Hint().showAlertDialog(Relation.this,"提示","备注长度超过最大限制（300）");
                        }else {
                            // Both lookups run before either count is checked, so the missing-word
                            // message below can name one or both words.
                            Cursor cursor_1=wordDao.findWord(word1);
                            Cursor cursor_2=wordDao.findWord(word2);
                            if(cursor_1.getCount()>0&&cursor_2.getCount()>0){
                                int word_id_1=0,word_id_2=0;
                                // If several rows match, the loop leaves the id of the last row.
                                // With a single match it is that row's id.
                                while (cursor_1.moveToNext()){
                                    word_id_1=cursor_1.getInt(cursor_1.getColumnIndex("_id"));
                                }
                                while (cursor_2.moveToNext()){
                                    word_id_2=cursor_2.getInt(cursor_2.getColumnIndex("_id"));
                                }
                                // Both word cursors are closed here because this branch then opens
                                // a third cursor for the relation check.
                                cursor_1.close();
                                cursor_2.close();
                                //两个词之间关系是否被添加过，添加过就不再添加了
                                Cursor cursor_relation=wordDao.findRelation(word_id_1,word_id_2);
                                // A relation is written only when findRelation returns no rows for
                                // this pair of ids.
                                if(cursor_relation.getCount()<=0){
                                    wordDao.addRelation(word_id_1,word_id_2,remark);
                                    Toast.makeText(Relation.this,"关系添加完毕",Toast.LENGTH_LONG).show();
                                    // The inputs are cleared only on success, so after any error
                                    // dialog the user can correct the text in place.
                                    editText1.setText("");
                                    editText2.setText("");
                                    editText3.setText("");
                                }else {
                                    new Hint().showAlertDialog(Relation.this,"提示","该组关系已经添加过");
                                }
                                cursor_relation.close();
                            }else {
                                //只有一个词未查到就提示该词，两个词都未查到就一起提示
                                if(cursor_1.getCount()<=0&&cursor_2.getCount()>0){
                                    new Hint().showAlertDialog(Relation.this,"提示","未查询到\""+word1+"\"请先添加或检查是否输入错误");
                                }else if(cursor_2.getCount()<=0&&cursor_1.getCount()>0){
                                    new Hint().showAlertDialog(Relation.this,"提示","未查询到\""+word2+"\"请先添加或检查是否输入错误");
                                }else {
                                    new Hint().showAlertDialog(Relation.this,"提示","未查询到\""+word1+"\"和\""+word2+"\"请先添加或检查是否输入错误");
                                }
                                // These cursors are closed in this branch as well, because the
                                // closes above run only when both words were found.
                                cursor_1.close();
                                cursor_2.close();
                            }
                        }
                    }else {
                        new Hint().showAlertDialog(Relation.this,"提示","输入的是同一个单词，请检查");
                    }
                }else {
                    new Hint().showAlertDialog(Relation.this,"提示","请先输入要添加的单词");
                }
            }
        });
        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the one that opened it.
                finish();
            }
        });
    }
}
