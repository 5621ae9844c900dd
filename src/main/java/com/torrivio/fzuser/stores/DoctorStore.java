/*
 * Keeps the doctor table list taken from "get_doctor_table" actions. It relays request start,
 * request end and failure events, the last with its "error_msg" entry, and ignores any other type.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.TablesByDeptBean;

import java.util.List;

public class DoctorStore extends Store{

    public DoctorStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Null until the first "get_doctor_table" action. After that it is replaced by each new
     * "success_data" payload, null included.
     */
    List<TablesByDeptBean> tablesByDeptList;

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_doctor_table":
                tablesByDeptList = (List<TablesByDeptBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_table");
                break;
        }
    }

    public List<TablesByDeptBean> getTablesByDeptList() {
        return tablesByDeptList;
    }
}
