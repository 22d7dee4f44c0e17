/*
 * Replacement for com.litesuits.orm (not served here): @Column names the SQLite column of a field;
 * without it LiteOrm uses the field name.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();
}
