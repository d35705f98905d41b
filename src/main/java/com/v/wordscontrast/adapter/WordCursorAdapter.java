/*
 * Binds relation rows into list items: two words with paraphrases, remarks, and the forget and
 * know counts. Each row has know and forget buttons, an eye toggle that hides the paraphrases and
 * remarks, and a details icon. getView stores the position in position2 just before the base class
 * runs newView or bindView. setChildview uses that value to index list_status, a shared
 * per-position StatusModel list that keeps each row's eye and button state across view recycling.
 * The buttons write raised counts through wordsDao at once; with knowForget 1 they vanish after
 * one click.
 */
package com.v.wordscontrast.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.wordscontrast.Details;
import com.v.wordscontrast.R;
import com.v.wordscontrast.model.RelationModel;
import com.v.wordscontrast.model.StatusModel;
import com.v.wordscontrast.model.ViewsModel;
import com.v.wordscontrast.tool.WordsDao;

import java.util.ArrayList;

public class WordCursorAdapter extends CursorAdapter {

	Context mcontext;
	Activity mactivity;
	WordsDao wordsDao;
	TextView textView_count;
	Cursor cursor_data;
	int eye;// 眼睛是否睁开
	/**
	 * Shared with the caller; setChildview adds one ViewsModel for each newly reached position,
	 * and changeCursor clears it.
	 */
	ArrayList<ViewsModel> views_list;
	int knowForget;// 背忘按钮是否还可以点击
	/**
	 * Indexed by list position, not by row id; an entry with know_forget 0 keeps that position's
	 * buttons hidden on later binds.
	 */
	ArrayList<StatusModel> list_status;
	/**
	 * setChildview has no position parameter, so it learns which row it is binding from this
	 * field, which getView sets.
	 */
	int position2;

	public WordCursorAdapter(Context context, Cursor c, boolean autoRequery,
			Activity mactivity, WordsDao wordsDao, TextView textView_count,
			ArrayList<ViewsModel> views_list, int knowForget,
			ArrayList<StatusModel> list_status, int eye) {
		super(context, c, autoRequery);
		this.mcontext = context;
		this.mactivity = mactivity;
		this.wordsDao = wordsDao;
		this.views_list = views_list;
		this.textView_count = textView_count;
		this.cursor_data = c;
		this.knowForget = knowForget;
		this.list_status = list_status;
		this.eye = eye;
	}

	/**
	 * Affects the default for positions without a list_status entry; positions that already have
	 * an entry restore their own eye state on rebind, and nothing is redrawn here.
	 */
	public void setEye(int i) {
		this.eye = i;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View convertView = mactivity.getLayoutInflater().inflate(
				R.layout.wrod_list, null);
		setChildview(convertView, cursor);
		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		setChildview(view, cursor);
	}

	@Override
	public void changeCursor(Cursor cursor) {
		// Cleared before the swap so views_list is rebuilt from position 0 for the new cursor;
		// list_status is left as it is.
		views_list.clear();
		super.changeCursor(cursor);
	}

	public void setChildview(final View view, Cursor cursor) {
		// Kept in a final local so the listeners below keep this bind's position after position2
		// moves on to other rows.
		final int position = position2;

		final RelationModel relationModel = new RelationModel();
		relationModel.setId(cursor.getInt(cursor
				.getColumnIndex("_id")));
		relationModel.setWord1(cursor.getString(cursor
				.getColumnIndex("word1")));
		relationModel.setWord1_paraphrase(cursor.getString(cursor
				.getColumnIndex("word1_paraphrase")));
		relationModel.setWord1_remarks(cursor.getString(cursor
				.getColumnIndex("word1_remarks")));
		relationModel.setWord2(cursor.getString(cursor
				.getColumnIndex("word2")));
		relationModel.setWord2_paraphrase(cursor.getString(cursor
				.getColumnIndex("word2_paraphrase")));
		relationModel.setWord2_remarks(cursor.getString(cursor
				.getColumnIndex("word2_remarks")));
		// sign1 feeds the count raised by button_forget, and r_remember the count raised by
		// button_know.
		relationModel.setSign(cursor.getInt(cursor.getColumnIndex("sign1")));
		relationModel.setRemember(cursor.getInt(cursor.getColumnIndex("r_remember")));
		relationModel.setProficiency(cursor.getInt(cursor.getColumnIndex("proficiency")));
		relationModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));

		// For example, position 3 gives 3 % 2 = 1, so the row is white.
		if (position % 2 == 0) {
			view.findViewById(R.id.list_back).setBackgroundColor(
					Color.parseColor("#F7F7F7"));
		} else {
			view.findViewById(R.id.list_back).setBackgroundColor(
					Color.parseColor("#FFFFFF"));
		}

		final TextView word1 = view.findViewById(R.id.textView2);
		final TextView word1_paraphrase = view.findViewById(R.id.textView4);
		final TextView textView_word2 = view.findViewById(R.id.textView3);
		final TextView word2_paraphrase = view.findViewById(R.id.textView5);
		final TextView remarks = view.findViewById(R.id.textView6);
		final TextView sign = view.findViewById(R.id.textView7);
		final TextView remember = view.findViewById(R.id.textView16);
		final Button button_know = view.findViewById(R.id.button5);
		final Button button_forget = view.findViewById(R.id.button3);
		ImageView imageView_details = view.findViewById(R.id.imageView9);
		final ImageView imageView_eye = view.findViewById(R.id.imageView6);
		
		word1.setText(relationModel.getWord1());
		word1_paraphrase.setText(relationModel.getWord1_paraphrase());
		textView_word2.setText(relationModel.getWord2());
		word2_paraphrase.setText(relationModel.getWord2_paraphrase());
		sign.setText("忘记" + relationModel.getSign() + "次");
		remember.setText("认识" + relationModel.getRemember() + "次");
		remarks.setText(relationModel.getRemarks());

		// The model is built fresh on each bind and changed by the button clicks, so the details
		// screen gets counts raised since the bind.
		imageView_details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mactivity, Details.class);
				intent.putExtra("relationModel", relationModel);
				mcontext.startActivity(intent);
			}
		});

		button_know.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The count is raised in the model before it is written, so repeated clicks
				// between binds keep counting up, for example 2 to 3, then 4.
				relationModel.setRemember(relationModel.getRemember() + 1);
				wordsDao.remember_change(relationModel.getId(),
						relationModel.getRemember());
				remember.setText("认识" + relationModel.getRemember() + "次");
				// With knowForget 1 a row takes one answer: both buttons hide, and know_forget 0
				// is saved so a later bind of this position keeps them hidden.
				if (knowForget == 1) {
					button_know.setVisibility(View.INVISIBLE);
					button_forget.setVisibility(View.INVISIBLE);
					list_status.get(position).setKnow_forget(0);
				}

			}
		});
		button_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				relationModel.setSign(relationModel.getSign() + 1);
				wordsDao.sign_change(relationModel.getId(),
						relationModel.getSign());
				sign.setText("忘记" + relationModel.getSign() + "次");
				if (knowForget == 1) {
					button_know.setVisibility(View.INVISIBLE);
					button_forget.setVisibility(View.INVISIBLE);
					list_status.get(position).setKnow_forget(0);
				}
			}

		});

		imageView_eye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read from the drawable itself. Sharing a constant state with show
				// means the row is open and gets hidden; otherwise it is opened. The result is
				// saved in list_status so it survives rebinding.
				if (imageView_eye
						.getDrawable()
						.getConstantState()
						.equals(mactivity.getResources()
								.getDrawable(R.drawable.show)
								.getConstantState())) {
					imageView_eye.setImageResource(R.drawable.hide);
					word1_paraphrase.setVisibility(View.INVISIBLE);
					word2_paraphrase.setVisibility(View.INVISIBLE);
					remarks.setVisibility(View.INVISIBLE);
					list_status.get(position).setEye(0);
				} else {
					imageView_eye.setImageResource(R.drawable.show);
					word1_paraphrase.setVisibility(View.VISIBLE);
					word2_paraphrase.setVisibility(View.VISIBLE);
					remarks.setVisibility(View.VISIBLE);
					list_status.get(position).setEye(1);
				}
			}
		});

		// The adapter-wide default and visible buttons are applied first, clearing what a recycled
		// view kept from its previous row. A saved entry below then overrides them.
		if (eye == 1) {
			imageView_eye.setImageResource(R.drawable.show);
			word1_paraphrase.setVisibility(View.VISIBLE);
			word2_paraphrase.setVisibility(View.VISIBLE);
			remarks.setVisibility(View.VISIBLE);
		} else {
			imageView_eye.setImageResource(R.drawable.hide);
			word1_paraphrase.setVisibility(View.INVISIBLE);
			word2_paraphrase.setVisibility(View.INVISIBLE);
			remarks.setVisibility(View.INVISIBLE);
		}
		button_know.setVisibility(View.VISIBLE);
		button_forget.setVisibility(View.VISIBLE);

		if (position >= list_status.size()) {// 该行尚无保存的状态，按全局状态新建
			// A new entry takes the global eye state and know_forget 1, meaning both buttons are
			// usable. Entries are appended up to this position, so a list that jumps past unbound
			// rows still keeps each row's state at its own index.
			while (position >= list_status.size())
				list_status.add(new StatusModel(eye, 1));
		} else {// 恢复该行保存的状态
			if (list_status.get(position).getEye() == 1) {
				imageView_eye.setImageResource(R.drawable.show);
				word1_paraphrase.setVisibility(View.VISIBLE);
				word2_paraphrase.setVisibility(View.VISIBLE);
				remarks.setVisibility(View.VISIBLE);
			} else {
				imageView_eye.setImageResource(R.drawable.hide);
				word1_paraphrase.setVisibility(View.INVISIBLE);
				word2_paraphrase.setVisibility(View.INVISIBLE);
				remarks.setVisibility(View.INVISIBLE);
			}

			// Only hiding needs restoring, because both buttons were just made visible.
			if (list_status.get(position).getKnow_forget() == 0) {
				button_know.setVisibility(View.INVISIBLE);
				button_forget.setVisibility(View.INVISIBLE);
			}
		}

		// Appended in bind order with the row's position. Row views are recycled, so an entry
		// refers to whatever row that view shows now.
		if (position >= views_list.size()) {
			// Stores the same eye icon, paraphrase and remarks views that the eye toggle switches,
			// tagged with this position.
			views_list.add(new ViewsModel(view.findViewById(R.id.imageView6),
					view.findViewById(R.id.textView4), view.findViewById(R.id.textView5),
					view.findViewById(R.id.textView6), position));
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Must come before super.getView, because that call runs newView or bindView, which read
		// position2.
		this.position2 = position;
		return super.getView(position, convertView, parent);
	}

}
