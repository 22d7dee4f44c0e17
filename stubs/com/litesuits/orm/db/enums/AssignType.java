/*
 * Replacement for com.litesuits.orm (not served here): how a primary key gets its value.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The caller sets the key; saving the same key again replaces the row. */
    BY_MYSELF,
    /** SQLite generates the key when the field holds 0; LiteOrm writes it back into the field. */
    AUTO_INCREMENT
}
