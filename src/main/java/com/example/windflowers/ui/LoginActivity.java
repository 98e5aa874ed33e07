/*
 * Drives the sign-in screen. It has account and password fields, a login button that acts only
 * when both fields hold text, and links to registration and password reset. The account field is
 * prefilled from the stored account. Login posts a LoginRequest on the shared Volley queue, and
 * results go to listener classes that hold this activity. A back press must be repeated within 2.5
 * seconds to close every tracked activity and exit the process.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ActivityStack;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.RoundImageView;

public class LoginActivity extends BaseActivity implements View.OnClickListener,ApiConstants {
    private RoundImageView userIcon;
    EditText accountEdit;
    EditText passwordEdit;
    private TextView registerText;
    private TextView forgotAccountText;
    private Button loginButton;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        // Only the first ACTION_DOWN of BACK is handled here; repeats, key-up events and other
        // keys go to the default dispatch. Example: presses at 0 ms and 1,800 ms exit, while a
        // second press at 3,000 ms only shows the hint again.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event
                .getAction() == KeyEvent.ACTION_DOWN))
            if (System.currentTimeMillis() - this.lastBackPressTime > 2500L) {
                Toast.makeText(getApplicationContext(), "再按一次退出风信子", Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                // Finishes this activity, then every activity in ActivityStack, then ends the
                // process.
                finish();
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            }
        else
            handled = super.dispatchKeyEvent(event);
        return handled;
    }

    @Override
    protected void bindEvents() {

    }


    @Override
    protected void initViews() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgotAccountText.setOnClickListener(this);

        accountEdit.addTextChangedListener(new AccountTextWatcher(LoginActivity.this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(LoginActivity.this));
    }

    @Override
    protected void initFields() {

        userIcon=(RoundImageView)findViewById(R.id.user_icon);
        accountEdit=(EditText)findViewById(R.id.account);
        passwordEdit=(EditText)findViewById(R.id.password);

        registerText=(TextView)findViewById(R.id.register);
        forgotAccountText=(TextView)findViewById(R.id.forgot_account);
        loginButton=(Button)findViewById(R.id.login);

        AccountBeen account = PrefsManager.getInstance(activityContext).getAccount();

        // Prefills only when a stored account with a non-empty account_name exists.
        if(account!=null && !StringUtils.isEmpty(account.account_name)){
            accountEdit.setText(account.account_name);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The selected state stands in for enabled, so a tap while either field is empty
                // does nothing.
                if(loginButton.isSelected())
                    login();
                break;
            case R.id.register:
                startActivity(new Intent(activityContext,RegisterActivity.class));
                break;
            case R.id.forgot_account:
                startActivity(new Intent(activityContext,ForgotPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Selects the login button only when both fields are non-empty after trimming; whitespace
     * alone counts as empty.
     */
    void updateLoginButton(){
        if (!StringUtils.isEmpty(accountEdit.getText().toString().trim())
                && !StringUtils.isEmpty(passwordEdit.getText().toString().trim())) {
            loginButton.setSelected(true);
        } else
            loginButton.setSelected(false);
    }

    void login(){
        Logger.logError("======login=======");
        String url =  "https://api.account.sample-app.example/api/account/new/login";
        LoginRequest loginRequest = new LoginRequest(LoginActivity.this,Request.Method.POST, url, AccountBeen.class,new LoginResponseListener(LoginActivity.this),new LoginErrorListener(LoginActivity.this));

        // The loading dialog shows before the request is queued; the response and error listeners
        // handle the result.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(loginRequest);
    }
}
