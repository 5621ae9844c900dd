/*
 * Relays queue and reminder actions to listeners without keeping any state of its own. onAction
 * maps each known type to an event of the same name. It attaches success_data for the queue query,
 * reminder record and default patient results, and error_msg for common_fail. Add, update and
 * delete of reminder records, unique_fail and common_no_patient emit bare events, so listeners get
 * no data from this store for them.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;

public class QueueStore extends Store {

    public QueueStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            case "query_queue_information":
                // Since nothing is cached, listeners must take the payload from the event itself;
                // the store has no getters.
                emitStoreChange("query_queue_information", action.getData().get("success_data"));
                break;
            case "get_queue_remindrecord":
                emitStoreChange("get_queue_remindrecord", action.getData().get("success_data"));
                break;
            case "add_queue_remindrecord":
                emitStoreChange("add_queue_remindrecord");
                break;
            case "update_queue_remindrecord":
                emitStoreChange("update_queue_remindrecord");
                break;
            case "delete_queue_remindrecord":
                emitStoreChange("delete_queue_remindrecord");
                break;



            case "get_default_patient":
                emitStoreChange("get_default_patient", action.getData().get("success_data"));
                break;
            case "common_no_patient":
                emitStoreChange("common_no_patient");
                break;

            case "unique_fail":
                emitStoreChange("unique_fail");
                break;
        }
    }
}
