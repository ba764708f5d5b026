package com.bytedance.ttgame.sdk.module.account.login.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The SMS code field of the verification screens: digits only, six of them. Each change is told
 * to the listener; the sixth digit hands the whole code over.
 */
public class VerificationCodeInput extends LinearLayout {
    public static final int CODE_LENGTH = 6;

    public interface OnCompleteListener {
        void onComplete(String content);

        void onInputChanged();
    }

    private final EditText codeField;
    private OnCompleteListener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeField = new EditText(context);
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeField.setGravity(Gravity.CENTER);
        codeField.setLetterSpacing(0.5f);
        codeField.setSingleLine(true);
        addView(codeField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        codeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null || s.length() == 0) {
                    return;
                }
                listener.onInputChanged();
                if (s.length() == CODE_LENGTH) {
                    listener.onComplete(s.toString());
                }
            }
        });
        codeField.setOnFocusChangeListener((v, hasFocus) -> {
            if (getOnFocusChangeListener() != null) {
                getOnFocusChangeListener().onFocusChange(this, hasFocus);
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** Empties the field for a new code. */
    public void clear() {
        codeField.setText("");
    }

    public void focusInput() {
        codeField.requestFocus();
    }

    /** The code typed so far. */
    public String getCode() {
        return codeField.getText().toString();
    }
}
