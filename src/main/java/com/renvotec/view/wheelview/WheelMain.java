package com.renvotec.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.elrenor.activity.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker made of the three wheels (year, month, day NumberPickers) in the view inflated from
 * R.layout.timepicker. The day wheel always holds the days of the chosen month. getTime gives the
 * chosen date as "yyyy-MM-dd".
 */
public class WheelMain {

	/**
	 * Used when no year range is given: 1900 to 2100, both included.
	 */
	private static final int DEFAULT_START_YEAR = 1900;
	private static final int DEFAULT_END_YEAR = 2100;

	private final NumberPicker wheelYear;
	private final NumberPicker wheelMonth;
	private final NumberPicker wheelDay;

	/**
	 * Screen height in pixels, set by the callers from ScreenInfo (the wheel sample sized its text
	 * from it). NumberPicker sizes its own text, so nothing here reads it.
	 */
	public int screenheight;

	public WheelMain(View view) {
		this(view, DEFAULT_START_YEAR, DEFAULT_END_YEAR);
	}

	/**
	 * Years on the wheel run from startYear to endYear, both included.
	 */
	public WheelMain(View view, int startYear, int endYear) {
		wheelYear = (NumberPicker) view.findViewById(R.id.wheel_year);
		wheelMonth = (NumberPicker) view.findViewById(R.id.wheel_month);
		wheelDay = (NumberPicker) view.findViewById(R.id.wheel_day);
		setUp(wheelYear, startYear, endYear);
		setUp(wheelMonth, 1, 12);
		// Until updateDays first runs, every month offers 31 days.
		setUp(wheelDay, 1, 31);
		// Only the year wheel stops at its ends; month and day keep the NumberPicker default.
		wheelYear.setWrapSelectorWheel(false);
		// Shared by the year and month wheels, since either can change the month's length
		// (February by year). The day wheel needs no listener.
		NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		wheelYear.setOnValueChangedListener(monthChanged);
		wheelMonth.setOnValueChangedListener(monthChanged);
	}

	private void setUp(NumberPicker picker, int min, int max) {
		picker.setMinValue(min);
		picker.setMaxValue(max);
		// No keyboard editing of the numbers, only turning.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Shows the given date; month is zero-based as in Calendar.MONTH, day is the day of the month.
	 * Values past the end of a month or year roll over (e.g. month 13 is February of the next
	 * year); a year outside the wheel's range stops at its first or last year.
	 */
	public void initDateTimePicker(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time, so only year, month and day count.
		calendar.clear();
		// Lenient set rolls overflow: (2024, 1, 30) becomes 2024-03-01.
		calendar.set(year, month, day);
		wheelYear.setValue(calendar.get(Calendar.YEAR));
		wheelMonth.setValue(calendar.get(Calendar.MONTH) + 1);
		// The day max must change before the day is set, or a 31 would be clamped to the previous
		// month's length.
		updateDays();
		wheelDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Sets the day wheel to the length of the chosen month; a day past it moves to the last day.
	 */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Day 1, so the month cannot roll over while its length is read.
		calendar.set(wheelYear.getValue(), wheelMonth.getValue() - 1, 1);
		// February 2023 gives 28, February 2024 gives 29.
		wheelDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public String getTime() {
		// Locale.US keeps ASCII digits on any device; year 2024, month 0, day 5 gives
		// "2024-01-05".
		return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth() + 1, getDay());
	}

	public int getYear() {
		return wheelYear.getValue();
	}

	/**
	 * Zero-based month, as initDateTimePicker takes it.
	 */
	public int getMonth() {
		return wheelMonth.getValue() - 1;
	}

	public int getDay() {
		return wheelDay.getValue();
	}
}
