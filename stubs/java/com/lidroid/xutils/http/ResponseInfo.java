// Stand-in for xUtils 2 (com.lidroid.xutils): ResponseInfo, the finished request's result.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	ResponseInfo(T result) {
		this.result = result;
	}
}
