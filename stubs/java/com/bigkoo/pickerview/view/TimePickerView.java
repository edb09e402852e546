/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served by any
 * registry: a dialog with the platform's DatePicker and/or TimePicker (by the builder's type) that
 * hands the chosen time to the listener on submit.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String cancelText;
    private final String submitText;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String cancelText, String submitText, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        // Any date field adds the whole date picker and hours or minutes the whole time picker,
        // while the library gives each field its own wheel.
        if (type[0] || type[1] || type[2]) layout.addView(datePicker);
        if (type[3] || type[4]) layout.addView(timePicker);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (d, which) -> {
                    Calendar c = (Calendar) date.clone();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
                    // No seconds picker here: type[5] only keeps the start date's seconds,
                    // otherwise they become 0.
                    if (!type[5]) c.set(Calendar.SECOND, 0);
                    listener.onTimeSelect(c.getTime(), layout);
                }).create();
        dialog.show();
    }
}
