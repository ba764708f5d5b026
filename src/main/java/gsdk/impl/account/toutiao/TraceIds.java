package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.UUID;

/**
 * What the login screens share for tracing one login flow: its trace id, the page it came from
 * (loginSource) and the page last left (lastPage), the views whose taps are traced, and the steps
 * every screen starts the same way (phone login, visitor login, protocol links and pages).
 */
public class TraceIds {
    private static volatile String traceId;

    /** The page the next login screen was opened from, reported with its page-show event. */
    public static String loginSource = "";
    /** The login page the player last went back from. */
    public static String lastPage = "";

    /** The current flow's id, made on first use. */
    public static String getTraceId() {
        String id = traceId;
        if (id == null) {
            synchronized (TraceIds.class) {
                if (traceId == null) {
                    traceId = UUID.randomUUID().toString();
                }
                id = traceId;
            }
        }
        return id;
    }

    /** Marks a view whose taps TouchEventTracker reports. */
    public static void track(View view) {
        if (view != null) {
            view.setTag(R.id.gsdk_account_trace_tag, getTraceId());
        }
    }

    /**
     * Phone login after the number is typed: asks whether the number's account has a password,
     * then opens the SMS code screen (which sends the code), offering password login when it has.
     */
    public static void startPhoneLogin(final Activity activity, final String phone, long focusTime) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialogHelper.show(activity);
        LoginHelper2.INSTANCE.verifyCode(phone, focusTime, new ICallback<SmsCodeResult>() {
            @Override
            public void onSuccess(SmsCodeResult result) {
                LoadingDialogHelper.dismiss();
                if (activity.isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putBoolean("is_has_password", result.hasPassword);
                bundle.putString("source", "home");
                NavController navController = Navigation.findNavController(activity, R.id.my_nav_host_fragment);
                if (navController.getCurrentDestination() != null
                        && navController.getCurrentDestination().getId() == R.id.main) {
                    navController.navigate(R.id.verification, bundle);
                }
            }

            @Override
            public void onFailed(SmsCodeResult result) {
                LoadingDialogHelper.dismiss();
                GSDKError error = result.gsdkError;
                GAccountToast.newBuilder(activity, error == null ? activity.getString(R.string.gsdk_account_client_error) : error.getMessage());
            }
        });
    }

    /** Visitor login from a login screen; the result goes to the screen's login result. */
    public static void startVisitorLogin(final Activity activity, String exposeOrFold, String page, String loginType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialogHelper.show(activity);
        LoginHelper2.INSTANCE.loginWithPlatform(activity, page, 1, loginType, exposeOrFold, new ICallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                deliver(response);
            }

            @Override
            public void onFailed(UserInfoResponse response) {
                deliver(response);
            }

            private void deliver(UserInfoResponse response) {
                LoadingDialogHelper.dismiss();
                if (!activity.isFinishing()) {
                    ViewModelProviders.of((FragmentActivity) activity).get(LoginViewModel2.class).getLoginResult().setValue(response);
                }
            }
        });
    }

    /** Makes the first target in source (text of spannable) a link that runs the listener. */
    public static HyperlinkClickableSpan setClickableSpan(Spannable spannable, String source, String target,
                                                         View.OnClickListener listener) {
        HyperlinkClickableSpan span = new HyperlinkClickableSpan(listener,
                ModuleManager.INSTANCE.getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color));
        int start = source.indexOf(target);
        if (start >= 0) {
            spannable.setSpan(span, start, start + target.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return span;
    }

    /** Opens the protocol panel on these protocols, from a login screen (protocol_from 1). */
    public static void openProtocolPage(Activity activity, ArrayList<ProtocolInfo> protocols, int fromType,
                                        int optType, boolean isNeedBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getIntent().putExtra("protocol_from", 1);
        activity.getIntent().putExtra("protocol_info", protocols);
        activity.getIntent().putExtra("opt_type", optType);
        activity.getIntent().putExtra("is_need_back", isNeedBack);
        ModuleManager.INSTANCE.getService(IProtocolService.class).openProtocolPanel(activity, null);
    }

    /** The opt type of the carrier's service protocol, after the user agreement (1) and privacy policy (2). */
    public static int getServiceProtocolOptType() {
        return 3;
    }
}
