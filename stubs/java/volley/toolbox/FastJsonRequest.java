// Stand-in for the app's Volley request helper: a typed request on com.android.volley;
// getFormParams() gives the POST form fields, the response is parsed with fastjson into the requested class.
package volley.toolbox;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

public class FastJsonRequest<T> extends Request<T> {

	private final Class<T> cls;
	private final Response.Listener<T> listener;

	public FastJsonRequest(int method, String url, Class<T> cls, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.cls = cls;
		this.listener = listener;
	}

	/** POST form fields; a collection value is sent as one field per element. */
	protected Map<String, ?> getFormParams() {
		return null;
	}

	@Override
	public byte[] getBody() {
		Map<String, ?> params = getFormParams();
		if (params == null || params.isEmpty()) {
			return null;
		}
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				if (entry.getValue() instanceof Collection) {
					for (Object item : (Collection<?>) entry.getValue()) {
						addField(body, entry.getKey(), item);
					}
				} else {
					addField(body, entry.getKey(), entry.getValue());
				}
			}
			return body.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private static void addField(StringBuilder body, String key, Object value) throws UnsupportedEncodingException {
		if (value == null) {
			return;
		}
		if (body.length() > 0) {
			body.append('&');
		}
		body.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			return Response.success(JSON.parseObject(json, cls), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
