// Stand-in for xUtils 2 (com.lidroid.xutils): db.b.f = ColumnConverterFactory; a(type, converter) registers a converter.
package com.lidroid.xutils.db.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f {

	private static final Map<Class<?>, e> converters = new ConcurrentHashMap<Class<?>, e>();

	public static void a(Class<?> columnType, e converter) {
		converters.put(columnType, converter);
	}

	public static e getColumnConverter(Class<?> columnType) {
		return converters.get(columnType);
	}
}
