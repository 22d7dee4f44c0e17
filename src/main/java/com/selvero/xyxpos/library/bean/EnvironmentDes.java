package com.selvero.xyxpos.library.bean;

/**
 * Server environments. ConfigUtil indexes its configurations by ordinal, so the order here is
 * STAGING, UAT, PROD; getCode() is compared with the build's ENV value.
 */
public enum EnvironmentDes {
    STAGING("STAGING"),
    UAT("UAT"),
    PROD("PROD");

    private final String code;

    EnvironmentDes(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
