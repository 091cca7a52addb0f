/*
 * Binds AlphabeticCriminalDto records to row_complaint rows, one row per entry of the list given
 * to the constructor. Each bind writes crime date, name, father name, age and police station into
 * the row, with "-" for a missing date and "N/A" for the rest. It also asks Picasso to load the
 * criminal image from UrlUtil.IMAGE_URL, colours a strip by row parity and sets a tap handler that
 * opens ShowDataComplaintsDetailActivity with the entry. The list is kept by reference and read on
 * every bind, count and tap, and the gated animation helpers use lastPosition so increasing
 * positions animate once.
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

import com.info.preventiveindore.CriminalSearch.ShowDataComplaintsDetailActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.AlphabeticCriminalDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder>
{
    /**
     * Used for Picasso loading and for starting the detail activity; inflation uses the parent's
     * context instead.
     */
    Context context;
    /**
     * Kept by reference, so the adapter always shows the caller's current list contents.
     */
    ArrayList<AlphabeticCriminalDto> alphabetcriminallist;
    private static final int FADE_DURATION = 1000;
    /**
     * Highest position animated so far; -1 lets position 0 be animated first.
     */
    private int lastPosition = -1;

    public ComplaintAdapter(Context context, ArrayList<AlphabeticCriminalDto> alphabetcriminallist)
    {
        this.context = context;
        this.alphabetcriminallist = alphabetcriminallist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_complaint, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's views once per inflated row, so recycled rows are rebound without
     * repeating findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout parent_layouts;
        TextView apradh_dinak, txt_name, txt_Age, txt_father_name, txt_police_station, txt_background;
        ImageView image_view;

        public ViewHolder(View itemView)
        {
            super(itemView);
            parent_layouts = (LinearLayout) itemView.findViewById(R.id.parent_layouts);

            apradh_dinak = (TextView) itemView.findViewById(R.id.apradh_dinak);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_Age = (TextView) itemView.findViewById(R.id.txt_Age);
            txt_father_name = (TextView) itemView.findViewById(R.id.txt_father_name);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_background = (TextView) itemView.findViewById(R.id.txt_background);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        // checkStringValidity treats a null or blank getCrimeDate() or getCriminalName() as
        // missing, so it falls back to the placeholder. The check trims, and the untrimmed value
        // is displayed.
        if (!CommonFunction.checkStringValidity(alphabetcriminallist.get(position).getCrimeDate()))
        {
            holder.apradh_dinak.setText("" + alphabetcriminallist.get(position).getCrimeDate());
        }
        else
        {
            holder.apradh_dinak.setText("-");
        }

        // Name, father name, age and police station fall back to "N/A", unlike the date's "-"; the
        // "" + prefix makes each value a String for setText.
        if (!CommonFunction.checkStringValidity(alphabetcriminallist.get(position).getCriminalName()))
        {
            holder.txt_name.setText("" + alphabetcriminallist.get(position).getCriminalName());
        }
        else
        {
            holder.txt_name.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(alphabetcriminallist.get(position).getCriminalFatherName()))
        {
            holder.txt_father_name.setText("" + alphabetcriminallist.get(position).getCriminalFatherName());
        }
        else
        {
            holder.txt_father_name.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(alphabetcriminallist.get(position).getAge()))
        {
            holder.txt_Age.setText("" + alphabetcriminallist.get(position).getAge());
        }
        else
        {
            holder.txt_Age.setText("N/A");
        }

        if (!CommonFunction.checkStringValidity(alphabetcriminallist.get(position).getPoliceStation()))
        {
            holder.txt_police_station.setText("" + alphabetcriminallist.get(position).getPoliceStation());
        }
        else
        {
            holder.txt_police_station.setText("N/A");
        }

        // The image name is appended to UrlUtil.IMAGE_URL, so it is a path relative to that base;
        // a null name becomes the text "null" in the URL through string concatenation.
        String image_location = alphabetcriminallist.get(position).getCriminalImage();
        Log.e("criminal_image name.", "" + image_location);

        // Picasso shows noimage while loading and again if the load fails. Targeting the ImageView
        // lets Picasso cancel an older request for the same view when the row is recycled.
        Picasso.with(context).load(UrlUtil.IMAGE_URL + image_location).placeholder(R.drawable.noimage).
                error(R.drawable.noimage).into(holder.image_view, new Callback()
        {
            // Both callbacks are empty, so success or failure changes nothing beyond the drawable
            // Picasso sets.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        // The listener is replaced on every bind, so a recycled row opens the entry bound to it at
        // the position captured here.
        holder.parent_layouts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, ShowDataComplaintsDetailActivity.class);
                Bundle bundle = new Bundle();
                // The entry itself travels under the key "BUNDLE", so it must be Serializable or
                // Parcelable for this overload; the criminal name becomes the toolbar text.
                intent.putExtra("BUNDLE", alphabetcriminallist.get(position));
                intent.putExtra("toolbar_string", alphabetcriminallist.get(position).getCriminalName());
                // The constructor's context should be an Activity, because starting an activity
                // from another kind of context needs FLAG_ACTIVITY_NEW_TASK, which is not set.
                context.startActivity(intent);
            }
        });

        // Parity decides the strip colour. For example, position 5 gives 5 % 2 == 1 and the
        // #4CAF50 branch, while position 0 takes #a154ff. Setting a colour on both paths clears
        // any tint left by a recycled row.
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
        // Row count is the list size; an empty list shows nothing.
        return alphabetcriminallist.size();
    }

    private void setFadeAnimation(View view)
    {
        // Runs a fade from transparent to opaque over FADE_DURATION on every call, with no check
        // of lastPosition.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view)
    {
        // Scales from zero to full size about the view's centre, since both pivots are 0.5
        // relative to the view itself.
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
            // Only a position above lastPosition moves it up, so scrolling back never re-animates
            // a row already shown.
            lastPosition = position;
        }
    }


    /**
     * Uses the same gate as setAnimation but plays the platform slide_in_left with FADE_DURATION;
     * the shared lastPosition means only the first of the two helpers called for a position
     * animates.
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
