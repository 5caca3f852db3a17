/*
 * Builds one row view per list position: getView inflates a row only when no recycled one is
 * given, caches its two text views in a holder, then fills them from the item at that position.
 */
package com.pelnorix.internet.packages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds SecDataProvider items to rows of layoutResourceId, showing the code and its label. A
 * ViewHolder kept in each row's tag spares recycled rows repeated findViewById calls.
 */
public class SecCodesAdapter extends ArrayAdapter<SecDataProvider> {

    private Context context;
    private int layoutResourceId;
    /**
     * The constructor replaces this empty list, and getView indexes it by position.
     */
    private ArrayList<SecDataProvider> data = new ArrayList<SecDataProvider>();

    public SecCodesAdapter(Context context, int layoutResourceId, ArrayList<SecDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The context given to the constructor must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing false sizes the row by the parent's layout params without attaching it,
            // since the parent view attaches rows itself.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Code = row.findViewById(R.id.code);
            holder.Label = row.findViewById(R.id.label);

            row.setTag(holder);
        } else {
            // Recycled rows were inflated by this method, so their tag always holds a ViewHolder.
            holder = (ViewHolder) row.getTag();
        }
        SecDataProvider item = data.get(position);
        holder.Code.setText(item.getCode());
        holder.Label.setText(item.getLabel());
        return row;
    }

    static class ViewHolder {
        TextView Code;
        TextView Label;
    }
}
