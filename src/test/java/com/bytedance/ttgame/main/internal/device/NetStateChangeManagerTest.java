package com.bytedance.ttgame.main.internal.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetStateChangeManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final ShadowConnectivityManager shadowCm = shadowOf(cm);

    /** The device joins a network of this type (subtype for mobile) and the system tells its callbacks. */
    private void connect(int type, int subtype, int transport) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype,
                true, NetworkInfo.State.CONNECTED);
        Network network = ShadowNetwork.newInstance(type + 10);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(transport);
        shadowCm.clearAllNetworks();
        shadowCm.addNetwork(network, info);
        shadowCm.setActiveNetworkInfo(info);
        shadowCm.setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowCm.getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    private void disconnect() {
        Network network = cm.getActiveNetwork();
        shadowCm.clearAllNetworks();
        shadowCm.setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowCm.getNetworkCallbacks()) {
            callback.onLost(network);
        }
    }

    @Test
    public void aRegisteredListenerHearsEachNewNetworkTypeOnce() {
        List<Integer> states = new ArrayList<>();
        NetStateChangeManager.INSTANCE.netStateRegisterReceiver(context, states::add);

        connect(ConnectivityManager.TYPE_WIFI, 0, NetworkCapabilities.TRANSPORT_WIFI);
        connect(ConnectivityManager.TYPE_WIFI, 0, NetworkCapabilities.TRANSPORT_WIFI);
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, NetworkCapabilities.TRANSPORT_CELLULAR);
        disconnect();
        NetStateChangeManager.INSTANCE.netStateUnregisterReceiver(context);
        connect(ConnectivityManager.TYPE_WIFI, 0, NetworkCapabilities.TRANSPORT_WIFI);

        assertEquals(List.of(1, 4, 0), states);
        assertTrue(shadowCm.getNetworkCallbacks().isEmpty());
    }
}
