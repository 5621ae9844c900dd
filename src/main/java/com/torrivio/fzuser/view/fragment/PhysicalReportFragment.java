/*
 * Shows the summary of one physical-exam report: patient name, age, gender, check date, chief
 * doctor, conclusion and a list of result items. onAttach takes the report from the host
 * PhysicalInfosActivity, initView requests its main data, and the get_report_main event copies the
 * store's PhysicalResultBean into the bound views. Tapping the suggestion text then opens
 * PhysicalSuggestActivity with the same item list. request_start and request_end events drive the
 * loading indicator.
 */
package com.torrivio.fzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PhysicalResultBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.PhysicalInfosActivity;
import com.torrivio.fzuser.view.activity.PhysicalSuggestActivity;
import com.torrivio.fzuser.view.adapter.PhysicalResListdapter;

import java.io.Serializable;
import java.util.List;

public class PhysicalReportFragment extends BaseFragment<ReportActionsCreator,
        ReportStore> {

    /**
     * Set in onAttach; when it is null, initView sends no request and the views keep their layout
     * defaults.
     */
    ReportBean mReportBean;

    @BindView(R.id.txt_sugg)
    TextView txtSugg;

    @BindView(R.id.list_result)
    ListView list_result;

    @BindView(R.id.txt_conclusion)
    TextView txt_conclusion;

    @BindView(R.id.txt_rename)
    TextView txt_rename;

    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.sex)
    TextView sex;

    @BindView(R.id.inspect_date)
    TextView inspect_date;

    @BindView(R.id.txt_doctor)
    TextView txt_doctor;

    public PhysicalReportFragment() {

    }


    public static PhysicalReportFragment newInstance() {
        PhysicalReportFragment fragment = new PhysicalReportFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ph_physical, container, false);
        ButterKnife.bind(this, view);
        // Runs after onAttach, so mReportBean is already set when initView checks it.
        initView();
        return view;
    }

    /**
     * The loading indicator comes with the request (request_start / request_end).
     */
    private void initView(){
        if (mReportBean == null){
            return ;
        }

        // Type "3" and the report id are passed as they stand; the answer arrives as a
        // get_report_main event.
        mActions.getPhyReportInfo("3",  mReportBean.report_id);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "get_report_main":
                PhysicalResultBean physicalResultBean = mStore.getPhysicalResultBean();
                // With no result only a toast is shown, and no listener is attached to txtSugg.
                if (physicalResultBean == null) {
                    showToast("暂无体检报告");
                    break;
                }
                // This raw List is shared by the result adapter and the suggestion intent, so both
                // see the same items.
                List mList = physicalResultBean.itemList;
                list_result.setAdapter(new PhysicalResListdapter(getActivity(), mList));
                txt_rename.setText(physicalResultBean.item_name);
                real_name.setText(physicalResultBean.real_name);
                age.setText(physicalResultBean.age);
                sex.setText(physicalResultBean.gender);
                inspect_date.setText(physicalResultBean.check_date);
                txt_doctor.setText(physicalResultBean.chiefDoctor);
                txt_conclusion.setText(physicalResultBean.conclusion);
                // The listener is replaced on each get_report_main event, so it sends the item
                // list from the latest event.
                txtSugg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PhysicalSuggestActivity.class);
                        // Cast to Serializable for the extra, so the list and its elements must be
                        // serializable for the cast and the intent write to succeed.
                        intent.putExtra("PhysicalResBeanList", (Serializable) mList);
                        startActivity(intent);
                    }
                });
                break;
            case "common_fail":
                showToast(((String)event.getEventData()));
                break;
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is PhysicalInfosActivity.
        mReportBean = ((PhysicalInfosActivity)context).getReportBean();
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
