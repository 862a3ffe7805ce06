/*
 * ObjectBox cursor that writes ContactFromWidget entities to native storage. The CursorFactory
 * creates one cursor per transaction, and put sends phone and createdAt in a single native call.
 */
package com.zendador.menoma3ay.application.cache.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ContactFromWidgetCursor extends Cursor<ContactFromWidget> {
    /**
     * Property ids come from ContactFromWidgetInfo and are read once, when the class loads.
     */
    private final static ContactFromWidgetInfo.ContactFromWidgetIdGetter idGetter = ContactFromWidgetInfo.idGetter;
    private final static int phonePropertyId = ContactFromWidgetInfo.phone.id;

    private final static int createdAtPropertyId = ContactFromWidgetInfo.createdAt.id;

    public ContactFromWidgetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactFromWidgetInfo.entityInfo, boxStore);
    }

    @Override
    public final long getId(ContactFromWidget entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ContactFromWidget entity) {
        String phone = entity.phone;
        // A null phone passes property id 0, so the phone property is left out of the write.
        int __id1 = phone != null ? phonePropertyId : 0;

        long id = collect313311(this.cursor, entity.id, 3,
                __id1, phone, 0, null, 0, null,
                0, null, createdAtPropertyId, entity.createdAt, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);

        // The id returned by the store is written back, so a new entity with id 0 keeps the id it
        // was assigned.
        entity.id = id;

        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<ContactFromWidget> {
        @Override
        public Cursor<ContactFromWidget> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ContactFromWidgetCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
