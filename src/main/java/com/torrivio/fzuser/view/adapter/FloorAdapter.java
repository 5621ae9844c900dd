/*
 * Supplies a list view of floor names whose cells split the screen width evenly. The selected
 * floor is drawn in a highlight colour with a drawable below it. setClickPosition records the
 * selection and redraws, and getView reuses the tagged holder of a given convertView when one is
 * passed in.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.FloorBean;

import java.util.List;

public class FloorAdapter extends BaseAdapter {
    List<FloorBean> list;
    private Context context;
    /**
     * Starts at 0, so the first floor is highlighted until setClickPosition is called.
     */
    int clickPosition;
    public FloorAdapter(Context context, List<FloorBean> list) {
        super();
        this.context=context;
        this.list=list;
    }
    public void setClickPosition(int clickPosition){
        this.clickPosition=clickPosition;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_floor, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FloorBean vo =list.get(position);

        // Each cell's width is the screen width divided by the floor count. For example, 1080 px
        // over 4 floors gives 270 px, and integer division drops any remainder.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = holder.txtFloor.getLayoutParams();
        lp.width= width / list.size();
        holder.txtFloor.setLayoutParams(lp);
        holder.txtFloor.setText(vo.floor_name);
        // Both branches set the colour and the drawable, because a reused view may still carry the
        // other state from its previous position.
        if (clickPosition==position){
            holder.txtFloor.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.txtFloor.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.menu);
        }else {
            holder.txtFloor.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.txtFloor.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.txt_floor)
        TextView txtFloor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
