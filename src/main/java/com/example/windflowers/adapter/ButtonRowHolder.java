package com.example.windflowers.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the row views of a ButtonRowAdapter item; owner is fixed at construction.
 */
class ButtonRowHolder {
	Button leftButton;
	Button rightButton;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	TextView sixthText;
	
	LinearLayout contentBox;
	final ButtonRowAdapter owner;
	
	ButtonRowHolder(ButtonRowAdapter owner){
		this.owner = owner;
	}
}
