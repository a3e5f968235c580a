/*
 * setSelection records a position and redraws the rows. getView colours the row at that position
 * light grey and clears the colour on every other row.
 */
package com.PelviTo.Haqiba.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The drawer's adapter: one text row an item, the selected row marked by its background.
 */
public class AdapterMenu extends ArrayAdapter<String> {
    /**
     * Starts at 0, so the first row is marked before any selection is set.
     */
    int selected;

    public AdapterMenu(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Both branches set a colour, so a recycled row never keeps the grey from an earlier
        // position.
        row.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        return row;
    }
}
