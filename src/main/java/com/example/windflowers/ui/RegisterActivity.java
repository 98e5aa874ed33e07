/*
 * Drives the sign-up form: country code, phone number, SMS verification code, password and an
 * agreement tick. The validity flags are not private, so the watcher and callback objects built
 * with this activity can reach them. checkSubmitEnabled combines those flags with the country text
 * and the agreement state into the register button's selected state, and onClick treats that state
 * as the gate. Any cached country list is shown at once, and a fresh list is requested anyway.
 * Each request joins the application's shared Volley queue.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.AccountBeen;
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

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ApiConstants {

    private TextView agreementText;
    private TextView loginText;
    EditText telephoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    Button getCodeButton;
    private Button registerButton;
    /**
     * All three start false, so the register button stays unselected until every one is set.
     */
    boolean phoneValid;
    boolean codeValid;
    boolean passwordValid;
    private ImageView agreementCheckImage;
    private GetCodeCountDownTimer countDownTimer;
    TextView addressText;
    ImageView countryArrowImage;
    CountryBeen countries;
    /**
     * Index into countries.data.list of the country shown in addressText; it starts at the first
     * entry.
     */
    int selectedCountryIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        agreementText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        countryArrowImage.setOnClickListener(this);
        agreementCheckImage.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        telephoneEdit.addTextChangedListener(new RegisterInputWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));
        codeEdit.addTextChangedListener(new RegisterCodeWatcher(this));
    }

    @Override
    protected void initFields() {
        addressText = (TextView) findViewById(R.id.address);
        agreementText = (TextView) findViewById(R.id.agreement_tv);
        loginText = (TextView) findViewById(R.id.login);
        countryArrowImage = (ImageView) findViewById(R.id.icon_reg_down);
        agreementCheckImage = (ImageView) findViewById(R.id.agreement);
        telephoneEdit = (EditText) findViewById(R.id.telephone);
        passwordEdit = (EditText) findViewById(R.id.password);
        codeEdit = (EditText) findViewById(R.id.code);
        getCodeButton = (Button) findViewById(R.id.get_code);
        registerButton = (Button) findViewById(R.id.register);
        // The agreement starts ticked, so by default it is not what blocks submission.
        agreementCheckImage.setSelected(true);
        // 60000 ms in total with a tick every 1000 ms, so up to 60 ticks; it is cancelled in
        // onDestroy.
        countDownTimer = new GetCodeCountDownTimer(this, 60000, 1000);

        // Shows the cached list straight away as "country" + vertical-line string + showCode for
        // the selected entry, and only when the list is non-empty. loadCountries still runs
        // afterwards in every case.
        if (!StringUtils.isEmpty(PrefsManager.getInstance(activityContext).getCountryJson())) {
            Gson gson = new Gson();
            countries = gson.fromJson(PrefsManager.getInstance(activityContext).getCountryJson(), CountryBeen.class);
            if (countries != null) {
                if (countries.data.list.size() > 0) {
                    addressText.setText(countries.data.list.get(selectedCountryIndex).country + activityContext.getResources().getString(R.string.Vertical_line) + countries.data.list.get(selectedCountryIndex).showCode);
                }
            }
        }
        loadCountries();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_reg_down:
                // The picker opens only once some country list, cached or loaded, is present.
                if (countries != null) {
                    countryArrowImage.setSelected(true);
                    CountryPickerCallback countryPicker = new CountryPickerCallback(this, activityContext, countries.data.list);
                    countryPicker.show();
                }
                break;
            case R.id.get_code:
                // This checks only that the number is non-empty, not phoneValid. The button is
                // deselected and the countdown started as soon as the request is queued, before
                // any reply arrives.
                if(!StringUtils.isEmpty(this.telephoneEdit.getText().toString().trim())){
                    sendVerifyCode();
                    v.setSelected(false);
                    countDownTimer.start();
                }else{
                    Toast.makeText(activityContext,"手机号不能为空",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.login:
                finish();
                break;
            case R.id.register:
                // The button stays clickable even when unselected; a click then does nothing.
                if(registerButton.isSelected()){
                    register();
                }
                break;
            case R.id.agreement_tv:
            case R.id.agreement:
                // Toggles the tick, then re-evaluates the register button, since the agreement is
                // one of its conditions.
                agreementCheckImage.setSelected(agreementCheckImage.isSelected() ? false : true);
                checkSubmitEnabled();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Mirrors its result in the register button's selected state. For example, all three flags
     * true but the agreement unticked gives false and an unselected button.
     */
    boolean checkSubmitEnabled() {
        if (phoneValid
                && passwordValid
                && codeValid
                && !StringUtils.isEmpty(addressText.getText().toString().trim())
                && agreementCheckImage.isSelected()) {
            registerButton.setSelected(true);
            return true;
        } else {
            registerButton.setSelected(false);
            return false;
        }
    }

    /**
     * The request and both listeners each receive this activity; the loading dialog is shown
     * before the request is queued.
     */
    void sendVerifyCode(){
        RegisterCodeRequest request = new RegisterCodeRequest(this,Request.Method.POST,"https://api.account.app.example/api/account/new/sendMsgCode",Msg.class,new GetCodeCallback(this),new RegisterCodeErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
    void register(){
        RegisterRequest request = new RegisterRequest(this,Request.Method.POST,"https://api.account.app.example/api/account/new/register", AccountBeen.class, new RegisterCallback(this),new RegisterErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Unlike the other two requests, it shows no loading dialog.
     */
    void loadCountries(){
        FastJsonRequest<CountryBeen> request = new FastJsonRequest(Request.Method.GET,"https://api.account.app.example/api/account/new/getCountries?appsecret=YOUR_APP_SECRET", CountryBeen.class,new CountryListCallback(this),new CountryListErrorListener(this));
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
