/*
 * Maps LikeInfo, which holds only a text key, to the LIKE_INFO table. Writes go through
 * bindValues, which puts iid in parameter 1. Reads go through readKey and readEntity, which take
 * column offset+0. The table's only column is also its primary key, so getKey, hasKey and
 * updateKeyAfterInsert all return or test iid.
 */
package com.evdeto.augustone.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIKE_INFO", in greenDAO's generated form (checked in: no generator runs here).
 */
public class LikeInfoDao extends AbstractDao<LikeInfo, String> {

    public static final String TABLENAME = "LIKE_INFO";

    /**
     * Properties of entity LikeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position in each statement and cursor row; true marks it as
         * the primary key.
         */
        public final static Property Iid = new Property(0, String.class, "iid", true, "IID");
    }


    public LikeInfoDao(DaoConfig config) {
        super(config);
    }

    public LikeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL on the key means inserting an entity whose iid is null fails in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_INFO\" (" + //
                "\"IID\" TEXT PRIMARY KEY NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeInfo entity) {
        // Clearing first resets every parameter to NULL, so a null iid is written as NULL rather
        // than as the value bound for the previous entity.
        stmt.clearBindings();

        String iid = entity.getIid();
        if (iid != null) {
            stmt.bindString(1, iid);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeInfo entity) {
        // greenDAO picks the overload by statement type, so both overloads must bind the same
        // columns in the same way.
        stmt.clearBindings();

        String iid = entity.getIid();
        if (iid != null) {
            stmt.bindString(1, iid);
        }

    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the same code read the entity from a wider row; a plain query passes 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LikeInfo readEntity(Cursor cursor, int offset) {
        LikeInfo entity = new LikeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LikeInfo entity, int offset) {
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(LikeInfo entity, long rowId) {
        // The key is the text iid, not SQLite's row id, so the rowId passed in is not used.
        return entity.getIid();
    }

    @Override
    public String getKey(LikeInfo entity) {
        if (entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LikeInfo entity) {
        // A LikeInfo whose iid is null counts as having no key.
        return entity.getIid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored likes; with a key-only table, an update rewrites just iid.
        return true;
    }

}
