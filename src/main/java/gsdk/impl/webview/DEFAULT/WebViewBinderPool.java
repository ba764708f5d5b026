/*
 * Hands out IBinder objects from MainProAidlService through one binder-pool interface obtained by
 * binding to that service. The singleton binds in its constructor and blocks on a CountDownLatch
 * until onServiceConnected stores the WebBinderPool proxy and counts down; getBinder then asks
 * that proxy for a binder by type code. When the service's binder dies, a death recipient clears
 * the proxy and binds again. BinderPoolStub implements the pool interface by mapping each type
 * code to a newly built binder.
 */
package gsdk.impl.webview.DEFAULT;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.bytedance.ttgame.module.webview.aidl.service.mainproaidl.MainProAidlService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class WebViewBinderPool {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type codes known to BinderPoolStub.getBinder; any other code yields null.
     */
    public static final int     BINDER_TYPE_1 = 1;
    public static final int     BINDER_TYPE_2 = 2;
    public static final int     BINDER_TYPE_3 = 3;

    private static final String TAG           = "RemoteWebViewBinderPool";

    private WebBinderPool       webBinderPool;
    private CountDownLatch      bindLatch;
    private Context             context;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads only a fully
     * constructed instance.
     */
    private static volatile WebViewBinderPool instance;

    private WebViewBinderPool(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
        bindService();
    }

    public static WebViewBinderPool getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "9336a4cb83b841267d456f893bdd0d1d");
        if (result != null) {
            return (WebViewBinderPool) result.result;
        }
        // The first caller pays for the whole bind and must not be on the main thread: the
        // constructor waits on a latch that onServiceConnected, which is delivered on the main
        // thread, counts down. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (WebViewBinderPool.class) {
                if (instance == null) {
                    instance = new WebViewBinderPool(context);
                }
            }
        }
        return instance;
    }

    public IBinder getBinder(int binderType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(binderType)}, this, changeQuickRedirect,
                false, "5f2a35ac700cf58f259844b478bfc786");
        if (result != null) {
            return (IBinder) result.result;
        }
        IBinder binder = null;

        // 读取一次，避免与 binderDied 中的置空竞争
        WebBinderPool pool = this.webBinderPool;
        if (null != pool) {
            try {
                // A RemoteException is logged and gives null, as does a pool that is not connected
                // yet.
                binder = pool.getBinder(binderType);
            } catch (RemoteException e) {
                Timber.tag(TAG).d(e.toString());
            }
        } else {
            Timber.tag(TAG).d("WebBinderPool is null");
        }

        return binder;
    }

    // 绑定服务并阻塞等待连接完成
    private synchronized void bindService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "35dedddbe67d1d08eb5ec4d0e01a3ad4") != null) {
            return;
        }
        // Each bind gets a fresh latch, so a rebind after binderDied waits for its own connection
        // instead of an already opened latch.
        bindLatch = new CountDownLatch(1);
        Intent service = new Intent(context, MainProAidlService.class);
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while it is
        // bound.
        context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        try {
            // An interrupt ends the wait early, and webBinderPool may then still be null.
            bindLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (PatchProxy.proxy(new Object[]{name, service}, this, changeQuickRedirect, false,
                    "c095cd77ab67e9eb39cd84c4b9a12bab") != null) {
                return;
            }
            webBinderPool = WebBinderPool.Stub.asInterface(service);
            Timber.tag(TAG).d("onServiceConnected");
            try {
                // The death recipient is what triggers a rebind; if linking fails, the error is
                // only logged and the pool is not rebound when the binder dies.
                webBinderPool.asBinder().linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                Timber.tag(TAG).d(e.toString());
            }
            // Counting down only after the proxy is stored means the caller waiting in bindService
            // sees a ready webBinderPool.
            bindLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false,
                    "e2d4e7f9ad319dcbe9f6d837d294cd5c") != null) {
                return;
            }
            // Only logged here; clearing the proxy and rebinding are done by binderDied.
            Log.d(TAG, "onServiceDisconnected: " + name.toString());
        }
    };

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void binderDied() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                    "f87f66b68bf9311fd95d398e4562204e") != null) {
                return;
            }
            // binderDied runs on a binder thread, so the blocking rebind below waits there and not
            // on the main thread; unlinking comes first, while the proxy is still set.
            webBinderPool.asBinder().unlinkToDeath(deathRecipient, 0);
            webBinderPool = null;
            bindService();
        }
    };

    public static class BinderPoolStub extends WebBinderPool.Stub {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        public BinderPoolStub(Context context) {
            this.context = context;
        }

        //获取具体的binder
        @Override
        public IBinder getBinder(int binderCode) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(binderCode)}, this,
                    changeQuickRedirect, false, "72a9a9eb46fdb919d5c74fb414e2b665");
            if (result != null) {
                return (IBinder) result.result;
            }
            Binder binder = null;

            // Each call builds a new binder instance, so two requests for the same code get
            // different objects, and an unmatched code falls through to null.
            switch (binderCode) {
                case BINDER_TYPE_1:
                    binder = new PrimaryWebBinder(context);
                    break;

                case BINDER_TYPE_2:
                    binder = new SecondaryWebBinder(context);
                    break;

                case BINDER_TYPE_3:
                    binder = new TertiaryWebBinder(context);
                    break;
            }
            return binder;
        }
    }
}
