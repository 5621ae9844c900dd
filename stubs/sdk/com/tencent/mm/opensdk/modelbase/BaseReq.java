/*
 * STAND-IN for the WeChat open SDK (com.tencent.mm.opensdk). WeChat Pay is a billing service and is
 * not used here: this plain stand-in makes no payment and answers unpaid (errCode -2, user
 * cancelled). Only a test may set WXAPIFactory.sAnswerPaid to get errCode 0; no main code sets it.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
