// Stand-in for the app's Volley error helper, giving a readable text for a failed request.
package volley.toolbox;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.windflowers.R;

public class VolleyErrorHelper {

	public static String getMessage(VolleyError error, Context context) {
		if (error instanceof TimeoutError || error instanceof ServerError || error instanceof AuthFailureError) {
			return context.getString(R.string.generic_server_down);
		}
		if (error instanceof NetworkError) {
			return context.getString(R.string.no_internet);
		}
		return context.getString(R.string.generic_error);
	}
}
