/*
 * Supplies ModusoperandiDto names to a list or spinner view through BaseAdapter, building each row
 * from custom_spinner_items.
 */
package com.info.preventiveindore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.dto.ModusoperandiDto;

import java.util.ArrayList;

public class Modeusoperandiadapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    /**
     * The empty list is replaced by the constructor's list, which is held by reference.
     */
    ArrayList<ModusoperandiDto> modusoperandiDtoArrayList = new ArrayList<>();

    public Modeusoperandiadapter(Context context, ArrayList<ModusoperandiDto> modusoperandiDtoArrayList) {
        this.context = context;
        this.modusoperandiDtoArrayList = modusoperandiDtoArrayList;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return modusoperandiDtoArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers must use the position to index the list themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call, ignoring the recycled view, with no parent for layout
        // parameters.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView modus = view.findViewById(R.id.modus_name);
        modus.setText(modusoperandiDtoArrayList.get(i).getModusOperandiName());

        return view;
    }
}
