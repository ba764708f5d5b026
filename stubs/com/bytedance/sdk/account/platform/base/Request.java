// Stand-in for the account platform SDK's authorize request: scopes b (required), c (optional,
// unselected), d (optional, selected), extras g; built with Request.a_2.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

import java.util.Set;

public class Request {
    public Set<String> b;
    public Set<String> c;
    public Set<String> d;
    /** Activity that receives the answer in the caller's app. */
    public String e;
    /** State echoed back with the answer. */
    public String f;
    public Bundle g;

    @Override
    public String toString() {
        return "Request{scope=" + b + ", optionalNotSelected=" + c + ", optionalSelected=" + d
                + ", entry=" + e + ", state=" + f + ", extras=" + g + "}";
    }

    public static class a_2 {
        private final Request request = new Request();

        public a_2 b(String callerLocalEntry) {
            request.e = callerLocalEntry;
            return this;
        }

        public a_2 a(String state) {
            request.f = state;
            return this;
        }

        public a_2 a(Set<String> scopes) {
            request.b = scopes;
            return this;
        }

        public a_2 b(Set<String> optionalScopesNotSelected) {
            request.c = optionalScopesNotSelected;
            return this;
        }

        public a_2 c(Set<String> optionalScopesSelected) {
            request.d = optionalScopesSelected;
            return this;
        }

        public a_2 a(Bundle extras) {
            request.g = extras;
            return this;
        }

        public Request a() {
            return request;
        }
    }
}
