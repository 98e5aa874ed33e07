/*
 * View cache for one question row; QuestionAdapter fills it once per inflated row, tags it to the
 * view and reads it back for recycled rows.
 */
package com.example.windflowers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

class QuestionItemHolder {
    final QuestionAdapter adapter;

    QuestionItemHolder(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    LinearLayout topLine;
    LinearLayout bottomLine;
    RoundImageView avatar;
    TextView askDoctorText;
    ImageView statusIcon;
    TextView myQuestionText;
    TextView statusText;
    TextView timeText;
}
