// Stand-in for the app's obfuscated Volley build: volley.a.aj = error-listener base; subclasses call super.a.
package volley.a;

import volley.VolleyError;
import volley.s;

public class aj implements s {

	@Override
	public void a(VolleyError error) {
	}
}
