/*
 * Updates the QuestionOnlineActivity conversation from broadcasts that carry a serialized
 * QuestionBeen. The intent action picks the work. The two user actions refresh the deadline, the
 * remaining-question count and the input and close panels from the last result. Every handled
 * action then adds messages, except the close action, which opens the evaluation screen and
 * finishes. After any successful broadcast the list scrolls to the end and the keyboard hides; a
 * failed one only shows its message.
 */
package com.example.windflowers.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;

class QuestionOnlineReceiver extends BroadcastReceiver {
	final QuestionOnlineActivity	activity;

	QuestionOnlineReceiver(QuestionOnlineActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The count is hidden up front, so it stays hidden unless the branch below shows it again.
		QuestionBeen questionBeen = (QuestionBeen) intent.getExtras().getSerializable("QuestionBeen");
		activity.askTimesLeftText.setVisibility(View.GONE);
		if (questionBeen.success) {
			// Only these two actions change the header state. Each read uses the last element of
			// results, so results must not be empty.
			if (intent.getAction().equals("dialog_user_get_newMsg") || intent.getAction().equals("dialog_user_init_first")) {
				if (!activity.isClosed) {
					if (intent.getAction().equals("dialog_user_init_first")) {
						// The deadline is set only on the first load; new-message broadcasts keep
						// the text already shown.
						activity.closeTimeText.setText(String.format(context.getResources().getString(R.string.question_deadline), questionBeen.data.results.get(questionBeen.data.results.size() - 1).deadline));
					}
					// 999 means the number of questions is unlimited
					if (questionBeen.data.results.get(questionBeen.data.results.size() - 1).leftCount != 999) {
						activity.askTimesLeftText.setVisibility(View.VISIBLE);
						activity.askTimesLeftText.setText(String.format(activity.getResources().getString(R.string.left_ask_times), questionBeen.data.results.get(questionBeen.data.results.size() - 1).leftCount));
						// At zero remaining questions the input bar hides, and the close panel
						// shows only when evaluation is "3".
						if (questionBeen.data.results.get(questionBeen.data.results.size() - 1).leftCount == 0) {
							activity.editLayout.setVisibility(View.GONE);
							if (questionBeen.data.results.get(questionBeen.data.results.size() - 1).evaluation.equals("3")) {
								activity.closeLayout.setVisibility(View.VISIBLE);
							}
							else {
								activity.closeLayout.setVisibility(View.GONE);
							}
						}
					}
				}
				else {
					// For a closed question the count and deadline are hidden, and only the close
					// panel may show.
					activity.askTimesLeftText.setVisibility(View.GONE);
					activity.closeTimeText.setVisibility(View.GONE);
					if (questionBeen.data.results.get(questionBeen.data.results.size() - 1).evaluation.equals("3")) {
						activity.closeLayout.setVisibility(View.VISIBLE);
					}
					else {
						activity.closeLayout.setVisibility(View.GONE);
					}
				}
			}

			switch (intent.getAction()) {
				case "dialog_user_init_first":
					activity.questionAdapter.addMessages(questionBeen.data.results);
					break;
				case "dialog_user_get_newMsg":
					activity.questionAdapter.addMessages(questionBeen.data.results);
					activity.inputEdit.setText("");
					break;
				case "dialog_doctor_send_newmsg":
					activity.questionAdapter.addMessages(questionBeen.data.results);
					break;
				case "get_dialog_user_close_question":
					activity.editLayout.setVisibility(View.GONE);
					Intent evaluationIntent = new Intent(activity, EvalustionDoctorActivity.class);
					// This passes the activity's own questionBeen field, not the one just
					// received.
					evaluationIntent.putExtra("QuestionBeen", activity.questionBeen);
					activity.startActivity(evaluationIntent);
					activity.finish();
					break;
			}
			// scrolls to the newest message, the list's last row
			activity.messageList.setSelection(activity.messageList.getCount() - 1);
			((InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
		}
		else
		{
			Toast.makeText(context
					, questionBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
