/*
 * View cache for one doctor search row, filled in DoctorAdapter.getView and stored as the row
 * view's tag.
 */
package com.example.windflowers.adapter;

import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

//将模块化的部分封装再一起，以便于管理
class DoctorItemHolder {
    final DoctorAdapter adapter;

    DoctorItemHolder(DoctorAdapter adapter) {
        this.adapter = adapter;
    }

    //头像类
    RoundImageView avatar;
    //需要在适配器当中初始化
    TextView nameText;//名字
    TextView deptHospitalText;//科室 + 医院
    TextView goodAtText;//擅长
}
