/*
 * Lets the user set a due date, or a last menstrual date from which a due date is computed. When
 * launched with the PregmentActivity extra set, it instead sets a checkup date with an on/off
 * reminder. onResume resets the screen to the requested mode, and initViews wires the date picker,
 * the mode toggle and the save button. Saving sends one request through mActions, and the results
 * arrive as store events in onStoreChange. On success that handler records key_is_set in shared
 * preferences and closes the page or moves on to PregmentActivity.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MotherCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.MotherStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 预产期页面
 */
public class PregnantMumActivity
        extends BaseActivity<MotherCreator, MotherStore> {
    HeaderBar headerBar;
    TextView txtCom;
    Button btnSvae;
    RelativeLayout rlSelect;
    TextView txt_date;
    TextView txt_dates;
    TextView txt_warn;
    RelativeLayout rlWarn;
    CheckBox check_btn;
  /**
   * @param isKown
   * 默认false此时是显示预产期 true的时候是最后一个月经日期
   * @param isPregment
   * 是否是怀孕中
   * @param hasSet
   * 是否选择日期
   */
  boolean isKown = false;
  /**
   * Read from the launching intent in both onCreate and onResume; true switches the page into
   * checkup-reminder mode.
   */
  boolean isPregment = false;
  /**
   * Set only once a date is picked; until then saving shows a toast instead of sending a request.
   */
  boolean hasSet = false;
  /**
   * Follows the check box and is sent with the checkup date in reminder mode.
   */
  boolean if_remind = true;//是否提醒
  boolean if_reminds = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pregnant_mum);
    ButterKnife.bind(this);
    // The header bar is created here, not bound by ButterKnife.
    headerBar = new HeaderBar(this);
    headerBar.setDefaultBackIcon();
    isPregment = getIntent().getBooleanExtra("PregmentActivity",false);
    initViews();
  }
  @Override
  protected MotherStore createStore(Dispatcher dispatcher) {
    return new MotherStore(dispatcher);
  }
  @Override
  protected MotherCreator createAction(Dispatcher dispatcher) {
    return new MotherCreator(dispatcher);
  }
  @Override
  protected void onResume() {
    super.onResume();
    // Every resume rebuilds the due-date mode from scratch, clearing any picked date and disabling
    // save, then applies the reminder mode on top when the intent asks for it.
    headerBar.setTitle("设置预产期");
    txtCom.setText("不知道预产期，计算预产期");
    txt_date.setText("选择预产期");
    txt_warn.setText("请输入产检时医生告知的预产期，如尚未产检可以使用“计算预产期”");
    txt_dates.setVisibility(View.INVISIBLE);
    btnSvae.setClickable(false);
    btnSvae.setBackgroundResource(R.drawable.selector_gray_btn);
    hasSet = false;
    isKown = false;
    isPregment = getIntent().getBooleanExtra("PregmentActivity",false);
    // An edit launch skips the lookup below; otherwise a saved record found by queryCheckremind
    // redirects straight to PregmentActivity.
    Boolean isEdit = getIntent().getBooleanExtra("PregmentActivityEdit",false);
    if(isPregment){
      rlWarn.setVisibility(View.VISIBLE);
      txtCom.setVisibility(View.INVISIBLE);
      headerBar.setTitle("提醒设置");
      txt_date.setText("选择产检日期");
      txt_warn.setText("开启产检提醒，我们会在产检前一天提醒您");
    }else{
      rlWarn.setVisibility(View.GONE);
      //如果是修改的话，就不需要重新查询了
      if(!isEdit){
        mActions.queryCheckremind();
      }
    }
  }
  private void initViews() {
      // The reminder preference is set to on each time the page is built, matching the default of
      // if_remind, and the check box listener then keeps both in step.
      SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_remind",true);
      check_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if_remind=isChecked;
              SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_remind",isChecked);
          }
      });
      rlSelect.setOnClickListener(new View. OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup is told which mode is active; the picked parts are joined with hyphens in
        // year-month-day order, and that text is exactly what save later sends.
        ChangeDatePopwindow pWindow = new ChangeDatePopwindow(PregnantMumActivity.this,isKown);
        pWindow.showAtLocation(txt_date , Gravity.BOTTOM, 0, 0);
        pWindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
          @Override
          public void onClick (String year,String month,String day) {
            hasSet = true;
            txt_date.setText(year+"-"+month+"-"+day);
            txt_dates.setVisibility(View.VISIBLE);
            btnSvae.setBackgroundResource(R.drawable.selector_add_patient_btn);
            btnSvae.setClickable(true);
              check_btn.getResources().getDrawable(R.drawable.icon_on);
          }
        });
      }
    });
    txtCom.setOnClickListener(new View. OnClickListener() {
      @Override
      public void onClick(View v) {
        // Switching mode disables save again and swaps the labels between the due-date and
        // last-period forms; isKown flips so the next click switches back.
        btnSvae.setClickable(false);
        btnSvae.setBackgroundResource(R.drawable.selector_gray_btn);
        if(!isKown){
          headerBar.setTitle("计算预产期");
          txtCom.setText("知道预产期");
          txt_date.setText("末次月经日期");
          txt_warn.setText("填写月经详情，自动为您计算出预产期");
          isKown = true;
        }else{
          headerBar.setTitle("设置预产期");
          txtCom.setText("不知道预产期，计算预产期");
          txt_date.setText("选择预产期");
          txt_warn.setText("请输入产检时医生告知的预产期，如尚未产检可以使用“计算预产期”");
          isKown = false;
        }
      }
    });
    btnSvae.setOnClickListener(new View. OnClickListener() {
      @Override
      public void onClick(View view) {
        if(hasSet){
          //提醒设置
          if(isPregment){
            mActions.updateCheckremind(txt_date.getText().toString(),if_remind);
          }else{//设置产检时间，与预产期/末次月经
            // In last-period mode the picked date goes in the first argument and the second is
            // empty; in due-date mode the order is reversed.
            if(isKown){
              mActions.addCheckremind(txt_date.getText().toString(),"");
            }else{
              mActions.addCheckremind("",txt_date.getText().toString());
            }
          }
        }else{
          Toast btoast = Toast.makeText(PregnantMumActivity.this,"请选择日期", Toast.LENGTH_SHORT);
          btoast.setGravity(Gravity.CENTER,0,0);
          btoast.show();
        }
      }
    });
  }


  /**
   * 响应stroe变化
   *
   * @param storeChangeEvent
   */
  @Subscribe
  protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
    String eventType = storeChangeEvent.getEventType();
    switch (eventType) {
      case "request_start":
        showLoading();
        break;
      case "common_fail":
        showToast((String) storeChangeEvent.getEventData());
        break;
      case "request_end":
        hideLoading();
        break;
      case "action_add_checkremind":
        // After adding, saveSet finishes this page and PregmentActivity is started to show the
        // result.
        saveSet();
        startActivity(new Intent(this,PregmentActivity.class));
        break;
      case "action_query_checkremind":
        // Only an existing record causes the jump; with none the user stays here to enter a date.
        if(mStore.getMotherDetailBean()!=null){
          Intent intent = new Intent(this,PregmentActivity.class);
          SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set",true);
          startActivity(intent);
          finish();
        }
        break;
      case "action_update_checkremind":
        // Reminder edits hand the chosen date back to the caller with result code 1 before the
        // page closes.
        Intent intent = new Intent();
        intent.putExtra("txt_date",txt_date.getText().toString());
        setResult(1,intent);
        saveSet();
        break;
    }
  }

  /**
   * 保存设置  之后页面跳转
   */
  private void saveSet(){
    // Records key_is_set as true and closes this page; any follow-up screen is started by the
    // caller of saveSet.
    showToast("保存成功");
    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set",true);
    finish();
  }
}
