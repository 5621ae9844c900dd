/*
 * Looks up the nine views of a patient row by id and assigns them to the holder's fields, then
 * clears them again in unbind. Each lookup throws if the view is absent or has the wrong type, so
 * both row layouts the adapter may inflate must contain all nine ids. No listeners are set here.
 * unbind may be called once, and a second call throws.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class CommonPatientListAdapter$PatientItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private CommonPatientListAdapter.PatientItemViewHolder target;

  public CommonPatientListAdapter$PatientItemViewHolder_ViewBinding(CommonPatientListAdapter.PatientItemViewHolder target,
      View source) {
    this.target = target;

    target.mSelectPatient = Utils.findRequiredViewAsType(source, R.id.iv_select_patient, "field 'mSelectPatient'", ImageView.class);
    target.mCommonPatient = Utils.findRequiredViewAsType(source, R.id.common_patient_hint, "field 'mCommonPatient'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIDCard'", TextView.class);
    target.tvPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard, "field 'tvPatientIDCard'", TextView.class);
    // The default-patient control is cast to CheckBox, so the layout must use a CheckBox or a
    // subclass at this id.
    target.mDefaultPatient = Utils.findRequiredViewAsType(source, R.id.cb_select_default_patient, "field 'mDefaultPatient'", CheckBox.class);
    target.mRelationShip = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'mRelationShip'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.serNo = Utils.findRequiredViewAsType(source, R.id.tv_his_id, "field 'serNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonPatientListAdapter.PatientItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPatient = null;
    target.mCommonPatient = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.tvPatientIDCard = null;
    target.mDefaultPatient = null;
    target.mRelationShip = null;
    target.cardType = null;
    target.serNo = null;
  }
}
