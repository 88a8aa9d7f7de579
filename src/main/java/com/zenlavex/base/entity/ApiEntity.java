package com.zenlavex.base.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The reply of every request of the older app: {"CODE":200,"MESSAGE":"...","RESULT":...}; CODE 200
 * is success. The app's HttpResult reads the same envelope.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiEntity<T> {

    @JsonProperty("CODE")
    private int code;

    @JsonProperty("MESSAGE")
    private String msg;

    @JsonProperty("RESULT")
    private T result;

    public ApiEntity() {
    }

    public ApiEntity(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /** The reply's message: the text the screens show for a refusal. */
    @Override
    public String toString() {
        return msg;
    }
}
