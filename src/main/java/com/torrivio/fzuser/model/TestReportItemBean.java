/*
 * Plain holder for one test result row: the content, result, sample, level and reference range,
 * all as text.
 */
package com.torrivio.fzuser.model;

public class TestReportItemBean {

    public String inspect_content;

    public String inspect_result;

    public String sample;

    public String resultLev;

    public String reference;
}
