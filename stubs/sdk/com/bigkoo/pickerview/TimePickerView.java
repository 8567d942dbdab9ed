// Stand-in for Android-PickerView's (bigkoo) TimePickerView.
package com.bigkoo.pickerview;

import java.util.Calendar;
import java.util.Date;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Stand-in for Android-PickerView's (bigkoo) TimePickerView: year, month and day wheels in a bottom
 * dialog (years 1990 to 2100, the day wheel following the month's length); 确定 reports the date at
 * midnight.
 */
public class TimePickerView extends BasePickerView {

    /** Which fields the wheels show. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /** Told the chosen date. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored here: the wheels are always year, month and day, unlike the
     * library, which lays out its wheels by the type given.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        year = addColumn();
        year.setMinValue(1990);
        year.setMaxValue(2100);
        month = addColumn();
        month.setMinValue(1);
        month.setMaxValue(12);
        day = addColumn();
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        setTime(new Date());
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.onTimeSelect(c.getTime());
        }
    }
}
