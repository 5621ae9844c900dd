/*
 * Shows one doctor's profile, taken from the "doctorInfo" and "DepartmentInfoBean" intent extras.
 * setDoctorInfo fills the photo, name, title badge and department once. refreshInfo shows the
 * specialty and summary texts either shortened or in full, and each tap on one of them flips its
 * state and calls refreshInfo again. The register button forwards the department bean to
 * AppointmentSelectDoctorActivity. The store here only drives the loading indicator and error
 * toasts, because this screen sends no request of its own.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.CircleImage;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class DoctorIntroduceActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.doctor_specialty_content)
    TextView mDoctorSpecialty;	//擅长
    @BindView(R.id.doctor_summary_content)
    TextView mDoctorSummary;	//介绍
    @BindView(R.id.tv_department)
    TextView mDoctorDepartment;	//科室
    @BindView(R.id.tv_appoint)
    TextView mDoctorAppoint;	//预约次数
    @BindView(R.id.tv_follow)
    TextView mDoctorFollow;		//关注人数
    @BindView(R.id.arrow)
    ImageView arrow;			//箭头
    @BindView(R.id.iv_arrow_des)
    ImageView arrowOth;

    DoctorInfoBean mDoctorInfo;
    DepartmentInfoBean mBean;

    /**
     * These flags are true while the matching text is shortened, with a down arrow. A tap flips
     * the flag and refreshInfo shows the full text with an up arrow, so both start collapsed.
     */
    boolean isDepartmentBriefContent = true;
    boolean isDepartmentFeatureContent = true;

    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_introduce);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.doctor_introduce);

        Intent intent = getIntent();
        // setDoctorInfo and refreshInfo read this bean's fields directly, so the caller must
        // supply it. DoctorListActivity always does.
        mDoctorInfo = (DoctorInfoBean) intent.getSerializableExtra("doctorInfo");
        // This bean may be absent. In that case onClick leaves the register button with no effect.
        mBean = (DepartmentInfoBean) intent.getSerializableExtra("DepartmentInfoBean");
        setDoctorInfo(mDoctorInfo);
        refreshInfo(mDoctorInfo);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_go_appointment_register})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_go_appointment_register) {
            // With no department bean there is nothing to pass on, so the tap is ignored.
            if (mBean == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, AppointmentSelectDoctorActivity.class);
            intent.putExtra("DepartmentInfoBean", mBean);
            startActivity(intent);
        }
    }

    private void setDoctorInfo(DoctorInfoBean info) {
        // Glide shows pic_default_doctor until the photo loads, and dontAnimate turns off its
        // fade-in.
        Glide.with(this)
                .load(info.photo)
                .dontAnimate().placeholder(R.drawable.pic_default_doctor)
                .into(mDoctorLogo);
        mDoctorName.setText(info.doctor_name);
        // An empty or null job title hides the badge entirely instead of showing an empty box.
        if (TextUtils.isEmpty(info.cli_job_title)) {
            mDoctorType.setVisibility(View.GONE);
        } else {
            mDoctorType.setVisibility(View.VISIBLE);
            mDoctorType.setText(info.cli_job_title);
            // Titles containing 副, as in the vice-director title, get the green badge. All other
            // titles get the orange one.
            if (info.cli_job_title.contains("副")) {
                mDoctorType.setBackgroundResource(R.drawable.shape_rec_green_r2);
                mDoctorType.setTextColor(ContextCompat.getColor(this, R.color.tx_color_32b06b));
            } else {
                mDoctorType.setBackgroundResource(R.drawable.shape_rec_orange_r2);
                mDoctorType.setTextColor(ContextCompat.getColor(this, R.color.orange_ff8a0c));
            }
        }
        mDoctorSummary.setText(info.doctor_summary);
        mDoctorSpecialty.setText(info.doctor_specialty);
        // The cost field always shows this fixed label, whatever the doctor data holds.
        mDoctorCost.setText("专家门诊");
        mDoctorDepartment.setText(info.department_name);
    }

    /**
     * Called once from onCreate and again from each text's click listener. Every call rebuilds
     * both listeners and replaces the ones set before, so each view always has exactly one
     * listener tied to the same `info`.
     */
    private void refreshInfo(final DoctorInfoBean info){
        // Both texts default to the full string, which is what the expanded state shows when its
        // flag is false.
        String showDepartmentBrief = info.doctor_specialty;
        String showDepartmentFeature = info.doctor_summary;
        if(isDepartmentBriefContent){
            // Collapsed form: StringUtils.getShowMoreSubString is given the view, the full text,
            // the screen width, 2 and a third of the screen width, and its result replaces the
            // full text.
            showDepartmentBrief = StringUtils.getShowMoreSubString(mDoctorSpecialty,info.doctor_specialty,
                    DisplayHelperUtils.getScreenWidth(),2,DisplayHelperUtils.getScreenWidth()/3);
            arrow.setImageResource(R.drawable.icon_arrow_down);
        }else{
            arrow.setImageResource(R.drawable.icon_arrow_up);
        }
        if(isDepartmentFeatureContent){
            showDepartmentFeature = StringUtils.getShowMoreSubString(mDoctorSummary,info.doctor_summary,
                    DisplayHelperUtils.getScreenWidth(),2,DisplayHelperUtils.getScreenWidth()/3);
            arrowOth.setImageResource(R.drawable.icon_arrow_down);
        }else{
            arrowOth.setImageResource(R.drawable.icon_arrow_up);
        }
        // `info` is final so these listeners can capture it. A toggle therefore re-renders the
        // same doctor passed in from onCreate.
        View.OnClickListener breifClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDepartmentBriefContent = !isDepartmentBriefContent;
                refreshInfo(info);
            }
        };

        View.OnClickListener featureClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDepartmentFeatureContent = !isDepartmentFeatureContent;
                refreshInfo(info);
            }
        };
        mDoctorSpecialty.setOnClickListener(breifClick);
        mDoctorSummary.setOnClickListener(featureClick);

        // The text is set only after both states are worked out, so a toggle updates the text and
        // its arrow in the same pass.
        mDoctorSpecialty.setText(showDepartmentBrief);
        mDoctorSummary.setText(showDepartmentFeature);
    }
}
