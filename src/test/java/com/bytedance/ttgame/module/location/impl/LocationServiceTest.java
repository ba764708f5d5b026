package com.bytedance.ttgame.module.location.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.module.location.api.ILocationService;
import com.bytedance.ttgame.module.location.api.callback.LbsCallback;
import com.bytedance.ttgame.sdk.module.location.model.Location;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private TestServer server;
    private ILocationService service;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = ComplianceTestEnv.start();
        service = ModuleManager.INSTANCE.getService(ILocationService.class);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // the collector keeps the context of the app that first used it; each test has a new app
        java.lang.reflect.Field instance = com.bytedance.bdlocation_impl.collect.GpsCollector.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCurrentFixIsAnsweredAndKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Answer<Location> answer = new Answer<>();
        service.requestAndUpdateCurrentLocation(game, answer);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(LocationManager.PASSIVE_PROVIDER, fix);
        ComplianceTestEnv.waitFor(() -> answer.done);
        assertNotNull(String.valueOf(answer.error), answer.result);
        // GCJ-02 moves a Beijing point a few hundred metres
        assertEquals(39.9, answer.result.getLatitude(), 0.01);
        assertEquals(answer.result.getLongitude(), service.getLocationInfo(game).getLongitude(), 1e-9);
    }

    @Test
    public void pointsOfInterestAreReportedFoundNearbyAndDeleted() throws Exception {
        report("p1", "北京咖啡", 39.9000, 116.4000);
        report("p2", "上海咖啡", 31.2000, 121.5000);
        Answer<List<Map<String, Object>>> near = new Answer<>();
        service.getNearPoiData(game, "咖啡", 39.9010, 116.4000, 1000, null, near);
        ComplianceTestEnv.waitFor(() -> near.done);
        assertEquals(1, near.result.size());
        assertEquals("p1", near.result.get(0).get("poi_id"));
        assertEquals(111.0, (Double) near.result.get(0).get("distance"), 1.0);

        Answer<Object> deleted = new Answer<>();
        service.deletePoiPoint("p1", null, deleted);
        ComplianceTestEnv.waitFor(() -> deleted.done);
        Answer<Object> again = new Answer<>();
        service.deletePoiPoint("p1", null, again);
        ComplianceTestEnv.waitFor(() -> again.done);
        assertEquals(-420001, again.error.getCode());
        assertEquals(-80001, again.error.getExtraErrorCode());
    }

    @Test
    public void theIpLocationIsTheServersOrNone() {
        assertNull(service.getLocationByIp(game));
        Map<String, Object> beijing = new HashMap<>();
        beijing.put("country", "中国");
        beijing.put("city", "北京");
        server.state().table("ip_locations").put("127.0.0.1", beijing);
        assertEquals("北京", service.getLocationByIp(game).getCity());
    }

    private void report(String id, String name, double lat, double lng) throws InterruptedException {
        Answer<Object> answer = new Answer<>();
        service.reportPoiData(game, id, name, Collections.singletonMap("poi_type", "shop"), lat, lng, answer);
        ComplianceTestEnv.waitFor(() -> answer.done);
        assertNull(answer.error);
    }

    static class Answer<T> implements LbsCallback<T> {
        volatile boolean done;
        volatile T result;
        volatile GSDKError error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailed(GSDKError error) {
            this.error = error;
            done = true;
        }
    }
}
