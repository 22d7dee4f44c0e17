package com.selvero.xyxpos.library.presentation.bean;

/**
 * A result shown on the customer display: what happened (ResultType), the amount
 * (x10000) and a detail line.
 */
public class SubResultBean {
    private ResultType resultType;
    private long capital;
    private String detail;

    public SubResultBean() {
    }

    public ResultType getResultType() {
        return resultType;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public long getCapital() {
        return capital;
    }

    public void setCapital(long capital) {
        this.capital = capital;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
