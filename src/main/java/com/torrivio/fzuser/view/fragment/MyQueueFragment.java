/*
 * Shows the user's queue reminders as a plain text list. onCreateView asks the queue action
 * creator for the reminder records each time the view is built, and the store answers through
 * onStoreChange. There the record event hands the list to showRecords, while start, end and
 * failure events drive the loading view and toasts.
 */
package com.torrivio.fzuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.QueueUpBean;
import com.torrivio.fzuser.stores.QueueStore;
import com.torrivio.fzuser.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue reminder tab: requests the record list and shows one row per reminder.
 */
public class MyQueueFragment extends BaseFragment<QueueUpActionsCreator,QueueStore>{
    ListView mList;
    TextView mEmpty;

    public static MyQueueFragment newInstance() {
        return new MyQueueFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue, container, false);
        ButterKnife.bind(this, view);
        // Both views are looked up by id here, so mList and mEmpty are set from this layout
        // whatever the binding does.
        mList = (ListView) view.findViewById(R.id.lst_queue);
        mEmpty = (TextView) view.findViewById(R.id.txt_empty);
        // The request is sent after the views are found, so showRecords has them to fill.
        mActions.getQueueRemindRecord();

        return view;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_queue_remindrecord":
                // Unchecked cast: the event data must be a list of QueueUpBean, or null.
                showRecords((List<QueueUpBean>) changeEvent.getEventData());
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }

    //每条提醒：就诊人、科室、医生、当前叫号、我的号码、提前几位提醒
    private void showRecords(List<QueueUpBean> list) {
        List<String> rows = new ArrayList<>();
        // A null list is treated the same as an empty one.
        if (list != null) {
            for (QueueUpBean bean : list) {
                rows.add(bean.attention_realname + "  " + bean.attention_depname + "  " + bean.attention_docname
                        + "\n当前叫号：" + bean.attention_quenownum + "　我的号码：" + bean.attention_patnum
                        + "\n前面还有 " + bean.attention_num + " 人时提醒");
            }
        }
        // A new adapter replaces the old one on each call, so rows never pile up across replies.
        mList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // Exactly one of the list and the empty text shows. Two beans give two three-line rows
        // with the list visible; none gives the empty text.
        mList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        mEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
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
