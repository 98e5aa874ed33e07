// Stand-in for the app's obfuscated Volley build: volley.VolleyError, wrapping com.android.volley's error as its cause.
package volley;

public class VolleyError extends Exception {

	public VolleyError(com.android.volley.VolleyError cause) {
		super(cause);
	}
}
