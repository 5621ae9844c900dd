/*
 * Relays login-related events to listeners. Most cases emit only their type string. The failure
 * case adds "error_msg", and the request start and end cases pass an explicit null argument. The
 * "query_patients_name" case also keeps its payload in isExists. Every incoming type is printed to
 * standard output before the switch runs.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.IsExistsBean;

/**
 * 登录相关store
 */
public class Login2Store extends Store {
    public Login2Store(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //记录是否存在
    IsExistsBean isExists;

    @Subscribe
    @Override
    public void onAction(Action action) {
        // This prints every action this store receives, including types the switch ignores.
        System.out.println("onAction："+action.getType());
        switch (action.getType()) {
            case "request_start":
                // The two-argument call is made with null here, whereas most other cases use the
                // single-argument form.
                emitStoreChange("request_start",null);
                break;
            case "request_end":
                emitStoreChange("request_end",null);
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            //登录成功
            case "login_success":
                emitStoreChange("login_success");
                break;
            //动态密码登陆
            case "login_sendvalidcode":
                emitStoreChange("login_sendvalidcode");
                break;
            case "login_dynamiclogin":
                emitStoreChange("login_dynamiclogin");
                break;
            //发送验证码成功
            case "send_code_succeed":
                //调用ui接口
                emitStoreChange("send_code_succeed");
                break;
            //设置密码成功
            case "set_password":
                //调用ui接口
                emitStoreChange("set_password");
                break;
            //修改手机成功
            case "modify_phone":
                emitStoreChange("modify_phone");
                break;
           //修改密码成功
           case "modify_password":
                emitStoreChange("modify_password");
                break;
        //校验验证码成功
            case "validate_code_succeed":
               //调用ui接口
                emitStoreChange("validate_code_succeed");
                break;
           //校验是否存在
           case "query_patients_name":
               // isExists is replaced by the "success_data" payload, null included, and this
               // happens before the event is emitted.
               isExists = (IsExistsBean)action.getData().get("success_data");
               emitStoreChange("query_patients_name");
               break;
            //忘记密码
           case "forget_password":
               emitStoreChange("forget_password");
               break;

        }
    }


}
