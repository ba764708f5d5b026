package com.bytedance.ttgame.module.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;
import com.bytedance.ttgame.module.database.api.RequestCloudDao_Impl;
import com.bytedance.ttgame.module.database.api.RequestCloudData;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.module.database.luffy.RequestCloudDaoLuffyImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseServiceTest {
    private IDatabaseService service;

    @Before
    public void setUp() {
        ModuleManager.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        service = ModuleManager.INSTANCE.getService(IDatabaseService.class);
    }

    /** Room does not allow the main thread; the account code reads and writes from its workers. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static UserInfoData user(long id, long loginTime, String nickname) {
        UserInfoData data = new UserInfoData();
        data.userId = id;
        data.loginTime = loginTime;
        data.nickname = nickname;
        return data;
    }

    @Test
    public void accountHistoryIsStoredNewestFirstUpdatedAndDeleted() throws Exception {
        UserInfoDao dao = service.getUserInfoDao();
        List<UserInfoData> history = onWorker(() -> {
            dao.insertUserInfo(user(101, 1000, "older"));
            dao.insertUserInfo(user(102, 2000, "newer"));
            dao.insertUserInfo(user(101, 3000, "older again"));
            return dao.getHistoryAccountByThread();
        });
        assertEquals(2, history.size());
        assertEquals(101, history.get(0).userId);
        assertEquals("older again", history.get(0).nickname);
        assertEquals(102, history.get(1).userId);

        List<UserInfoData> left = onWorker(() -> {
            assertEquals(1, dao.deleteAccount(user(101, 0, null)));
            return dao.getHistoryAccountByThread();
        });
        assertEquals(1, left.size());
        assertEquals(102, left.get(0).userId);
    }

    @Test
    public void requestCacheReturnsTheNewestRowWithItsLists() throws Exception {
        RequestCloudDao dao = service.requestCloudDao();
        RequestCloudData first = new RequestCloudData();
        first.id = 1;
        first.skin = "old";
        RequestCloudData second = new RequestCloudData();
        second.id = 2;
        second.skin = "new";
        second.loginList = Arrays.asList(1, 4);
        second.to_resolve_domains = Arrays.asList("a.example", "b.example");
        RequestCloudData last = onWorker(() -> {
            assertNull(dao.getLastWithThread());
            dao.insert(second);
            dao.insert(first);
            return dao.getLastWithThread();
        });
        assertEquals(2, last.id);
        assertEquals("new", last.skin);
        assertEquals(Arrays.asList(1, 4), last.loginList);
        assertEquals(Arrays.asList("a.example", "b.example"), last.to_resolve_domains);
        assertNull(last.hide_login_way);
    }

    @Test
    public void withoutTheLuffySwitchTheDaosAreTheDatabaseOnes() {
        assertTrue(service.requestCloudDao() instanceof RequestCloudDao_Impl);
        assertTrue(Proxy.isProxyClass(service.getUserInfoDao().getClass()));
        assertTrue(service.hasCreateUserDao());
    }

    @Test
    public void luffyRequestCacheReturnsTheNewestRow() {
        RequestCloudDaoLuffyImpl dao = new RequestCloudDaoLuffyImpl();
        RequestCloudData first = new RequestCloudData();
        first.id = 7;
        RequestCloudData second = new RequestCloudData();
        second.id = 9;
        second.loginPriority = "douyin";
        dao.insert(second);
        dao.insert(first);
        assertEquals(9, dao.getLastWithThread().id);
        assertEquals("douyin", dao.getLast().getValue().loginPriority);
    }
}
