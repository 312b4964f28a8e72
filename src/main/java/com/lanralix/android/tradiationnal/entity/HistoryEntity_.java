/*
 * Describes HistoryEntity to ObjectBox: its entity id 3, its name, its three properties and which
 * of them is the id. It also says how to read an entity's id and which factory makes its cursors.
 * HistoryEntityCursor reads its property ids and id getter from the static fields here.
 * MyObjectBox registers __INSTANCE with the store builder. The entity id and property ids line up
 * with the model that MyObjectBox builds.
 */
package com.lanralix.android.tradiationnal.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "HistoryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HistoryEntity_ implements EntityInfo<HistoryEntity> {

    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "HistoryEntity";
    public static final String __DB_NAME = "HistoryEntity";
    public static final Class<HistoryEntity> __ENTITY_CLASS = HistoryEntity.class;
    public static final io.objectbox.internal.CursorFactory<HistoryEntity> __CURSOR_FACTORY = new HistoryEntityCursor.Factory();
    /**
     * Shared by getIdGetter and the ID_GETTER of HistoryEntityCursor.
     */
    static final HistoryEntityIdGetter __ID_GETTER = new HistoryEntityIdGetter();
    /**
     * __INSTANCE has to be initialized before the Property fields below, since each of them takes
     * it as an argument and would get null if it came later.
     */
    public final static HistoryEntity_ __INSTANCE = new HistoryEntity_();

    /**
     * The two numbers are the property's position in __ALL_PROPERTIES and its model id. The true
     * flag marks this as the id property.
     */
    public final static Property<HistoryEntity> id =
            new Property<HistoryEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HistoryEntity> content =
            new Property<HistoryEntity>(__INSTANCE, 1, 2, String.class, "content");

    public final static Property<HistoryEntity> createdAt =
            new Property<HistoryEntity>(__INSTANCE, 2, 3, long.class, "createdAt");

    /**
     * The order follows the positions 0, 1 and 2 given to each Property.
     */
    public final static Property<HistoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            content,
            createdAt
    };

    public final static Property<HistoryEntity> __ID_PROPERTY = id;

    @Override
    public Property<HistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<HistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<HistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as __DB_NAME and __ENTITY_NAME, so a rename must change all three.
     */
    @Override
    public String getDbName() {
        return "HistoryEntity";
    }

    @Override
    public Class<HistoryEntity> getEntityClass() {
        return HistoryEntity.class;
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getEntityName() {
        return "HistoryEntity";
    }

    static final class HistoryEntityIdGetter implements io.objectbox.internal.IdGetter<HistoryEntity> {
        @Override
        public long getId(HistoryEntity object) {
            return object.getId();
        }
    }
}
