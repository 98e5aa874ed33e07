/*
 * Handles the last step of password recovery. The phone number and verification code arrive
 * through the Intent, and the user types the new password twice. checkInputValid selects the reset
 * button only when both fields are non-empty. onClick treats that selected state as enabled and
 * requires the two trimmed entries to match before resetPassword posts the request.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.dialog.MessageDialog;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.StringUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, ApiConstants {

    private EditText passwordEdit;
    EditText newPasswordEdit;
    private Button resetButton;
    /**
     * Taken from the "code" extra; it is null when that extra is missing.
     */
    String verifyCode;
    String telephone;
    /**
     * Dismissed in onDestroy if still showing, so the dialog does not outlive its window.
     */
    MessageDialog successDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        resetButton.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new ResetPasswordWatcher(this));
        newPasswordEdit.addTextChangedListener(new ResetNewPasswordWatcher(this));
    }

    @Override
    protected void initFields() {
        Intent intent = getIntent();
        verifyCode = intent.getStringExtra("code");
        telephone = intent.getStringExtra("telephone");
        passwordEdit = (EditText) findViewById(R.id.password);
        newPasswordEdit = (EditText) findViewById(R.id.new_password);
        resetButton = (Button) findViewById(R.id.reset_now);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onClick(View v) {
        // resetButton is the only view with this listener, so no view id check is needed.
        if (resetButton.isSelected()) {
            // Compared after trimming; "abc " and "abc" count as equal.
            if (passwordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())) {
                resetPassword();
            } else {
                Toast.makeText(activityContext, getResources().getString(R.string.re_old_pass_not_null), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(successDialog != null && successDialog.isDialogShowing()){
            successDialog.dismissDialog();
        }
    }

    /**
     * Mirrors its result in the reset button's selected state, which onClick then checks.
     */
    boolean checkInputValid() {
        if (!StringUtils.isEmpty(passwordEdit.getText().toString().trim()) && !StringUtils.isEmpty(newPasswordEdit.getText().toString().trim())) {
            resetButton.setSelected(true);
            return true;
        } else {
            resetButton.setSelected(false);
            return false;
        }
    }

    /**
     * The request and both listeners receive this activity; the loading dialog is shown before
     * queuing.
     */
    void resetPassword() {
        ResetPasswordRequest request = new ResetPasswordRequest(this, Request.Method.POST, "https://api.account.app.example/api/account/new/forgetPwd", Msg.class, new ResetPasswordCallback(this), new ResetPasswordErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(request);

    }
}
