/*
 * Stores and reads AttackSpeedCalculation rows in a Room SQLite table. Writes go through three
 * statement adapters, built once in the constructor, that bind an entity's fields to positional
 * placeholders. Each write runs in its own transaction on the shared RoomDatabase, which commits
 * only if the adapter call returns normally. Reads acquire a pooled query, look up each column
 * index by name, and turn every cursor row into a new entity, turning 0/1 integers back into
 * booleans and the stored timestamp into a Calendar through Converters. The cursor and query are
 * always released in a finally block.
 */
package com.bririvo.diablo2attackspeed.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for AttackSpeedCalculation. Every public method routes its work
 * through the single RoomDatabase it was constructed with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttackSpeedCalculationDao_Impl implements AttackSpeedCalculationDao {
  // Database that owns the connection and transaction state for every method here. Each write
  // brackets its adapter call with beginTransaction and endTransaction on this object.
  private final RoomDatabase __db;

  // Insert statement holder used by both insert and insertAll. Its bind method defines which
  // entity field goes to which of the 20 placeholders.
  private final EntityInsertionAdapter<AttackSpeedCalculation> __insertionAdapterOfAttackSpeedCalculation;

  // Delete statement holder; it binds only the entity's id, so every other field of the passed
  // object is ignored.
  private final EntityDeletionOrUpdateAdapter<AttackSpeedCalculation> __deletionAdapterOfAttackSpeedCalculation;

  // Update statement holder; it binds all 20 column values plus the id a second time for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<AttackSpeedCalculation> __updateAdapterOfAttackSpeedCalculation;

  // Builds all three adapters eagerly against the same database, so later writes only need to open
  // a transaction and hand over the entity.
  public AttackSpeedCalculationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttackSpeedCalculation = new EntityInsertionAdapter<AttackSpeedCalculation>(__db) {
      @Override
      public String createQuery() {
        // The column list order is the contract for bind below: placeholder n receives the nth
        // column, so reordering one side without the other would silently store values in the
        // wrong columns. OR ABORT makes a constraint violation, such as a duplicate id, abort this
        // statement and throw.
        return "INSERT OR ABORT INTO `AttackSpeedCalculation` (`classInt`,`weapon1`,`weapon1Random`,`weapon1Ias`,`weapon2`,`weapon2Random`,`weapon2Ias`,`isBootSideWeaponPrimary`,`offWeaponIas`,`skill`,`wereform`,`burstOfSpeedLevel`,`fanaticismLevel`,`frenzyLevel`,`wolfLevel`,`holyFreezeLevel`,`decrepify`,`characterName`,`createDate`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttackSpeedCalculation value) {
        // classInt is a primitive int and cannot be null, so it is bound without a check. The
        // boxed Integer fields that follow are checked first because bindLong takes a primitive
        // long, and unboxing a null would throw NullPointerException.
        stmt.bindLong(1, value.getClassInt());
        if (value.getWeapon1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getWeapon1());
        }
        if (value.getWeapon1Random() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWeapon1Random());
        }
        if (value.getWeapon1Ias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWeapon1Ias());
        }
        if (value.getWeapon2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWeapon2());
        }
        if (value.getWeapon2Random() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWeapon2Random());
        }
        if (value.getWeapon2Ias() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWeapon2Ias());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read methods turn any
        // nonzero value back into true.
        _tmp = value.isBootSideWeaponPrimary() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getOffWeaponIas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOffWeaponIas());
        }
        if (value.getSkill() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSkill());
        }
        // These six level and form values are primitive ints in the entity, so they are never NULL
        // in the statement.
        stmt.bindLong(11, value.getWereform());
        stmt.bindLong(12, value.getBurstOfSpeedLevel());
        stmt.bindLong(13, value.getFanaticismLevel());
        stmt.bindLong(14, value.getFrenzyLevel());
        stmt.bindLong(15, value.getWolfLevel());
        stmt.bindLong(16, value.getHolyFreezeLevel());
        final int _tmp_1;
        // Same 1/0 encoding as the boot-side flag; for example, true is stored as 1 and read back
        // as 1 != 0, which gives true.
        _tmp_1 = value.getDecrepify() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getCharacterName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCharacterName());
        }
        // The Calendar is stored as a long produced by Converters.calendarToTimestamp.
        // timestampToCalendar performs the reverse conversion on every read.
        stmt.bindLong(19, Converters.calendarToTimestamp(value.getCreateDate()));
        // id is bound last, in position 20, matching its position at the end of the column list.
        // When it is null, NULL is inserted for that column.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
    this.__deletionAdapterOfAttackSpeedCalculation = new EntityDeletionOrUpdateAdapter<AttackSpeedCalculation>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so two entities with equal ids and different other fields delete
        // the same row.
        return "DELETE FROM `AttackSpeedCalculation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttackSpeedCalculation value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such a call deletes no
        // rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAttackSpeedCalculation = new EntityDeletionOrUpdateAdapter<AttackSpeedCalculation>(__db) {
      @Override
      public String createQuery() {
        // There are 21 placeholders: positions 1 to 20 are the new column values in the same order
        // as the insert, and 21 is the id in the WHERE clause that picks the row.
        return "UPDATE OR ABORT `AttackSpeedCalculation` SET `classInt` = ?,`weapon1` = ?,`weapon1Random` = ?,`weapon1Ias` = ?,`weapon2` = ?,`weapon2Random` = ?,`weapon2Ias` = ?,`isBootSideWeaponPrimary` = ?,`offWeaponIas` = ?,`skill` = ?,`wereform` = ?,`burstOfSpeedLevel` = ?,`fanaticismLevel` = ?,`frenzyLevel` = ?,`wolfLevel` = ?,`holyFreezeLevel` = ?,`decrepify` = ?,`characterName` = ?,`createDate` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttackSpeedCalculation value) {
        // Positions 1 to 20 are bound exactly as in the insert adapter, so any column change must
        // be made in both bind methods and both SQL strings.
        stmt.bindLong(1, value.getClassInt());
        if (value.getWeapon1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getWeapon1());
        }
        if (value.getWeapon1Random() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWeapon1Random());
        }
        if (value.getWeapon1Ias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWeapon1Ias());
        }
        if (value.getWeapon2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWeapon2());
        }
        if (value.getWeapon2Random() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWeapon2Random());
        }
        if (value.getWeapon2Ias() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWeapon2Ias());
        }
        final int _tmp;
        _tmp = value.isBootSideWeaponPrimary() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getOffWeaponIas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOffWeaponIas());
        }
        if (value.getSkill() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSkill());
        }
        stmt.bindLong(11, value.getWereform());
        stmt.bindLong(12, value.getBurstOfSpeedLevel());
        stmt.bindLong(13, value.getFanaticismLevel());
        stmt.bindLong(14, value.getFrenzyLevel());
        stmt.bindLong(15, value.getWolfLevel());
        stmt.bindLong(16, value.getHolyFreezeLevel());
        final int _tmp_1;
        _tmp_1 = value.getDecrepify() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getCharacterName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCharacterName());
        }
        stmt.bindLong(19, Converters.calendarToTimestamp(value.getCreateDate()));
        // The id is written as the new value of the id column here and is also used to find the
        // row in position 21. Both come from the same getter, so an update never moves a row to a
        // different id.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
        // A null id makes the WHERE clause `id = NULL`, which matches nothing, so the update
        // changes no row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
  }

  // Inserts one entity in its own transaction. setTransactionSuccessful is reached only if the
  // adapter does not throw; endTransaction in finally then commits, or rolls back after an
  // exception such as an OR ABORT constraint failure.
  @Override
  public void insert(final AttackSpeedCalculation attackSpeedCalculation) {
    // Checks that the call is not made inside a suspending transaction before this blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttackSpeedCalculation.insert(attackSpeedCalculation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so a failure on any element rolls back the rows
  // already inserted from the same list. An empty list opens and commits a transaction that writes
  // nothing.
  @Override
  public void insertAll(final List<AttackSpeedCalculation> attackSpeedCalculations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttackSpeedCalculation.insert(attackSpeedCalculations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id. The row count returned by handle is
  // discarded, so callers cannot tell whether a row existed.
  @Override
  public void delete(final AttackSpeedCalculation attackSpeedCalculation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttackSpeedCalculation.handle(attackSpeedCalculation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's id. As with delete, the affected-row
  // count is discarded, so an update with no matching row completes without error.
  @Override
  public void update(final AttackSpeedCalculation attackSpeedCalculation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttackSpeedCalculation.handle(attackSpeedCalculation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttackSpeedCalculation> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite produces. The lowercase table name
    // still refers to the `AttackSpeedCalculation` table because SQLite compares identifiers
    // without regard to case.
    final String _sql = "SELECT * FROM attackSpeedCalculation";
    // Acquires a pooled query object with zero bind arguments. It must be returned with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the null argument means no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop, so the order of columns in
      // SELECT * does not matter. A renamed or missing column makes this throw before any row is
      // read.
      final int _cursorIndexOfClassInt = CursorUtil.getColumnIndexOrThrow(_cursor, "classInt");
      final int _cursorIndexOfWeapon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1");
      final int _cursorIndexOfWeapon1Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Random");
      final int _cursorIndexOfWeapon1Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Ias");
      final int _cursorIndexOfWeapon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2");
      final int _cursorIndexOfWeapon2Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Random");
      final int _cursorIndexOfWeapon2Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Ias");
      final int _cursorIndexOfBootSideWeaponPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isBootSideWeaponPrimary");
      final int _cursorIndexOfOffWeaponIas = CursorUtil.getColumnIndexOrThrow(_cursor, "offWeaponIas");
      final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
      final int _cursorIndexOfWereform = CursorUtil.getColumnIndexOrThrow(_cursor, "wereform");
      final int _cursorIndexOfBurstOfSpeedLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "burstOfSpeedLevel");
      final int _cursorIndexOfFanaticismLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fanaticismLevel");
      final int _cursorIndexOfFrenzyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "frenzyLevel");
      final int _cursorIndexOfWolfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wolfLevel");
      final int _cursorIndexOfHolyFreezeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "holyFreezeLevel");
      final int _cursorIndexOfDecrepify = CursorUtil.getColumnIndexOrThrow(_cursor, "decrepify");
      final int _cursorIndexOfCharacterName = CursorUtil.getColumnIndexOrThrow(_cursor, "characterName");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizes the list from the cursor's row count to avoid regrowth while it is filled.
      final List<AttackSpeedCalculation> _result = new ArrayList<AttackSpeedCalculation>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. An empty table
      // returns an empty list, not null.
      while(_cursor.moveToNext()) {
        final AttackSpeedCalculation _item;
        final int _tmpClassInt;
        _tmpClassInt = _cursor.getInt(_cursorIndexOfClassInt);
        final Integer _tmpWeapon1;
        // Checked before getInt because getInt on a NULL column yields 0, which would make a
        // missing weapon look the same as a stored 0.
        if (_cursor.isNull(_cursorIndexOfWeapon1)) {
          _tmpWeapon1 = null;
        } else {
          _tmpWeapon1 = _cursor.getInt(_cursorIndexOfWeapon1);
        }
        final Integer _tmpWeapon1Random;
        if (_cursor.isNull(_cursorIndexOfWeapon1Random)) {
          _tmpWeapon1Random = null;
        } else {
          _tmpWeapon1Random = _cursor.getInt(_cursorIndexOfWeapon1Random);
        }
        final Integer _tmpWeapon1Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon1Ias)) {
          _tmpWeapon1Ias = null;
        } else {
          _tmpWeapon1Ias = _cursor.getInt(_cursorIndexOfWeapon1Ias);
        }
        final Integer _tmpWeapon2;
        if (_cursor.isNull(_cursorIndexOfWeapon2)) {
          _tmpWeapon2 = null;
        } else {
          _tmpWeapon2 = _cursor.getInt(_cursorIndexOfWeapon2);
        }
        final Integer _tmpWeapon2Random;
        if (_cursor.isNull(_cursorIndexOfWeapon2Random)) {
          _tmpWeapon2Random = null;
        } else {
          _tmpWeapon2Random = _cursor.getInt(_cursorIndexOfWeapon2Random);
        }
        final Integer _tmpWeapon2Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon2Ias)) {
          _tmpWeapon2Ias = null;
        } else {
          _tmpWeapon2Ias = _cursor.getInt(_cursorIndexOfWeapon2Ias);
        }
        final boolean _tmpIsBootSideWeaponPrimary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBootSideWeaponPrimary);
        // Any nonzero stored value counts as true, not only 1.
        _tmpIsBootSideWeaponPrimary = _tmp != 0;
        final Integer _tmpOffWeaponIas;
        if (_cursor.isNull(_cursorIndexOfOffWeaponIas)) {
          _tmpOffWeaponIas = null;
        } else {
          _tmpOffWeaponIas = _cursor.getInt(_cursorIndexOfOffWeaponIas);
        }
        final Integer _tmpSkill;
        if (_cursor.isNull(_cursorIndexOfSkill)) {
          _tmpSkill = null;
        } else {
          _tmpSkill = _cursor.getInt(_cursorIndexOfSkill);
        }
        final int _tmpWereform;
        // The primitive columns are read without a NULL check, so a NULL there would come back as
        // 0.
        _tmpWereform = _cursor.getInt(_cursorIndexOfWereform);
        final int _tmpBurstOfSpeedLevel;
        _tmpBurstOfSpeedLevel = _cursor.getInt(_cursorIndexOfBurstOfSpeedLevel);
        final int _tmpFanaticismLevel;
        _tmpFanaticismLevel = _cursor.getInt(_cursorIndexOfFanaticismLevel);
        final int _tmpFrenzyLevel;
        _tmpFrenzyLevel = _cursor.getInt(_cursorIndexOfFrenzyLevel);
        final int _tmpWolfLevel;
        _tmpWolfLevel = _cursor.getInt(_cursorIndexOfWolfLevel);
        final int _tmpHolyFreezeLevel;
        _tmpHolyFreezeLevel = _cursor.getInt(_cursorIndexOfHolyFreezeLevel);
        final boolean _tmpDecrepify;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDecrepify);
        _tmpDecrepify = _tmp_1 != 0;
        final String _tmpCharacterName;
        if (_cursor.isNull(_cursorIndexOfCharacterName)) {
          _tmpCharacterName = null;
        } else {
          _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
        }
        final Calendar _tmpCreateDate;
        // No NULL check is made before getLong, so a NULL createDate reaches the converter as
        // timestamp 0.
        _tmpCreateDate = Converters.timestampToCalendar(_cursor.getLong(_cursorIndexOfCreateDate));
        final Long _tmpId;
        // id is a nullable Long and uses getLong, so ids beyond the int range survive the round
        // trip.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The argument order must match the entity's constructor signature exactly. A swap between
        // two Integer fields would compile and silently mix their values.
        _item = new AttackSpeedCalculation(_tmpClassInt,_tmpWeapon1,_tmpWeapon1Random,_tmpWeapon1Ias,_tmpWeapon2,_tmpWeapon2Random,_tmpWeapon2Ias,_tmpIsBootSideWeaponPrimary,_tmpOffWeaponIas,_tmpSkill,_tmpWereform,_tmpBurstOfSpeedLevel,_tmpFanaticismLevel,_tmpFrenzyLevel,_tmpWolfLevel,_tmpHolyFreezeLevel,_tmpDecrepify,_tmpCharacterName,_tmpCreateDate,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the native query resources.
      // Running both in finally keeps that true even if a conversion throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AttackSpeedCalculation getAttackSpeedCalculationById(final long id) {
    // `==` in SQLite is the same comparison as `=`, and the value is passed through a placeholder,
    // not concatenated into the SQL.
    final String _sql = "SELECT * FROM attackSpeedCalculation WHERE id == ?";
    // Acquired with space for one bind argument, which is filled at index 1 just below because
    // placeholders start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassInt = CursorUtil.getColumnIndexOrThrow(_cursor, "classInt");
      final int _cursorIndexOfWeapon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1");
      final int _cursorIndexOfWeapon1Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Random");
      final int _cursorIndexOfWeapon1Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Ias");
      final int _cursorIndexOfWeapon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2");
      final int _cursorIndexOfWeapon2Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Random");
      final int _cursorIndexOfWeapon2Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Ias");
      final int _cursorIndexOfBootSideWeaponPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isBootSideWeaponPrimary");
      final int _cursorIndexOfOffWeaponIas = CursorUtil.getColumnIndexOrThrow(_cursor, "offWeaponIas");
      final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
      final int _cursorIndexOfWereform = CursorUtil.getColumnIndexOrThrow(_cursor, "wereform");
      final int _cursorIndexOfBurstOfSpeedLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "burstOfSpeedLevel");
      final int _cursorIndexOfFanaticismLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fanaticismLevel");
      final int _cursorIndexOfFrenzyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "frenzyLevel");
      final int _cursorIndexOfWolfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wolfLevel");
      final int _cursorIndexOfHolyFreezeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "holyFreezeLevel");
      final int _cursorIndexOfDecrepify = CursorUtil.getColumnIndexOrThrow(_cursor, "decrepify");
      final int _cursorIndexOfCharacterName = CursorUtil.getColumnIndexOrThrow(_cursor, "characterName");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AttackSpeedCalculation _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null return below. If several rows shared an id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpClassInt;
        _tmpClassInt = _cursor.getInt(_cursorIndexOfClassInt);
        final Integer _tmpWeapon1;
        if (_cursor.isNull(_cursorIndexOfWeapon1)) {
          _tmpWeapon1 = null;
        } else {
          _tmpWeapon1 = _cursor.getInt(_cursorIndexOfWeapon1);
        }
        final Integer _tmpWeapon1Random;
        if (_cursor.isNull(_cursorIndexOfWeapon1Random)) {
          _tmpWeapon1Random = null;
        } else {
          _tmpWeapon1Random = _cursor.getInt(_cursorIndexOfWeapon1Random);
        }
        final Integer _tmpWeapon1Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon1Ias)) {
          _tmpWeapon1Ias = null;
        } else {
          _tmpWeapon1Ias = _cursor.getInt(_cursorIndexOfWeapon1Ias);
        }
        final Integer _tmpWeapon2;
        if (_cursor.isNull(_cursorIndexOfWeapon2)) {
          _tmpWeapon2 = null;
        } else {
          _tmpWeapon2 = _cursor.getInt(_cursorIndexOfWeapon2);
        }
        final Integer _tmpWeapon2Random;
        if (_cursor.isNull(_cursorIndexOfWeapon2Random)) {
          _tmpWeapon2Random = null;
        } else {
          _tmpWeapon2Random = _cursor.getInt(_cursorIndexOfWeapon2Random);
        }
        final Integer _tmpWeapon2Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon2Ias)) {
          _tmpWeapon2Ias = null;
        } else {
          _tmpWeapon2Ias = _cursor.getInt(_cursorIndexOfWeapon2Ias);
        }
        final boolean _tmpIsBootSideWeaponPrimary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBootSideWeaponPrimary);
        // Same 0/1 decoding as in getAll; for example, a stored 2 would also read as true.
        _tmpIsBootSideWeaponPrimary = _tmp != 0;
        final Integer _tmpOffWeaponIas;
        if (_cursor.isNull(_cursorIndexOfOffWeaponIas)) {
          _tmpOffWeaponIas = null;
        } else {
          _tmpOffWeaponIas = _cursor.getInt(_cursorIndexOfOffWeaponIas);
        }
        final Integer _tmpSkill;
        if (_cursor.isNull(_cursorIndexOfSkill)) {
          _tmpSkill = null;
        } else {
          _tmpSkill = _cursor.getInt(_cursorIndexOfSkill);
        }
        final int _tmpWereform;
        _tmpWereform = _cursor.getInt(_cursorIndexOfWereform);
        final int _tmpBurstOfSpeedLevel;
        _tmpBurstOfSpeedLevel = _cursor.getInt(_cursorIndexOfBurstOfSpeedLevel);
        final int _tmpFanaticismLevel;
        _tmpFanaticismLevel = _cursor.getInt(_cursorIndexOfFanaticismLevel);
        final int _tmpFrenzyLevel;
        _tmpFrenzyLevel = _cursor.getInt(_cursorIndexOfFrenzyLevel);
        final int _tmpWolfLevel;
        _tmpWolfLevel = _cursor.getInt(_cursorIndexOfWolfLevel);
        final int _tmpHolyFreezeLevel;
        _tmpHolyFreezeLevel = _cursor.getInt(_cursorIndexOfHolyFreezeLevel);
        final boolean _tmpDecrepify;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDecrepify);
        _tmpDecrepify = _tmp_1 != 0;
        final String _tmpCharacterName;
        if (_cursor.isNull(_cursorIndexOfCharacterName)) {
          _tmpCharacterName = null;
        } else {
          _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
        }
        final Calendar _tmpCreateDate;
        // Same timestamp-to-Calendar conversion as in getAll, with no NULL check, so a NULL stored
        // date becomes timestamp 0.
        _tmpCreateDate = Converters.timestampToCalendar(_cursor.getLong(_cursorIndexOfCreateDate));
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Field-by-field mapping identical to getAll, so a column change must be repeated in all
        // three read methods.
        _result = new AttackSpeedCalculation(_tmpClassInt,_tmpWeapon1,_tmpWeapon1Random,_tmpWeapon1Ias,_tmpWeapon2,_tmpWeapon2Random,_tmpWeapon2Ias,_tmpIsBootSideWeaponPrimary,_tmpOffWeaponIas,_tmpSkill,_tmpWereform,_tmpBurstOfSpeedLevel,_tmpFanaticismLevel,_tmpFrenzyLevel,_tmpWolfLevel,_tmpHolyFreezeLevel,_tmpDecrepify,_tmpCharacterName,_tmpCreateDate,_tmpId);
      } else {
        // Signals "not found" to the caller; callers must handle null rather than expect an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both the found and the not-found paths because it sits in finally.
      _statement.release();
    }
  }

  @Override
  public List<AttackSpeedCalculation> getAttackSpeedCalculationsByDateDescending() {
    // Sorts on the stored long timestamp, largest first; rows stored as 200 and 100 come back as
    // 200 then 100. Rows with equal timestamps have no defined relative order.
    final String _sql = "SELECT * FROM attackSpeedCalculation ORDER BY createDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassInt = CursorUtil.getColumnIndexOrThrow(_cursor, "classInt");
      final int _cursorIndexOfWeapon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1");
      final int _cursorIndexOfWeapon1Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Random");
      final int _cursorIndexOfWeapon1Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon1Ias");
      final int _cursorIndexOfWeapon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2");
      final int _cursorIndexOfWeapon2Random = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Random");
      final int _cursorIndexOfWeapon2Ias = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon2Ias");
      final int _cursorIndexOfBootSideWeaponPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isBootSideWeaponPrimary");
      final int _cursorIndexOfOffWeaponIas = CursorUtil.getColumnIndexOrThrow(_cursor, "offWeaponIas");
      final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
      final int _cursorIndexOfWereform = CursorUtil.getColumnIndexOrThrow(_cursor, "wereform");
      final int _cursorIndexOfBurstOfSpeedLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "burstOfSpeedLevel");
      final int _cursorIndexOfFanaticismLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fanaticismLevel");
      final int _cursorIndexOfFrenzyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "frenzyLevel");
      final int _cursorIndexOfWolfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wolfLevel");
      final int _cursorIndexOfHolyFreezeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "holyFreezeLevel");
      final int _cursorIndexOfDecrepify = CursorUtil.getColumnIndexOrThrow(_cursor, "decrepify");
      final int _cursorIndexOfCharacterName = CursorUtil.getColumnIndexOrThrow(_cursor, "characterName");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AttackSpeedCalculation> _result = new ArrayList<AttackSpeedCalculation>(_cursor.getCount());
      // The loop preserves the cursor order, so the list keeps the newest-first order produced by
      // the query.
      while(_cursor.moveToNext()) {
        final AttackSpeedCalculation _item;
        final int _tmpClassInt;
        _tmpClassInt = _cursor.getInt(_cursorIndexOfClassInt);
        final Integer _tmpWeapon1;
        if (_cursor.isNull(_cursorIndexOfWeapon1)) {
          _tmpWeapon1 = null;
        } else {
          _tmpWeapon1 = _cursor.getInt(_cursorIndexOfWeapon1);
        }
        final Integer _tmpWeapon1Random;
        if (_cursor.isNull(_cursorIndexOfWeapon1Random)) {
          _tmpWeapon1Random = null;
        } else {
          _tmpWeapon1Random = _cursor.getInt(_cursorIndexOfWeapon1Random);
        }
        final Integer _tmpWeapon1Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon1Ias)) {
          _tmpWeapon1Ias = null;
        } else {
          _tmpWeapon1Ias = _cursor.getInt(_cursorIndexOfWeapon1Ias);
        }
        final Integer _tmpWeapon2;
        if (_cursor.isNull(_cursorIndexOfWeapon2)) {
          _tmpWeapon2 = null;
        } else {
          _tmpWeapon2 = _cursor.getInt(_cursorIndexOfWeapon2);
        }
        final Integer _tmpWeapon2Random;
        if (_cursor.isNull(_cursorIndexOfWeapon2Random)) {
          _tmpWeapon2Random = null;
        } else {
          _tmpWeapon2Random = _cursor.getInt(_cursorIndexOfWeapon2Random);
        }
        final Integer _tmpWeapon2Ias;
        if (_cursor.isNull(_cursorIndexOfWeapon2Ias)) {
          _tmpWeapon2Ias = null;
        } else {
          _tmpWeapon2Ias = _cursor.getInt(_cursorIndexOfWeapon2Ias);
        }
        final boolean _tmpIsBootSideWeaponPrimary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBootSideWeaponPrimary);
        _tmpIsBootSideWeaponPrimary = _tmp != 0;
        final Integer _tmpOffWeaponIas;
        if (_cursor.isNull(_cursorIndexOfOffWeaponIas)) {
          _tmpOffWeaponIas = null;
        } else {
          _tmpOffWeaponIas = _cursor.getInt(_cursorIndexOfOffWeaponIas);
        }
        final Integer _tmpSkill;
        if (_cursor.isNull(_cursorIndexOfSkill)) {
          _tmpSkill = null;
        } else {
          _tmpSkill = _cursor.getInt(_cursorIndexOfSkill);
        }
        final int _tmpWereform;
        _tmpWereform = _cursor.getInt(_cursorIndexOfWereform);
        final int _tmpBurstOfSpeedLevel;
        _tmpBurstOfSpeedLevel = _cursor.getInt(_cursorIndexOfBurstOfSpeedLevel);
        final int _tmpFanaticismLevel;
        _tmpFanaticismLevel = _cursor.getInt(_cursorIndexOfFanaticismLevel);
        final int _tmpFrenzyLevel;
        _tmpFrenzyLevel = _cursor.getInt(_cursorIndexOfFrenzyLevel);
        final int _tmpWolfLevel;
        _tmpWolfLevel = _cursor.getInt(_cursorIndexOfWolfLevel);
        final int _tmpHolyFreezeLevel;
        _tmpHolyFreezeLevel = _cursor.getInt(_cursorIndexOfHolyFreezeLevel);
        final boolean _tmpDecrepify;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDecrepify);
        _tmpDecrepify = _tmp_1 != 0;
        final String _tmpCharacterName;
        if (_cursor.isNull(_cursorIndexOfCharacterName)) {
          _tmpCharacterName = null;
        } else {
          _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
        }
        final Calendar _tmpCreateDate;
        // The stored long is the same value the sort used, so the resulting Calendars appear in
        // descending time order.
        _tmpCreateDate = Converters.timestampToCalendar(_cursor.getLong(_cursorIndexOfCreateDate));
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Each row becomes a new entity object, so changing a returned item does not change the
        // database until update is called.
        _item = new AttackSpeedCalculation(_tmpClassInt,_tmpWeapon1,_tmpWeapon1Random,_tmpWeapon1Ias,_tmpWeapon2,_tmpWeapon2Random,_tmpWeapon2Ias,_tmpIsBootSideWeaponPrimary,_tmpOffWeaponIas,_tmpSkill,_tmpWereform,_tmpBurstOfSpeedLevel,_tmpFanaticismLevel,_tmpFrenzyLevel,_tmpWolfLevel,_tmpHolyFreezeLevel,_tmpDecrepify,_tmpCharacterName,_tmpCreateDate,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as the other reads: the cursor is closed, then the pooled statement is
      // returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because Converters is used only through static method calls, so no
  // converter class has to be provided to this implementation.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
