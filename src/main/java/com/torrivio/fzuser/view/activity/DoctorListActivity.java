/*
 * Lists the doctors of one department, which comes from the "DepartmentInfoBean" extra, and lets
 * the user filter them by title. onCreate sets up the adapter and asks for the department's
 * doctors. When the store reports "get_doctor_list", showDoctorsByTitle(null) shows them using
 * whatever title label is currently selected. The title popup changes that label and filters again
 * through the store. Tapping a doctor opens DoctorIntroduceActivity with the doctor and the
 * department bean.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.DoctorListAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.ListViewDecoration;
import com.torrivio.fzuser.view.widget.PopWindowGenerator;

public class DoctorListActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
	@BindView(R.id.department)
	CheckedTextView mSelectDepartment;
	@BindView(R.id.select_doctor_title)
	CheckedTextView mSelectDoctorTitle;
	@BindView(R.id.select_view)
	View mSelectViews;
	@BindView(R.id.doctor_list)
	RecyclerView mDoctorList;
	@BindView(R.id.empty_view)
	View mEmptyView;


	DoctorListAdapter mDoctorListAdapter;
	DepartmentInfoBean mDepartmentInfoBean;

	/**
	 * Kept in a field so the popup's own click listener can dismiss it after a choice.
	 */
	PopupWindow mPop;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_list);
		ButterKnife.bind(this);
		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setDefaultBackIcon();
		headerBar.setTitle(R.string.doctor_introduce);
		// The extra must be present: its name and id are used immediately and again in every item
		// click.
		mDepartmentInfoBean = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
		mSelectDepartment.setText(mDepartmentInfoBean.department_name);

		mDoctorList.setLayoutManager(new LinearLayoutManager(this));
		mDoctorListAdapter = new DoctorListAdapter(new OnItemClickListener<DoctorInfoBean>() {
			@Override
			public void onItemClick(int position, DoctorInfoBean data) {
				Intent intent = new Intent(DoctorListActivity.this,DoctorIntroduceActivity.class);
				// A doctor without a department name gets this screen's department name written
				// into the item itself, so the introduction screen never shows a blank department.
				if (TextUtils.isEmpty(data.department_name)){
					data.department_name = mDepartmentInfoBean.department_name;
				}
				intent.putExtra("DepartmentInfoBean",mDepartmentInfoBean);
				intent.putExtra("doctorInfo",data);
				startActivity(intent);
			}
		});
		mDoctorList.setAdapter(mDoctorListAdapter);
		// Uses ListViewDecoration with a value of 28 between rows.
		mDoctorList.addItemDecoration(new ListViewDecoration(28));
		mActions.getDoctorList(mDepartmentInfoBean.department_id);
	}

	@Override
	protected HospitalStore createStore(Dispatcher dispatcher) {
		return new HospitalStore(dispatcher);
	}

	@Override
	protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
		return new HospitalActionsCreator(dispatcher);
	}

	@OnClick({R.id.department, R.id.select_doctor_title})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.department:
				// Taps on the department label are accepted but do nothing.
				break;
			case R.id.select_doctor_title:
				showSelectDoctorTitlePop();
				break;
		}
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
			case "get_doctor_list":
				// Passing null reapplies the title label currently shown. A filter picked before
				// the data arrived is therefore still in effect when the list fills.
				showDoctorsByTitle(null);
				break;
			default:
				break;
		}
	}


	// 选择医生职称
	private void showSelectDoctorTitlePop() {
		// The title label stays checked while the popup is open, and the dismiss listener below
		// unchecks it on any kind of close.
		mSelectDoctorTitle.setChecked(true);
		// The popup receives the label's current text along with the listener that handles the
		// three title choices.
		mPop = PopWindowGenerator.createSelectDoctorTitlePop(this,
				mSelectDoctorTitle.getText().toString(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.doctor_title_all:	//全部
								mSelectDoctorTitle.setText(R.string.doctor_title);
								showDoctorsByTitle(null);
								break;
							case R.id.doctor_title_director:	//主任医生
								mSelectDoctorTitle.setText(R.string.doctor_title_director);
								// false selects the director group and true the vice-director
								// group, matching the isBro convention of showDoctorsByTitle.
								showDoctorsByTitle(false);
								break;
							case R.id.doctor_title_vice_director:	//副主任医生
								mSelectDoctorTitle.setText(R.string.doctor_title_vice_director);
								showDoctorsByTitle(true);
								break;
							default:
								break;
						}
						// The popup closes after any click, including ids not matched above.
						mPop.dismiss();
					}
				});
		// Drops down below the department label rather than the title label.
		mPop.showAsDropDown(mSelectDepartment);
		mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mSelectDoctorTitle.setChecked(false);
			}
		});
	}

	/**
	 *
	 * @Description:根据医生职称展示医生列表
	 * @param isBro false表示主任医生,true表示副主任医生,null按当前所选职称展示
	 */
	private void showDoctorsByTitle(Boolean isBro) {
		// null maps the visible label back to a flag by comparing it with the string resources.
		// For example, a label equal to doctor_title_director leads to one recursive call with
		// false, which shows getDoctorListByTitle(false). Any other label, including the default
		// doctor_title, shows the full list.
		if (isBro == null) {
			String doctorTitle = mSelectDoctorTitle.getText().toString();
			if (getString(R.string.doctor_title_director).equals(doctorTitle)) {
				showDoctorsByTitle(false);
			} else if (getString(R.string.doctor_title_vice_director).equals(doctorTitle)) {
				showDoctorsByTitle(true);
			} else {
				mDoctorListAdapter.setData(mStore.getDoctorList());
			}
		} else {
			mDoctorListAdapter.setData(mStore.getDoctorListByTitle(isBro));
		}
		// The check runs after the adapter data has been replaced, so the empty view follows
		// whichever list is now shown.
		if (mDoctorListAdapter.getItemCount() == 0) {
			mEmptyView.setVisibility(View.VISIBLE);
		} else {
			mEmptyView.setVisibility(View.GONE);
		}
	}
}
