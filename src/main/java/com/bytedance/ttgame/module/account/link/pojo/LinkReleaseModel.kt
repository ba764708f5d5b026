package com.bytedance.ttgame.module.account.link.pojo

/** Which link to release (its platform code) and whether the answer's token is encrypted. */
class LinkReleaseModel(var platformCode: Int, var isNeedAnEncryptionToken: Boolean)
