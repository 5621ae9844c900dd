/*
 * Looks up the sixteen views of OutPatinetDetailActivity by id, assigns them to its fields and
 * nulls every field on unbind. Every lookup is required, so the layout set before binding must
 * contain each id, or binding throws before initViews runs. The one-argument constructor searches
 * the activity's window decor view. unbind clears target first and throws IllegalStateException
 * when called again.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatinetDetailActivity_ViewBinding implements Unbinder {
    private OutPatinetDetailActivity target;

    public OutPatinetDetailActivity_ViewBinding(OutPatinetDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutPatinetDetailActivity_ViewBinding(OutPatinetDetailActivity target, View source) {
        this.target = target;

        // Most field names match their ids; windowNo, inspectPlace and mBarCode are the exceptions
        // and bind to window_no, inspect_place and iv_bar_code.
        target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
        target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
        target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
        target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
        target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
        target.trade_no = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'trade_no'", TextView.class);
        target.his_no_name = Utils.findRequiredViewAsType(source, R.id.his_no_name, "field 'his_no_name'", TextView.class);
        target.his_no = Utils.findRequiredViewAsType(source, R.id.his_no, "field 'his_no'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
        target.windowNo = Utils.findRequiredViewAsType(source, R.id.window_no, "field 'windowNo'", TextView.class);
        target.inspectPlace = Utils.findRequiredViewAsType(source, R.id.inspect_place, "field 'inspectPlace'", TextView.class);
        target.ll_win = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'll_win'", LinearLayout.class);
        target.ll_dept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'll_dept'", LinearLayout.class);
        // The barcode image and its container are bound separately, because initViews can hide the
        // container while the image stays bound.
        target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
        target.bar_code_container = Utils.findRequiredViewAsType(source, R.id.bar_code_container, "field 'bar_code_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing makes the
        // already-cleared check fire on any second call.
        OutPatinetDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any code that reads them
        // after unbind throws NullPointerException.
        target.fee_type = null;
        target.order_amount = null;
        target.order_status = null;
        target.real_name = null;
        target.patient_card = null;
        target.trade_no = null;
        target.his_no_name = null;
        target.his_no = null;
        target.create_time = null;
        target.pay_name = null;
        target.windowNo = null;
        target.inspectPlace = null;
        target.ll_win = null;
        target.ll_dept = null;
        target.mBarCode = null;
        target.bar_code_container = null;
    }
}
