/*
 * Replacement for com.litesuits.orm (not served here): a query on one entity class: a WHERE clause
 * with bound values (see WhereBuilder) and an ORDER BY list.
 */
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public QueryBuilder<T> where(String clause, Object... whereArgs) {
        whereBuilder.where(clause, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAnd(String clause, Object... whereArgs) {
        whereBuilder.append("AND", clause, whereArgs);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append('"').append(column).append("\" ASC");
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /** The ORDER BY list, or null when there is none. */
    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }
}
