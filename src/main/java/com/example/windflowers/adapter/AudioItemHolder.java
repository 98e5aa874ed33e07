/*
 * Per-row view cache for ChatAdapter. getView fills these fields once from an inflated chat row,
 * stores the holder as the row's tag, and reads it back when the row is recycled.
 */
package com.example.windflowers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.view.NoScrollGridView;
import com.example.windflowers.view.RoundImageView;

class AudioItemHolder {
    TextView contentText;//聊天内容
    TextView timeText;//聊天时间
    TextView voiceTimeText;//语音时间

    LinearLayout contentBox;//聊天内容的父容器

    RoundImageView avatar;//头像
    ImageView voiceIcon;//语音图标

    //图片
    NoScrollGridView imageGrid;//发送的图片
    final ChatAdapter adapter;

    AudioItemHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
