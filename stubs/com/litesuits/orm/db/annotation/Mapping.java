/*
 * Replacement for com.litesuits.orm (not served here): @Mapping marks a field holding related
 * entities (a list, or one object); LiteOrm stores them in a child table owned by the parent row.
 */
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.Relation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {
    Relation value();
}
