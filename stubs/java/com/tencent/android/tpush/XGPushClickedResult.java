// Stand-in for Tencent XG push (com.tencent.android.tpush): XGPushClickedResult (action type 0 = opened, 2 = cleared).
package com.tencent.android.tpush;

/**
 * Holds only the action type and custom content, whereas the SDK's clicked result also gives the
 * message's title and content.
 */
public class XGPushClickedResult {

	private final long actionType;
	private final String customContent;

	XGPushClickedResult(long actionType, String customContent) {
		this.actionType = actionType;
		this.customContent = customContent;
	}

	public long getActionType() {
		return actionType;
	}

	public String getCustomContent() {
		return customContent;
	}

	@Override
	public String toString() {
		return "XGPushClickedResult [actionType=" + actionType + ", customContent=" + customContent + "]";
	}
}
