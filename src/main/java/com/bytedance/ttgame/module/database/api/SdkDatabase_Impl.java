package com.bytedance.ttgame.module.database.api;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SdkDatabase as Room's generated database class would be (Room.databaseBuilder looks this class
 * up by name): it creates the tables the DAOs' SQL names, opens them through RoomOpenHelper, and
 * hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SdkDatabase_Impl extends SdkDatabase {
    private static final String IDENTITY_HASH = "5d1c6f0e8a2b4c7d9e3f1a2b3c4d5e6f";

    private static final String CREATE_USER_INFO = "CREATE TABLE IF NOT EXISTS `user_info` (`user_id` INTEGER NOT NULL, `nickname` TEXT, `encrypted_nickname` TEXT, `avatar_url` TEXT, `eternal_avatar` TEXT, `token` TEXT, `is_verified` INTEGER NOT NULL, `user_type` INTEGER NOT NULL, `is_pay` INTEGER NOT NULL, `is_bound` INTEGER NOT NULL, `login_time` INTEGER NOT NULL, `has_pwd` INTEGER NOT NULL, `mobile` TEXT, `sdk_open_id` TEXT, `tt_user_id` INTEGER NOT NULL, `email` TEXT, `aweme_name` TEXT, `toutiao_name` TEXT, `can_bind_visitor` INTEGER NOT NULL, `login_way` INTEGER NOT NULL, `connect_infos` TEXT, `connect_infos_new` TEXT, `aweme_sec_platform_uid` TEXT, `uuid` TEXT, `multi_bind_status` INTEGER NOT NULL, `conflict_user_id` INTEGER NOT NULL, `conflict_pass_nickname` TEXT, `conflict_nickname` TEXT, `conflict_connect_cnt` INTEGER NOT NULL, `is_sc_login` INTEGER NOT NULL, `is_cloud_game_login` INTEGER NOT NULL, `account_code` TEXT, `encrypted` INTEGER NOT NULL, `huoshan_name` TEXT, `xigua_name` TEXT, `taptap_name` TEXT, `cancel_logoff` INTEGER NOT NULL, `aweme_is_new` INTEGER NOT NULL, `toutiao_is_new` INTEGER NOT NULL, `need_parent_verify` INTEGER NOT NULL, `pass_info` TEXT, `third_logoff` INTEGER NOT NULL, PRIMARY KEY(`user_id`))";

    private static final String CREATE_REQUEST_CLOUD = "CREATE TABLE IF NOT EXISTS `request_cloud` (`id` INTEGER NOT NULL, `logo_url` TEXT, `protocol` TEXT, `policy_url` TEXT, `protocol_url_version` TEXT, `policy_url_version` TEXT, `protocol_check` INTEGER NOT NULL, `identity_type` INTEGER NOT NULL, `little_helper` TEXT, `display_visitor` INTEGER NOT NULL, `hide_login_way` TEXT, `login_list` TEXT, `one_key_conf` TEXT, `unlimited_visitor_status` INTEGER NOT NULL, `multi_bind_status` INTEGER NOT NULL, `to_resolve_domains` TEXT, `game_net_quality_report` INTEGER NOT NULL, `zb_protocol_url` TEXT, `pass_emulator` INTEGER NOT NULL, `is_can_unbind` INTEGER NOT NULL, `bind_limit` INTEGER NOT NULL, `gate_type` INTEGER NOT NULL, `age_limit` INTEGER NOT NULL, `display_visitor_conf` INTEGER NOT NULL, `sensitive_feature_age_rule` TEXT, `login_priority` TEXT, `gate_cd` INTEGER NOT NULL, `pass_emulator_payment` INTEGER NOT NULL, `skin` TEXT, `identity_verify_type` INTEGER NOT NULL, `identity_is_can_skip` INTEGER NOT NULL, `SMS_channel_id` TEXT, `authentication_url` TEXT, `children_privacy_protection_url` TEXT, `sms_template_id` TEXT, `change_mobile_sms_template_id` TEXT, PRIMARY KEY(`id`))";

    private volatile UserInfoDao _userInfoDao;

    private volatile RequestCloudDao _requestCloudDao;

    private volatile FusionUserInfoDao _fusionUserInfoDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_USER_INFO);
                db.execSQL(CREATE_REQUEST_CLOUD);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user_info`");
                db.execSQL("DROP TABLE IF EXISTS `request_cloud`");
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info", "request_cloud");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            _db.execSQL("DELETE FROM `request_cloud`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RequestCloudDao.class, RequestCloudDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public UserInfoDao loadUserInfoDao() {
        if (_userInfoDao != null) {
            return _userInfoDao;
        }
        synchronized (this) {
            if (_userInfoDao == null) {
                _userInfoDao = new UserInfoDao_Impl(this);
            }
            return _userInfoDao;
        }
    }

    @Override
    public RequestCloudDao requestCloudDao() {
        if (_requestCloudDao != null) {
            return _requestCloudDao;
        }
        synchronized (this) {
            if (_requestCloudDao == null) {
                _requestCloudDao = new RequestCloudDao_Impl(this);
            }
            return _requestCloudDao;
        }
    }

    @Override
    public FusionUserInfoDao loadFusionUserInfoDao() {
        if (_fusionUserInfoDao != null) {
            return _fusionUserInfoDao;
        }
        synchronized (this) {
            if (_fusionUserInfoDao == null) {
                _fusionUserInfoDao = new FusionUserInfoDao_Impl();
            }
            return _fusionUserInfoDao;
        }
    }
}
