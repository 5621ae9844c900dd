package com.torrivio.fzuser.view.listener;

import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;

/**
 * Description : 挂号查询，切换完搜索内容后监听
 */
public interface OnSearchContentClickListener {
    /**
     * 科室项点击
     * */
    void onDepartmentItemClick(int index, DepartmentDetailInfo departmentDetailInfo);

    /**
     * 门诊项点击
     * */
    void onClinicItemClick(int index, DepartmentDetailInfo departmentDetailInfo);

    /**
     * 某一天的医生列表项点击
     * */
    void onDoctorScheduleClick(DepartmentScheduleSourceBean scheduleSourceBeen,
                               DepartmentDoctorScheduleInfoBean doctorScheduleInfoBean);
}
