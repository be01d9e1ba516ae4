/*
 * Stores and reads home-section rows in a SQLite table through Room, mapping each
 * DbHomeSectionDetails field to one of fifteen columns. The constructor builds four statement
 * adapters once: two inserts that differ only in conflict policy, a delete by id and an update by
 * id. Each suspend write runs its adapter inside a transaction via CoroutinesRoom.execute, so a
 * throw rolls back everything from that call. Reads take two paths: a Flow that joins page keys to
 * sections, rebuilds each section with a second IN query and re-runs when either table changes,
 * and a blocking lookup of one section's sequence. Enums are stored by name() and the extra_items
 * list goes through the shared Converters instance.
 */
package download_manager.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.mm.common.domain.enums.DataSubscriptionType;
import com.mm.common.domain.enums.HomeSectionType;
import download_manager.data.Converters;
import org.dalnovan.meditationmusic.model.DbHomeSectionDetails;
import org.dalnovan.meditationmusic.model.PageKeyAndHomeSection;
import org.dalnovan.meditationmusic.paging.PageKey;

/**
 * Implements HomeSectionDetailsDao over the home_section_details table, one row per section id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeSectionDetailsDao_Impl implements HomeSectionDetailsDao {
  // Database that every query and transaction here runs on; it is also handed to each adapter.
  private final RoomDatabase db;

  // One Converters instance shared by all three bind paths and the row reader, turning the
  // extra_items List<Long> to and from a single text column.
  private final Converters __converters = new Converters();

  // INSERT OR REPLACE adapter: when a row with the same id already exists, it is replaced, so the
  // insertOrReplace overloads succeed on duplicates.
  private final EntityInsertionAdapter<DbHomeSectionDetails> __insertionAdapterOfDbHomeSectionDetails;

  // Same binding as the adapter above but with INSERT OR ABORT, so a duplicate id makes the
  // statement throw. The caller's transaction is then never marked successful and is rolled back.
  private final EntityInsertionAdapter<DbHomeSectionDetails> __insertionAdapterOfDbHomeSectionDetails_1;

  // Deletes by id only; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<DbHomeSectionDetails> __deletionAdapterOfDbHomeSectionDetails;

  // Update adapter with sixteen placeholders: fifteen new column values, then the id matched in
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DbHomeSectionDetails> __updateAdapterOfDbHomeSectionDetails;

  // Builds the four adapters once. Each pairs a SQL string from createQuery with a bind method
  // that fills its placeholders by 1-based position.
  public HomeSectionDetailsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbHomeSectionDetails = new EntityInsertionAdapter<DbHomeSectionDetails>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes 1 to 15 below; changing one without
        // the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `home_section_details` (`id`,`background_color`,`card_type`,`category_height`,`category_id`,`category_name`,`extra_items`,`sequence`,`text_color`,`type`,`view_all_series_id`,`shuffled`,`hide_view_all`,`data_subscription_type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHomeSectionDetails value) {
        // Primitive fields (id, category height, sequence, series id) are bound directly. Nullable
        // strings are tested first and bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackgroundColor());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardType());
        }
        stmt.bindLong(4, value.getCategoryHeight());
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        // The converter's string form of the list is stored; when it returns null, the column gets
        // NULL.
        final String _tmp65 = __converters.fromListOfLong(value.getExtraItems());
        if (_tmp65 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp65);
        }
        stmt.bindLong(8, value.getSequence());
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          // The enum is stored as its constant name, so reading a row back needs a constant of
          // exactly that name, or valueOf in the reader throws.
          stmt.bindString(10, __HomeSectionType_enumToString(value.getType()));
        }
        stmt.bindLong(11, value.getViewAllSeriesId());
        // Booleans are stored as 1 or 0; the reader turns any nonzero value back into true.
        final int _tmp66 = value.getShuffled() ? 1 : 0;
        stmt.bindLong(12, _tmp66);
        final int _tmp67 = value.getHideViewAll() ? 1 : 0;
        stmt.bindLong(13, _tmp67);
        if (value.getDataSubscriptionType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __DataSubscriptionType_enumToString(value.getDataSubscriptionType()));
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfDbHomeSectionDetails_1 = new EntityInsertionAdapter<DbHomeSectionDetails>(__db) {
      @Override
      public String createQuery() {
        // Identical to the replace statement except for the conflict clause.
        return "INSERT OR ABORT INTO `home_section_details` (`id`,`background_color`,`card_type`,`category_height`,`category_id`,`category_name`,`extra_items`,`sequence`,`text_color`,`type`,`view_all_series_id`,`shuffled`,`hide_view_all`,`data_subscription_type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHomeSectionDetails value) {
        // Binding matches the replace adapter position for position, so both inserts write the
        // same columns.
        stmt.bindLong(1, value.getId());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackgroundColor());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardType());
        }
        stmt.bindLong(4, value.getCategoryHeight());
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        final String _tmp68 = __converters.fromListOfLong(value.getExtraItems());
        if (_tmp68 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp68);
        }
        stmt.bindLong(8, value.getSequence());
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __HomeSectionType_enumToString(value.getType()));
        }
        stmt.bindLong(11, value.getViewAllSeriesId());
        final int _tmp69 = value.getShuffled() ? 1 : 0;
        stmt.bindLong(12, _tmp69);
        final int _tmp70 = value.getHideViewAll() ? 1 : 0;
        stmt.bindLong(13, _tmp70);
        if (value.getDataSubscriptionType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __DataSubscriptionType_enumToString(value.getDataSubscriptionType()));
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfDbHomeSectionDetails = new EntityDeletionOrUpdateAdapter<DbHomeSectionDetails>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so a row is deleted when its id matches even if its other fields
        // differ from the passed object.
        return "DELETE FROM `home_section_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHomeSectionDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDbHomeSectionDetails = new EntityDeletionOrUpdateAdapter<DbHomeSectionDetails>(__db) {
      @Override
      public String createQuery() {
        // Both the SET id and the WHERE id take getId, so this update never moves a row to a new
        // key; it rewrites the other fourteen columns of the row with that id.
        return "UPDATE OR REPLACE `home_section_details` SET `id` = ?,`background_color` = ?,`card_type` = ?,`category_height` = ?,`category_id` = ?,`category_name` = ?,`extra_items` = ?,`sequence` = ?,`text_color` = ?,`type` = ?,`view_all_series_id` = ?,`shuffled` = ?,`hide_view_all` = ?,`data_subscription_type` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHomeSectionDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackgroundColor());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardType());
        }
        stmt.bindLong(4, value.getCategoryHeight());
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        final String _tmp71 = __converters.fromListOfLong(value.getExtraItems());
        if (_tmp71 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp71);
        }
        stmt.bindLong(8, value.getSequence());
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __HomeSectionType_enumToString(value.getType()));
        }
        stmt.bindLong(11, value.getViewAllSeriesId());
        final int _tmp72 = value.getShuffled() ? 1 : 0;
        stmt.bindLong(12, _tmp72);
        final int _tmp73 = value.getHideViewAll() ? 1 : 0;
        stmt.bindLong(13, _tmp73);
        if (value.getDataSubscriptionType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __DataSubscriptionType_enumToString(value.getDataSubscriptionType()));
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        // Sixteenth placeholder fills WHERE `id` = ?. For example, an item with id 5 is bound as 5
        // at both positions 1 and 16.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  // Suspend insert of one item that returns the rowid SQLite reports. The sequence is begin,
  // insert, mark successful, then end in finally; if the insert throws, the mark is skipped and
  // endTransaction rolls the work back.
  @Override
  public Object insertOrReplace(final DbHomeSectionDetails item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbHomeSectionDetails.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-item insert that fails on a duplicate id: the constraint error from the ABORT statement
  // propagates to the calling coroutine after the rollback.
  @Override
  public Object insertOrAbort(final DbHomeSectionDetails item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbHomeSectionDetails_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole array in one transaction, so a failure on any element keeps none of them.
  @Override
  public Object insertOrReplace(final DbHomeSectionDetails[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbHomeSectionDetails.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // List insert with ABORT: one duplicate id rolls back the whole list, including items inserted
  // before it in the same call.
  @Override
  public Object insertOrAbort(final List<? extends DbHomeSectionDetails> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbHomeSectionDetails_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Items are written in list order under REPLACE, so two items with the same id leave the later
  // one. For example, [id 4 "a", id 4 "b"] stores "b".
  @Override
  public Object insertOrReplace(final List<? extends DbHomeSectionDetails> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbHomeSectionDetails.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row whose id matches. If no row matches, nothing is inserted, and the count handle
  // returns is not passed on.
  @Override
  public Object updateOrReplace(final DbHomeSectionDetails item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbHomeSectionDetails.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies the update to each array element in turn, inside one transaction.
  @Override
  public Object updateOrReplace(final DbHomeSectionDetails[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbHomeSectionDetails.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking, not suspend. It first checks that it is not running inside a suspending Room
  // transaction, then deletes every given item in one transaction. Items whose id has no row
  // delete nothing, and an empty vararg just opens and closes a transaction.
  @Override
  public void delete(final DbHomeSectionDetails... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfDbHomeSectionDetails.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Builds a Flow of page keys paired with their sections for one list id. A null listId binds
  // NULL, and `= NULL` matches no row in SQL, so that Flow emits empty lists.
  @Override
  public Flow<List<PageKeyAndHomeSection>> sectionsByPageKeysObservable(final String listId) {
    // The INNER JOIN keeps only page keys that share an id with a section row, and it sorts them
    // by the section's sequence. Only page-key columns are selected; the sections are loaded
    // separately by id.
    final String _sql = "SELECT pageKey.* FROM page_keys pageKey INNER JOIN home_section_details section ON pageKey.id = section.id WHERE pageKey.list_id = ? ORDER BY section.sequence ASC";
    // The statement is acquired once per Flow and bound here, outside call, so every re-run reuses
    // it; it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    // Watches both tables, so any write to page_keys or home_section_details runs call again and
    // emits a new list. Running inside a transaction makes the join and the section lookup see the
    // same data.
    return CoroutinesRoom.createFlow(db, true, new String[] {"page_keys", "home_section_details"}, new Callable<List<PageKeyAndHomeSection>>() {
      @Override
      public List<PageKeyAndHomeSection> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfEndOfPaginationReached = CursorUtil.getColumnIndexOrThrow(_cursor, "end_of_pagination_reached");
            // First pass collects each id as a map key with a null value; duplicate ids collapse
            // to one key, so each section is fetched once.
            final HashMap<Long, DbHomeSectionDetails> _collectionSection = new HashMap<Long, DbHomeSectionDetails>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionSection.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second pass reads every row again.
            _cursor.moveToPosition(-1);
            // Fills the map's null values in place with the section rows found for those ids.
            __fetchRelationshiphomesectiondetailsAsDbHomeSectionDetails(_collectionSection);
            final List<PageKeyAndHomeSection> _result = new ArrayList<PageKeyAndHomeSection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PageKey _tmpParent;
              final String _tmpListId;
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpEndOfPaginationReached;
              final int _tmp79;
              _tmp79 = _cursor.getInt(_cursorIndexOfEndOfPaginationReached);
              // end_of_pagination_reached is stored as an integer; any nonzero value means true.
              _tmpEndOfPaginationReached = _tmp79 != 0;
              _tmpParent = new PageKey(_tmpListId,_tmpId,_tmpOrder,_tmpEndOfPaginationReached);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Takes the section fetched for this id, or null if the relation query returned no
              // row for it.
              final DbHomeSectionDetails _tmpSection = _collectionSection.get(_tmpKey_1);
              final PageKeyAndHomeSection _item;
              _item = new PageKeyAndHomeSection(_tmpParent,_tmpSection);
              _result.add(_item);
            }
            // Marked successful only after the whole list is built, so a throw while reading rolls
            // back and no list is emitted.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Flow's callable is collected, since call may run
        // many times.
        _statement.release();
      }
    });
  }

  // Blocking lookup that returns the sequence of the row with this id, or 0 when no row matches,
  // so a missing row and a stored 0 look the same. The cursor and statement are released in
  // finally even if reading throws.
  @Override
  public int getSequenceById(final long id) {
    final String _sql = "SELECT sequence FROM home_section_details WHERE home_section_details.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final int _result;
    // moveToFirst is false on an empty result; that is how the missing-row case reaches the 0
    // default.
    if (_cursor.moveToFirst()) {
      _result = _cursor.getInt(0);
    } else {
      _result = 0;
    }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes that must be supplied from outside; the Converters used here is
  // created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads all sections for the map's keys with one query and stores each under its id. Keys with
  // no matching row keep their null value, and an empty key set returns at once without querying.
  // For example, keys {3, 7} build `IN (?,?)`, bound as 3 and then 7.
  private void __fetchRelationshiphomesectiondetailsAsDbHomeSectionDetails(final HashMap<Long, DbHomeSectionDetails> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `home_section_details` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      // A null key is bound as NULL, which the IN test never matches, so that entry stays null.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the result has no id column, the method returns and every value stays null; the cursor
      // and statement are still released by the finally block.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
      final int _cursorIndexOfCategoryHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "category_height");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfExtraItems = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_items");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfViewAllSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "view_all_series_id");
      final int _cursorIndexOfShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffled");
      final int _cursorIndexOfHideViewAll = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_view_all");
      final int _cursorIndexOfDataSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_subscription_type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose id was not requested; only keys already in the map are filled.
        if (_map.containsKey(_tmpKey)) {
          final DbHomeSectionDetails _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          final String _tmpCardType;
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
          final int _tmpCategoryHeight;
          _tmpCategoryHeight = _cursor.getInt(_cursorIndexOfCategoryHeight);
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          final String _tmpCategoryName;
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          final List<Long> _tmpExtraItems;
          final String _tmp74;
          // Checks for NULL before getString so the converter receives a real null for an empty
          // column.
          if (_cursor.isNull(_cursorIndexOfExtraItems)) {
            _tmp74 = null;
          } else {
            _tmp74 = _cursor.getString(_cursorIndexOfExtraItems);
          }
          _tmpExtraItems = __converters.toListOfLong(_tmp74);
          final int _tmpSequence;
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
          final String _tmpTextColor;
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          final HomeSectionType _tmpType;
          final String _tmp75;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp75 = null;
          } else {
            _tmp75 = _cursor.getString(_cursorIndexOfType);
          }
          // valueOf throws IllegalArgumentException if the stored text names no HomeSectionType
          // constant, which aborts the whole read.
          _tmpType = __HomeSectionType_stringToEnum(_tmp75);
          final long _tmpViewAllSeriesId;
          _tmpViewAllSeriesId = _cursor.getLong(_cursorIndexOfViewAllSeriesId);
          final boolean _tmpShuffled;
          final int _tmp76;
          _tmp76 = _cursor.getInt(_cursorIndexOfShuffled);
          _tmpShuffled = _tmp76 != 0;
          final boolean _tmpHideViewAll;
          final int _tmp77;
          _tmp77 = _cursor.getInt(_cursorIndexOfHideViewAll);
          _tmpHideViewAll = _tmp77 != 0;
          final DataSubscriptionType _tmpDataSubscriptionType;
          final String _tmp78;
          if (_cursor.isNull(_cursorIndexOfDataSubscriptionType)) {
            _tmp78 = null;
          } else {
            _tmp78 = _cursor.getString(_cursorIndexOfDataSubscriptionType);
          }
          _tmpDataSubscriptionType = __DataSubscriptionType_stringToEnum(_tmp78);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item_1 = new DbHomeSectionDetails(_tmpId,_tmpBackgroundColor,_tmpCardType,_tmpCategoryHeight,_tmpCategoryId,_tmpCategoryName,_tmpExtraItems,_tmpSequence,_tmpTextColor,_tmpType,_tmpViewAllSeriesId,_tmpShuffled,_tmpHideViewAll,_tmpDataSubscriptionType,_tmpDescription);
          // Replaces the null placeholder stored for this id in the first pass.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Stores an enum by its constant name; a null enum becomes a null string, which the bind code
  // writes as NULL.
  private String __DataSubscriptionType_enumToString(final DataSubscriptionType _value) {
    return _value == null ? null : _value.name();
  }

  // Inverse of the name mapping: null stays null, and unknown text throws from valueOf.
  private DataSubscriptionType __DataSubscriptionType_stringToEnum(final String _value) {
    return _value == null ? null : DataSubscriptionType.valueOf(_value);
  }

  // Same name-based storage as for DataSubscriptionType; a null type passes through as null.
  private String __HomeSectionType_enumToString(final HomeSectionType _value) {
    return _value == null ? null : _value.name();
  }

  // Null stays null; any other string must exactly match a HomeSectionType constant name.
  private HomeSectionType __HomeSectionType_stringToEnum(final String _value) {
    return _value == null ? null : HomeSectionType.valueOf(_value);
  }
}
