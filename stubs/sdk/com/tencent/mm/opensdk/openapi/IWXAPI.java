/*
 * STAND-IN for the WeChat open SDK (com.tencent.mm.opensdk). WeChat Pay is a billing service and is
 * not used here: this plain stand-in makes no payment and answers unpaid (errCode -2, user
 * cancelled). Only a test may set WXAPIFactory.sAnswerPaid to get errCode 0; no main code sets it.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
