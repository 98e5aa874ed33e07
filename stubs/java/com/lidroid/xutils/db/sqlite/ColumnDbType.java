// Stand-in for xUtils 2 (com.lidroid.xutils): ColumnDbType, the SQLite type of a table column.
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
	INTEGER, REAL, TEXT, BLOB
}
