package com.selvero.xyxpos.library.retrofit.http.bean;

/**
 * Envelope of every back-office reply: code and msg tell success or failure, data carries a
 * single result and rows/total a page of a list.
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T data;
    private T rows;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
