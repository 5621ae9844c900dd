/*
 * Drives an expandable list of reports grouped first by month label and then by day. parentList
 * holds the group labels, dataset holds each group's day strings, and listName is a flat list of
 * ReportModel entries. getChildView scans listName for reports whose year equals the group label
 * and whose day equals the child's day string. Each match becomes a tappable line that opens
 * SurveyReportActivity or ReportDetailActivity with the report's fields as extras. The day row
 * also shows a weekday, which testDate derives from the group label, stripped of its 年 and 月
 * markers, plus the day string.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportModel;
import com.torrivio.fzuser.view.activity.ReportDetailActivity;
import com.torrivio.fzuser.view.activity.SurveyReportActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ReportInfoExAdapter extends BaseExpandableListAdapter {
    private Context ctx;
    /**
     * Group labels; the same string is shown in the header and compared against ReportModel.year.
     */
    List<String> parentList;
    /**
     * Day strings per group, indexed in step with parentList, so dataset.get(i) must exist for
     * every group i.
     */
    List<List<String>> dataset;
    /**
     * Flat list of all reports, filtered per child in getChildView.
     */
    List<ReportModel> listName;

    public ReportInfoExAdapter(Context ctx, List<String> parentList, List<List<String>> dataset, List<ReportModel> listName) {
        this.ctx = ctx;
        this.parentList = parentList;
        this.dataset = dataset;
        this.listName = listName;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        //应加入更加严格的控制，如果第一个元素为空则返回0
        return dataset.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (view != null) {
            holder = (GroupHolder) view.getTag();
        } else {
            view = View.inflate(ctx, R.layout.item_report_parent, null);
            holder = new GroupHolder();
            holder.txt_month = view.findViewById(R.id.txt_month);
            view.setTag(holder);
        }
        holder.txt_month.setText(parentList.get(i));
        return view;
    }

    @Override
    public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder holder;
        if (view != null) {
            holder = (ChildHolder) view.getTag();
        } else {
            view = View.inflate(ctx, R.layout.item_report_child, null);
            holder = new ChildHolder();
            holder.txt_time = view.findViewById(R.id.txt_time);
            holder.txt_week = view.findViewById(R.id.txt_week);
            holder.llChild = view.findViewById(R.id.ll_child);
            view.setTag(holder);
        }
        // The holder may come from another child, so its report lines are cleared before this
        // child's matches are added.
        holder.llChild.removeAllViews();
        // Every child rebuilds its lines by scanning all of listName, so the cost per child grows
        // with the total number of reports.
        for (int j = 0; j < listName.size(); j++) {
            Log.i("getChildrenCount", dataset.get(i).size() + "----" + listName.get(j).day + dataset.get(i).get(i1));
            if (listName.get(j).year.equals(parentList.get(i)) && listName.get(j).day.equals(dataset.get(i).get(i1))) {
                // Copies j into a final local so the click listener opens the report this line was
                // built for.
                final int k = j;
                TextView textView = new TextView(ctx);
                // A literal "null" name is written back to the model as empty, so both the line
                // text and the later extras carry an empty name.
                if (listName.get(j).name.equals("null")) {
                    listName.get(j).name = "";
                }
                textView.setText("• " + listName.get(j).name);
                textView.setTextColor(ctx.getResources().getColor(R.color.btn_blue));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Intent    intent = new Intent();
                      // A report_type of "1" goes to SurveyReportActivity; any other type goes to
                      // ReportDetailActivity, which also receives a ReportBean built from the
                      // model. The same five plain extras are added for both targets.
                      if (listName.get(k).report_type.equals("1")) {
                          intent.setClass(ctx, SurveyReportActivity.class);
                      } else {
                          intent.setClass(ctx, ReportDetailActivity.class);
                          // ReportDetailActivity 读取 ReportBean
                          ReportBean bean = new ReportBean();
                          bean.report_name = listName.get(k).name;
                          bean.real_name = listName.get(k).real_name;
                          bean.report_type = listName.get(k).report_type;
                          bean.report_id = listName.get(k).report_id;
                          intent.putExtra("ReportBean", bean);
                      }
                        intent.putExtra("name", listName.get(k).name);
                        intent.putExtra("real_name", listName.get(k).real_name);
                        intent.putExtra("patient_id", listName.get(k).patient_id);
                        intent.putExtra("report_type", listName.get(k).report_type);
                        intent.putExtra("report_id", listName.get(k).report_id);
                        ctx.startActivity(intent);
                    }

                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 10 above and 10 below each line.
                params.setMargins(0, 10, 0, 10);
                holder.llChild.addView(textView, params);
            }
        }


            Log.i("parentList", parentList.get(i));

        holder.txt_time.setText(dataset.get(i).get(i1));
        // Removes the year and month markers from the group label, leaving digits, so the label
        // plus the day string can be read as yyyyMMdd.
        String mouth = parentList.get(i).replace("年", "").replace("月", "");
        String data = mouth + dataset.get(i).get(i1);
        holder.txt_week.setText(testDate(data));
        return view;
    }

    public String testDate(String setTime){
        String[] week = {"周日","周一","周二","周三","周四","周五","周六"};
        Calendar c = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
        try {
            // On a parse failure no weekday is known, so an empty label is returned.
            c.setTime(s.parse(setTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 indexes week:
        // Sunday gives 0 and 周日, Saturday gives 6 and 周六.
        int w = c.get(Calendar.DAY_OF_WEEK)-1;

        return week[w];
    }
    /**
     * Children are not selectable; taps are handled by the individual report lines instead.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    static class ChildHolder {
        TextView txt_time;
        TextView txt_week;
        LinearLayout llChild;
    }

    static class GroupHolder {
        TextView txt_month;
    }


}
