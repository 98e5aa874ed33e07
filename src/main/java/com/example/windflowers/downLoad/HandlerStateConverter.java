package com.example.windflowers.downLoad;

import android.database.Cursor;

import com.lidroid.xutils.db.b.e;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.http.HttpHandler;

/**
 * 将 HttpHandler.State 以整数列存入数据库
 */
class HandlerStateConverter implements e {
	
	final DownloadManager manager;
    HandlerStateConverter(DownloadManager manager)
    {
        this.manager=manager;
    }

    @Override
    public ColumnDbType a() {
        // The column is INTEGER because toDbValue writes value(), and readState turns that integer
        // back with valueOf(int).
        return ColumnDbType.INTEGER;
    }

    public HttpHandler.State readState(Cursor cursor, int index) {
        return HttpHandler.State.valueOf(cursor.getInt(index));
    }

    /**
     * A null string gives null instead of throwing.
     */
    public HttpHandler.State parseState(String fieldStringValue) {
        return fieldStringValue == null ? null : HttpHandler.State.valueOf(fieldStringValue);
    }

    /**
     * value must be non-null, or this throws NullPointerException.
     */
    public Object toDbValue(HttpHandler.State value) {
        return value.value();
    }

    @Override
    public Object a(Object value) {
        return toDbValue((HttpHandler.State) value);
    }

    @Override
    public Object b(Cursor cursor, int index) {
        return readState(cursor, index);
    }

    @Override
    public Object b(String fieldStringValue) {
        return parseState(fieldStringValue);
    }
}
