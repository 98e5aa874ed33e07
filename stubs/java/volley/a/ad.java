// Stand-in for the app's obfuscated Volley build: volley.a.ad = JSON to object helper (fastjson).
package volley.a;

import com.alibaba.fastjson.JSON;

public class ad {

	public <T> T a(String json, Class<T> cls) {
		return JSON.parseObject(json, cls);
	}
}
