// Stand-in for xUtils 2 (com.lidroid.xutils): http.f<T> = ResponseInfo, the finished request's result.
package com.lidroid.xutils.http;

public class f<T> {

	public final T result;

	f(T result) {
		this.result = result;
	}
}
