/*
 * Stores, deletes and lists rows of the user_info table through a RoomDatabase, copying each of
 * the table's 42 columns to or from a field of UserInfoData. The constructor builds two reusable
 * statement adapters: an insert-or-replace one that binds all 42 columns in a fixed order, and a
 * delete one keyed only by user_id. insertUserInfo and deleteAccount each run their adapter inside
 * a transaction of their own. Two queries return every row with the newest login_time first: one
 * as LiveData that runs again whenever user_info changes, the other at once on the caller's
 * thread. ConnectListConverter, ConnectListNewConverter and PassInfoConverter turn list and object
 * fields into strings on write and back on read, so the column order in bind must match the
 * placeholder list, and both read loops must use the same column names.
 */
package com.bytedance.ttgame.module.database.api;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor. Both adapters are built on the same
 * RoomDatabase, so every statement this class runs belongs to that one database.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Database used for transactions, queries and the invalidation tracker that drives the LiveData
   * query.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter: createQuery supplies the SQL text, and insert(value) calls bind for one object
   * and then executes the statement.
   */
  private final EntityInsertionAdapter<UserInfoData> __insertionAdapterOfUserInfoData;

  /**
   * Delete adapter: handle(value) binds the object's user_id, runs the DELETE and returns how many
   * rows it removed.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfoData> __deletionAdapterOfUserInfoData;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass defines both the SQL and the binding. These two must agree on the
    // number and order of placeholders.
    this.__insertionAdapterOfUserInfoData = new EntityInsertionAdapter<UserInfoData>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite drops the old row and writes this one. Storing an
        // account that is already present therefore overwrites every column instead of failing.
        // The 42 placeholders are filled by bind, position 1 being user_id and position 42 being
        // third_logoff.
        return "INSERT OR REPLACE INTO `user_info` (`user_id`,`nickname`,`encrypted_nickname`,`avatar_url`,`eternal_avatar`,`token`,`is_verified`,`user_type`,`is_pay`,`is_bound`,`login_time`,`has_pwd`,`mobile`,`sdk_open_id`,`tt_user_id`,`email`,`aweme_name`,`toutiao_name`,`can_bind_visitor`,`login_way`,`connect_infos`,`connect_infos_new`,`aweme_sec_platform_uid`,`uuid`,`multi_bind_status`,`conflict_user_id`,`conflict_pass_nickname`,`conflict_nickname`,`conflict_connect_cnt`,`is_sc_login`,`is_cloud_game_login`,`account_code`,`encrypted`,`huoshan_name`,`xigua_name`,`taptap_name`,`cancel_logoff`,`aweme_is_new`,`toutiao_is_new`,`need_parent_verify`,`pass_info`,`third_logoff`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoData value) {
        // userId is a primitive, so it is always bound and can never be NULL.
        stmt.bindLong(1, value.userId);
        // Each nullable string is stored as SQL NULL rather than handed to bindString. The read
        // loops turn NULL back into null, so null round-trips unchanged.
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.encryptedNickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.encryptedNickname);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatarUrl);
        }
        if (value.eternalAvatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.eternalAvatar);
        }
        if (value.token == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.token);
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0. The read loops test for != 0, so any nonzero
        // value stored by other code also reads back as true.
        _tmp = value.isVerified ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // userType is an int widened to long for binding; no value is lost.
        stmt.bindLong(8, value.userType);
        final int _tmp_1;
        _tmp_1 = value.isPay ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBound ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // loginTime is the sort key for both queries below. A larger value puts the account
        // earlier in the returned list.
        stmt.bindLong(11, value.loginTime);
        final int _tmp_3;
        _tmp_3 = value.hasPwd ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.mobile == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mobile);
        }
        if (value.sdkOpenId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.sdkOpenId);
        }
        // ttUserId is a primitive long, bound directly and never NULL.
        stmt.bindLong(15, value.ttUserId);
        if (value.email == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.email);
        }
        if (value.awemeName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.awemeName);
        }
        if (value.toutiaoName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.toutiaoName);
        }
        final int _tmp_4;
        _tmp_4 = value.canBindVisitor ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // loginWay is an int stored unchanged; no mapping to or from booleans applies to it.
        stmt.bindLong(20, value.loginWay);
        final String _tmp_5;
        // The connection list is serialized into one string. If the converter returns null, the
        // column becomes NULL. On read, that NULL is passed back to the converter as null, so the
        // round trip depends on how the converter treats null both ways.
        _tmp_5 = ConnectListConverter.connectInfoDataListToString(value.connect_infos);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final String _tmp_6;
        // connect_infos_new goes through its own converter and is encoded separately from
        // connect_infos, even though both come from list-valued fields.
        _tmp_6 = ConnectListNewConverter.connectInfoDataListToString(value.connect_infos_new);
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        if (value.awemeSecPlatformUid == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.awemeSecPlatformUid);
        }
        if (value.uuid == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.uuid);
        }
        // multiBindStatus is a boolean, so it gets the same 1/0 mapping as the other flags.
        final int _tmp_7;
        _tmp_7 = value.multiBindStatus ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        // conflictUserId is a primitive long, stored as-is at position 26.
        stmt.bindLong(26, value.conflictUserId);
        if (value.conflictPassNickName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.conflictPassNickName);
        }
        if (value.conflictNickname == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.conflictNickname);
        }
        // The three values bound here are plain ints. isScLogin and isCloudGameLogin are stored as
        // the raw number, not mapped to 1/0, so values other than 0 and 1 survive a round trip.
        stmt.bindLong(29, value.conflictConnectCnt);
        stmt.bindLong(30, value.isScLogin);
        stmt.bindLong(31, value.isCloudGameLogin);
        if (value.accountCode == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.accountCode);
        }
        final int _tmp_8;
        // encrypted is only a stored flag; nothing in this class reads it to change how any other
        // column is bound.
        _tmp_8 = value.encrypted ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        if (value.huoshanName == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.huoshanName);
        }
        if (value.xiguaName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.xiguaName);
        }
        if (value.taptapName == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.taptapName);
        }
        final int _tmp_9;
        _tmp_9 = value.cancelLogoff ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isAwemeNew ? 1 : 0;
        stmt.bindLong(38, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isToutiaoNew ? 1 : 0;
        stmt.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.needParentVerify ? 1 : 0;
        stmt.bindLong(40, _tmp_12);
        final String _tmp_14;
        // passInfoData is serialized by PassInfoConverter.fromMyObject, and a null result is
        // stored as NULL. On read, PassInfoConverter.toMyObject decodes the text.
        _tmp_14 = PassInfoConverter.fromMyObject(value.passInfoData);
        if (_tmp_14 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_14);
        }
        final int _tmp_15;
        _tmp_15 = value.thirdLogoff ? 1 : 0;
        // Last placeholder. If the bind positions run short of 42, the unbound parameters stay
        // NULL.
        stmt.bindLong(42, _tmp_15);
      }
    };
    // This adapter serves only deleteAccount. It binds a single key, so no other field of the
    // object is read.
    this.__deletionAdapterOfUserInfoData = new EntityDeletionOrUpdateAdapter<UserInfoData>(__db) {
      @Override
      public String createQuery() {
        // Matches on user_id alone. An object with only userId set deletes the stored row, and the
        // other fields play no part in choosing it.
        return "DELETE FROM `user_info` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoData value) {
        stmt.bindLong(1, value.userId);
      }
    };
  }

  @Override
  public void insertUserInfo(final UserInfoData userInfoData) {
    // Rejects this blocking call when Room is inside a suspending transaction on this thread,
    // before any transaction work starts.
    __db.assertNotSuspendingTransaction();
    // The single insert still runs in an explicit transaction, so the invalidation tracker sees
    // one committed change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoData.insert(userInfoData);
      // Marks the transaction for commit only if insert returned normally. If insert throws, this
      // line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. It commits after setTransactionSuccessful and rolls back otherwise, so
      // the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAccount(final UserInfoData account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at 0 and adds the count from handle. Deleting an account whose user_id is not
      // stored returns 0 and throws nothing.
      int _total = 0;
      _total += __deletionAdapterOfUserInfoData.handle(account);
      __db.setTransactionSuccessful();
      // The return value is computed inside try, but finally runs endTransaction first. The delete
      // is therefore committed by the time the caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserInfoData>> getHistoryAccount() {
    // Sorts by login_time descending. For example, rows with login_time 300, 100 and 200 come back
    // as 300, 200, 100. Rows with equal login_time have no defined order.
    final String _sql = "select * from user_info order by login_time desc";
    // The query has no arguments, so the pooled statement is acquired with 0 bind slots. It is
    // released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the user_info table. After insertUserInfo or deleteAccount
    // commits, the callable runs again while the LiveData has observers. The false argument means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info"}, false, new Callable<List<UserInfoData>>() {
      @Override
      public List<UserInfoData> call() throws Exception {
        // Runs the statement without copying the cursor and without a cancellation signal. A fresh
        // cursor is opened on each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of select *
          // does not matter. If the table lacks any listed column, getColumnIndexOrThrow throws
          // and no list is produced.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfEncryptedNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_nickname");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfEternalAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "eternal_avatar");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pay");
          final int _cursorIndexOfIsBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
          final int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pwd");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSdkOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_open_id");
          final int _cursorIndexOfTtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tt_user_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAwemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_name");
          final int _cursorIndexOfToutiaoName = CursorUtil.getColumnIndexOrThrow(_cursor, "toutiao_name");
          final int _cursorIndexOfCanBindVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "can_bind_visitor");
          final int _cursorIndexOfLoginWay = CursorUtil.getColumnIndexOrThrow(_cursor, "login_way");
          final int _cursorIndexOfConnectInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_infos");
          final int _cursorIndexOfConnectInfosNew = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_infos_new");
          final int _cursorIndexOfAwemeSecPlatformUid = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_sec_platform_uid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMultiBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_bind_status");
          final int _cursorIndexOfConflictUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_user_id");
          final int _cursorIndexOfConflictPassNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_pass_nickname");
          final int _cursorIndexOfConflictNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_nickname");
          final int _cursorIndexOfConflictConnectCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_connect_cnt");
          final int _cursorIndexOfIsScLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sc_login");
          final int _cursorIndexOfIsCloudGameLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cloud_game_login");
          final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "account_code");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfHuoshanName = CursorUtil.getColumnIndexOrThrow(_cursor, "huoshan_name");
          final int _cursorIndexOfXiguaName = CursorUtil.getColumnIndexOrThrow(_cursor, "xigua_name");
          final int _cursorIndexOfTaptapName = CursorUtil.getColumnIndexOrThrow(_cursor, "taptap_name");
          final int _cursorIndexOfCancelLogoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_logoff");
          final int _cursorIndexOfIsAwemeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_is_new");
          final int _cursorIndexOfIsToutiaoNew = CursorUtil.getColumnIndexOrThrow(_cursor, "toutiao_is_new");
          final int _cursorIndexOfNeedParentVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "need_parent_verify");
          final int _cursorIndexOfPassInfoData = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_info");
          final int _cursorIndexOfThirdLogoff = CursorUtil.getColumnIndexOrThrow(_cursor, "third_logoff");
          // Capacity is set to the row count. An empty table yields an empty list, never null.
          final List<UserInfoData> _result = new ArrayList<UserInfoData>(_cursor.getCount());
          // Each row builds a new UserInfoData. Fields are filled in table-column order, mirroring
          // bind.
          while(_cursor.moveToNext()) {
            final UserInfoData _item;
            _item = new UserInfoData();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            // isNull is checked before getString, so a NULL column gives a null field rather than
            // depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _item.nickname = null;
            } else {
              _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            }
            if (_cursor.isNull(_cursorIndexOfEncryptedNickname)) {
              _item.encryptedNickname = null;
            } else {
              _item.encryptedNickname = _cursor.getString(_cursorIndexOfEncryptedNickname);
            }
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _item.avatarUrl = null;
            } else {
              _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            if (_cursor.isNull(_cursorIndexOfEternalAvatar)) {
              _item.eternalAvatar = null;
            } else {
              _item.eternalAvatar = _cursor.getString(_cursorIndexOfEternalAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _item.token = null;
            } else {
              _item.token = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any nonzero integer reads as true. A stored 1 gives true and a stored 0 gives false.
            _item.isVerified = _tmp != 0;
            _item.userType = _cursor.getInt(_cursorIndexOfUserType);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPay);
            _item.isPay = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBound);
            _item.isBound = _tmp_2 != 0;
            _item.loginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPwd);
            _item.hasPwd = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _item.mobile = null;
            } else {
              _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            if (_cursor.isNull(_cursorIndexOfSdkOpenId)) {
              _item.sdkOpenId = null;
            } else {
              _item.sdkOpenId = _cursor.getString(_cursorIndexOfSdkOpenId);
            }
            // Primitive columns are read without a NULL check.
            _item.ttUserId = _cursor.getLong(_cursorIndexOfTtUserId);
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfAwemeName)) {
              _item.awemeName = null;
            } else {
              _item.awemeName = _cursor.getString(_cursorIndexOfAwemeName);
            }
            if (_cursor.isNull(_cursorIndexOfToutiaoName)) {
              _item.toutiaoName = null;
            } else {
              _item.toutiaoName = _cursor.getString(_cursorIndexOfToutiaoName);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBindVisitor);
            _item.canBindVisitor = _tmp_4 != 0;
            _item.loginWay = _cursor.getInt(_cursorIndexOfLoginWay);
            final String _tmp_5;
            // The raw text, or null when the column is NULL, is passed to the converter, which
            // rebuilds the list from it.
            if (_cursor.isNull(_cursorIndexOfConnectInfos)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfConnectInfos);
            }
            // The result of the converter is stored as-is, so what a NULL column yields depends on
            // the converter.
            _item.connect_infos = ConnectListConverter.stringToconnectInfoDataList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfConnectInfosNew)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfConnectInfosNew);
            }
            // Decoded separately from connect_infos, with the matching converter used by bind for
            // position 22.
            _item.connect_infos_new = ConnectListNewConverter.stringToconnectInfoDataList(_tmp_6);
            if (_cursor.isNull(_cursorIndexOfAwemeSecPlatformUid)) {
              _item.awemeSecPlatformUid = null;
            } else {
              _item.awemeSecPlatformUid = _cursor.getString(_cursorIndexOfAwemeSecPlatformUid);
            }
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _item.uuid = null;
            } else {
              _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMultiBindStatus);
            _item.multiBindStatus = _tmp_7 != 0;
            _item.conflictUserId = _cursor.getLong(_cursorIndexOfConflictUserId);
            if (_cursor.isNull(_cursorIndexOfConflictPassNickName)) {
              _item.conflictPassNickName = null;
            } else {
              _item.conflictPassNickName = _cursor.getString(_cursorIndexOfConflictPassNickName);
            }
            if (_cursor.isNull(_cursorIndexOfConflictNickname)) {
              _item.conflictNickname = null;
            } else {
              _item.conflictNickname = _cursor.getString(_cursorIndexOfConflictNickname);
            }
            _item.conflictConnectCnt = _cursor.getInt(_cursorIndexOfConflictConnectCnt);
            // Read back as plain ints, matching how bind stored them without a boolean mapping.
            _item.isScLogin = _cursor.getInt(_cursorIndexOfIsScLogin);
            _item.isCloudGameLogin = _cursor.getInt(_cursorIndexOfIsCloudGameLogin);
            if (_cursor.isNull(_cursorIndexOfAccountCode)) {
              _item.accountCode = null;
            } else {
              _item.accountCode = _cursor.getString(_cursorIndexOfAccountCode);
            }
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfEncrypted);
            _item.encrypted = _tmp_8 != 0;
            if (_cursor.isNull(_cursorIndexOfHuoshanName)) {
              _item.huoshanName = null;
            } else {
              _item.huoshanName = _cursor.getString(_cursorIndexOfHuoshanName);
            }
            if (_cursor.isNull(_cursorIndexOfXiguaName)) {
              _item.xiguaName = null;
            } else {
              _item.xiguaName = _cursor.getString(_cursorIndexOfXiguaName);
            }
            if (_cursor.isNull(_cursorIndexOfTaptapName)) {
              _item.taptapName = null;
            } else {
              _item.taptapName = _cursor.getString(_cursorIndexOfTaptapName);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCancelLogoff);
            _item.cancelLogoff = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsAwemeNew);
            _item.isAwemeNew = _tmp_10 != 0;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsToutiaoNew);
            _item.isToutiaoNew = _tmp_11 != 0;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfNeedParentVerify);
            _item.needParentVerify = _tmp_12 != 0;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfPassInfoData)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfPassInfoData);
            }
            // Rebuilds the object from the text stored by PassInfoConverter.fromMyObject, or from
            // null when the column is NULL.
            _item.passInfoData = PassInfoConverter.toMyObject(_tmp_13);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfThirdLogoff);
            // third_logoff is the last column, and reading it finishes the row before the item is
            // added.
            _item.thirdLogoff = _tmp_14 != 0;
            _result.add(_item);
          }
          // Rows stay in the order the SQL returned them, newest login_time first.
          return _result;
        } finally {
          // The cursor is closed even if a converter throws. The statement is not released here
          // because this same callable runs again after each table change.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage-collected, which ties the
      // statement's life to the LiveData that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UserInfoData> getHistoryAccountByThread() {
    final String _sql = "select * from user_info order by login_time desc";
    // This statement serves a single run, so it is released in the finally block below rather than
    // through finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects this blocking read when Room is inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside try, so the try block and its cleanup only start once the query
    // has succeeded.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name, as in the LiveData query. A missing column throws before any
      // rows are read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEncryptedNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_nickname");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfEternalAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "eternal_avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pay");
      final int _cursorIndexOfIsBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
      final int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pwd");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSdkOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_open_id");
      final int _cursorIndexOfTtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tt_user_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAwemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_name");
      final int _cursorIndexOfToutiaoName = CursorUtil.getColumnIndexOrThrow(_cursor, "toutiao_name");
      final int _cursorIndexOfCanBindVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "can_bind_visitor");
      final int _cursorIndexOfLoginWay = CursorUtil.getColumnIndexOrThrow(_cursor, "login_way");
      final int _cursorIndexOfConnectInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_infos");
      final int _cursorIndexOfConnectInfosNew = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_infos_new");
      final int _cursorIndexOfAwemeSecPlatformUid = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_sec_platform_uid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMultiBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_bind_status");
      final int _cursorIndexOfConflictUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_user_id");
      final int _cursorIndexOfConflictPassNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_pass_nickname");
      final int _cursorIndexOfConflictNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_nickname");
      final int _cursorIndexOfConflictConnectCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict_connect_cnt");
      final int _cursorIndexOfIsScLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sc_login");
      final int _cursorIndexOfIsCloudGameLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cloud_game_login");
      final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "account_code");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
      final int _cursorIndexOfHuoshanName = CursorUtil.getColumnIndexOrThrow(_cursor, "huoshan_name");
      final int _cursorIndexOfXiguaName = CursorUtil.getColumnIndexOrThrow(_cursor, "xigua_name");
      final int _cursorIndexOfTaptapName = CursorUtil.getColumnIndexOrThrow(_cursor, "taptap_name");
      final int _cursorIndexOfCancelLogoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_logoff");
      final int _cursorIndexOfIsAwemeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "aweme_is_new");
      final int _cursorIndexOfIsToutiaoNew = CursorUtil.getColumnIndexOrThrow(_cursor, "toutiao_is_new");
      final int _cursorIndexOfNeedParentVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "need_parent_verify");
      final int _cursorIndexOfPassInfoData = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_info");
      final int _cursorIndexOfThirdLogoff = CursorUtil.getColumnIndexOrThrow(_cursor, "third_logoff");
      // An empty table gives an empty list.
      final List<UserInfoData> _result = new ArrayList<UserInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoData _item;
        _item = new UserInfoData();
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _item.nickname = null;
        } else {
          _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfEncryptedNickname)) {
          _item.encryptedNickname = null;
        } else {
          _item.encryptedNickname = _cursor.getString(_cursorIndexOfEncryptedNickname);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEternalAvatar)) {
          _item.eternalAvatar = null;
        } else {
          _item.eternalAvatar = _cursor.getString(_cursorIndexOfEternalAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _item.token = null;
        } else {
          _item.token = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        // Flags use the same != 0 test as the LiveData query, so both read paths agree on every
        // stored value.
        _item.isVerified = _tmp != 0;
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPay);
        _item.isPay = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBound);
        _item.isBound = _tmp_2 != 0;
        _item.loginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPwd);
        _item.hasPwd = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfSdkOpenId)) {
          _item.sdkOpenId = null;
        } else {
          _item.sdkOpenId = _cursor.getString(_cursorIndexOfSdkOpenId);
        }
        _item.ttUserId = _cursor.getLong(_cursorIndexOfTtUserId);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfAwemeName)) {
          _item.awemeName = null;
        } else {
          _item.awemeName = _cursor.getString(_cursorIndexOfAwemeName);
        }
        if (_cursor.isNull(_cursorIndexOfToutiaoName)) {
          _item.toutiaoName = null;
        } else {
          _item.toutiaoName = _cursor.getString(_cursorIndexOfToutiaoName);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanBindVisitor);
        _item.canBindVisitor = _tmp_4 != 0;
        _item.loginWay = _cursor.getInt(_cursorIndexOfLoginWay);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfConnectInfos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfConnectInfos);
        }
        // Same converter and null handling as in getHistoryAccount. Any change to decoding should
        // be made in both loops.
        _item.connect_infos = ConnectListConverter.stringToconnectInfoDataList(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfConnectInfosNew)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfConnectInfosNew);
        }
        _item.connect_infos_new = ConnectListNewConverter.stringToconnectInfoDataList(_tmp_6);
        if (_cursor.isNull(_cursorIndexOfAwemeSecPlatformUid)) {
          _item.awemeSecPlatformUid = null;
        } else {
          _item.awemeSecPlatformUid = _cursor.getString(_cursorIndexOfAwemeSecPlatformUid);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMultiBindStatus);
        _item.multiBindStatus = _tmp_7 != 0;
        _item.conflictUserId = _cursor.getLong(_cursorIndexOfConflictUserId);
        if (_cursor.isNull(_cursorIndexOfConflictPassNickName)) {
          _item.conflictPassNickName = null;
        } else {
          _item.conflictPassNickName = _cursor.getString(_cursorIndexOfConflictPassNickName);
        }
        if (_cursor.isNull(_cursorIndexOfConflictNickname)) {
          _item.conflictNickname = null;
        } else {
          _item.conflictNickname = _cursor.getString(_cursorIndexOfConflictNickname);
        }
        _item.conflictConnectCnt = _cursor.getInt(_cursorIndexOfConflictConnectCnt);
        // Read back as raw ints, matching how bind stored them.
        _item.isScLogin = _cursor.getInt(_cursorIndexOfIsScLogin);
        _item.isCloudGameLogin = _cursor.getInt(_cursorIndexOfIsCloudGameLogin);
        if (_cursor.isNull(_cursorIndexOfAccountCode)) {
          _item.accountCode = null;
        } else {
          _item.accountCode = _cursor.getString(_cursorIndexOfAccountCode);
        }
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEncrypted);
        _item.encrypted = _tmp_8 != 0;
        if (_cursor.isNull(_cursorIndexOfHuoshanName)) {
          _item.huoshanName = null;
        } else {
          _item.huoshanName = _cursor.getString(_cursorIndexOfHuoshanName);
        }
        if (_cursor.isNull(_cursorIndexOfXiguaName)) {
          _item.xiguaName = null;
        } else {
          _item.xiguaName = _cursor.getString(_cursorIndexOfXiguaName);
        }
        if (_cursor.isNull(_cursorIndexOfTaptapName)) {
          _item.taptapName = null;
        } else {
          _item.taptapName = _cursor.getString(_cursorIndexOfTaptapName);
        }
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelLogoff);
        _item.cancelLogoff = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsAwemeNew);
        _item.isAwemeNew = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsToutiaoNew);
        _item.isToutiaoNew = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfNeedParentVerify);
        _item.needParentVerify = _tmp_12 != 0;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPassInfoData)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfPassInfoData);
        }
        // Decodes pass_info exactly as the LiveData query does.
        _item.passInfoData = PassInfoConverter.toMyObject(_tmp_13);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfThirdLogoff);
        _item.thirdLogoff = _tmp_14 != 0;
        _result.add(_item);
      }
      // The list is complete and in login_time-descending order when returned. The cursor and
      // statement are closed afterwards.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns both resources, even
      // when a getter or converter throws partway through.
      _cursor.close();
      // Returns the statement to Room's pool. It must not be used after this point.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the three converter classes used above are called as static methods, so
   * no converter instance has to be supplied to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
