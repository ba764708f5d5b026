package com.bytedance.ttgame.library.luffy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.ttgame.library.module_manager.ModuleManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The Luffy database file. Each entity table holds one row per entity: its key and the entity as
 * JSON. Tables are made the first time an entity class uses them.
 */
final class LuffyDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "gsdk_luffy.db";
    private static volatile LuffyDbHelper sInstance;
    private final Set<String> createdTables = new HashSet<>();

    static LuffyDbHelper get() {
        if (sInstance == null) {
            synchronized (LuffyDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new LuffyDbHelper(ModuleManager.INSTANCE.getAppContext());
                }
            }
        }
        return sInstance;
    }

    private LuffyDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized SQLiteDatabase table(String table) {
        SQLiteDatabase db = getWritableDatabase();
        if (createdTables.add(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (pk TEXT PRIMARY KEY, data TEXT NOT NULL)");
        }
        return db;
    }
}
