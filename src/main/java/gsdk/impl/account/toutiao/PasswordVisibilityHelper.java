package gsdk.impl.account.toutiao;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.ttgame.module.account.impl.R;

/** Shows a password field's text or dots, and the show/hide button's matching icon. */
public class PasswordVisibilityHelper {
    public static void setPasswordVisible(boolean visible, EditText input) {
        if (input == null) {
            return;
        }
        int selection = input.getSelectionEnd();
        input.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        input.setSelection(Math.max(0, Math.min(selection, input.length())));
    }

    public static void updateVisibilityIcon(boolean visible, ImageView toggle) {
        if (toggle != null) {
            toggle.setImageResource(visible ? R.drawable.icon_pwd_shown : R.drawable.icon_pwd_hidden);
        }
    }
}
