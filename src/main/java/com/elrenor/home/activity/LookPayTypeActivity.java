/*
 * Lists the fee kinds named by a comma-separated code string from the intent, shows an empty view
 * when none resolve, and closes on the OK button. getIntentValue stores the two extras, and
 * setModel then turns each code into a labelled row. Codes inside the name table map to its
 * entries, and code 13 takes its label from the second extra.
 */
package com.elrenor.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the other fees the tenant pays: "otherRentB" holds their codes (1-12 as in PayTypeSelectAty,
 * 13 = the fee named in "otherRentC"), comma-separated.
 */
public class LookPayTypeActivity extends BaseNewActivity {

	/**
	 * Fee names in code order: code n is ITEMS[n - 1], so the twelve entries cover codes 1 to 12.
	 */
	private static final String[] ITEMS = {"水费", "电费", "电话费", "歌华有线", "供暖费", "燃气费",
			"物业管理费", "房屋租赁费", "卫生费", "网费", "车位费", "室内维修费"};

	private ListView mList;
	private View mEmpty;
	private String otherRentB;
	private String otherRentC;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_look_pay_type);
		mList = (ListView) findViewById(R.id.look_pay_type_list);
		mEmpty = findViewById(R.id.look_pay_type_empty);
		findViewById(R.id.look_pay_type_ok).setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		otherRentB = getIntent().getStringExtra("otherRentB");
		otherRentC = getIntent().getStringExtra("otherRentC");
		return true;
	}

	@Override
	public void setModel() {
		List<String> fees = new ArrayList<String>();
		if (!TextUtils.isEmpty(otherRentB)) {
			for (String code : otherRentB.split(",")) {
				code = code.trim();
				if (code.length() == 0) {
					continue;
				}
				// A piece that is not a whole number makes parseInt throw NumberFormatException,
				// and nothing in this loop catches it.
				int index = Integer.parseInt(code);
				// Example: "3, 13,,99" gives "(3) " plus the third name, then "(13) " plus
				// otherRentC if that is non-empty. The blank piece was skipped above, and 99
				// matches neither branch, so it is dropped.
				if (index >= 1 && index <= ITEMS.length) {
					fees.add("(" + index + ") " + ITEMS[index - 1]);
				} else if (index == 13 && !TextUtils.isEmpty(otherRentC)) {
					fees.add("(13) " + otherRentC);
				}
			}
		}
		// The empty view shows exactly when no code produced a row, which includes a null or empty
		// otherRentB.
		mEmpty.setVisibility(fees.isEmpty() ? View.VISIBLE : View.GONE);
		mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fees));
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.look_pay_type_ok) {
			finish();
		}
	}
}
