/*
 * Checks login input locally: an empty username or password yields "common_fail" with a fixed
 * message under "error_msg". No "request_start" or "request_end" is sent.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;

public class Login2ActionsCreator extends BaseRxAction {

    public Login2ActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void login(String username, String password) {
        System.out.println("login:"+username);
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one fails the
        // check.
        if (TextUtils.isEmpty(username)

                | TextUtils.isEmpty(password)) {

            mDispatcher.dispatch("common_fail"
                    , "error_msg"
                    , "手机号/密码不能为空");
        }

    }
}
