/*
 * Tap handler for a doctor row: opens DoctorDetailActivity with that doctor's doctorId after
 * setting the transition animations through AnimCommon. The doctor is read from the adapter's list
 * at click time, so the stored position must still be valid when the tap happens.
 */
package com.example.windflowers.adapter;

import android.content.Intent;
import android.view.View;

import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.ui.DoctorDetailActivity;

//对于某项在listview上的点击事件
class DoctorClickListener implements View.OnClickListener {

    final DoctorAdapter adapter;
    final int position;
    //listener得构造方法
    DoctorClickListener(DoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.context, DoctorDetailActivity.class);
        it.putExtra("doctorId", adapter.doctors.get(position).doctorId);
        AnimCommon.set(R.anim.tran_start_act_in, R.anim.tran_start_act_out);
        adapter.context.startActivity(it);
    }
}
