/*
 * Replacement for com.litesuits.orm (not served here): @PrimaryKey marks the key field of an
 * entity; the AssignType says whether SQLite generates it or the caller sets it.
 */
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    AssignType value();
}
