/*
 * Looks up five views of an OutPatientListActivity by id and stores them in its fields, then
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view. unbind works only once and throws IllegalStateException on any later call, because
 * it nulls target first.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatientListActivity_ViewBinding implements Unbinder {
    private OutPatientListActivity target;

    public OutPatientListActivity_ViewBinding(OutPatientListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutPatientListActivity_ViewBinding(OutPatientListActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent under source or the view
        // is not of the given class, and the quoted text names the field in that error.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
        target.listInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listInfo'", ExpandableListView.class);
        target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
        target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
        target.btn_topay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
    }

    @Override
    public void unbind() {
        OutPatientListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.listInfo = null;
        target.txt_total = null;
        target.nothing = null;
        target.btn_topay = null;
    }
}
