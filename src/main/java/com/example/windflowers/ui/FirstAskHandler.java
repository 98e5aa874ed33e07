/*
 * Runs the scripted chat on the first-ask screen as a chain of message codes. Each code appends
 * one or two QuestionBeen bubbles to the activity's adapter and may reveal the layout for the next
 * answer. Many codes post the next code to this handler after a 1000 ms delay. Codes in the 1000s
 * ask questions or echo answers. Codes 3000 to 3003 open input dialogs built with the activity.
 * Code 0 renders an HTML summary of sendQuestion. A new list and item are made for every message.
 */
package com.example.windflowers.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.storage.PrefsManager;

import java.util.ArrayList;
import java.util.List;

class FirstAskHandler extends Handler {
	final FirstAskActivity activity;
	FirstAskHandler(FirstAskActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
	   List<QuestionBeen> list = new ArrayList<>();
	   QuestionBeen item = new QuestionBeen();

	   // A code with no case, such as 1008, adds nothing.
	   switch (msg.what) {
		// Code 0 joins the summary lines with <br>, which is why isHTML is set on the item.
		case 0:
			item.isUser = false;
			StringBuilder sb = new StringBuilder();
			sb.append(activity.activityContext.getResources().getString(R.string.note) + "<br>");
			// Gynaecology questions list age, pregnancy status, pregnancy count, the optional
			// reproductive count and the last period. Other questions list the baby's sex and
			// birthday.
			if (activity.sendQuestion.isGynaecology) {
				// The age comes from LoginHelper.getAge on the stored birthday. isPregnanting "1"
				// picks the first label and any other value picks the second.
				sb.append(String.format(activity.activityContext.getResources().getString(R.string.age_first),
						LoginHelper.getAge(activity.sendQuestion.birthday), activity.sendQuestion.isPregnanting.equals("1") ? "未怀孕" : "怀孕中") + "<br>");
				sb.append(String.format(activity.activityContext.getResources().getString(R.string.pregnancy_number_first), activity.sendQuestion.pregnantNum) + "<br>");
				// The reproductive-count line is skipped when gnantNum is null or empty.
				if (!TextUtils.isEmpty(activity.sendQuestion.gnantNum)) {
					sb.append(String.format(activity.activityContext.getResources().getString(R.string.reproductive_number_first), activity.sendQuestion.gnantNum) + "<br>");
				}

				sb.append(String.format(activity.activityContext.getResources().getString(R.string.Last_period_of_time_first), activity.sendQuestion.mensesDay));
			} else {
				// babyGender "0" picks the first label and any other value picks the second.
				sb.append(String.format(activity.activityContext.getResources().getString(R.string.baby_sex),
						activity.sendQuestion.babyGender.equals("0") ? "女" : "男") + "<br>");
				sb.append(String.format(activity.activityContext.getResources().getString(R.string.baby_birthday), activity.sendQuestion.babyBirthday));
			}

			item.text = sb.toString();
			item.isTest = true;
			item.isHTML = true;
			list.add(item);
			activity.adapter.addMessages(list);
			activity.updateLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			item.isUser = false;
			item.text = activity.activityContext.getResources().getString(R.string.note_1);
			item.isTest = true;
			list.add(item);
			activity.adapter.addMessages(list);
			break;
		case 2:
			item.isUser = false;
			item.isTest = true;
			item.text = activity.activityContext.getResources().getString(R.string.note_2);
			list.add(item);
			activity.adapter.addMessages(list);

			// Code 2 ends the timed intro: it reveals the type selector and stops the activity's
			// timer.
			activity.selectTypeLayout.setVisibility(View.VISIBLE);
			activity.stopTimer();
			break;
		case 3:
			// Code 3 echoes the text in msg.obj as a user bubble.
			item.isUser = true;
			item.isTest = true;
			item.text = (String) msg.obj;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.listView.setSelection(130);
			break;

		// Code 1000 echoes the chosen type and hides the selector. After one second it moves on,
		// carrying the chosen text in obj.
		case 1000:
			item.isUser = true;
			item.isTest = true;
			item.text = (String) msg.obj;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.selectTypeLayout.setVisibility(View.GONE);
			activity.listView.setSelection(130);

			Message myMessage = new Message();
			myMessage.what = FirstAskActivity.MSG_ASK_BIRTHDAY;
			myMessage.obj = item.text;

			// For example, a baby question with a stored baby profile and isUpdate "0" goes back
			// to the summary (code 0). With isUpdate "1", it stays on MSG_ASK_BIRTHDAY. Questions
			// that match neither profile always use MSG_ASK_BIRTHDAY.
			if (activity.sendQuestion.isBaby && PrefsManager.getInstance(activity.activityContext).isBaby()) {
				if (!"1".equals(activity.sendQuestion.isUpdate)) {
					myMessage.what = 0;
					sendMessageDelayed(myMessage, 1000);
				} else {
					sendMessageDelayed(myMessage, 1000);
				}
			} else if (activity.sendQuestion.isGynaecology && PrefsManager.getInstance(activity.activityContext).isGynaecology()) {
				if (!"1".equals(activity.sendQuestion.isUpdate)) {
					myMessage.what = 0;
					sendMessageDelayed(myMessage, 1000);
				} else {
					sendMessageDelayed(myMessage, 1000);
				}
			} else {
				sendMessageDelayed(myMessage, 1000);
			}
			break;
		case 1001:// 问生日

			// Baby questions use the baby-birthday prompt; all others ask for the user's own
			// birthday.
			if (activity.sendQuestion.isBaby)
			{
				// askingBabyBirthday marks that the birthday being asked for is the baby's.
				activity.askingBabyBirthday = true;
				item.text = activity.activityContext.getResources().getString(R.string.what_baby_birthday);;
			}
			else
			{
				item.text = activity.activityContext.getResources().getString(R.string.what_birthday);
			}

			item.isUser = false;
			item.isTest = true;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.listView.setSelection(130);
			// A new Message is obtained rather than resending the one being handled. Code 3000
			// opens the birthday dialog one second later.
			msg = Message.obtain();
			msg.what = 3000;
			sendMessageDelayed(msg, 1000);
			break;
		case 1002:// 宝宝性别
			
			item.text = activity.activityContext.getResources().getString(R.string.what_baby_sex);
			item.isUser = false;
			item.isTest = true;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.listView.setSelection(130);
			// The baby-sex answer comes from the bottom layout rather than a dialog, so no
			// follow-up code is queued.
			activity.bottomLayout.setVisibility(View.VISIBLE);
			break;
		case 1003:// 怀孕次次数
			item.text = activity.activityContext.getResources().getString(R.string.what_pregnancy_number);
			item.isUser = false;
			item.isTest = true;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.listView.setSelection(130);

			// After one second, code 3003 opens the pregnancy-count picker.
			msg = Message.obtain();
			msg.what = 3003;
			sendMessageDelayed(msg, 1000);

			break;
		case 1004:// 末次月经时间

            item.text = activity.activityContext.getResources().getString(R.string.what_Last_period_of_time);
            item.isUser = false;
            item.isTest = true;
            list.add(item);

            activity.adapter.addMessages(list);
            activity.listView.setSelection(130);

            msg = Message.obtain();
            // Code 3002 opens the menses-date dialog one second later.
            msg.what = 3002;
            sendMessageDelayed(msg, 1000);
            break;
		case 1005:// 问是否怀孕_孕类问题
			item.text = activity.activityContext.getResources().getString(R.string.is_in_pregnancy);
			item.isUser = false;
			item.isTest = true;
			list.add(item);

			activity.adapter.addMessages(list);
			activity.listView.setSelection(130);

			// The answer to this question comes through inPregnantLayout, which is made visible
			// here.
			activity.inPregnantLayout.setVisibility(View.VISIBLE);
			break;
		// Code 1006 adds the user's answer and the hospital question in one addMessages call, so
		// both appear together.
		case 1006:// 问医院-孕类问题
			item.isUser = true;
			item.isTest = true;
			item.text = (String) msg.obj;
			list.add(item);

			QuestionBeen newItem = new QuestionBeen();
			newItem.isUser = false;
			newItem.isTest = true;
			newItem.text = activity.activityContext.getResources().getString(R.string.is_has_hospital);
			list.add(newItem);
			activity.adapter.addMessages(list);

			activity.hospitalLayout.setVisibility(View.VISIBLE);
			activity.listView.setSelection(130);
			break;
		case 1007:// 问生殖次数-孕类问题

            item.text = activity.activityContext.getResources().getString(R.string.what_reproductive_number);
            item.isUser = false;
            item.isTest = true;
            list.add(item);

            activity.adapter.addMessages(list);
            activity.listView.setSelection(130);

            msg = Message.obtain();
            // Code 3001 opens the same picker as 3003, told apart by the view id passed to it.
            msg.what = 3001;
            sendMessageDelayed(msg, 1000);
            break;
        case 1009:// 是否有医院-孕类问题-问“能插入下一个问题”
            item.isUser = true;
            item.isTest = true;
            item.text = (String) msg.obj;
            list.add(item);

            activity.adapter.addMessages(list);
            activity.listView.setSelection(130);

            // Code 1009 echoes the hospital answer and chains to 1010 after one second.
            msg = new Message();
            msg.what = 1010;
            sendMessageDelayed(msg, 1000);
            break;
        case 1010:// 是否有医院-孕类问题-问“能插入下一个问题”
            // Code 1010 adds two bot bubbles and then reveals insertText for the user's input.
            item.isUser = false;
            item.isTest = true;
            item.text = activity.activityContext.getResources().getString(R.string.unable_insert_next);
            list.add(item);
            QuestionBeen focusItem = new QuestionBeen();
            focusItem.isUser = false;
            focusItem.isTest = true;
            focusItem.text = activity.activityContext.getResources().getString(R.string.focus_on_things);
            list.add(focusItem);
            activity.adapter.addMessages(list);
            activity.listView.setSelection(130);

            activity.insertText.setVisibility(View.VISIBLE);
            break;
        case 3000:
            // The 3000-series codes add no bubbles; each one only shows an input dialog.
            new BirthdayInputCallback(activity, activity.activityContext, 60, 0).show();
            break;
        case 3002:
            new MensesDayInputCallback(activity, activity.activityContext, 60, 0).show();
            break;
        case 3003:
            // The target field's resource id is passed as a decimal string made by String.valueOf.
            new PregnancyInputCallback(activity, activity.activityContext, 0, 4, String.valueOf(R.id.pregnancy_number)).show();
            break;
        case 3001:
            new PregnancyInputCallback(activity, activity.activityContext, 0, 4, String.valueOf(R.id.reproductive_number)).show();
            break;

	   }
    }
}
