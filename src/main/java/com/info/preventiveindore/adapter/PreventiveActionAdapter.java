/*
 * Shows one row per criminal record with name, father's name, preventive action, police station
 * and a photo fetched from the server, and opens the record's detail screen on tap.
 * onCreateViewHolder inflates activity_crime_detail_item and the ViewHolder caches its views;
 * onBindViewHolder fills them from the list entry at the bound position and loads the image with
 * Picasso. A tap passes the whole record object and its name to
 * ShowDataDetailPreventiveActionActivity. The animation helpers share lastPosition, so each row
 * animates only on reaching a position past all earlier animated ones.
 */
package com.info.preventiveindore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.info.preventiveindore.PreventiveActions.ShowDataDetailPreventiveActionActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CriminalDetailDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreventiveActionAdapter extends RecyclerView.Adapter<PreventiveActionAdapter.ViewHolder> {
    Context context;
    List<CriminalDetailDto.CriminalDetail> criminalDetails;
    /**
     * The list is held by reference; every bind and getItemCount read it, so it must be non-null.
     */
    public PreventiveActionAdapter(Context context,List<CriminalDetailDto.CriminalDetail> criminalDetails){
        this.context = context;
        this.criminalDetails = criminalDetails;
    }


    @Override
    public PreventiveActionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_crime_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreventiveActionAdapter.ViewHolder holder,final int position) {

        // The name is trimmed only for checkStringValidity; when that returns true the row shows
        // N/A.
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getCriminalName().trim())) {
            holder.txt_name.setText("" + criminalDetails.get(position).getCriminalName());
        }else {
            holder.txt_name.setText("N/A");
        }
        // Father's name and police station are set without a check; concatenation with an empty
        // string renders a null value as the text null.
        holder.txt_father_name.setText(""+criminalDetails.get(position).getCriminalFatherName());
        // When checkStringValidity returns true the action falls back to the fixed text Dhara 110
        // rather than a blank.
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getPreventiveAction())) {
            holder.txt_preventive_action.setText(""+criminalDetails.get(position).getPreventiveAction());
        }else {
            holder.txt_preventive_action.setText("Dhara 110");
        }
        holder.txt_police_station.setText(""+criminalDetails.get(position).getPoliceStation());

        String criminal_image = criminalDetails.get(position).getCriminalImage();
        Log.e("criminal_image name.",""+criminal_image);

        // The image URL is UrlUtil.IMAGE_URL followed by the record's image name; noimage shows
        // while loading and stays if the load fails. Both callback bodies are empty, so success or
        // failure changes nothing beyond the drawable.
        Picasso.with(context)
                .load(UrlUtil.IMAGE_URL+criminal_image)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(holder.image_view, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });


        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowDataDetailPreventiveActionActivity.class);
                Bundle bundle = new Bundle();
                // The record itself goes into the intent under BUNDLE, which putExtra accepts only
                // if the DTO is Serializable or Parcelable; toolbar_string carries the name.
                intent.putExtra("BUNDLE", criminalDetails.get(position));
                intent.putExtra("toolbar_string",criminalDetails.get(position).getCriminalName());
                context.startActivity(intent);


            }
        });
        // Odd positions get #4CAF50 and even positions #a154ff, so rows 0 and 2 share a colour and
        // row 1 differs.
        if(position%2==1)
        {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        else
        {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }
    }

    @Override
    public int getItemCount() {
        return criminalDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent_layouts;
        TextView txt_name, txt_preventive_action, txt_father_name,txt_police_station, txt_background;
        ImageView image_view;
        /**
         * Looks up each row view once when the row is inflated so later binds reuse the
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parent_layouts = (LinearLayout) itemView.findViewById(R.id.parent_layouts);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_preventive_action = (TextView) itemView.findViewById(R.id.txt_preventive_action);
            txt_father_name = (TextView) itemView.findViewById(R.id.txt_father_name);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_background = (TextView) itemView.findViewById(R.id.txt_background);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);

        }
    }


    /**
     * Starts at -1 so the first bound position, 0, is greater and animates.
     */
    private int lastPosition = -1;
    private static final int FADE_DURATION = 1000; //FADE_DURATION in millisecond

    /**
     * Fades the view in from fully transparent to opaque over FADE_DURATION, one second.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setAnimation(View viewToAnimate, int position)
    {
        // Binding 0, 1, 2 animates all three; rebinding 1 on scroll-up plays nothing because 1 is
        // not above 2.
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
            // Loads the platform slide-in-from-left animation and replaces its duration with
            // FADE_DURATION.
            Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);//to set duration
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
}
