/*
 * Stores and reads rows of the request_cloud table through Room, mapping each RequestCloudData
 * field to one of 36 columns. Writes go through insert, which runs the constructor-built insertion
 * adapter inside a transaction so a failed write leaves the table unchanged. Reads come in two
 * forms that run the same newest-row query. getLast wraps it in LiveData that re-runs whenever
 * request_cloud is invalidated; getLastWithThread runs it once, blocking the calling thread.
 * Writer and readers agree on three encodings: booleans as integers 0/1, lists as strings through
 * ListConverter, and a null Java value as SQL NULL for each nullable text column.
 */
package com.bytedance.ttgame.module.database.api;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fields are only the database handle and the insertion adapter, both set once in the constructor.
 * Every query, cursor and statement is created and disposed inside the method that uses it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestCloudDao_Impl implements RequestCloudDao {
    // Database handle used by every method. Transactions, raw queries and the invalidation tracker
    // behind getLast all go through it, so each method here works against the same SQLite
    // connection pool.
    private final RoomDatabase __db;

    // Built once and reused by every insert call. Room's adapter compiles the SQL from createQuery
    // and fills the placeholders via bind each time insert is called.
    private final EntityInsertionAdapter<RequestCloudData> __insertionAdapterOfRequestCloudData;

    // The adapter is created here rather than per call, so the SQL text and binding logic exist
    // once for the lifetime of this DAO.
    public RequestCloudDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRequestCloudData = new EntityInsertionAdapter<RequestCloudData>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row whose id already exists is deleted and replaced,
                // not rejected with a conflict error. The column order here fixes each parameter
                // position used in bind: protocol_check is the 7th column, so its value is bound
                // at index 7. Adding or reordering a column means renumbering every later bind
                // call and adding a placeholder, keeping exactly 36 of each.
                return "INSERT OR REPLACE INTO `request_cloud` (`id`,`logo_url`,`protocol`,`policy_url`,`protocol_url_version`,`policy_url_version`,`protocol_check`,`identity_type`,`little_helper`,`display_visitor`,`hide_login_way`,`login_list`,`one_key_conf`,`unlimited_visitor_status`,`multi_bind_status`,`to_resolve_domains`,`game_net_quality_report`,`zb_protocol_url`,`pass_emulator`,`is_can_unbind`,`bind_limit`,`gate_type`,`age_limit`,`display_visitor_conf`,`sensitive_feature_age_rule`,`login_priority`,`gate_cd`,`pass_emulator_payment`,`skin`,`identity_verify_type`,`identity_is_can_skip`,`SMS_channel_id`,`authentication_url`,`children_privacy_protection_url`,`sms_template_id`,`change_mobile_sms_template_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RequestCloudData entity) {
                // SQLite parameter indices start at 1, not 0. The id is a primitive and cannot be
                // null, so no NULL branch is needed.
                statement.bindLong(1, entity.id);
                // Each nullable string is checked first, so a null field is written as SQL NULL
                // through bindNull and never reaches bindString. The readers undo this with
                // isNull, so null round-trips as null rather than becoming an empty string.
                if (entity.logoUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.logoUrl);
                }
                // The protocolUrl field goes into the column named `protocol`, not `protocol_url`.
                // Both readers look up "protocol" to fill the same field, so the pairing must be
                // changed in all three places together.
                if (entity.protocolUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.protocolUrl);
                }
                if (entity.policyUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.policyUrl);
                }
                if (entity.protocolUrlVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.protocolUrlVersion);
                }
                if (entity.policyUrlVersion == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.policyUrlVersion);
                }
                final int _tmp;
                // SQLite has no boolean type, so each boolean is stored as 1 for true and 0 for
                // false. The readers treat any nonzero value as true.
                _tmp = entity.protocolCheck ? 1 : 0;
                statement.bindLong(7, _tmp);
                // int fields are widened to long for bindLong. The value stored is unchanged; for
                // example an identityType of 2 is stored as 2.
                statement.bindLong(8, entity.identityType);
                if (entity.little_helper == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.little_helper);
                }
                final int _tmp_1;
                _tmp_1 = entity.display_visitor ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final String _tmp_2;
                // The integer list is turned into one string by ListConverter before binding.
                // Whatever that call returns, a null result is stored as SQL NULL instead of text,
                // and the readers pass that NULL back into ListConverter.stringToIntegerList.
                _tmp_2 = ListConverter.integerListToString(entity.hide_login_way);
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_2);
                }
                final String _tmp_3;
                // loginList uses the same integer-list encoding as hide_login_way. The reader must
                // therefore decode it with stringToIntegerList and not with the string-list
                // variant.
                _tmp_3 = ListConverter.integerListToString(entity.loginList);
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }
                if (entity.oneKeyConf == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.oneKeyConf);
                }
                final int _tmp_4;
                _tmp_4 = entity.unlimited_visitor_status ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.multi_bind_status ? 1 : 0;
                statement.bindLong(15, _tmp_5);
                final String _tmp_6;
                // to_resolve_domains holds strings, not integers. It uses
                // ListConverter.stringListToString here and stringToStringList when read back, so
                // the two string-list calls must stay paired.
                _tmp_6 = ListConverter.stringListToString(entity.to_resolve_domains);
                if (_tmp_6 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_6);
                }
                final int _tmp_7;
                _tmp_7 = entity.game_net_quality_report ? 1 : 0;
                statement.bindLong(17, _tmp_7);
                if (entity.zbProtocolUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.zbProtocolUrl);
                }
                final int _tmp_8;
                _tmp_8 = entity.pass_emulator ? 1 : 0;
                statement.bindLong(19, _tmp_8);
                final int _tmp_9;
                _tmp_9 = entity.isCanUnbind ? 1 : 0;
                statement.bindLong(20, _tmp_9);
                // bindLimit, gateType and ageLimit are plain ints at indices 21 to 23. They are
                // bound without null checks and read back with getInt.
                statement.bindLong(21, entity.bindLimit);
                statement.bindLong(22, entity.gateType);
                statement.bindLong(23, entity.ageLimit);
                final int _tmp_10;
                _tmp_10 = entity.display_visitor_conf ? 1 : 0;
                statement.bindLong(24, _tmp_10);
                if (entity.sensitiveFeatureAgeRule == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.sensitiveFeatureAgeRule);
                }
                if (entity.loginPriority == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.loginPriority);
                }
                // The field gateCD maps to the lower-case column gate_cd. Column names are matched
                // exactly by both readers when they look up cursor indices.
                statement.bindLong(27, entity.gateCD);
                final int _tmp_11;
                _tmp_11 = entity.pass_emulator_payment ? 1 : 0;
                statement.bindLong(28, _tmp_11);
                if (entity.skin == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.skin);
                }
                statement.bindLong(30, entity.identityVerifyType);
                final int _tmp_12;
                _tmp_12 = entity.identityIsCanSkip ? 1 : 0;
                statement.bindLong(31, _tmp_12);
                // The column SMS_channel_id keeps its mixed case, and the readers look it up with
                // the same spelling.
                if (entity.SMS_channel_id == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.SMS_channel_id);
                }
                if (entity.authentication_url == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.authentication_url);
                }
                if (entity.children_privacy_protection_url == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.children_privacy_protection_url);
                }
                if (entity.sms_template_id == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.sms_template_id);
                }
                // change_mobile_sms_template_id is the 36th and last parameter, so the highest
                // index bound must equal the number of placeholders in createQuery.
                if (entity.change_mobile_sms_template_id == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.change_mobile_sms_template_id);
                }
            }
        };
    }

    // Writes one row, replacing any row with the same id, and returns nothing. The new row's data
    // is what getLast observers receive once Room notices the table change.
    @Override
    public void insert(final RequestCloudData requestCloudData) {
        // Room's guard against running this blocking call inside a suspending (coroutine)
        // transaction, where it could deadlock. It throws instead of proceeding.
        __db.assertNotSuspendingTransaction();
        // Begins an explicit transaction so the insert either fully commits or is rolled back.
        __db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, calls bind with this entity, executes
            // the insert and hands the statement back for reuse.
            __insertionAdapterOfRequestCloudData.insert(requestCloudData);
            // This is reached only if the insert did not throw. Without this mark, endTransaction
            // rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded. It commits if the transaction was marked
            // successful and rolls back otherwise, so the transaction is never left open.
            __db.endTransaction();
        }
    }

    // Returns an observable view of the newest row. The value is recomputed whenever request_cloud
    // is written while the LiveData has active observers, including writes made by insert.
    @Override
    public LiveData<RequestCloudData> getLast() {
        // Sorting by id descending and taking one row from offset 0 picks the highest id. For rows
        // with ids 3, 7 and 5 the result is the row with id 7.
        final String _sql = "select * from request_cloud order by id desc limit 0,1";
        // Takes a query object from Room's pool with zero bind arguments. The same object is
        // reused for every recomputation of this LiveData, so it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the table request_cloud. The false flag means the callable is not wrapped
        // in a transaction, and Room runs it on its query executor rather than on the observer's
        // thread.
        return __db.getInvalidationTracker().createLiveData(new String[]{"request_cloud"}, false, new Callable<RequestCloudData>() {
            @Override
            public RequestCloudData call() {
                // Opens a cursor over the query. The false flag skips copying the cursor into
                // memory, and the null means no cancellation signal can stop it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before any row is read.
                    // A missing column makes the lookup throw, so a table without one of these 36
                    // columns fails here instead of reading wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
                    final int _cursorIndexOfProtocolUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_url");
                    final int _cursorIndexOfProtocolUrlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_url_version");
                    final int _cursorIndexOfPolicyUrlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_url_version");
                    final int _cursorIndexOfProtocolCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_check");
                    final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
                    final int _cursorIndexOfLittleHelper = CursorUtil.getColumnIndexOrThrow(_cursor, "little_helper");
                    final int _cursorIndexOfDisplayVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_visitor");
                    final int _cursorIndexOfHideLoginWay = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_login_way");
                    final int _cursorIndexOfLoginList = CursorUtil.getColumnIndexOrThrow(_cursor, "login_list");
                    final int _cursorIndexOfOneKeyConf = CursorUtil.getColumnIndexOrThrow(_cursor, "one_key_conf");
                    final int _cursorIndexOfUnlimitedVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unlimited_visitor_status");
                    final int _cursorIndexOfMultiBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_bind_status");
                    final int _cursorIndexOfToResolveDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "to_resolve_domains");
                    final int _cursorIndexOfGameNetQualityReport = CursorUtil.getColumnIndexOrThrow(_cursor, "game_net_quality_report");
                    final int _cursorIndexOfZbProtocolUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zb_protocol_url");
                    final int _cursorIndexOfPassEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_emulator");
                    final int _cursorIndexOfIsCanUnbind = CursorUtil.getColumnIndexOrThrow(_cursor, "is_can_unbind");
                    final int _cursorIndexOfBindLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_limit");
                    final int _cursorIndexOfGateType = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_type");
                    final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "age_limit");
                    final int _cursorIndexOfDisplayVisitorConf = CursorUtil.getColumnIndexOrThrow(_cursor, "display_visitor_conf");
                    final int _cursorIndexOfSensitiveFeatureAgeRule = CursorUtil.getColumnIndexOrThrow(_cursor, "sensitive_feature_age_rule");
                    final int _cursorIndexOfLoginPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "login_priority");
                    final int _cursorIndexOfGateCD = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_cd");
                    final int _cursorIndexOfPassEmulatorPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_emulator_payment");
                    final int _cursorIndexOfSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "skin");
                    final int _cursorIndexOfIdentityVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_verify_type");
                    final int _cursorIndexOfIdentityIsCanSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_is_can_skip");
                    final int _cursorIndexOfSMSChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS_channel_id");
                    final int _cursorIndexOfAuthenticationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_url");
                    final int _cursorIndexOfChildrenPrivacyProtectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "children_privacy_protection_url");
                    final int _cursorIndexOfSmsTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_template_id");
                    final int _cursorIndexOfChangeMobileSmsTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_mobile_sms_template_id");
                    final RequestCloudData _result;
                    // moveToFirst returns false when the table is empty. In that case observers
                    // receive null, so callers must handle a null value.
                    if(_cursor.moveToFirst()) {
                        _result = new RequestCloudData();
                        // Copies the primary key. Together with the ORDER BY, this is the highest
                        // id present in the table.
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        // Mirrors the writer's null handling: SQL NULL becomes a null field, and
                        // anything else is read as text.
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _result.logoUrl = null;
                        } else {
                            _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfProtocolUrl)) {
                            _result.protocolUrl = null;
                        } else {
                            _result.protocolUrl = _cursor.getString(_cursorIndexOfProtocolUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfPolicyUrl)) {
                            _result.policyUrl = null;
                        } else {
                            _result.policyUrl = _cursor.getString(_cursorIndexOfPolicyUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfProtocolUrlVersion)) {
                            _result.protocolUrlVersion = null;
                        } else {
                            _result.protocolUrlVersion = _cursor.getString(_cursorIndexOfProtocolUrlVersion);
                        }
                        if (_cursor.isNull(_cursorIndexOfPolicyUrlVersion)) {
                            _result.policyUrlVersion = null;
                        } else {
                            _result.policyUrlVersion = _cursor.getString(_cursorIndexOfPolicyUrlVersion);
                        }
                        final int _tmp;
                        // Decodes the writer's 1/0 encoding. The test is nonzero rather than equal
                        // to 1, so a stored 2 would also read as true.
                        _tmp = _cursor.getInt(_cursorIndexOfProtocolCheck);
                        _result.protocolCheck = _tmp != 0;
                        _result.identityType = _cursor.getInt(_cursorIndexOfIdentityType);
                        if (_cursor.isNull(_cursorIndexOfLittleHelper)) {
                            _result.little_helper = null;
                        } else {
                            _result.little_helper = _cursor.getString(_cursorIndexOfLittleHelper);
                        }
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayVisitor);
                        _result.display_visitor = _tmp_1 != 0;
                        final String _tmp_2;
                        // The raw text of hide_login_way is fetched first, with NULL kept as a
                        // Java null. It is then handed to ListConverter as is, so what a null
                        // column becomes depends on that converter.
                        if (_cursor.isNull(_cursorIndexOfHideLoginWay)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfHideLoginWay);
                        }
                        // Uses stringToIntegerList, the counterpart of the integerListToString
                        // call in bind.
                        _result.hide_login_way = ListConverter.stringToIntegerList(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLoginList)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfLoginList);
                        }
                        _result.loginList = ListConverter.stringToIntegerList(_tmp_3);
                        if (_cursor.isNull(_cursorIndexOfOneKeyConf)) {
                            _result.oneKeyConf = null;
                        } else {
                            _result.oneKeyConf = _cursor.getString(_cursorIndexOfOneKeyConf);
                        }
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfUnlimitedVisitorStatus);
                        _result.unlimited_visitor_status = _tmp_4 != 0;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfMultiBindStatus);
                        _result.multi_bind_status = _tmp_5 != 0;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfToResolveDomains)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfToResolveDomains);
                        }
                        // Uses stringToStringList, the counterpart of stringListToString in bind,
                        // because this column holds strings rather than integers.
                        _result.to_resolve_domains = ListConverter.stringToStringList(_tmp_6);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfGameNetQualityReport);
                        _result.game_net_quality_report = _tmp_7 != 0;
                        if (_cursor.isNull(_cursorIndexOfZbProtocolUrl)) {
                            _result.zbProtocolUrl = null;
                        } else {
                            _result.zbProtocolUrl = _cursor.getString(_cursorIndexOfZbProtocolUrl);
                        }
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfPassEmulator);
                        _result.pass_emulator = _tmp_8 != 0;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCanUnbind);
                        _result.isCanUnbind = _tmp_9 != 0;
                        // bindLimit, gateType and ageLimit are read with getInt and have no null
                        // branch, matching how bind writes them.
                        _result.bindLimit = _cursor.getInt(_cursorIndexOfBindLimit);
                        _result.gateType = _cursor.getInt(_cursorIndexOfGateType);
                        _result.ageLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayVisitorConf);
                        _result.display_visitor_conf = _tmp_10 != 0;
                        if (_cursor.isNull(_cursorIndexOfSensitiveFeatureAgeRule)) {
                            _result.sensitiveFeatureAgeRule = null;
                        } else {
                            _result.sensitiveFeatureAgeRule = _cursor.getString(_cursorIndexOfSensitiveFeatureAgeRule);
                        }
                        if (_cursor.isNull(_cursorIndexOfLoginPriority)) {
                            _result.loginPriority = null;
                        } else {
                            _result.loginPriority = _cursor.getString(_cursorIndexOfLoginPriority);
                        }
                        // gateCD is read from gate_cd as an int, mirroring index 27 in bind.
                        _result.gateCD = _cursor.getInt(_cursorIndexOfGateCD);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfPassEmulatorPayment);
                        _result.pass_emulator_payment = _tmp_11 != 0;
                        if (_cursor.isNull(_cursorIndexOfSkin)) {
                            _result.skin = null;
                        } else {
                            _result.skin = _cursor.getString(_cursorIndexOfSkin);
                        }
                        // identityVerifyType is an int field, read directly with no null branch.
                        _result.identityVerifyType = _cursor.getInt(_cursorIndexOfIdentityVerifyType);
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIdentityIsCanSkip);
                        _result.identityIsCanSkip = _tmp_12 != 0;
                        if (_cursor.isNull(_cursorIndexOfSMSChannelId)) {
                            _result.SMS_channel_id = null;
                        } else {
                            _result.SMS_channel_id = _cursor.getString(_cursorIndexOfSMSChannelId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthenticationUrl)) {
                            _result.authentication_url = null;
                        } else {
                            _result.authentication_url = _cursor.getString(_cursorIndexOfAuthenticationUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfChildrenPrivacyProtectionUrl)) {
                            _result.children_privacy_protection_url = null;
                        } else {
                            _result.children_privacy_protection_url = _cursor.getString(_cursorIndexOfChildrenPrivacyProtectionUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                            _result.sms_template_id = null;
                        } else {
                            _result.sms_template_id = _cursor.getString(_cursorIndexOfSmsTemplateId);
                        }
                        if (_cursor.isNull(_cursorIndexOfChangeMobileSmsTemplateId)) {
                            _result.change_mobile_sms_template_id = null;
                        } else {
                            _result.change_mobile_sms_template_id = _cursor.getString(_cursorIndexOfChangeMobileSmsTemplateId);
                        }
                    } else {
                        // An empty result set yields null rather than a default-filled object, so
                        // callers can tell "no row" apart from a row of zeros and nulls.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws, so repeated
                    // recomputations do not leak cursors. The pooled query is kept because the
                    // next invalidation reuses it.
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this callable is finalized. The LiveData may
            // re-run the query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs the same newest-row query as getLast once, blocking the calling thread, and returns the
    // row or null without any observation.
    @Override
    public RequestCloudData getLastWithThread() {
        // Same query as in getLast, so both readers agree that "last" means the highest id.
        final String _sql = "select * from request_cloud order by id desc limit 0,1";
        // A fresh pooled query is acquired per call and released in the finally block below,
        // unlike getLast which keeps its query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast instead of blocking if the call runs inside a suspending transaction, the
        // same guard used by insert.
        __db.assertNotSuspendingTransaction();
        // The query runs on the caller's thread. Calling this from the main thread blocks it until
        // SQLite returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolves all 36 column positions by name once. It throws if any column is absent,
            // just as getLast does.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfProtocolUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
            final int _cursorIndexOfPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_url");
            final int _cursorIndexOfProtocolUrlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_url_version");
            final int _cursorIndexOfPolicyUrlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_url_version");
            final int _cursorIndexOfProtocolCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_check");
            final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
            final int _cursorIndexOfLittleHelper = CursorUtil.getColumnIndexOrThrow(_cursor, "little_helper");
            final int _cursorIndexOfDisplayVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_visitor");
            final int _cursorIndexOfHideLoginWay = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_login_way");
            final int _cursorIndexOfLoginList = CursorUtil.getColumnIndexOrThrow(_cursor, "login_list");
            final int _cursorIndexOfOneKeyConf = CursorUtil.getColumnIndexOrThrow(_cursor, "one_key_conf");
            final int _cursorIndexOfUnlimitedVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unlimited_visitor_status");
            final int _cursorIndexOfMultiBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_bind_status");
            final int _cursorIndexOfToResolveDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "to_resolve_domains");
            final int _cursorIndexOfGameNetQualityReport = CursorUtil.getColumnIndexOrThrow(_cursor, "game_net_quality_report");
            final int _cursorIndexOfZbProtocolUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zb_protocol_url");
            final int _cursorIndexOfPassEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_emulator");
            final int _cursorIndexOfIsCanUnbind = CursorUtil.getColumnIndexOrThrow(_cursor, "is_can_unbind");
            final int _cursorIndexOfBindLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_limit");
            final int _cursorIndexOfGateType = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_type");
            final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "age_limit");
            final int _cursorIndexOfDisplayVisitorConf = CursorUtil.getColumnIndexOrThrow(_cursor, "display_visitor_conf");
            final int _cursorIndexOfSensitiveFeatureAgeRule = CursorUtil.getColumnIndexOrThrow(_cursor, "sensitive_feature_age_rule");
            final int _cursorIndexOfLoginPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "login_priority");
            final int _cursorIndexOfGateCD = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_cd");
            final int _cursorIndexOfPassEmulatorPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_emulator_payment");
            final int _cursorIndexOfSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "skin");
            final int _cursorIndexOfIdentityVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_verify_type");
            final int _cursorIndexOfIdentityIsCanSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_is_can_skip");
            final int _cursorIndexOfSMSChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS_channel_id");
            final int _cursorIndexOfAuthenticationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_url");
            final int _cursorIndexOfChildrenPrivacyProtectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "children_privacy_protection_url");
            final int _cursorIndexOfSmsTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_template_id");
            final int _cursorIndexOfChangeMobileSmsTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_mobile_sms_template_id");
            final RequestCloudData _result;
            // moveToFirst returns false on an empty table, and the method then returns null
            // instead of an object.
            if(_cursor.moveToFirst()) {
                _result = new RequestCloudData();
                // Mapping from here on matches getLast field by field. A change to one reader's
                // decoding must be repeated in the other.
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _result.logoUrl = null;
                } else {
                    _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                if (_cursor.isNull(_cursorIndexOfProtocolUrl)) {
                    // Again the `protocol` column fills protocolUrl, the same pairing as in bind.
                    _result.protocolUrl = null;
                } else {
                    _result.protocolUrl = _cursor.getString(_cursorIndexOfProtocolUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPolicyUrl)) {
                    _result.policyUrl = null;
                } else {
                    _result.policyUrl = _cursor.getString(_cursorIndexOfPolicyUrl);
                }
                if (_cursor.isNull(_cursorIndexOfProtocolUrlVersion)) {
                    _result.protocolUrlVersion = null;
                } else {
                    _result.protocolUrlVersion = _cursor.getString(_cursorIndexOfProtocolUrlVersion);
                }
                if (_cursor.isNull(_cursorIndexOfPolicyUrlVersion)) {
                    _result.policyUrlVersion = null;
                } else {
                    _result.policyUrlVersion = _cursor.getString(_cursorIndexOfPolicyUrlVersion);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProtocolCheck);
                // Any nonzero integer decodes to true, matching the rule in getLast.
                _result.protocolCheck = _tmp != 0;
                _result.identityType = _cursor.getInt(_cursorIndexOfIdentityType);
                if (_cursor.isNull(_cursorIndexOfLittleHelper)) {
                    _result.little_helper = null;
                } else {
                    _result.little_helper = _cursor.getString(_cursorIndexOfLittleHelper);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayVisitor);
                _result.display_visitor = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHideLoginWay)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfHideLoginWay);
                }
                // NULL text reaches ListConverter.stringToIntegerList as null, just as in getLast.
                _result.hide_login_way = ListConverter.stringToIntegerList(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLoginList)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfLoginList);
                }
                _result.loginList = ListConverter.stringToIntegerList(_tmp_3);
                if (_cursor.isNull(_cursorIndexOfOneKeyConf)) {
                    _result.oneKeyConf = null;
                } else {
                    _result.oneKeyConf = _cursor.getString(_cursorIndexOfOneKeyConf);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfUnlimitedVisitorStatus);
                _result.unlimited_visitor_status = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMultiBindStatus);
                _result.multi_bind_status = _tmp_5 != 0;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfToResolveDomains)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfToResolveDomains);
                }
                // String-list decoding for to_resolve_domains, paired with stringListToString in
                // bind.
                _result.to_resolve_domains = ListConverter.stringToStringList(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfGameNetQualityReport);
                _result.game_net_quality_report = _tmp_7 != 0;
                if (_cursor.isNull(_cursorIndexOfZbProtocolUrl)) {
                    _result.zbProtocolUrl = null;
                } else {
                    _result.zbProtocolUrl = _cursor.getString(_cursorIndexOfZbProtocolUrl);
                }
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfPassEmulator);
                _result.pass_emulator = _tmp_8 != 0;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsCanUnbind);
                _result.isCanUnbind = _tmp_9 != 0;
                _result.bindLimit = _cursor.getInt(_cursorIndexOfBindLimit);
                _result.gateType = _cursor.getInt(_cursorIndexOfGateType);
                _result.ageLimit = _cursor.getInt(_cursorIndexOfAgeLimit);
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayVisitorConf);
                _result.display_visitor_conf = _tmp_10 != 0;
                if (_cursor.isNull(_cursorIndexOfSensitiveFeatureAgeRule)) {
                    _result.sensitiveFeatureAgeRule = null;
                } else {
                    _result.sensitiveFeatureAgeRule = _cursor.getString(_cursorIndexOfSensitiveFeatureAgeRule);
                }
                if (_cursor.isNull(_cursorIndexOfLoginPriority)) {
                    _result.loginPriority = null;
                } else {
                    _result.loginPriority = _cursor.getString(_cursorIndexOfLoginPriority);
                }
                // gate_cd is read as an int into gateCD, with no null branch.
                _result.gateCD = _cursor.getInt(_cursorIndexOfGateCD);
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfPassEmulatorPayment);
                _result.pass_emulator_payment = _tmp_11 != 0;
                if (_cursor.isNull(_cursorIndexOfSkin)) {
                    _result.skin = null;
                } else {
                    _result.skin = _cursor.getString(_cursorIndexOfSkin);
                }
                _result.identityVerifyType = _cursor.getInt(_cursorIndexOfIdentityVerifyType);
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIdentityIsCanSkip);
                // identity_is_can_skip follows the same nonzero-means-true rule as the other
                // flags.
                _result.identityIsCanSkip = _tmp_12 != 0;
                if (_cursor.isNull(_cursorIndexOfSMSChannelId)) {
                    _result.SMS_channel_id = null;
                } else {
                    _result.SMS_channel_id = _cursor.getString(_cursorIndexOfSMSChannelId);
                }
                if (_cursor.isNull(_cursorIndexOfAuthenticationUrl)) {
                    _result.authentication_url = null;
                } else {
                    _result.authentication_url = _cursor.getString(_cursorIndexOfAuthenticationUrl);
                }
                if (_cursor.isNull(_cursorIndexOfChildrenPrivacyProtectionUrl)) {
                    _result.children_privacy_protection_url = null;
                } else {
                    _result.children_privacy_protection_url = _cursor.getString(_cursorIndexOfChildrenPrivacyProtectionUrl);
                }
                if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                    _result.sms_template_id = null;
                } else {
                    _result.sms_template_id = _cursor.getString(_cursorIndexOfSmsTemplateId);
                }
                if (_cursor.isNull(_cursorIndexOfChangeMobileSmsTemplateId)) {
                    _result.change_mobile_sms_template_id = null;
                } else {
                    // The last of the 36 columns. Any added column needs a lookup above and an
                    // assignment here, in getLast and in bind.
                    _result.change_mobile_sms_template_id = _cursor.getString(_cursorIndexOfChangeMobileSmsTemplateId);
                }
            } else {
                // No row found; the caller receives null.
                _result = null;
            }
            return _result;
        } finally {
            // Closed first so the cursor's resources are freed even when mapping threw part way.
            _cursor.close();
            // Returns the query to Room's pool. This is safe here because no other code holds it
            // once this call ends.
            _statement.release();
        }
    }

    // Reports the type converters this DAO needs supplied at runtime. ListConverter is called
    // through static methods, so the list is empty and no converter instance has to be registered.
    public static List<Class<?>> getRequiredConverters() {
        // The empty list means Room supplies no converter objects for this DAO.
        return Collections.emptyList();
    }
}
