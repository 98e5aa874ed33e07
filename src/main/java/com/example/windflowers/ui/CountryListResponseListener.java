/*
 * Handles the country list response for the forgot-password screen. On success it compares the
 * list with the cached JSON. Only when they differ does it save the list in PrefsManager, refresh
 * the address label and replace the activity's countryBeen. On failure it shows the server
 * message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;

class CountryListResponseListener implements Response.Listener {

    final ForgotPasswordActivity activity;

    @Override
    public void onResponse(Object response) {
        CountryBeen countryBeen = (CountryBeen) response;
        if (countryBeen.success) {
            // Comparing fastjson serializations means an identical list leaves the cache, the
            // label and countryBeen untouched.
            if (!JSON.toJSONString(countryBeen).equals(PrefsManager.getInstance(this.activity.activityContext).getCountryJson())) {
                PrefsManager.getInstance(this.activity.activityContext).setCountrys(countryBeen);
                // selectedIndex must be a valid index into the new list or get throws. With index
                // 0 the label shows the first country, the Vertical_line string, then its
                // showCode.
                this.activity.addressText.setText(countryBeen.data.list.get(this.activity.selectedIndex).country + this.activity.activityContext.getResources().getString(R.string.Vertical_line) + countryBeen.data.list.get(this.activity.selectedIndex).showCode);
                this.activity.countryBeen = countryBeen;
                return;
            }
            return;
        }
        // On failure the list already loaded stays, so the picker still has it.
        Toast.makeText(this.activity.activityContext, countryBeen.message, Toast.LENGTH_SHORT).show();
    }

    CountryListResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
