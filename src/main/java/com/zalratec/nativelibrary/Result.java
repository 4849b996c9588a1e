/*
 * Carries one answer to the page: a status code, the payload in data and an optional extra value.
 */
package com.zalratec.nativelibrary;

/**
 * 回调结果，由宿主转换为 JSON 交给前端
 */
public class Result {
    /**
     * 0 成功  -1 失败，或读写器返回的 rtCode
     */
    private int code;
    /**
     * 返回数据
     */
    private Object data;
    /**
     * 附加数据
     */
    private Object extra;

    public Result() {
    }

    /**
     * Leaves extra null, and the tests' answers then have no extra key at all, as in
     * {"code":0,"data":"Success"}.
     */
    public Result(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
