/*
 * Shows a two-pane department picker: the left list holds top-level categories and the right list
 * holds the departments of the selected one. Each resume asks the actions creator for the
 * hospital's departments. The store's "get_department" event then refills the categories and
 * selects the first one. Tapping a category refills the right list from that category's
 * departmentList. Both adapters wrap the two list fields directly, so every update clears and
 * refills those lists in place and then notifies, never swapping in new list objects.
 */
package com.torrivio.fzuser.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentCategory;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.fzuser.view.adapter.HospitalSecondDepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFragment extends BaseFragment<AppointmentActionsCreator, AppointmentRegisterStore> {
    private HospitalSecondDepartmentAdapter mChildDepartmentAdapter;
    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    Toolbar toolbar;
    /**
     * Owned by this fragment and shared with the parent adapter; it is never reassigned, because
     * the adapter keeps this exact reference.
     */
    private List<DepartmentCategory> mParentDepartmentList =new ArrayList<>();
    /**
     * Mirrors the departmentList of the selected category; the child adapter reads this same list
     * object.
     */
    private List<DepartmentInfoBean> mChildDepartmentList = new ArrayList<>();
    /**
     * Position of the selected category, set by a tap and put back to 0 whenever new department
     * data arrives.
     */
    private int firstDepartmentIndex =0;

    public  static  DepartmentFragment newInstance(){
        return  new DepartmentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_appoint_doctor,container,false);
        ButterKnife.bind(this,view);
        // The inflated layout includes a toolbar that this embedded fragment hides.
        toolbar.setVisibility(View.GONE);
        // Must run before the setAdapter calls below, otherwise both adapter fields would still be
        // null.
        initViews();
        // 两个列表：左边一级科室，右边所选分类下的科室
        ListView parentList = (ListView) view.findViewById(R.id.lst_first_department);
        parentList.setVisibility(View.VISIBLE);
        parentList.setAdapter(mParentDepartmentAdapter);
        ((ListView) view.findViewById(R.id.lst_department)).setAdapter(mChildDepartmentAdapter);
        // A tap at position 2 marks row 2 as selected and replaces the right list with category
        // 2's departments.
        parentList.setOnItemClickListener((parent, item, position, id) -> {
            firstDepartmentIndex = position;
            mParentDepartmentAdapter.setSelectedItemIndex(position);
            mChildDepartmentList.clear();
            mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);
            mChildDepartmentAdapter.notifyDataSetChanged();
        });
        return  view;
    }

    private void initViews() {
        mParentDepartmentAdapter =new HospitalFirstDepartmentAdapter(getActivity(),mParentDepartmentList);
        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(getActivity(),mChildDepartmentList);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_department":
                // Reset because the new category list may be shorter than the old one, which would
                // leave a stale index out of range.
                firstDepartmentIndex = 0;
                mParentDepartmentList.clear();
                if (mStore.getDepartmentList() != null){
                    mParentDepartmentList.addAll(mStore.getDepartmentList());
                }
                // The first category is marked selected even when the list is empty.
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentList.clear();
                // The list field is never null, so only the size test matters; it keeps get(0)
                // from failing on an empty result.
                if (mParentDepartmentList != null && mParentDepartmentList.size() > 0) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(0).departmentList);
                }
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the lists reload each time the fragment comes back, with an
        // empty string as the argument.
        mActions.getHospitalDepartment("");
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
