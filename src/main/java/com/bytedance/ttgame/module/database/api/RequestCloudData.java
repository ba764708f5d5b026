package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.library.luffy.db.PrimaryKeyName;
import com.bytedance.ttgame.library.luffy.db.TableName;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of the cached cloud settings (table request_cloud): the login, protocol and compliance
 * switches the SDK server hands out. Each field is named on the wire and in the table by its column.
 */
@TableName("request_cloud")
public class RequestCloudData {
    @PrimaryKeyName
    @SerializedName("id")
    public int id;
    @SerializedName("logo_url")
    public String logoUrl;
    @SerializedName("protocol")
    public String protocolUrl;
    @SerializedName("policy_url")
    public String policyUrl;
    @SerializedName("protocol_url_version")
    public String protocolUrlVersion;
    @SerializedName("policy_url_version")
    public String policyUrlVersion;
    @SerializedName("protocol_check")
    public boolean protocolCheck;
    @SerializedName("identity_type")
    public int identityType;
    @SerializedName("little_helper")
    public String little_helper;
    @SerializedName("display_visitor")
    public boolean display_visitor;
    @SerializedName("hide_login_way")
    public List<Integer> hide_login_way;
    @SerializedName("login_list")
    public List<Integer> loginList;
    @SerializedName("one_key_conf")
    public String oneKeyConf;
    @SerializedName("unlimited_visitor_status")
    public boolean unlimited_visitor_status;
    @SerializedName("multi_bind_status")
    public boolean multi_bind_status;
    @SerializedName("to_resolve_domains")
    public List<String> to_resolve_domains;
    @SerializedName("game_net_quality_report")
    public boolean game_net_quality_report;
    @SerializedName("zb_protocol_url")
    public String zbProtocolUrl;
    @SerializedName("pass_emulator")
    public boolean pass_emulator;
    @SerializedName("is_can_unbind")
    public boolean isCanUnbind;
    @SerializedName("bind_limit")
    public int bindLimit;
    @SerializedName("gate_type")
    public int gateType;
    @SerializedName("age_limit")
    public int ageLimit;
    @SerializedName("display_visitor_conf")
    public boolean display_visitor_conf;
    @SerializedName("sensitive_feature_age_rule")
    public String sensitiveFeatureAgeRule;
    @SerializedName("login_priority")
    public String loginPriority;
    @SerializedName("gate_cd")
    public int gateCD;
    @SerializedName("pass_emulator_payment")
    public boolean pass_emulator_payment;
    @SerializedName("skin")
    public String skin;
    @SerializedName("identity_verify_type")
    public int identityVerifyType;
    @SerializedName("identity_is_can_skip")
    public boolean identityIsCanSkip;
    @SerializedName("SMS_channel_id")
    public String SMS_channel_id;
    @SerializedName("authentication_url")
    public String authentication_url;
    @SerializedName("children_privacy_protection_url")
    public String children_privacy_protection_url;
    @SerializedName("sms_template_id")
    public String sms_template_id;
    @SerializedName("change_mobile_sms_template_id")
    public String change_mobile_sms_template_id;
}
