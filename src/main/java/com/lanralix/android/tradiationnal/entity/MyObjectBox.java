/*
 * Builds the binary ObjectBox model for HistoryEntity and wraps it in a BoxStoreBuilder with the
 * entity's info registered. Callers use builder() to configure and open a store.
 */
package com.lanralix.android.tradiationnal.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Builds the ObjectBox model and provides a BoxStoreBuilder for it.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(HistoryEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity, index and relation ids record the highest ids used so far. With no
        // indexes or relations, those two are zero.
        modelBuilder.lastEntityId(3, 2736736265284142328L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityHistoryEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistoryEntity");
        // Entity id 3 and property ids 1 to 3 match __ENTITY_ID and the Property ids in
        // HistoryEntity_. lastPropertyId names the highest one, 3.
        entityBuilder.id(3, 2736736265284142328L).lastPropertyId(3,9086060261063886067L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3558584083571090061L).flags(PropertyFlags.ID);
        entityBuilder.property("content", PropertyType.String)
                .id(2, 9010475910865180716L);
        // NOT_NULL fits the primitive createdAt. content has no flag and may be null, a case the
        // cursor handles by skipping the slot.
        entityBuilder.property("createdAt", PropertyType.Long)
                .id(3, 9086060261063886067L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

}
