/*
 * Shows search-history strings as a list of single-text rows. MyBaseAdapter holds the list and
 * calls createView for each row. The holder is kept in the view's tag so that a recycled row skips
 * both inflating and binding.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;

import java.util.List;

public class SearchHistoryAdapter extends MyBaseAdapter<String> {
    private Context mContext;

    public SearchHistoryAdapter(Context context,List<String> list){
        super(list);
        this.mContext = context;
    }
    @Override
    public View createView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null){
            // Inflating with a null parent means the root's layout params from item_search_history
            // are not applied.
            convertView = View.inflate(mContext, R.layout.item_search_history,null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The text is set on every call, both for new and recycled rows, so a reused row never
        // shows an earlier entry.
        viewHolder.mSearchItem.setText(getItem(i));
        return convertView;
    }

    static class ViewHolder {
        TextView mSearchItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
