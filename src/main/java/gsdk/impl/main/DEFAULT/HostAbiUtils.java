/*
 * Reports the device's primary ABI and whether the current process runs as 64-bit, as the string
 * "64" or "32". getAbiBits asks the platform directly on Android 6.0 and later, and otherwise
 * falls back to isRuntime64Bit, which checks where the app's class loader finds the ART runtime
 * library. Results are logged through Timber. getPrimaryAbi rewrites primaryAbi on every call
 * rather than reading a stored value.
 */
package gsdk.impl.main.DEFAULT;

import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class HostAbiUtils {
    public static ChangeQuickRedirect quickRedirect;
    private final static String arm64Abi = "arm64-v8a";
    private final static String armeabiV7aAbi = "armeabi-v7a";
    private final static String armeabiAbi = "armeabi";
    private final static String x86_64Abi = "x86_64";
    private final static String x86Abi = "x86";
    private final static String mips64Abi = "mips64";
    private final static String mipsAbi = "mips";

    private final static String abiBits64 = "64";
    private final static String abiBits32 = "32";

    /**
     * Maps each known ABI name to its bit width, for example arm64-v8a to "64" and armeabi-v7a to
     * "32"; it is filled once when the class loads.
     */
    private static Map<String, String> abiBitsByName;

    private static String cachedAbi;
    private static String primaryAbi;

    static {
        abiBitsByName = new HashMap<>();
        abiBitsByName.put(arm64Abi, abiBits64);
        abiBitsByName.put(armeabiV7aAbi, abiBits32);
        abiBitsByName.put(armeabiAbi, abiBits32);
        abiBitsByName.put(x86_64Abi, abiBits64);
        abiBitsByName.put(x86Abi, abiBits32);
        abiBitsByName.put(mips64Abi, abiBits64);
        abiBitsByName.put(mipsAbi, abiBits32);
    }

    public static String getPrimaryAbi() {
        // SUPPORTED_ABIS is ordered by preference, so element 0 is the primary ABI; before
        // Lollipop only CPU_ABI is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            primaryAbi = Build.SUPPORTED_ABIS[0];
        } else {
            primaryAbi = Build.CPU_ABI;
        }
        return primaryAbi;
    }

    public static String getAbiBits(Context context) {
        // A non-null patch result replaces the normal computation, as in the other patched
        // methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, "2aa52ff810e775bbd6333fcbf365a86e");
        if (proxy != null) {
            return (String) proxy.result;
        }
        final String abiBits;
        // Process.is64Bit exists only from API 23, so older releases need the reflective
        // library-path check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            abiBits = android.os.Process.is64Bit() ? abiBits64 : abiBits32;
        } else {
            abiBits = isRuntime64Bit(context) ? abiBits64 : abiBits32;
        }
        Timber.tag("HostAbiUtils").d("abi is " + abiBits);
        return abiBits;
    }

    public static boolean isRuntime64Bit(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, "14a3b9946f8e73439681a192656dbe05");
        if (proxy != null) {
            return (boolean) proxy.result;
        }
        boolean only64Bit = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The path of libart tells whether the runtime is 64-bit
            Method findLibrary = ClassLoader.class.getDeclaredMethod("findLibrary", String.class);
            // findLibrary is protected on ClassLoader, so it is looked up reflectively and must be
            // made accessible before invoke.
            findLibrary.setAccessible(true);
            String lib = (String) findLibrary.invoke(cl, "art");

            if (lib != null) {
                // A path such as /system/lib64/libart.so contains "lib64" and counts as 64-bit; a
                // /system/lib/ path does not.
                int index64 = lib.indexOf("lib64");
                only64Bit = index64 >= 0;
            } else {
                only64Bit = false;
            }
        } catch (Exception e) {
            Timber.tag("HostAbiUtils").d(e.toString());
        }
        Timber.tag("HostAbiUtils").d("is64bits : " + only64Bit);
        return only64Bit;
    }

}
