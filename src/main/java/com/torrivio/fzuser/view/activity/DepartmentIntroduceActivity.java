/*
 * Shows one hospital department's introduction and lets the user go on to book an appointment
 * there. onCreate reads a DepartmentInfoBean from the intent, shows its name at once and asks
 * HospitalActionsCreator for the details. The store later posts a "get_department_info" event; its
 * handler loads the logo, copies the id and name into mBean and fills the texts through
 * refreshInfo. refreshInfo shortens the summary and feature texts while their flags are true and
 * binds listeners that flip a flag and redraw. The booking button passes mBean to the doctor
 * selection screen.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class DepartmentIntroduceActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {

    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;

    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;

    @BindView(R.id.outpatientservicetype)
    TextView outPatientType;

    @BindView(R.id.tv_department_brief_content)
    TextView mDepartmentBriefContent;

    @BindView(R.id.tv_department_feature_content)
    TextView mDepartmentFeatureContent;

    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;

    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.iv_arrow_des)
    ImageView arrowOth;
    @BindView(R.id.iv_appointment_register_type)
    ImageView departmentLogo;

    /**
     * Stays null until the detail event arrives, so tapping the booking button before then does
     * nothing.
     */
    DepartmentInfoBean mBean;

    AlertDialog mErrorDialog;

    /**
     * True means the text is shown shortened with a down arrow and false means full text with an
     * up arrow; each tap on the matching text view flips the flag.
     */
    boolean isDepartmentBriefContent=true;
    boolean isDepartmentFeatureContent=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department_introduce);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("科室介绍");
        bar.setDefaultBackIcon();

        // Relies on the caller having put a DepartmentInfoBean extra; without one,
        // getSerializableExtra returns null and the next line throws.
        DepartmentInfoBean bean = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        mDepartmentName.setText(bean.department_name);

        // 查询科室信息
        mActions.getDepartmentIntroduce(bean.department_id);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    /**
     * Handles store events by their type string. request_start and request_end drive the loading
     * indicator, common_fail shows the event's message as a toast, and listsize_none is accepted
     * but does nothing.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        String eventType = event.getEventType();
        switch ( eventType ) {
            //请求服务器返回error或Exception。显示错误原因
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            //请求结束。取消正在加载框
            case "request_end":
                hideLoading();
                break;
            //请求开始。显示正在加载框
            case "request_start":
                showLoading();
                break;
            case "listsize_none":
                break;
            case "get_department_info":
                // Reads the detail from the store, not from the event data, so the store must have
                // saved it before posting this event.
                DepartmentDetailInfo dptinfo = mStore.getDepartmentInfo();
                 // A null or empty logo address becomes an empty string before loading, and the
                 // placeholder drawable is shown while loading; dontAnimate turns off Glide's
                 // fade-in.
                 Glide.with(this)
                .load(TextUtils.isEmpty(dptinfo.department_logo)?"":dptinfo.department_logo)
                 .dontAnimate()
                .placeholder(R.drawable.pic_generaldepartment).into(departmentLogo);
                // Only the id and name are copied into mBean, and these are what the booking
                // button passes on.
                mBean = new DepartmentInfoBean();
                mBean.department_id=dptinfo.department_id;
                mBean.department_name=dptinfo.department_name;
                mDepartmentAddress.setText(dptinfo.department_address);
                refreshInfo(dptinfo);

                break;
        }
    }
    /**
     * Runs on the detail event and on every tap. It always starts from the full texts in the
     * DepartmentDetailInfo, so repeated collapsing never shortens an already shortened string.
     */
    private void refreshInfo(DepartmentDetailInfo departmentIntroduceInfo) {

        String brief_content = departmentIntroduceInfo.department_summary;
        String feature_content = departmentIntroduceInfo.department_feature;


        if (isDepartmentBriefContent) {
            // While collapsed, getShowMoreSubString receives the text view, the screen width, 2
            // and one third of the screen width; on a 1080-pixel-wide screen, for example, that
            // last argument is 360.
            brief_content = StringUtils.getShowMoreSubString(mDepartmentBriefContent, brief_content, DisplayHelperUtils.getScreenWidth(), 2, DisplayHelperUtils.getScreenWidth() / 3);
            arrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            arrow.setImageResource(R.drawable.icon_arrow_up);
        }
        if (isDepartmentFeatureContent) {
            feature_content = StringUtils.getShowMoreSubString(mDepartmentFeatureContent, feature_content, DisplayHelperUtils.getScreenWidth(), 2, DisplayHelperUtils.getScreenWidth() / 3);
            arrowOth.setImageResource(R.drawable.icon_arrow_down);

        } else {
            arrowOth.setImageResource(R.drawable.icon_arrow_up);
        }
        // Captured as final so both listeners can redraw from the same detail object.
        final DepartmentDetailInfo info=departmentIntroduceInfo;
        // Each call builds new listeners and sets them on the text views, replacing the previous
        // ones, so only one listener per text view is active.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDepartmentBriefContent = !isDepartmentBriefContent;
                refreshInfo(info);
            }
        };
        View.OnClickListener click2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDepartmentFeatureContent = !isDepartmentFeatureContent;
                refreshInfo(info);
            }
        };

        mDepartmentBriefContent.setOnClickListener(click);
        mDepartmentFeatureContent.setOnClickListener(click2);


        mDepartmentBriefContent.setText(brief_content);
        mDepartmentFeatureContent.setText(feature_content);
    }

    @OnClick({R.id.btn_go_appointment_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_appointment_register:
                if (mBean == null) return;
                Intent intent = new Intent();
                // Hands the department id and name to AppointmentSelectDoctorActivity under the
                // same "DepartmentInfoBean" key that this screen reads in onCreate.
                intent.setClass(this,AppointmentSelectDoctorActivity.class );
                intent.putExtra("DepartmentInfoBean",mBean);
                startActivity(intent);
                break;
        }
    }
}
