/*
 * Shows a patient's electronic code as a barcode and a QR image, and opens
 * ElectronicBigCodeActivity when either is tapped. onCreate reads the PatientInfoBean extra and
 * asks the action creator to query the code by hospital area and patient id. Results come back as
 * store-change events: onStoreChange turns them into the loading indicator, a toast, or the drawn
 * codes read from the store.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ElectronicCodeCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientEcodeBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.ElectronicCodeStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class ElectronicCodeActivity extends BaseActivity<ElectronicCodeCreator,ElectronicCodeStore>{

    ImageView mBarCode;

    ImageView mCode;

    TextView txtEmlpty;
    LinearLayout llData;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_code);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("我的电子码");
        bar.setDefaultBackIcon();
        // The starting screen must put a PatientInfoBean under this key, because its two ids are
        // read on the next line.
        PatientInfoBean bean = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        mActions.qryPatientECode(bean.hospital_area_id, bean.patient_id);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            // TextUtils.isEmpty treats a null hid as empty. In that case no code is drawn, and
            // showVisibale gets the two views in the opposite order from the other branch.
            case "action_ecode":
                PatientEcodeBean bean = mStore.getPatientEcodeBean();
                if (TextUtils.isEmpty(bean.hid)) {
                    showVisibale(llData, txtEmlpty);
                } else {
                    showVisibale(txtEmlpty,llData);
                    // The barcode bitmap is built at 760 by 208 from hid. The QR helper writes its
                    // image straight into mCode.
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), bean.hid, 760, 208, true));
                    ZXingUtils.createQRcodeImage(bean.hid, mCode);

                    // Each action_ecode event sets both listeners again, replacing the earlier
                    // ones. They capture this bean, so a tap always passes the hid that was last
                    // drawn.
                    mBarCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ElectronicCodeActivity.this, ElectronicBigCodeActivity.class);
                            intent.putExtra("Number", bean.hid);
                            // ActivityInfo tells the next screen which image was tapped: 0 from
                            // the barcode here, 1 from the QR code below.
                            intent.putExtra("ActivityInfo", 0);
                            startActivity(intent);
                        }
                    });
                    mCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ElectronicCodeActivity.this, ElectronicBigCodeActivity.class);
                            intent.putExtra("Number", bean.hid);
                            intent.putExtra("ActivityInfo", 1);
                            startActivity(intent);
                        }
                    });
                }
               break;
        }
    }

    /**
     * The store and the action creator below are both built on the same dispatcher passed in.
     */
    @Override
    protected ElectronicCodeStore createStore(Dispatcher dispatcher) {
        return new ElectronicCodeStore(dispatcher);
    }

    @Override
    protected ElectronicCodeCreator createAction(Dispatcher dispatcher) {
        return new ElectronicCodeCreator(dispatcher);
    }
}
