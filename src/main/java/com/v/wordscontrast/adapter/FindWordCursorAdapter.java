/*
 * Fills list rows from a cursor that has word and meaning columns, inflating findwrod_list through
 * the given activity. Both newView and bindView go through setChildview, so fresh and recycled
 * rows get the same text.
 */
package com.v.wordscontrast.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.v.wordscontrast.R;

public class FindWordCursorAdapter extends CursorAdapter {
	Activity mActivity;

	public FindWordCursorAdapter(Context context, Cursor c,
			boolean autoRequery,Activity mactivity) {
		super(context, c, autoRequery);
		this.mActivity=mactivity;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View convertView=mActivity.getLayoutInflater().inflate(R.layout.findwrod_list, null);
		setChildview(convertView, cursor);
		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		setChildview(view, cursor);
	}

	
	public void setChildview(View view,Cursor cursor) {
		TextView textView1=view.findViewById(R.id.textView2);
		TextView textView2=view.findViewById(R.id.textView4);
		
		
		// getColumnIndex returns -1 when a column is absent, and getString(-1) throws, so the
		// query behind this cursor must expose columns named word and meaning.
		textView1.setText(cursor.getString(cursor.getColumnIndex("word")));
		textView2.setText(cursor.getString(cursor.getColumnIndex("meaning")));
	}
}
