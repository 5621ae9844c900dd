/*
 * Keeps the hospital information from "get_hospital_info" actions and relays request start,
 * request end and failure events, the last carrying "error_msg".
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;

public class EmptyStore extends Store {
    public EmptyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //记录当前网站首页的医院信息
    WebsiteHospitalInfoBean mHospitalInfo;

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
            case "get_hospital_info": //获取医院信息
                // The assignment comes before emitStoreChange, so a listener that calls
                // getHospitalInfo while handling the event sees the new value.
                mHospitalInfo = (WebsiteHospitalInfoBean) action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;

        }
    }

    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }
}
