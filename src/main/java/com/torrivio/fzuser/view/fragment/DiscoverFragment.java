/*
 * Builds the hospital "discover" tab. It shows a header with a fixed title and no back button, a
 * banner loaded from the hospital logo, and a grid of website columns. onAttach takes the hospital
 * info bean from the host MainActivity before onCreateView reads it for the banner. Each time the
 * fragment becomes visible it asks for the column list. The store's "get_columist" event then
 * installs a fresh adapter and click listener, and the listener routes each column by its
 * category_name to a matching activity.
 */
package com.torrivio.fzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.fzuser.view.activity.DrugInfoActivity;
import com.torrivio.fzuser.view.activity.HosChargeActivity;
import com.torrivio.fzuser.view.activity.HospitalDetailActivity;
import com.torrivio.fzuser.view.activity.HospitalGuideActivity;
import com.torrivio.fzuser.view.activity.HospitalMapActivity;
import com.torrivio.fzuser.view.activity.HospitalNewsActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.WebViewActivity;
import com.torrivio.fzuser.view.adapter.WebsiteColumnAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

public class DiscoverFragment extends BaseFragment<HospitalActionsCreator, HospitalStore> {

	/**
	 * Grid of website columns, filled by DiscoverFragment_ViewBinding.
	 */
	GridView gvDicover;

	/**
	 * Banner image showing the hospital logo, filled by DiscoverFragment_ViewBinding.
	 */
	ImageView banner;

	/**
	 * Set in onAttach from the host activity and read once, when the banner is loaded.
	 */
	WebsiteHospitalInfoBean bean;

	private int[] icons = { R.drawable.icon_dis_introduce,
			R.drawable.icon_dis_department, R.drawable.icon_dis_doctorsrecommend,
			R.drawable.icon_dis_hospitalmap,R.drawable.icon_dis_floorguide,
			R.drawable.icon_dis_guide,R.drawable.icon_dis_news,
			R.drawable.icon_dis_help,R.drawable.icon_dis_doctorsrecommend,
			R.drawable.icon_drug,R.drawable.icon_medical};

	private String[] names = { "医院介绍", "科室介绍", "名医推荐",
			"医院地图", "楼层导航", "就医指南",
			"新闻动态","使用帮助", "就医咨询", "药品信息","医技信息" };

	public static DiscoverFragment newInstance() {
		return new DiscoverFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dicover, container,
				false);
		ButterKnife.bind(this, view);
		// getContext() must be an AppCompatActivity here, or the cast throws.
		HeaderBar headerBar =new HeaderBar((AppCompatActivity)getContext(),view);
		headerBar.setTitle("星河医疗中心");
		headerBar.setBackImgInVisible();
		// A null bean loads an empty path instead of dereferencing null, and the banner1
		// placeholder is set while the load runs.
		Glide.with(this)
				.load(bean==null?"":bean.hospital_logo)
				.dontAnimate()
				.placeholder(R.drawable.banner1)
				.into(banner);

		return view;
	}


	@Override
	protected void onVisible() {
		super.onVisible();
		// Queries on each visibility change, so returning to the tab refreshes the columns.
		mActions.queryWebsiteColumnList();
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
			case "get_columist":
			    // Final so the click lambda can capture it; each later event builds a new adapter
			    // and listener over the newer list.
			    final List<WebsiteColumnBean> mColumnList = mStore.getColumnList();
				WebsiteColumnAdapter mColumnAdapter =new WebsiteColumnAdapter(getActivity(),mColumnList);
				gvDicover.setAdapter(mColumnAdapter);
				// 按栏目名称跳转到对应页面
				gvDicover.setOnItemClickListener((parent, view, position, id) -> {
					Intent intent =new Intent();
					// Routing uses the column's display name, so a name with no matching case
					// opens nothing.
					switch (mColumnList.get(position).category_name){
						case "新闻动态":
							intent.setClass(getActivity(),HospitalNewsActivity.class);
							// Columns that open content pass the whole column bean under
							// "WebsiteColumnBean" for the target activity to read.
							intent.putExtra("WebsiteColumnBean",mColumnList.get(position));
							startActivity(intent);
							break;
						case "医院简介":
							intent.setClass(getActivity(),HospitalDetailActivity.class);
							startActivity(intent);
							break;
						case "科室介绍":
							// This case and the next open the same activity and differ only in the
							// "flag" extra, whose values are kept exactly as they stand.
							intent.setClass(getActivity(),AppointmentSelectDepartActivity.class);
							intent.putExtra("flag","doctorsrecommend");
							startActivity(intent);
							break;
						case "名医推荐":
							intent.setClass(getActivity(),AppointmentSelectDepartActivity.class);
							intent.putExtra("flag","doctorIntroduce");
							startActivity(intent);
							break;
						case "医技信息":
							// This case and the next open DrugInfoActivity and differ only in the
							// "TitleName" extra, which matches the column name.
							intent.setClass(getActivity(),DrugInfoActivity.class);
							intent.putExtra("TitleName","医技信息");
							startActivity(intent);
							break;
						case "药品信息":
							intent.setClass(getActivity(),DrugInfoActivity.class);
							intent.putExtra("TitleName","药品信息");
							startActivity(intent);
							break;
						case "收费项目":
							intent.setClass(getActivity(),HosChargeActivity.class);
							startActivity(intent);
							break;
						case "使用帮助":
						// These three column names share HospitalGuideActivity and receive their
						// own column bean.
						case "就医指南":
						case "楼层导航":
							intent.setClass(getActivity(),HospitalGuideActivity.class);
							intent.putExtra("WebsiteColumnBean",mColumnList.get(position));
							startActivity(intent);
							break;
						case "来院导航":
							intent.setClass(getActivity(),HospitalMapActivity.class);
							intent.putExtra("WebsiteColumnBean",mColumnList.get(position));
							startActivity(intent);
							break;
						case "室内导航":
							intent.setClass(getActivity(),WebViewActivity.class);
							intent.putExtra("WebsiteColumnBean",mColumnList.get(position));
							startActivity(intent);
						default: break;
					}

				});
				break;
			default:break;
		}
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // The host must be a MainActivity, or the cast throws on attach.
        bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
	}

	@Override
	protected HospitalStore createStore(Dispatcher dispatcher) {
		return new HospitalStore(dispatcher);
	}

	@Override
	protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
		return new HospitalActionsCreator(dispatcher);
	}
}
