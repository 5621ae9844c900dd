package com.torrivio.fzuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.QueueStore;
import com.torrivio.fzuser.stores.Store;

/**
 * Queue reminder tab: it only requests the record list and reacts to loading and failure events.
 */
public class MyQueueFragment extends BaseFragment<QueueUpActionsCreator,QueueStore>{
    public static MyQueueFragment newInstance() {
        return new MyQueueFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue, container, false);
        ButterKnife.bind(this, view);
        // The request is sent from onCreateView, so it runs again whenever the view is recreated,
        // not only the first time.
        mActions.getQueueRemindRecord();

        return view;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            // The result is received but nothing is displayed; the case only stops the event from
            // falling to other branches.
            case "get_queue_remindrecord":
                break;
            // Request start and end events show and hide the shared loading indicator, so each
            // start must be paired with an end.
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }
}
