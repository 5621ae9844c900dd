/*
 * Defines shared action keys for failures, request start and end, saved intent data, an empty list
 * and a missing patient; PayOrderActions and UserActions extend it and inherit these constants.
 */
package com.torrivio.fzuser.actions;

public interface BaseActions {
    /**
     * 通用错误
     */
    String UNIQUE_ACTION_FAIL = "unique_fail";
    /**
     * 通用错误(带字符串)
     */
    String COMMON_ACTION_FAIL = "common_fail";
    /**
     * 网络请求开始的action
     */
    String ACTION_REQUEST_START = "request_start";
    /**
     * 网络请求结束的action
     */
    String ACTION_REQUEST_END = "request_end";
    /**
     * 网络请求超时,重新登录的action
     */
    String ACTION_DIFFER_INTENT = "diff_intent";

    //minipay流程失败,或者用户主动取消
    String MINIPAY_ACTION_FAIL = "minipay_fail";

    /**
     * 保存intent的key
     */
    String ACTION_SAVE_INTENT_DATA = "save_intent";

    /**
     * 列表为空
     */
    String COMMON_LISTSIZE_NONE = "listsize_none";
    /**
     * 其它地方需要添加就诊人（无当前就诊人）
     */
    String COMMON_NO_PATIENT = "common_no_patient";
}
