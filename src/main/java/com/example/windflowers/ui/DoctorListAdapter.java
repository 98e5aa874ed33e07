/*
 * Builds the doctor pages for ConsultDoctorActivity. Each position below the list size gets a
 * doctor card showing status, prices and consult buttons, and one extra trailing page holds the
 * search and scan icons. Pages are rebuilt on every data change, since getItemPosition returns
 * POSITION_NONE. While building a card, createView also writes a consultType ("3", "0" or "1")
 * into the doctor object that the consult listeners receive. Card clicks, the share text and the
 * stop-service check read the doctor through the activity's pagerAdapter, while the other fields
 * come from this adapter's own list.
 */
package com.example.windflowers.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.base.PagerListAdapter;
import com.example.windflowers.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class DoctorListAdapter extends PagerListAdapter<DoctorBeen> {
    /**
     * Used to inflate layouts and read resources, and as the Intent context when a card opens the
     * detail screen.
     */
    Context context;
    /**
     * Edited in place by setDoctors and addDoctors rather than reassigned.
     */
    private List<DoctorBeen> doctors;
    final ConsultDoctorActivity activity;

    public DoctorListAdapter(ConsultDoctorActivity activity
            ,List
            doctors,
                             Context context) {
        super(doctors);
        this.activity = activity;
        this.context = context;
        this.doctors = doctors;
    }

    /**
     * The trailing search page position equals the list size and has no doctor, so passing it
     * makes List.get throw IndexOutOfBoundsException.
     */
    public DoctorBeen getItem(int position) {
        return doctors.get(position);
    }

    // Changes the list given to super, so items and doctors stay the same list.
    void setDoctors(List<DoctorBeen> list) {
        doctors.clear();
        doctors.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so a load-more page keeps the doctors already shown.
     */
    void addDoctors(List<DoctorBeen> list) {
        doctors.addAll(list);
        notifyDataSetChanged();
    }

    // Pages are rebuilt on every change, so the trailing item moves behind appended doctors.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getItemCount() {
        // One more than the doctor count, for the trailing search page. For example, 3 doctors
        // give 4 pages, and the search page sits at position 3.
        return items.size() + 1;
    }

    @Override
    public View createView(int position) {

        View view;
        DoctorViewHolder viewHolder;
        // A position equal to items.size() is the trailing page; every lower position is a doctor
        // card.
        if (position != items.size()) {
            // bean is read through the activity's pagerAdapter while doctor comes from this
            // adapter's list, so both lists must stay in the same order.
            final DoctorBeen bean = activity.pagerAdapter
                    .getItem(position);
            view = View.inflate(context,
                    R.layout.item_my_bind_doctor_layout, null);
            viewHolder = new DoctorViewHolder();
            final DoctorBeen doctor = doctors.get(position);
            viewHolder.avatar = (RoundImageView) view
                    .findViewById(R.id.user_icon);
            viewHolder.statusView = (TextView) view
                    .findViewById(R.id.doctor_status);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.doctor_name);
            viewHolder.positionView = (TextView) view
                    .findViewById(R.id.doctor_position);
            viewHolder.hospitalView = (TextView) view
                    .findViewById(R.id.doctor_hospital);

            viewHolder.adeptView = (TextView) view
                    .findViewById(R.id.adept);

            viewHolder.serviceTimeView = (TextView) view
                    .findViewById(R.id.server_stop_time);

            viewHolder.onceLayout = (LinearLayout) view
                    .findViewById(R.id.picture);

            viewHolder.monthlyLayout = (LinearLayout) view
                    .findViewById(R.id.monthly);

            viewHolder.onceTextView = (TextView) view
                    .findViewById(R.id.picture_cost);

            viewHolder.monthlyTextView = (TextView) view
                    .findViewById(R.id.monthly_cost);

            viewHolder.packageLayout = (LinearLayout) view
                    .findViewById(R.id.ll_containt);

            viewHolder.chargeIcon = (ImageView) view
                    .findViewById(R.id.goto_advice);

            viewHolder.onceIcon = (ImageView) view
                    .findViewById(R.id.charge_ask_once);
            viewHolder.monthlyIcon = (ImageView) view
                    .findViewById(R.id.charge_month);
            viewHolder.onceInfoView = (TextView) view
                    .findViewById(R.id.ask_once_info);

            viewHolder.shareIcon = (ImageView) view
                    .findViewById(R.id.share);

            // The listener keeps this position, so tapping the card opens the details of the
            // doctor at this index in pagerAdapter.
            view.setOnClickListener(new DoctorItemClickListener(this, position));

            ImageLoader.getInstance().displayImage(doctors.get(position)
                    .doctorImage, viewHolder.avatar, activity.imageOptions);

            // Hidden first and shown again only for monthly doctors, so the deadline text appears
            // on no other card.
            viewHolder.serviceTimeView.setVisibility(View.GONE);
            // Monthly doctors show only the charge icon. Other active doctors show the package
            // layout with the single and monthly options. Stopped doctors show the package layout
            // with every option deselected.
            if (!bean.stopService) {
                viewHolder.nameView.setText(doctors.get(position).doctorName);

                // 包月是和停诊的状态大于一切

                if (doctors.get(position).isMonth) {
                    viewHolder.serviceTimeView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setSelected(false);

                    viewHolder.statusView.setText(context.getResources()
                            .getString(R.string.in_buy));

                    viewHolder.serviceTimeView.setText(String.format(context
                            .getResources().getString(R.string.service_time),
                            doctors.get(position).serviceDeadline));
                    viewHolder.chargeIcon.setSelected(true);

                    viewHolder.packageLayout.setVisibility(View.GONE);
                    viewHolder.chargeIcon.setVisibility(View.VISIBLE);
                    // Written into the DoctorBeen that DoctorConsultClickListener holds, so that
                    // listener passes a doctor already typed "3" to the question screen.
                    doctor.consultType = "3";

                } else {
                    viewHolder.statusView.setSelected(true);
                    viewHolder.statusView.setText(context.getResources()
                            .getString(R.string.in_focus));
                    viewHolder.packageLayout.setVisibility(View.VISIBLE);
                    viewHolder.chargeIcon.setVisibility(View.GONE);

                    viewHolder.onceIcon.setSelected(true);
                    // A free ask wins over a paid one. For example, freeNum 2 with timesNum 5
                    // gives type "0" and the free icon, and freeNum 0 with timesNum 5 gives type
                    // "1". When both are 0, consultType is left unchanged and the icon is
                    // deselected.
                    if (doctor.freeNum > 0) {
                        doctor.consultType = "0";
                        viewHolder.onceInfoView.setText(context.getResources()
                                .getString(R.string.free_ask));
                        viewHolder.onceIcon
                                .setImageResource(R.drawable.free_ask);
                        viewHolder.onceTextView.setVisibility(View.INVISIBLE);
                    } else if (doctor.timesNum > 0) {
                        viewHolder.onceInfoView
                                .setText(context.getResources().getString(R.string.picture_ask));
                        viewHolder.onceIcon
                                .setImageResource(R.drawable.icon_consult_doctor_detail_picture_selected);
                        doctor.consultType = "1";
                        viewHolder.onceTextView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.onceIcon.setSelected(false);
                    }

                    // The monthly icon's selection only mirrors whether monthNum is above zero.
                    if (doctor.monthNum > 0) {
                        // 包月
                        viewHolder.monthlyIcon.setSelected(true);
                    } else {
                        viewHolder.monthlyIcon.setSelected(false);
                    }

                }

                // 选择两种问诊的方式
                viewHolder.chargeIcon
                        .setOnClickListener(new DoctorConsultClickListener(this, doctor));
                // Like the charge icon above, all three icons get listeners whatever their
                // visibility. A GONE icon cannot be tapped, so only the options visible on this
                // card act.
                viewHolder.onceIcon.setOnClickListener(new ConsultClickListener(this, viewHolder, doctor));
                viewHolder.monthlyIcon.setOnClickListener(new PayMonthClickListener(this, viewHolder, bean));

                // Price texts are set whichever options are visible. onceTextView may still be
                // INVISIBLE from the free-ask branch.
                viewHolder.onceTextView.setText(String.format(context
                        .getResources().getString(R.string.cost_picture),
                        doctors.get(position).timesPrice));
                viewHolder.monthlyTextView.setText(String.format(context
                        .getResources().getString(R.string.cost_monthly),
                        doctors.get(position).monthPrice));
            } else {
                // 停诊的情况
                viewHolder.chargeIcon.setVisibility(View.GONE);
                viewHolder.packageLayout.setVisibility(View.VISIBLE);
                // Each option is deselected and its price text replaced by the stop label. The
                // charge icon has no price view, so null is passed for it.
                setStopState(viewHolder.chargeIcon, null);
                setStopState(viewHolder.onceIcon, viewHolder.onceTextView);
                setStopState(viewHolder.monthlyIcon,
                        viewHolder.monthlyTextView);
                viewHolder.nameView.setText(doctors.get(position).doctorName + context.getResources().getString(R.string.stop_server));
            }
            // The share text is built from bean's name for both active and stopped doctors.
            String shareText = activity.getString(R.string.share_docinfo,
                    bean.doctorName);
            viewHolder.shareIcon.setOnClickListener(new ShareClickListener(this, shareText, bean));
            viewHolder.positionView.setText(String.format(context.getResources()
                            .getString(R.string.dept_position),
                    doctors.get(position).doctorDept, doctors.get(position).doctorPosition));
            viewHolder.hospitalView
                    .setText(doctors.get(position).doctorHospital);
            // The specialty line is hidden when goodAt is null or empty, so cards without one
            // leave no blank row.
            if (TextUtils.isEmpty(doctor.goodAt)) {
                viewHolder.adeptView.setVisibility(View.GONE);
            } else {
                viewHolder.adeptView.setVisibility(View.VISIBLE);
                viewHolder.adeptView.setText(doctors.get(position).
                        goodAt);
            }

        } else {
            // The trailing page reuses activity_bind_doctor with relativeLayout1 hidden, keeping
            // only the search and scan icons and their click listeners.
            view =
                    View.inflate(context, R.layout.activity_bind_doctor, null);
            /**
             * item的布局是activity_bind_doctor.xml的layout
             */
            RelativeLayout relativeLayout = (RelativeLayout) view
                    .findViewById(R.id.relativeLayout1);
            relativeLayout.setVisibility(View.GONE);
            ImageView searchView = (ImageView) view
                    .findViewById(R.id.search);
            ImageView scanView = (ImageView) view.findViewById(R.id.scan);

            searchView.setOnClickListener(new SearchDoctorClickListener(this));
            scanView.setOnClickListener(new BindDoctorClickListener(this));
        }
        return view;
    }

    /**
     * A null priceView is allowed; then only the icon is deselected.
     */
    void setStopState(ImageView chargeIcon, TextView priceView) {
        chargeIcon.setSelected(false);
        if (priceView != null) {
            priceView.setText("停诊");
        }


    }
}
