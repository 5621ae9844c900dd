/*
 * Delivers events synchronously by reflection: dispatch packs its key-value arguments into an
 * Action, emitChange forwards a store event, and post calls the matching one-parameter @Subscribe
 * methods on each registered object, walking from the subclass up through its superclasses.
 */
package com.torrivio.fzuser.dispatcher;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.stores.Store;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 每个界面一个分发器：同步调用已注册对象中带 @Subscribe 的方法（按参数类型）
 */
public class Dispatcher {

    private final List<Object> mSubscribers = new ArrayList<>();

    public void register(Object subscriber) {
        // Registering the same object twice is ignored, so it is not called twice for one event.
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * @param keyValues 键值对：key1, value1, key2, value2 ...（末尾无值的键对应 null）
     */
    public void dispatch(String type, Object... keyValues) {
        HashMap<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Arguments are read in pairs, and with an odd count the last key maps to null; for
            // example ("a", 1, "b") gives {a=1, b=null}.
            data.put((String) keyValues[i], i + 1 < keyValues.length ? keyValues[i + 1] : null);
        }
        post(new Action(type, data));
    }

    public void emitChange(Store.StoreChangeEvent event) {
        post(event);
    }

    private void post(Object event) {
        // Iterates over a snapshot so handlers can register or unregister during delivery.
        for (Object subscriber : new ArrayList<>(mSubscribers)) {
            // 子类覆盖的方法只调用一次
            Set<String> called = new HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    if (method.isAnnotationPresent(Subscribe.class) && params.length == 1
                            && params[0].isInstance(event) && called.add(method.getName())) {
                        invoke(subscriber, method, event);
                    }
                }
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                // Unchecked exceptions from a handler are rethrown unwrapped, so they reach
                // whoever called dispatch.
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
