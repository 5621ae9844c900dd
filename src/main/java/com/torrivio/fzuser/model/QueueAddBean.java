/*
 * Plain holder for a queue-watch entry. Its fields are a subset of those in QueueUpBean, with the
 * same names.
 */
package com.torrivio.fzuser.model;

public class QueueAddBean {

    /**
     * Queue numbers are kept as text, so comparing them as Strings orders them lexically rather
     * than numerically.
     */
    public String attention_quenownum;
    public String attention_depname;
    public String attention_docname;
    public String attention_id;
    public String attention_patnum;
    public String attention_num;
    public String attention_realname;



}
