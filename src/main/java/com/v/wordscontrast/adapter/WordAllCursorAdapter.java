/*
 * Lists stored words from a cursor with columns _id, w_word, w_paraphrase and w_remarks, giving
 * each row copy, delete and edit buttons. setChildview binds the text for both newView and
 * bindView and wires the buttons, capturing that row's id and a RelationModel built from the
 * cursor at bind time. A confirmed delete asks wordsDao for a new cursor from findWordAll, swaps
 * it in with changeCursor and rewrites textView_count. getView paints alternating row backgrounds
 * once the base class has bound the row.
 */
package com.v.wordscontrast.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.v.wordscontrast.Amend_word;
import com.v.wordscontrast.R;
import com.v.wordscontrast.model.RelationModel;
import com.v.wordscontrast.tool.WordsDao;

public class WordAllCursorAdapter extends CursorAdapter {
	Context mcontext;
	Activity mactivity;
	WordsDao wordsDao;
	TextView textView_count;
	/**
	 * Replaced by the delete handler with the requeried cursor, whose row count is then written to
	 * textView_count.
	 */
	Cursor cursor_data;

	public WordAllCursorAdapter(Context context, Cursor c,
			boolean autoRequery, Activity mactivity, WordsDao wordsDao,
			TextView textView_count) {
		super(context, c, autoRequery);
		this.mcontext = context;
		this.mactivity = mactivity;
		this.wordsDao = wordsDao;
		this.textView_count = textView_count;
		cursor_data = c;
	}

	@Override
	public View newView(Context context, final Cursor cursor, ViewGroup parent) {
		View convertView = mactivity.getLayoutInflater().inflate(
				R.layout.wrod_all_list, null);
		setChildview(convertView, cursor);
		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		setChildview(view, cursor);
	}

	public void setChildview(View view, final Cursor cursor) {
		final TextView textView1 = view.findViewById(R.id.textView2);
		TextView textView2 = view.findViewById(R.id.textView4);
		TextView textView3 = view.findViewById(R.id.textView6);
		Button button_copy = view.findViewById(R.id.button3);
		Button button_del = view.findViewById(R.id.button5);
		Button button_amend = view.findViewById(R.id.button10);

		// Final so the delete listener can capture it; each bind sets new listeners, so a recycled
		// view acts on the row it shows now.
		final int id = cursor.getInt(cursor.getColumnIndex("_id"));
		textView1.setText(cursor.getString(cursor.getColumnIndex("w_word")));
		textView2.setText(cursor.getString(cursor.getColumnIndex("w_paraphrase")));
		textView3.setText(cursor.getString(cursor.getColumnIndex("w_remarks")));
		
		// Only the id and the first word's fields are filled. The model goes out as the
		// relationModel extra, so putExtra needs RelationModel to be Serializable or Parcelable.
		final RelationModel relationModel=new RelationModel();
		relationModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
		relationModel.setWord1(cursor.getString(cursor.getColumnIndex("w_word")));
		relationModel.setWord1_paraphrase(cursor.getString(cursor.getColumnIndex("w_paraphrase")));
		relationModel.setWord1_remarks(cursor.getString(cursor.getColumnIndex("w_remarks")));
		
		
		button_copy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 得到剪贴板管理器
				ClipboardManager cmb = (ClipboardManager) mcontext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the displayed word text rather than rereading the cursor, which may have
				// moved to another row by click time.
				cmb.setText(textView1.getText().toString());
				Toast.makeText(mcontext, "复制成功", Toast.LENGTH_LONG).show();
			}
		});
		
		button_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder=new AlertDialog.Builder(mcontext);
				builder.setTitle("提示");
				builder.setMessage("删除后对应的关系也将一同删除。确定删除"+textView1.getText().toString()+"吗？");
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// relation_byword_del runs before word_del, with the same id, and only
						// then is the list requeried.
						wordsDao.relation_byword_del(id);
						wordsDao.word_del(id);						
						Toast.makeText(mcontext, "删除完毕", Toast.LENGTH_LONG).show();
						
						// changeCursor closes the previous cursor, so cursor_data must hold the
						// new cursor before its getCount is read for the label.
						cursor_data=wordsDao.findWordAll();
						changeCursor(cursor_data);
						textView_count.setText("共"+cursor_data.getCount()+"条记录");
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						
					}
				});
				builder.create().show();
			}
		});
		
		button_amend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(mcontext,Amend_word.class);
				intent.putExtra("relationModel", relationModel);
				mcontext.startActivity(intent);
			}
		});
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Position 0 gets #F7F7F7 and position 1 gets #FFFFFF. This runs after super.getView
		// because a reused view may still carry another position's colour.
		if (position % 2 == 0) {
			view.findViewById(R.id.list_back).setBackgroundColor(
					Color.parseColor("#F7F7F7"));
		} else {
			view.findViewById(R.id.list_back).setBackgroundColor(
					Color.parseColor("#FFFFFF"));
		}
		return view;
	}

}
