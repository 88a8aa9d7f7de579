/*
 * Holds a response's RESULT payload and integer CODE; Jackson maps the upper-case JSON keys
 * through the annotated getters and skips any JSON fields the class does not declare.
 */
package com.zenlavex.base.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultBean {

    // 属性名与json字段保持一致
    private Object RESULT;
    private int CODE;

    // 添加set/get方法
    @JsonProperty("RESULT")
    public Object getRESULT() {
        return RESULT;
    }

    public void setRESULT(Object RESULT) {
        this.RESULT = RESULT;
    }

    @JsonProperty("CODE")
    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }
}
