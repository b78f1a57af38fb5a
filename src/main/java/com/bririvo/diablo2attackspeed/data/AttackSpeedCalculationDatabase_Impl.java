/*
 * Supplies the concrete Room database for the single AttackSpeedCalculation table. It builds the
 * SQLite open helper, creates or checks the table schema, sets up change tracking, wipes stored
 * rows on request and hands out one shared DAO. RoomOpenHelper drives the callbacks defined in
 * createOpenHelper: createAllTables and onCreate run for a fresh database file, onValidateSchema
 * compares the live table with the expected columns, and onOpen records the open database and
 * starts the invalidation tracker. The DAO is built on first request and the same instance is
 * returned to every later caller.
 */
package com.bririvo.diablo2attackspeed.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AttackSpeedCalculationDatabase_Impl extends AttackSpeedCalculationDatabase {
  /**
   * Holds the DAO once built; volatile so that a thread reading it outside the lock in
   * attackSpeedCalculationsDao sees a fully constructed instance.
   */
  private volatile AttackSpeedCalculationDao attackSpeedCalculationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1; RoomOpenHelper also receives the two hash
    // strings passed after it and checks the stored identity hash against the expected one when
    // the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column nullability here must agree exactly with the TableInfo built in onValidateSchema,
        // or validation fails on the next open; id is an autoincrementing INTEGER primary key, so
        // inserted rows get increasing ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttackSpeedCalculation` (`classInt` INTEGER NOT NULL, `weapon1` INTEGER, `weapon1Random` INTEGER, `weapon1Ias` INTEGER, `weapon2` INTEGER, `weapon2Random` INTEGER, `weapon2Ias` INTEGER, `isBootSideWeaponPrimary` INTEGER NOT NULL, `offWeaponIas` INTEGER, `skill` INTEGER, `wereform` INTEGER NOT NULL, `burstOfSpeedLevel` INTEGER NOT NULL, `fanaticismLevel` INTEGER NOT NULL, `frenzyLevel` INTEGER NOT NULL, `wolfLevel` INTEGER NOT NULL, `holyFreezeLevel` INTEGER NOT NULL, `decrepify` INTEGER NOT NULL, `characterName` TEXT, `createDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Room's bookkeeping table keeps the schema identity hash that RoomOpenHelper reads back
        // on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id even if table creation runs more than
        // once.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1af22788a46a7769430358a12ede74')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only this app table is dropped; registered callbacks are then told a destructive
        // migration happened so they can react to the data loss.
        _db.execSQL("DROP TABLE IF EXISTS `AttackSpeedCalculation`");
        // mCallbacks is null when no database callbacks were registered, so each loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker and callbacks run, so any work they start goes
        // through this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are dropped before a migration so they cannot fire
        // against tables being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 matches the 20 columns listed below; each Column gives name, SQL type, NOT
        // NULL flag, primary key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsAttackSpeedCalculation = new HashMap<String, TableInfo.Column>(20);
        _columnsAttackSpeedCalculation.put("classInt", new TableInfo.Column("classInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon1", new TableInfo.Column("weapon1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon1Random", new TableInfo.Column("weapon1Random", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon1Ias", new TableInfo.Column("weapon1Ias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon2", new TableInfo.Column("weapon2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon2Random", new TableInfo.Column("weapon2Random", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("weapon2Ias", new TableInfo.Column("weapon2Ias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("isBootSideWeaponPrimary", new TableInfo.Column("isBootSideWeaponPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("offWeaponIas", new TableInfo.Column("offWeaponIas", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("skill", new TableInfo.Column("skill", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("wereform", new TableInfo.Column("wereform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("burstOfSpeedLevel", new TableInfo.Column("burstOfSpeedLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("fanaticismLevel", new TableInfo.Column("fanaticismLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("frenzyLevel", new TableInfo.Column("frenzyLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("wolfLevel", new TableInfo.Column("wolfLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("holyFreezeLevel", new TableInfo.Column("holyFreezeLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("decrepify", new TableInfo.Column("decrepify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("characterName", new TableInfo.Column("characterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttackSpeedCalculation.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only column with a primary key position (1); every other column uses 0,
        // meaning not part of the key.
        _columnsAttackSpeedCalculation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttackSpeedCalculation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttackSpeedCalculation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttackSpeedCalculation = new TableInfo("AttackSpeedCalculation", _columnsAttackSpeedCalculation, _foreignKeysAttackSpeedCalculation, _indicesAttackSpeedCalculation);
        // The actual table layout is read from SQLite and compared as a whole with the expected
        // one, so any added, missing or retyped column fails the check.
        final TableInfo _existingAttackSpeedCalculation = TableInfo.read(_db, "AttackSpeedCalculation");
        if (!_infoAttackSpeedCalculation.equals(_existingAttackSpeedCalculation)) {
          // The failure message carries both the expected and the found layout so the mismatch can
          // be seen from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "AttackSpeedCalculation(com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation).\n"
                  + " Expected:\n" + _infoAttackSpeedCalculation + "\n"
                  + " Found:\n" + _existingAttackSpeedCalculation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1af22788a46a7769430358a12ede74", "3177006f19dda936a8c44773c8e2b0a6");
    // The database file name comes from the Room configuration and the callback above is what
    // makes RoomOpenHelper run on create, open and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables and no views exist, so both maps stay empty and only
    // AttackSpeedCalculation is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AttackSpeedCalculation");
  }

  @Override
  public void clearAllTables() {
    // Wiping and vacuuming can be slow, so this throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so invalidation observers learn of it as one change when
      // the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AttackSpeedCalculation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are listed per DAO class, taken from what the DAO implementation reports it
    // needs.
    _typeConvertersMap.put(AttackSpeedCalculationDao.class, AttackSpeedCalculationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for this single-version schema.
    return Arrays.asList();
  }

  @Override
  public AttackSpeedCalculationDao attackSpeedCalculationsDao() {
    // Fast path: after the first build, callers get the cached DAO without locking.
    if (attackSpeedCalculationDao != null) {
      return attackSpeedCalculationDao;
    } else {
      // Double-checked locking: the second null test inside the lock stops two threads that both
      // saw null from each building a DAO.
      synchronized(this) {
        if(attackSpeedCalculationDao == null) {
          attackSpeedCalculationDao = new AttackSpeedCalculationDao_Impl(this);
        }
        return attackSpeedCalculationDao;
      }
    }
  }
}
