/*
 * Plain holder for one report's full detail, which nests its result rows as TestReportItemBean
 * entries.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class ReportDetailBean {


    public String age;
    public String report_date;
    public String gender;
    /**
     * This path is kept as given; nothing here checks that it points anywhere.
     */
    public String pdfPath;

    public String inspect_name;

    public String report_result;

    public String real_name;

    public String report_name;

    public String report_message;

    public String inspect_date;

    public List<TestReportItemBean> itemList;


}
