/*
 * Generic envelope parsed from each weather answer; data holds the typed payload, and isOk and
 * notOk test state.
 */
package com.obmerel.weather.net.bean;

/**
 * The weather API's envelope: {"state":0,"msg":"...","data":...}; state 0 means success.
 */
public class BaseResponse<T> {
    private int state;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any nonzero state, negative ones included, counts as a failure.
     */
    public boolean isOk() {
        return state == 0;
    }

    public boolean notOk() {
        return !isOk();
    }
}
