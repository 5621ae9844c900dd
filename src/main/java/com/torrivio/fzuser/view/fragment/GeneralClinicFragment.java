/*
 * Shows one department's general-clinic schedule: its logo and name, a feature text that can
 * collapse and expand, and either a grid of dated slots or an empty notice. The schedule arrives
 * through setDepartmentsAppointment, which stores it and calls initView. onCreateView also calls
 * initView, which does nothing while no schedule is set, but setDepartmentsAppointment touches
 * views, so it must come after onCreateView. onAttach takes the department from the host
 * AppointmentSelectDoctorActivity, and tapping a slot passes the slot, the schedule and that
 * department to AppointmentSelectNoonActivity.
 */
package com.torrivio.fzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectNoonActivity;
import com.torrivio.fzuser.view.adapter.DataListAdapter;
import com.torrivio.fzuser.view.widget.CHScrollView;

import java.util.ArrayList;

/**
 * 普通门诊 Fragment
 */
public class GeneralClinicFragment extends BaseFragment<AppointmentActionsCreator,AppointmentRegisterStore>{
    ImageView mDepartmentLogo; //科室Logo
    TextView mDepartmentName; //科室名称
    TextView mDepartmentAddress; //科室地址
    TextView mDepartmentFeature;//科室特色
    TextView mAppointmentDataEmpty;
    CHScrollView mAppointmentData;
    GridView gvSelectData;
    ImageView mShowMoreArrow;
    /**
     * Pixel width left for the feature text, used when shortening it.
     */
    float mTextViewWidth;
    /**
     * Null until setDepartmentsAppointment receives a non-null schedule.
     */
    DepartmentScheduleInfoBean mScheduleInfo;
    String mHospitalId;
    String mHospitalName;
    String mCurentPatientID;
    String hos_area ;
    /**
     * Department from the host activity, forwarded with each slot tap.
     */
    DepartmentInfoBean category_address;
    /**
     * Copy of the shown slot list, refilled each time slots are displayed.
     */
    private ArrayList<DepartmentScheduleSourceBean> mScheduleList = new ArrayList<>();
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_clinic,container,false);
        ButterKnife.bind(this,view);
        // Screen width minus the px29 and px24 margins.
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px29_margin) - getResources().getDimensionPixelSize(R.dimen.px24_margin);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppointmentSelectDoctorActivity, or the cast throws.
        category_address =((AppointmentSelectDoctorActivity)context).getDepartmentCategory();
    }

    private void initView() {
        // Lets onCreateView run before any schedule has arrived.
        if (mScheduleInfo == null){
            return;
        }
        mDepartmentName.setText(mScheduleInfo.department_name);
        Glide.with(this)
                    .load(mScheduleInfo.department_logo==null?"":mScheduleInfo.department_logo)
                    .dontAnimate()
                    .placeholder(R.drawable.pic_generaldepartment)
                    .into(mDepartmentLogo);
        refreshDepartmentFeature(mScheduleInfo);
        if (mScheduleInfo.departmentHasNum()) {//有号
            // A new adapter is built on each call over the bean's own scheduleSourceList.
            final  DataListAdapter  eventListAdapter = new DataListAdapter(getActivity(), mScheduleInfo.scheduleSourceList);
            gvSelectData.setAdapter(eventListAdapter);
            mAppointmentData.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setVisibility(View.GONE);
            eventListAdapter.setOnclicked(new DataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentScheduleSourceBean data) {//gridview点击方法监听回调
                    Intent intent = new Intent(getActivity(), AppointmentSelectNoonActivity.class);
                    intent.putExtra("scheduleSourceBean", data);
                    intent.putExtra("departdoctorScheduleInfo",mScheduleInfo );
                    // The slot is a same-day "register" only when clinic_date equals
                    // DateUtils.getCurrentDate() exactly as strings; any other date, or a
                    // different format, gives "appointment".
                    intent.putExtra("registerOrAppointment",data.clinic_date.equals(DateUtils.getCurrentDate())?"register":"appointment");
                    intent.putExtra("DepartmentInfoBean",category_address);
                    startActivity(intent); //普通门诊跳转到时间段选择页
                }

            });
            mScheduleList.clear();
            mScheduleList.addAll(mScheduleInfo.scheduleSourceList);
            eventListAdapter.notifyDataSetChanged();
        } else {//无号
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
        }
    }
/**
 * 科室特色显示，带查看更多功能
 */
    private void refreshDepartmentFeature(DepartmentScheduleInfoBean scheduleInfo){
        // With an empty feature, the text becomes the 5-character prefix followed by "暂无".
        String  departFeatureText  =  new StringBuilder().append("科室特色：").append(TextUtils.isEmpty(scheduleInfo.department_feature)?"暂无":scheduleInfo.department_feature).toString();  //如果科室特色没有就显示暂无
        // The arrow is hidden for empty feature text and shown again when later data has features.
        if(TextUtils.isEmpty(scheduleInfo.department_feature)){   //科室特色为空时隐藏箭头
            mShowMoreArrow.setVisibility(View.GONE);
        } else {
            mShowMoreArrow.setVisibility(View.VISIBLE);
        }

        // While collapsed, the text is shortened by getShowMoreSubString with the computed width,
        // 2 and a third of the screen width, and the arrow points down; expanded text stays whole
        // with an up arrow.
        if (scheduleInfo.shouldEllipsisSpecialty){
            departFeatureText = StringUtils.getShowMoreSubString(mDepartmentFeature,departFeatureText,mTextViewWidth,2,DisplayHelperUtils.getScreenWidth()/3);
            mShowMoreArrow.setImageResource(R.drawable.arrow_down_more);
        } else {
            mShowMoreArrow.setImageResource(R.drawable.arrow_up_more);
        }
        // Toggling the flag on the bean itself keeps the collapsed or expanded state with that
        // schedule when the text is redrawn.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleInfo.shouldEllipsisSpecialty = !scheduleInfo.shouldEllipsisSpecialty;
                refreshDepartmentFeature(scheduleInfo);
            }
        };
        mShowMoreArrow.setOnClickListener(onClickListener);
        mDepartmentFeature.setOnClickListener(onClickListener);
        // Colours characters 0 to 5, exactly the "科室特色：" prefix, in the 999999 grey.
        mDepartmentFeature.setText(StringUtils.getHighLightText(departFeatureText,ContextCompat.getColor(getActivity(), R.color.tx_color_999999),0,5));
    }

    /**
     * A null schedule only shows the no-slots message and keeps any earlier schedule and ids.
     */
    public void setDepartmentsAppointment(DepartmentScheduleInfoBean departmentScheduleInfo, String hospitalId, String hospitalName,String CurentPatientID){
        if (departmentScheduleInfo == null){
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setText("该科室暂无号源\n您可以选择其他在线预约方式或直接前往医院就诊");
        }else {
            mScheduleInfo = departmentScheduleInfo;
            mHospitalId = hospitalId;
            mHospitalName = hospitalName;
            mCurentPatientID = CurentPatientID;
            initView();
        }
    }
}
