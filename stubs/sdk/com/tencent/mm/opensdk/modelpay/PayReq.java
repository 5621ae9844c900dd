/*
 * STAND-IN for the WeChat open SDK (com.tencent.mm.opensdk). WeChat Pay is a billing service and is
 * not used here: this plain stand-in makes no payment and answers unpaid (errCode -2, user
 * cancelled). Only a test may set WXAPIFactory.sAnswerPaid to get errCode 0; no main code sets it.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
