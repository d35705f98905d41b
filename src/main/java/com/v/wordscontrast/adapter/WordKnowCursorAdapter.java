/*
 * Lists relations from a cursor holding two words, their paraphrases, remarks, and the sign1 and
 * r_remember counts, with forget and delete buttons on each row. setChildview binds the text for
 * both newView and bindView and captures the row's _id for both listeners. Each button confirms in
 * an AlertDialog. On confirm it changes data through wordsDao, gets a new cursor from
 * findWordsKnow, swaps it in with changeCursor and rewrites textView_count with the new row count.
 * getView adds alternating row backgrounds.
 */
package com.v.wordscontrast.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.v.wordscontrast.R;
import com.v.wordscontrast.tool.WordsDao;

public class WordKnowCursorAdapter extends CursorAdapter {
	Context mcontext;
	Activity mactivity;
	WordsDao wordsDao;
	TextView textView_count;
	/**
	 * Holds the cursor most recently handed to changeCursor by a dialog; its getCount is read
	 * right after the swap.
	 */
	Cursor cursor_data;

	public WordKnowCursorAdapter(Context context, Cursor c,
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
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View convertView = mactivity.getLayoutInflater().inflate(
				R.layout.wrod_know_list, null);
		setChildview(convertView, cursor);
		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		setChildview(view, cursor);
	}

	public void setChildview(View view, Cursor cursor) {
		final TextView word1 = view.findViewById(R.id.textView2);
		TextView word1_paraphrase = view.findViewById(R.id.textView4);
		TextView word2 = view.findViewById(R.id.textView3);
		TextView word2_paraphrase = view.findViewById(R.id.textView5);
		TextView remarks = view.findViewById(R.id.textView6);
		TextView sign = view.findViewById(R.id.textView7);
		TextView remember = view.findViewById(R.id.textView17);
		Button button_forget = view.findViewById(R.id.button3);
		Button button_del = view.findViewById(R.id.button5);

		// Final so the dialog callbacks, which run later, act on the id bound here; each bind
		// replaces the listeners, so a recycled view uses its current row's id.
		final int id = cursor.getInt(cursor.getColumnIndex("_id"));
		word1.setText(cursor.getString(cursor.getColumnIndex("word1")));
		word1_paraphrase.setText(cursor.getString(cursor
				.getColumnIndex("word1_paraphrase")));
		word2.setText(cursor.getString(cursor.getColumnIndex("word2")));
		word2_paraphrase.setText(cursor.getString(cursor
				.getColumnIndex("word2_paraphrase")));
		// The counts are read with getString and concatenated as stored; a null column value would
		// print as the text null.
		sign.setText("忘记"
				+ cursor.getString(cursor.getColumnIndex("sign1")) + "次");
		remember.setText("认识"
				+ cursor.getString(cursor.getColumnIndex("r_remember"))
				+ "次");
		remarks.setText(cursor.getString(cursor.getColumnIndex("remarks")));

		button_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder=new AlertDialog.Builder(mcontext);
				builder.setTitle("提示");
				builder.setMessage("确定标记本组关系为再次忘记？标记后将会在主页面显示。");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Sets proficiency to 0 for this id and then requeries findWordsKnow, so
						// the list and count show whatever that query now returns.
						wordsDao.proficiency_change(id, 0);
						
						cursor_data=wordsDao.findWordsKnow();
						// changeCursor closes the previous cursor, so only the new cursor_data is
						// read after this.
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
		
		button_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder=new AlertDialog.Builder(mcontext);
				builder.setTitle("确定删除本条关系？");
				builder.setMessage("删除后将不在显示");
				builder.setPositiveButton("删除",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Only relation_del is called here; no word is passed to a delete call.
						wordsDao.relation_del(id);
						Toast.makeText(mcontext, "关系已删除", Toast.LENGTH_LONG).show();
						
						cursor_data=wordsDao.findWordsKnow();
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
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// For example, position 4 gives 4 % 2 = 0, so #F7F7F7. This is set after the base class
		// binds, so a reused view gets the colour for its new position.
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
