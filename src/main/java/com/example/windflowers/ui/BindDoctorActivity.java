/*
 * Lets the user find a doctor by search or by scanning a QR code. The static startScan and
 * handleScanResult methods are also used by ConsultDoctorActivity. startScan opens CaptureActivity
 * for a result under REQUEST_SCAN, and handleScanResult turns a matching link into a
 * DoctorDetailActivity launch. onActivityResult here only forwards to handleScanResult.
 */
package com.example.windflowers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.zxing.client.android.CaptureActivity;

//请绑定医生
public class BindDoctorActivity extends BaseActivity implements View.OnClickListener,ApiConstants{

	private TextView titleView;
	private ImageButton backButton,orangeButton;
	private ImageView searchView,scanView;
	/**
	 * handleScanResult matches this code, and results with any other request code are ignored.
	 */
	private static final int REQUEST_SCAN = 200;
	public static void handleScanResult(Activity activity, int requestCode, int resultCode, Intent intent) {
		// A null result intent is ignored, even when the result code is RESULT_OK.
		if (intent != null) {
			if (requestCode == REQUEST_SCAN) {
				switch (resultCode) {
					case Activity.RESULT_OK:
						if (!StringUtils.isEmpty(intent.getStringExtra("SCAN_RESULT"))) {
						String link = intent.getStringExtra("SCAN_RESULT");
						// A link starting with http but not with the admin prefix falls through
						// with no message; an empty or non-http result shows the error toast.
						if(!StringUtils.isNull(link) && link.startsWith("http")){
							
							if(link.startsWith("http://admin")){//扫描医生的二维码，则跳转到医生的详情页面
								Logger.logError("========qr========"+link);
								// Example: a link ending in "/doctor/42" splits on "/", and its
								// last piece, "42", becomes doctorId.
								String[] urls = link.split("/");
								String doctorId = urls[urls.length - 1];
								
								Intent detailIntent = new Intent(activity,DoctorDetailActivity.class);
								detailIntent.putExtra("doctorId", doctorId);
								activity.startActivity(detailIntent);
							}
						}else
							Toast.makeText(activity, "二维码错误", Toast.LENGTH_SHORT).show();
						} else
							Toast.makeText(activity, "二维码错误", Toast.LENGTH_SHORT).show();
						break;
					default:
						// Any result code other than RESULT_OK shows this toast, as long as an
						// intent came back.
						Toast.makeText(activity, "RESULT_false", Toast.LENGTH_SHORT).show();
						break;
				}
			}
		}
	}
	
	public static void startScan(Activity activity, String characterSet) {
		Intent intent = new Intent();
		// The action and extras follow the ZXing scan intent, but setClass sends it straight to
		// the bundled CaptureActivity.
		intent.setAction("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE"); 
		intent.putExtra("CHARACTER_SET", characterSet);// 设置字符集
		// ZXing reads SCAN_WIDTH and SCAN_HEIGHT as the scan frame size in pixels.
		intent.putExtra("SCAN_WIDTH", 600);
		intent.putExtra("SCAN_HEIGHT", 600);
		intent.setClass(activity, CaptureActivity.class);
		activity.startActivityForResult(intent, REQUEST_SCAN);
	}
	
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected void bindEvents() {
		
	}

	@Override
	protected void initViews() {
		backButton.setOnClickListener(this);
		searchView.setOnClickListener(this);
		scanView.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.consult_doctor));
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		
		orangeButton = (ImageButton) findViewById(R.id.orenge_btn);
		orangeButton.setImageResource(R.drawable.icon_doctor_consult_rapid_interrogation);
		// The orange button gets an icon but stays hidden on this screen.
		orangeButton.setVisibility(View.GONE);
		
		searchView = (ImageView) findViewById(R.id.search);
		scanView = (ImageView) findViewById(R.id.scan);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bind_doctor;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		BindDoctorActivity.handleScanResult(this, requestCode, resultCode, intent);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.search:
			intent = new Intent(activityContext,SearchDoctorActivity.class);
			startActivity(intent);
			break;
		case R.id.scan:
			//scan
			BindDoctorActivity.startScan(BindDoctorActivity.this, "UTF-8");
			break;
		default:
			break;
		}
		
	}
}
