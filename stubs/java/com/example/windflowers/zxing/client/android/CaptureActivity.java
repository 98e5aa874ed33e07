// Stand-in for the zxing scanner screen (the camera is a device): the code's text is typed and returned as a scan result.
package com.example.windflowers.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.windflowers.R;

/**
 * 扫码界面。这里没有相机：用户输入二维码的内容，按完成后像扫描成功一样返回 "SCAN_RESULT"。
 */
public class CaptureActivity extends Activity implements View.OnClickListener {

	private EditText scanInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing_capture);
		scanInput = (EditText) findViewById(R.id.scan_input);
		findViewById(R.id.return_scan_result).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getIntent().getAction());
		intent.putExtra("SCAN_RESULT", scanInput.getText().toString().trim());
		intent.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
		setResult(RESULT_OK, intent);
		finish();
	}
}
