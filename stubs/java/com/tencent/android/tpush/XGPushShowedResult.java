// Stand-in for Tencent XG push (com.tencent.android.tpush): XGPushShowedResult (no member is read).
package com.tencent.android.tpush;

public class XGPushShowedResult {

	XGPushShowedResult() {
	}
}
