/*
 * Feeds a RecyclerView of crime rows from a list of DCMShowDataDto.DCMCrime. onCreateViewHolder
 * inflates crime_item_list, and the ViewHolder caches that row's child views. onBindViewHolder
 * fills those views for a position, loads the row's image with Picasso and, on tap, starts
 * ShowDataDetail with the selected record. The list is kept by reference, so rows show whatever
 * the caller's list holds when they are bound. The private animation helpers share lastPosition
 * and FADE_DURATION.
 */
package com.info.preventiveindore.DCM;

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
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCMDataAdapter extends RecyclerView.Adapter<DCMDataAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy; getItemCount and each bind read it directly.
     */
    List<DCMShowDataDto.DCMCrime> dcmShowDataList;
    Context context;
    /**
     * Starts below every valid position, so the first bound position, 0, counts as not yet shown.
     */
    private int lastPosition = -1;

    // Constructor of the class
    public DCMDataAdapter(Context context, List<DCMShowDataDto.DCMCrime> dcmShowDataList) {
        this.context=context;
        this.dcmShowDataList = dcmShowDataList;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row's XML layout params apply, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crime_item_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, final int position) {

        // When the name fails the check, the row shows a fixed Unicode label instead of the "N/A"
        // that the other fields use.
        if(!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRCriminalName()))
        {
            holder.txt_name.setText(""+dcmShowDataList.get(position).getDSRCriminalName());

        }
        else
        {
            holder.txt_name.setText("\u0905\u092a\u0930\u093e\u0927\u0940 \u0915\u093e \u0928\u093e\u092e -  ");
        }

        if(!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRComplainantName())) {
            holder.txt_avedk_name.setText("" + dcmShowDataList.get(position).getDSRComplainantName());

        }
        else
        {
            holder.txt_avedk_name.setText("N/A");

        }

        if(!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRComplainantFatherName()))
        {
            holder.txt_avedk_pita.setText(""+dcmShowDataList.get(position).getDSRComplainantFatherName());
        }
        else
        {
            holder.txt_avedk_pita.setText("N/A");

        }

        if(!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRPS_Name())) {
            holder.txt_police_station.setText("" + dcmShowDataList.get(position).getDSRPS_Name());
        }
        else {
            holder.txt_police_station.setText("N/A");

        }

        // The stored image name is added to the end of UrlUtil.IMAGE_URL1; noimage is shown while
        // the image loads and again if loading fails.
        String criminal_image = dcmShowDataList.get(position).getCriminalImage();
        Log.e("criminal_image name.",""+criminal_image);
        Picasso.with(context)
                .load(UrlUtil.IMAGE_URL1 + criminal_image)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(holder.image_view, new Callback() {
                    // Both callbacks are empty, so the result of the load does not change the row
                    // beyond what placeholder and error already do.
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {
                    }
                });

        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The record can go in an extra because DCMCrime is Serializable; the started
                // screen reads it under "dto".
                Intent intent=new Intent(context,ShowDataDetail.class);
                intent.putExtra("dto",dcmShowDataList.get(position));
                context.startActivity(intent);
           }
        });
        // Rows alternate colours by position: position 0 gets #a154ff, 1 gets #4CAF50 and 2 gets
        // #a154ff again.
        if(position%2==1) {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        else
        {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));

        }

    }


    @Override
    public int getItemCount() {
        // Gives the size of the caller's list at the moment RecyclerView asks, so the row count
        // follows changes made to that list.
        return dcmShowDataList.size();
    }

    /**
     * Looks up each child view once per inflated row, so a bind only sets values and does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_ayu, txt_avedk_pita, txt_avedk_name, txt_police_station, txt_background;
        LinearLayout parent_layouts;
        ImageView image_view;

        public ViewHolder(View itemView) {
            super(itemView);
            parent_layouts=(LinearLayout)itemView.findViewById(R.id.parent_layouts);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_ayu = (TextView) itemView.findViewById(R.id.txt_ayu);
            txt_avedk_pita = (TextView) itemView.findViewById(R.id.txt_avedk_pita);
            txt_avedk_name = (TextView) itemView.findViewById(R.id.txt_avedk_name);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_background=(TextView)itemView.findViewById(R.id.txt_background);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
    /**
     * One duration, in milliseconds, shared by all four animation helpers below.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * Set simple fade animation that lasts for {@link #FADE_DURATION} milliseconds
     *
     * @param view The view to be animated
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);//start,end
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setScaleAnimation(View view) {
        // Grows the view from zero size to full size in both directions, using a pivot at the
        // view's own centre (0.5 of its width and height).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);

        view.startAnimation(anim);
    }
    /**
     * Example: if lastPosition is 3, binding position 2 does nothing, while binding position 4
     * animates and sets lastPosition to 4. Scrolling back up therefore never replays the
     * animation.
     */
    private void setAnimation(View viewToAnimate, int position_new) {
     // If the bound view wasn't previously displayed on screen, it's animated

        if (position_new > lastPosition) {

            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            lastPosition = position_new;
        }
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimationNew(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Uses the platform's slide_in_left animation and replaces its own duration with
            // FADE_DURATION; it shares lastPosition with setAnimation.
            Animation animation = AnimationUtils.loadAnimation(context,
                    android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
