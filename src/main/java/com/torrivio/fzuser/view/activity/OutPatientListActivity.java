/*
 * Lists a patient's outpatient visits waiting for payment, shows the bill of the visit the user
 * opens, totals it and creates an order for it. initViews reads the selectedPatient extra and
 * requests the clinic list. The get_clinicnolist event builds the expandable list, whose group
 * clicks request one visit's bill. get_unpayed fills the child data, sets the total and arms the
 * pay button, and prepay_order opens PayConfirmActivity. position, clinic_no and oder_amout carry
 * the clicked group from the click to those later events.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.fzuser.model.OutpatientPayItemBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.OutPatinetListAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OutPatientListActivity extends BaseActivity<PayActionsCreator, PayStore> {

    TextView txtName;

    TextView nothing;
    TextView txt_total;//总付款


    ExpandableListView listInfo;

    Button btn_topay;//去付款

    PatientInfoBean mBean;
    OutPatinetListAdapter adapter;
    /**
     * Passed to the adapter when it is built; each get_unpayed event empties it and puts in the
     * one bill just loaded.
     */
    private List<OutpatientPayItemBean> childArray;
    /**
     * Amount sent with the order. It is taken from the clicked group's totle_amt, or from the
     * summed bill lines when that is empty.
     */
    String oder_amout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autlist);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();
        Intent mIntent = getIntent();
        mBean = (PatientInfoBean) mIntent.getSerializableExtra("selectedPatient");
        mHeaderBar.setTitle("门诊缴费");
        txtName.setText(mBean.real_name);
        listInfo.setGroupIndicator(null);
        childArray = new ArrayList<>();
        // The pay button starts grey and not clickable until a bill has loaded.
        btn_topay.setClickable(false);
        btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
        // The reply comes back as a get_clinicnolist store event, handled in onStoreChange.
        mActions.queryClinicnolist(mBean.patient_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set on a group click just before doSelectUnPayRecord and read back when the get_unpayed
     * reply arrives, so a reply is matched to whichever group was clicked last.
     */
    int position;
    String clinic_no;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        int requestStatus = -1;
        switch (event.getEventType()) {
            case "request_start":
                requestStatus = 0;
                break;
            case "request_end":
                requestStatus = 1;
                break;
            case "common_fail":
                requestStatus = 2;
                break;
            case "get_unpayed": //获取待缴费记录成功
                requestStatus = 4;
                break;

            case "get_clinicnolist"://获取门诊缴费列表成功
                requestStatus = 3;
                break;
            case "prepay_order"://准备订单成功
                requestStatus = 5;
                break;
        }


        switch (requestStatus) {
            case 0://开始
                showLoading();
                break;

            case 3:
                final List<OutpatientPayClinicnolistBean> list = ((PayStore) mStore).getClinicnolist();
                nothing.setVisibility(View.GONE);
                // The nothing label appears only for an empty list; the adapter is still set, so
                // the list shows no groups.
                if (list.size() <= 0) {
                    nothing.setVisibility(View.VISIBLE);
                }

                adapter = new OutPatinetListAdapter(this, list, childArray);
                listInfo.setAdapter(adapter);
                // Expanding one group collapses every other group, so at most one is open at a
                // time.
                listInfo.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        for (int i = 0; i < list.size(); i++) {
                            if (groupPosition != i) {
                                listInfo.collapseGroup(i);
                                adapter.isShowChild(false, groupPosition);
                            }
                        }
                    }
                });
                // Returning true stops the list from expanding or collapsing on its own. A click
                // on an open group collapses it and resets the total and the pay button. A click
                // on a closed group only records the selection and requests its bill; the group is
                // expanded later, in the get_unpayed branch.
                listInfo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        if (parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(groupPosition);
                            adapter.isShowChild(false, groupPosition);
                            txt_total.setText("");
                            btn_topay.setClickable(false);
                            btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                        } else {
                            position = groupPosition;
                            clinic_no = list.get(groupPosition).clinic_no;
                            oder_amout = list.get(groupPosition).totle_amt;
                            mActions.doSelectUnPayRecord(list.get(groupPosition).patient_id, list.get(groupPosition).clinic_no);
                        }

                        return true;
                    }
                });
                break;
            case 1://结束
                hideLoading();
                break;
            case 2:
                showToast((String) event.getEventData());
                break;
            case 4:
                final OutpatientPayItemBean bean = ((PayStore) mStore).getOutpatientPayBean();
                // The child data is emptied and then holds only this bean.
                childArray.clear();
                childArray.add(bean);
                String m = "";
                BigDecimal money = BigDecimal.ZERO;
                // Each order_amount is trimmed and parsed by BigDecimal, which throws on
                // non-numeric text. Example: amounts "12.50" and "7.5" sum to 20.00, and visit ids
                // 3 and 8 build "3,8,", whose trailing comma is cut below to give "3,8".
                for (int p = 0; p < bean.list.size(); p++) {//累计金额并拼接visit_id
                    money = money.add(new BigDecimal(bean.list.get(p).order_amount.trim()));
                    m = m + bean.list.get(p).visit_id + ",";
                }
                final String visitId = m.length() > 0 ? m.substring(0, m.length() - 1) : m;
                // The sum is used only when the clicked group had no totle_amt; a bill with no
                // lines then gives "0".
                if (TextUtils.isEmpty(oder_amout))
                    oder_amout = money.toPlainString();
                txt_total.setText("\u00a5" + oder_amout);

                btn_topay.setClickable(true);
                btn_topay.setBackgroundResource(R.color.btn_blue);
                // Each loaded bill sets a new listener in place of the old one. It reads clinic_no
                // and oder_amout when clicked, so it sends the most recent selection with this
                // bill's visit ids.
                btn_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActions.createOutOrder(clinic_no, mBean.patient_id, mBean.patient_card, oder_amout, mBean.real_name, mBean.id_card, visitId, visitId);
                    }
                });
                // The group is expanded only here, once its bill has arrived, because onGroupClick
                // blocks the default expansion. This also fires the expand listener, which
                // collapses the other groups.
                listInfo.expandGroup(position, true);
                adapter.isShowChild(true, position);
                listInfo.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // childPosition indexes bean.list, the lines of the loaded bill; that line
                        // and the patient go to the detail screen. Returning false leaves the
                        // click unconsumed.
                        Intent mIntent = new Intent(OutPatientListActivity.this, OutPatientInfosActivity.class);
                        mIntent.putExtra("OutpatientPayRecordDetailItemBean", bean.list.get(childPosition));
                        mIntent.putExtra("selectedPatient", mBean);
                        startActivity(mIntent);
                        return false;
                    }

                });

                break;

            case 5://准备订单成功
                // The prepared order comes from the store's getOrderInfo, and the patient goes
                // along under the PatientInfoBean key.
                Intent mIntent = new Intent(this, PayConfirmActivity.class);
                mIntent.putExtra("payOrder", mStore.getOrderInfo());
                mIntent.putExtra("PatientInfoBean", mBean);
                startActivity(mIntent);
                break;
        }

    }

}
