package com.bytedance.ttgame.module.database.api;

import java.util.List;

/** One answer of the SDK server's cloud settings, as the table request_cloud keeps it. */
public class RequestCloudData {
    public int id;
    public String logoUrl;
    public String protocolUrl;
    public String policyUrl;
    public String protocolUrlVersion;
    public String policyUrlVersion;
    public boolean protocolCheck;
    public int identityType;
    public String little_helper;
    public boolean display_visitor;
    public List<Integer> hide_login_way;
    public List<Integer> loginList;
    public String oneKeyConf;
    public boolean unlimited_visitor_status;
    public boolean multi_bind_status;
    public List<String> to_resolve_domains;
    public boolean game_net_quality_report;
    public String zbProtocolUrl;
    public boolean pass_emulator;
    public boolean isCanUnbind;
    public int bindLimit;
    public int gateType;
    public int ageLimit;
    public boolean display_visitor_conf;
    public String sensitiveFeatureAgeRule;
    public String loginPriority;
    public int gateCD;
    public boolean pass_emulator_payment;
    public String skin;
    public int identityVerifyType;
    public boolean identityIsCanSkip;
    public String SMS_channel_id;
    public String authentication_url;
    public String children_privacy_protection_url;
    public String sms_template_id;
    public String change_mobile_sms_template_id;
}
