package com.bytedance.ttgame.library.luffy.db;

/** A module's Luffy table of one entity class, read and written as EntityDao does. */
public class LuffyDatabase<T> extends EntityDao<T> {
    public LuffyDatabase(Class<T> clazz) {
        super(clazz);
    }
}
