/*
 * Keeps the patient electronic-code bean from "action_ecode" actions and relays request start,
 * request end and failure events.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientEcodeBean;

public class ElectronicCodeStore extends Store {
    public ElectronicCodeStore(Dispatcher dispatcher) {
        super(dispatcher);
    }
    /**
     * Null until the first "action_ecode" action. Each later action replaces it, and the
     * replacement is stored before the change event is emitted.
     */
    PatientEcodeBean bean;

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
            case "action_ecode":
                bean = (PatientEcodeBean) action.getData().get("success_data");
                emitStoreChange("action_ecode");
                break;
        }
    }

    public PatientEcodeBean getPatientEcodeBean() {
        return bean;
    }
}
