/*
 * Bottom-sheet dialog pickers built on one inflated layout with year, month and day wheels. Each
 * constructor chooses a mode: a date picker using all three wheels, or a single-list picker
 * (number range, yes/no, or country) that hides the year and day wheels and uses only the month
 * wheel. Each constructor runs the same order: inflate and find views, fill the wheels, then bind
 * the buttons, because later steps read fields set by earlier ones. show lazily builds the dialog,
 * and onClick turns the wheel positions into a string for onSelected. Subclasses supply onSelected
 * and onCancel from PickerListener.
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
import android.widget.TextView;

import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.WheelView;

import java.util.Calendar;
import java.util.List;

public abstract class ItemPickerBase implements View.OnClickListener,
        PickerListener {

    Button confirmButton;

    Button cancelButton;

    WheelView yearWheel;

    WheelView monthWheel;

    WheelView dayWheel;

    Dialog dialog;

    private Context context;

    View contentView;

    /**
     * Nonzero makes confirm report a year-month-day string; 0, the default in every constructor
     * except the date one, makes confirm report the month wheel index plus startValue.
     */
    int mode = 0;

    List<CountryBeen> countries;

    /**
     * The year wheel starts this many years before the current year, so wheel index minYearOffset
     * is the current year.
     */
    int minYearOffset;

    int maxYearOffset;

    /**
     * Value of the first entry in number mode; confirm adds it to the selected index, so index 0
     * reports startValue.
     */
    int startValue;

    int endValue;

    /**
     * Compared against view ids turned into strings with String.valueOf, which selects special row
     * texts in setupNumberWheels.
     */
    String type;

    /**
     * Date mode: all three wheels are shown, and mode should be nonzero for confirm to return a
     * date.
     */
    public ItemPickerBase(Context context, int minYearOffset, int maxYearOffset,
                          int mode) {
        this.context = context;
        this.minYearOffset = minYearOffset;
        this.maxYearOffset = maxYearOffset;
        this.mode = mode;

        initDateViews();
        setupDateWheels();
        bindButtons();
    }

    /**
     * Number-range mode: one visible wheel listing endValue - startValue + 1 entries.
     */
    public ItemPickerBase(Context context, int startValue, int endValue,
                          String type) {
        this.context = context;
        this.startValue = startValue;
        this.endValue = endValue;
        this.type = type;

        initNumberViews();
        setupNumberWheels();
        bindButtons();
    }

    /**
     * Yes/no mode reuses the number layout setup; startValue stays 0, so confirm reports "0" for
     * the first entry and "1" for the second.
     */
    public ItemPickerBase(Context context, String type) {
        this.context = context;
        this.type = type;
        initNumberViews();
        setupYesNoWheels();
        bindButtons();
    }

    /**
     * Country mode: one visible wheel of country names; confirm reports the selected position as
     * text, which matches the index into countries because startValue stays 0.
     */
    public ItemPickerBase(Context context, List<CountryBeen> countries) {
        this.context = context;
        this.countries = countries;
        initCountryViews();
        setupCountryWheels();
        bindButtons();
    }

    /**
     * Both buttons report to onClick, which tells them apart by view id.
     */
    private void bindButtons() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initDateViews() {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.date, null);

        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        cancelButton = (Button) contentView.findViewById(R.id.cancle);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
    }

    // 选择国家
    private void initCountryViews() {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.date, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.select_country));
        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        yearWheel.setVisibility(View.GONE);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        dayWheel.setVisibility(View.GONE);
        cancelButton = (Button) contentView.findViewById(R.id.cancle);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
    }

    /**
     * Identical to the country setup except for the title string; the yes/no constructor uses it
     * too.
     */
    private void initNumberViews() {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.date, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.select_num));
        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        yearWheel.setVisibility(View.GONE);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        dayWheel.setVisibility(View.GONE);
        cancelButton = (Button) contentView.findViewById(R.id.cancle);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
    }

    private void setupDateWheels() {
        Calendar calendar = Calendar.getInstance();
        // The listener goes only on the month and year wheels, since only they change how many
        // days the day wheel should offer.
        OnWheelChangedListener dateListener = new PickerScrollListener(this);

        int month = calendar.get(Calendar.MONTH);
        String months[] = new String[]{"1", "2", "3", "4", "5", "6", "7",
                "8", "9", "10", "11", "12"};
        // Calendar months are 0-based, so the current month's index also selects its entry in this
        // 1..12 list.
        UnitWheelAdapter monthAdapter = new UnitWheelAdapter(context, months,
                month);
        monthAdapter.setLabel("月");
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(month);
        monthWheel.addChangedListener(dateListener);

        int currYear = calendar.get(Calendar.YEAR);
        // Example: minYearOffset 10 and maxYearOffset 0 list the current year minus 10 through the
        // current year, 11 entries in total.
        LabelNumericAdapter yearAdapter = new LabelNumericAdapter(context,
                currYear - minYearOffset, currYear + maxYearOffset, 0);
        yearAdapter.setLabel("年");
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(minYearOffset);
        yearWheel.addChangedListener(dateListener);

        // The day wheel is rebuilt for the selected year and month before today's day is selected
        // on it; day 15 becomes index 14.
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dayWheel.setCurrentItem(day - 1);
    }

    private void setupCountryWheels() {
        // Each entry is the country name, the vertical-line string resource and the country's show
        // code, in list order, so a wheel index is also an index into countries.
        String countryNames[] = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            countryNames[i] = countries.get(i).country
                    + context.getResources().getString(
                    R.string.Vertical_line) + countries.get(i).showCode;
        }
        UnitWheelAdapter countryAdapter = new UnitWheelAdapter(context,
                countryNames, 0);
        monthWheel.setViewAdapter(countryAdapter);
        monthWheel.setCurrentItem(0);
    }

    private void setupNumberWheels() {
        // One entry per value in the inclusive range; startValue 0 and endValue 4 give five
        // entries.
        String showRangeWord[] = new String[endValue - startValue + 1];
        Logger.logError("==tag==" + showRangeWord.length);
        // The sex list fills only indexes 0 and 1, with the texts for female and male.
        if (type.equals(String.valueOf(R.id.baby_sex))) {// 性別
            showRangeWord[0] = "女";
            showRangeWord[1] = "男";
        } else {
            for (int i = 0; i <= endValue - startValue; i++) {
                // Compares the index, not the value, with startValue, so the special first texts
                // for not-given-birth and not-pregnant appear at index 0 only when startValue is
                // 0.
                if (i == startValue) {
                    if (type.equals(String.valueOf(R.id.reproductive_number))) {
                        showRangeWord[i] = "未生育";

                    } else if (type.equals(String.valueOf(R.id.pregnancy_number))) {
                        showRangeWord[i] = "未怀孕";
                    } else {
                        showRangeWord[i] = (startValue + i) + "";
                    }
                } else {
                    // Example with startValue 0, endValue 4 and type reproductive_number: the
                    // entries are the not-given-birth text, "1", "2", "3" and the text for four
                    // times or more.
                    if (i == 4 && endValue <= 4) {
                        showRangeWord[i] = "4次及以上";
                    } else {
                        showRangeWord[i] = (startValue + i) + "";
                    }
                }
            }
        }
        UnitWheelAdapter numberAdapter = new UnitWheelAdapter(context,
                showRangeWord, 0);
        monthWheel.setViewAdapter(numberAdapter);
        monthWheel.setCurrentItem(0);
    }

    private void setupYesNoWheels() {
        // Index 0 holds the text for yes and index 1 the text for no.
        String sayYesNo[] = new String[]{"是", "否"};
        UnitWheelAdapter yesNoAdapter = new UnitWheelAdapter(context, sayYesNo, 0);
        monthWheel.setViewAdapter(yesNoAdapter);
        monthWheel.setCurrentItem(0);
    }

    /**
     * Works out the year as the current year plus the year index minus minYearOffset, matching the
     * year adapter's range. It then sizes a new 1..maxDays adapter and keeps the selected day
     * where it fits. Example: day 31 (index 30) in a month with 30 days gives min(30, 31) - 1 =
     * 29, which is day 30.
     */
    void updateDayWheel(WheelView curYear, WheelView curMonth,
                        WheelView curDay) {
        Calendar calendar = Calendar.getInstance();
        // The 1st, so that a short month does not roll into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR,
                calendar.get(Calendar.YEAR) + curYear.getCurrentItem()
                        - minYearOffset);
        calendar.set(Calendar.MONTH, curMonth.getCurrentItem());

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LabelNumericAdapter dayAdapter = new LabelNumericAdapter(context, 1,
                maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        dayAdapter.setLabel("日");
        curDay.setViewAdapter(dayAdapter);

        curDay.setCurrentItem(Math.min(maxDays, curDay.getCurrentItem() + 1) - 1, true);
    }

    /**
     * The dialog is created only on the first call and reused after that. It sits at the bottom of
     * the window, spans the display width and is slightly transparent; it closes on Back but not
     * on an outside touch.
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
            // This listener calls onCancel on every dismissal, so onCancel also follows a confirm,
            // and the cancel button reaches onCancel both directly and through this listener.
            dialog.setOnDismissListener(new PickerDismissListener(this));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dialog.dismiss();
                onCancel();
                break;
            case R.id.confirm:
                String year = "";
                String month = "";
                String day = "";
                if (mode != 0) {

                    // The same year formula as updateDayWheel, so the reported year matches the
                    // rows the wheel showed.
                    year = "" + (Calendar.getInstance().get(Calendar.YEAR)
                            + yearWheel.getCurrentItem() - minYearOffset);
                    // Wheel indexes are 0-based; adding 1 and padding gives two-digit fields, so
                    // month index 2 and day index 4 give "03" and "05" in "<year>-03-05".
                    month = "" + (monthWheel.getCurrentItem() + 1);
                    day = "" + (dayWheel.getCurrentItem() + 1);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                    onSelected(year + "-" + month + "-" + day);

                } else {
                    // Single-list modes report a number, not the row text: index 2 with startValue
                    // 0 reports "2".
                    year = "" + (monthWheel.getCurrentItem() + startValue);
                    onSelected(year);
                }
                dialog.dismiss();
                break;

            default:
                break;
        }

    }
}
