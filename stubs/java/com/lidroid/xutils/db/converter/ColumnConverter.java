// Stand-in for xUtils 2 (com.lidroid.xutils): ColumnConverter, storing a field type the database does not know.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter {

	/** the column's type */
	ColumnDbType getColumnDbType();

	/** field value to column value */
	Object fieldValue2ColumnValue(Object fieldValue);

	/** column value to field value */
	Object getFieldValue(Cursor cursor, int index);

	/** text to field value */
	Object getFieldValue(String fieldStringValue);
}
