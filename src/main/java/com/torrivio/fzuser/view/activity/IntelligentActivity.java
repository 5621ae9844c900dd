/*
 * Shows a tappable body figure made of part overlay images on a front or back outline. Tapping a
 * part highlights it and opens a pop-up of that part's symptoms, and choosing a symptom starts
 * SelfTestActivity with the symptom and the current gender code. The part list is requested per
 * gender code from the action creator and read back from mStore when a part is tapped. The fields
 * isBoy, isFront and suitGender carry the chosen gender and side between the click handler, the
 * flipping helpers and the pop-up.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientPartBean;
import com.torrivio.fzuser.model.PatientPartSymptomBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.PopWindowGenerator;

import java.util.List;

/**
 * 功能描述：智能导诊
 *
 */

public class IntelligentActivity extends BaseActivity<PatientActionsCreator, CommonPatientStore> {
    /**
     * Part overlays use image alpha to mark the tapped part, and visibility to mark which parts
     * belong to the side shown.
     */
    ImageView icon_man;
    ImageView icon_woman;
    ImageView mHeadView;
    ImageView mReproductiveView;
    ImageView mHipView;
    ImageView mNeckView;
    ImageView mWaistView;
    ImageView mAbdomenView;
    ImageView mLeftArmView;
    ImageView mRightArmView;
    ImageView mChestView;
    ImageView mLeftLegView;
    ImageView mRightLegView;
    Button btnTurn;
    ImageView imgPrompt;
    ImageView imgMain;

    //部位症状弹出框
    PopupWindow mPartSymptomPop;
    /**
     * isBoy and suitGender change together: false pairs with "2" and true with "1", as onClick
     * sets them.
     */
    boolean isBoy = false;
    /**
     * This is true while the front outline is shown, and turnBody reads it to pick the flip
     * direction.
     */
    boolean isFront = true;
    String suitGender = "2";  //默认女

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("智能导诊");
        headerBar.setDefaultBackIcon();
        // This loads parts for the default code "2", so taps work before any gender button is
        // used.
        mActions.getPartList(suitGender);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any part left lit, for example on returning from SelfTestActivity.
        hideAllParts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing also runs the pop-up's dismiss listener, which fades all parts.
        if(mPartSymptomPop != null && mPartSymptomPop.isShowing()){
            mPartSymptomPop.dismiss();
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        return new PatientActionsCreator(dispatcher);
    }

    /**
     * Only loading and failure events are handled; the part list is read from mStore when needed.
     * For "common_fail" the event data is cast to a String message.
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
                showToast((String) event.getEventData());
                break;
        }
    }

    public void onClick(View view) {
        //隐藏所有部位
        hideAllParts();
        switch (view.getId()) {
            case R.id.icon_man:
                mActions.getPartList("1");
                suitGender = "1";
                isBoy = true;
                icon_man.setImageResource(R.drawable.button_nan_s);
                icon_woman.setImageResource(R.drawable.button_nv_n);
                mAbdomenView.setImageResource(R.drawable.boy_abdomen);
                mRightArmView.setImageResource(R.drawable.boy_arm_left);
                mLeftArmView.setImageResource(R.drawable.boy_arm_right);
                mChestView.setImageResource(R.drawable.boy_chest);
                mHeadView.setImageResource(R.drawable.boy_head);
                mHipView.setImageResource(R.drawable.boy_hip);
                mRightLegView.setImageResource(R.drawable.boy_leg_left);
                mLeftLegView.setImageResource(R.drawable.boy_leg_right);
                mReproductiveView.setImageResource(R.drawable.boy_male_reproductive);
                mNeckView.setImageResource(R.drawable.boy_neck);
                mWaistView.setImageResource(R.drawable.boy_waist);
                imgMain.setBackgroundResource(R.drawable.boy_front);
                // Switching gender always lands on the front side, matching the front outline set
                // just above.
                turnSex();
                break;
            case R.id.icon_woman:
                mActions.getPartList("2");
                suitGender = "2";
                isBoy = false;
                icon_man.setImageResource(R.drawable.button_nan_n);
                icon_woman.setImageResource(R.drawable.button_female_s);
                mAbdomenView.setImageResource(R.drawable.girl_abdomen);
                mRightArmView.setImageResource(R.drawable.girl_arm_left);
                mLeftArmView.setImageResource(R.drawable.girl_arm_right);
                mChestView.setImageResource(R.drawable.girl_chest);
                mHeadView.setImageResource(R.drawable.girl_head);
                mHipView.setImageResource(R.drawable.girl_hip);
                mRightLegView.setImageResource(R.drawable.girl_leg_left);
                mLeftLegView.setImageResource(R.drawable.girl_leg_right);
                mReproductiveView.setImageResource(R.drawable.girl_female_reproductive);
                mNeckView.setImageResource(R.drawable.girl_neck);
                mWaistView.setImageResource(R.drawable.girl_waist);
                imgMain.setBackgroundResource(R.drawable.girl_front);
                turnSex();
                break;
            case R.id.btn_turn:
                turnBody();
                break;
            case R.id.img_prompting: //点击提示
                new CommonDialog.Builder(this).setTitle(R.string.alert_title)
                        .setMessage("点击人体图上的相应部位，选择症状，查看可能疾病和推荐就诊科室。\n\n该测试结果仅供参考，可能产生误诊、漏诊、如有疑问请咨询导医台工作人员。")
                        .setMessageTextAlignment(3)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();

                break;
            // Each part case lights its overlay, then opens the pop-up by part id. Both arms share
            // P005 and both legs share P008; the reproductive part picks P006 or P007 from isBoy.
            case R.id.head:
                mHeadView.setImageAlpha(255);
                showPartSymptomPop("P001");
                break;
            case R.id.neck:
                mNeckView.setImageAlpha(255);
                showPartSymptomPop("P002");
                break;
            case R.id.chest:
                mChestView.setImageAlpha(255);
                showPartSymptomPop("P003");
                break;
            case R.id.abdomen:
                mAbdomenView.setImageAlpha(255);
                showPartSymptomPop("P004");
                break;
            case R.id.left_arm:
                mLeftArmView.setImageAlpha(255);
                showPartSymptomPop("P005");
                break;
            case R.id.right_arm:
                mRightArmView.setImageAlpha(255);
                showPartSymptomPop("P005");
                break;
            case R.id.waist:
                mWaistView.setImageAlpha(255);
                showPartSymptomPop("P010");
                break;
            case R.id.hip:
                mHipView.setImageAlpha(255);
                showPartSymptomPop("P011");
                break;
            case R.id.reproductive:
                mReproductiveView.setImageAlpha(255);
                showPartSymptomPop(isBoy ? "P006" : "P007");
                break;
            case R.id.left_leg:
                mLeftLegView.setImageAlpha(255);
                showPartSymptomPop("P008");
                break;
            case R.id.right_leg:
                mRightLegView.setImageAlpha(255);
                showPartSymptomPop("P008");
                break;
        }
    }

    /**
     * 切换到正面，恢复正面部位显示
     */
    private void turnSex() {
        // Front side: head, reproductive, abdomen and chest show, while hip and waist hide. Neck,
        // arms and legs are never changed here, so they stay tappable on both sides. INVISIBLE
        // views get no touches, which limits taps to the shown side's parts.
        mHeadView.setVisibility(View.VISIBLE);
        mReproductiveView.setVisibility(View.VISIBLE);
        mHipView.setVisibility(View.INVISIBLE);
        mAbdomenView.setVisibility(View.VISIBLE);
        mWaistView.setVisibility(View.INVISIBLE);
        mChestView.setVisibility(View.VISIBLE);
        isFront = true;

    }

    /**
     * 点击正反面，部位显示切换
     */
    private void turnBody() {
        // Gender picks the outline drawables and isFront picks the direction. Back to front reuses
        // turnSex, and front to back swaps the same six views the other way and clears isFront.
        // For example, female front sets girl_back, shows hip and waist, and hides the other four.
        if (!isBoy) {
            if (!isFront) {
                imgMain.setBackgroundResource(R.drawable.girl_front);
                turnSex();
            } else {
                imgMain.setBackgroundResource(R.drawable.girl_back);
                isFront = false;
                mHeadView.setVisibility(View.INVISIBLE);
                mReproductiveView.setVisibility(View.INVISIBLE);
                mHipView.setVisibility(View.VISIBLE);
                mAbdomenView.setVisibility(View.INVISIBLE);
                mWaistView.setVisibility(View.VISIBLE);
                mChestView.setVisibility(View.INVISIBLE);
            }
        } else {
            //男
            if (!isFront) {
                imgMain.setBackgroundResource(R.drawable.boy_front);
                turnSex();
            } else {
                imgMain.setBackgroundResource(R.drawable.boy_back);
                isFront = false;
                mHeadView.setVisibility(View.INVISIBLE);
                mReproductiveView.setVisibility(View.INVISIBLE);
                mHipView.setVisibility(View.VISIBLE);
                mAbdomenView.setVisibility(View.INVISIBLE);
                mWaistView.setVisibility(View.VISIBLE);
                mChestView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This fades overlays through image alpha rather than visibility, so each part stays clickable
     * on its side.
     */
    private void hideAllParts() {
        mHeadView.setImageAlpha(0);
        mNeckView.setImageAlpha(0);
        mChestView.setImageAlpha(0);
        mAbdomenView.setImageAlpha(0);
        mReproductiveView.setImageAlpha(0);
        mLeftLegView.setImageAlpha(0);
        mRightLegView.setImageAlpha(0);
        mRightArmView.setImageAlpha(0);
        mLeftArmView.setImageAlpha(0);
        mWaistView.setImageAlpha(0);
        mHipView.setImageAlpha(0);
    }

    /**
     * 显示部位症状弹出框
     *
     * @param partId 部位id
     */
    private void showPartSymptomPop(final String partId) {
        // A tap while the pop-up is open only closes it; the dismiss listener then fades every
        // part, including the one just lit.
        if (mPartSymptomPop != null && mPartSymptomPop.isShowing()) {
            mPartSymptomPop.dismiss();
            return;
        }
        // Returns with no pop-up when the list is not loaded, no part has this id, or the part has
        // no symptoms; the tapped overlay then stays lit until the next click or resume.
        List<PatientPartBean> partList = mStore.getPartList();
        if (partList == null || partList.size() == 0) {
            return;
        }
        PatientPartBean targetPart = null;
        // This is a linear search, and the first part whose part_id matches wins.
        for (PatientPartBean part : partList) {
            if (partId.equals(part.part_id)) {
                targetPart = part;
                break;
            }
        }
        if (targetPart == null) {
            return;
        }
        if (targetPart.symptomList == null || targetPart.symptomList.size() == 0) {
            return;
        }
        // A new pop-up is built for each opening and replaces the field, so onPause dismisses the
        // latest one.
        mPartSymptomPop = PopWindowGenerator.createSelectSymptomPop(this, targetPart, new OnItemClickListener<PatientPartSymptomBean>() {
            @Override
            public void onItemClick(int position, PatientPartSymptomBean data) {
                if(data != null){
                    Intent intent = new Intent(IntelligentActivity.this, SelfTestActivity.class);
                    intent.putExtra("symptom_info", data);
                    // suitGender is read when the symptom is chosen, so it carries the gender
                    // selected at that moment.
                    intent.putExtra("suitGender", suitGender);
                    startActivity(intent);
                }
            }
        });
        // Closing the pop-up by any route fades the highlighted part.
        mPartSymptomPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideAllParts();
            }
        });
        // It is shown in btnTurn's window at the right edge, centred vertically, with no offset.
        mPartSymptomPop.showAtLocation(btnTurn,Gravity.RIGHT|Gravity.CENTER_VERTICAL,0,0);
    }
}
