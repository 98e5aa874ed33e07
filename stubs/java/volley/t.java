// Stand-in for the app's obfuscated Volley build: volley.t = Response.Listener (success listener).
package volley;

public interface t {
	void a(Object response);
}
