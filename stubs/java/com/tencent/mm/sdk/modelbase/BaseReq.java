// Stand-in for the WeChat SDK (com.tencent.mm.sdk): BaseReq, a request handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
}
