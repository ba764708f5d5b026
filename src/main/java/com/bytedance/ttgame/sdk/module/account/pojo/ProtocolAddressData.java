package com.bytedance.ttgame.sdk.module.account.pojo;

import java.io.Serializable;

/** Where the user agreement and the privacy policy are, as the cloud settings name them. */
public class ProtocolAddressData implements Serializable {
    public String userAgreementUrl;
    public String privacyPolicy;

    @Override
    public String toString() {
        return "ProtocolAddressData{userAgreementUrl='" + userAgreementUrl + "', privacyPolicy='" + privacyPolicy + "'}";
    }
}
