/*
 * Binds ComplaintRecordDto.ComplaintDetail entries to criminal_list_item rows, one row per list
 * entry. Each bind fills complainant, complaint title, investigation period in days and police
 * station, using "N/A" or "-" when CommonFunction.checkStringValidity returns true. It also loads
 * the complaint image through Picasso from UrlUtil.IMAGE_URL, colours a strip by row parity and
 * makes the row open ShowStatusComplaintDetailActivity with the entry. The constructor's list is
 * kept by reference and read on each bind, count and tap. The gated animation helpers rely on
 * lastPosition so each increasing position animates once.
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

import com.info.preventiveindore.Complaints.ShowStatusComplaintDetailActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ComplaintRecordDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ComplaintRecordAdapter extends RecyclerView.Adapter<ComplaintRecordAdapter.ViewHolder>
{
    /**
     * Needed for Picasso and for starting the detail activity; inflation takes the parent's
     * context.
     */
    Context context;
    /**
     * Holds the caller's list by reference, under a different name than the constructor parameter.
     */
    List<ComplaintRecordDto.ComplaintDetail> criminalDetails;
    private static final int FADE_DURATION = 1000;
    /**
     * Highest position animated so far; -1 lets position 0 pass the first check.
     */
    private int lastPosition = -1;

    public ComplaintRecordAdapter(Context context, List<ComplaintRecordDto.ComplaintDetail> alphabetcriminallist)
    {
        this.context = context;
        this.criminalDetails = alphabetcriminallist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.criminal_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Caches the row's views once, so rebinding a recycled row skips the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout parent_layouts;
        TextView txt_name, txt_jach_ki_avdhi, txt_shikayt_ka_vishay, txt_police_station,
                txt_background;
        ImageView image_view;

        public ViewHolder(View itemView)
        {
            super(itemView);
            parent_layouts = (LinearLayout) itemView.findViewById(R.id.parent_layouts);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_jach_ki_avdhi = (TextView) itemView.findViewById(R.id.txt_jach_ki_avdhi);
            txt_shikayt_ka_vishay = (TextView) itemView.findViewById(R.id.txt_shikayt_ka_vishay);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_background = (TextView) itemView.findViewById(R.id.txt_background);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        // trim() runs before the check, so getComplainant() and getComplaintTitle() must not
        // return null here; the text shown is the untrimmed value.
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getComplainant().trim()))
        {
            holder.txt_name.setText("" + criminalDetails.get(position).getComplainant());
        }
        else
        {
            holder.txt_name.setText("N/A");
        }

        // Like the complainant, the title falls back to "N/A", while the next two fields use "-".
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getComplaintTitle().trim()))
        {
            holder.txt_shikayt_ka_vishay.setText("" + criminalDetails.get(position).getComplaintTitle());
        }
        else
        {
            holder.txt_shikayt_ka_vishay.setText("N/A");
        }

        // The investigation period and the police station each fall back to "-".
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getComplaintDurationDays()))
        {
            holder.txt_jach_ki_avdhi.setText("" + criminalDetails.get(position).getComplaintDurationDays());
        }
        else
        {
            holder.txt_jach_ki_avdhi.setText("-");
        }

        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getPoliceStation()))
        {
            holder.txt_police_station.setText("" + criminalDetails.get(position).getPoliceStation());
        }
        else
        {
            holder.txt_police_station.setText("-");
        }

        // getComplaintImages() is used as one path appended to UrlUtil.IMAGE_URL; a null value
        // becomes the text "null" through string concatenation.
        String image_location = criminalDetails.get(position).getComplaintImages();
        Log.e("criminal_image name.", "" + image_location);

        // noimage is shown while loading and if loading fails; Picasso cancels an older request
        // for the same ImageView when the row is recycled.
        Picasso.with(context).load(UrlUtil.IMAGE_URL + image_location).placeholder(R.drawable.noimage).
                error(R.drawable.noimage).into(holder.image_view, new Callback()
        {
            // Both callbacks are empty, so the outcome affects nothing beyond the drawable Picasso
            // sets.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        // Replaced on every bind, so the tap opens the entry at the position captured for this
        // row's current binding.
        holder.parent_layouts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, ShowStatusComplaintDetailActivity.class);
                // Logs the complaint id of the tapped entry under a "Criminal Id" tag.
                Log.e("Criminal Id", ""+criminalDetails.get(position).getComplaintId());
                // The entry goes under "BUNDLE" and must be Serializable or Parcelable for this
                // overload; the complainant becomes the toolbar text.
                intent.putExtra("BUNDLE", criminalDetails.get(position));
                intent.putExtra("toolbar_string", criminalDetails.get(position).getComplainant());
                // The stored context should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is
                // added to the intent.
                context.startActivity(intent);
            }
        });

        // For example, position 1 gives 1 % 2 == 1 and the #4CAF50 branch, while position 2 takes
        // #a154ff. Both paths set a colour, so recycled rows lose their old tint.
        if (position % 2 == 1)
        {
            // Background color for odd rows
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        else
        {
            // Background color for even rows
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }
    }

    @Override
    public int getItemCount()
    {
        // Row count is the list size; an empty list shows no rows.
        return criminalDetails.size();
    }

    private void setFadeAnimation(View view)
    {
        // Fades from transparent to opaque over FADE_DURATION on every call, ungated by position.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view)
    {
        // Scales from zero to full size around the view's centre, since both pivots are 0.5
        // relative to the view.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Applies a scale animation to a view at a position not animated before.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            // Advancing only here means scrolling back to lower positions never animates them
            // again.
            lastPosition = position;
        }
    }


    /**
     * Uses the same gate as setAnimation with the platform slide_in_left animation stretched to
     * FADE_DURATION; the shared lastPosition lets only the first helper called for a position
     * animate.
     */
    private void setAnimationNew(View view, int position)
    {

        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);
            view.startAnimation(animation);
            lastPosition = position;
        }

    }
}
