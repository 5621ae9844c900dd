/*
 * Keeps two lists of DrugBean, each filled by its own action type and read through its own getter.
 * It also relays request start, request end and failure events. Each data case stores its
 * "success_data" payload before emitting the type string, so a listener reacting to the event
 * reads the new list.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DrugBean;

import java.util.List;

public class DrugStore extends Store{
    public DrugStore(Dispatcher dispatcher) {
        super(dispatcher);
    }
    /**
     * Set only by "action_drugInfoList".
     */
    List<DrugBean> drugInfoList;
    /**
     * Uses the same element type as drugInfoList but is set only by "action_medicalTechInfoList",
     * so each list changes independently of the other.
     */
    List<DrugBean> medicalTechInfoList;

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
            case "action_drugInfoList":
                drugInfoList = (List<DrugBean>) action.getData().get("success_data");
                emitStoreChange("action_drugInfoList");
                break;
            case "action_medicalTechInfoList":
                medicalTechInfoList = (List<DrugBean>) action.getData().get("success_data");
                emitStoreChange("action_medicalTechInfoList");
                break;
        }

    }

    public List<DrugBean> getDrugInfoList() {
        return drugInfoList;
    }
    public List<DrugBean> getMedicalTechInfoList() {
        return medicalTechInfoList;
    }
}
