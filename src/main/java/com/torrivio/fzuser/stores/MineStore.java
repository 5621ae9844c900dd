/*
 * Keeps the user's profile and two image Uris, and relays request, failure, logout, suggestion,
 * subscription and patient-list events. Profile actions store "success_data" before emitting.
 * "init_photo" stores the camera and crop Uris without emitting anything. Patient lists are
 * reduced to a Boolean before they are emitted.
 */
package com.torrivio.fzuser.stores;

import android.net.Uri;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.UserInfoBean;

import java.util.List;

public class MineStore extends Store {

    //记录用户信息
    UserInfoBean mUserInfo;
    //拍照存储图片文件Uri
    Uri mCameraPhotoSaveUri;
    //裁剪存储图片文件URI
    Uri mCropSaveUri;

    public MineStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_user_info":
                mUserInfo = (UserInfoBean) action.getData().get("success_data");
                emitStoreChange("get_user_info");
                break;
            case "update_user_info":
                // Both fetching and updating overwrite the same field, so getUserInfo returns
                // whichever of the two arrived last.
                mUserInfo = (UserInfoBean) action.getData().get("success_data");
                emitStoreChange("update_user_info");
                break;
            case "init_photo":
                // The two Uris come from their own keys, "camera_uri" and "crop_uri". A missing
                // key sets its field to null.
                mCameraPhotoSaveUri = (Uri) action.getData().get("camera_uri");
                mCropSaveUri = (Uri) action.getData().get("crop_uri");
                  break;
            case "action_logout":
                emitStoreChange("action_logout");
                break;
            case "action_addsuggest"://提交建议结果
                emitStoreChange("action_addsuggest", action.getData().get("success_data"));
                break;
            //我的预约结果
            case "action_mysubscriptions":
                emitStoreChange("action_mysubscriptions", action.getData().get("success_data"));
                break;
            //成功获取到patient结果。
            case "get_patient_list": {
                List<PatientInfoBean> patientInfoBeanList = (List<PatientInfoBean>) action.getData().get("success_data");
                boolean hasBondPatient = (patientInfoBeanList != null && patientInfoBeanList.size() > 0); //没有就诊人或者出错都认为没有
                // A non-empty list gives true. Null or empty gives false.
                emitStoreChange("get_patient_list", hasBondPatient);
                break;
            }
        }
    }

    public UserInfoBean getUserInfo(){
      return mUserInfo;
    }

    public Uri getCameraPhotoSaveUri() {
        return mCameraPhotoSaveUri;
    }

    public Uri getCropSaveUri() {
        return mCropSaveUri;
    }

    /**
     * This requires a prior "init_photo" action with a non-null "crop_uri". Otherwise mCropSaveUri
     * is null and the getPath call throws a NullPointerException.
     */
    public String getCropPhotoSavePath(){
        return mCropSaveUri.getPath();
    }
}
