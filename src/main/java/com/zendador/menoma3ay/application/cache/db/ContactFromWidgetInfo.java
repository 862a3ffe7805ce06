/*
 * Describes the ContactFromWidget entity to ObjectBox: its name and id, its three properties, how
 * to read an object's id, and which cursor factory to use. Every getter returns a static constant.
 * The ids must agree with the model MyObjectBox builds, and MyObjectBox registers entityInfo with
 * the store builder.
 */
package com.zendador.menoma3ay.application.cache.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox's description of ContactFromWidget (what its code generator writes as
 * ContactFromWidget_): the entity's properties, how to read its id and how to open its cursor.
 */
public final class ContactFromWidgetInfo implements EntityInfo<ContactFromWidget> {
    public static final String __ENTITY_NAME = "ContactFromWidget";
    /**
     * Must equal the entity id 1 that MyObjectBox's model gives ContactFromWidget.
     */
    public static final int __ENTITY_ID = 1;
    public static final Class<ContactFromWidget> __ENTITY_CLASS = ContactFromWidget.class;
    public static final String __DB_NAME = "ContactFromWidget";
    public static final CursorFactory<ContactFromWidget> __CURSOR_FACTORY = new ContactFromWidgetCursor.CursorFactory();
    static final ContactFromWidgetIdGetter idGetter = new ContactFromWidgetIdGetter();

    /**
     * Declared before the properties because Java runs static initializers in textual order;
     * placed after them, each Property would receive a null entityInfo.
     */
    public static final ContactFromWidgetInfo entityInfo = new ContactFromWidgetInfo();

    /**
     * The first number is the property's place in __ALL_PROPERTIES, and the second is its id in
     * MyObjectBox's model; only id is flagged as the id property.
     */
    public static final Property<ContactFromWidget> id =
            new Property<>(entityInfo, 0, 1, long.class, "id", true, "id");
    public static final Property<ContactFromWidget> phone =
            new Property<>(entityInfo, 1, 2, String.class, "phone");
    public static final Property<ContactFromWidget> createdAt =
            new Property<>(entityInfo, 2, 3, long.class, "createdAt");

    @SuppressWarnings("unchecked")
    public static final Property<ContactFromWidget>[] __ALL_PROPERTIES = new Property[]{id, phone, createdAt};

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ContactFromWidget> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ContactFromWidget>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContactFromWidget> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<ContactFromWidget> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ContactFromWidget> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class ContactFromWidgetIdGetter implements IdGetter<ContactFromWidget> {
        @Override
        public long getId(ContactFromWidget object) {
            // Reads the field directly, so ContactFromWidget.id must stay a long field visible in
            // this package.
            return object.id;
        }
    }
}
