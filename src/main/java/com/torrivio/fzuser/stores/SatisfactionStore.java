/*
 * Holds the survey answers for the satisfaction screen. onAction caches the action_survey_myqa
 * result in list and emits an event of that name. Request and common-failure types are forwarded,
 * and all others are ignored.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.SatisfactionBean;

import java.util.List;

public class SatisfactionStore extends Store {

    List<SatisfactionBean> list;

    public SatisfactionStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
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

            case "action_survey_myqa":
                // The cast checks only for List, and list stays null until this action arrives, so
                // getList can return null.
                list = (List<SatisfactionBean>) action.getData().get("success_data");
                emitStoreChange("action_survey_myqa");
                break;

        }
    }

    public List<SatisfactionBean> getList(){
        return list;
    }

}
