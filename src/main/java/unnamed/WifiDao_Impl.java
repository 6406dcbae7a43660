/*
 * Carries out the WiFi password queries on a Room database. Inserts go through a reusable
 * insert-or-replace statement inside a transaction. Lookups bind the MAC address, walk the cursor
 * and build one WifiEntity per row, returning an empty list when nothing matches.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenia.base.data.model.WifiEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiDao_Impl implements WifiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WifiEntity> __insertionAdapterOfWifiEntity;

  public WifiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiEntity = new EntityInsertionAdapter<WifiEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE gives the interface's REPLACE conflict rule. The column order fixes the bind
        // indexes 1 to 3 used in bind.
        return "INSERT OR REPLACE INTO `wifi` (`macAddress`,`name`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiEntity value) {
        stmt.bindString(1, value.getMacAddress());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPassword());
      }
    };
  }

  @Override
  public void insert(final WifiEntity wifiEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The insert commits only if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction in the finally rolls it back.
    try {
      __insertionAdapterOfWifiEntity.insert(wifiEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WifiEntity> getWifiByMac(final String macAddress) {
    // The pooled query holds one argument. It goes back to the pool in the finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wifi WHERE macAddress = ?", 1);
    _statement.bindString(1, macAddress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per call, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      // The list is sized to the row count, so a MAC with no saved row yields an empty list, not
      // null.
      final List<WifiEntity> _result = new ArrayList<WifiEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new WifiEntity(_cursor.getString(_cursorIndexOfMacAddress),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPassword)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
