// Stand-in for the app's option picker built on Android-PickerView (bigkoo).
package com.bigkoo.pickerview;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnCustomzedListener;
import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Stand-in for the customised option picker built on Android-PickerView (bigkoo): up to three wheel
 * columns in a bottom dialog. With linkage, choosing in the first column refills the second from
 * the option-1 listener, and choosing in the second refills the third from the option-2 listener.
 * 确定 reports the chosen indexes.
 */
public class CustomizedPickerView<T> extends BasePickerView {

    /** Told the indexes chosen in the three columns (0 for a column not shown). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker column1;
    private final NumberPicker column2;
    private final NumberPicker column3;
    private OnCustomzedListener<String> option1Listener;
    private OnCustomzedListener<String> option2Listener;
    private OnOptionsSelectListener selectListener;
    private boolean linkage;

    public CustomizedPickerView(Context context) {
        super(context);
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && option1Listener != null) {
                    fill(column2, option1Listener.getItemListByIndex(newVal));
                    refillThird();
                }
            }
        });
        column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refillThird();
            }
        });
    }

    private void refillThird() {
        if (linkage && option2Listener != null && column3.getVisibility() == View.VISIBLE) {
            fill(column3, option2Listener.getItemListByIndex(column2.getValue()));
        }
    }

    public void setOption1Listener(OnCustomzedListener<String> listener) {
        option1Listener = listener;
    }

    public void setOption2Listener(OnCustomzedListener<String> listener) {
        option2Listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(List<T> options1Items, List<String> options2Items, List<String> options3Items, boolean linkage) {
        this.linkage = linkage;
        fill(column1, options1Items);
        fill(column2, options2Items);
        fill(column3, options3Items);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(chosen(column1), chosen(column2), chosen(column3));
        }
    }
}
