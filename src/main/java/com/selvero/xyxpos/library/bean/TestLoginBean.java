package com.selvero.xyxpos.library.bean;

/**
 * The login reply (device token or employee login): the access token.
 */
public class TestLoginBean {
    private String access_token;

    public TestLoginBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
