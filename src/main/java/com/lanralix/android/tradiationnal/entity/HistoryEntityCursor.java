/*
 * Stores HistoryEntity objects in ObjectBox through a native cursor. The store gets the nested
 * Factory through HistoryEntity_ and uses it to build cursors. Each put packs the content string
 * and the createdAt long into a single collect call, keyed by property ids read from
 * HistoryEntity_. The id the store returns is then written back onto the entity.
 */
package com.lanralix.android.tradiationnal.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for HistoryEntity.
 */
public final class HistoryEntityCursor extends Cursor<HistoryEntity> {
    static final class Factory implements CursorFactory<HistoryEntity> {
        @Override
        public Cursor<HistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HistoryEntityCursor(tx, cursor, boxStore);
        }
    }

    private final static HistoryEntity_.HistoryEntityIdGetter ID_GETTER = HistoryEntity_.__ID_GETTER;

    private final static int __ID_content = HistoryEntity_.content.id;
    private final static int __ID_createdAt = HistoryEntity_.createdAt.id;

    public HistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HistoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HistoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box. Same as the object's ID property value.
     */
    @Override
    public final long put(HistoryEntity entity) {
        String content = entity.getContent();
        // A null content passes property id 0, which marks the string slot as unused, so no value
        // is written for it.
        int __id3 = content != null ? __ID_content : 0;

        // The zero ids and default values fill the unused slots of this fixed-shape call.
        // PUT_FLAG_FIRST together with PUT_FLAG_COMPLETE marks this one call as the whole put.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, content, 0, null, 0, null, 0, null,
                __ID_createdAt, entity.getCreatedAt(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a new entity with id 0 keep its store id, so a later
        // put updates it instead of inserting it again.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
