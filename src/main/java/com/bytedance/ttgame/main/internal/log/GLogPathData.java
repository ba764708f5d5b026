package com.bytedance.ttgame.main.internal.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a log line was written in a flow: the step (e.g. "login", "init"), the page, class and
 * method, the logic branch taken and any extra values. Its string form is a JSON object, written
 * after the line's message and kept as the backtrack record.
 */
public class GLogPathData {
    private final String currentStep;
    private final String currentPage;
    private final String currentClass;
    private final String currentMethod;
    private final String currentLogic;
    private final JSONObject extra;
    private final String errorCode;
    private final long time;

    private GLogPathData(Builder builder) {
        currentStep = builder.currentStep;
        currentPage = builder.currentPage;
        currentClass = builder.currentClass;
        currentMethod = builder.currentMethod;
        currentLogic = builder.currentLogic;
        extra = builder.extra;
        errorCode = builder.errorCode;
        time = System.currentTimeMillis();
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getCurrentClass() {
        return currentClass;
    }

    public String getCurrentMethod() {
        return currentMethod;
    }

    public String getCurrentLogic() {
        return currentLogic;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("step", currentStep);
            json.putOpt("page", currentPage);
            json.putOpt("class", currentClass);
            json.putOpt("method", currentMethod);
            json.putOpt("logic", currentLogic);
            json.putOpt("extra", extra);
            json.putOpt("error_code", errorCode);
            json.put("time", time);
        } catch (JSONException ignored) {
            // put only fails on a null key or a non-finite number, which cannot occur here
        }
        return json.toString();
    }

    public static class Builder {
        private final String currentStep;
        private String currentPage;
        private String currentClass;
        private String currentMethod;
        private String currentLogic;
        private JSONObject extra;
        private String errorCode;

        public Builder(String currentStep) {
            this.currentStep = currentStep;
        }

        public Builder setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder setCurrentClass(String currentClass) {
            this.currentClass = currentClass;
            return this;
        }

        public Builder setCurrentMethod(String currentMethod) {
            this.currentMethod = currentMethod;
            return this;
        }

        public Builder setCurrentLogic(String currentLogic) {
            this.currentLogic = currentLogic;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public GLogPathData build() {
            return new GLogPathData(this);
        }
    }
}
