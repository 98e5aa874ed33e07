/*
 * Opens PictureViewPagerActivity when an image in a chat message's grid is tapped, passing the
 * tapped index as "ID" and the whole message as "QuestionBeen".
 */
package com.example.windflowers.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.windflowers.ui.PictureViewPagerActivity;

class PictureClickListener implements AdapterView.OnItemClickListener {

    final ChatAdapter adapter;
    final int position;

    PictureClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        Intent intent = new Intent(adapter.context, PictureViewPagerActivity.class);
        intent.putExtra("ID", index);
        // putExtra accepts the message only as a Serializable or Parcelable, so QuestionBeen must
        // be one of these.
        intent.putExtra("QuestionBeen", adapter.messages.get(position));
        adapter.context.startActivity(intent);
    }
}
