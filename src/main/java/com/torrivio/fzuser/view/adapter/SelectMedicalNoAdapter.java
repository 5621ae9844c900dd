/*
 * Lists a patient's card numbers, lets the user pick one and reports the pick through the getNo
 * callback. The only shared state is mPosition, which holds the selected row. getView styles each
 * row from mPosition. A click stores its own index, styles its row at once and then calls
 * notifyDataSetChanged, so every other row is redrawn unselected. After that it hands the card
 * number to the callback.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PatientInfoBean;

import java.util.List;

public class SelectMedicalNoAdapter extends BaseAdapter {
    private Context context;
    List<PatientInfoBean> list;
    /**
     * -1 means nothing is selected, so no row matches it and every row starts in the unselected
     * style.
     */
    int mPosition = -1;
    getNo mGetNo;
    public SelectMedicalNoAdapter(Context context, List<PatientInfoBean> list,getNo getNo) {
        this.context = context;
        this.list = list;
        this.mGetNo = getNo;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The row index is returned, not the PatientInfoBean, so callers must read list themselves to
     * get the data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // The inflated row is tagged with its holder, and a recycled convertView reuses that
            // holder without another lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_no, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final PatientInfoBean mPatientInfoBean = list.get(position);
        // The closure needs a final copy, because mHolder cannot be captured by the anonymous
        // listener.
        final ViewHolder holder = mHolder;
        mHolder.txtNo.setText(mPatientInfoBean.patient_card);
        // The default look is reset for rows that are not selected, because a recycled row
        // may still show the highlight. The selected row is given the highlight on every bind,
        // so it keeps it after a rebind onto another view.
        if(mPosition != position){
            mHolder.txtNo.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
            mHolder.llBg.setBackgroundResource(R.drawable.shape_rec_white_r20);
            mHolder.region.setVisibility(View.GONE);
        } else {
            mHolder.txtNo.setTextColor(context.getResources().getColor(R.color.btn_blue));
            mHolder.llBg.setBackgroundResource(R.drawable.selector_verify_btn);
            mHolder.region.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a recycled view always reports the position
        // and card of the row it now shows.
        mHolder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before notifyDataSetChanged, so the rebind resets every
                // other row and highlights this one.
                mPosition = position;
                holder.txtNo.setTextColor(context.getResources().getColor(R.color.btn_blue));
                holder.llBg.setBackgroundResource(R.drawable.selector_verify_btn);
                holder.region.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                // The callback gets patient_card from the bean captured at bind time, which is the
                // value shown in txtNo.
                mGetNo.getNo(mPatientInfoBean.patient_card);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        TextView txtNo;
        RelativeLayout llBg;
        ImageView region;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the patient_card string of the row that was tapped.
     */
    public interface getNo{
        void getNo(String no);
    }
}
