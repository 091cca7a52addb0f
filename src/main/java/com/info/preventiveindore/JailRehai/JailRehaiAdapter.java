/*
 * Binds each jail release record from a list of JailRehailDto.User objects into one row of a
 * RecyclerView. onCreateViewHolder inflates a row layout and wraps it in a ViewHolder that looks
 * up its views once. onBindViewHolder then copies the record at that position into the text views
 * and writes "N/A" wherever CommonFunction.checkStringValidity reports a value as not usable. It
 * also colours each row by whether its position is odd or even. The adapter only reads the list it
 * was given and never changes it.
 */
package com.info.preventiveindore.JailRehai;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;

import java.util.List;

/**
 * Holds the caller's list by reference, so later changes to that list appear only after the caller
 * notifies the adapter.
 */
public class JailRehaiAdapter extends RecyclerView.Adapter<JailRehaiAdapter.ViewHolder> {
    Context context;
    List<JailRehailDto.User> jailRehaiList;
    private int lastPosition = -1;
    private static final int FADE_DURATION = 1000;
    public JailRehaiAdapter(Context context,List<JailRehailDto.User> jailRehaiList) {
        this.context=context;
        this.jailRehaiList=jailRehaiList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row layout params sized for the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_jail_rehai_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each field follows one pattern. The value is shown when checkStringValidity returns
        // false and is replaced by "N/A" when it returns true.
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_jail_name())) {
            holder.txt_band_jail.setText(jailRehaiList.get(position).getRehai_jail_name());
        } else {
            holder.txt_band_jail.setText("N/A");
        }
        // Only the dhara is checked. When it passes, the band thana is appended as it stands after
        // a comma, so dhara "A" with thana "B" shows "A, B".
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_dhara())) {
            holder.txt_dhara.setText(jailRehaiList.get(position).getRehai_dhara()+", "+jailRehaiList.get(position).getRehai_band_thana());
        } else {
            holder.txt_dhara.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_thana_name())) {
            holder.txt_jail_rehai_thana.setText(jailRehaiList.get(position).getRehai_thana_name());
        } else {
            holder.txt_jail_rehai_thana.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_jail_name())) {
            holder.txt_jail_name.setText(jailRehaiList.get(position).getRehai_jail_name());
        } else {
            holder.txt_jail_name.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_jila_name())) {
            holder.txt_jila_name.setText(jailRehaiList.get(position).getRehai_jila_name());
        } else {
            holder.txt_jila_name.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_aaropi_name())) {
            // Only the fallback carries the "आरोपी - " prefix; a valid name is shown on its own.
            holder.txt_name.setText(jailRehaiList.get(position).getRehai_aaropi_name());
        } else {
            holder.txt_name.setText("आरोपी - "+"N/A");
        }
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_band_date())) {
            holder.txt_jail_bnd_date.setText(jailRehaiList.get(position).getRehai_band_date());
        } else {
            holder.txt_jail_bnd_date.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(jailRehaiList.get(position).getRehai_rehai_date())) {
            holder.txt_jail_rehai_date.setText(jailRehaiList.get(position).getRehai_rehai_date());
        } else {
            holder.txt_jail_rehai_date.setText("N/A");
        }

        // alternate row colours
        if(position%2==1){
            // Odd positions (1, 3, ...) get this green, while position 0 and every other even row
            // fall to the purple branch.
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else{
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }

        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list; an empty list simply shows no rows.
        return jailRehaiList.size();
    }

    /**
     * Looks up every child view once when a row is inflated. Binding a recycled row then only sets
     * text and colour instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_band_jail,txt_name,txt_jila_name,txt_jail_name,txt_jail_rehai_thana,
                txt_jail_bnd_date,txt_jail_rehai_date,txt_Age,txt_background,
                txt_father_name,txt_jail_bnd_thana,txt_police_station,txt_dhara,txt_apradh_kramank,txt_apradh_des;
        ImageView image_view;
        LinearLayout parent_layouts;
        public ViewHolder(View view) {
            super(view);
            txt_band_jail=(TextView)view.findViewById(R.id.txt_band_jail);
            parent_layouts=(LinearLayout)view.findViewById(R.id.parent_layouts);
            txt_name=(TextView)view.findViewById(R.id.txt_name);
            txt_jila_name=(TextView)view.findViewById(R.id.txt_jila_name);
            txt_jail_name=(TextView)view.findViewById(R.id.txt_jail_name);
            txt_jail_rehai_thana=(TextView)view.findViewById(R.id.txt_jail_rehai_thana);
            txt_jail_bnd_date=(TextView)view.findViewById(R.id.txt_jail_bnd_date);
            txt_jail_rehai_date=(TextView)view.findViewById(R.id.txt_jail_rehai_date);
            txt_Age=(TextView)view.findViewById(R.id.txt_Age);
            txt_father_name=(TextView)view.findViewById(R.id.txt_father_name);
            txt_jail_bnd_thana=(TextView)view.findViewById(R.id.txt_jail_bnd_thana);
            txt_police_station=(TextView)view.findViewById(R.id.txt_police_station);
            txt_background=(TextView)view.findViewById(R.id.txt_background);
            txt_dhara=(TextView)view.findViewById(R.id.txt_dhara);
            txt_apradh_kramank=(TextView)view.findViewById(R.id.txt_apradh_kramank);
            txt_apradh_des=(TextView)view.findViewById(R.id.txt_apradh_des);
            image_view=(ImageView)view.findViewById(R.id.image_view);
        }
    }
}
