/*
 * Replacement for com.litesuits.orm (not served here): @Table names the SQLite table of an entity
 * class; without it LiteOrm uses the class's simple name.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String value();
}
