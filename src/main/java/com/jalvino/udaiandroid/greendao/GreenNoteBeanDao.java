/*
 * Maps GreenNoteBean to and from SQLite for greenDAO. Properties gives each field's column index
 * and name, and createTable and dropTable manage the schema. bindValues fills insert and update
 * statements, and readEntity rebuilds objects from cursor rows. All of them share the column order
 * id, title, text, source, key, value, time, so the table SQL, Property ordinals, bind indexes and
 * cursor offsets must change together.
 */
package com.jalvino.udaiandroid.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GREEN_NOTE_BEAN", written by hand in the form greenDAO's generator gives.
 */
public class GreenNoteBeanDao extends AbstractDao<GreenNoteBean, Long> {

    public static final String TABLENAME = "GREEN_NOTE_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to _id. The ordinals equal the cursor offsets used
         * in readEntity and are one below the bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Key = new Property(4, String.class, "key", false, "KEY");
        public final static Property Value = new Property(5, String.class, "value", false, "VALUE");
        /**
         * long.class marks time as non-null, matching the TIME INTEGER NOT NULL column.
         */
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }

    public GreenNoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out row ids that are not reused after deletes;
        // updateKeyAfterInsert writes the new id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_NOTE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"TEXT\" TEXT," +
                "\"SOURCE\" TEXT," +
                "\"KEY\" TEXT," +
                "\"VALUE\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_NOTE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenNoteBean entity) {
        // Clearing first matters because a null field is skipped below. After clearing, that
        // parameter stays NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The text fields go to bind indexes 2 to 6 in column order, through i + 2: title at 2 and
        // value at 6.
        String[] texts = {entity.getTitle(), entity.getText(), entity.getSource(), entity.getKey(), entity.getValue()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // time always binds at index 7, the last column, with no null check because it is a
        // primitive.
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenNoteBean entity) {
        // Wraps the raw SQLiteStatement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final Long readKey(Cursor cursor, int offset) {
        // offset points at the _id column of the cursor; a NULL id reads back as null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final GreenNoteBean readEntity(Cursor cursor, int offset) {
        GreenNoteBean entity = new GreenNoteBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, GreenNoteBean entity, int offset) {
        // Reads the columns offset to offset + 6 in table order. Only time is read without a null
        // check, because its column is NOT NULL.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(GreenNoteBean entity, long rowId) {
        // Stores the new row id on the entity, so later updates and deletes by key find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final Long getKey(GreenNoteBean entity) {
        // Returns null for a null entity, whereas hasKey needs a non-null entity.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected final boolean hasKey(GreenNoteBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities keep their key after insert, so they can be updated in place.
        return true;
    }
}
