/*
 * Shows a cancelled appointment or registration passed as the serializable extra sub_reg_info,
 * filling fixed text views once in onCreate. The hint wording depends on whether the record is a
 * registration. Empty fields fall back as follows: clinic time uses registration time, cancel time
 * uses update_date, and the fee is shown with ¥ only when present.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 已取消的预约/挂号记录：显示 "sub_reg_info" 传入的记录（取消成功后 where_from 100188，历史列表 100104）
 */
public class AppointmentCancelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_cancel);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预约挂号");
        headerBar.setDefaultBackIcon();

        // getSerializableExtra returns null when the extra is absent.
        SubscriptionRegisterInfoBean info = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("sub_reg_info");
        // Returning here skips every setText, so the views keep the text the layout defines.
        if (info == null) {
            return;
        }
        // type "2" 为挂号，其余为预约
        ((TextView) findViewById(R.id.tv_cancel_hint)).setText("2".equals(info.type)
                ? "您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户"
                : "您成功取消预约，若有疑问，请联系客服");
        // Clinic time is preferred, and registration time is used when clinic_time is null or
        // empty. The date, 周 with the weekday from TimeUtils.getWeekDay, the time and the visit
        // time are then joined with the \b character, and null parts become empty strings.
        String time = TextUtils.isEmpty(info.clinic_time) ? info.registration_time : info.clinic_time;
        ((TextView) findViewById(R.id.tv_clinic_time)).setText(info.clinic_date + "\b周" + TimeUtils.getWeekDay(info.clinic_date)
                + "\b" + (time == null ? "" : time) + "\b" + (info.visit_time == null ? "" : info.visit_time));
        ((TextView) findViewById(R.id.tv_department_name)).setText(info.department_name);
        ((TextView) findViewById(R.id.tv_registration_type)).setText((info.clinic_type == null ? "" : info.clinic_type)
                + "\b" + (info.doctor_name == null ? "" : info.doctor_name));
        ((TextView) findViewById(R.id.tv_patient_name)).setText(info.real_name);
        ((TextView) findViewById(R.id.tv_doctor_fees)).setText(TextUtils.isEmpty(info.sub_diagnostic_fee) ? "" : "¥" + info.sub_diagnostic_fee);
        ((TextView) findViewById(R.id.tv_cancel_time)).setText(TextUtils.isEmpty(info.cancel_time) ? info.update_date : info.cancel_time);
    }
}
