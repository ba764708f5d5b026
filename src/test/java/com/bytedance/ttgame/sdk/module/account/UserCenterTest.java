package com.bytedance.ttgame.sdk.module.account;

import static com.bytedance.ttgame.sdk.module.account.AccountUiTestEnv.await;
import static com.bytedance.ttgame.sdk.module.account.AccountUiTestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageResult;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.ui.NBDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import gsdk.impl.webview.DEFAULT.WebPageActivity;

/** The user-center screens, each path started from ITTAccountService as a game does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "account.ui")
public class UserCenterTest {
    private ITTAccountService account;
    private Activity game;
    private final List<TTUserInfoResult> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        account = AccountUiTestEnv.start();
        AccountUiTestEnv.loggedOut(account);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TTUserInfoResult phoneUser(String phone) throws Exception {
        await((ICallback<GSDKError> cb) -> account.getSMSCode(game, phone, 24, cb));
        String code = PassportServer.lastSmsCode(phone);
        TTUserInfoResult user = await(cb -> account.loginPhoneWithCode(game, phone, code, cb));
        AccountUiTestEnv.gsdkLogin(user.data);
        return user;
    }

    private TTUserInfoResult passwordUser(String phone, String password) throws Exception {
        PassportServer.registerMobile(phone, password);
        TTUserInfoResult user = await(cb -> account.loginPhoneWithPassword(game, phone, password, cb));
        AccountUiTestEnv.gsdkLogin(user.data);
        return user;
    }

    /** The new password set: its message shown, and the game's password login takes it. */
    private void assertPasswordIs(String phone, String password) throws InterruptedException {
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(account.getUserInfo().hasPwd);
        TTUserInfoResult login = await(cb -> account.loginPhoneWithPassword(game, phone, password, cb));
        assertEquals(0, login.gsdkError.getCode());
    }

    /** The game opens the user center; its menu rows by title. */
    private void openUserCenter() throws InterruptedException {
        account.openUserCenterWithOperateType(game, new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult result) {
                answers.add(result);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                answers.add(result);
            }
        });
        waitFor(() -> page(R.id.rv_user_center) != null);
    }

    /** A view of the page on top (the newest page dialog still showing). */
    private static <T extends View> T page(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof NBDialog && shown.get(i).isShowing()) {
                return shown.get(i).findViewById(id);
            }
        }
        return null;
    }

    private static String text(int id) {
        return ((TextView) page(id)).getText().toString();
    }

    private static void click(int id) throws InterruptedException {
        waitFor(() -> page(id) != null);
        page(id).performClick();
    }

    /** The row of a list on the top page whose title is the text given (waits for it). */
    private static View row(int listId, String title) throws InterruptedException {
        waitFor(() -> rowOrNull(listId, title) != null);
        View row = rowOrNull(listId, title);
        if (row == null) {
            throw new AssertionError("no row " + title);
        }
        return row;
    }

    private static View rowOrNull(int listId, String title) {
        RecyclerView list = page(listId);
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.tv_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    private TTUserInfoResult answer(int operationType) throws InterruptedException {
        waitFor(() -> answers.stream().anyMatch(a -> a.operationType == operationType));
        return answers.stream().filter(a -> a.operationType == operationType).findFirst()
                .orElseThrow(() -> new AssertionError("no answer " + operationType + " in " + answers.size()));
    }

    private void openAccountManagement() throws InterruptedException {
        openUserCenter();
        row(R.id.rv_user_center, "账号管理").performClick();
        waitFor(() -> page(R.id.bind_phone_number) != null);
    }

    /** Taps the top page's send-code view; answers the code once it is sent (the view counting down). */
    private static String sendCode(String phone) throws InterruptedException {
        click(R.id.send_code);
        waitFor(() -> !page(R.id.send_code).isClickable() || !page(R.id.send_code).isEnabled());
        return PassportServer.lastSmsCode(phone);
    }

    /** Submits a wrong code (its message shown, the page kept), then the right one. */
    private static void enterCodeWrongFirst(String code, int submitId) throws InterruptedException {
        type(R.id.et_code, code + "0");
        click(submitId);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, code);
        click(submitId);
    }

    @Test
    public void accountManagementShowsTheBindingsAndBindsThenUnbindsDouyin() throws Exception {
        phoneUser("13822220001");
        openAccountManagement();
        assertEquals("13822220001", status(page(R.id.bind_phone_number)));
        assertEquals("未设置", status(page(R.id.bind_phone_password)));
        assertEquals("未绑定", status(row(R.id.ry_list_login_three, "抖音登录")));

        row(R.id.ry_list_login_three, "抖音登录").performClick();
        assertEquals(0, answer(1).gsdkError.getCode());
        waitFor(() -> !"未绑定".equals(status(rowOrNull(R.id.ry_list_login_three, "抖音登录"))));

        row(R.id.ry_list_login_three, "抖音登录").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, answer(2).gsdkError.getCode());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    private static void type(int id, String text) throws InterruptedException {
        waitFor(() -> page(id) != null);
        ((EditText) page(id)).setText(text);
    }

    /** A visitor, after a phone player on the device, binds a phone from the game's bind panel; an empty number shows its message first. */
    @Test
    public void bindAPhone() throws Exception {
        phoneUser("13822220014");
        await((ICallback<TTUserInfoResult> cb) -> account.loginVistor(game, cb));
        AtomicReference<AccountManageResult> bound = new AtomicReference<>();
        account.openBindMobilePanel(game, new ICallback<AccountManageResult>() {
            @Override
            public void onSuccess(AccountManageResult result) {
                bound.set(result);
            }

            @Override
            public void onFailed(AccountManageResult result) {
                bound.set(result);
            }
        });
        click(R.id.send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13822220002");
        click(R.id.send_code);
        waitFor(() -> PassportServer.lastSmsCode("13822220002") != null);
        type(R.id.et_password, PassportServer.lastSmsCode("13822220002"));
        click(R.id.btn_ok);
        waitFor(() -> bound.get() != null);
        assertEquals(0, bound.get().gsdkError.getCode());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, account.getUserInfo().userType);
        assertEquals("13822220002", account.getUserInfo().mobile);
    }

    /** A phone player just checked by SMS sets a password: code (a wrong one shows its message) and password, then it logs in with it. */
    @Test
    public void setThePasswordWithAnSmsCode() throws Exception {
        phoneUser("13822220003");
        openAccountManagement();
        click(R.id.bind_phone_password);
        String code = sendCode("13822220003");
        type(R.id.et_enter_pwd, "new-pass1");
        enterCodeWrongFirst(code, R.id.btn_ok);
        assertPasswordIs("13822220003", "new-pass1");
    }

    /** A password player not checked by SMS lately proves the phone (number and code) first, then sets a new one. */
    @Test
    public void changeThePasswordAfterAPhoneCheck() throws Exception {
        passwordUser("13822220004", "old-pass");
        openAccountManagement();
        assertEquals("已设置", status(page(R.id.bind_phone_password)));
        click(R.id.bind_phone_password);
        type(R.id.et_mobile, "13822220004");
        type(R.id.et_code, sendCode("13822220004"));
        click(R.id.btn_next_step);
        type(R.id.et_enter_pwd, "new-pass2");
        click(R.id.btn_ok);
        assertPasswordIs("13822220004", "new-pass2");
    }

    /** A player with a password, just checked by SMS, changes it on the change page: code and new password. */
    @Test
    public void changeThePasswordWithAnSmsCode() throws Exception {
        PassportServer.registerMobile("13822220005", "old-pass");
        phoneUser("13822220005");
        openAccountManagement();
        click(R.id.bind_phone_password);
        type(R.id.et_code, sendCode("13822220005"));
        type(R.id.et_password, "new-pass3");
        click(R.id.btn_ok);
        assertPasswordIs("13822220005", "new-pass3");
    }

    /** A phone player changes the bound phone: the old phone's code (a wrong one shows its message), then the new phone's; the game gets the change. */
    @Test
    public void changeTheBoundPhone() throws Exception {
        phoneUser("13822220006");
        openAccountManagement();
        click(R.id.bind_phone_number);
        assertEquals("13822220006", text(R.id.tv_mobile));
        click(R.id.btn_change_mobile);
        enterCodeWrongFirst(sendCode("13822220006"), R.id.btn_next_step);
        type(R.id.et_mobile, "13822220007");
        type(R.id.et_code, sendCode("13822220007"));
        click(R.id.btn_ok);
        assertEquals(0, answer(9).gsdkError.getCode());
        assertEquals("13822220007", account.getUserInfo().mobile);
    }

    /** A phone player logs another device out: the server wants an SMS check first, then takes the ticket. */
    @Test
    public void logAnotherDeviceOutAfterAnSmsCheck() throws Exception {
        TTUserInfoResult user = phoneUser("13822220008");
        JsonObject other = new JsonObject();
        other.addProperty("device_id", "other-phone");
        other.addProperty("name", "Pixel");
        other.addProperty("login_time", 1700000000L);
        Map<String, JsonObject> devices = AccountUiTestEnv.server().state().table("login_devices");
        devices.put(user.data.userId + ":other-phone", other);
        openUserCenter();
        row(R.id.rv_user_center, "登录管理").performClick();
        waitFor(() -> otherDeviceLogout() != null);
        otherDeviceLogout().performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> page(R.id.tv_get_code) != null && !page(R.id.tv_get_code).isEnabled());
        EditText code = (EditText) ((ViewGroup) page(R.id.msg_code_view)).getChildAt(0);
        code.setText(PassportServer.lastSmsCode("13822220008"));
        waitFor(() -> !devices.containsKey(user.data.userId + ":other-phone"));
        waitFor(() -> otherDeviceLogout() == null);
        assertEquals(null, otherDeviceLogout());
        click(R.id.img_close);
        assertEquals(-102801, answer(19).gsdkError.getCode());
    }

    /** The log-out button of the device list's other device, or null. */
    private static View otherDeviceLogout() {
        RecyclerView list = page(R.id.ry_list);
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.cancel_authorization);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    /** Account security: its log-off entry opens the log-off page with the player's token. */
    @Test
    public void accountSecurityOpensTheLogOffPage() throws Exception {
        TTUserInfoResult user = phoneUser("13822220009");
        openUserCenter();
        row(R.id.rv_user_center, "账号安全").performClick();
        row(R.id.recyclerview, game.getString(R.string.gsdk_account_log_off)).performClick();
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertTrue(page.getStringExtra(WebPageActivity.EXTRA_URL).contains("h5/account_logoff?token=" + user.data.token));
        click(R.id.img_close);
        assertEquals(-102801, answer(19).gsdkError.getCode());
    }

    /** Douyin linked from account management; once linked, its row opens the link's page. */
    @Test
    public void linkDouyinFromAccountManagement() throws Exception {
        phoneUser("13822220010");
        openUserCenter();
        row(R.id.rv_user_center, "账号管理").performClick();
        click(R.id.rl_link_aweme);
        assertEquals(0, answer(21).gsdkError.getCode());
        click(R.id.rl_link_aweme);
        waitFor(() -> page(R.id.tv_dy_unlink) != null);
        assertNotNull(page(R.id.tv_dy_nicknamme));
        click(R.id.img_close);
    }

    /** The bound phone's passport session is gone: the player logs in with the old phone (a wrong code shows its message), then binds the new one. */
    @Test
    public void changeTheBoundPhoneAfterLoggingInWithIt() throws Exception {
        phoneUser("13822220011");
        PassportServer.endSession();
        openAccountManagement();
        click(R.id.bind_phone_number);
        click(R.id.btn_change_mobile);
        type(R.id.et_mobile, "13822220011");
        enterCodeWrongFirst(sendCode("13822220011"), R.id.btn_next_step);
        waitFor(() -> page(R.id.btn_ok) != null);
        type(R.id.et_mobile, "13822220012");
        type(R.id.et_code, sendCode("13822220012"));
        click(R.id.btn_ok);
        assertEquals(0, answer(9).gsdkError.getCode());
        assertEquals("13822220012", account.getUserInfo().mobile);
    }

    /** A visitor links a phone for quick login (an empty and a wrong code show their messages), then unlinks it on its page; closing the link page closes the user center. */
    @Test
    public void linkAPhoneThenUnlinkIt() throws Exception {
        TTUserInfoResult user = await((ICallback<TTUserInfoResult> cb) -> account.loginVistor(game, cb));
        AccountUiTestEnv.gsdkLogin(user.data);
        openUserCenter();
        row(R.id.rv_user_center, "账号管理").performClick();
        click(R.id.rl_link_phone);
        type(R.id.et_mobile, "13822220013");
        click(R.id.send_code);
        waitFor(() -> PassportServer.lastSmsCode("13822220013") != null);
        click(R.id.btn_ok);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        enterCodeWrongFirst(PassportServer.lastSmsCode("13822220013"), R.id.btn_ok);
        assertEquals(0, answer(23).gsdkError.getCode());

        click(R.id.rl_link_phone);
        assertEquals("13822220013", text(R.id.tv_mobile));
        click(R.id.btn_unlink);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, answer(24).gsdkError.getCode());
        click(R.id.rl_link_phone);
        waitFor(() -> page(R.id.et_mobile) != null);
        click(R.id.img_close);
        assertEquals(-102801, answer(19).gsdkError.getCode());
        assertEquals(null, page(R.id.rl_link_phone));
    }
}
