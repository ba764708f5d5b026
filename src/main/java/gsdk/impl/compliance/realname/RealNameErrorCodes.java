/*
 * Holds the error code constant for real-name verification.
 */
package gsdk.impl.compliance.realname;

/**
 * 实名认证错误码
 *
 */
public class RealNameErrorCodes {


    public static final int ERROR_CODE_REALNAME = -475001;

}
