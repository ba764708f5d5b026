/*
 * Result-type codes, each with an explicit int value that getValue returns.
 */
package gsdk.impl.account.toutiao;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The values skip from 10 to 17 and from 18 to 21, so ordinal() and getValue() differ from
 * BIND_TAPTAP_RESULT_TYPE onward. For example, that constant has ordinal 11 but value 17, so
 * callers must use getValue.
 */
public enum BindPhoneResultType {
    BIND_PHONE_RESULT_TYPE(0),
    BIND_DY_RESULT_TYPE(1),
    UNBIND_DY_RESULT_TYPE(2),
    BIND_TT_RESULT_TYPE(3),
    UNBIND_TT_RESULT_TYPE(4),
    BIND_APPLE_RESULT_TYPE(5),
    UNBIND_APPLE_RESULT_TYPE(6),
    REALNAME_RESULT_TYPE(7),
    LOGOUT_RESULT_TYPE(8),
    CHANGE_BIND_PHONE_RESUTL_TYPE(9),
    CLOSE_USER_CENTER_RESUTL_TYPE(10),
    BIND_TAPTAP_RESULT_TYPE(17),
    UNBIND_TAPTAP_RESULT_TYPE(18),
    LINK_DOUYIN(21),
    UNLINK_DOUYIN(22),
    LINK_PHONE(23),
    UNLINK_PHONE(24),
    BIND_HUAWEI_RESULT_TYPE(25),
    UNBIND_HUAWEI_RESULT_TYPE(26);

    public static ChangeQuickRedirect changeQuickRedirect;
    final int value;

    public int getValue() {
        return value;
    }

    BindPhoneResultType(int value) {
        this.value = value;
    }
}
