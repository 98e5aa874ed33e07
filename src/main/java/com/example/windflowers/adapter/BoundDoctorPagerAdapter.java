/*
 * Pager adapter that inflates one bound-doctor card per entry of its private doctors list and adds
 * it to the pager container. The inflated view itself is returned as the page key, which
 * isViewFromObject compares by identity and destroyItem casts back to a View to remove it. The
 * doctors list starts empty in the constructor, and getCount follows its size, so the pager has no
 * pages until the list holds entries. The card's child views are looked up into a
 * DetailViewHolder, but no doctor data is written into them in this class.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

//ViewPage是通过适配器来维护每一个子View对象的.
//两个重要的方法:  instantiateItem(ViewGroup container,int position),isViewFromObject(View v,Object o)
//instantiateItem() 负责创建item的view，并把初始化后的View放入到ViewGroup
//destroyItem是一个负责将container中的view移除的回调方法。
public class BoundDoctorPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Drives getCount only; instantiateItem does not read entries from it.
     */
    private List<DoctorBeen> doctors;

    public  BoundDoctorPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        doctors = new ArrayList<DoctorBeen>();
    }

    /**
     * instantiateItem returns the page's view itself, so a view belongs to the object that is it.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DetailViewHolder newHolder = null ;
        View convertView = null ;
        if (convertView == null) {
            // Each call inflates a fresh card and caches its child views in a DetailViewHolder set
            // as the view's tag.
            newHolder = new DetailViewHolder();
            // Inflated without a parent; the layout params come from the addView call below.
            convertView = inflater.inflate(R.layout.item_my_bind_doctor_layout, null);
            newHolder.avatar = (RoundImageView) convertView.findViewById(R.id.user_icon);
            newHolder.doctorStatusView = (TextView) convertView.findViewById(R.id.doctor_status);
            newHolder.nameView = (TextView) convertView.findViewById(R.id.doctor_name);
            newHolder.positionView = (TextView) convertView.findViewById(R.id.doctor_position);
            newHolder.hospitalView = (TextView) convertView.findViewById(R.id.doctor_hospital);
            newHolder.adeptView = (TextView) convertView.findViewById(R.id.adept);
            newHolder.stopTimeView = (TextView) convertView.findViewById(R.id.server_stop_time);

            newHolder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.picture);
            newHolder.monthlyLayout = (LinearLayout) convertView.findViewById(R.id.monthly);

            newHolder.pictureCostView = (TextView) convertView.findViewById(R.id.picture_cost);
            newHolder.monthlyCostView = (TextView) convertView.findViewById(R.id.monthly_cost);
            convertView.setTag(newHolder);
        }else {
            convertView = null;
            DetailViewHolder holder = (DetailViewHolder) convertView.getTag();
        }

        
        
        // MATCH_PARENT for width and height, so each page fills the pager.
        container.addView(convertView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this page, so it can be removed
        // directly.
        container.removeView(((View) object));
    }
}
