// Stand-in for the app's obfuscated Volley build: volley.s = Response.ErrorListener (error listener).
package volley;

public interface s {
	void a(VolleyError error);
}
