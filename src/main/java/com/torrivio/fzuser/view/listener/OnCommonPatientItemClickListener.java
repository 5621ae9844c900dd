package com.torrivio.fzuser.view.listener;

import com.torrivio.fzuser.model.PatientInfoBean;

/**
 * 我的家庭成员，点击项监听
 */

public interface OnCommonPatientItemClickListener {
    /**
     * 更新选中状态
     * */
    void onItemClick(int index, boolean isSelected, PatientInfoBean patientInfo);

    /**
     * 编辑患者信息
     * */
    void onEditBtnClick(int index, PatientInfoBean patientInfo);

    /**
     * 授权
     * */
    void onAuthorizedBtnClick(int index, PatientInfoBean patientInfo);
}
