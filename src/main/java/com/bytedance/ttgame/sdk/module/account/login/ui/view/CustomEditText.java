package com.bytedance.ttgame.sdk.module.account.login.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ttgame.module.account.impl.R;

/**
 * The login screens' input row: the field itself, a clear button, a show/hide button for
 * passwords and a send-code button, the last three hidden until a screen shows them. The field
 * takes the hint, maxLength and inputType written on this view in the layout. The clear button
 * empties the field; the show/hide button switches a password between dots and text.
 */
public class CustomEditText extends LinearLayout {
    // android:hint, android:maxLength, android:inputType, in the ascending order obtainStyledAttributes needs
    private static final int[] FIELD_ATTRS = {android.R.attr.hint, android.R.attr.maxLength, android.R.attr.inputType};

    private final EditText etInput;
    private final ImageView clearView;
    private final ImageView pwdView;
    private final TextView sendCodeView;
    private boolean passwordShown;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        etInput = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setBackground(null);
        TypedArray a = context.obtainStyledAttributes(attrs, FIELD_ATTRS);
        etInput.setHint(a.getText(0));
        int maxLength = a.getInt(1, -1);
        if (maxLength > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        etInput.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        clearView = new ImageView(context);
        clearView.setImageResource(R.drawable.icon_clear);
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(v -> etInput.setText(""));
        addView(clearView, new LayoutParams(iconSize, iconSize));

        pwdView = new ImageView(context);
        pwdView.setImageResource(R.drawable.icon_pwd_hidden);
        pwdView.setVisibility(GONE);
        pwdView.setOnClickListener(v -> showPassword(!passwordShown));
        addView(pwdView, new LayoutParams(iconSize, iconSize));

        sendCodeView = new TextView(context);
        sendCodeView.setText(R.string.gsdk_account_get_captcha);
        sendCodeView.setTextColor(getResources().getColor(R.color.gsdk_base_theme_color));
        sendCodeView.setVisibility(GONE);
        addView(sendCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void showPassword(boolean shown) {
        passwordShown = shown;
        int selection = etInput.getSelectionEnd();
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | (shown
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        etInput.setSelection(Math.max(0, Math.min(selection, etInput.length())));
        pwdView.setImageResource(shown ? R.drawable.icon_pwd_shown : R.drawable.icon_pwd_hidden);
    }

    public EditText getEtInput() {
        return etInput;
    }

    public void addTextWatcher(TextWatcher watcher) {
        etInput.addTextChangedListener(watcher);
    }

    public void setEditTextOnFocusChangeListener(View.OnFocusChangeListener listener) {
        etInput.setOnFocusChangeListener(listener);
    }

    public ImageView getPwdView() {
        return pwdView;
    }

    public ImageView getClearView() {
        return clearView;
    }

    public TextView getSendCodeView() {
        return sendCodeView;
    }
}
