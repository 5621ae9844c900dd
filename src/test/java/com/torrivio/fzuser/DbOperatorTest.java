/*
 * Checks that DbOperator stores and returns config values and contacts. await turns each
 * Observable into a plain value by pumping the main looper until it arrives.
 */
package com.torrivio.fzuser;

import static org.junit.Assert.assertEquals;

import com.torrivio.fzuser.db.DbOperator;
import com.torrivio.fzuser.model.DoctorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class DbOperatorTest {

    /** DbOperator delivers on the main thread: run the looper until the value arrives. */
    private static <T> T await(Observable<T> observable) {
        // The AtomicReference is a final holder the lambda can write to. A null value cannot be
        // told apart from no value yet, so await only fits observables that emit non-null values.
        final AtomicReference<T> value = new AtomicReference<>();
        observable.subscribe(value::set);
        TestSupport.until(() -> value.get() != null);
        return value.get();
    }

    @Test
    public void storesConfigAndContactAndReadsThemBack() {
        DbOperator db = DbOperator.getInstance();
        assertEquals(Boolean.TRUE, await(db.saveConfigValue("remind", "on")));
        assertEquals("on", await(db.getConfigValue("remind")));
        assertEquals(Boolean.TRUE, await(db.saveConfigValue("remind", "off")));
        assertEquals("off", await(db.getConfigValue("remind")));
        // A key that was never saved reads as "0".
        assertEquals("0", await(db.getConfigValue("missing")));

        DoctorBean doctor = new DoctorBean();
        doctor.doctor_id = "d1";
        doctor.doctor_name = "李医生";
        doctor.logon_name = "li";
        await(db.saveContactList(Collections.singletonList(doctor)));
        List<DoctorBean> contacts = await(db.getContactList());
        assertEquals("李医生", contacts.get(0).doctor_name);
        // getDoctor returns its result directly and finds the saved doctor by logon_name.
        assertEquals("d1", db.getDoctor("li").doctor_id);
    }
}
