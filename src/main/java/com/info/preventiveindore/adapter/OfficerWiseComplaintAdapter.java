/*
 * Shows one row per officer with the officer's name, designation and complaint count, and opens
 * that officer's complaint list when a row is tapped. RecyclerView inflates each row through
 * onCreateViewHolder, whose ViewHolder looks up the row's views once, and onBindViewHolder fills
 * them from the list entry at the bound position. A tap writes a JSON search filter for the
 * officer into shared preferences, then starts ShowComplaintActivity with the officer's name as an
 * extra. The animation helpers share the lastPosition field, so a row animates only when its
 * position is past every position animated before.
 */
package com.info.preventiveindore.adapter;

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

import com.info.preventiveindore.Complaints.ShowComplaintActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.dto.OfficerWiseComplaintDto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfficerWiseComplaintAdapter extends RecyclerView.Adapter<OfficerWiseComplaintAdapter.ViewHolder> {
    Context context;
    List<OfficerWiseComplaintDto.ComplaintOfficer> officerWiseComplaintList;
    /**
     * Holds the caller's list by reference; every bind and getItemCount read it directly, so it
     * must be non-null.
     */
    public OfficerWiseComplaintAdapter(Context context,List<OfficerWiseComplaintDto.ComplaintOfficer> officerWiseComplaintList){
        this.context = context;
        this.officerWiseComplaintList = officerWiseComplaintList;
    }

    @Override
    public OfficerWiseComplaintAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the criminal_list_item layout; attachToRoot is false because RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.criminal_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfficerWiseComplaintAdapter.ViewHolder holder, final int position) {
        Log.e("payment History size.",""+officerWiseComplaintList.size());
        // Each text is shown only when checkStringValidity returns false, otherwise a placeholder
        // appears: N/A for name and count, a dash for designation. The name is trimmed for the
        // check, but the untrimmed value is displayed.
        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getOfficerName().trim())) {
            holder.txt_name.setText("" + officerWiseComplaintList.get(position).getOfficerName());
        }else {
            holder.txt_name.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getNoOfComplaint())) {
            holder.txt_shikayt_ka_vishay.setText(""+officerWiseComplaintList.get(position).getNoOfComplaint());
        }else {
            holder.txt_shikayt_ka_vishay.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(officerWiseComplaintList.get(position).getDesignation())) {
            holder.txt_jach_ki_avdhi.setText(""+officerWiseComplaintList.get(position).getDesignation());
        }else {
            holder.txt_jach_ki_avdhi.setText("-");
        }
        // Officer rows hide the layout's image view.
        holder.image_view.setVisibility(View.GONE);

        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-element array of search criteria in which only AssignToOfficerId is
                // filled from the tapped row; the other keys are empty strings and PoliceStationId
                // is the string 0.
                JSONArray JSON_ARRAY = new JSONArray();
                JSONObject JSON_OBJECT = new JSONObject();
                try {
                    JSON_OBJECT.put("complainant", "");
                    JSON_OBJECT.put("PoliceStationId", "0");
                    JSON_OBJECT.put("AssignToOfficerId", ""+officerWiseComplaintList.get(position).getOfficerId());
                    JSON_OBJECT.put("ComplaintTypeId", "");
                    JSON_OBJECT.put("ComplaintNo", "");


                    JSON_ARRAY.put(JSON_OBJECT);
                    Log.e("JSON_ARRAY....", ""+JSON_ARRAY);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The filter is saved before the activity starts, replacing any earlier value
                // stored under JsonArraySearchCriminal.
                SharedPreferencesUtility.setSharedPreference(context, SharedPreferencesUtility.JsonArraySearchCriminal, JSON_ARRAY.toString());

                Intent intent = new Intent(context, ShowComplaintActivity.class);
                intent.putExtra("officer",officerWiseComplaintList.get(position).getOfficerName());
                context.startActivity(intent);
            }
        });

        // Alternates the strip colour by position: positions 0, 1, 2 get #a154ff, #4CAF50,
        // #a154ff.
        if(position%2==1)
        {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        else
        {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }
        // Captions are overwritten on every bind so they label the designation and complaint count
        // shown beside them, and the id_sthiti block is hidden.
        holder.txt_sthithi.setText("पद - ");
        holder.shikayt_ka_vishay.setText("कुल शिकायते  - ");
        holder.id_sthiti.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return officerWiseComplaintList.size();
    }
    /**
     * Caches each row's views with findViewById once per inflated row, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent_layouts;
        TextView txt_name, txt_jach_ki_avdhi, txt_shikayt_ka_vishay, txt_police_station, txt_background, shikayt_ka_vishay, txt_sthithi;
        ImageView image_view;
        LinearLayout id_sthiti;
        public ViewHolder(View itemView) {
            super(itemView);
            parent_layouts = (LinearLayout) itemView.findViewById(R.id.parent_layouts);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_jach_ki_avdhi = (TextView) itemView.findViewById(R.id.txt_jach_ki_avdhi);
            txt_shikayt_ka_vishay = (TextView) itemView.findViewById(R.id.txt_shikayt_ka_vishay);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_background = (TextView) itemView.findViewById(R.id.txt_background);
            shikayt_ka_vishay = (TextView) itemView.findViewById(R.id.shikayt_ka_vishay);
            txt_sthithi = (TextView) itemView.findViewById(R.id.txt_sthithi);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            id_sthiti = (LinearLayout) itemView.findViewById(R.id.id_sthiti);

        }
    }


    /**
     * Highest position animated so far; -1 means none yet, so position 0 qualifies first.
     */
    private int lastPosition = -1;
    private static final int FADE_DURATION = 1000; //FADE_DURATION in millisecond


    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Grows the view from zero to full size around its centre over FADE_DURATION milliseconds.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setAnimation(View viewToAnimate, int position)
    {
        // Only positions beyond the last animated one play; after binding 0 to 5, scrolling back
        // to 3 plays nothing.
        if (position > lastPosition)
        {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
    private void setAnimationNew(View view, int position)
    {
        if (position > lastPosition)
        {
            // Uses the platform slide_in_left animation with its duration replaced by
            // FADE_DURATION.
            Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);//to set duration
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

}
