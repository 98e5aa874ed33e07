/*
 * Lets xUtils store HttpHandler.State fields as INTEGER columns. A write uses the state's value().
 * A read from a cursor maps the int back through State.valueOf(int), and a read from a string uses
 * State.valueOf(String). DownloadManager registers it before loading stored rows.
 */
package com.example.windflowers.downLoad;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.http.HttpHandler;

/**
 * 将 HttpHandler.State 以整数列存入数据库
 */
class HandlerStateConverter implements ColumnConverter {
	
	final DownloadManager manager;
    HandlerStateConverter(DownloadManager manager)
    {
        this.manager=manager;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }

    public HttpHandler.State readState(Cursor cursor, int index) {
        return HttpHandler.State.valueOf(cursor.getInt(index));
    }

    /**
     * A null string yields null instead of throwing.
     */
    public HttpHandler.State parseState(String fieldStringValue) {
        return fieldStringValue == null ? null : HttpHandler.State.valueOf(fieldStringValue);
    }

    /**
     * value must be non-null; a null state throws NullPointerException on value().
     */
    public Object toDbValue(HttpHandler.State value) {
        return value.value();
    }

    @Override
    public Object fieldValue2ColumnValue(Object value) {
        return toDbValue((HttpHandler.State) value);
    }

    @Override
    public Object getFieldValue(Cursor cursor, int index) {
        return readState(cursor, index);
    }

    @Override
    public Object getFieldValue(String fieldStringValue) {
        return parseState(fieldStringValue);
    }
}
