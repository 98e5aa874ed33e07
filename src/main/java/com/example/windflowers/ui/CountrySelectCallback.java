/*
 * Picker callback for the country chooser on the forgot-password screen. Both cancelling and
 * selecting clear the down icon's selected state. A selection also stores the chosen index and
 * shows that country with its code.
 */
package com.example.windflowers.ui;

import android.content.Context;

import com.example.windflowers.R;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.util.List;

class CountrySelectCallback extends ItemPickerBase {

    final ForgotPasswordActivity activity;

    @Override
    public void onCancel() {
        this.activity.downIcon.setSelected(false);
    }

    @Override
    public void onSelected(String item) {
        this.activity.downIcon.setSelected(false);
        // The picker hands the index over as a string. Text that is not an integer throws
        // NumberFormatException, and the number must lie within countryBeen's list.
        this.activity.selectedIndex = Integer.parseInt(item);

        this.activity.addressText.setText(this.activity.countryBeen.data.list.get(this.activity.selectedIndex).country + this.activity.activityContext.getResources().getString(R.string.Vertical_line)
                + this.activity.countryBeen.data.list.get(this.activity.selectedIndex).showCode);
    }

    public CountrySelectCallback(ForgotPasswordActivity activity, Context context, List lis) {
        super(context, lis);
        this.activity = activity;
    }
}
