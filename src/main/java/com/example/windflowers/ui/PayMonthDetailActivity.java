/*
 * Payment screen for a monthly doctor service, built from a DoctorBeen passed in the intent under
 * "DoctorBeen". initFields reads that bean, binds the views, fills the texts through setupViews
 * and preselects the first payment option by calling onClick directly. initViews attaches click
 * handlers and either lets the user type a month count or locks the field to a count the bean
 * already carries. Submit creates a monthly order through a POST, and a successful payment
 * reported to onPayResult sends a feedback POST; both show a loading dialog.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.PayBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.PayActivity;
import com.example.windflowers.enums.ServiceType;
import com.example.windflowers.helper.ApiConstants;

public class PayMonthDetailActivity extends PayActivity implements View.OnClickListener, ApiConstants {

    private ImageButton backButton;

    private TextView titleView;

    private EditText monthInput;

    private TextView serviceInfo;

    private ImageView arrowView;

    private RelativeLayout alipayLayout;

    private RelativeLayout weixinLayout;

    private ImageView alipayImage;

    private ImageView weixinImage;

    private Button submitButton;

    private LinearLayout infoTag;

    TextView serviceName;

    /**
     * Which of the two payment options is chosen. It is set only by the alipay and weixin branches
     * of onClick.
     */
    boolean payByAlipay = true;

    TextView monthRule;

    private TextView monthlyCost;

    TextView totalCost;

    PayBeen payBeen;

    DoctorBeen doctorBeen;

    /**
     * Month count that gates submit. It is set here only from doctorBeen.count, so a new order
     * needs count raised above 0 before createOrder can run.
     */
    int count;

    private int monthCount;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPayResult(boolean success) {
        // A failed payment sends nothing. Only success triggers the feedback request.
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
        // A bean count of 0 means the user chooses the months, so a watcher tracks the input. Any
        // other count fills, disables and locks the field and shows the bean's cost instead of the
        // 0 total set in setupViews.
        if (doctorBeen.count == 0)
            monthInput.addTextChangedListener(new TotalCostWatcher(this));
        else {
            monthInput.setText(doctorBeen.count + "");
            totalCost.setText(doctorBeen.cost);
            monthInput.setFocusable(false);
            monthInput.setEnabled(false);
            count = doctorBeen.count;
        }
    }

    @Override
    protected void initFields() {
        // The cast assumes the intent carried a DoctorBeen under this key. initViews and
        // setupViews read it without a null check.
        doctorBeen = (DoctorBeen) getIntent().getSerializableExtra("DoctorBeen");
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(activityContext.getResources().getString(R.string.submit_pay));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        serviceInfo = (TextView) findViewById(R.id.service_info);
        serviceName = (TextView) findViewById(R.id.service_name);
        monthInput = (EditText) findViewById(R.id.month);
        monthlyCost = (TextView) findViewById(R.id.monthly_cost);
        totalCost = (TextView) findViewById(R.id.total_cost);
        monthRule = (TextView) findViewById(R.id.month_rule);
        alipayLayout = (RelativeLayout) findViewById(R.id.alipay);
        weixinLayout = (RelativeLayout) findViewById(R.id.weixin);
        alipayImage = (ImageView) findViewById(R.id.alipay_img);
        weixinImage = (ImageView) findViewById(R.id.weixin_img);
        arrowView = (ImageView) findViewById(R.id.text_arrow);
        infoTag = (LinearLayout) findViewById(R.id.info_tag);
        submitButton = (Button) findViewById(R.id.submit);
        // Selected state on the submit button affects only how it is drawn. The click handler does
        // not check it.
        submitButton.setSelected(true);
        setupViews();
        // Runs the alipay branch of onClick directly, so the first option is marked and
        // payByAlipay is true before any tap.
        onClick(alipayLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_detail;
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
                // With count at 0 the submit tap is ignored. For example, a bean count of 3 lets
                // the order be created at once.
                if (count > 0)
                    createOrder();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.text_arrow:
                // Selected marks the expanded state. A tap on an expanded arrow collapses the text
                // to 3 lines at rotation 0, and otherwise lifts the line limit and turns the arrow
                // 180 degrees.
                if (arrowView.isSelected()) {
                    serviceInfo.setMaxLines(3);
                    arrowView.setRotation(0);
                } else {
                    serviceInfo.setMaxLines(Integer.MAX_VALUE);
                    arrowView.setRotation(180);
                }
                serviceInfo.requestLayout();
                // Flips the flag only after the layout change, so the check above always sees the
                // state from before the tap.
                arrowView.setSelected(arrowView.isSelected() ? false : true);
                break;
        }
    }

    void setupViews() {
        StringBuffer sb = new StringBuffer();
        // The two help strings are joined with HTML line breaks and shown through Html.fromHtml.
        sb.append(activityContext.getResources().getString(R.string.month_ask1) + "<br><br>").append(
                activityContext.getResources().getString(R.string.month_ask2));
        serviceInfo.setText(Html.fromHtml(sb.toString()));
        serviceName.setText(String.format(activityContext.getResources().getString(R.string.who_doctor_which_service), doctorBeen.doctorName,
                ServiceType.getType("3")));
        // Sets the inherited orderNo to the order description for the same service type key used
        // in the service name above.
        orderNo = getResources().getString(R.string.order_des, ServiceType.getType("3"));
        // Starts the total at 0. initViews may overwrite it when the bean fixes the count.
        totalCost.setText(String.format(activityContext.getResources().getString(R.string.total_cost), 0));
        monthlyCost.setText(String.format(activityContext.getResources().getString(R.string.monthly_cost), doctorBeen.monthPrice));
        monthRule.setText(String.format(activityContext.getResources().getString(R.string.month_rule), doctorBeen.monthMin, doctorBeen.monthMax));
    }

    // 创建订单
    void createOrder() {
        MonthPayRequest request = new MonthPayRequest(this, Request.Method.POST, "https://consult.example/api/order/user/createMonthlyOrder", PayBeen.class,
                new MonthPayResponseListener(this), new PayErrorListener(this));
        // Passing null shows the loading dialog without anchoring it to a view.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    // 提交确认的反馈消息
    void sendFeedback() {
        // Sent only from onPayResult after a successful payment. Its result goes to the confirm
        // listeners.
        PaySuccessRequest request = new PaySuccessRequest(this, Request.Method.POST, "https://consult.example/api/order/feedback", Msg.class,
                new ConfirmResponseListener(this), new ConfirmErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

}
