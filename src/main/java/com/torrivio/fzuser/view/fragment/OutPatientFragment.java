/*
 * Shows a grid of nine service entries and a banner, and decides whether appointment booking can
 * go ahead by checking whether a patient is bound. When the fragment becomes visible it requests
 * the patient list. A get_patient_list store event then sets hasBondPatient, which the appointment
 * click and grid entry 3 read to choose between their own screen and CommonPatientActivity. A
 * patient chosen on the appointment path comes back through onActivityResult under request code 1,
 * which sets the flag and replays the appointment click. A store event carrying a ConfigBean
 * builds the same booking dialog with its title and HTML text filled in, and loading and failure
 * events drive the spinner and toast.
 */
package com.torrivio.fzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HomeActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ConfigBean;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.HomeStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.IntelligentActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.fzuser.view.activity.OneCardActivity;
import com.torrivio.fzuser.view.activity.OutPatientActivity;
import com.torrivio.fzuser.view.activity.OutPatientRecordActivity;
import com.torrivio.fzuser.view.activity.QueueDepActivity;
import com.torrivio.fzuser.view.activity.ReportActivity;
import com.torrivio.fzuser.view.activity.SatisfactionActivity;
import com.torrivio.fzuser.view.adapter.HomeGvAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Must be attached to a MainActivity, since onAttach casts the host to it; the type arguments fix
 * the actions creator and store that BaseFragment works with.
 */
public class OutPatientFragment extends BaseFragment<HomeActionsCreator, HomeStore> {

    @BindView(R.id.gv_home)
    GridView gvHome;

    @BindView(R.id.banner)
    ImageView banner;

    /**
     * icons and names are matched by index and the grid click switch relies on the same order:
     * position 0 is the first pair, 8 the last. Reordering or adding an entry here needs the same
     * change in both arrays and in the switch below.
     */
    private int[] icons = {R.drawable.icon_smartlead, R.drawable.icon_outpatient, R.drawable.icon_report, R.drawable.icon_hospitalpaycost, R.drawable.icon_lineup, R.drawable.icon_busydegree, R.drawable.icon_satisfaction, R.drawable.icon_outpatient, R.drawable.icon_more};
    private String[] names = {"智能导诊", "门诊缴费", "查看报告", "门诊缴费记录", "排队查询", "科室繁忙度", "满意度调查", "一卡通充值", "更多功能"};
    /**
     * Taken from the host in onAttach and may be null, in which case the banner loads an empty
     * string instead of a logo URL.
     */
    WebsiteHospitalInfoBean bean;

    /**
     * False until a get_patient_list event or a successful return from the patient picker sets it;
     * booking and grid entry 3 read it to go straight on or to open CommonPatientActivity first.
     */
    boolean hasBondPatient;
    /**
     * Holds whichever booking dialog was built last, so the anonymous listeners dismiss that one;
     * both onClick and the ConfigBean event overwrite it.
     */
    AlertDialog mErrorDialog;

    public OutPatientFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the attaching to the fragment manager; attaching here would give
        // the view a parent before the manager adds it.
        View view = inflater.inflate(R.layout.frgment_home, container, false);
        // Fills gvHome and banner and wires the ll_appointment click; it must run before
        // initViews, which dereferences gvHome.
        ButterKnife.bind(this, view);
        HeaderBar headerBar = new HeaderBar((AppCompatActivity) getContext(), view);
        headerBar.setTitle("抚州第一人民医院");
        headerBar.setBackImgInVisible();
        // Runs after onAttach has set bean, so the banner load in initViews can read it.
        initViews();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not MainActivity; the bean reference is taken
        // once, at attach time.
        bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
    }

    @OnClick(R.id.ll_appointment)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_appointment) {
            // With a patient bound, the dialog is built and shown at once. Otherwise
            // CommonPatientActivity opens for a result under request code 1, and onActivityResult
            // turns that result back into this same click.
            if (hasBondPatient) {
                // A new dialog is created on each click and stored in mErrorDialog, replacing the
                // reference to any earlier one.
                mErrorDialog = new AlertDialog.Builder(getActivity()).create();
                // Inflated with a null parent because the AlertDialog supplies its own container
                // through setView below.
                View mView = getActivity().getLayoutInflater().inflate(R.layout.activity_appointment, null);
                ImageView img_close = (ImageView) mView.findViewById(R.id.img_close);
                Button btn_appont = (Button) mView.findViewById(R.id.btn_appoint);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });
                Button btn_uagree = (Button) mView.findViewById(R.id.un_agree);
                btn_uagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });
                // Booking opens department selection with flag set to Appointment, then closes the
                // dialog.
                btn_appont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                        intent.putExtra("flag","Appointment");
                        startActivity(intent);
                        mErrorDialog.dismiss();
                    }
                });
                mErrorDialog.setView(mView);
                mErrorDialog.show();
            } else {
                // The where_from value is passed as it stands; request code 1 must match the check
                // in onActivityResult.
                startActivityForResult(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010101), 1);

            }
        }

    }

    //选好就诊人后继续预约
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request-code-1 launch counts; cancelling the picker
        // leaves hasBondPatient unchanged and reopens nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            hasBondPatient = true;
            // The flag is set first so that the replayed click takes the dialog branch instead of
            // launching the picker again.
            onClick(getView().findViewById(R.id.ll_appointment));
        }
    }

    @Override
    protected HomeStore createStore(Dispatcher dispatcher) {
        return new HomeStore(dispatcher);
    }

    /**
     * Takes no arguments, because the fragment gets its inputs from the host in onAttach.
     */
    public static OutPatientFragment newInstance() {
        OutPatientFragment fragment = new OutPatientFragment();

        return fragment;
    }

    @Override
    protected HomeActionsCreator createAction(Dispatcher dispatcher) {
        return new HomeActionsCreator(dispatcher);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Requests the patient list whenever the base class reports the fragment visible;
        // hasBondPatient changes only when the get_patient_list event arrives.
        mActions.getCommonPatientList();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
    }

    private void initViews() {
        // The adapter receives the icons and names arrays, and the positions passed to the click
        // listener index into those same arrays.
        gvHome.setAdapter(new HomeGvAdapter(getActivity(), icons, names));
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions follow the order of icons and names. For example, tapping the fourth
                // cell gives position 3, which checks hasBondPatient.
                switch (position) {
                    //判断点击的项目
                    case 0:
                        intent.setClass(getActivity(), IntelligentActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(getActivity(), OutPatientActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getActivity(), ReportActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // Without a bound patient this opens CommonPatientActivity with a
                        // different where_from value and no result request, so picking a patient
                        // there does not reopen the record screen from here.
                        if (hasBondPatient) {
                            intent.setClass(getActivity(), OutPatientRecordActivity.class);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201));
                        }
                        break;
                    case 4:
                        intent.setClass(getActivity(), QueueDepActivity.class);
                        startActivity(intent);
                        break;

                    case 5:
                        // Position 5 opens no screen and only shows a toast.
                        showToast("功能尚未开放，敬请期待");
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), SatisfactionActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), OneCardActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), MoreFunctionsActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });
        // Glide.with(this) ties the request to the fragment's lifecycle. banner1 is shown while
        // the image loads, and dontAnimate turns off the transition.
        Glide.with(this)
                .load((bean == null) ? "" : bean.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(banner);
    }

    /**
     * Each case handles one store event type string; types not listed are ignored.
     */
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
                // common_fail carries the error message as a String; any other payload type would
                // throw ClassCastException here.
                showToast(((String)event.getEventData()));
                break;
            case "action_get_configbean":
                // The payload is cast to ConfigBean, and its message_content is rendered as HTML
                // below.
                ConfigBean configBean = (ConfigBean)event.getEventData();
                // Builds the same booking dialog as onClick with the title and content filled in,
                // but hasBondPatient is checked only when the book button is pressed.
                mErrorDialog = new AlertDialog.Builder(getActivity()).create();
                View mView = getActivity().getLayoutInflater().inflate(R.layout.activity_appointment, null);
                TextView mMessageName = (TextView) mView.findViewById(R.id.message_name);
                TextView mMessageContent = (TextView) mView.findViewById(R.id.message_content);
                mMessageName.setText(configBean.message_name);
                mMessageContent.setText(Html.fromHtml(configBean.message_content));
                ImageView img_close = (ImageView) mView.findViewById(R.id.img_close);
                Button btn_appont = (Button) mView.findViewById(R.id.btn_appoint);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });
                Button tbn_uagree = (Button) mView.findViewById(R.id.un_agree);
                    tbn_uagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });
                btn_appont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Branches like onClick. With a patient it goes straight to department
                        // selection; otherwise it picks one for a result, and that result path
                        // then opens the onClick dialog, not this one.
                        if (hasBondPatient) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                            intent.putExtra("flag","Appointment");
                            startActivity(intent);
                        } else {
                            startActivityForResult(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010101), 1);

                        }
                        // Dismissed on both branches, so this dialog is closed before the user
                        // returns from the picker.
                        mErrorDialog.dismiss();
                    }
                });
                mErrorDialog.setView(mView);
                mErrorDialog.show();
                break;
            case "get_patient_list":
                // The payload must be a Boolean; unboxing a null payload would throw
                // NullPointerException.
                hasBondPatient = (boolean) event.getEventData();
                break;
        }
    }
}
