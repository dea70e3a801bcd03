// Stand-in for LitePal's model base (not served): one SQLite table per class, columns from its own fields; only the called members.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private static SQLiteDatabase db;
    private long id;

    public static void open(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    // String -> TEXT, int/long/boolean -> INTEGER; other fields are not stored
    private static List<Field> table(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // CREATE TABLE IF NOT EXISTS never adds columns, so a field added to a class later has no
        // column in an existing table; LitePal upgrades tables when the version in litepal.xml
        // rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : type.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                    || t != String.class && t != int.class && t != long.class && t != boolean.class) {
                continue;
            }
            f.setAccessible(true);
            fields.add(f);
            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
        return fields;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<Field> fields = table(type);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(type.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) row).id = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    f.set(row, t == String.class ? c.getString(i) : t == int.class ? (Object) c.getInt(i)
                            : t == long.class ? (Object) c.getLong(i) : (Object) (c.getInt(i) != 0));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : table(getClass())) {
                Object v = f.get(this);
                values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        // Each call inserts a new row, even for an object saved before, whereas LitePal's save
        // updates the row of an object that is already saved.
        id = db.insert(getClass().getSimpleName(), null, values);
        return id > 0;
    }

    public int delete() {
        return db.delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }
}
