/*
 * An editing screen for an existing word, received through the Intent as a serialized
 * RelationModel. The fields are prefilled from that model. Saving applies the same length limits
 * as adding, writes through word_change keyed by the model's id, and refuses a rename to a word
 * already stored. After each save the local model is updated, so a repeated save is compared
 * against the values just written. Typing in the word field looks up an exact entry and replaces
 * the paraphrase field with its meaning, or clears it.
 */
package com.v.wordscontrast;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.v.wordscontrast.model.RelationModel;
import com.v.wordscontrast.tool.Hint;
import com.v.wordscontrast.tool.WordsDao;
import com.v.wordscontrast.tool.WordsFindDao;

public class Amend_word extends AppCompatActivity {
    WordsDao wordsDao = new WordsDao(this);
    EditText editText1,editText2,editText3;
    ImageView imageView,imageView_goBack;
    WordsFindDao wordsFindDao = new WordsFindDao(this);
    Cursor cursor_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_word);
        getSupportActionBar().hide();

        imageView = findViewById(R.id.imageView5);
        editText1 = findViewById(R.id.editText11);
        editText2 = findViewById(R.id.editText12);
        editText3 = findViewById(R.id.editText13);
        imageView_goBack = findViewById(R.id.imageView17);

        Intent intent = getIntent();
        // The extra must be present; the model is dereferenced immediately and used by the save
        // handler.
        RelationModel relationModel = (RelationModel)intent.getSerializableExtra("relationModel");
        editText1.setText(relationModel.getWord1());
        editText2.setText(relationModel.getWord1_paraphrase());
        editText3.setText(relationModel.getWord1_remarks());
        MyEditTextChangeListener3 myEditTextChangeListener3 = new MyEditTextChangeListener3();


        // The listener is attached after prefilling, so the initial setText does not trigger a
        // lookup that would overwrite the stored paraphrase.
        editText1.addTextChangedListener(myEditTextChangeListener3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newWord = editText1.getText().toString();
                String newParaphrase = editText2.getText().toString();
                String newRemarks = editText3.getText().toString();

                // Only the word is trimmed; the trimmed value is what gets compared with the
                // stored word and saved.
                newWord = newWord.trim();
                if (newWord==null||newWord.equals("")||newParaphrase==null||newParaphrase.equals("")){ //判断单词和释义不为空
                    new Hint().showAlertDialog(Amend_word.this,"提示","单词或释义不能为空");
                }else if(newWord.length()>100){
                    new Hint().showAlertDialog(Amend_word.this,"提示","单词长度超过最大限制（100）");

                }else if(newParaphrase.length()>100){
                    new Hint().showAlertDialog(Amend_word.this,"提示","释义长度超过最大限制（100）");

                }else if(newRemarks.length()>300){
                    new Hint().showAlertDialog(Amend_word.this,"提示","备注长度超过最大限制（300）");

                }else {
                    // An unchanged word skips the duplicate check, because findWord would match
                    // the row being edited.
                    if (newWord.equals(relationModel.getWord1())){ //判断是否有修改单词
                        if (newParaphrase.equals(relationModel.getWord1_paraphrase())
                                && newRemarks.equals(relationModel.getWord1_remarks())) { //没有修改其他数据
                            new Hint().showAlertDialog(Amend_word.this,"提示","没有修改数据");
                        } else {
                            wordsDao.word_change(relationModel.getId(), newWord, newParaphrase, newRemarks);
                            // Updating the model means a second tap with the same text reports
                            // that nothing changed.
                            relationModel.setWord1(newWord);
                            relationModel.setWord1_paraphrase(newParaphrase);
                            relationModel.setWord1_remarks(newRemarks);
                            Toast.makeText(Amend_word.this,"保存成功",Toast.LENGTH_LONG).show();
                        }
                    }else {
                        // Any existing row with the new word blocks the rename; the cursor is
                        // closed after both branches.
                        Cursor cursor = wordsDao.findWord(newWord);//判断修改后的单词是否与已存在的重复
                        if (cursor.getCount() > 0){
                            new Hint().showAlertDialog(Amend_word.this,"提示","该单词已经存在系统中,无法修改");
                        }else {
                            wordsDao.word_change(relationModel.getId(), newWord, newParaphrase, newRemarks);
                            relationModel.setWord1(newWord);
                            relationModel.setWord1_paraphrase(newParaphrase);
                            relationModel.setWord1_remarks(newRemarks);
                            Toast.makeText(Amend_word.this,"保存成功",Toast.LENGTH_LONG).show();

                        }
                        cursor.close();
                    }
                }
            }
        });

        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class MyEditTextChangeListener3 implements TextWatcher {
        private String TAG=this.getClass().getName();

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The untrimmed text is looked up on every edit, so changing the word replaces
            // whatever paraphrase the user has typed.
            cursor_data = wordsFindDao.find_word(editText1.getText().toString());
            if (cursor_data.getCount()>0){
                // From the initial position before the first row, moveToNext lands on the first
                // match, whose meaning is used.
                cursor_data.moveToNext();
                editText2.setText(cursor_data.getString(cursor_data.getColumnIndex("meaning")));
            }else {
                editText2.setText("");
            }
            // Closed here because the cursor is used only inside this callback.
            cursor_data.close();
        }
    }
}
