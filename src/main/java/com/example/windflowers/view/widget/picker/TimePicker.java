/*
 * Bottom dialog for picking a time of day from an hour wheel (0–23) and a cyclic minute wheel
 * (0–59). The constructor inflates the layout, fills the wheels starting at the current time and
 * binds the confirm button. Listeners keep the hour and minute strings in step with the wheels:
 * TimeChangeListener on plain changes, ScrollStateListener when a scroll ends. Confirm pads both
 * to two digits and passes "HH:mm" to onSelected.
 */
package com.example.windflowers.view.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.windflowers.R;
import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.OnWheelItemSelectedListener;
import com.example.windflowers.view.widget.OnWheelScrollListener;
import com.example.windflowers.view.widget.WheelView;
import com.example.windflowers.view.widget.adapter.NumericWheelAdapter;

import java.util.Calendar;

public abstract class TimePicker implements View.OnClickListener, PickerListener {

    private Button confirmButton;

    Dialog dialog;

    WheelView hourWheel;

    WheelView minuteWheel;

    /**
     * Hold the wheel values as unpadded text, such as "9", until onClick pads them; the listeners
     * update them.
     */
    String hour = "";

    String minute = "";

    private String date = "";

    private Context context;

    View contentView;

    /**
     * True between scroll start and finish; TimeChangeListener skips updates while it is set.
     */
    boolean scrolling = false;

    boolean syncing = false;

    /**
     * A single instance is shared by both wheels and reads both positions on each change.
     */
    OnWheelChangedListener valueListener = new TimeChangeListener(this);

    public TimePicker(Context context) {
        this.context = context;
        initViews();
        setupWheels();
        bindConfirm();
    }

    /**
     * Adds an IgnoringChangeListener to the wheel; the type argument is not read.
     */
    private void attachListener(WheelView wheel, String type) {
        wheel.addChangedListener(new IgnoringChangeListener(this));
    }

    private void bindConfirm() {
        confirmButton.setOnClickListener(this);
    }

    private void initViews() {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.time, null);

        confirmButton = (Button) contentView.findViewById(R.id.confirm);
        hourWheel = (WheelView) contentView.findViewById(R.id.hours);
        minuteWheel = (WheelView) contentView.findViewById(R.id.mins);

    }

    /**
     * Both adapters start at 0, so a wheel index equals its hour or minute value; the listeners
     * rely on this to store getCurrentItem as the value.
     */
    private void setupWheels() {
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0,
                23);
        hourWheel.setViewAdapter(hourAdapter);

        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0,
                59, "%02d");
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCyclic(true);

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date = "" + year + "-" + month + "-" + day + " ";
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Seeds the strings from the clock so that confirming without moving a wheel reports the
        // current time.
        hour = "" + currentHour;
        minute = "" + currentMinute;

        hourWheel.setCurrentItem(currentHour);
        minuteWheel.setCurrentItem(currentMinute);

        attachListener(minuteWheel, "min");
        attachListener(hourWheel, "hour");

        hourWheel.addChangedListener(valueListener);
        minuteWheel.addChangedListener(valueListener);

        OnWheelItemSelectedListener snapListener = new ItemSnapListener(this);
        hourWheel.addItemSelectedListener(snapListener);
        minuteWheel.addItemSelectedListener(snapListener);

        OnWheelScrollListener stateListener = new ScrollStateListener(this);
        hourWheel.addScrollListener(stateListener);
        minuteWheel.addScrollListener(stateListener);
    }

    /**
     * Like ItemPickerBase.show, except that an outside touch also closes the dialog, and no
     * dismiss listener is installed, so closing without confirming calls neither callback.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Theme_dialog);
            dialog.setContentView(contentView);
            int w = ((WindowManager) context.getSystemService(Context
                    .WINDOW_SERVICE)).getDefaultDisplay().getWidth();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);

            lp.alpha = 0.9f;
            lp.width = w;
            window.setAttributes(lp);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // Example: hour "9" and minute "5" become "09:05"; the padded values stay in the
                // fields, and a later confirm leaves two-character values as they are.
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                onSelected(hour + ":" + minute);
                dialog.dismiss();
                break;

            default:
                break;
        }

    }

}
