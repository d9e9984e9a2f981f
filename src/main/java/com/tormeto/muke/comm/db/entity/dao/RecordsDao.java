/*
 * Maps Records to the RECORDS table. The static methods create and drop the table for DaoMaster.
 * bind writes an entity into a statement, and readEntity fills one from a cursor. Both use the
 * column order of Properties: statement index is ordinal + 1, and cursor position is offset +
 * ordinal. After an insert, updateKeyAfterInsert copies the row id into the entity.
 */
package com.tormeto.muke.comm.db.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tormeto.muke.comm.db.entity.Records;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "RECORDS", in the form greenDAO's generator writes.
 */
public class RecordsDao extends AbstractDao<Records, Long> {

    public static final String TABLENAME = "RECORDS";

    /** Properties of entity Records. */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" key column; every later ordinal must match its column's position
         * in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Views = new Property(4, String.class, "views", false, "VIEWS");
        public final static Property VipImg = new Property(5, String.class, "vipImg", false, "VIP_IMG");
        public final static Property VideoType = new Property(6, String.class, "videoType", false, "VIDEO_TYPE");
        public final static Property CategoryId = new Property(7, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CurrentType = new Property(8, String.class, "currentType", false, "CURRENT_TYPE");
        public final static Property Modfiy = new Property(9, Date.class, "modfiy", false, "MODFIY");
        public final static Property Liked = new Property(10, boolean.class, "liked", false, "LIKED");
    }

    public RecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // For example ifNotExists true gives CREATE TABLE IF NOT EXISTS "RECORDS" (...), which is
        // harmless on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only LIKED is NOT NULL; the text and date columns accept NULL, which bind relies on when
        // it skips null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIDEO_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"IMG\" TEXT," +
                "\"VIEWS\" TEXT," +
                "\"VIP_IMG\" TEXT," +
                "\"VIDEO_TYPE\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"CURRENT_TYPE\" TEXT," +
                "\"MODFIY\" INTEGER," +
                "\"LIKED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Records entity) {
        // bind skips null fields, so clearing first leaves them NULL instead of keeping the
        // previous entity's values.
        stmt.clearBindings();
        // The adapter lets both statement types share one bind routine.
        bind(entity, new Binder() {
            @Override public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            @Override public void bindString(int index, String value) { stmt.bindString(index, value); }
        });
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Records entity) {
        stmt.clearBindings();
        bind(entity, new Binder() {
            @Override public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            @Override public void bindString(int index, String value) { stmt.bindString(index, value); }
        });
    }

    private interface Binder {
        void bindLong(int index, long value);

        void bindString(int index, String value);
    }

    private static void bind(Records entity, Binder stmt) {
        Long id = entity.getId();
        // An unset id stays NULL, and SQLite then assigns the next AUTOINCREMENT key.
        if (id != null) stmt.bindLong(1, id);
        // Text fields in column order, bound at i + 2; for example title at i = 1 goes to index 3,
        // TITLE.
        String[] texts = {entity.getVideoId(), entity.getTitle(), entity.getImg(), entity.getViews(),
                entity.getVipImg(), entity.getVideoType(), entity.getCategoryId(), entity.getCurrentType()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
        Date modfiy = entity.getModfiy();
        // The date goes to index 10 as milliseconds from Date.getTime.
        if (modfiy != null) stmt.bindLong(10, modfiy.getTime());
        // Index 11 is always bound, because LIKED is NOT NULL.
        stmt.bindLong(11, entity.getLiked() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Records readEntity(Cursor cursor, int offset) {
        Records entity = new Records();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Records entity, int offset) {
        // Positions are relative to offset, so the row can start partway into a wider cursor.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setVideoId(text(cursor, offset + 1));
        entity.setTitle(text(cursor, offset + 2));
        entity.setImg(text(cursor, offset + 3));
        entity.setViews(text(cursor, offset + 4));
        entity.setVipImg(text(cursor, offset + 5));
        entity.setVideoType(text(cursor, offset + 6));
        entity.setCategoryId(text(cursor, offset + 7));
        entity.setCurrentType(text(cursor, offset + 8));
        // NULL stays null; otherwise the stored milliseconds rebuild the Date.
        entity.setModfiy(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        // Any nonzero value reads as true.
        entity.setLiked(cursor.getShort(offset + 10) != 0);
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(Records entity, long rowId) {
        // Gives the entity its key, so a later update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Records entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Records entity) {
        // False until insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for Records rows.
        return true;
    }
}
