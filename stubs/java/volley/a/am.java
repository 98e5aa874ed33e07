// Stand-in for the app's obfuscated Volley build: volley.a.am = error helper giving a readable text for a failed request.
package volley.a;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.windflowers.R;

import volley.VolleyError;

public class am {

	public static String a(VolleyError error, Context context) {
		Throwable cause = error == null ? null : error.getCause();
		if (cause instanceof TimeoutError || cause instanceof ServerError || cause instanceof AuthFailureError) {
			return context.getString(R.string.generic_server_down);
		}
		if (cause instanceof NetworkError) {
			return context.getString(R.string.no_internet);
		}
		return context.getString(R.string.generic_error);
	}
}
