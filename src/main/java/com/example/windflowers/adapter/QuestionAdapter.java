/*
 * List adapter for the user's question history. Each row shows the doctor's avatar and name, an
 * icon for the consultation type, a status label coloured by reply status, the question text and
 * its update time. Rows reuse a QuestionItemHolder through the view tag, and the divider lines are
 * reset on every bind so recycled rows do not carry over first-row or last-row state. Tapping the
 * avatar opens that doctor's detail page through QuestionClickListener. The list is only appended
 * to or cleared, and each change refreshes the view.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.view.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    Context context;
    /**
     * Package-visible so QuestionClickListener can read accountId by position.
     */
    List<QuestionBeen> questions;
    private DisplayImageOptions imageOptions;
    private LayoutInflater inflater;

    public QuestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img)
                .showImageForEmptyUri(R.drawable.doctor_default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        questions = new ArrayList<QuestionBeen>();
    }

    public void clearQuestions() {
        this.questions.clear();
        this.notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise items are appended and the list redraws.
     */
    public void addQuestions(List<QuestionBeen> questions) {
        if (questions != null) {
            this.questions.addAll(questions);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QuestionItemHolder holder = null;
        if (convertView == null) {
            // A holder is created only for a freshly inflated row; recycled rows get theirs back
            // from the tag.
            holder = new QuestionItemHolder(this);
            convertView = inflater.inflate(R.layout.item_question_layout, null);

            holder.topLine = (LinearLayout) convertView.findViewById(R.id.top_line);
            //底部分割线
            holder.bottomLine = (LinearLayout) convertView.findViewById(R.id.bottom_line);

            holder.avatar = (RoundImageView) convertView.findViewById(R.id.user_icon);
            holder.askDoctorText = (TextView) convertView.findViewById(R.id.ask_doctor);

            holder.statusIcon = (ImageView) convertView.findViewById(R.id.health_record_status);
            holder.myQuestionText = (TextView) convertView.findViewById(R.id.my_question);

            holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.createTime);

            convertView.setTag(holder);
        } else {
            holder = (QuestionItemHolder) convertView.getTag();
        }
        //第一条view 去头部
        //最后一条view 去尾部
        holder.topLine.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        // For example, with three questions row 0 hides its top line (INVISIBLE keeps its space)
        // and row 2 removes its bottom line entirely; a single row does both.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        }
        if (position == questions.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(questions.get(position).imgUrl,
                holder.avatar, imageOptions);
        // payType "3" shows a fixed default-doctor label instead of the account name; a null
        // payType throws here.
        if (!questions.get(position).payType.equals("3")) {
            holder.askDoctorText.setText(String.format(context.getResources().getString(R.string.your_doctor),
                    questions.get(position).accountName));

        } else {
            holder.askDoctorText.setText(context.getResources().getString(R.string.ask_def_doctor));
        }

        // Types other than 1, 2 or 3 set no icon, so a recycled row keeps the icon it had before.
        switch (questions.get(position).type) {
            case 1:
                holder.statusIcon.setImageResource(R.drawable.icon_health_records_picture);
                break;
            case 2:
                holder.statusIcon.setImageResource(R.drawable.icon_health_records_phone);
                break;
            case 3:
                holder.statusIcon.setImageResource(R.drawable.icon_health_records_video);
                break;
        }
        // Statuses 0 and 1 mark the icon selected with wait or blue text, and status 2 unselects
        // it with gray text. Any other value leaves the recycled row's label, colour and selection
        // as they were.
        switch (questions.get(position).replyStatus) {
            case 0:
                holder.statusIcon.setSelected(true);
                holder.statusText.setText(context.getResources().getString(R.string.wait_call_back));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.wait));
                break;
            case 1:
                holder.statusIcon.setSelected(true);
                holder.statusText.setText(context.getResources().getString(R.string.in_ask));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.public_blue_text));
                break;
            case 2:
                holder.statusIcon.setSelected(false);
                holder.statusText.setText(context.getResources().getString(R.string.closed));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.public_gray_text));
                break;
        }
        // The my_question format takes the question text as its only argument.
        holder.myQuestionText.setText(String.format(context.getResources().getString(R.string.my_question),
                questions.get(position).text));
        holder.timeText.setText(questions.get(position).updateTime);

        // Only the avatar is clickable; the listener reads accountId from the list at click time.
        holder.avatar.setOnClickListener(new QuestionClickListener(this, position));
        return convertView;
    }

}
