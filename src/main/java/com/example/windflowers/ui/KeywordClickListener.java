/*
 * Toggles one evaluation keyword on click. An unselected view adds the keyword's JSON string to
 * selectedKeywords. A selected view removes that same string. The view's selected flag is then
 * flipped.
 */
package com.example.windflowers.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.KeywordBeen;

class KeywordClickListener implements View.OnClickListener {
    final EvalustionDoctorActivity activity;
    final KeywordBeen keyword;

    KeywordClickListener(EvalustionDoctorActivity activity, KeywordBeen keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        if (!v.isSelected()) {
            activity.selectedKeywords.add(JSON.toJSONString(keyword));
        } else {
            activity.selectedKeywords.remove(JSON.toJSONString(keyword));
        }
        v.setSelected(!v.isSelected());
    }
}
