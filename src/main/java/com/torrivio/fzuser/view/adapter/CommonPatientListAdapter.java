/*
 * Shows a patient list in a RecyclerView and tracks which patient is picked. The constructor picks
 * one of two row layouts from whereFrom, and every holder is created with that layout and binds
 * the same fields. Some parts of a row are shown or hidden depending on whereFrom and on that
 * patient's data. Clicks on a row, on its default control or on its relationship text store that
 * patient's id in mSelectedPatientId, tell the listener, and then redraw all rows so the selection
 * mark moves. The authorize button only tells the listener.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.view.listener.OnCommonPatientItemClickListener;

import java.util.List;

public class CommonPatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in; the holders index it by adapter position when clicked.
     */
    List<PatientInfoBean> mData;
    /**
     * Compared with 10010101 both in the constructor and on each bind; it is not reassigned after
     * construction.
     */
    int mWhereFrom;
    int mLayoutId;

    /**
     * Empty or null means no explicit choice yet, and binding then falls back to each patient's
     * is_default flag.
     */
    String mSelectedPatientId;

    OnCommonPatientItemClickListener mOnItemClickListener;

    public CommonPatientListAdapter(int whereFrom, String selectedPatientId, List<PatientInfoBean> patientInfoList, OnCommonPatientItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
        mWhereFrom = whereFrom;
        mData = patientInfoList;
        mSelectedPatientId = selectedPatientId;
        // mLayoutId is fixed here, so every row uses the same layout and a single view type is
        // enough.
        if (mWhereFrom == 10010101) {//点击进入就诊人列表时进入
            mLayoutId = R.layout.item_select_common_patient;
        } else {
            mLayoutId = R.layout.item_common_patient;
        }
    }

    public void setData(List<PatientInfoBean> patientInfoList) {
        mData = patientInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatientItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check guards the cast; onCreateViewHolder only creates PatientItemViewHolder,
        // so the check always passes.
        if (holder instanceof PatientItemViewHolder) {
            ((PatientItemViewHolder) holder).setData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class PatientItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_patient)
        ImageView mSelectPatient;
        @BindView(R.id.common_patient_hint)
        TextView mCommonPatient;
        @BindView(R.id.tv_patient_name)
        TextView mPatientName;
        @BindView(R.id.tv_patient_idCard_content)
        TextView mPatientIDCard;
        @BindView(R.id.tv_patient_idCard)
        TextView tvPatientIDCard;
        @BindView(R.id.cb_select_default_patient)
        CheckBox mDefaultPatient;
        @BindView(R.id.relationship)
        TextView mRelationShip;
        @BindView(R.id.card_type)
        TextView cardType;
        @BindView(R.id.tv_his_id)
        TextView serNo;
        //实名认证按钮，只在就诊人列表的布局里
        View mAuthorize;

        public PatientItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Looked up with findViewById instead of a required binding, so a layout without
            // btn_authorize gives null rather than a binding failure.
            mAuthorize = view.findViewById(R.id.btn_authorize);
            if (mAuthorize != null) {
                mAuthorize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnItemClickListener) {
                            // The position is read when clicked; NO_POSITION means the row is
                            // leaving the list, so the click is dropped.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            mOnItemClickListener.onAuthorizedBtnClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                        }
                    }
                });
            }

            // Tapping the relationship text both selects the patient and asks the listener to edit
            // it.
            mRelationShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mSelectedPatientId=mData.get(getAdapterPosition()).patient_id;
                        mOnItemClickListener.onEditBtnClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                        // A full refresh is needed because the previously selected row, wherever
                        // it is, must lose its mark.
                        notifyDataSetChanged();
                    }
                }
            });

            mDefaultPatient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mSelectedPatientId=mData.get(getAdapterPosition()).patient_id;
                        // The default control and the whole row make the identical listener call,
                        // with false as the flag, so the listener cannot tell them apart.
                        mOnItemClickListener.onItemClick(getAdapterPosition(), false,mData.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mSelectedPatientId=mData.get(getAdapterPosition()).patient_id;
                        mOnItemClickListener.onItemClick(getAdapterPosition(), false,mData.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Every view is set on each bind, with both branches of each visibility choice, because
         * rows are reused.
         */
        public void setData(PatientInfoBean data) {
            mRelationShip.setText(data.relationship);
            // Outside whereFrom 10010101 the CheckBox shows and labels the default state; inside
            // it, only the hint view mCommonPatient marks the default patient.
            if (mWhereFrom != 10010101) {
                if (data.is_default) {
                    mDefaultPatient.setChecked(true);
                    mDefaultPatient.setText(R.string.default_patient);
                } else {
                    mDefaultPatient.setChecked(false);
                    mDefaultPatient.setText(R.string.set_default_patient);
                }
            } else {
                if (data.is_default) {
                    mCommonPatient.setVisibility(View.VISIBLE);
                } else {
                    mCommonPatient.setVisibility(View.GONE);
                }
            }
            // With no stored id, the default patient is marked and other rows are cleared.
            if (!TextUtils.isEmpty(mSelectedPatientId)){
                // Example: with mSelectedPatientId "p2", only the row whose patient_id is "p2" is
                // selected, even when another row has is_default true.
                if (mSelectedPatientId.equals(data.patient_id)){
                    mSelectPatient.setSelected(true);
                }else {
                    mSelectPatient.setSelected(false);
                }
            }else{
                mSelectPatient.setSelected(data.is_default);
            }

            if (mAuthorize != null) {
                // The authorize button appears only when the patient has no his_no.
                mAuthorize.setVisibility(TextUtils.isEmpty(data.his_no) ? View.VISIBLE : View.GONE);
            }
            mPatientName.setText(data.real_name);
            // The label is hidden when there is no id card and shown otherwise.
            if(TextUtils.isEmpty(data.id_card)) tvPatientIDCard.setVisibility(View.GONE);
            else tvPatientIDCard.setVisibility(View.VISIBLE);
            // The id card number is masked by CommonUtils.getHiddenIdCardString before it is
            // shown.
            mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(data.id_card));
            serNo.setText(data.patient_card);
            // Made visible first so that a reused row, hidden for an unknown card type, shows
            // again when this patient has a known one.
            cardType.setVisibility(View.VISIBLE);
            // Card types other than "1", "2" and "5" hide the card type text.
            if(TextUtils.isEmpty(data.card_type)){
                cardType.setVisibility(View.GONE);
            }else{
                if(data.card_type.equals("1")){
                    cardType.setText("卡类型：就诊卡");
                }else if(data.card_type.equals("2")){
                    cardType.setText("卡类型：社保卡");
                }else if(data.card_type.equals("5")){
                    cardType.setText("卡类型：虚拟卡");
                }else{
                    cardType.setVisibility(View.GONE);
                }
            }

        }
    }
}
