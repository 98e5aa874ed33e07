/*
 * Payment screen for a per-time consultation order passed in the intent as "OrderBeen". initFields
 * binds the views and lets setupViews fill missing order fields and the shown texts, and initViews
 * attaches the click handlers. On submit, the first payment option calls the inherited pay method
 * directly with the order's cost and serial number, while the other posts a repay request. A
 * successful payment reported to onPayResult triggers the feedback POST.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.PayBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.PayActivity;
import com.example.windflowers.enums.ServiceType;
import com.example.windflowers.helper.ApiConstants;

public class PayTimesAskActivity extends PayActivity implements View.OnClickListener, ApiConstants {

    private ImageButton backButton;

    private TextView titleView;

    private TextView serviceInfo;

    private ImageView arrowView;

    private RelativeLayout alipayLayout;

    private RelativeLayout weixinLayout;

    private ImageView alipayImage;

    private ImageView weixinImage;

    private Button submitButton;

    TextView serviceName;

    /**
     * Starts true, so submit takes the direct pay path until the weixin row is tapped.
     */
    boolean payByAlipay = true;

    private TextView totalCost;

    PayBeen payBeen;

    /**
     * Read in setupViews and on submit without a null check, so the intent must carry it.
     */
    OrderBeen orderBeen;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPayResult(boolean success) {
        // Feedback is sent only after a successful payment, and a failure leaves the screen
        // unchanged.
        if (success)
            sendFeedback();
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        backButton.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initFields() {
        orderBeen = (OrderBeen) getIntent().getSerializableExtra("OrderBeen");
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(activityContext.getResources().getString(R.string.submit_pay));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        serviceInfo = (TextView) findViewById(R.id.service_info);
        serviceName = (TextView) findViewById(R.id.service_name);
        totalCost = (TextView) findViewById(R.id.total_cost);
        alipayLayout = (RelativeLayout) findViewById(R.id.alipay);
        weixinLayout = (RelativeLayout) findViewById(R.id.weixin);
        alipayImage = (ImageView) findViewById(R.id.alipay_img);
        weixinImage = (ImageView) findViewById(R.id.weixin_img);
        arrowView = (ImageView) findViewById(R.id.text_arrow);
        submitButton = (Button) findViewById(R.id.submit);
        // Selected state changes only how the submit button is drawn, and the click handler
        // ignores it.
        submitButton.setSelected(true);
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_times_ask;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay:
                payByAlipay = true;
                alipayImage.setSelected(true);
                weixinImage.setSelected(false);
                break;
            case R.id.weixin:
                payByAlipay = false;
                alipayImage.setSelected(false);
                weixinImage.setSelected(true);
                break;
            case R.id.submit:
                if (payByAlipay) {
                    // Uses orderNo as set in setupViews, so setupViews must run before submit is
                    // tapped.
                    pay(serviceName.getText().toString(), orderNo, orderBeen.cost, orderBeen.serialNum);
                } else {
                    // The other option goes through the server repay request instead of calling
                    // pay here.
                    repayOrder();
                }

                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.text_arrow:
                // Selected marks the expanded state: an expanded text collapses to 3 lines, and a
                // collapsed one shows all lines. The arrow is not rotated on this screen.
                if (arrowView.isSelected()) {
                    serviceInfo.setMaxLines(3);
                } else {
                    serviceInfo.setMaxLines(Integer.MAX_VALUE);
                }
                serviceInfo.requestLayout();
                // Flipping after the layout change keeps the check above based on the state from
                // before the tap.
                arrowView.setSelected(arrowView.isSelected() ? false : true);
                break;
        }
    }

    void setupViews() {
        StringBuffer sb = new StringBuffer();
        // Joins the four help strings with HTML breaks so that Html.fromHtml shows them as
        // separate paragraphs.
        sb.append(activityContext.getResources().getString(R.string.times_ask1)+"<br><br>")
                .append(activityContext.getResources().getString(R.string.times_ask2)+"<br><br>")
                .append(activityContext.getResources().getString(R.string.times_ask3)+"<br><br>")
                .append(activityContext.getResources().getString(R.string.times_ask4));
        serviceInfo.setText(Html.fromHtml(sb.toString()));
        // Fills empty fields in place, so later readers of orderBeen see the fallback. For
        // example, an empty accountName takes doctorName.
        orderBeen.accountName = TextUtils.isEmpty(orderBeen.accountName) ? orderBeen.doctorName : orderBeen.accountName;
        orderBeen.serviceType = TextUtils.isEmpty(orderBeen.serviceType) ? orderBeen.consultType : orderBeen.serviceType;
        serviceName.setText(String.format(activityContext.getResources().getString(R.string.who_doctor_which_service), orderBeen.accountName,
                ServiceType.getType("1")));
        // Sets the inherited orderNo that the pay call on submit passes on.
        orderNo = getResources().getString(R.string.order_des, ServiceType.getType("1"));
        totalCost.setText(String.format(activityContext.getResources().getString(R.string.total_cost), orderBeen.cost));
    }

    // 重新支付请求
    void repayOrder() {
        // Unlike sendFeedback, this request shows no loading dialog, and its result goes to the
        // TimesPay listeners.
        TimesPayRequest request = new TimesPayRequest(this, Request.Method.POST, "http://consult.example/api/order/user/repayOrder", PayBeen.class,
                new TimesPayResponseListener(this), new TimesPayErrorListener(this));
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    // 提交确认的反馈消息
    void sendFeedback() {
        // Shows the loading dialog without an anchor view before queuing the confirmation.
        TimesConfirmRequest request = new TimesConfirmRequest(this, Request.Method.POST, "http://consult.example/api/order/feedback", Msg.class,
                new TimesConfirmResponseListener(this), new TimesConfirmErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

}
