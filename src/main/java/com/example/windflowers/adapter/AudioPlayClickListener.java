/*
 * On click, swaps the voice icon's background to the playing animation and looks up the downloaded
 * audio record whose downloadUrl is the message's audio URL plus ".amr". It then plays that
 * record's saved file on the adapter's shared AudioPlayer and registers a PlaybackListener that
 * stops the animation.
 */
package com.example.windflowers.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.example.windflowers.Model.DownloadInfo;
import com.example.windflowers.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

//点击播放语音并播放动画
class AudioPlayClickListener implements View.OnClickListener {
    String audioUrl;
    ImageView imageView;
    final ChatAdapter adapter;

    AudioPlayClickListener(ChatAdapter adapter, ImageView imageView, String audioUrl) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.audioUrl = audioUrl;
    }

    @Override
    public void onClick(View v) {
        imageView.setBackgroundResource(R.drawable.paly_anim);
        final AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        DbUtils utils = DbUtils.create(adapter.context);
        List<DownloadInfo> list = null;
        // The trimmed URL with ".amr" appended matches what ChatAdapter passes to addDownload, so
        // this query finds that download's record.
        try {
            //查找已下载的音频记录
            list = utils.findAll(Selector.from
                    (DownloadInfo.class).where("downloadUrl", "=", audioUrl.trim() + ".amr"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // If no record is found, or the query failed, nothing plays and the animation never
        // starts, though the background has already been swapped.
        if (list != null && list.size() > 0) {
            adapter.audioPlayer.play(list.get(0).getFileSavePath());//播放音频

            adapter.audioPlayer.setPlaybackCallback(new PlaybackListener(this, anim));

            anim.start();//播放动画
        }

    }
}
