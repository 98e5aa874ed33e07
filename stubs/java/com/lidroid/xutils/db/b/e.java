// Stand-in for xUtils 2 (com.lidroid.xutils): db.b.e = ColumnConverter, storing a field type the database does not know.
package com.lidroid.xutils.db.b;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

public interface e {

	/** the column's type */
	ColumnDbType a();

	/** field value to column value */
	Object a(Object fieldValue);

	/** column value to field value */
	Object b(Cursor cursor, int index);

	/** text to field value */
	Object b(String fieldStringValue);
}
