/*
 * Lists departments grouped by a leading letter and sends taps on a department title to an OnCLick
 * callback. getView shows the letter header only on the first row of each group. To find that row
 * it turns a position into the character code of its sort letter (getSectionForPosition) and then
 * scans for the first row with that letter (getPositionForSection). setData swaps the whole list
 * and redraws.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentInfoBean;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<DepartmentInfoBean> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<DepartmentInfoBean> list, OnCLick mClik) {
        this.mContext = mContext;
        this.list = list;
        this.mClik = mClik;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void setData(List<DepartmentInfoBean> list) {
        this.list = list;
        // Without this notify the ListView would keep showing rows and a count from the previous
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final DepartmentInfoBean mContent = list.get(position);
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.department_select_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取首字母作为目录catalog
        int section = getSectionForPosition(position);
        // 当前position是该首字母第一次出现的位置时显示目录
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // The listener captures mContent, so a tap reports the bean bound here even after the view
        // is recycled.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClik.OnCLick(mContent);
            }
        });
        viewHolder.tvTitle.setText(this.list.get(position).department_name);

        return view;

    }

    final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is the char value of the first sort letter, for example 'B' gives 66. The
        // sort letters must not be empty, or charAt(0) throws.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // The scan is linear over all rows and stops at the first match, so rows are expected to
        // be grouped by letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            // Only this side upper-cases the character before comparing it with the section.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 is returned when no row starts with the section's character.
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section array is given, so any fast-scroll overlay has no labels to show.
        return null;
    }

    /**
     * Set only by the constructor. A title tap throws if null was passed there.
     */
    OnCLick mClik;

    public interface OnCLick {
        void OnCLick(DepartmentInfoBean department);
    }
}
