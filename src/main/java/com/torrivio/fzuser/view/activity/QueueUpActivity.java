/*
 * Hosts a two-tab queue screen. A RadioGroup at the top chooses which of two fragments fills the
 * id_content container, and one of two header icons is shown to match the tab. Each fragment is
 * created the first time its tab is selected and reused afterwards, so each tab has one instance
 * for the life of the activity.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.view.fragment.DepartmentFragment;
import com.torrivio.fzuser.view.fragment.MyQueueFragment;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class QueueUpActivity extends AppCompatActivity {

    RadioGroup mTopGroup;
    ImageView btnDep;
    ImageView btnWarn;
    DepartmentFragment depFragment;
    MyQueueFragment mQueueFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_up);
        // Fills mTopGroup, btnDep and btnWarn; initView relies on them being non-null.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("排队提醒");
        initView();
    }


    private void initView() {
        // Swaps in the fragment for the checked button. btnDep is visible only on the department
        // tab and btnWarn only on the queue tab; INVISIBLE keeps the hidden icon's space in the
        // layout.
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                BaseFragment fragment = null;
                switch (checkedId) {
                    case R.id.rb_dep:
                        if (depFragment == null) {
                            depFragment = DepartmentFragment.newInstance();
                        }
                        fragment = depFragment;
                        btnDep.setVisibility(View.VISIBLE);
                        btnWarn.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_warn:
                        if (mQueueFragment == null) {
                            mQueueFragment = MyQueueFragment.newInstance();
                        }
                        fragment = mQueueFragment;
                        btnDep.setVisibility(View.INVISIBLE);
                        btnWarn.setVisibility(View.VISIBLE);
                        break;
                }
                setFrag(fragment);
            }
        });
        // Checking rb_dep after the listener is attached fires it once, so the department fragment
        // appears on first open.
        mTopGroup.check(R.id.rb_dep);
    }

    private void setFrag(Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is in id_content before adding the new one. commit
        // schedules the transaction rather than running it immediately.
        ft.replace(R.id.id_content, frag);
        ft.commit();
    }
}
