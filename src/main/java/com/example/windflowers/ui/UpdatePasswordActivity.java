/*
 * Lets the user submit a new password. initFields finds the title bar, the submit and back buttons
 * and the three password fields. initViews wires the two buttons to onClick. A tap on submit runs
 * checkInput and calls submitPassword only if that returns true. submitPassword shows a loading
 * dialog and queues a POST request whose success and error listeners both receive this activity.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.StringUtils;

public class UpdatePasswordActivity extends BaseActivity implements OnClickListener, ApiConstants {
    EditText oldPasswordEdit;
    EditText newPasswordEdit;

    private EditText confirmPasswordEdit;
    private TextView titleView;
    private TextView saveView;
    private ImageButton backButton;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // Both buttons are found in initFields, so this method has to run after it; run earlier,
        // these fields would still be null.
        backButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    protected void initFields() {
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.update_password));
        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setText(getResources().getString(R.string.submit));
        saveView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        oldPasswordEdit = (EditText) findViewById(R.id.password);
        confirmPasswordEdit = (EditText) findViewById(R.id.re_password);
        newPasswordEdit = (EditText) findViewById(R.id.new_password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void onClick(View v) {
        // Only the back and save ids are handled, and the switch has no default, so a click from
        // any other view does nothing.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_save:
                if (checkInput()) {
                    submitPassword();
                }
                break;
        }
    }

    /**
     * 检测输入
     *
     * @return true:数据合法 false：数据非法
     */
    boolean checkInput() {
        boolean isVerify = false;
        // Both values are trimmed before they are compared, so "abc123 " matches "abc123". A pair
        // such as "abc123" and "abc124" has two non-empty values but they differ, so this first
        // toast shows and the method returns false.
        if (StringUtils.isEmpty(newPasswordEdit.getText().toString().trim()) || StringUtils.isEmpty(confirmPasswordEdit.getText().toString().trim()) || !newPasswordEdit.getText().toString().trim().equals(confirmPasswordEdit.getText().toString().trim())) {//密码不能为空且两次输入须一致
            Toast.makeText(activityContext, activityContext.getResources().getString(R.string.re_old_pass_not_null), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(newPasswordEdit.getText().toString().trim()) || newPasswordEdit.getText().toString().trim().length() < 6 || newPasswordEdit.getText().toString().trim().length() > 20) {//密码长度在6-20位之间
            Toast.makeText(activityContext, activityContext.getResources().getString(R.string.new_pass_not_null), Toast.LENGTH_SHORT).show();
        } else {
            isVerify = true;
        }
        return isVerify;
    }

    /**
     * 提交新密码
     */
    void submitPassword() {
        // The request is sent by POST and its response is read as Msg. The request, its success
        // listener and its error listener all receive this activity.
        UpdatePasswordRequest passwordRequest = new UpdatePasswordRequest(this, Request.Method.POST, "https://api.clinic.example/api/updateUserPwd", Msg.class, new UpdatePasswordSuccessListener(this), new UpdatePasswordErrorListener(this));
        // The loading dialog is shown before the request is queued, so it is already up when any
        // response arrives.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(passwordRequest);
    }
}
