/*
 * Base for stores that receive dispatched actions, keep their results and announce changes as
 * StoreChangeEvent objects sent through the shared Dispatcher. Subclasses implement onAction and
 * call emitStoreChange.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.dispatcher.Dispatcher;

/**
 * Store 基类：接收 Action，保存数据，通过 Dispatcher 通知界面
 */
public abstract class Store {

    private final Dispatcher mDispatcher;

    public Store(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    public abstract void onAction(Action action);

    /**
     * Sends an event with null data; listeners then read state through the store's getters.
     */
    protected void emitStoreChange(String type) {
        emitStoreChange(type, null);
    }

    protected void emitStoreChange(String type, Object data) {
        mDispatcher.emitChange(new StoreChangeEvent(type, data));
    }

    /**
     * Immutable pair of an event name and an optional payload.
     */
    public static class StoreChangeEvent {
        private final String eventType;
        private final Object eventData;

        public StoreChangeEvent(String eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        public String getEventType() {
            return eventType;
        }

        public Object getEventData() {
            return eventData;
        }
    }
}
