/*
 * Replacement for com.litesuits.orm (not served here): LiteOrm, a small object store over Android's
 * own SQLite (android.database.sqlite), written from what this app calls.
 *
 * - One table per entity class, created on first use from the annotations: @Table (else the class's
 *   simple name), @Column (else the field name), @PrimaryKey with AssignType (AUTO_INCREMENT: SQLite
 *   generates the key when the field holds 0 and it is written back into the field; BY_MYSELF: the
 *   caller's value). Static, transient and @Ignore fields are skipped. Columns added to a bean later
 *   are added to an existing table.
 * - Field types: boolean, byte/short/int/long, float/double, char, String, enums (by name), byte[]
 *   and their boxes go to plain columns; any other field is kept as JSON text (Gson).
 * - @Mapping fields (a collection of entities, or one entity) are stored in a child table owned by
 *   the parent row ("<parent table>__<column>", with _owner = parent rowid and _pos = list order);
 *   the parent's own column holds the number of children, or NULL for a null field. Saving, updating
 *   or deleting a parent replaces or removes its children, so a save and a query round-trip them.
 * - save = insert or replace by primary key; insert fails (-1) on a key that is already stored;
 *   update writes by primary key. Values always go to SQLite as bound parameters.
 * Errors are logged and reported as -1 / 0 / an empty list.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.UnsafeAllocator;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static final String ROW_ID = "_rid";
    private static final String OWNER = "_owner";
    private static final String POS = "_pos";
    private static final String SELECT_ROW_ID = "__rowid";

    private static final int SAVE = 0;
    private static final int INSERT = 1;
    private static final int UPDATE = 2;

    private static final int BOOL = 0, INT = 1, REAL = 2, CHAR = 3, TEXT = 4, ENUM = 5, BLOB = 6,
            JSON = 7, MAPPING = 8;

    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final DataBaseConfig config;
    private final Set<String> readyTables = new HashSet<>();
    private SQLiteHelper helper;
    private SQLiteDatabase db;

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        openOrCreateDatabase();
    }

    /** Opens (creating or upgrading through the config's listener) the database of the config. */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public synchronized SQLiteDatabase openOrCreateDatabase() {
        if (db == null || !db.isOpen()) {
            readyTables.clear();
            helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
            db = helper.getWritableDatabase();
        }
        return db;
    }

    /** Closes and deletes the database file; the next call (or openOrCreateDatabase) makes a new one. */
    public synchronized boolean deleteDatabase() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        db = null;
        readyTables.clear();
        return SQLiteDatabase.deleteDatabase(config.context.getDatabasePath(config.dbName));
    }

    // ---------------------------------------------------------------- writes

    /** Inserts the entity, or replaces the stored row with the same primary key. Returns the rowid or -1. */
    public long save(Object entity) {
        return writeOne(entity, SAVE);
    }

    public int save(Collection<?> entities) {
        return writeAll(entities, SAVE);
    }

    /** Inserts the entity; returns its rowid, or -1 when it could not be stored (e.g. the key exists). */
    public long insert(Object entity) {
        return writeOne(entity, INSERT);
    }

    public int insert(Collection<?> entities) {
        return writeAll(entities, INSERT);
    }

    /** Rewrites the stored row with the entity's primary key; returns the number of rows changed. */
    public int update(Object entity) {
        return (int) Math.max(0, writeOne(entity, UPDATE));
    }

    public int update(Collection<?> entities) {
        return writeAll(entities, UPDATE);
    }

    private synchronized long writeOne(Object entity, int mode) {
        if (entity instanceof Collection) {
            return writeAll((Collection<?>) entity, mode);
        }
        if (entity == null) {
            return -1;
        }
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            long result = write(db, entity, mode);
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException ex) {
            failed("write of " + entity.getClass().getName(), ex);
            return -1;
        } finally {
            db.endTransaction();
        }
    }

    private synchronized int writeAll(Collection<?> entities, int mode) {
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = database();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                if (entity != null && write(db, entity, mode) > (mode == UPDATE ? 0 : -1)) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } catch (RuntimeException ex) {
            failed("write of a collection", ex);
            count = -1;
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private long write(SQLiteDatabase db, Object entity, int mode) {
        Entity e = entity(entity.getClass());
        ensureTable(db, e, e.table, false);
        if (mode == UPDATE) {
            if (e.pk == null) {
                Log.w(TAG, e.table + " has no primary key, update skipped");
                return 0;
            }
            String[] key = {keyArg(get(e.pk.field, entity))};
            int n = db.update(q(e.table), values(e, entity, false), q(e.pk.name) + " = ?", key);
            if (n > 0 && !e.mappings.isEmpty()) {
                long rowId = rowIdOf(db, e, entity);
                deleteOwned(db, e, e.table, rowId);
                insertOwned(db, e, e.table, rowId, entity);
            }
            return n;
        }
        boolean generated = e.pk != null && e.pk.auto && isUnset(get(e.pk.field, entity));
        if (mode == SAVE && !generated && !e.mappings.isEmpty()) {
            long oldRowId = rowIdOf(db, e, entity);
            if (oldRowId >= 0) {
                deleteOwned(db, e, e.table, oldRowId);
            }
        }
        ContentValues values = values(e, entity, !generated);
        long rowId;
        try {
            rowId = db.insertWithOnConflict(q(e.table), q(e.columns.get(0).name), values,
                    mode == SAVE ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
        } catch (android.database.SQLException ex) {
            Log.w(TAG, "insert into " + e.table + " refused: " + ex.getMessage());
            return -1;
        }
        if (rowId < 0) {
            return -1;
        }
        if (generated) {
            set(e.pk.field, entity, toNumber(e.pk.field.getType(), rowId));
        }
        insertOwned(db, e, e.table, rowId, entity);
        return rowId;
    }

    // ---------------------------------------------------------------- deletes

    /** Deletes the stored row with the entity's primary key (and its mapped children). */
    public synchronized int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        Entity e = entity(entity.getClass());
        if (e.pk == null) {
            Log.w(TAG, e.table + " has no primary key, delete skipped");
            return 0;
        }
        return deleteWhere(e, q(e.pk.name) + " = ?", new String[]{keyArg(get(e.pk.field, entity))});
    }

    /** Deletes every row of the class. */
    public <T> int delete(Class<T> claxx) {
        return deleteAll(claxx);
    }

    /** Deletes the rows matching the where clause (and their mapped children). */
    public synchronized int delete(WhereBuilder where) {
        return deleteWhere(entity(where.getTableClass()), where.getWhere(), where.getWhereArgs());
    }

    /** Deletes every row of the class and all of its mapped children. */
    public synchronized <T> int deleteAll(Class<T> claxx) {
        Entity e = entity(claxx);
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            ensureTable(db, e, e.table, false);
            clearOwned(db, e, e.table);
            int n = db.delete(q(e.table), null, null);
            db.setTransactionSuccessful();
            return n;
        } catch (RuntimeException ex) {
            failed("delete from " + e.table, ex);
            return 0;
        } finally {
            db.endTransaction();
        }
    }

    private int deleteWhere(Entity e, String where, String[] args) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            ensureTable(db, e, e.table, false);
            if (!e.mappings.isEmpty()) {
                for (long rowId : rowIds(db, e.table, where, args)) {
                    deleteOwned(db, e, e.table, rowId);
                }
            }
            int n = db.delete(q(e.table), where, args);
            db.setTransactionSuccessful();
            return n;
        } catch (RuntimeException ex) {
            failed("delete from " + e.table, ex);
            return 0;
        } finally {
            db.endTransaction();
        }
    }

    // ---------------------------------------------------------------- queries

    /** Every stored row of the class, with mapped children. */
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    /** The rows matching the builder's where clause, in its order, with mapped children. */
    @SuppressWarnings("unchecked")
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity e = entity(builder.getQueryClass());
        SQLiteDatabase db = database();
        try {
            ensureTable(db, e, e.table, false);
            WhereBuilder where = builder.getWhereBuilder();
            return (ArrayList<T>) load(db, e, e.table, where.getWhere(), where.getWhereArgs(), builder.getOrderBy());
        } catch (RuntimeException ex) {
            Log.e(TAG, "query on " + e.table + " failed", ex);
            return new ArrayList<>();
        }
    }

    private ArrayList<Object> load(SQLiteDatabase db, Entity e, String table, String where, String[] args,
                                   String orderBy) {
        String sql = "SELECT rowid AS " + SELECT_ROW_ID + ", * FROM " + q(table)
                + (where == null ? "" : " WHERE " + where) + (orderBy == null ? "" : " ORDER BY " + orderBy);
        log(sql);
        ArrayList<Object> out = new ArrayList<>();
        List<Long> rowIds = new ArrayList<>();
        List<Set<Col>> nullMappings = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Object item = newInstance(e.type);
                Set<Col> nulls = new HashSet<>();
                for (Col col : e.columns) {
                    int i = c.getColumnIndex(col.name);
                    if (col.kind == MAPPING) {
                        if (i < 0 || c.isNull(i)) {
                            nulls.add(col);
                        }
                    } else if (i >= 0) {
                        Object value = read(c, i, col);
                        if (value != null || !col.field.getType().isPrimitive()) {
                            set(col.field, item, value);
                        }
                    }
                }
                out.add(item);
                rowIds.add(c.getLong(c.getColumnIndexOrThrow(SELECT_ROW_ID)));
                nullMappings.add(nulls);
            }
        }
        for (int n = 0; n < out.size(); n++) {
            for (Col m : e.mappings) {
                Object value = null;
                if (!nullMappings.get(n).contains(m)) {
                    Entity child = entity(m.element);
                    String childTable = childTable(table, m);
                    ensureTable(db, child, childTable, true);
                    List<Object> children = load(db, child, childTable, q(OWNER) + " = ?",
                            new String[]{String.valueOf(rowIds.get(n))}, q(POS));
                    value = m.single ? (children.isEmpty() ? null : children.get(0)) : newCollection(m.field.getType(), children);
                }
                set(m.field, out.get(n), value);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- mapped children

    private static String childTable(String parentTable, Col mapping) {
        // Mapped children go in one table per parent table and @Mapping field, named by joining
        // the two with "__" and owned through _owner and _pos; the litesuits library instead keeps
        // mapped entities in their own class tables and links the keys through a separate relation
        // table.
        return parentTable + "__" + mapping.name;
    }

    private void insertOwned(SQLiteDatabase db, Entity e, String table, long ownerRowId, Object owner) {
        for (Col m : e.mappings) {
            Object value = get(m.field, owner);
            if (value == null) {
                continue;
            }
            Entity child = entity(m.element);
            String childTable = childTable(table, m);
            ensureTable(db, child, childTable, true);
            Collection<?> items = m.single ? Collections.singletonList(value) : (Collection<?>) value;
            int pos = 0;
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                boolean generated = child.pk != null && child.pk.auto && isUnset(get(child.pk.field, item));
                ContentValues values = values(child, item, true);
                values.put(q(OWNER), ownerRowId);
                values.put(q(POS), pos++);
                long rowId = db.insertOrThrow(q(childTable), null, values);
                if (generated) {
                    // A child's generated key is its row number in the owned table (never reused).
                    set(child.pk.field, item, toNumber(child.pk.field.getType(), rowId));
                    ContentValues key = new ContentValues();
                    key.put(q(child.pk.name), rowId);
                    db.update(q(childTable), key, q(ROW_ID) + " = ?", new String[]{String.valueOf(rowId)});
                }
                insertOwned(db, child, childTable, rowId, item);
            }
        }
    }

    private void deleteOwned(SQLiteDatabase db, Entity e, String table, long ownerRowId) {
        for (Col m : e.mappings) {
            Entity child = entity(m.element);
            String childTable = childTable(table, m);
            ensureTable(db, child, childTable, true);
            String[] owner = {String.valueOf(ownerRowId)};
            if (!child.mappings.isEmpty()) {
                for (long rowId : rowIds(db, childTable, q(OWNER) + " = ?", owner)) {
                    deleteOwned(db, child, childTable, rowId);
                }
            }
            db.delete(q(childTable), q(OWNER) + " = ?", owner);
        }
    }

    private void clearOwned(SQLiteDatabase db, Entity e, String table) {
        for (Col m : e.mappings) {
            Entity child = entity(m.element);
            String childTable = childTable(table, m);
            ensureTable(db, child, childTable, true);
            clearOwned(db, child, childTable);
            db.delete(q(childTable), null, null);
        }
    }

    private List<Long> rowIds(SQLiteDatabase db, String table, String where, String[] args) {
        List<Long> out = new ArrayList<>();
        String sql = "SELECT rowid FROM " + q(table) + (where == null ? "" : " WHERE " + where);
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                out.add(c.getLong(0));
            }
        }
        return out;
    }

    private long rowIdOf(SQLiteDatabase db, Entity e, Object entity) {
        List<Long> ids = rowIds(db, e.table, q(e.pk.name) + " = ?", new String[]{keyArg(get(e.pk.field, entity))});
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    // ---------------------------------------------------------------- tables

    private SQLiteDatabase database() {
        return openOrCreateDatabase();
    }

    private void ensureTable(SQLiteDatabase db, Entity e, String table, boolean owned) {
        if (readyTables.contains(table)) {
            return;
        }
        if (e.columns.isEmpty()) {
            throw new IllegalArgumentException(e.type.getName() + " has no fields to store");
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(table)).append(" (");
        if (owned) {
            sql.append(q(ROW_ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                    .append(q(OWNER)).append(" INTEGER, ").append(q(POS)).append(" INTEGER, ");
        }
        for (int i = 0; i < e.columns.size(); i++) {
            Col col = e.columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(q(col.name)).append(' ').append(sqlType(col));
            if (!owned && col == e.pk) {
                sql.append(col.auto ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        log(sql.toString());
        db.execSQL(sql.toString());
        if (owned) {
            db.execSQL("CREATE INDEX IF NOT EXISTS " + q(table + "_owner_index") + " ON " + q(table) + " (" + q(OWNER) + ")");
        }
        // A table made by an older bean gets the columns added since.
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(table) + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Col col : e.columns) {
            if (!existing.contains(col.name.toLowerCase(Locale.ROOT))) {
                String alter = "ALTER TABLE " + q(table) + " ADD COLUMN " + q(col.name) + " " + sqlType(col);
                log(alter);
                db.execSQL(alter);
            }
        }
        readyTables.add(table);
    }

    private static String sqlType(Col col) {
        switch (col.kind) {
            case BOOL:
            case INT:
            case MAPPING:
                return "INTEGER";
            case REAL:
                return "REAL";
            case BLOB:
                return "BLOB";
            default:
                return "TEXT";
        }
    }

    private static String q(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** A rolled-back transaction may have undone table creation: check the tables again next time. */
    private void failed(String what, RuntimeException ex) {
        Log.e(TAG, what + " failed", ex);
        readyTables.clear();
    }

    private void log(String sql) {
        if (config.debugged) {
            Log.d(TAG, sql);
        }
    }

    // ---------------------------------------------------------------- values

    private static ContentValues values(Entity e, Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        for (Col col : e.columns) {
            if (col == e.pk && !withKey) {
                continue;
            }
            String key = q(col.name);
            Object v = get(col.field, entity);
            if (v == null) {
                values.putNull(key);
                continue;
            }
            switch (col.kind) {
                case BOOL:
                    values.put(key, (Boolean) v ? 1 : 0);
                    break;
                case INT:
                    values.put(key, ((Number) v).longValue());
                    break;
                case REAL:
                    values.put(key, ((Number) v).doubleValue());
                    break;
                case ENUM:
                    values.put(key, ((Enum<?>) v).name());
                    break;
                case BLOB:
                    values.put(key, (byte[]) v);
                    break;
                case JSON:
                    values.put(key, toJson(v, col.field.getGenericType()));
                    break;
                case MAPPING:
                    values.put(key, col.single ? 1 : ((Collection<?>) v).size());
                    break;
                default:
                    values.put(key, v.toString());
            }
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor c, int i, Col col) {
        if (c.isNull(i)) {
            return null;
        }
        Class<?> type = col.field.getType();
        switch (col.kind) {
            case BOOL:
                return c.getLong(i) != 0;
            case INT:
                return toNumber(type, c.getLong(i));
            case REAL:
                double d = c.getDouble(i);
                return type == float.class || type == Float.class ? (Object) (float) d : (Object) d;
            case CHAR:
                String s = c.getString(i);
                return s.isEmpty() ? null : s.charAt(0);
            case ENUM:
                try {
                    return Enum.valueOf((Class<Enum>) type, c.getString(i));
                } catch (IllegalArgumentException ex) {
                    return null;
                }
            case BLOB:
                return c.getBlob(i);
            case JSON:
                return fromJson(c.getString(i), col.field.getGenericType());
            default:
                return c.getString(i);
        }
    }

    private static String toJson(Object value, Type type) {
        try {
            return GSON.toJson(value, type);
        } catch (RuntimeException | StackOverflowError ex) {
            Log.w(TAG, "cannot store " + type + " as JSON: " + ex);
            return null;
        }
    }

    private static Object fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException ex) {
            Log.w(TAG, "cannot read " + type + " from JSON: " + ex);
            return null;
        }
    }

    private static Object toNumber(Class<?> type, long v) {
        if (type == int.class || type == Integer.class) {
            return (int) v;
        } else if (type == short.class || type == Short.class) {
            return (short) v;
        } else if (type == byte.class || type == Byte.class) {
            return (byte) v;
        }
        return v;
    }

    private static boolean isUnset(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() == 0);
    }

    private static String keyArg(Object key) {
        if (key instanceof Boolean) {
            return (Boolean) key ? "1" : "0";
        }
        return key instanceof Enum ? ((Enum<?>) key).name() : String.valueOf(key);
    }

    // ---------------------------------------------------------------- reflection

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException ex) {
            // No no-arg constructor: make the object without running one; the fields are filled next.
            try {
                return UnsafeAllocator.create().newInstance(type);
            } catch (Exception inner) {
                throw new IllegalStateException("cannot create " + type.getName(), inner);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot create " + type.getName(), ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object newCollection(Class<?> type, List<Object> items) {
        if (type.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>(items);
        }
        if (type.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet<>(items);
        }
        Collection<Object> collection = (Collection<Object>) newInstance(type);
        collection.addAll(items);
        return collection;
    }

    private static synchronized Entity entity(Class<?> type) {
        Entity e = ENTITIES.get(type);
        if (e == null) {
            e = new Entity(type);
            ENTITIES.put(type, e);
        }
        return e;
    }

    private static final class Col {
        final Field field;
        final String name;
        final int kind;
        /** For a @Mapping field: the entity class it holds, and whether it holds one object. */
        final Class<?> element;
        final boolean single;
        boolean auto;

        Col(Field field, String name, int kind, Class<?> element) {
            this.field = field;
            this.name = name;
            this.kind = kind;
            this.element = element;
            this.single = element != null && !Collection.class.isAssignableFrom(field.getType());
        }
    }

    private static final class Entity {
        final Class<?> type;
        final String table;
        final List<Col> columns = new ArrayList<>();
        final List<Col> mappings = new ArrayList<>();
        Col pk;

        Entity(Class<?> type) {
            this.type = type;
            Table tableAnnotation = type.getAnnotation(Table.class);
            // Without @Table the table is named by the simple class name, so two beans with the
            // same simple name in different packages share one table here; the litesuits library
            // uses the full class name with its dots turned into underscores.
            this.table = tableAnnotation != null ? tableAnnotation.value() : type.getSimpleName();
            Set<String> names = new HashSet<>();
            for (Class<?> k = type; k != null && k != Object.class && !isPlatform(k); k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    Column column = f.getAnnotation(Column.class);
                    String name = column != null ? column.value() : f.getName();
                    if (!names.add(name.toLowerCase(Locale.ROOT))) {
                        continue;
                    }
                    f.setAccessible(true);
                    Class<?> element = f.isAnnotationPresent(Mapping.class) ? elementType(f) : null;
                    Col col = new Col(f, name, element != null ? MAPPING : kindOf(f.getType()), element);
                    PrimaryKey key = f.getAnnotation(PrimaryKey.class);
                    if (key != null && pk == null && element == null) {
                        pk = col;
                        col.auto = key.value() == AssignType.AUTO_INCREMENT && col.kind == INT;
                    }
                    columns.add(col);
                    if (element != null) {
                        mappings.add(col);
                    }
                }
            }
        }

        private static boolean isPlatform(Class<?> k) {
            String name = k.getName();
            return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
        }

        /** The entity class of a @Mapping field, or null when it cannot be told (then it is kept as JSON). */
        private static Class<?> elementType(Field f) {
            Class<?> type = f.getType();
            if (Collection.class.isAssignableFrom(type)) {
                Type generic = f.getGenericType();
                if (generic instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
                return null;
            }
            return type.isArray() || type.isPrimitive() || kindOf(type) != JSON ? null : type;
        }

        private static int kindOf(Class<?> t) {
            if (t == boolean.class || t == Boolean.class) {
                return BOOL;
            } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
                return INT;
            } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
                return REAL;
            } else if (t == char.class || t == Character.class) {
                return CHAR;
            } else if (t == String.class) {
                return TEXT;
            } else if (t.isEnum()) {
                return ENUM;
            } else if (t == byte[].class) {
                return BLOB;
            }
            // Every other type is kept as Gson JSON in a TEXT column; the litesuits library stores
            // Serializable fields as serialized bytes in a BLOB column instead.
            return JSON;
        }
    }
}
