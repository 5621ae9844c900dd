/*
 * Keeps no state. It relays request start, request end and failure events and passes the config
 * payload through. For a patient list, it emits only whether at least one patient exists.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;

import java.util.List;

public class HomeStore extends Store {

    public HomeStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "get_patient_list": {
                List<PatientInfoBean> patientInfoBeanList = (List<PatientInfoBean>) action.getData().get("success_data");
                // A list of 2 gives true. An empty list, a null list or a missing entry gives
                // false, so listeners receive a Boolean instead of the list itself.
                boolean hasBondPatient = (patientInfoBeanList != null && patientInfoBeanList.size() > 0); //没有就诊人或者出错都认为没有
                emitStoreChange("get_patient_list", hasBondPatient);
                break;
            }
            case "action_get_configbean":
                emitStoreChange("action_get_configbean", action.getData().get("success_data"));
                break;
        }
    }
}
