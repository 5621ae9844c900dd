/*
 * Receives WeChat SDK callbacks. Each incoming intent, first or new, goes to IWXAPI.handleIntent,
 * which calls back onReq or onResp. A pay response sets sPaySuccess, and each callback, like an
 * unhandled intent, finishes the activity.
 */
package com.torrivio.fzuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.fzuser.app.Constants;

/**
 * 微信支付结果回调界面：把结果写入 sPaySuccess 后关闭，PayConfirmActivity 在 onResume 中读取
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    //最近一次微信支付是否成功，每次收到支付结果都会改写
    public static boolean sPaySuccess;

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        //不是微信的回调时直接关闭
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        //支付回调界面不处理微信发来的请求
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than ERR_OK, a user cancel included, sets false; responses of
            // other types leave the flag unchanged.
            sPaySuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
        }
        finish();
    }
}
