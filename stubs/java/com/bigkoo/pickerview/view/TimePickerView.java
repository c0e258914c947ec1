// Stand-in for Android-PickerView 4.x written for this project: show() opens the platform DatePickerDialog, then TimePickerDialog, for the fields setType asks for.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date, start, end;
    private final String title;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar start, Calendar end, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.title = title;
        // 同原库：未设置或越界的默认时间改为起始时间
        if (start != null && end != null && (date == null || date.before(start) || date.after(end))) date = start;
        this.date = date;
    }

    public void show() {
        final Calendar c = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        // Seconds are always zeroed and never picked, so type[5] has no effect here, unlike the
        // library, whose picker can show a seconds wheel.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (!type[0] && !type[1] && !type[2]) {
            pickTime(c);
            return;
        }
        DatePickerDialog d = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (type[0]) c.set(Calendar.YEAR, year);
                if (type[1]) c.set(Calendar.MONTH, month);
                if (type[2]) c.set(Calendar.DAY_OF_MONTH, day);
                pickTime(c);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (start != null) d.getDatePicker().setMinDate(start.getTimeInMillis());
        if (end != null) d.getDatePicker().setMaxDate(end.getTimeInMillis());
        d.setTitle(title);
        d.show();
    }

    private void pickTime(final Calendar c) {
        if (!type[3] && !type[4]) {
            listener.onTimeSelect(c.getTime(), null);
            return;
        }
        TimePickerDialog t = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (type[3]) c.set(Calendar.HOUR_OF_DAY, hour);
                if (type[4]) c.set(Calendar.MINUTE, minute);
                listener.onTimeSelect(c.getTime(), null);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        t.setTitle(title);
        t.show();
    }
}
