/*
 * Lists the conclusions of an exam report, each with its advice, from a list passed in the Intent;
 * each entry becomes one inflated row, numbered from 1.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PhysicalResBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 健康建议：体检报告每条结论及其建议（由 PhysicalReportFragment 传入 PhysicalResBeanList）
 */
public class PhysicalSuggestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_suggest);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("健康建议");
        headerBar.setDefaultBackIcon();
        LinearLayout llSuggest = (LinearLayout) findViewById(R.id.ll_suggest);
        TextView txtEmpty = (TextView) findViewById(R.id.txt_empty);
        List<PhysicalResBean> list = (List<PhysicalResBean>) getIntent().getSerializableExtra("PhysicalResBeanList");
        // A missing or empty list only reveals the empty text, and no rows are added.
        if (list == null || list.size() <= 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            // Inflating against llSuggest without attaching gives the row that parent's layout
            // params, and addView below attaches it once.
            View item = inflater.inflate(R.layout.item_physical_res, llSuggest, false);
            ((TextView) item.findViewById(R.id.txt_conclusion_item)).setText((i + 1) + ". " + list.get(i).conclusion_item);
            ((TextView) item.findViewById(R.id.txt_describe)).setText(list.get(i).adviceItem);
            // Rows are numbered by position; e.g. the first conclusion shows as "1. " followed by
            // its text.
            llSuggest.addView(item);
        }
    }
}
