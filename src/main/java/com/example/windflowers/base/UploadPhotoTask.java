/*
 * Uploads the activity's imagePath in the background, showing photoChooser before the upload and
 * dismissing it afterwards. A result counts as success only when it is non-empty and contains
 * "http"; it is then stored as photoPath and sent to photoCallback when one is set, and otherwise
 * a failure toast appears.
 */
package com.example.windflowers.base;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.windflowers.helper.BitmapUtil;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;

class UploadPhotoTask extends AsyncTask<Void, Integer, String> {

	final BasePhotoActivity activity;
	
	UploadPhotoTask(BasePhotoActivity activity) {
		this.activity = activity;
	}
	
	protected String uploadImage(Void... params) {
		return BitmapUtil.uploadFile("http://img.mobile.example/upload", activity.imagePath, activity, null);
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		activity.photoChooser.dismiss();
		Logger.logError("=====path=====" + result);
		// For example, an empty result or an error text without "http" gives the failure toast and
		// leaves photoPath unchanged.
		if (StringUtils.isEmpty(result) || !result.contains("http")) {
    		Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
    	} else {
    	    activity.photoPath = result;
    	    if (activity.photoCallback != null) {
        	    activity.photoCallback.onPathSelected(activity.photoPath);
    	    }
    	}
	}
		
    @Override
    protected String doInBackground(Void... params) {
    	return uploadImage(params);
    }

    @Override
    protected void onPostExecute(String result) {
    	handleResult(result);
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	activity.photoChooser.show();
    }
    
}
