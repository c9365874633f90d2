/*
 * Maps UserProfile objects to rows of one SQLite table and back for greenDAO. Properties gives
 * each field an ordinal, and createTable lays out the columns in that same order. The bindValues
 * methods write an entity into statement slots numbered ordinal plus one, and the readEntity
 * methods read cursor columns at offset plus ordinal. Int fields are NOT NULL columns, read and
 * written directly; String fields may be NULL and are bound only when set. Any column change must
 * be made in the same position in Properties, createTable, both bindValues and both readEntity
 * methods.
 */
package com.qualeza.latte.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualeza.latte.database.UserProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "user_profile", in the form greenDAO generates for the entity UserProfile.
 * Values are bound to the statements as parameters.
 */
public class UserProfileDao extends AbstractDao<UserProfile, Long> {

    /**
     * greenDAO's config reads this constant by reflection as the table name; createTable and
     * dropTable spell the same name inline, so all three must change together.
     */
    public static final String TABLENAME = "user_profile";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name); the
         * ordinal must equal the column's position in createTable and in the cursor, and only
         * UserId is flagged as the key, stored in the column _id.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property AccessToken = new Property(5, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property InvitationCode = new Property(7, String.class, "invitationCode", false, "INVITATION_CODE");
        /**
         * Int-typed properties such as this one match INTEGER NOT NULL columns in createTable,
         * which is why they are bound and read with no null check.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property TypeName = new Property(9, String.class, "typeName", false, "TYPE_NAME");
        public final static Property GeneralizeId = new Property(10, int.class, "generalizeId", false, "GENERALIZE_ID");
        public final static Property Wechat = new Property(11, String.class, "wechat", false, "WECHAT");
        public final static Property HighName = new Property(12, String.class, "highName", false, "HIGH_NAME");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property New_vip = new Property(14, int.class, "new_vip", false, "NEW_VIP");
        public final static Property SubCode = new Property(15, int.class, "subCode", false, "SUB_CODE");
        public final static Property MemberInfo = new Property(16, String.class, "memberInfo", false, "MEMBER_INFO");
        public final static Property Auth_flag = new Property(17, int.class, "auth_flag", false, "AUTH_FLAG");
        public final static Property Auth_notice = new Property(18, String.class, "auth_notice", false, "AUTH_NOTICE");
        public final static Property Min_wallet = new Property(19, String.class, "min_wallet", false, "MIN_WALLET");
    }

    /**
     * This constructor builds the DAO with no session; DaoSession uses the two-argument one below,
     * which ties the DAO to that session.
     */
    public UserProfileDao(DaoConfig config) {
        super(config);
    }

    public UserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "user_profile"
        // (...), which does nothing when the table is already there; with false, a second call
        // fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared as INTEGER PRIMARY KEY is SQLite's alias for the row id, so the id SQLite
        // assigns on insert is this column's value, which updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"user_profile\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"SEX\" TEXT," + // 3: sex
                "\"ADDRESS\" TEXT," + // 4: address
                "\"ACCESS_TOKEN\" TEXT," + // 5: accessToken
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"INVITATION_CODE\" TEXT," + // 7: invitationCode
                "\"TYPE\" INTEGER NOT NULL," + // 8: type
                "\"TYPE_NAME\" TEXT," + // 9: typeName
                "\"GENERALIZE_ID\" INTEGER NOT NULL," + // 10: generalizeId
                "\"WECHAT\" TEXT," + // 11: wechat
                "\"HIGH_NAME\" TEXT," + // 12: highName
                "\"STATUS\" INTEGER NOT NULL," + // 13: status
                "\"NEW_VIP\" INTEGER NOT NULL," + // 14: new_vip
                "\"SUB_CODE\" INTEGER NOT NULL," + // 15: subCode
                "\"MEMBER_INFO\" TEXT," + // 16: memberInfo
                "\"AUTH_FLAG\" INTEGER NOT NULL," + // 17: auth_flag
                "\"AUTH_NOTICE\" TEXT," + // 18: auth_notice
                "\"MIN_WALLET\" TEXT);"); // 19: min_wallet
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_profile\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        // Bindings are cleared first because a null String field is skipped below; without the
        // clear, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
        // Slots are 1-based, one above each Property ordinal: userId (ordinal 0) goes to slot 1,
        // name (ordinal 1) to slot 2, min_wallet (ordinal 19) to slot 20.
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        String invitationCode = entity.getInvitationCode();
        if (invitationCode != null) {
            stmt.bindString(8, invitationCode);
        }
        // Int fields are bound every time, matching their NOT NULL columns; only String fields can
        // leave a slot as NULL.
        stmt.bindLong(9, entity.getType());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(10, typeName);
        }
        stmt.bindLong(11, entity.getGeneralizeId());

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(12, wechat);
        }

        String highName = entity.getHighName();
        if (highName != null) {
            stmt.bindString(13, highName);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getNew_vip());
        stmt.bindLong(16, entity.getSubCode());

        String memberInfo = entity.getMemberInfo();
        if (memberInfo != null) {
            stmt.bindString(17, memberInfo);
        }
        stmt.bindLong(18, entity.getAuth_flag());

        String auth_notice = entity.getAuth_notice();
        if (auth_notice != null) {
            stmt.bindString(19, auth_notice);
        }

        String min_wallet = entity.getMin_wallet();
        if (min_wallet != null) {
            stmt.bindString(20, min_wallet);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfile entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        String invitationCode = entity.getInvitationCode();
        if (invitationCode != null) {
            stmt.bindString(8, invitationCode);
        }
        stmt.bindLong(9, entity.getType());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(10, typeName);
        }
        stmt.bindLong(11, entity.getGeneralizeId());

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(12, wechat);
        }

        String highName = entity.getHighName();
        if (highName != null) {
            stmt.bindString(13, highName);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getNew_vip());
        stmt.bindLong(16, entity.getSubCode());

        String memberInfo = entity.getMemberInfo();
        if (memberInfo != null) {
            stmt.bindString(17, memberInfo);
        }
        stmt.bindLong(18, entity.getAuth_flag());

        String auth_notice = entity.getAuth_notice();
        if (auth_notice != null) {
            stmt.bindString(19, auth_notice);
        }

        String min_wallet = entity.getMin_wallet();
        if (min_wallet != null) {
            stmt.bindString(20, min_wallet);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor row, and offset is
        // where that block starts, so with offset 0 it is column 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, name is column 1; with offset 5,
        // it is column 6. String columns go through isNull, so a NULL value comes back as null.
        // Int columns are NOT NULL and are read directly.
        UserProfile entity = new UserProfile( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // invitationCode
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // typeName
            cursor.getInt(offset + 10), // generalizeId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wechat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // highName
            cursor.getInt(offset + 13), // status
            cursor.getInt(offset + 14), // new_vip
            cursor.getInt(offset + 15), // subCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // memberInfo
            cursor.getInt(offset + 17), // auth_flag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // auth_notice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // min_wallet
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        // Fills an entity the caller already holds with the same column mapping as the constructor
        // call above, for example when greenDAO refreshes an entity in place.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInvitationCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGeneralizeId(cursor.getInt(offset + 10));
        entity.setWechat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHighName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setNew_vip(cursor.getInt(offset + 14));
        entity.setSubCode(cursor.getInt(offset + 15));
        entity.setMemberInfo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAuth_flag(cursor.getInt(offset + 17));
        entity.setAuth_notice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMin_wallet(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserProfile entity, long rowId) {
        // Because _id is the row-id alias, the row id of the insert is the new userId. The
        // returned value is the key greenDAO then uses for the entity, for example in the identity
        // scope.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserProfile entity) {
        // A null entity yields a null key rather than an exception; otherwise the long userId is
        // boxed into the Long key.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfile entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
