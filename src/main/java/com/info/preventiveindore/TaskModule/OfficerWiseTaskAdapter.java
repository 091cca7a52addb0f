/*
 * Binds officer entries to rows inflated from criminal_list_item, showing name, task count and
 * designation. A value is replaced by "N/A" or "-" when CommonFunction.checkStringValidity returns
 * true for it. On each bind the image and id_sthiti are hidden, fixed captions are written into
 * two labels, and txt_background alternates between two colors by position. Tapping a row writes a
 * one-entry JSON filter for that officer to shared preferences under JsonArraySearchTask, then
 * starts ShowTaskActivity with the officer's name as the "officer" extra.
 */
package com.info.preventiveindore.TaskModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.dto.OfficerWiseComplaintDto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfficerWiseTaskAdapter extends RecyclerView.Adapter<OfficerWiseTaskAdapter.ViewHolder> {
    /**
     * Caches the row's views, including several that onBindViewHolder only hides or relabels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_jach_ki_avdhi, txt_shikayt_ka_vishay, txt_police_station, txt_background, shikayt_ka_vishay, txt_sthithi;
        LinearLayout id_sthiti, parent_layouts;
        ImageView image_view;

        public ViewHolder(View view) {
            super(view);

            parent_layouts = (LinearLayout) view.findViewById(R.id.parent_layouts);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_jach_ki_avdhi = (TextView) view.findViewById(R.id.txt_jach_ki_avdhi);
            txt_shikayt_ka_vishay = (TextView) view.findViewById(R.id.txt_shikayt_ka_vishay);
            txt_police_station = (TextView) view.findViewById(R.id.txt_police_station);
            txt_background = (TextView) view.findViewById(R.id.txt_background);
            shikayt_ka_vishay = (TextView) view.findViewById(R.id.shikayt_ka_vishay);
            txt_sthithi = (TextView) view.findViewById(R.id.txt_sthithi);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            id_sthiti = (LinearLayout) view.findViewById(R.id.id_sthiti);

        }
    }

    Context context;
    List<OfficerWiseComplaintDto.ComplaintOfficer> officerWiseComplaintList;
    private static final int FADE_DURATION = 1000;
    private int lastPosition = -1;


    /**
     * Keeps the caller's list object itself, so rows show whatever that list holds when they are
     * bound.
     */
    public OfficerWiseTaskAdapter(Context context, List<OfficerWiseComplaintDto.ComplaintOfficer> officerList) {
        this.context = context;
        this.officerWiseComplaintList = officerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.criminal_list_item, parent, false);


        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Logs the list size on every bind, so once for each row bound.
        Log.e("payment History size.", ""  + officerWiseComplaintList.size());

        // getOfficerName() must not return null, since trim() runs before the validity check; the
        // count and designation are checked untrimmed.
        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getOfficerName().trim())) {
            holder.txt_name.setText("" + officerWiseComplaintList.get(position).getOfficerName());
        } else {
            holder.txt_name.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getNoOfComplaint())) {
            holder.txt_shikayt_ka_vishay.setText("" + officerWiseComplaintList.get(position).getNoOfComplaint());
        } else {
            holder.txt_shikayt_ka_vishay.setText("N/A");
        }

        // Designation falls back to "-", while the name and the count fall back to "N/A".
        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getDesignation())) {
            holder.txt_jach_ki_avdhi.setText("" + officerWiseComplaintList.get(position).getDesignation());
        } else {
            holder.txt_jach_ki_avdhi.setText("-");
        }

        // The layout's image is not used by this list, so it is hidden on every bind, including on
        // recycled rows.
        holder.image_view.setVisibility(View.GONE);

        // A new listener is set on each bind, and it reads the entry at the position this row was
        // bound with.
        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an array holding one object: the officer id as a string, plus TaskTitle
                // and Status set to empty strings. For example, officer id 7 gives
                // AssignToOfficerId "7" with both other keys set to "".
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {


                    jsonObject.put("AssignToOfficerId", "" + officerWiseComplaintList.get(position).getOfficerId());
                    jsonObject.put("TaskTitle", "");
                    jsonObject.put("Status", "");

                    jsonArray.put(jsonObject);
                    Log.e("JSON_ARRAY....", "" + jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Overwrites any filter stored earlier, so the filter saved is always that of the
                // last officer tapped.
                SharedPreferencesUtility.setSharedPreference(context, SharedPreferencesUtility.JsonArraySearchTask, jsonArray.toString());
                Intent intent = new Intent(context, ShowTaskActivity.class);
                intent.putExtra("officer", officerWiseComplaintList.get(position).getOfficerName());
                context.startActivity(intent);
            }
        });


        // Parity picks the color: position 0 gets #a154ff, position 1 gets #4CAF50, position 2
        // gets #a154ff again, and so on.
        if (position % 2 == 1) {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }

        // Fixed caption text is written on every bind, replacing whatever the layout defines for
        // these two labels.
        holder.txt_sthithi.setText("पद - ");
        holder.shikayt_ka_vishay.setText("कुल कार्य  - ");
        holder.id_sthiti.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        return officerWiseComplaintList.size();
    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

    private void setAnimationNew(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
