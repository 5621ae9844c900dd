/*
 * Collects a written suggestion and sends it with addSuggest when the submit button is tapped.
 * onClick refuses empty text with a toast. onStoreChange shows loading and error messages, and on
 * "action_addsuggest" shows the message carried by the event and closes the screen.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MineActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.MineStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 我的建议
 */

public class SuggestActivity extends BaseActivity<MineActionsCreator, MineStore> {
    /**
     * Holds the suggestion text that onClick reads.
     */
    EditText et_personal_skill;
    Button sign_in_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("建议");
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
            case "action_addsuggest":       //建议返回
                // The success toast also uses the event's data as its text, the same as the
                // failure case.
                showToast((String) event.getEventData());
                finish();
                break;
        }
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    /**
     * Only the sign_in_button id is handled; clicks from any other view do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sign_in_button:
                // Only an exactly empty string is refused; text made of spaces, such as "  ", is
                // sent as it is.
                if (et_personal_skill.getText().toString().equals("")) {
                    showToast("请输入您的建议");
                } else {
                    mActions.addSuggest(et_personal_skill.getText().toString());
                }
                break;
        }
    }
}
