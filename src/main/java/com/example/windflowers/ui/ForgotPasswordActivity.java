/*
 * Runs the password-reset screen up to code verification. The user picks a country from a list
 * that is cached in preferences and refreshed from the server, enters a phone number, requests an
 * SMS code and then submits it. Each network call is built as a Volley request and queued on the
 * application's shared queue, and its result goes to a listener class that holds this activity.
 * The next button's selected state acts as its enabled flag: updateNextButtonState sets it, and
 * onClick verifies only when it is set. The resend timer is created in initFields and cancelled in
 * onDestroy.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.google.gson.Gson;

import volley.toolbox.FastJsonRequest;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener ,ApiConstants{
    private RelativeLayout addressLayout;
    TextView addressText;
    ImageView downIcon;
    EditText phoneEdit;
    EditText codeEdit;
    Button getCodeButton;
    private Button nextButton;

    /**
     * Index into countryBeen.data.list of the country shown in addressText; the first label always
     * uses index 0.
     */
    int selectedIndex = 0;

    /**
     * Counts down the wait before another code can be requested.
     */
    private ResendCodeTimer countDownTimer ;
    /**
     * Country list parsed from the cached JSON. It stays null when nothing is cached or parsing
     * yields null, and then tapping the country row does nothing.
     */
    CountryBeen countryBeen;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        addressLayout.setOnClickListener(this);
        downIcon.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(ForgotPasswordActivity.this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(ForgotPasswordActivity.this));
    }

    @Override
    protected void initFields() {
        addressLayout=(RelativeLayout)findViewById(R.id.address_layout);
        addressText=(TextView)findViewById(R.id.address);
        downIcon=(ImageView)findViewById(R.id.icon_reg_down);
        phoneEdit=(EditText)findViewById(R.id.telephone);
        codeEdit=(EditText)findViewById(R.id.code);
        getCodeButton=(Button)findViewById(R.id.get_code);
        nextButton=(Button)findViewById(R.id.next);

        // 60 * 1000L gives 60,000 ms in steps of 1,000 ms, so about sixty ticks before it
        // finishes.
        countDownTimer = new ResendCodeTimer(this,60* 1000L, 1000L);

        // The cached JSON gives an immediate label before the network list arrives. The label is
        // the country, then the Vertical_line string, then showCode of the entry at selectedIndex.
        if(!StringUtils.isEmpty(PrefsManager.getInstance(activityContext).getCountryJson())){
            countryBeen = new Gson().fromJson(PrefsManager.getInstance(activityContext).getCountryJson(),CountryBeen.class);

            if(countryBeen!=null && countryBeen.data.list.size()>0){
                addressText.setText(countryBeen.data.list.get(selectedIndex).country+ activityContext.getResources().getString(R.string.Vertical_line)+countryBeen.data.list.get(selectedIndex).showCode);
            }
        }
        // Always refreshes the list from the server, even when a cached one was parsed; failures
        // go to IgnoreErrorListener.
        loadCountries();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
            case R.id.icon_reg_down:
                //选择地区
                if(countryBeen!=null){
                    // Marks the arrow icon as open while the picker is shown.
                    downIcon.setSelected(true);
                    CountrySelectCallback countryPicker = new CountrySelectCallback(this,activityContext,countryBeen.data.list);
                    countryPicker.show();
                }
                break;
            case R.id.get_code:
                if(!StringUtils.isEmpty(phoneEdit.getText().toString().trim())){
                    sendCode();
                    // The button is deselected and the countdown started as soon as the request is
                    // queued, before any reply arrives.
                    view.setSelected(false);
                    countDownTimer.start();
                }
                else
                    Toast.makeText(activityContext,"手机号不能为空",Toast.LENGTH_SHORT).show();
                break;
            case R.id.next:
                // Selected only when phone, country label and code are all non-empty, as set by
                // updateNextButtonState.
                if(nextButton.isSelected()){
                    verifyCode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs against this finished activity.
        countDownTimer.cancel();
    }

    /**
     * Selects the next button and returns true only when phone, country label and code all have
     * text after trimming. For example, a code of three spaces trims to empty, so the result is
     * false.
     */
    boolean updateNextButtonState() {
        boolean isSelected = true;

        if(StringUtils.isEmpty(phoneEdit.getText().toString().trim()) || StringUtils.isEmpty(addressText.getText().toString().trim()) || StringUtils.isEmpty(codeEdit.getText().toString().trim())){
            nextButton.setSelected(false);
            isSelected = false;
        }
        else
            nextButton.setSelected(true);


        return isSelected;
    }
    void sendCode(){
        String url = "https://api.account.sample-app.example/api/account/new/forgetPwdSendCode";

        GetCodeRequest sendCodeRequest = new GetCodeRequest(ForgotPasswordActivity.this,Request.Method.POST, url, Msg.class,new GetCodeResponseListener(ForgotPasswordActivity.this),new GetCodeErrorListener(ForgotPasswordActivity.this));

        // The loading dialog opens before the request is queued; the response and error listeners
        // handle the reply.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(sendCodeRequest);
    }

    void loadCountries(){

        // GET request whose parsed CountryBeen goes to CountryListResponseListener.
        FastJsonRequest loadCountriesRequest = new FastJsonRequest<CountryBeen>(Request.Method.GET,"https://api.account.sample-app.example/api/account/new/getCountries?appsecret=YOUR_APP_SECRET", CountryBeen.class, new CountryListResponseListener(ForgotPasswordActivity.this),new IgnoreErrorListener(ForgotPasswordActivity.this));

        SystemApplication.getInstance().addToRequestQueue(loadCountriesRequest);
    }

    void verifyCode(){
        String url = "https://api.account.sample-app.example/api/account/new/verifyMsgCode";

        VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(ForgotPasswordActivity.this,Request.Method.POST, url, Msg.class,new VerifyCodeResponseListener(ForgotPasswordActivity.this),new VerifyCodeErrorListener(ForgotPasswordActivity.this));

        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(verifyCodeRequest);
    }
}
