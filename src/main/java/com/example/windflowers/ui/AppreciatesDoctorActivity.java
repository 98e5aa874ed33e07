/*
 * Lets the user tip a doctor with 50, 100 or a typed "mystery" amount, or pay the balance of an
 * existing order passed in the intent. initFields reads the OrderBeen, finds the views and then
 * replays clicks through onClick to set the defaults. An empty order.serialNum means a new tip;
 * otherwise the amount and message come from the order and are locked. Amount clicks, payment
 * clicks and text edits all end in refreshSubmitState, which caches amount and thanksText and
 * marks the submit button selected when the input is complete. A submit click then sends the tip
 * request, starts the inherited pay flow for Alipay, or sends the repayment request.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.PayBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.PayActivity;
import com.example.windflowers.enums.ServiceType;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.StringUtils;

/**
 * 打赏医生界面
 * 
 */
public class AppreciatesDoctorActivity extends PayActivity implements View.OnClickListener,ApiConstants {
	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout amount50Layout;// 50元
	private LinearLayout amount100Layout;// 100元
	/**
	 * refreshSubmitState reads this layout's selected state to decide whether the typed amount
	 * replaces the preset one.
	 */
	LinearLayout mysteriousGiftBox;// 神秘红包
	private EditText mysteriousEdit;
	private EditText  thanksEdit;
	private RelativeLayout alipayLayout;// 支付宝支付
	private RelativeLayout weixinLayout;// 微信支付
	private ImageView alipayImg;// 支付宝
	private ImageView weixinImg;// 微信
	private Button submitButton;// 提交请求
	
	/**
	 * Trimmed message, cached by refreshSubmitState when the form is complete.
	 */
	String thanksText;
	/**
	 * Kept as text. The 50 and 100 clicks preset it, and the typed value replaces it only while
	 * the mystery box is selected and its field is non-empty.
	 */
	String amount = "50"; //金额
	/**
	 * Starts true, and a repayment order gets no payment click in initFields, so it submits
	 * through Alipay unless the user picks WeChat.
	 */
	boolean alipaySelected = true;// true表示是支付宝，false表示微信。
	
	/**
	 * Filled from the intent extra in initFields and dereferenced by later branches, so the screen
	 * expects that extra to be present.
	 */
	OrderBeen order = null;
	PayBeen payBeen = null;

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}
	
	/**
	 * 选择一中打赏方式
	 */
	void selectOption(View view) {
		// Every option change passes through here, so the mystery field is hidden first; the
		// mystery branch of onClick shows it again after this call, so that order must stay.
		mysteriousEdit.setVisibility(View.GONE); 
		amount50Layout.setSelected(false);
		amount100Layout.setSelected(false);
		mysteriousGiftBox.setSelected(false);
		// Clearing all three before selecting the clicked view leaves exactly one amount option
		// selected.
		view.setSelected(true);
		// Runs again after the selection changes, because the setText in onClick fired the watcher
		// while the old option was still selected.
		refreshSubmitState();
		
		//调整光标
		thanksEdit.setSelection(thanksEdit.length());
	}

	@Override
	public void onPayResult(boolean success) {
		// Only reports the outcome with a toast; no other state on this screen changes.
		if(success){
			Toast.makeText(activityContext, "支付成功", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activityContext, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void bindEvents() {
		
	}

	@Override
	protected void initViews() {
		backButton.setOnClickListener(this);
		//输入内容
		mysteriousEdit.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Each edit of the typed amount re-checks the form, and this is how a typed value
				// reaches the amount field.
				refreshSubmitState();
			}});
		thanksEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Message edits, including the template text set by the amount clicks, re-check
				// the form the same way.
				refreshSubmitState();
			}
		});
		submitButton.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		order =(OrderBeen) getIntent().getSerializableExtra("OrderBeen");
	
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.appreciates_doctor));

		amount50Layout = (LinearLayout) findViewById(R.id.￥50);
		amount100Layout = (LinearLayout) findViewById(R.id.￥100);
		mysteriousGiftBox = (LinearLayout) findViewById(R.id.mysterious_gift_box);
		amount50Layout.setOnClickListener(this);
		amount100Layout.setOnClickListener(this);
		mysteriousGiftBox.setOnClickListener(this);
		mysteriousEdit = (EditText) findViewById(R.id.mysterious_edit);
		thanksEdit = (EditText) findViewById(R.id.thanks_doctor_edit);

		alipayLayout = (RelativeLayout) findViewById(R.id.alipay);
		weixinLayout = (RelativeLayout) findViewById(R.id.weixin);
		alipayImg = (ImageView) findViewById(R.id.alipay_img);
		weixinImg = (ImageView) findViewById(R.id.weixin_img);
		submitButton = (Button) findViewById(R.id.submit);
		
		// orderBody and orderNo are inherited fields. Both are built from the service type looked
		// up for "4" and are later passed to pay() for an Alipay repayment.
		orderBody = getResources().getString(R.string.who_doctor_which_service,order.doctorName,ServiceType.getType("4"));
		orderNo = getResources().getString(R.string.order_des, ServiceType.getType("4"));
		
		// The onClick calls below need every view to be found first, because selectOption and
		// refreshSubmitState touch the mystery box, its field, the message field and the submit
		// button.
		if(StringUtils.isEmpty(order.serialNum)){// 打赏
			onClick(amount50Layout);
			onClick(alipayLayout);
		}else{//补款
			
			if("0".equals(order.isSecre)){//非神秘红包
				
				// In a non-mystery repayment, a cost of "50" selects the 50 option; any other
				// cost, including null, selects the 100 option.
				if("50".equals(order.cost)){
					onClick(amount50Layout);
				}else{
					onClick(amount100Layout);
				}
			}else{
				// Example: with cost "88" and isSecre other than "0", the mystery box is selected.
				// setText then fires the watcher, which sets amount to "88" because the message
				// field already holds the template text.
				onClick(mysteriousGiftBox);
				mysteriousEdit.setText(order.cost);
				// Focus is removed after onClick, which had just made the field focusable, so the
				// amount stays read-only.
				mysteriousEdit.setFocusable(false);
				mysteriousEdit.setFocusableInTouchMode(false);
			}
			// Replaces the template text written by the amount click with the order's own message.
			thanksEdit.setText(order.content);
			thanksEdit.setFocusable(false);
			thanksEdit.setFocusableInTouchMode(false);
			
			// This runs after setOnClickListener, which makes views clickable, so a repayment can
			// no longer change its amount choice.
			amount50Layout.setClickable(false);
			amount100Layout.setClickable(false);
			mysteriousGiftBox.setClickable(false);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_appreciates_doctor;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:// 返回
			finish();
			break;
		// The template text is set before selectOption so that the cursor it moves lands at the
		// end of this text.
		case R.id.￥50:// 50元
			thanksEdit.setText(activityContext.getResources().getString(R.string.hint_￥50));
			amount = "50";
			selectOption(v);
			break;
		case R.id.￥100:// 100元
			thanksEdit.setText(activityContext.getResources().getString(R.string.hint_￥100));
			amount = "100";
			selectOption(v);
			break;
		case R.id.mysterious_gift_box:// 神秘红包
			thanksEdit.setText(activityContext.getResources().getString(R.string.hint_mysterious_gift_box));
			selectOption(v);
			// Shown again after selectOption hid it. amount keeps its previous value until the
			// user types.
			mysteriousEdit.setVisibility(View.VISIBLE);
			mysteriousEdit.setFocusable(true);
			mysteriousEdit.setFocusableInTouchMode(true);
			mysteriousEdit.requestFocus();
			break;
		case R.id.alipay: // 支付宝支付
			alipaySelected = true;
			alipayImg.setSelected(true);
			weixinImg.setSelected(false);
			refreshSubmitState();
			break;
		case R.id.weixin: // 微信支付
			alipaySelected = false;
			alipayImg.setSelected(false);
			weixinImg.setSelected(true);
			refreshSubmitState();
			break;
		case R.id.submit: // 提交按钮
			// The selected state, not the enabled state, marks a complete form, so the button
			// still receives clicks and an incomplete form does nothing here.
			if(submitButton.isSelected()){ // 按钮不是enabled状态时，不能点击
				if(StringUtils.isEmpty(order.serialNum)){// 打赏               
					submitAppreciation();
				}else{// 补款     
					if(alipaySelected){
						// An Alipay repayment goes through the inherited pay flow with the order's
						// cost and serial number; WeChat goes through the repayment request.
						pay(this.orderBody,this.orderNo,order.cost,order.serialNum);
					}else{
						submitRepayment();	
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 刷新提交是否可点击
	 */
 
	boolean refreshSubmitState() {

		//先看感谢语是否為空，若為空按鈕灰度顯示
		if(StringUtils.isEmpty(thanksEdit.getText().toString().trim()) ){
			
			// Example: a message of "  " trims to empty, so the button is deselected and false is
			// returned whatever the amount is.
			submitButton.setSelected(false);
			
		} else if(this.mysteriousGiftBox.isSelected() && StringUtils.isEmpty(this.mysteriousEdit.getText().toString().trim())){
		// 在神秘红包选中并没輸入正確的金額時，按鈕也是灰度顯示的
			
			submitButton.setSelected(false);
			
		}else {
			
			// Example: with the mystery box selected and "30" typed, amount becomes "30"; with the
			// 50 option selected, amount keeps the "50" set in onClick.
			if (this.mysteriousGiftBox.isSelected() && !StringUtils.isEmpty(this.mysteriousEdit.getText().toString().trim())) {
				amount = mysteriousEdit.getText().toString().trim();
			}

			thanksText = thanksEdit.getText().toString().trim();
			submitButton.setSelected(true);
			
			// true means amount and thanksText now hold the values to submit.
			return true;
		}

		return false;
	}

	void submitAppreciation() { // 提交请求

		// On success PayResponseListener is called, and on failure AppreciatesErrorListener.
		AppreciateRequest request = new AppreciateRequest(this,
				Request.Method.POST,"http://api2.ask.service.example/api/order/user/regard", 
				PayBeen.class,
				new PayResponseListener(this),
				new AppreciatesErrorListener(this));

		// The loading dialog is shown before the request joins the app-wide queue.
		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
	}
	
	void submitRepayment(){
		// Same pattern as submitAppreciation, but with a different request class and PayCallback
		// as the success handler.
		AppreciateDoctorRequest repayRequest = new AppreciateDoctorRequest(
				this, Request.Method.POST,"http://api2.ask.service.example/api/order/user/repayOrder",
				PayBeen.class,
				new PayCallback(this),
				new AppreciatesErrorListener(this));

		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(repayRequest);
	}
}
