/*
 * List adapter for doctor search results. Each row shows the doctor's avatar, name with position,
 * department with hospital, and specialty, built from format strings in resources. Rows reuse
 * their DoctorItemHolder through the view tag. Each bind attaches a DoctorClickListener holding
 * the row position, which reads the doctor back from this adapter's list when tapped. The list is
 * only appended to or cleared, and each change refreshes the view.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.view.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends BaseAdapter {
    /**
     * Package-visible so DoctorClickListener can start activities with it.
     */
    Context context;
    //将布局转化为view对象
    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

//构造方法
    public DoctorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // While an avatar loads, fails, or has an empty URL, the default doctor picture shows, so
        // a recycled row does not keep the previous doctor's face.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img)
                .showImageForEmptyUri(R.drawable.doctor_default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    //我们需要的数据
    List<DoctorBeen> doctors = new ArrayList<DoctorBeen>();

    /**
     * Empties the list and redraws, leaving getCount at zero until addDoctors runs.
     */
    public void clearDoctors() {
        this.doctors.clear();
        this.notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise items are appended after the current ones and the list
     * view is told to redraw.
     */
    public void addDoctors(List<DoctorBeen> doctors) {
        if (doctors != null) {
            this.doctors.addAll(doctors);
            this.notifyDataSetChanged();
        }
    }

    //查他有几条数据
    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {

        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list is cleared and refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //处理布局显示问题
        DoctorItemHolder holder = null;
        //实例化好布局
        if (convertView == null) {
            // A holder is created only for a freshly inflated row; recycled rows get theirs back
            // from the tag.
            holder = new DoctorItemHolder(this);
            convertView = inflater.inflate(R.layout.item_search_doctor_layout, null);

            holder.avatar = (RoundImageView) convertView.findViewById(R.id.doctor_img);

            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.deptHospitalText = (TextView) convertView.findViewById(R.id.doctorDept_hospital);
            holder.goodAtText = (TextView) convertView.findViewById(R.id.goodAt);

            convertView.setTag(holder);
        } else {
            //此时已经实例化布局了
            holder = (DoctorItemHolder) convertView.getTag();

        }
        // Every text and image below is rewritten on each bind, so nothing from a recycled row's
        // previous doctor remains.
        ImageLoader.getInstance().displayImage(doctors.get(position).doctorImage,
                holder.avatar, imageOptions);
        //显示到ui上
        holder.nameText.setText(String.format(context.getResources().getString(R.string.search_dept_position),
                doctors.get(position).doctorName, doctors.get(position).doctorPosition));
        // Uses the same search_dept_position format as the name line, here filled with department
        // and hospital.
        holder.deptHospitalText.setText(String.format(context.getResources().
                getString(R.string.search_dept_position), doctors.get(position).doctorDept,
                doctors.get(position).doctorHospital));
        // The goodAt format takes the specialty as its only argument.
        holder.goodAtText.setText(String.format(context.getResources().getString(R.string.goodAt),
                doctors.get(position).goodAt));
        //点击事件的接口回调
        convertView.setOnClickListener(new DoctorClickListener(this, position));
        // A new DoctorClickListener was attached just before this, replacing the one from the
        // row's previous position.
        return convertView;
    }
}
