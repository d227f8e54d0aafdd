/*
 * Sets up the greenDAO database that stores GreenNoteBean notes. It creates or drops the note
 * table, opens the database through an open helper, and produces DaoSession objects built from the
 * registered DAO configs. A caller opens a helper, or uses newDevSession, wraps the writable
 * database in a DaoMaster, then calls newSession. The constructor has to register every DAO before
 * that happens. OpenHelper creates the tables when the database file is new, and DevOpenHelper
 * handles any version change by dropping the tables and recreating them.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalvino.udaiandroid.greendao.GreenNoteBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this runs onUpgrade on existing databases, where DevOpenHelper drops and recreates
     * every table and all stored notes are lost.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Passing ifNotExists true adds IF NOT EXISTS, so running this on a database that already has
     * the note table does nothing instead of raising an SQL error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        GreenNoteBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Passing ifExists true adds IF EXISTS, so dropping a table that is not there raises no SQL
     * error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        GreenNoteBeanDao.dropTable(db, ifExists);
    }
    /**
     * Goes through DevOpenHelper, so any schema version change wipes existing data for this
     * database name.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }


    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and passes it to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    public DaoMaster(Database db) {
        // Every DAO must be registered before a session is created, because DaoSession reads
        // its config from daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(GreenNoteBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default scope caches entities per session, so loading the same key twice returns the
        // same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);

    }


    /**
     * Lets the caller pick the entity cache; for example, IdentityScopeType.None builds a new
     * entity object on every load.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Both constructors pass SCHEMA_VERSION. The framework compares it with the version stored in
     * the file and calls onCreate for a new file or onUpgrade for a changed version. onUpgrade is
     * left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {

            // Tables are created without IF NOT EXISTS because onCreate runs only when the
            // database file is new.
            createAllTables(db, false);
        }


    }


    /**
     * Open helper whose upgrade path rebuilds the schema from scratch.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {

            String logstr = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";

            // The version numbers are not checked, so every upgrade discards all rows; dropping
            // must come before onCreate, or table creation hits existing tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
