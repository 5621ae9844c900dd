/*
 * Runs action creators through a Dispatcher against the server from TestSupport and checks what a
 * subscribed Screen receives. The first two tests each register a store, start a request, pump the
 * main looper until request_end arrives, then compare the event sequence. The third test
 * dispatches by hand to show that an object without subscribers and a plain Action subscriber are
 * both accepted.
 */
package com.torrivio.fzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

/** A creator's request through the dispatcher, its store and a subscribed screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FluxCoreTest {

    /** Records what reaches a screen: the store's changes, and whether they came on the main thread. */
    static class Screen {
        final List<String> events = new ArrayList<>();
        final List<Object> data = new ArrayList<>();
        boolean offMainThread;

        @Subscribe
        protected void onStoreChange(Store.StoreChangeEvent event) {
            // The |= makes a single delivery off the main looper stick for the rest of the test.
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            events.add(event.getEventType());
            data.add(event.getEventData());
        }
    }

    private final Dispatcher dispatcher = new Dispatcher();
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        TestSupport.server();
        // Registering here lets the Screen receive the StoreChangeEvents of whichever store a test
        // adds.
        dispatcher.register(screen);
    }

    @Test
    public void successReachesStoreAndScreenInOrder() {
        HospitalStore store = new HospitalStore(dispatcher);
        dispatcher.register(store);
        new HospitalActionsCreator(dispatcher).getHospitalInfo();
        // request_end comes last, so waiting for it covers the whole sequence; the store must
        // already be registered when the creator dispatches.
        TestSupport.until(() -> screen.events.contains("request_end"));

        assertEquals(java.util.Arrays.asList("request_start", "get_hospital_info", "request_end"), screen.events);
        assertEquals("示范人民医院", store.getHospitalInfo().hospital_name);
        assertTrue(!screen.offMainThread);
    }

    @Test
    public void refusalGivesServerMessageThenEnd() {
        dispatcher.register(new CommonPatientStore(dispatcher));
        new CommonPatientActionsCreator(dispatcher).getCommonPatientList();
        TestSupport.until(() -> screen.events.contains("request_end"));

        assertEquals(java.util.Arrays.asList("request_start", "common_fail", "request_end"), screen.events);
        // Index 1 is the common_fail event, whose data is the server's message text.
        assertEquals("请先登录", screen.data.get(1));

        // One-element arrays give the anonymous callback writable holders that are effectively
        // final.
        final int[] code = {0};
        final boolean[] finished = {false};
        // An anonymous BaseRxAction subclass calls addSubscription directly, to see the raw error
        // code and to check that onFinish still runs after a failure.
        new BaseRxAction(dispatcher) {
            void run() {
                addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PatientInfoBean> data) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        code[0] = errorCode;
                    }

                    @Override
                    public void onFinish() {
                        finished[0] = true;
                    }
                });
            }
        }.run();
        TestSupport.until(() -> finished[0]);
        // The refused request's error code reaches onFailure as 401.
        assertEquals(401, code[0]);
    }

    @Test
    public void dispatchToleratesOddKeysAndSubscriberless() {
        final List<Action> actions = new ArrayList<>();
        // A plain Object has no @Subscribe method, and registering it must not throw.
        dispatcher.register(new Object());
        dispatcher.register(new Object() {
            @Subscribe
            void onAction(Action action) {
                actions.add(action);
            }
        });
        // No store is registered in this test, so only the Action subscriber is reached and the
        // Screen gets no StoreChangeEvent.
        dispatcher.dispatch("delete_queue_remindrecord", "success_data");
        assertEquals(1, actions.size());
        assertTrue(actions.get(0).getData().containsKey("success_data"));
        assertTrue(screen.events.isEmpty());
    }
}
