package com.bytedance.ttgame.module.compliance.api.protocol.pojo;

/**
 * The protocol addresses as the compliance module hands them out. It is the account pojo of the
 * same name (which the game's IRocketCnApi.protocolAddress callback takes), so an answer of
 * IProtocolService can be passed on as it is.
 */
public class ProtocolAddressData extends com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData {

    public ProtocolAddressData() {
    }

    public ProtocolAddressData(String userAgreementUrl, String privacyPolicy) {
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicy = privacyPolicy;
    }
}
