/*
 * Shows the history-account login screen. Saved accounts load asynchronously through
 * HistoryAccountLoader, and the first one becomes the current user. A lazily built popup lets the
 * user pick, delete or add accounts, and the enter-game button logs in with the current user
 * through LoginHelper2. Every outcome (success, failure, close, removal of the first account) is
 * posted into the activity-scoped LoginViewModel2 login result. The accountList instance is shared
 * by the loader callback, the popup adapter and the delete callbacks, so each mutation is followed
 * by notifyDataSetChanged. Adding an account prefetches one-key phone info, then navigates to the
 * phone one-click page or the main login page.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.DpUtils;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.manager.RecyclerLinearLayoutManager;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.HistoricalAccountViewBinder;
import gsdk.impl.account.toutiao.HistoryAccountLoader;
import gsdk.impl.account.toutiao.ImageLoader;
import gsdk.impl.account.toutiao.ItemClickListener;
import gsdk.impl.account.toutiao.ItemDeleteListener;
import gsdk.impl.account.toutiao.ItemVisibilityProvider;
import gsdk.impl.account.toutiao.LoginHelper2;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.PhoneLoginHelper;
import gsdk.impl.account.toutiao.PhoneOneClickListener;
import gsdk.impl.account.toutiao.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Fragment controller for the history screen; it implements View.OnClickListener so that one
 * onClick dispatches every top-level button by view id.
 */
public class SwitchAccountFragment extends BaseFragment implements View.OnClickListener {

    public final static int defaultFlag = 1;
    /**
     * Read from the "is_switch_account" argument; only when true is the back arrow looked up,
     * wired and shown, otherwise imgBack stays null.
     */
    private boolean isSwitchAccount = false;
    /**
     * Read from the "need_delete_first_account" argument and consumed at most once, after the
     * first successful load, to delete the head account.
     */
    private boolean needDeleteFirstAccount = false;
    public final int requestCode = 0x0E;
    private ImageView closeImage;

    private ImageView iconImage;
    private TextView nicknameText;
    private TextView lastLoginTipText;
    private TextView lastLoginTimeText;
    private ImageView arrowImage;

    // 当前账号
    private RelativeLayout currentAccountLayout;
    /**
     * The account that enter-game logs in with. It is set from the first loaded account, from a
     * popup row click, or from the new head after a deletion.
     */
    private UserInfoData currentUser;
    private TextView moreText;
    private Button enterGameButton;
    /**
     * Built on the first tap of the current-account row, then reused for every later opening.
     */
    private PopupWindow historyPopup;
    private LinearLayout bottomDefaultLayout;
    private TextView finishText;
    /**
     * Drives whether rows show their delete control (through the ItemVisibilityProvider) and which
     * bottom bar the popup shows; popup dismissal resets it to false.
     */
    private boolean isEditMode = false;

    /**
     * This same instance is handed to the adapter with setItems, so clearing or removing here and
     * then calling notifyDataSetChanged refreshes the popup. The casts elsewhere assume it holds
     * only UserInfoData, and it holds at most six entries.
     */
    private List<Object> accountList = new ArrayList<>();
    private MultiTypeAdapter accountAdapter;
    /**
     * Head of the most recent load; if this account is later removed, a response with code -100000
     * carrying it is posted to the view model.
     */
    private UserInfoData firstUser;

    private ImageView imgBack;
    /**
     * Converted to pixels for the popup's layout manager; for example, 160 dp at density 2.0 gives
     * 320 px.
     */
    public static int popupWidthDp = 160;
    private ItemClickListener itemClickListener;
    private ItemDeleteListener deleteListener;
    /**
     * Cap on entries copied into accountList by handleAccountList.
     */
    private int maxAccounts = 6; // 弹窗中最多展示的历史账号数

    private String logTag = "gsdk_account_switch_account_fragment";

    /**
     * Set to "home" or "phone_onekey" when leaving this page. The next onViewCreated, for example
     * after navigating back, passes it to the show report and then clears it.
     */
    private String pendingSource = ""; // 下次展示打点时上报的来源
    private OnBackPressedCallback backPressedCallback;

    /**
     * Reads the arguments and registers a back handler bound to this fragment's lifecycle, so the
     * dispatcher drops it when the fragment is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            needDeleteFirstAccount = getArguments().getBoolean("need_delete_first_account",
                    false);
            isSwitchAccount = getArguments().getBoolean("is_switch_account", false);
        }
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginLogger.d(logTag, "handleOnBackPressed");
                // The activity may consume back itself first; only when it does not is a close
                // reported and the nav controller moved up one destination.
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof LoginActivity) {
                    if (!((LoginActivity) getActivity()).handleBackPressed()) {
                        AccountLogReporter.reportLoginShowClose("android_system_back", "history");
                        try {
                            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                            navController.navigateUp();
                        } catch (Exception e) {
                            LoginLogger.e(logTag, e);
                        }
                    }
                } else {
                    // Outside a live LoginActivity, the callback disables itself so that later
                    // back presses reach other handlers instead of being swallowed here.
                    backPressedCallback.setEnabled(false);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Inflates the layout, binds views and routes their clicks to onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_switch_account, container, false);
        if (isSwitchAccount) {
            imgBack = view.findViewById(R.id.img_back);
            imgBack.setOnClickListener(this);
            imgBack.setVisibility(View.VISIBLE);
        }
        arrowImage = view.findViewById(R.id.img_show_all_count);
        arrowImage.setImageResource(R.drawable.icon_down);
        iconImage = view.findViewById(R.id.img_icon);
        nicknameText = view.findViewById(R.id.tv_nickname);
        lastLoginTipText = view.findViewById(R.id.tv_last_login_tip);
        lastLoginTimeText = view.findViewById(R.id.tv_last_login_time);
        currentAccountLayout = view.findViewById(R.id.rl_current_acount);
        currentAccountLayout.setOnClickListener(this);
        moreText = view.findViewById(R.id.tv_more);
        moreText.setOnClickListener(this);
        enterGameButton = view.findViewById(R.id.btn_enter_game);
        enterGameButton.setOnClickListener(this);
        closeImage = view.findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the close icon's space in the layout when the panel
        // cannot be closed.
        closeImage.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);

        // The logo view is optional in the layout. When present, it loads the cloud-configured
        // "logo_url" and falls back to the bundled logo drawable.
        ImageView logoimg = view.findViewById(R.id.img_logo);
        if (logoimg != null) {
            ImageLoader.loadImage(getActivity(), logoimg, (String) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("logo_url"), com.bytedance.ttgame.module.account.impl.R.drawable.logo);
        }
        return view;
    }

    /**
     * Starts the asynchronous history load and sends exactly one show report for this appearance.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HistoryAccountLoader.INSTANCE.loadHistoryAccounts(new AccountListCallback());

        // 记录了登录调用的开始时间时，一并上报耗时
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime() != 0) {
            long costTime = System.currentTimeMillis() - ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime();
            AccountLogReporter.logLoginShowWaysDuration(1, "history", null, null, 0, costTime, pendingSource);
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setStartSendLoginCallTime(0);
        } else {
            AccountLogReporter.logLoginShowFastLogin(1, "history", pendingSource);
        }

        // The first-show timestamp is written only while it is still 0, so later shows keep the
        // earliest value.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getFirstLoginShowTime() == 0) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setFirstLoginShowTime(System.currentTimeMillis());
        }
        pendingSource = "";
    }

    /**
     * The back arrow is checked in its own if; after it navigates up, the else-if chain below
     * matches no other id.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.img_back) {
            Navigation.findNavController(v).navigateUp();
            AccountLogReporter.reportLoginShowClose("back", "history");
        }
        if (id == R.id.rl_current_acount) {
            showAccountPopup(currentAccountLayout);
        } else if (id == R.id.tv_more) {
            AccountLogReporter.logLoginMoreClick(1);
            if (getActivity() != null && !getActivity().isFinishing()) {
                LoadingDialogHelper.show(getActivity());
            }
            PhoneLoginHelper helper = new PhoneLoginHelper();
            helper.prefetchOneKeyInfo(new PhoneOneClickListener() {
                @Override
                public void onPhoneNumberResult(boolean obtainPhoneNumberResult, String phone, String message) {
                    LoadingDialogHelper.dismiss();
                    navigateToPhoneLogin(phone, null, true);
                }

                @Override
                public void onPhoneNumberFailed(GSDKError error) {
                    LoadingDialogHelper.dismiss();
                    navigateToMain(true);
                }
            });
        } else if (id == R.id.btn_enter_game) {
            // Login needs at least one loaded account and a selected current user; otherwise no
            // login request is made and no loading dialog is shown.
            if (accountList != null && !accountList.isEmpty() && accountList.size() >= 1 && currentUser != null) {
                LoadingDialogHelper.show(getActivity());
                // Reports the login click with the current account's user type before the request
                // starts.
                AccountLogReporter.reportLoginWayClick(false, "history", currentUser.userType);
                // Both outcomes are delivered through the activity's LoginViewModel2 login result,
                // so a single observer handles success and failure alike.
                LoginHelper2.INSTANCE.loginWithHistory(currentUser.userId, new ICallback() {
                    @Override
                    public void onFailed(Object data) {
                        handleLoginFailure((UserInfoResponse) data);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleLoginSuccess((UserInfoResponse) data);
                    }

                    public void handleLoginSuccess(UserInfoResponse response) {
                        // Posts only while the activity is alive, so a result that arrives after
                        // the activity finishes is dropped.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class)
                                    .getLoginResult()
                                    .setValue(response);
                        }
                    }

                    public void handleLoginFailure(UserInfoResponse response) {
                        // When the converted error code equals -101001, the current account is
                        // deleted from history before the failure is posted; the removal callback
                        // then picks a new current user.
                        if (-101001 == ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(response).getCode()){
                            HistoryAccountLoader.INSTANCE.deleteAccount(currentUser.userId, new RemoveAccountCallback(currentUser));
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class)
                                    .getLoginResult()
                                    .setValue(response);
                        }
                    }
                });
            }
        } else if (id == R.id.img_close) {
            // Reports the close and posts a response built from the service's close error, so the
            // observer treats closing like a login outcome.
            AccountLogReporter.reportLoginShowClose("quit", "history");

            if (getActivity() != null && !getActivity().isFinishing()) {
                UserInfoResponse response = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                ViewModelProviders.of(getActivity()).get(LoginViewModel2.class)
                        .getLoginResult()
                        .setValue(response);
            }
        }
    }

    /**
     * Deletion callback that remembers which account it removes, because the loader reports only a
     * Boolean.
     */
    public class RemoveAccountCallback implements ICallback {
        private UserInfoData user;
        RemoveAccountCallback(UserInfoData userDatao){
            user = userDatao;
        }

        @Override
        public void onFailed(Object data) {
            onRemoveFailed((Boolean) data);
        }

        @Override
        public void onSuccess(Object data) {
            onRemoveResult((Boolean) data);
        }

        /**
         * Runs only when the loader reports success and the account was still in accountList;
         * remove compares with equals, so an already-removed entry leaves the screen unchanged.
         */
        public void onRemoveResult(Boolean isSuccess) {
            if (isSuccess && accountList.remove(user)) {
                // Removing the first-loaded account posts code -100000 with that account as data,
                // before the list is refreshed.
                if (firstUser != null && user.userId == firstUser.userId){
                    UserInfoResponse infoResponse = new UserInfoResponse();
                    infoResponse.code = -100000;
                    infoResponse.data = firstUser;
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ViewModelProviders.of(getActivity()).get(LoginViewModel2.class)
                                .getLoginResult()
                                .setValue(infoResponse);
                    }
                }
                if (accountAdapter != null) {
                    accountAdapter.notifyDataSetChanged();
                }
                // The new head always becomes current, even when the removed account was not
                // current. For example, [A, B, C] minus A gives [B, C] with B current.
                if (accountList.size() > 0) {
                    setCurrentUser((UserInfoData) accountList.get(0));
                } else {
                    dismissPopup();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LoadingDialogHelper.show(getActivity());
                    }
                    PhoneLoginHelper helper = new PhoneLoginHelper();
                    helper.prefetchOneKeyInfo(new PhoneOneClickListener() {
                        @Override
                        public void onPhoneNumberResult(boolean obtainPhoneNumberResult, String phone, String message) {
                            LoadingDialogHelper.dismiss();
                            // 没有历史账号记录，直接跳转到一键登录页面
                            NavOptions options = new NavOptions.Builder()
                                    .setPopUpTo(R.id.switch_account, true).build();
                            navigateToPhoneLogin(phone, options, false);
                        }

                        @Override
                        public void onPhoneNumberFailed(GSDKError error) {
                            LoadingDialogHelper.dismiss();
                            // 没有历史账号记录，且获取号码失败，直接跳转到登录主页
                            NavOptions options = new NavOptions.Builder()
                                    .setPopUpTo(R.id.switch_account, true).build();
                            if (getActivity() != null) {
                                try {
                                    navigateToMain(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }

        public void onRemoveFailed(Boolean error) {
        }
    }

    /**
     * Creates the row listeners; showAccountPopup calls it once, just before the view binder that
     * receives them is registered.
     */
    private void initListeners() {
        // 定义点击事件监听器
        itemClickListener = (view, position) -> {
            if (accountList != null && !accountList.isEmpty()) {
                Object data = accountList.get(position);
                if (data instanceof UserInfoData) {
                    final UserInfoData userDatas = (UserInfoData) data;
                    currentUser = userDatas;
                    if (isCurrentUserFirst()) {
                        lastLoginTipText.setVisibility(View.VISIBLE);
                    } else {
                        lastLoginTipText.setVisibility(View.GONE);
                    }
                    setNickname(userDatas);
                    lastLoginTimeText.setText(String.format(getString(R.string.gsdk_account_last_login_time), TimeFormatter.formatTime(userDatas.loginTime, Locale.ENGLISH)));
                    updateIcon(userDatas);
                }
                dismissPopup();
            }
        };

        // Deletion goes through a confirmation dialog; only the confirm action calls the loader,
        // and cancel does nothing.
        deleteListener = position -> {
            final BaseDialogCancelable baseDialogCancelable = new BaseDialogCancelable(getActivity(), true);

            baseDialogCancelable.show(getContext().getResources().getString(R.string.gsdk_account_delete_account_tip),
                    getContext().getResources().getString(R.string.gsdk_account_delete_account),
                    getContext().getResources().getString(R.string.gsdk_account_cancel),
                    () -> {
                        // The item is looked up by position when confirm is tapped, then deleted
                        // by userId, with a callback that keeps the object for the list removal.
                        if (accountList != null && !accountList.isEmpty()) {
                            Object obj = accountList.get(position);
                            if (obj instanceof UserInfoData) {
                                UserInfoData infoData = (UserInfoData) obj;
                                HistoryAccountLoader.INSTANCE.deleteAccount(infoData.userId, new RemoveAccountCallback(infoData));
                            }
                        }
                    }, () -> {
                        // 取消时不做处理
                    });
        };
    }

    /**
     * Same flow as the "more" button, started from the popup's add-account row after the popup is
     * dismissed.
     */
    private void startAddAccount() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingDialogHelper.show(getActivity());
        }
        PhoneLoginHelper helper = new PhoneLoginHelper();
        helper.prefetchOneKeyInfo(new PhoneOneClickListener() {
            @Override
            public void onPhoneNumberResult(boolean obtainPhoneNumberResult, String phone, String message) {
                LoadingDialogHelper.dismiss();
                navigateToPhoneLogin(phone, null, true);
            }

            @Override
            public void onPhoneNumberFailed(GSDKError error) {
                LoadingDialogHelper.dismiss();
                navigateToMain(true);
            }
        });
    }

    /**
     * A null argument is ignored. This method updates the time, nickname and icon but not the
     * last-login tip, whose visibility the row click listener sets itself.
     */
    private void setCurrentUser(UserInfoData userData) {
        if (userData != null) {
            currentUser = userData;
            // The login time is formatted with Locale.ENGLISH and inserted into the localized
            // last-login template.
            lastLoginTimeText.setText(String.format(getString(R.string.gsdk_account_last_login_time),
                    TimeFormatter.formatTime(userData.loginTime, Locale.ENGLISH)));
            setNickname(userData);
            updateIcon(userData);
        }
    }

    /**
     * Receives the history load; only onViewCreated creates it, through the private constructor.
     */
    public class AccountListCallback implements ICallback {
        private AccountListCallback() {
        }

        @Override
        public void onFailed(Object data) {
            onAccountsFailed((List<UserInfoData>) data);
        }

        @Override
        public void onSuccess(Object data) {
            handleAccountList((List<UserInfoData>) data);
        }

        public void onAccountsFailed(List<UserInfoData> error) {
        }

        @SuppressLint("NotifyDataSetChanged")
        public void handleAccountList(List<UserInfoData> accounts) {
            if (accounts != null && !accounts.isEmpty()) {
                List<Object> objects = new ArrayList<>();
                // Clearing first matters because every onViewCreated reloads, for example when
                // returning via back, and appending again would duplicate rows.
                accountList.clear();
                setCurrentUser(accounts.get(0));
                firstUser = accounts.get(0);
                if (accounts.size() >= maxAccounts)  {
                    objects.addAll(accounts.subList(0, 6));
                } else {
                    objects.addAll(accounts);
                }
                accountList.addAll(objects);
                // The adapter is null until the popup first opens; setItems then picks up the
                // already filled list.
                if (accountAdapter != null) {
                    accountAdapter.notifyDataSetChanged();
                }
                // Deleting the head here also makes RemoveAccountCallback post the -100000
                // response, because the head is firstUser.
                if (needDeleteFirstAccount) {
                    // 标记置为false, 避免重复调用
                    needDeleteFirstAccount = false;
                    HistoryAccountLoader.INSTANCE.deleteAccount(currentUser.userId, new RemoveAccountCallback(currentUser));
                }
            }
        }
    }

    /**
     * Picks the avatar from the account's user type; a null drawable leaves the previous icon in
     * place.
     */
    private void updateIcon(UserInfoData object) {
        if (iconImage != null && object != null && getContext() != null) {
            Drawable avatar = LoginPlatformUtil.getIconIdByUserType(getContext(), object.userType);
            if (avatar != null) {
                iconImage.setImageDrawable(avatar);
            }
        }
    }

    /**
     * 历史账号弹窗
     */
    @SuppressLint("InflateParams")
    private void showAccountPopup(final View view) {
        // First-time build: the list, listeners, adapter, bottom bar and popup window. Later taps
        // only reposition and show the existing popup.
        if (historyPopup == null) {
            View popView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_popup_history_account, null, false);
            RecyclerView historyRecyclerView = popView.findViewById(R.id.ry_history_account);
            historyRecyclerView.setLayoutManager(new RecyclerLinearLayoutManager(getActivity(), DpUtils.dip2px(getActivity(), popupWidthDp)));
            initListeners();
            accountAdapter = new MultiTypeAdapter();
            ItemVisibilityProvider visibilityProvider = new ItemVisibilityProvider() {
                @Override
                public int getCode() {
                    // The binder reads this while binding, so changing isEditMode and then
                    // notifying the adapter shows or hides every row's delete control.
                    return !isEditMode ? View.GONE : View.VISIBLE;
                }
            };
            // The last argument reports the live list size, or 0 if the list is null.
            accountAdapter.register(UserInfoData.class, new HistoricalAccountViewBinder(itemClickListener, deleteListener, visibilityProvider, getActivity(), () -> accountList != null ? accountList.size() : 0));
            accountAdapter.setItems(accountList);
            historyRecyclerView.setAdapter(accountAdapter);
            accountAdapter.notifyDataSetChanged();

            bottomDefaultLayout = popView.findViewById(R.id.ll_popup_bottom_default);
            finishText = popView.findViewById(R.id.tv_popup_finish);
            View deleteRecordLayout = popView.findViewById(R.id.ll_popup_delete_record);
            View addAccountLayout = popView.findViewById(R.id.ll_popup_add_account);
            TextView addAccountText = popView.findViewById(R.id.tv_popup_add_account);
            ImageView addAccountIcon = popView.findViewById(R.id.iv_popup_add_account);
            applyThemeColor(addAccountText, addAccountIcon, finishText);
            // 删除记录点击事件 -> 进入编辑状态
            deleteRecordLayout.setOnClickListener(v -> setEditMode(true));

            // 添加账号
            addAccountLayout.setOnClickListener(v -> {
                AccountLogReporter.logLoginMoreClick(1);
                dismissPopup();
                startAddAccount();
            });

            // 完成点击事件 -> 退出编辑状态
            finishText.setOnClickListener(v -> setEditMode(false));
            refreshPopupViews();

            // The constructor enables focus, but setFocusable(false) below overrides it; with
            // outside touch off, the popup is closed by a row click, add account or the fragment's
            // teardown.
            historyPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            historyPopup.setOutsideTouchable(false);
            historyPopup.setTouchable(true);
            historyPopup.setFocusable(false);
            historyPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_auto_login_acc));
            // On dismiss the list scrolls back to the top, edit mode ends, and the top views
            // hidden while the popup was open reappear.
            historyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    historyRecyclerView.smoothScrollToPosition(0);
                    isEditMode = false;
                    refreshPopupViews();
                    setTopViewsVisibility(View.VISIBLE);
                }
            });
        }

        showPopupAt(view);

        // popup弹起，相关布局透明化处理，以免造成透出
        setTopViewsVisibility(View.INVISIBLE);
    }

    /**
     * Entered from the delete-record row and left through the finish text.
     */
    private void setEditMode(boolean isEdit) {
        isEditMode = isEdit;
        refreshPopupViews();
    }

    /**
     * Edit mode hides the default bottom bar and shows the finish text, and normal mode does the
     * reverse; rows are rebound so their delete controls follow. The null checks cover calls made
     * before the popup is built.
     */
    private void refreshPopupViews() {
        if (bottomDefaultLayout != null)
            bottomDefaultLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        if (finishText != null)
            finishText.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (accountAdapter != null) accountAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the skin's theme color and add icon. Any Throwable from the skin lookup keeps the
     * layout defaults.
     */
    private void applyThemeColor(TextView addText, ImageView addIcon, TextView finishText) {
        try {
            int themeColor = SkinManager.INSTANCE.getResourceManager().getColor("gsdk_base_theme_color");
            if (addText != null) addText.setTextColor(themeColor);
            if (finishText != null) finishText.setTextColor(themeColor);
            if (addIcon != null) {
                Drawable icon = SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_add_account");
                if (icon != null) addIcon.setImageDrawable(icon);
            }
        } catch (Throwable ignored) {
            // 换肤资源获取失败时保持默认样式
        }
    }

    /**
     * Hides the current-account row, the "more" link and the enter button while the popup is open,
     * and restores them on dismiss.
     */
    private void setTopViewsVisibility(int visibility) {
        if (currentAccountLayout != null) currentAccountLayout.setVisibility(visibility);
        if (moreText != null) moreText.setVisibility(visibility);
        if (enterGameButton != null) enterGameButton.setVisibility(visibility);
    }

    /**
     * Shows the stored encryptedNickname as it is; null data leaves the text unchanged.
     */
    private void setNickname(UserInfoData accountData) {
        if (accountData != null) {
            nicknameText.setText(accountData.encryptedNickname);
        }
    }

    /**
     * An empty list counts as "first". Otherwise the head's userId is compared with the current
     * user's, and the cast assumes the head is a UserInfoData.
     */
    private boolean isCurrentUserFirst() {
        if (accountList == null || accountList.isEmpty()) {
            return true;
        }
        UserInfoData userDatas = (UserInfoData) accountList.get(0);
        return userDatas.userId == currentUser.userId;
    }

    /**
     * Places the popup's top-left corner at the anchor's window coordinates over the decor view,
     * so the popup covers the current-account row.
     */
    private void showPopupAt(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        historyPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0], location[1]);
        historyPopup.update();
    }

    /**
     * Dismisses the popup here so its window does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopup();
    }

    /**
     * Only these two view references are cleared; the other view fields stay set until new ones
     * are assigned in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        enterGameButton = null;
        closeImage = null;
    }

    /**
     * Does nothing when the popup was never built or is already hidden.
     */
    private void dismissPopup() {
        if (historyPopup != null && historyPopup.isShowing()) {
            historyPopup.dismiss();
        }
    }

    /**
     * With isFromSwitch true, it navigates by action and this page stays on the back stack. With
     * false, it resets the graph to the not-logged-in graph starting at main, so there is no
     * return here. The "is_need_shou_back" flag, spelled as stored, tells the target whether to
     * offer back.
     */
    private void navigateToMain(boolean isFromSwitch) {
        pendingSource = "home";
        Bundle bundle = new Bundle();
        bundle.putString("source", "history");
        bundle.putBoolean("is_need_shou_back", isFromSwitch);
        if (getActivity() != null) {
            try {
                NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                if (isFromSwitch) {
                    navController.navigate(
                            R.id.action_to_main, bundle);
                } else {
                    NavGraph navGraph = navController.getNavInflater().inflate(R.xml.nav_not_login_graph);
                    navGraph.setStartDestination(R.id.main);
                    navController.setGraph(navGraph, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors navigateToMain for the one-click page and also passes the prefetched phone.
     * pendingSource is set only on the switch path, since the graph-reset path never comes back
     * here.
     */
    private void navigateToPhoneLogin(String phone, NavOptions options, boolean isFromSwitch) {
        if (isFromSwitch) {
            pendingSource = "phone_onekey";
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", "history");
        bundle.putBoolean("is_need_shou_back", isFromSwitch);
        bundle.putString("phone", phone);
        if (getActivity() != null) {
            try {
                NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                if (isFromSwitch) {
                    // 切换过来，回退到本页面
                    navController.navigate(R.id.action_to_phone_oneclick, bundle, options);
                } else {
                    NavGraph navGraph = navController.getNavInflater().inflate(R.xml.nav_not_login_graph);
                    navGraph.setStartDestination(R.id.oneclick_login);
                    navController.setGraph(navGraph, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the nav host container id, the same one the navigation code above looks up.
     */
    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }
}
