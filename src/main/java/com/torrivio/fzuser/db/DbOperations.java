/*
 * Declares asynchronous reads and writes of config values and the contact list, each result
 * delivered as an RxJava Observable.
 */
package com.torrivio.fzuser.db;

import com.torrivio.fzuser.model.DoctorBean;

import io.reactivex.Observable;

import java.util.List;

public interface DbOperations {
    Observable<String> getConfigValue(String name);
    Observable<Boolean> saveConfigValue(String name, String value);
    Observable<List<DoctorBean>> getContactList();
    Observable<Boolean> saveContactList(List<DoctorBean> contactList);
}
