/*
 * Shows one list row per general-schedule entry of a single department, each with the department's
 * feature text, its logo and a nested grid of clinic dates. The constructor takes the entries from
 * the DepartmentScheduleInfoBean and works out the text width once. getView fills a new or
 * recycled row and builds a fresh GeneralDataListAdapter for that row's dates. The expand state of
 * the feature text lives on each DepartmentGeneralScheduleBean, so a toggle followed by
 * notifyDataSetChanged redraws each row with its own state even after views are recycled.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.fzuser.model.DepartmentGeneralScheduleBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.view.widget.CHScrollView;

import java.util.ArrayList;
import java.util.List;

public class GeneralClinicAdapter extends BaseAdapter {

    DepartmentScheduleInfoBean data;
    Context mContext;
    List<DepartmentScheduleInfoBean> list;
    /**
     * Starts as an empty list, so getCount returns 0 when the bean carries no generalDoctorList.
     */
    List<DepartmentGeneralScheduleBean> mDoctorList = new ArrayList<>();
    float mTextViewWidth;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;



    public GeneralClinicAdapter(Context context, DepartmentScheduleInfoBean data) {
        mContext = context;
        this.data = data;
        if (data.generalDoctorList!=null) {
            mDoctorList = data.generalDoctorList;
        }
        // Width in pixels left for the feature text: the screen width less the two margin
        // dimensions. It is passed to getShowMoreSubString on every bind.
        mTextViewWidth = (float) (DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px30_margin)
                - mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin));
    }

    @Override
    public int getCount() {
        return mDoctorList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDoctorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.frag_special_clinic, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DepartmentGeneralScheduleBean gerneralBean = mDoctorList.get(position);
        String department_feature = "科室特色：";
        department_feature = department_feature + (data.department_feature.equals("") ? "暂无" : data.department_feature);

        //展开收起的科室特长
        if (gerneralBean.shouldEllipsisSpecialty) {
            // When the bean is flagged, StringUtils shortens the text using the TextView, the full
            // string, mTextViewWidth, 2 and a third of the screen width, and the arrow points
            // down. Otherwise the full text is shown with the plain arrow.
            department_feature = StringUtils.getShowMoreSubString(holder.mDoctorDes, department_feature, mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth()/3);
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the data bean, not on the view, then redraws the whole list so
                // this row is rebound with the other text and arrow.
                gerneralBean.shouldEllipsisSpecialty = !gerneralBean.shouldEllipsisSpecialty;
                notifyDataSetChanged();
            }
        };
        holder.mShowMoreArrow.setOnClickListener(clickListener);
        holder.mDoctorDes.setOnClickListener(clickListener);

        // Highlights characters 0 to 5 in blue, which covers the label prefix before the feature
        // text.
        holder.mDoctorDes.setText(StringUtils.getHighLightText(department_feature, ContextCompat.getColor(mContext, R.color.btn_blue), 0, 5));

        holder.mDoctorName.setText(gerneralBean.schedule_name);
        holder.mDoctorTitle.setVisibility(View.INVISIBLE);

        // Every row loads the same department logo. A null logo is passed to Glide as an empty
        // string, with the placeholder drawable set on the request.
        String logoString = "";
        if (data.department_logo != null)
            logoString = data.department_logo;

        Glide.with(mContext)
                .load(logoString)
                .dontAnimate()
                .placeholder(R.drawable.pic_doctor_rec)
                .into(holder.mDoctorLogo);
        // A row with no numbers hides the date strip and shows the empty text. Both branches set
        // both visibilities because the holder may come from a recycled row.
        if (mDoctorList.size() == 0||!gerneralBean.hasNum()) {
            holder.mAppointmentData.setVisibility(View.GONE);
            holder.mEmpty.setVisibility(View.VISIBLE);
        } else {
            // A new inner adapter is built on every bind, so its sorting and padding run again
            // each time the row is shown.
            GeneralDataListAdapter adapter = new GeneralDataListAdapter(mContext, gerneralBean.scheduleList);
            holder.gvSelectData.setAdapter(adapter);
            holder.gvSelectData.setFocusable(false);
            adapter.setOnclicked(new GeneralDataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentCommonScheduleDetailBean bean) {
                    // The outer listener is read only at tap time, so it has to be set before the
                    // user taps a date. It receives this row's position and the tapped date bean.
                    mRecyclerViewItemClickListener.onRecyclerViewItemClick(position, bean);
                }
            });
            holder.mAppointmentData.setVisibility(View.VISIBLE);
            holder.mEmpty.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds a row's views. ButterKnife.bind fills the package-visible fields through
     * GeneralClinicAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;

        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;

        @BindView(R.id.doc_title)
        TextView mDoctorTitle;

        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;

        @BindView(R.id.item_scroll_title)
        CHScrollView mAppointmentData;

        @BindView(R.id.gv_select_data)
        GridView gvSelectData;

        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;

        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;

        @BindView(R.id.tv_department)
        TextView mDepartment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public abstract static class RecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int i, DepartmentCommonScheduleDetailBean bean);
    }

    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        mRecyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
