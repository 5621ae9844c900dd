/*
 * Connects OutPatientRecordActivity's list, name and empty-state fields to their views and routes
 * clicks on the patient panel to its onClick; unbind undoes both. unbind works only once, and a
 * second call throws IllegalStateException.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatientRecordActivity_ViewBinding implements Unbinder {
    private OutPatientRecordActivity target;

    /**
     * Kept so that unbind can remove the click listener, which holds the activity, from the
     * patient panel.
     */
    private View rlPatientInfo;

    public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutPatientRecordActivity_ViewBinding(final OutPatientRecordActivity target, View source) {
        this.target = target;

        target.lstPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'lstPay'", ExpandableListView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
        rlPatientInfo = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs
        // its next posted task, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OutPatientRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lstPay = null;
        target.txtName = null;
        target.rl_empty = null;

        rlPatientInfo.setOnClickListener(null);
        rlPatientInfo = null;
    }
}
