/*
 * Builds the in-patient tab, which shows a banner image taken from the host's hospital info and a
 * five-cell grid whose taps open in-patient screens. onAttach reads that info before onCreateView
 * binds the views and calls initViews. initViews fills the banner, and fills the grid from two
 * parallel arrays. The doctor store and action creator it supplies are never called from this
 * class.
 */
package com.torrivio.fzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.DoctorActionsCreator;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.DoctorStore;
import com.torrivio.fzuser.view.activity.DoctorFormActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.OutHosRecordActivity;
import com.torrivio.fzuser.view.adapter.HomeGvAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class InHospitalFragment extends BaseFragment<DoctorActionsCreator,DoctorStore>{
    GridView gvInhospital;
    ImageView banner;
    /**
     * Icon resources for the grid, index for index with names and with the click switch below.
     * Adding or reordering a cell means changing all three together.
     */
    private int[] icons = {R.drawable.icon_hospital_paycost,
            R.drawable.icon_hospitallisting,
            R.drawable.icon_hospitalrecord, R.drawable.icon_hospitalrecord, R.drawable.icon_dis_doctorsrecommend};
    private String[] names = { "住院预交金","住院费用清单",
            "住院缴费记录", "出院记录", "医生排班"};
    /**
     * Hospital info taken from the host in onAttach. It stays null if the host returns none, and
     * the banner then keeps its placeholder.
     */
    WebsiteHospitalInfoBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must run before initViews, since it is what fills gvInhospital and banner.
        // initViews would otherwise dereference null views.
        ButterKnife.bind(this, view);
        // The header needs an AppCompatActivity, so the host context is cast here and any other
        // kind of host fails.
        HeaderBar header = new HeaderBar((AppCompatActivity) getContext(),view);
        header.setTitle("示例健康中心");
        header.setBackImgInVisible();
        initViews();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException. Reading the bean here puts it in place before onCreateView calls
        // initViews.
        bean=((MainActivity)activity).getWebsiteHospitalInfoBean();
    }

    private void initViews() {
        // With no bean an empty string is loaded, which leaves the banner1 placeholder showing.
        // dontAnimate shows the logo without a fade-in.
        Glide.with(this).load(bean==null?"":bean.hospital_logo).dontAnimate().placeholder(R.drawable.banner1).into(banner);
        // The adapter receives both arrays, and the click handler assumes grid position n is cell
        // n of them.
        gvInhospital.setAdapter(new HomeGvAdapter(getActivity(), icons, names));
        gvInhospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent loadIntent = new Intent();
                // Positions follow the names array: 0 and 1 open the same activity and differ only
                // in the TitleName extra, while 2 opens the record screen without one, 3 the
                // discharge record, 4 the doctors' weekly timetable (this tab's creator and store are
                // the timetable's). Any other position does nothing.
                switch(position){
                    case 0:
                        loadIntent.setClass(getActivity(),HospitalizationPaymentActivity.class);
                        loadIntent.putExtra("TitleName", "住院预交金");
                        startActivity(loadIntent);
                        break;
                    case 1:
                        loadIntent.setClass(getActivity(),HospitalizationPaymentActivity.class);
                        loadIntent.putExtra("TitleName", "住院费用");
                        startActivity(loadIntent);
                        break;
                    case 2:
                        loadIntent.setClass(getActivity(),HospitalizationPaymentRecordActivity.class);
                        startActivity(loadIntent);
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), OutHosRecordActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), DoctorFormActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * These factory overrides build the doctor store and action creator on the dispatcher passed
     * in.
     */
    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
    }
    /**
     * Carries no arguments, because the only outside data comes from the host in onAttach.
     */
    public static InHospitalFragment newInstance() {
        return new InHospitalFragment();
    }
}
