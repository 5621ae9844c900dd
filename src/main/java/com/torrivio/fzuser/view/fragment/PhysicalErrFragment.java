/*
 * Displays the static fragment_ph_error layout, with no bound fields, requests or event handling.
 * The pay actions creator and store it supplies to BaseFragment are created but not driven from
 * this class.
 */
package com.torrivio.fzuser.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.PayStore;

public class PhysicalErrFragment extends BaseFragment<PayActionsCreator, PayStore> {

    public PhysicalErrFragment() {
    }


    /**
     * Takes no arguments and sets none, so every instance shows the same layout.
     */
    public static PhysicalErrFragment newInstance() {
        PhysicalErrFragment fragment = new PhysicalErrFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ph_error, container, false);
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

}
