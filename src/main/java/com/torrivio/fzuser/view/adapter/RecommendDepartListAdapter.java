/*
 * Shows recommended departments in a RecyclerView, one card per OutpatientSourceBean with its
 * rank, total and remaining sources, address, name and logo. Data arrives through setData, which
 * replaces the list and redraws every row; until then getItemCount reports 0, so no bind touches
 * the null list. Each DepartViewHolder binds its views with ButterKnife and fills them in setData.
 * It reports taps on to_sub through the OnItemClickListener given to the constructor, passing the
 * row's current position and bean.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OutpatientSourceBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;

import java.util.List;

public class RecommendDepartListAdapter extends RecyclerView.Adapter<RecommendDepartListAdapter.DepartViewHolder> {
    List<OutpatientSourceBean> mData;
    OnItemClickListener<OutpatientSourceBean> mListener;

    public RecommendDepartListAdapter(OnItemClickListener<OutpatientSourceBean> listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list reference and signals a full change, so every visible row is
     * rebound.
     */
    public void setData(List<OutpatientSourceBean> sources) {
        mData = sources;
        notifyDataSetChanged();
    }
    @Override
    public DepartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_depart, parent, false);
        return new DepartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DepartViewHolder holder, int position) {
        holder.setData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class DepartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_depart_position)
        TextView mRecommendPosition;
        @BindView(R.id.source_total)
        TextView mTotalSource;
        @BindView(R.id.source_left)
        TextView mLeftSource;
        @BindView(R.id.department_address)
        TextView mDepartmentAddress;
        @BindView(R.id.department_name)
        TextView mDepartmentName;
        @BindView(R.id.department_logo)
        ImageView mDepartmentLogo;

        public DepartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(int position, OutpatientSourceBean bean) {
            // The rank is 1-based: position 0 shows " 1" and position 2 shows " 3", each with a
            // leading space, formatted into the recommend_depart string.
            mRecommendPosition.setText(mRecommendPosition.getContext().getString(R.string.recommend_depart, " "+(position+1)));
            // An empty or null source count falls back to "0" inside the same total_source text.
            if (TextUtils.isEmpty(bean.source)) {
                mTotalSource.setText(mTotalSource.getContext().getString(R.string.total_source, "0"));
            }else {
                mTotalSource.setText(mTotalSource.getContext().getString(R.string.total_source, bean.source));
            }
            // The remaining count shows "0" in grey when missing and the given value in red
            // otherwise. Both branches set the colour because the holder is reused across rows.
            if (TextUtils.isEmpty(bean.left_source)) {
                mLeftSource.setText("0");
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(),R.color.tx_color_grey_b2b2b2));
            }else {
                mLeftSource.setText(bean.left_source);
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(),R.color.tx_color_red_fb6e52));
            }
            mDepartmentAddress.setText(bean.department_address);
            mDepartmentName.setText(bean.department_name);

            // An empty log is passed as an empty string, leaving the placeholder drawable on show.
            // dontAnimate skips the transition, so recycled rows switch images at once.
            Glide.with(mRecommendPosition.getContext()).load(TextUtils.isEmpty(bean.log) ? "" : bean.log).dontAnimate()
                    .placeholder(R.drawable.pic_general_department_medium).into(mDepartmentLogo);
        }
        @OnClick(R.id.to_sub)
        public void onClick() {
            if (mListener != null) {
                // The adapter position is read at click time rather than captured at bind time, so
                // it matches the row after inserts or moves. NO_POSITION means the row is being
                // removed or is not yet laid out, and the click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(position,mData.get(position));
            }
        }

    }
}
