/*
 * Holds one signed-in user's account record as a plain bean that Gson maps to and from JSON
 * through its SerializedName keys, with table, primary-key and encryption annotations on the class
 * and its fields. clone builds a copy whose two connection lists are rebuilt item by item, so
 * editing a copy's lists leaves the original's untouched. equals compares most fields and treats
 * null and empty connection lists alike, while hashCode reads only userId, so the two stay
 * consistent. toString builds a readable dump of a subset of the fields.
 */
package com.bytedance.ttgame.module.database.api;

import android.text.TextUtils;

import com.bytedance.ttgame.library.luffy.db.PrimaryKeyName;
import com.bytedance.ttgame.library.luffy.db.TableName;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@TableName("user_info")
@NeedEncryption
public class UserInfoData implements Serializable, Cloneable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized with the
     * old value fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -2338496156989908732L;

    public int loginWay;

    /**
     * Identity of the record: it carries PrimaryKeyName, is the first field equals compares, and
     * is the only input to hashCode.
     */
    @PrimaryKeyName
    @SerializedName("user_id")
    public long userId;

    @NeedEncryption
    public long ttUserId;

    @SerializedName("nickname")
    @NeedEncryption
    public String nickname;

    @SerializedName("encrypted_nickname")
    @NeedEncryption
    public String encryptedNickname;

    /**
     * The JSON key is client_uuid, not uuid, so code reading the raw JSON must use that name.
     */
    @SerializedName("client_uuid")
    @NeedEncryption
    public String uuid;

    @NeedEncryption
    @SerializedName("avatar_url")
    public String avatarUrl;

    @NeedEncryption
    @SerializedName("eternal_avatar")
    public String eternalAvatar;

    @NeedEncryption
    @SerializedName("token")
    public String token;

    @SerializedName("is_verified")
    @Deprecated
    public boolean isVerified;

    @SerializedName("user_type")
    public int userType;

    @SerializedName("is_pay")
    public boolean isPay;

    @SerializedName("is_bound")
    public boolean isBound;

    @SerializedName("login_time")
    public long loginTime;

    @SerializedName("has_pwd")
    public boolean hasPwd;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("sdk_open_id")
    public String sdkOpenId;

    @SerializedName("account_code")
    public String accountCode;

    @NeedEncryption
    public String email;

    @SerializedName("multi_bind_status")
    public boolean multiBindStatus;

    @SerializedName("conflict_user_id")
    public long conflictUserId;

    @SerializedName("conflict_nickname")
    public String conflictNickname;

    @SerializedName("conflict_pass_nickname")
    public String conflictPassNickName;

    @SerializedName("conflict_connect_cnt")
    public int conflictConnectCnt;

    public int isScLogin;

    /**
     * Starts true on every new instance and keeps that value unless something sets it; isAwemeNew
     * and isToutiaoNew below behave the same way.
     */
    public boolean canBindVisitor = true;

    /**
     * The keys are swapped relative to the field names: this older list reads and writes the JSON
     * key connect_infos_old, while the key connect_infos belongs to connect_infos_new below.
     */
    @SerializedName("connect_infos_old")
    @NeedEncryption
    public List<ConnectInfoData> connect_infos;

    @SerializedName("connect_infos")
    @NeedEncryption
    public List<ConnectInfoDataNew> connect_infos_new;

    @NeedEncryption
    public String awemeSecPlatformUid;
    @NeedEncryption
    public String awemeName;
    @NeedEncryption
    public String toutiaoName;
    //西瓜数据字段
    @SerializedName("xigua_name")
    @NeedEncryption
    public String xiguaName;
    //火山数据字段
    @SerializedName("huoshan_name")
    @NeedEncryption
    public String huoshanName;

    //TapTap数据字段
    @SerializedName("taptap_name")
    @NeedEncryption
    public String taptapName;

    /**
     * Starts false and is one of the flags equals compares, so two otherwise identical records
     * with different encrypted values are not equal.
     */
    @EncryptionMark
    @SerializedName("encrypted")
    public boolean encrypted = false;

    @SerializedName("cancel_logoff")
    public boolean cancelLogoff = false;

    public boolean isAwemeNew = true;
    public boolean isToutiaoNew = true;

    /**
     * Neither compared in equals nor replaced in clone, so a clone shares this object with the
     * original and changes through either are visible to both.
     */
    @SerializedName("pass_info")
    public PassInfoData passInfoData;

    @SerializedName("need_parent_verify")
    @Deprecated
    public boolean needParentVerify;

    @SerializedName("third_logoff")
    public boolean thirdLogoff = false;

    // 云电脑信息
    @SerializedName("is_cloud_game_login")
    public int isCloudGameLogin;

    @Override
    public String toString() {
        // Prints only some fields: loginWay, awemeName, toutiaoName, the xigua, huoshan and taptap
        // names, conflictPassNickName and isCloudGameLogin do not appear, and the two lists are
        // printed through their elements' own toString.
        return "UserInfoData{" +
                "userId=" + userId +
                "', nickname='" + nickname + '\'' +
                ", encryptedNickname='" + encryptedNickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", eternalAvatar='" + eternalAvatar + '\'' +
                ", token='" + token + '\'' +
                ", isVerified=" + isVerified +
                "', userType=" + userType +
                ", isPay=" + isPay +
                ", isBound=" + isBound +
                ", loginTime=" + loginTime +
                ", hasPwd=" + hasPwd +
                ", mobile='" + mobile + '\'' +
                ", sdkOpenId='" + sdkOpenId + '\'' +
                ", ttUserId=" + ttUserId +
                ", email='" + email + '\'' +
                ", canBindVisitor=" + canBindVisitor +
                ", connect_infos=" + connect_infos +
                ",connect_infos_new=" + connect_infos_new +
                ", awemeSecPlatformUid='" + awemeSecPlatformUid + '\'' +
                ", uuid='" + uuid + '\'' +
                ", multiBindStatus=" + multiBindStatus +
                ", conflictUserId=" + conflictUserId +
                ", isScLogin=" + isScLogin +
                ", accountCode='" + accountCode + '\'' +
                ", encrypted=" + encrypted +
                ", cancelLogoff=" + cancelLogoff +
                ", isAwemeNew=" + isAwemeNew +
                ", isToutiaoNew=" + isToutiaoNew +
                ", needParentVerify=" + needParentVerify +
                ", passInfoData=" + passInfoData +
                ", thirdLogoff=" + thirdLogoff +
                ", conflictNickname=" + conflictNickname +
                ", conflictConnectCnt=" + conflictConnectCnt +
                '}';
    }

    @Override
    public UserInfoData clone() {
        try {
            // Object.clone gives a field-by-field copy: primitives are copied, strings share their
            // immutable instances, and every other reference field, including both lists and
            // passInfoData, still points at the original's objects unless replaced below.
            UserInfoData infoData = (UserInfoData) super.clone();
            List<ConnectInfoData> infoDataList = null;
            // A null list stays null in the copy and an empty list becomes a new empty ArrayList;
            // otherwise each element is cloned in order, so a list of 3 items yields a new list of
            // 3 fresh clones.
            if (connect_infos != null) {
                infoDataList = new ArrayList<>();
                for (ConnectInfoData item : connect_infos) {
                    infoDataList.add(item.clone());
                }
            }

            List<ConnectInfoDataNew> newInfoDataList = null;
            if (connect_infos_new != null) {
                newInfoDataList = new ArrayList<>();
                for (ConnectInfoDataNew item : connect_infos_new) {
                    newInfoDataList.add(item.clone());
                }
            }

            // Replacing the shared list references here is what keeps list edits on the copy from
            // reaching the original.
            infoData.connect_infos = infoDataList;
            infoData.connect_infos_new = newInfoDataList;
            return infoData;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, and this
            // class does; rethrow passes the checked exception on without a throws clause, and the
            // leading throw tells the compiler the branch ends here.
            throw rethrow(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain UserInfoData, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfoData thiz = this;
        UserInfoData that = (UserInfoData) o;
        // Records that differ only in loginWay, awemeName, toutiaoName, the xigua, huoshan or
        // taptap names, passInfoData, thirdLogoff or isCloudGameLogin still compare equal.
        // TextUtils.equals counts two nulls as equal but a null and an empty string as different,
        // unlike the list helpers below.
        return thiz.userId == that.userId
                && thiz.isVerified == that.isVerified
                && thiz.userType == that.userType
                && thiz.isPay == that.isPay
                && thiz.isBound == that.isBound
                && thiz.loginTime == that.loginTime
                && thiz.hasPwd == that.hasPwd
                && thiz.ttUserId == that.ttUserId
                && thiz.canBindVisitor == that.canBindVisitor
                && thiz.multiBindStatus == that.multiBindStatus
                && thiz.conflictUserId == that.conflictUserId
                && thiz.isScLogin == that.isScLogin
                && thiz.encrypted == that.encrypted
                && thiz.cancelLogoff == that.cancelLogoff
                && isAwemeNew == that.isAwemeNew
                && isToutiaoNew == that.isToutiaoNew
                && needParentVerify == that.needParentVerify
                && TextUtils.equals(that.nickname, thiz.nickname)
                && TextUtils.equals(that.encryptedNickname, thiz.encryptedNickname)
                && TextUtils.equals(that.avatarUrl, thiz.avatarUrl)
                && TextUtils.equals(that.eternalAvatar, thiz.eternalAvatar)
                && TextUtils.equals(that.token, thiz.token)
                && TextUtils.equals(that.mobile, thiz.mobile)
                && TextUtils.equals(that.sdkOpenId, thiz.sdkOpenId)
                && TextUtils.equals(that.email, thiz.email)
                && isListEquals(thiz.connect_infos, that.connect_infos)
                && TextUtils.equals(that.awemeSecPlatformUid, thiz.awemeSecPlatformUid)
                && TextUtils.equals(that.uuid, thiz.uuid)
                && TextUtils.equals(that.accountCode, thiz.accountCode)
                && isListEqualsNew(thiz.connect_infos_new, that.connect_infos_new)
                && TextUtils.equals(that.conflictPassNickName, thiz.conflictPassNickName)
                && TextUtils.equals(that.conflictNickname, thiz.conflictNickname)
                && thiz.conflictConnectCnt == that.conflictConnectCnt;
    }

    /**
     * Based on userId only, which equals always compares, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        // Example: userId 0x100000002 shifted right by 32 is 0x1, the XOR gives 0x100000003, and
        // the int cast keeps the low 32 bits, 3.
        return (int) (userId ^ (userId >>> 32));
    }

    /**
     * Null and empty count as the same, so a record with no connect_infos equals one with an empty
     * list; otherwise List.equals checks size and then compares elements pairwise in order.
     * Example: null vs [] gives true, null vs [a] gives false, [] vs [a] gives false.
     */
    private boolean isListEquals(List<ConnectInfoData> thiz, List<ConnectInfoData> that) {
        if ((thiz == null || thiz.size() == 0) && (that == null || that.size() == 0)) {
            return true;
        }
        return thiz != null && thiz.equals(that);
    }

    /**
     * Same rule as isListEquals, applied to connect_infos_new and its ConnectInfoDataNew elements.
     */
    private boolean isListEqualsNew(List<ConnectInfoDataNew> thiz, List<ConnectInfoDataNew> that) {
        if ((thiz == null || thiz.size() == 0) && (that == null || that.size() == 0)) {
            return true;
        }
        return thiz != null && thiz.equals(that);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged; at the call site T is inferred as RuntimeException, which spares callers a
        // catch or throws clause, and the return type exists only so callers can write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
