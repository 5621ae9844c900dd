/*
 * Runs the personal-centre tab. Each time onVisible runs, it asks the mine action creator for the
 * user info and the common-patient list, and results come back as store change events keyed by
 * strings. The user-info event fills the name and avatar, and the patient-list event sets
 * hasBondPatient. Start, end and failure events drive the loading view and toasts. onClick,
 * reached through the binding's listeners, opens the menu screens and uses hasBondPatient to send
 * users without a bound patient to the patient list instead.
 */
package com.torrivio.fzuser.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MineActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.UserInfoBean;
import com.torrivio.fzuser.stores.MineStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.AppointmentHistoryActivity;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.fzuser.view.activity.OutPatientRecordActivity;
import com.torrivio.fzuser.view.activity.SettingsActivity;
import com.torrivio.fzuser.view.widget.CircleImage;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class MineFragment extends BaseFragment<MineActionsCreator, MineStore> {
    TextView mUserName;
    CircleImage mUserImage;

    /**
     * False until a get_patient_list event arrives, so taps made before then take the no-patient
     * route in onClick.
     */
    boolean hasBondPatient; //是否绑定了就诊人

    public static MineFragment newInstance() {
        System.out.println("new MineFragment");
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        HeaderBar header = new HeaderBar((AppCompatActivity) getContext(),view);
        header.setTitle("个人中心");
        header.setBackImgInVisible();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both requests repeat on every onVisible, so the name, avatar and bound-patient flag are
        // refreshed after returning from other screens.
        mActions.getUserInfo();
        //获取常用就诊人列表
        mActions.getCommonPatientList();
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    /**
     * Event types are plain strings; a type that matches no case falls through the switch and is
     * ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "get_user_info":
                UserInfoBean userInfo = mStore.getUserInfo();
                if (userInfo != null) {
                    String user_name = "";
                    // The name falls back in order: nickname, then account name, then the
                    // login_name saved in shared preferences, then empty. For example, an empty
                    // nick with user_name "li" shows "li".
                    if (TextUtils.isEmpty(userInfo.user_nick)) {
                        user_name = userInfo.user_name;
                    } else {
                        user_name = userInfo.user_nick;
                    }
                    if (TextUtils.isEmpty(user_name)) {
                        user_name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
                    }
                    mUserName.setText(user_name);
                    // Clearing Glide's memory cache and skipping both caches for this load makes
                    // the avatar download afresh each time. A new picture stored at the same URL
                    // therefore still shows.
                    Glide.get(getContext()).clearMemory();
                    Glide.with(this).load(userInfo.head_pic).skipMemoryCache( true ).diskCacheStrategy( DiskCacheStrategy.NONE ).dontAnimate().placeholder(R.drawable.default_user_head_photo).into(mUserImage);
                }
                break;
            //是否绑定了就诊人
            case "get_patient_list":
                // The data must be a non-null Boolean, since the cast unboxes it.
                hasBondPatient = (Boolean)changeEvent.getEventData();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }

    /**
     * Called by the binding for all seven click views. img_head also routes here but matches no
     * case, so tapping the avatar does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_settings: //设置
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.appointment_history: //预约历史
                // Without a bound patient, appointment history and patient records both open the
                // patient list with the same where_from code; rl_ecode always sends a different
                // one.
                if(hasBondPatient)
                    startActivity(new Intent(getActivity(), AppointmentHistoryActivity.class));
                else {
                    startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201));
                }
                break;
            case R.id.rl_common_patient: //常用就诊人
                startActivity(new Intent(getActivity(), CommonPatientActivity.class));
                break;
            case R.id.rl_ecode: //电子就诊码：选择就诊人后显示
                startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010102));
                break;
            case R.id.record_patient: //患者就医记录
                if(hasBondPatient)
                    startActivity(new Intent(getActivity(), OutPatientRecordActivity.class));
                else {
                    startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201));
                }
                break;
            case R.id.record_inhos: //住院缴费记录
                startActivity(new Intent(getActivity(), HospitalizationPaymentRecordActivity.class));
                break;
        }
    }
}
