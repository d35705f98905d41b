/*
 * An activity for entering a new word with its paraphrase and remarks. It checks the input, saves
 * it through WordsDao, and can link it to the most recently added word. While the word field
 * changes, a fuzzy lookup through WordsFindDao fills the list, and tapping a row copies its word
 * and meaning into the form. findLast loads the latest stored word into relationModel. Both the
 * checkbox label and the relation insert read that model, so findLast must run before a save that
 * uses the checkbox.
 */
package com.v.wordscontrast;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.adapter.FindWordCursorAdapter;
import com.v.wordscontrast.model.RelationModel;
import com.v.wordscontrast.tool.Hint;
import com.v.wordscontrast.tool.WordsDao;
import com.v.wordscontrast.tool.WordsFindDao;

public class AddWord extends AppCompatActivity {
    WordsDao wordDao = new WordsDao(this);
    /**
     * Holds the latest stored word as loaded by findLast; its id becomes the first side of a new
     * relation.
     */
    RelationModel relationModel = new RelationModel();
    EditText editText1,editText2,editText3;
    ImageView imageView,imageView_goBack;
    CheckBox checkBox;
    WordsFindDao wordsFindDao = new WordsFindDao(this);
    /**
     * Latest fuzzy-search cursor, shared by the adapter and the item-click listener, which walks
     * it by row position.
     */
    Cursor cursor_data;
    ListView listView;
    FindWordCursorAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_word);
        getSupportActionBar().hide();

        imageView = findViewById(R.id.imageView);
        editText1 = findViewById(R.id.editText2);
        editText2 = findViewById(R.id.editText3);
        editText3 = findViewById(R.id.editText4);
        checkBox = findViewById(R.id.checkBox);
        imageView_goBack = findViewById(R.id.imageView13);
        listView = findViewById(R.id.listview2);

        //软键盘弹出时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        MyEditTextChangeListener2 myEditTextChangeListener2 = new MyEditTextChangeListener2();
        editText1.addTextChangedListener(myEditTextChangeListener2);
        listView.setEmptyView(findViewById(R.id.textView48));
        // Besides seeding the checkbox from the latest stored word, findLast also installs the
        // go-back and list-item listeners.
        findLast();
        // The adapter starts with no cursor; afterTextChanged supplies one once the word field has
        // text.
        adapter = new FindWordCursorAdapter(this,null,true,this);
        listView.setAdapter(adapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = editText1.getText().toString();
                String paraphrase = editText2.getText().toString();
                String remarks = editText3.getText().toString();

                // Only the word is trimmed, so a paraphrase made only of spaces passes the empty
                // check and is stored as typed.
                word = word.trim();
                if (word==null||paraphrase==null||word.equals("")||paraphrase.equals("")){
                    new Hint().showAlertDialog(AddWord.this,"提示","单词和释义为必填项");
                }else if(word.length()>100){
                    new Hint().showAlertDialog(AddWord.this,"提示","单词长度超过最大限制（100）");

                }else if(paraphrase.length()>100){
                    new Hint().showAlertDialog(AddWord.this,"提示","释义长度超过最大限制（100）");

                }else if(remarks.length()>300){
                    new Hint().showAlertDialog(AddWord.this,"提示","备注长度超过最大限制（300）");

                }else if (wordDao.findWord(word).getCount() > 0){//判断数据库是否有相同的单词

                    new Hint().showAlertDialog(AddWord.this,"提示","该单词已经添加过");
                }else {
                    wordDao.addWord(word,paraphrase,remarks);

                    // Clearing editText1 fires afterTextChanged, which also clears editText2 and
                    // detaches the list cursor.
                    editText1.setText("");
                    editText2.setText("");
                    editText3.setText("");

                    if (checkBox.isChecked()){
                        // The new row's _id is read back by querying the word; the loop keeps the
                        // last row's _id, and -1 remains if nothing matched.
                        Cursor cursor = wordDao.findWord(word);
                        int word2_id = -1;
                        while (cursor.moveToNext()){
                            word2_id = cursor.getInt(cursor.getColumnIndex("_id"));
                        }
                        cursor.close();
                        if (word2_id!=-1){
                            // relationModel still holds the previous latest word here, because
                            // findLast is only re-run below.
                            wordDao.addRelation(relationModel.getId(),word2_id,"");
                        }else {
                            new Hint().showAlertDialog(AddWord.this,"未知错误","建立关系时出现异常");
                        }
                    }
                    // Refreshing makes the word just saved the one the checkbox offers to link to
                    // next time.
                    findLast();
                    checkBox.setChecked(false);
                    Toast.makeText(AddWord.this,"单词添加成功",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public class MyEditTextChangeListener2 implements TextWatcher {
        private String TAG=this.getClass().getName();

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty word clears the paraphrase and gives the adapter no cursor, so the empty
            // view shows.
            String word = editText1.getText().toString();
            if (word==null||word.equals("")){
                editText2.setText("");
                adapter.changeCursor(null);
            }else {
                cursor_data = wordsFindDao.find_word_dim(word);
                // CursorAdapter.changeCursor closes the cursor it replaces, so only the newest
                // search cursor stays open.
                adapter.changeCursor(cursor_data);
                listView.setSelection(0);
            }
        }
    }

    /**
     * Every row from findLastWord is copied into relationModel, so the last row wins. With no
     * rows, the model keeps its earlier values. The checkbox is enabled only when word1 is
     * non-empty.
     */
    public void findLast(){
        Cursor cursor = wordDao.findLastWord();

        while (cursor.moveToNext()) {
            relationModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            relationModel.setWord1(cursor.getString(cursor.getColumnIndex("w_word")));
            relationModel.setWord1_paraphrase(cursor.getString(cursor.getColumnIndex("w_paraphrase")));
            relationModel.setWord1_remarks(cursor.getString(cursor.getColumnIndex("w_remarks")));
        }
        cursor.close();
            if (relationModel.getWord1()!=null&&!relationModel.getWord1().equals("")){
                checkBox.setEnabled(true);
                String word = "与上一个单词("+relationModel.getWord1()+")建立关系";
                checkBox.setText(word);
            }else {
                checkBox.setEnabled(false);
            }


        // Each call to findLast replaces these listeners with new but equivalent ones.
        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Steps from the first row forward position times. For example, position 2 reads
                // row 0, then moves to row 1 and row 2, and stops when index reaches 2.
                cursor_data.moveToFirst();
                String word = cursor_data.getString(cursor_data.getColumnIndex("word"));
                String meaning = cursor_data.getString(cursor_data.getColumnIndex("meaning"));
                int index = 0;
                while (index++ < position){
                    cursor_data.moveToNext();
                    word = cursor_data.getString(cursor_data.getColumnIndex("word"));
                    meaning = cursor_data.getString(cursor_data.getColumnIndex("meaning"));
                }

                // Setting the word fires afterTextChanged, which re-runs the fuzzy search with the
                // chosen word.
                editText1.setText(word);
                editText2.setText(meaning);
            }
        });

    }



}
