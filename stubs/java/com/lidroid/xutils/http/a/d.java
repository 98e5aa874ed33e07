// Stand-in for xUtils 2 (com.lidroid.xutils): http.a.d<T> = RequestCallBack, called on the main thread.
// a(Object) = setUserTag, b() = getUserTag, c() = onStart, a(long, long, boolean) = onLoading,
// a(f) = onSuccess, a(HttpException, String) = onFailure.
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.f;

public abstract class d<T> {

	private Object userTag;

	public void a(Object userTag) {
		this.userTag = userTag;
	}

	public Object b() {
		return userTag;
	}

	public void c() {
	}

	public void a(long total, long current, boolean isUploading) {
	}

	public abstract void a(f<T> responseInfo);

	public abstract void a(HttpException error, String msg);
}
