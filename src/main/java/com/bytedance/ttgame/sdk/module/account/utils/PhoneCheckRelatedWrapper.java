package com.bytedance.ttgame.sdk.module.account.utils;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;

import java.util.regex.Pattern;

/** Phone-number checks and the "138 1234 5678" grouping of the phone input fields. */
public class PhoneCheckRelatedWrapper {

    /** True when number matches the configured mainland mobile pattern. */
    public static boolean isPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return Pattern.compile(AccountConstants.AuthConfig.phoneNumReg).matcher(number).matches();
    }

    /**
     * Rewrites the field as groups of 3, 4 and 4 digits and keeps the cursor at the end. The
     * watcher is taken off while the text is set, so the rewrite does not call it again.
     */
    public static void formatPhoneNumber(CharSequence s, EditText input, TextWatcher watcher) {
        if (s == null || input == null) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (formatted.toString().equals(s.toString())) {
            return;
        }
        if (watcher != null) {
            input.removeTextChangedListener(watcher);
        }
        input.setText(formatted);
        input.setSelection(input.getText().length());
        if (watcher != null) {
            input.addTextChangedListener(watcher);
        }
    }
}
