package com.elnonix.bridge;

public final class R {
    private R() {
    }
}
