package com.bytedance.ttgame.library.luffy.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Stores entities of one class in the Luffy database, in the table its @TableName names, keyed by
 * its @PrimaryKeyName field (an entity without a key value gets a row of its own).
 */
public class EntityDao<T> {
    private static final String TAG = "LuffyEntityDao";
    private static final Gson GSON = new Gson();

    private final Class<T> clazz;
    private final String table;
    private final Field keyField;

    public EntityDao(Class<T> clazz) {
        this.clazz = clazz;
        TableName tableName = clazz.getAnnotation(TableName.class);
        this.table = tableName != null ? tableName.value() : clazz.getSimpleName();
        Field key = null;
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKeyName.class)) {
                field.setAccessible(true);
                key = field;
                break;
            }
        }
        this.keyField = key;
    }

    private SQLiteDatabase db() {
        return LuffyDbHelper.get().table(table);
    }

    private String keyOf(T entity) {
        try {
            Object value = keyField == null ? null : keyField.get(entity);
            return value == null ? null : value.toString();
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public void insert(T entity) {
        if (entity == null) {
            return;
        }
        String key = keyOf(entity);
        ContentValues values = new ContentValues();
        values.put("pk", key != null ? key : UUID.randomUUID().toString());
        values.put("data", GSON.toJson(entity));
        db().insertWithOnConflict("\"" + table + "\"", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(T entity) {
        String key = entity == null ? null : keyOf(entity);
        if (key != null) {
            db().delete("\"" + table + "\"", "pk = ?", new String[]{key});
        }
    }

    public Query<T> query() {
        return new Query<>(this);
    }

    List<T> loadAll() {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db().query("\"" + table + "\"", new String[]{"data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                try {
                    result.add(GSON.fromJson(cursor.getString(0), clazz));
                } catch (RuntimeException e) {
                    Log.w(TAG, "unreadable row in " + table, e);
                }
            }
        }
        return result;
    }

    /** A read of the table: all rows, optionally sorted by a field and cut to a window. */
    public static class Query<T> {
        private final EntityDao<T> dao;
        private String orderField;
        private boolean descending;
        private int offset;
        private int count = -1;

        Query(EntityDao<T> dao) {
            this.dao = dao;
        }

        /** Sorts by the named field of the entity class, newest/largest first when descending. */
        public Query<T> orderBy(String field, boolean descending) {
            this.orderField = field;
            this.descending = descending;
            return this;
        }

        public Query<T> limit(int offset, int count) {
            this.offset = offset;
            this.count = count;
            return this;
        }

        public List<T> list() {
            List<T> all = dao.loadAll();
            if (orderField != null) {
                Field field = findField(dao.clazz, orderField);
                if (field != null) {
                    Comparator<T> comparator = (a, b) -> compareValues(read(field, a), read(field, b));
                    Collections.sort(all, descending ? comparator.reversed() : comparator);
                }
            }
            int from = Math.min(Math.max(offset, 0), all.size());
            int to = count < 0 ? all.size() : Math.min(all.size(), from + count);
            return new ArrayList<>(all.subList(from, to));
        }

        public List<T> find() {
            return list();
        }

        private static Field findField(Class<?> clazz, String name) {
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            return null;
        }

        private static Object read(Field field, Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static int compareValues(Object a, Object b) {
            if (a == b) {
                return 0;
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }
            if (a instanceof Comparable) {
                return ((Comparable) a).compareTo(b);
            }
            return a.toString().compareTo(b.toString());
        }
    }
}
