/*
 * Lists department search results as a name line and a location line. The location is built from
 * building name and floor. Rows reuse views through a tagged ViewHolder, and getItem hands back
 * the bean so a click handler can read it.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentBusynessBean;

import java.util.List;

/**
 * 科室繁忙度搜索结果：科室名和所在楼宇、楼层。getItem 返回该行的 bean。
 */
public class DepartSearchAdapter extends BaseAdapter {
    private Context context;
    List<DepartmentBusynessBean> list;

    public DepartSearchAdapter(Context context, List<DepartmentBusynessBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are inflated only for new rows; recycled rows take their holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_depart_search, parent, false);
            holder = new ViewHolder();
            holder.department_name = (TextView) convertView.findViewById(R.id.department_name);
            holder.department_location = (TextView) convertView.findViewById(R.id.department_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DepartmentBusynessBean bean = list.get(position);
        holder.department_name.setText(bean.department_name);
        // floor_index may be negative: "-2" reads 负2楼
        String floor = "";
        // A null or empty floor_index leaves floor empty, so the location is just the building
        // name followed by a space.
        if (!TextUtils.isEmpty(bean.floor_index)) {
            // Only a leading minus is replaced. For example, "-2" becomes 负2楼, "3" becomes 3楼 and
            // "B1" becomes B1楼.
            floor = (bean.floor_index.startsWith("-") ? "负" + bean.floor_index.substring(1) : bean.floor_index) + "楼";
        }
        // A null building name becomes empty. For example, a null building on floor "3" reads "
        // 3楼", and building 门诊楼 on floor "-1" reads "门诊楼 负1楼".
        holder.department_location.setText((bean.building_name == null ? "" : bean.building_name) + " " + floor);
        return convertView;
    }

    private class ViewHolder {
        TextView department_name, department_location;
    }
}
