// Stand-in for the DataTransport SQLite store: its cursor, database and error steps.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SQLiteEventStore {

    public interface Producer {
        Object produce();
    }

    public interface Function {
        Object apply(Object input);
    }

    public static List<Long> A(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        return ids;
    }

    public static List<String> g0(Cursor cursor) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        return values;
    }

    public static Long s0(Cursor cursor) {
        return cursor.moveToNext() ? cursor.getLong(0) : null;
    }

    public static byte[] T(Cursor cursor) {
        return cursor.moveToNext() ? cursor.getBlob(0) : null;
    }

    public static String k0(Cursor cursor) {
        return cursor.moveToNext() ? cursor.getString(0) : null;
    }

    public static Object n0(Map map, Cursor cursor) {
        while (cursor.moveToNext()) {
            map.put(cursor.getLong(0), cursor.getString(1));
        }
        return null;
    }

    public static Integer r0(SQLiteDatabase db) {
        // The age is fixed at seven days and read from the system clock; the library takes both
        // from its store config and its injected clock.
        String cutoff = String.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
        return db.delete("events", "timestamp_ms < ?", new String[] {cutoff});
    }

    public static Long O(SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, "events");
    }

    public static SQLiteDatabase h(SQLiteDatabase db) {
        db.beginTransaction();
        return db;
    }

    /**
     * Throws IllegalStateException, whereas the library throws its SynchronizationException here.
     */
    public static Object b(Throwable error) {
        throw new IllegalStateException("Could not open the event database", error);
    }

    public static Object c(Throwable error) {
        throw new IllegalStateException("Could not begin a transaction", error);
    }
}
