/*
 * Shows each SatisfactionBean's question title on a Button in a list row. Taps are reported
 * through the click callback given to the constructor, which receives the tapped row's index.
 * Views are reused through a ViewHolder kept in the view tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.SatisfactionBean;

import java.util.List;

public class SatisfactionAdapter extends BaseAdapter {
    private Context context;
    List<SatisfactionBean> list;
    click mClick;

    public SatisfactionAdapter(Context context, List<SatisfactionBean> list, click click) {
        this.context = context;
        this.list = list;
        this.mClick = click;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view= LayoutInflater.from(context).inflate(R.layout.item_satis, null);
            holder=new ViewHolder();
            holder.txtName=view.findViewById(R.id.btn_first);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }

        SatisfactionBean bean = list.get(i);
        holder.txtName.setText(bean.question_title);
        // A new listener is set on every call, so a recycled Button reports the position it now
        // shows rather than the one it was first inflated for.
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.colick(i);
            }
        });

        return view;
    }

    private class ViewHolder{
        Button txtName;
    }
    /**
     * Callback for a question tap; colick receives the row's position in list.
     */
    public  interface click{
        void colick(int i);
    }
}
