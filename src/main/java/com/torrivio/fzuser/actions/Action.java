/*
 * Immutable pairing of an event type string with a key-value payload. A null payload becomes an
 * empty map, so getData never returns null. The getter returns the stored map itself.
 */
package com.torrivio.fzuser.actions;

import java.util.HashMap;

/**
 * 由 Dispatcher 构造的动作：类型与数据
 */
public class Action {

    private final String type;
    private final HashMap<String, Object> data;

    public Action(String type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data == null ? new HashMap<String, Object>() : data;
    }

    public String getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
