package com.bytedance.ttgame.sdk.module.account;

import static com.bytedance.ttgame.sdk.module.account.AccountUiTestEnv.await;
import static com.bytedance.ttgame.sdk.module.account.AccountUiTestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.AlertDialog;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.CustomEditText;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.DyAbType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The login screens, each path started from ITTAccountService.openLoginPanel as a game does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "account.ui")
public class LoginPanelTest {
    private ITTAccountService account;
    private Activity game;
    private LoginActivity panel;
    private final AtomicReference<TTUserInfoResult> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        account = AccountUiTestEnv.start();
        AccountUiTestEnv.loggedOut(account);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountConstants.AuthConfig.loginPriority = null;
    }

    /** The game opens the panel; the panel is shown once a view of its first screen is. */
    private void openPanel(int firstScreenView) throws Exception {
        account.openLoginPanel(game, new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                answer.set(result);
            }
        });
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        panel = AccountUiTestEnv.started(game, LoginActivity.class).get();
        waitFor(() -> visible(firstScreenView));
    }

    private boolean visible(int id) {
        View view = panel.findViewById(id);
        return view != null && view.isShown();
    }

    private void click(int id) throws InterruptedException {
        waitFor(() -> visible(id));
        panel.findViewById(id).performClick();
    }

    private void type(int customEditTextId, String text) throws InterruptedException {
        waitFor(() -> visible(customEditTextId));
        ((CustomEditText) panel.findViewById(customEditTextId)).getEtInput().setText(text);
    }

    private String text(int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /** The main screen: the number typed, the protocol agreed, next. */
    private void enterPhone(String phone) throws InterruptedException {
        type(R.id.et_phone_number, phone);
        click(R.id.cb_agree_protocol);
        click(R.id.btn_next_step);
    }

    private void typeCode(String code) throws InterruptedException {
        waitFor(() -> visible(R.id.msg_code_view));
        ((EditText) ((ViewGroup) panel.findViewById(R.id.msg_code_view)).getChildAt(0)).setText(code);
    }

    private void assertLoggedIn(int userType) throws InterruptedException {
        waitFor(() -> answer.get() != null);
        assertEquals(0, answer.get().gsdkError.getCode());
        assertEquals(userType, answer.get().data.userType);
        assertEquals(answer.get().data.userId, account.getUserInfo().userId);
        assertTrue(panel.isFinishing());
    }

    @Test
    public void phoneAndSmsCode() throws Exception {
        openPanel(R.id.et_phone_number);
        enterPhone("13811110001");
        waitFor(() -> PassportServer.lastSmsCode("13811110001") != null);
        assertEquals("验证码已发送至 13811110001", text(R.id.tv_code_has_been_sent_to));
        assertEquals(View.GONE, panel.findViewById(R.id.tv_password_login).getVisibility());
        typeCode(PassportServer.lastSmsCode("13811110001"));
        assertLoggedIn(2);
        assertEquals("13811110001", answer.get().data.mobile);
    }

    @Test
    public void wrongCodeAndWrongNumberShowTheirMessages() throws Exception {
        openPanel(R.id.et_phone_number);
        type(R.id.et_phone_number, "123 4567 8901");
        click(R.id.cb_agree_protocol);
        click(R.id.btn_next_step);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone_number, "13811110002");
        click(R.id.btn_next_step);
        waitFor(() -> PassportServer.lastSmsCode("13811110002") != null);
        String wrong = "000000".equals(PassportServer.lastSmsCode("13811110002")) ? "111111" : "000000";
        typeCode(wrong);
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(answer.get());
        assertTrue(visible(R.id.msg_code_view));

        new gsdk.impl.account.toutiao.LoginHelper(panel).quickLogin("13811110002", "", null, 0);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneAndPassword() throws Exception {
        PassportServer.registerMobile("13811110003", "pass-1");
        openPanel(R.id.et_phone_number);
        enterPhone("13811110003");
        click(R.id.tv_password_login);
        waitFor(() -> visible(R.id.et_enter_pwd));
        assertEquals("请输入13811110003的登录密码", text(R.id.tv_mobile));
        type(R.id.et_enter_pwd, "pass-1");
        click(R.id.btn_login);
        assertLoggedIn(2);
    }

    @Test
    public void resetThePassword() throws Exception {
        PassportServer.registerMobile("13811110004", "forgotten");
        openPanel(R.id.et_phone_number);
        enterPhone("13811110004");
        click(R.id.tv_password_login);
        click(R.id.tv_find_back_password);
        waitFor(() -> visible(R.id.et_enter_code));
        assertEquals("验证码将发送至 13811110004", text(R.id.tv_tip));
        String before = PassportServer.lastSmsCode("13811110004");
        ((CustomEditText) panel.findViewById(R.id.et_enter_code)).getSendCodeView().performClick();
        waitFor(() -> PassportServer.lastSmsCode("13811110004") != null && !PassportServer.lastSmsCode("13811110004").equals(before));
        type(R.id.et_enter_code, PassportServer.lastSmsCode("13811110004"));
        type(R.id.et_enter_pwd, "remembered");
        click(R.id.btn_login);
        assertLoggedIn(2);
        AccountUiTestEnv.loggedOut(account);
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.loginPhoneWithPassword(game, "13811110004", "remembered", cb)).gsdkError.getCode());
    }

    @Test
    public void visitor() throws Exception {
        openPanel(R.id.et_phone_number);
        click(R.id.cb_agree_protocol);
        ViewGroup ways = panel.findViewById(R.id.ll_login_wrap);
        for (int i = 0; i < ways.getChildCount(); i++) {
            if ("游客登录".contentEquals(((TextView) ways.getChildAt(i)).getText())) {
                ways.getChildAt(i).performClick();
            }
        }
        assertLoggedIn(1);
    }

    /** Two stored accounts, the last logged out: the panel offers them; the older one is picked. */
    @Test
    public void pickAHistoryAccount() throws Exception {
        await((ICallback<TTUserInfoResult> cb) -> account.loginVistor(game, cb));
        Thread.sleep(1100); // login times are kept in seconds: the next login is the newer one
        String code = smsCode("13811110005");
        await((ICallback<TTUserInfoResult> cb) -> account.loginPhoneWithCode(game, "13811110005", code, cb));
        await((ICallback<BaseResponse> cb) -> account.logoutAndSetTokenExpired(cb));
        List<UserInfoData> stored = await(account::getHistoryAccounts);
        openPanel(R.id.rl_current_acount);
        waitText(R.id.tv_last_login_time);
        assertEquals(stored.get(0).encryptedNickname == null ? "" : stored.get(0).encryptedNickname, text(R.id.tv_nickname));
        RecyclerView rows = historyPopup();
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.btn_enter_game);
        assertLoggedIn(stored.get(1).userType);
        assertEquals(stored.get(1).userId, answer.get().data.userId);
    }

    @Test
    public void deleteAHistoryAccountThenAddAnother() throws Exception {
        await((ICallback<TTUserInfoResult> cb) -> account.loginVistor(game, cb));
        String code = smsCode("13811110006");
        await((ICallback<TTUserInfoResult> cb) -> account.loginPhoneWithCode(game, "13811110006", code, cb));
        await((ICallback<BaseResponse> cb) -> account.logoutAndSetTokenExpired(cb));
        openPanel(R.id.rl_current_acount);
        waitText(R.id.tv_last_login_time);
        RecyclerView rows = historyPopup();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_popup_delete_record).performClick();
        layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_delete_account).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb)).size());

        popup.getContentView().findViewById(R.id.tv_popup_finish).performClick();
        popup.getContentView().findViewById(R.id.ll_popup_add_account).performClick();
        waitFor(() -> visible(R.id.et_phone_number));
        enterPhone("13811110007");
        typeCode(waitCode("13811110007"));
        assertLoggedIn(2);
        assertEquals(2, await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb)).size());
    }

    @Test
    public void carrierOneClick() throws Exception {
        // the SDK's context: the carrier SDK reads the SIM through it
        Application app = (Application) ModuleManager.INSTANCE.getAppContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator("46000");
        shadowOf(telephony).setLine1Number("13811110008");
        try {
            openPanel(R.id.tv_phone_number);
            assertEquals("138****0008", text(R.id.tv_phone_number));
            assertEquals("移动提供认证服务", text(R.id.tv_operat_ident));
            click(R.id.cb_agree_protocol);
            click(R.id.btn_login);
            assertLoggedIn(2);
            assertEquals("13811110008", answer.get().data.mobile);
        } finally {
            shadowOf(telephony).setSimOperator("");
            shadowOf(telephony).setLine1Number(null);
        }
    }

    @Test
    public void douyinOneClick() throws Exception {
        AccountConstants.AuthConfig.loginPriority = DyAbType.FIXED_DY_ONE_CLICK.getValue();
        openPanel(R.id.img_dy_icon);
        click(R.id.btn_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(R.id.cb_agree_protocol);
        click(R.id.btn_login);
        assertLoggedIn(4);
    }

    /** The risk checks of a logged-in player: by password, then by SMS code. */
    @Test
    public void riskChecksByPasswordAndBySmsCode() throws Exception {
        PassportServer.registerMobile("13811110009", "risk-pass");
        await((ICallback<TTUserInfoResult> cb) -> account.loginPhoneWithPassword(game, "13811110009", "risk-pass", cb));
        openPanel(R.id.et_phone_number);
        Bundle args = new Bundle();
        args.putString("phone", "13811110009");
        Navigation.findNavController(panel, R.id.my_nav_host_fragment).navigate(R.id.shark_check_phone_pwd_fragment, args);
        type(R.id.et_enter_pwd, "not-it");
        click(R.id.btn_login);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(R.id.tv_login_by_sms));
        type(R.id.et_enter_pwd, "risk-pass");
        click(R.id.btn_login);
        waitFor(() -> visible(R.id.et_phone_number));

        Navigation.findNavController(panel, R.id.my_nav_host_fragment).navigate(R.id.shark_check_phone_pwd_fragment, args);
        click(R.id.tv_login_by_sms);
        assertEquals("手机号验证", waitText(R.id.tv_title));
        typeCode(waitCode("13811110009"));
        waitFor(() -> visible(R.id.btn_login) && !visible(R.id.msg_code_view));
        assertTrue(visible(R.id.tv_login_by_sms));
    }

    @Test
    public void closeAndBackAnswerTheCloseError() throws Exception {
        openPanel(R.id.et_phone_number);
        click(R.id.img_close);
        waitFor(() -> answer.get() != null);
        assertEquals(-102801, answer.get().gsdkError.getCode());
        assertTrue(panel.isFinishing());

        answer.set(null);
        openPanel(R.id.et_phone_number);
        panel.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> answer.get() != null);
        assertEquals(-102801, answer.get().gsdkError.getCode());
        assertTrue(panel.isFinishing());
    }

    private RecyclerView historyPopup() throws InterruptedException {
        click(R.id.rl_current_acount);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.ry_history_account);
        layOut(rows);
        return rows;
    }

    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
    }

    private String smsCode(String phone) throws Exception {
        await((ICallback<com.bytedance.ttgame.base.GSDKError> cb) -> account.getSMSCode(game, phone, 24, cb));
        return PassportServer.lastSmsCode(phone);
    }

    private String waitCode(String phone) throws InterruptedException {
        waitFor(() -> PassportServer.lastSmsCode(phone) != null);
        return PassportServer.lastSmsCode(phone);
    }

    private String waitText(int id) throws InterruptedException {
        waitFor(() -> visible(id) && text(id).length() > 0);
        return text(id);
    }
}
