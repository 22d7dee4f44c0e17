/*
 * Replacement for com.litesuits.orm (not served here): a WHERE clause for one entity class. The
 * clause text holds '?' placeholders; the values are kept apart and bound by SQLite.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /** Sets the clause, e.g. where("orderId = ?", orderId), replacing any earlier one. */
    public WhereBuilder where(String clause, Object... whereArgs) {
        where.setLength(0);
        args.clear();
        return append("AND", clause, whereArgs);
    }

    WhereBuilder append(String operator, String clause, Object... whereArgs) {
        if (clause == null || clause.trim().isEmpty()) {
            return this;
        }
        if (where.length() > 0) {
            where.insert(0, '(').append(") ").append(operator).append(' ');
        }
        where.append('(').append(clause).append(')');
        if (whereArgs != null) {
            for (Object arg : whereArgs) {
                args.add(arg);
            }
        }
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause, or null when there is none. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    /** The values as SQLite binds them: booleans as 1/0, enums by name. */
    public String[] getWhereArgs() {
        if (args.isEmpty()) {
            return null;
        }
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object arg = args.get(i);
            if (arg instanceof Boolean) {
                out[i] = (Boolean) arg ? "1" : "0";
            } else if (arg instanceof Enum) {
                out[i] = ((Enum<?>) arg).name();
            } else {
                out[i] = arg == null ? null : arg.toString();
            }
        }
        return out;
    }
}
