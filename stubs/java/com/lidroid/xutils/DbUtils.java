// Stand-in for xUtils 2 (com.lidroid.xutils): DbUtils, an entity store over Android's SQLite.
// One table per entity class (name = class name with '_' for '.'), one column per stored field; a field
// named id (or _id) of type int/long is the auto-increment key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

	private static final Map<String, DbUtils> instances = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;
	private final Set<String> tables = new HashSet<String>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbUtils create(Context context) {
		return create(context, "xUtils.db");
	}

	public static synchronized DbUtils create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		DbUtils utils = instances.get(path);
		if (utils == null || !utils.db.isOpen()) {
			utils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			instances.put(path, utils);
		}
		return utils;
	}

	/** An entity with a key already set replaces its row, else it is inserted and gets its key. */
	public synchronized void saveOrUpdate(Object entity) throws DbException {
		try {
			Table table = table(entity.getClass());
			Object id = table.id == null ? null : table.id.get(entity);
			if (table.id != null && !(table.autoId && isZero(id))) {
				ContentValues values = table.values(entity);
				values.remove(table.id.getName());
				putValue(values, table.id.getName(), id);
				db.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				saveBindingId(entity);
			}
		} catch (SQLException ex) {
			throw new DbException(ex);
		} catch (IllegalAccessException ex) {
			throw new DbException(ex);
		}
	}

	public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
		db.beginTransaction();
		try {
			for (Object entity : entities) {
				saveOrUpdate(entity);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		Cursor cursor = null;
		try {
			Table table = table(selector.getEntityType());
			// This stub applies no order, limit or offset. In xUtils, a Selector can add all three
			// to the query.
			cursor = db.query(table.name, null, selector.getWhere(), selector.getWhereArgs(), null, null, null);
			List<T> result = new ArrayList<T>();
			while (cursor.moveToNext()) {
				result.add((T) table.entity(cursor));
			}
			return result;
		} catch (SQLException ex) {
			throw new DbException(ex);
		} catch (ReflectiveOperationException ex) {
			throw new DbException(ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public synchronized void save(Object entity) throws DbException {
		try {
			Table table = table(entity.getClass());
			db.insertOrThrow(table.name, null, table.values(entity));
		} catch (SQLException ex) {
			throw new DbException(ex);
		} catch (IllegalAccessException ex) {
			throw new DbException(ex);
		}
	}

	/** Inserts and writes the new auto-increment key into the entity. */
	public synchronized boolean saveBindingId(Object entity) throws DbException {
		try {
			Table table = table(entity.getClass());
			long rowId = db.insertOrThrow(table.name, null, table.values(entity));
			if (table.autoId) {
				if (table.id.getType() == int.class || table.id.getType() == Integer.class) {
					table.id.set(entity, (int) rowId);
				} else {
					table.id.set(entity, rowId);
				}
			}
			return rowId != -1;
		} catch (SQLException ex) {
			throw new DbException(ex);
		} catch (IllegalAccessException ex) {
			throw new DbException(ex);
		}
	}

	/** Deletes by the entity's key. */
	public synchronized void delete(Object entity) throws DbException {
		try {
			Table table = table(entity.getClass());
			if (table.id == null) {
				throw new DbException(entity.getClass().getName() + " has no id");
			}
			db.delete(table.name, "\"" + table.id.getName() + "\" = ?",
					new String[] { String.valueOf(table.id.get(entity)) });
		} catch (SQLException ex) {
			throw new DbException(ex);
		} catch (IllegalAccessException ex) {
			throw new DbException(ex);
		}
	}

	public synchronized void deleteAll(List<?> entities) throws DbException {
		db.beginTransaction();
		try {
			for (Object entity : entities) {
				delete(entity);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private Table table(Class<?> type) {
		Table table = new Table(type);
		if (tables.add(table.name)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
			boolean first = true;
			for (Field field : table.columns) {
				sql.append(first ? "" : ", ").append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
				if (field == table.id) {
					sql.append(table.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
				first = false;
			}
			db.execSQL(sql.append(')').toString());
		}
		return table;
	}

	private static boolean isZero(Object id) {
		return id == null || ((Number) id).longValue() <= 0;
	}

	/** the column type a field is stored as, or null when the field is not stored */
	static ColumnDbType columnType(Class<?> type) {
		ColumnConverter converter = ColumnConverterFactory.getColumnConverter(type);
		if (converter != null) {
			return converter.getColumnDbType();
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return ColumnDbType.INTEGER;
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return ColumnDbType.REAL;
		}
		if (type == String.class) {
			return ColumnDbType.TEXT;
		}
		if (type == byte[].class) {
			return ColumnDbType.BLOB;
		}
		return null;
	}

	static void putValue(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Boolean) {
			values.put(column, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Float || value instanceof Double) {
			values.put(column, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(column, ((Number) value).longValue());
		} else if (value instanceof byte[]) {
			values.put(column, (byte[]) value);
		} else {
			values.put(column, value.toString());
		}
	}

	/** the stored fields of an entity class */
	private static class Table {
		final Class<?> type;
		final String name;
		final List<Field> columns = new ArrayList<Field>();
		Field id;
		boolean autoId;

		Table(Class<?> type) {
			this.type = type;
			name = type.getName().replace('.', '_');
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int mod = field.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
							|| columnType(field.getType()) == null) {
						continue;
					}
					field.setAccessible(true);
					columns.add(field);
					if (id == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
						id = field;
						Class<?> t = field.getType();
						autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
					}
				}
			}
		}

		ContentValues values(Object entity) throws IllegalAccessException {
			ContentValues values = new ContentValues();
			for (Field field : columns) {
				if (field == id && autoId) {
					continue;
				}
				Object value = field.get(entity);
				ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
				if (converter != null && value != null) {
					value = converter.fieldValue2ColumnValue(value);
				}
				putValue(values, field.getName(), value);
			}
			return values;
		}

		Object entity(Cursor cursor) throws ReflectiveOperationException {
			java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			Object entity = ctor.newInstance();
			for (Field field : columns) {
				int i = cursor.getColumnIndex(field.getName());
				if (i < 0 || cursor.isNull(i)) {
					continue;
				}
				Class<?> t = field.getType();
				ColumnConverter converter = ColumnConverterFactory.getColumnConverter(t);
				Object value;
				if (converter != null) {
					value = converter.getFieldValue(cursor, i);
				} else if (t == int.class || t == Integer.class) {
					value = cursor.getInt(i);
				} else if (t == long.class || t == Long.class) {
					value = cursor.getLong(i);
				} else if (t == short.class || t == Short.class) {
					value = cursor.getShort(i);
				} else if (t == byte.class || t == Byte.class) {
					value = (byte) cursor.getInt(i);
				} else if (t == boolean.class || t == Boolean.class) {
					value = cursor.getInt(i) == 1;
				} else if (t == float.class || t == Float.class) {
					value = cursor.getFloat(i);
				} else if (t == double.class || t == Double.class) {
					value = cursor.getDouble(i);
				} else if (t == byte[].class) {
					value = cursor.getBlob(i);
				} else {
					value = cursor.getString(i);
				}
				field.set(entity, value);
			}
			return entity;
		}
	}
}
