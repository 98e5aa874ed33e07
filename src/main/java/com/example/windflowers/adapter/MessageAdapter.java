/*
 * Shows messages as swipeable SlideView rows and deletes them on the server. getView wraps
 * item_message_layout in a SlideView and records it in itemViews by position, so the
 * SlideTouchListener on the ListView can route touches to the row under the finger. onSlide tracks
 * the open row. A row click calls deleteMessage, and the success reply removes the message by id
 * through removeDeletedMessage.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.MessageBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.view.OnSlideListener;
import com.example.windflowers.view.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageAdapter extends BaseAdapter implements ApiConstants,
		OnSlideListener {
	public static final int STATE_OPEN = 1;
	public static final int STATE_CLOSED = 2;
	List<MessageBeen> messages;
	Context context;
	ListView listView;
	private LayoutInflater inflater;
	SlideView openItem;
	/**
	 * Maps each list position to the SlideView last bound there; SlideTouchListener looks rows up
	 * here on touch-down.
	 */
	HashMap<Integer,SlideView> itemViews;
	/**
	 * The action that DeleteClickListener passes to handleAction; with STATE_OPEN, that call
	 * closes openItem.
	 */
	int pendingAction = STATE_OPEN;
	private View.OnClickListener itemClickListener = new DeleteClickListener(this);
	
	/**
	 * Set by the row click before the request is sent and logged; the success callback removes the
	 * message by the id its request carried.
	 */
	int deletePosition;
	
	public MessageAdapter(Context c, ListView lv) {
		context = c;
		listView = lv;
		inflater = LayoutInflater.from(c);
		messages = new ArrayList<MessageBeen>();
		itemViews = new HashMap<Integer, SlideView>();
		listView.setOnTouchListener(new SlideTouchListener(this));
	}

	public void clearMessages() {
		messages.clear();
		notifyDataSetChanged();
	}

	/**
	 * Only STATE_OPEN does anything: it closes the given row when there is one. STATE_CLOSED and
	 * any other value are ignored.
	 */
	public void handleAction(int action, SlideView view) {
		switch (action) {
		case STATE_OPEN:
			if (view != null) {
				view.close();
			}
			break;
		case STATE_CLOSED:
			break;
		default:
			break;
		}
	}

	@Override
	public void onSlide(View view, int action) {
		// Only an open reported by a different row closes the current one, so opening a second row
		// closes the first. openItem is then set to the reporting view, whatever the action.
		if (openItem != null && openItem != view && action == STATE_OPEN) {
			openItem.close();
		}
		openItem = (SlideView) view;
	}

	void deleteMessage(String id) {
		DeleteRequest request = new DeleteRequest(this,
				Request.Method.POST, "http://api.server.example/api/message/delete", Msg.class,
				new DeleteSuccessListener(this, id),
				new DeleteErrorListener(this), id);
		// The request goes on the app-wide queue from SystemApplication, so the list stays
		// unchanged until the success reply arrives.
		SystemApplication.getInstance().addToRequestQueue(request);
	}

	public void addMessages(List<MessageBeen> messages) {
		if (messages != null) {
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
	}
	/**
	 * Removes the message with the deleted id, wherever the list holds it now; a list reloaded
	 * without it is left as it is.
	 */
	void removeDeletedMessage(String id){
		for (int i = 0; i < messages.size(); i++) {
			if (id.equals(messages.get(i)._id)) {
				messages.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SlideView slideView = (SlideView) convertView;

		MessageViewHolder holder = null;
		if (convertView == null) {
			holder = new MessageViewHolder();
			View itemView = inflater.inflate(R.layout.item_message_layout,
					null);
			holder.titleView = (TextView) itemView.findViewById(R.id.title);
			holder.timeView = (TextView) itemView.findViewById(R.id.time);

			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			slideView.setOnSlideListener(this);
			slideView.setTag(holder);
			holder.holder = (RelativeLayout) slideView
					.findViewById(R.id.holder);
			holder.deleteButton = (TextView) slideView
					.findViewById(R.id.delete);
			holder.holder.setOnClickListener(itemClickListener);
		} else {
			holder = (MessageViewHolder) slideView.getTag();
			slideView.getmViewContent();
		}	
		// reset is called on every bind, new or recycled, so a reused view does not keep the slide
		// state it had at its earlier position.
		slideView.reset();
		// DeleteItemClickListener copies this position tag into deletePosition.
		holder.holder.setTag(Integer.valueOf(position));
		itemViews.put(position, slideView);
		holder.titleView.setText(messages.get(position).content);
		holder.timeView.setText(messages.get(position).createdAt);
		// This replaces the listener set when the row was created, so a tap on the row deletes the
		// message at this position.
		holder.holder.setOnClickListener(new DeleteItemClickListener(this, position));
		return slideView;
	}

}
