package gsdk.impl.webview.DEFAULT;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder pool a web page's process asks the main process for: one binder per type
 * (WebViewBinderPool.BINDER_TYPE_1..3). Written out as an AIDL compiler would write it.
 */
public interface WebBinderPool extends IInterface {

    IBinder getBinder(int binderCode) throws RemoteException;

    abstract class Stub extends Binder implements WebBinderPool {
        private static final String DESCRIPTOR = "gsdk.impl.webview.DEFAULT.WebBinderPool";
        static final int TRANSACTION_getBinder = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static WebBinderPool asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof WebBinderPool) {
                return (WebBinderPool) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getBinder) {
                data.enforceInterface(DESCRIPTOR);
                IBinder binder = getBinder(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements WebBinderPool {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder getBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    remote.transact(TRANSACTION_getBinder, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
