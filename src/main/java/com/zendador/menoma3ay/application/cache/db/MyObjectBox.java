/*
 * Pairs the serialized model bytes with the ContactFromWidget entity on a BoxStoreBuilder;
 * BoxStoreHolder then adds the Android context and builds the store.
 */
package com.zendador.menoma3ay.application.cache.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The app's ObjectBox model (what ObjectBox's code generator writes as MyObjectBox): one entity,
 * ContactFromWidget.
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ContactFromWidgetInfo.entityInfo);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 1 and property id 3 are the highest in use, and each uid here must repeat the
        // one given to that entity or property below.
        modelBuilder.lastEntityId(1, 5179134565239456370L);
        // The zero ids mean the model has no indexes and no relations.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContactFromWidget");
        entityBuilder.id(1, 5179134565239456370L).lastPropertyId(3, 2380416738291839141L);
        // ObjectBox creates the entity's objects through its no-argument constructor.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7462385917462837194L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("phone", PropertyType.String).id(2, 3920871623412098311L);
        entityBuilder.property("createdAt", PropertyType.Long).id(3, 2380416738291839141L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
        return modelBuilder.build();
    }
}
