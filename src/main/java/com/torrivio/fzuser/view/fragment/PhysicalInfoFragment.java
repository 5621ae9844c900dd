/*
 * Fetches the detail items of one physical-exam report and shows them as an expandable list with
 * every group open. onAttach takes the report from the host PhysicalInfosActivity, onCreateView
 * sends the request, and the get_report_detail event reads the groups from the store. Each group's
 * typedetailList becomes its children. A null or empty result, or a common_fail event, shows the
 * rl_empty placeholder instead.
 */
package com.torrivio.fzuser.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PhysicalDetailBean;
import com.torrivio.fzuser.model.PhysicalDetailInfoBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.PhysicalInfosActivity;
import com.torrivio.fzuser.view.adapter.PhysicalInfodapter;

import java.util.ArrayList;
import java.util.List;

public class PhysicalInfoFragment extends BaseFragment<ReportActionsCreator,ReportStore> {

    @BindView(R.id.lst_info)
    ExpandableListView listView;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Set in onAttach from the host. onCreateView reads its report_id, so the host must supply a
     * non-null report before the view is created.
     */
    ReportBean mReportBean;

    public PhysicalInfoFragment() {

    }


    public static PhysicalInfoFragment newInstance() {
        PhysicalInfoFragment fragment = new PhysicalInfoFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ph_info, container, false);
        ButterKnife.bind(this, view);
        // Sends the detail request with an empty first argument, type "3" and the report id, then
        // shows the spinner at once. hideLoading runs on get_report_detail, common_fail or
        // request_end.
        mActions.getReportPhDetail("","3", mReportBean.report_id);
        showLoading();
        return view;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "get_report_detail":
                hideLoading();
                List<PhysicalDetailBean> physicalDetailList = mStore.getPhysicalDetailList();
                // Null and empty lists both show the empty view and return before any adapter is
                // set.
                if (physicalDetailList == null || physicalDetailList.size() == 0) {
                    showNoDataView(getActivity(), rl_empty, true,"暂无数据！");
                    return;
                }
                showNoDataView(getActivity(), rl_empty, false,"");
                // Child lists are built in group order, so child list i belongs to group i; a
                // group whose typedetailList is null puts null at that index.
                List<List<PhysicalDetailInfoBean>> mChildList = new ArrayList<>();
                for (int i = 0; i < physicalDetailList.size(); i++) {
                    mChildList.add(physicalDetailList.get(i).typedetailList);
                }
                listView.setAdapter(new PhysicalInfodapter(getActivity(), physicalDetailList, mChildList));
                listView.setGroupIndicator(null);
                // Read once, before any group expands, so with a fresh adapter it equals the group
                // count. For example, 3 groups give a count of 3, and groups 0, 1 and 2 are
                // expanded.
                int count = listView.getCount();
                for (int i = 0; i < count; i++) {
                    listView.expandGroup(i);
                }
                break;
            case "common_fail":
                showToast(((String)event.getEventData()));
                hideLoading();
                // After a failure the empty view shows the same text as for an empty result.
                showNoDataView(getActivity(), rl_empty, true,"暂无数据！");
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
        // Throws ClassCastException unless the host is PhysicalInfosActivity; this runs before
        // onCreateView, which needs the report.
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
