/*
 * Keeps a failing back press from crashing the activity: a dispatcher callback re-dispatches each
 * press with itself disabled, and the onBackPressed override catches anything thrown by the
 * default handling and finishes the activity instead.
 */
package gsdk.impl.webview.DEFAULT;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BackPressActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "1d5f5119a07459b106239095e3917072") != null) {
            return;
        }
        super.onCreate(savedInstanceState);

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Passing this as lifecycle owner ties the callback to the activity, and true makes it
        // enabled from the start, so it sees back presses ahead of the default handling.
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleOnBackPressed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "b6df90f235081a5a0eec98872757b3f4") != null) {
                    return;
                }
                try {
                    // Disable ourselves
                    setEnabled(false);
                    // With this callback disabled, the re-dispatch goes to the next enabled
                    // callback or to the fallback rather than back here, so it cannot loop.
                    getOnBackPressedDispatcher().onBackPressed();
                } catch (Throwable throwable) {
                    // A throw from the re-dispatch still closes the screen, and the finally block
                    // re-arms the callback for the next press either way.
                    throwable.printStackTrace();
                    finish();
                } finally {
                    // Back to our current state
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            finish();
        }
    }
}
