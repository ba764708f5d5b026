package com.bytedance.ttgame.module.account.link;

import android.os.Bundle;

import java.util.Set;

/** What to link: the platform (2 phone, 4 Douyin), the scopes asked of it, and extras. */
public class ScopeInfo {
    public Set<String> scope;
    public Set<String> optionalScopeNotSelected;
    public Set<String> optionalScopeSelected;
    public Bundle extra;
    public int platformCode = 4;
    public boolean isNeedAnEncryptionToken;
}
