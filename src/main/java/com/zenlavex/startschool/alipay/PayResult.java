/*
 * Splits a raw payment result on ';' and keeps the braced value of the resultStatus, result and
 * memo parts. An empty input leaves all three null, and a part naming none of them is skipped.
 */
package com.zenlavex.startschool.alipay;

import android.text.TextUtils;

/**
 * 支付宝返回的支付结果，格式为 resultStatus={...};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * key={value} 中花括号里的内容
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        // A part not in the exact key={...} form yields an empty string. Example:
        // resultStatus={abc} gives abc.
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return "";
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
