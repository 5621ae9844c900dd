/*
 * Turns dispatched actions into store-change events for the mother check-reminder screens.
 * onAction logs each action type, then switches on it. It caches the two query results and emits
 * an event named after the type. Request start, request end and failure actions pass through with
 * their payloads, and the add and update results emit no data. Callers read the cached data
 * through the two getters after the matching event.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MotherBean;
import com.torrivio.fzuser.model.MotherDetailBean;

import java.util.List;

public class MotherStore extends Store {

    /**
     * Set only by action_query_checkall, so it is null until that action arrives. The unchecked
     * cast checks only that the value is a List, not its element type.
     */
    List<MotherBean> motherBeenList;
    MotherDetailBean motherDetailBean;

    public MotherStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Runs before the switch, so every action is logged, including types no case handles.
        System.out.println("onAction："+action.getType());
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start", null);
                break;
            case "request_end":
                emitStoreChange("request_end", null);
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "action_add_checkremind":
                emitStoreChange("action_add_checkremind");
                break;
            case "action_update_checkremind":
                emitStoreChange("action_update_checkremind");
                break;
            case "action_query_checkremind":
                // A success_data value that is not a MotherDetailBean throws ClassCastException
                // here, before any event is emitted.
                motherDetailBean = (MotherDetailBean) action.getData().get("success_data");
                emitStoreChange("action_query_checkremind");
                break;
            case "action_query_checkall":
                motherBeenList = (List<MotherBean>) action.getData().get("success_data");
                emitStoreChange("action_query_checkall");
                break;
        }
    }

    public MotherDetailBean getMotherDetailBean(){
        return motherDetailBean;
    }

    public List<MotherBean> getMotherBeenList(){
        return motherBeenList;
    }
}
