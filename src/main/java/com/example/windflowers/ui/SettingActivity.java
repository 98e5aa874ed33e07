/*
 * Runs the settings screen. It sends each row's tap to its own destination, checks the backend for
 * a newer app version, and logs the user out. initFields reads the installed package info and
 * starts checkVersion. Its response goes to VersionCheckListener along with the local version
 * code. onClick uses updateFilePath when the version row is tapped: only a non-empty path opens a
 * VersionUpdateDialog. Logout clears the stored login flag, opens the login screen, closes the
 * main screen, unregisters XG push and finishes this activity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.VersionBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.dialog.VersionUpdateDialog;
import com.example.windflowers.helper.ActivityStack;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;

import volley.toolbox.FastJsonRequest;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, ApiConstants {

    private TextView titleView;
    private ImageButton backButton;
    private TextView messageView;
    private TextView passwordView;
    private TextView aboutUsView;
    private TextView feedbackView;
    private TextView helpView;
    private TextView statementView;
    private Button logoutButton;
    /**
     * Location handed to VersionUpdateDialog. While it is null or empty, tapping the version row
     * does nothing.
     */
    String updateFilePath;
    /**
     * At most one update dialog is kept. It is dismissed before being replaced and again when the
     * activity is destroyed.
     */
    private VersionUpdateDialog updateDialog;
    /**
     * Stays null if the package lookup in initFields throws.
     */
    private PackageInfo packageInfo = null;
    private PackageManager packageManager;
    private RelativeLayout versionLayout;
    TextView versionView;

    // 删除指定的文件
    private void deleteFile(File file) {
        // Deletes only regular files, so a directory passed here is left alone.
        if (file.isFile()) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // Relies on initFields having assigned every view first. All of these taps go to onClick,
        // which tells them apart by view id.
        logoutButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        messageView.setOnClickListener(this);
        passwordView.setOnClickListener(this);
        aboutUsView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        statementView.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
    }

    @Override
    protected void initFields() {
        packageManager = getPackageManager();
        try {
            // Flag 0 asks for basic package info only; checkVersion needs its versionCode.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.set_and_help));
        messageView = (TextView) findViewById(R.id.message);
        passwordView = (TextView) findViewById(R.id.update_password);
        aboutUsView = (TextView) findViewById(R.id.about_us);
        feedbackView = (TextView) findViewById(R.id.feedback);
        helpView = (TextView) findViewById(R.id.help);
        statementView = (TextView) findViewById(R.id.statement);
        versionView = (TextView) findViewById(R.id.software_version);
        logoutButton = (Button) findViewById(R.id.off);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        versionLayout = (RelativeLayout) findViewById(R.id.software_version_layout);
        // Shows the installed version name next to the version row before the update check
        // returns.
        versionView.setText(StringUtils.getVersionName(activityContext));
        checkVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.back_btn:
            finish();
            break;

        case R.id.message:
            // The message, feedback, help and statement taps record a named analytics event before
            // opening their screen.
            AnalyticsHelper.trackEvent(this, "message");
            startActivity(new Intent(activityContext, MessageActivity.class));
            break;

        case R.id.update_password:
            startActivity(new Intent(activityContext,
                    UpdatePasswordActivity.class));
            break;

        case R.id.about_us:
            // About, help and statement all open the same WebActivity and differ only in the
            // "title" and "webUrl" extras.
            Intent aboutUsIntent = new Intent(activityContext,
                    WebActivity.class);
            aboutUsIntent.putExtra(
                    "title",
                    activityContext.getResources().getString(
                            R.string.about_us));
            aboutUsIntent
                    .putExtra(
                            "webUrl",
                            "http://mp.weixin.qq.com/s?__biz=MzA5MDE4ODQzMg==&mid=401484442&idx=1&sn=2f83f8131408a45ac93f59d22299fbdf#rd");
            startActivity(aboutUsIntent);
            break;

        case R.id.feedback:
            AnalyticsHelper.trackEvent(this, "feedback");
            startActivity(new Intent(activityContext, FeedbackActivity.class));
            break;

        case R.id.help:
            AnalyticsHelper.trackEvent(this, "help");
            Intent helpIntent = new Intent(activityContext, WebActivity.class);
            helpIntent.putExtra("title",
                    activityContext.getResources().getString(R.string.help));
            helpIntent
                    .putExtra(
                            "webUrl",
                            "http://mp.weixin.qq.com/s?__biz=MzA5MDE4ODQzMg==&mid=400723399&idx=1&sn=0d613b2293f0c224609da50f0ce08533#rd");
            startActivity(helpIntent);
            break;

        case R.id.statement:
            AnalyticsHelper.trackEvent(this, "statement");
            Intent statementIntent = new Intent(activityContext,
                    WebActivity.class);
            statementIntent.putExtra(
                    "title",
                    activityContext.getResources().getString(
                            R.string.statement));
            statementIntent
                    .putExtra(
                            "webUrl",
                            "http://mp.weixin.qq.com/s?__biz=MzA5MDE4ODQzMg==&mid=401484442&idx=2&sn=944b675744cd008225983f2ba93aca1d#rd");
            startActivity(statementIntent);
            break;

        case R.id.software_version_layout:
            if (!StringUtils.isEmpty(updateFilePath)) {
                // An existing dialog is dismissed first, so repeated taps do not stack dialogs.
                if (updateDialog != null) {
                    updateDialog.dismissDialog();
                }
                updateDialog = new VersionUpdateDialog(this, updateFilePath);
                updateDialog.showDialog();
            }
            break;

        case R.id.off:
            // Clearing the login flag first means that any screen checking it next sees the user
            // as logged out.
            PrefsManager.getInstance(activityContext).setLogin(false);
            startActivity(new Intent(activityContext, LoginActivity.class));
            // Finishes MainActivity through the app's activity stack, so Back from the login
            // screen cannot return to it.
            ActivityStack.getInstance().finishActivity(MainActivity.class);
            // Push registration is dropped for this device so a logged-out user no longer receives
            // pushes.
            XGPushManager.unregisterPush(this);
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay attached to a destroyed activity's window.
        if (updateDialog != null) {
            updateDialog.dismissDialog();
        }
    }

    void checkVersion() {
        // The local versionCode is sent as appVersion and also given to the listener, which can
        // compare it with the server's answer.
        int localVersion = packageInfo.versionCode;
        String url = "http://updates.example/api/versions/update?appsecret=YOUR_APP_SECRET&appType=0&appKey=1&appVersion="
                + localVersion;
        Logger.logError("===url===" + url);
        // The request is queued with no loading dialog, so the check runs quietly while the screen
        // is in use.
        FastJsonRequest<VersionBeen> requst = new FastJsonRequest<VersionBeen>(
                Request.Method.GET, url, VersionBeen.class,
                new VersionCheckListener(this, localVersion),
                new VersionCheckErrorListener(this));
        SystemApplication.getInstance().addToRequestQueue(requst);
    }

}
