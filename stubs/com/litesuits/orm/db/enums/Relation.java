/*
 * Replacement for com.litesuits.orm (not served here): the kind of relation of a @Mapping field.
 */
package com.litesuits.orm.db.enums;

public enum Relation {
    /** The parent owns a list of child entities. */
    OneToMany
}
