/*
 * Lists RegisterByCustomerBean entries as rows that show each department name, with one row drawn
 * highlighted. The highlighted index is held in mPosition, which starts at 0, so the first row is
 * highlighted until setPosition changes it. Rows reuse their inflated views through a ViewHolder
 * kept as the view's tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.RegisterByCustomerBean;

import java.util.List;

public class QueueAdapter extends BaseAdapter {
    private Context context;
    List<RegisterByCustomerBean> list;
    /**
     * Index of the highlighted row, compared against each position in getView.
     */
    int mPosition;

    public QueueAdapter(Context context, List<RegisterByCustomerBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // Reports one row per bean in the list.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Only stores the index; the new highlight appears once the list redraws its rows, for example
     * after the caller invokes notifyDataSetChanged.
     */
    public void setPosition(int position){
        this.mPosition=position;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_queue, null);
            holder = new ViewHolder();
            holder.department_name = view.findViewById(R.id.department_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        RegisterByCustomerBean bean = list.get(i);
        holder.department_name.setText(bean.department_name);
        // The else branch clears the background with resource 0, so a recycled view that was
        // highlighted for another row does not keep the white shape.
        if (mPosition == i) {
            holder.department_name.setBackgroundResource(R.drawable.shape_rec_white_r10);
        }else{
            holder.department_name.setBackgroundResource(0);
        }

        return view;
    }

    private class ViewHolder{
        TextView department_name;
    }
}
