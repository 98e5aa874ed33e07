/*
 * List adapter for a chat thread of QuestionBeen messages. Each row is inflated from a sent or a
 * received layout depending on isUser, then its text, voice and image parts are shown or hidden
 * for that message. Voice messages queue a download of their audio file through the shared
 * DownloadManager, and tapping one builds an AudioPlayClickListener that finds that download and
 * plays it on the single AudioPlayer owned here. Image messages get an ImageGridAdapter and a
 * PictureClickListener that opens the picture viewer. Messages are only appended or cleared, and
 * each change notifies the list.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.Model.Image;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.downLoad.DownloadManager;
import com.example.windflowers.downLoad.DownloadService;
import com.example.windflowers.helper.AudioPlayer;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.NoScrollGridView;
import com.example.windflowers.view.RoundImageView;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//以item的type类型来为聊天布局
public class ChatAdapter extends BaseAdapter {

    /**
     * Shared by every row; each bind of a voice row adds a download for that message's audio URL.
     */
    public DownloadManager audioDownloader;
    /**
     * One player for the whole list, reached by AudioPlayClickListener through this
     * package-visible field.
     */
    AudioPlayer audioPlayer;
    //检测到外部存储是否存在
    private boolean hasExternalStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    Context context;
    LayoutInflater inflater;

    /**
     * Backing list, appended by addMessages and emptied by clearMessages; row positions index
     * straight into it.
     */
    List<QuestionBeen> messages;
    /**
     * Avatar options: the default doctor picture while loading, on failure and for an empty URL,
     * with caching in memory and on disk.
     */
    DisplayImageOptions imageOptions;

    public ChatAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);//构造内部布局
        this.messages = new ArrayList<QuestionBeen>();
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img)
                .showImageForEmptyUri(R.drawable.doctor_default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        audioDownloader = DownloadService.getDownloadManager(context);
        audioPlayer = new AudioPlayer();
    }

    //测量出一个宽度
    public static int measureWidth(final View view) {
        // Both specs are UNSPECIFIED, so the result is the view's own desired width rather than
        // one limited by its parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    //true就是为 me 布局  false   就是为 other 布局
    // 返回-1 就是其他人的信息布局
    @Override
    public int getItemViewType(int position) {
        if (this.messages != null) {
            return this.messages.get(position).isUser ? 1 : -1;
        } else {
            return -1;
        }
    }

    //有两个布局
    @Override
    public int getViewTypeCount() {
        return 2;
    }


    public void clearMessages() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    public void addMessages(List<QuestionBeen> messages) {
        // A null list is ignored and triggers no refresh.
        if (messages != null) {
            this.messages.addAll(messages);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when messages are cleared and reloaded.
        return position;
    }

    //管理各个item
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AudioItemHolder holder = null;
        //AudioItemHolder ---处理聊天布局中的各个item.
        //处理文字/语音/图片    ---》  组合在一起.
        if (convertView == null) {
            // A new row picks its layout from this message's isUser, and the holder stays tied to
            // that view for every later reuse.
            holder = new AudioItemHolder(this);
            if (messages.get(position).isUser) { //判断是自己的就实例化chat_to_item
                convertView = inflater.inflate(R.layout.chat_to_item, null);
            } else {
                convertView = inflater.inflate(R.layout.chat_from_item, null);
            }
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.user_icon);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.voiceIcon = (ImageView) convertView.findViewById(R.id.voice_img);
            holder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.no_scroll_gridView);
            holder.voiceTimeText = (TextView) convertView.findViewById(R.id.voice_time);
            holder.contentBox = (LinearLayout) convertView.findViewById(R.id.content_box);
            convertView.setTag(holder);
        } else {
            holder = (AudioItemHolder) convertView.getTag();
        }
        //无论你是啥布局，都几个组件默认都是不显示的
        holder.contentText.setVisibility(View.GONE);//首文字
        holder.voiceIcon.setVisibility(View.GONE);//语音图标
        holder.voiceTimeText.setVisibility(View.INVISIBLE);//语音时间
        holder.imageGrid.setVisibility(View.GONE);//发送的图片
        // A recycled row that showed a voice message loses its width and its play click.
        holder.contentBox.setMinimumWidth(0);
        holder.contentBox.setOnClickListener(null);

        //测试部分
        if (messages.get(position).isTest) {
            // Test messages hide the timestamp. Only the user's own test messages load an avatar,
            // taken from the stored account's img_url; other test rows do not set the avatar here.
            holder.timeText.setVisibility(View.INVISIBLE);
            if (messages.get(position).isUser) {
                ImageLoader.getInstance().displayImage(PrefsManager.getInstance(context).getAccount().img_url,
                        holder.avatar, imageOptions);
            }
        } else {
            // Real messages load the sender's imgUrl and show createTime as given.
            ImageLoader.getInstance().displayImage(messages.get(position).imgUrl, holder.avatar, imageOptions);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(messages.get(position).createTime);
        }
        //初始化聊天的文字
        if (!StringUtils.isEmpty(messages.get(position).text)) {  //当text不为空
            holder.contentText.setVisibility(View.VISIBLE);//把聊天信息展示出来
            // isHTML chooses between rendering the text as HTML markup and showing it verbatim.
            if (messages.get(position).isHTML) {
                holder.contentText.setText(Html.fromHtml(messages.get(position).text));
            } else {
                holder.contentText.setText(messages.get(position).text);
            }
        } else {
            holder.contentText.setVisibility(View.GONE);
        }
        //加音频的条件
        if (!StringUtils.isEmpty(messages.get(position).audio)) {
            // Audio takes precedence: the text view is hidden again even if the message also has
            // text.
            holder.contentText.setVisibility(View.GONE);
            holder.voiceIcon.setVisibility(View.VISIBLE);
            holder.voiceTimeText.setVisibility(View.VISIBLE);
            // size is shown followed by a double quote, e.g. "12" becomes 12".
            holder.voiceTimeText.setText(messages.get(position).size + "\"");
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();//屏幕宽度
            int widthHead = measureWidth(holder.avatar);//拿到头像控件的宽度
            int widthVoice_time = measureWidth(holder.voiceTimeText);//拿到时间的宽度
            Logger.logError("======widthVoice_time=====" + widthVoice_time);
            // This is the room left after the avatar, the duration label and a fixed 45 px,
            // divided by 60 with integer division. For example, a 1080 px screen with a 120 px
            // avatar and a 40 px label gives (1080-120-40-45)/60 = 875/60 = 14.
            final int currentWidth = (width - widthHead - widthVoice_time - 45) / 60;//扣掉所有的内边距
            Logger.logError("======currentWidth=====" + currentWidth);
            //音频的保存路径
            String defaultSavePath = null;
            // hasExternalStorage is read once when the adapter is built. The file name is the
            // current time in milliseconds with an .amr extension, placed in a hidden .audio
            // folder on external storage or under the app's files directory.
            if (hasExternalStorage) {//看是否外部存储可读可写
                defaultSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "." + context.getPackageName() + "/" + ".audio" + "/"
                        + System.currentTimeMillis() + ".amr";//存储音频.amr格式
            } else {
                defaultSavePath = context.getFilesDir().getAbsolutePath() + "/" + ".audio" + "/"
                        + System.currentTimeMillis() + ".amr";
            }
            // Runs on every bind of a voice row, so a row scrolled back into view calls
            // addDownload again with a new save path. A DbException is only logged, and the row
            // still draws.
            try {
                //下载音频文件
                audioDownloader.addDownload(messages.get(position).audio.trim() + ".amr", "windflowers", defaultSavePath, true, false, null);
            } catch (DbException e) {
                Logger.logError(e.toString());
            }
            holder.voiceIcon.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException unless size is a plain integer. For
            // example, size "5" with currentWidth 14 gives a minimum width of 70 px.
            holder.contentBox.setMinimumWidth(Integer.parseInt(messages.get(position).size) * currentWidth);//按语音时长设置宽度
            // Both the icon and the whole bubble start playback; each gets its own listener over
            // the same icon.
            holder.voiceIcon.setOnClickListener(new AudioPlayClickListener(this, holder.voiceIcon, messages.get(position).audio));
            holder.contentBox.setOnClickListener(new AudioPlayClickListener(this, holder.voiceIcon, messages.get(position).audio));
        }
        if (messages.get(position).images != null && messages.get(position).images.size() > 0) {
            holder.imageGrid.setVisibility(View.VISIBLE);
            if (holder.imageGrid != null) {// 获取图片列表
                List<Image> images = messages.get(position).images;
                ImageGridAdapter imgAdapter = new ImageGridAdapter(context, images);
                holder.imageGrid.setAdapter(imgAdapter);// 设置Adapter
                // Up to three images sit in one row sized to fit them exactly, e.g. 2 images give
                // 2 columns and a width of 2 × (px144 + px10).
                if (images.size() <= 3) {// 判断图片列表数量
                    holder.imageGrid.setNumColumns(images.size());// 设置列数
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageGrid
                            .getLayoutParams();
                    int photoSize = context.getResources()
                            .getDimensionPixelSize(R.dimen.px144
                            );// 获取图片尺寸
                    int spacingSize = context.getResources()
                            .getDimensionPixelSize(R.dimen.px10
                            );// 获取间隔边距
                    params.width = (images.size()) * (photoSize + spacingSize);// 计算View总宽度
                    holder.imageGrid.setLayoutParams(params);
                } else {
                    // Four or more images wrap into three columns and keep whatever width the
                    // layout params already hold, which on a recycled row can be the width set in
                    // the branch above.
                    holder.imageGrid.setNumColumns(3);// 设置列数
                }
                // The row position picks the message; the tapped image index is passed separately
                // at click time.
                holder.imageGrid.setOnItemClickListener(new PictureClickListener(this, position));
            }
        }
        return convertView;
    }
}
