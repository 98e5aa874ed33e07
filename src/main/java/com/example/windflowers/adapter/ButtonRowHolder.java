/*
 * Plain view cache for one order row of ButtonRowAdapter: cancel and pay buttons, service name,
 * cost, time, order number and status text, plus the button container.
 */
package com.example.windflowers.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ButtonRowHolder {
	Button cancelButton;
	Button payButton;
	TextView serviceNameText;
	TextView costText;
	TextView costNumText;
	TextView orderTimeText;
	TextView orderNumText;
	TextView orderStatusText;
	
	LinearLayout buttonBox;
	final ButtonRowAdapter owner;
	
	ButtonRowHolder(ButtonRowAdapter owner){
		this.owner = owner;
	}
}
