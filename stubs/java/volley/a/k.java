// Stand-in for the app's obfuscated Volley build: volley.a.k = success-listener base; subclasses call super.a.
package volley.a;

import volley.t;

public class k implements t {

	@Override
	public void a(Object response) {
	}
}
