/*
 * Maps UserInfo to the USER_INFO table: nine text columns, with iid as primary key. Properties
 * fixes each field's ordinal. That ordinal is the cursor column read by readKey and readEntity,
 * and, plus one, the parameter index used by bindValues. Adding or reordering a field therefore
 * means changing Properties, the CREATE TABLE column list, both bindValues overloads and both
 * readEntity methods together.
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
 * DAO for table "USER_INFO", in greenDAO's generated form (checked in: no generator runs here).
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and true make iid the key; the other eight ordinals follow the column order of
         * createTable.
         */
        public final static Property Iid = new Property(0, String.class, "iid", true, "IID");
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Introduce = new Property(3, String.class, "introduce", false, "INTRODUCE");
        public final static Property PicUri = new Property(4, String.class, "picUri", false, "PIC_URI");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Pwd = new Property(7, String.class, "pwd", false, "PWD");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only IID is NOT NULL; the other eight columns accept NULL, which is how a null field is
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"IID\" TEXT PRIMARY KEY NOT NULL,\"NICK\" TEXT,\"SEX\" TEXT,\"INTRODUCE\" TEXT,\"PIC_URI\" TEXT,\"TOKEN\" TEXT,\"TYPE\" TEXT,\"PWD\" TEXT,\"PHONE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // clearBindings sets all nine parameters to NULL. Any field skipped below because it is
        // null is therefore written as NULL and never keeps the previous entity's value.
        stmt.clearBindings();

        String iid = entity.getIid();
        if (iid != null) {
            // Parameters count from 1: the field of ordinal n goes to index n + 1, so iid is 1 and
            // phone is 9.
            stmt.bindString(1, iid);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }

        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(5, picUri);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(8, pwd);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same nine bindings for the platform statement type. greenDAO uses whichever overload
        // matches its statement, so both must change together.
        stmt.clearBindings();

        String iid = entity.getIid();
        if (iid != null) {
            stmt.bindString(1, iid);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }

        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(5, picUri);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(8, pwd);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }

    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a SQL NULL becomes a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, which matches the ordinals: with offset 0, column 0
        // is iid, column 1 is nick and column 8 is phone.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refreshes an existing object in place, in the same column order, so references already
        // held to it see the new values.
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPwd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the text iid, so the SQLite row id given after an insert is not used and the
        // entity keeps its own key.
        return entity.getIid();
    }

    @Override
    public String getKey(UserInfo entity) {
        if (entity != null) {
            // Returns null for a null entity; otherwise returns iid, which may itself be null.
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this reads from entity directly, so the entity must not be null.
        return entity.getIid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite a stored user's columns, matched by iid.
        return true;
    }

}
