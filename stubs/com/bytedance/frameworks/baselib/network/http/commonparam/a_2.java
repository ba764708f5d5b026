/*
 * Stand-in for the outside network library's common-parameter configuration, kept under the
 * obfuscated names its callers use: a_2.a() gives a builder whose a(boolean) and b(boolean) set
 * two switches and whose a() builds the configuration, which b.a().a(config) installs. The
 * switches are only kept: the stand-in's transport adds common parameters from
 * com.bytedance.retrofit2.CommonParamsProvider wherever a request asks for them.
 */
package com.bytedance.frameworks.baselib.network.http.commonparam;

public final class a_2 {
    private final boolean first;
    private final boolean second;

    private a_2(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public static Builder a() {
        return new Builder();
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isSecond() {
        return second;
    }

    public static final class Builder {
        private boolean first;
        private boolean second;

        public Builder a(boolean value) {
            first = value;
            return this;
        }

        public Builder b(boolean value) {
            second = value;
            return this;
        }

        public a_2 a() {
            return new a_2(first, second);
        }
    }
}
