/*
 * Enumerates the member fields (name, phone, sex, birthday, address) plus ALL.
 */
package com.selvero.xyxpos.library.presentation.bean;

public enum MemberType {
    NAME,
    TEL,
    SEX,
    BIRTHDAY,
    ADDRESS,
    ALL
}
