/*
 * Fills RecyclerView rows from a list of CmininalDSRShowDto records, one row per list entry.
 * onCreateViewHolder inflates dsr_criminal_items and the ViewHolder looks up its views once.
 * onBindViewHolder then copies four of the entry's fields into the row, with a dash wherever
 * CommonFunction.checkStringValidity returns true. It also tints a strip by row parity and makes a
 * tap open CriminalDSRDetailActivity with the entry. The two position-taking animation helpers
 * share lastPosition, so each position animates at most once while positions increase.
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

import com.info.preventiveindore.DCM.CmininalDSRShowActivity;
import com.info.preventiveindore.DCM.CriminalDSRDetailActivity;
import com.info.preventiveindore.DCM.DCMShowDataDto;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.dto.CmininalDSRShowDto;

import java.util.List;

public class CmininalDSRShowAdapter extends RecyclerView.Adapter<CmininalDSRShowAdapter.ViewHolder>
{
    /**
     * Used only to start the detail activity from a row tap; the inflater takes its context from
     * the parent view instead.
     */
    Context context;
    /**
     * Held by reference, not copied, so getItemCount, every bind and every tap read whatever the
     * caller's list holds at that moment.
     */
    List<CmininalDSRShowDto> dcmShowDataList;
    /**
     * Duration in milliseconds shared by all four animation helpers below.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * Highest position animated so far; starting at -1 lets position 0 pass the position >
     * lastPosition test on the first call.
     */
    private int lastPosition = -1;

    public CmininalDSRShowAdapter(Context context, List<CmininalDSRShowDto> dcmShowDataList)
    {
        this.context = context;
        this.dcmShowDataList = dcmShowDataList;
    }

    public CmininalDSRShowAdapter(CmininalDSRShowActivity cmininalDSRShowActivity, List<DCMShowDataDto.DCMCrime> dcmShowData)
    {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dsr_criminal_items, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Caches the row's views once per inflated row, so rebinding a recycled row does not repeat
     * the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout parent_layouts;
        TextView txt_name, txt_Age, txt_father_name, txt_police_station, txt_background;
        ImageView image_view;

        public ViewHolder(View itemView)
        {
            super(itemView);

            parent_layouts = (LinearLayout) itemView.findViewById(R.id.parent_layouts);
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
        // Logs the name of each bound entry between the tag and <<<, so empty or space-padded
        // names stay visible in the log.
        Log.e("NAme>>>>", dcmShowDataList.get(position).getDSRCriminalName() + "<<<");

        // Each field shows its value when checkStringValidity returns false; the "" + prefix turns
        // it into a String for setText. The name's placeholder " - " has spaces, unlike the other
        // fields' "-".
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRCriminalName()))
        {
            holder.txt_name.setText("" + dcmShowDataList.get(position).getDSRCriminalName());
        }
        else
        {
            holder.txt_name.setText(" - ");
        }

        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRCriminalFatherName()))
        {
            holder.txt_father_name.setText("" + dcmShowDataList.get(position).getDSRCriminalFatherName());
        }
        else
        {
            holder.txt_father_name.setText("-");
        }

        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getDSRCriminalAddress()))
        {
            holder.txt_Age.setText("" + dcmShowDataList.get(position).getDSRCriminalAddress());
        }
        else
        {
            holder.txt_Age.setText("-");
        }

        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getARRThana()))
        {
            holder.txt_police_station.setText("" + dcmShowDataList.get(position).getARRThana());
        }
        else
        {
            holder.txt_police_station.setText("-");
        }

        // A new listener is set on every bind, replacing the previous item's, so a recycled row
        // always opens the entry it was last bound to at the position captured here.
        holder.parent_layouts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, CriminalDSRDetailActivity.class);
                // This putExtra overload needs the entry to be Serializable or Parcelable, and the
                // receiving activity has to read it under the same "dto" key; the name becomes the
                // toolbar text.
                intent.putExtra("dto", dcmShowDataList.get(position));
                intent.putExtra("toolbar_string", dcmShowDataList.get(position).getDSRCriminalName());
                // The constructor's context is used, so it should be an Activity, since starting
                // an activity from another kind of context needs FLAG_ACTIVITY_NEW_TASK, which
                // this intent does not set.
                context.startActivity(intent);
            }
        });

        // Parity of the position picks the strip colour. For example, position 3 gives 3 % 2 == 1
        // and the #4CAF50 branch, while position 4 takes the #a154ff one. Both branches set a
        // colour, so a recycled row never keeps the old tint.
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
        // Row count equals the list size, so an empty list shows no rows.
        return dcmShowDataList.size();
    }

    private void setFadeAnimation(View view)
    {
        // Fades from fully transparent (0.0) to opaque (1.0) on every call, with no position
        // check.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view)
    {
        // Grows both axes from 0 to full size, with the pivot at 0.5 of the view's own width and
        // height, so it expands from the centre.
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
            // lastPosition advances only after animating, so scrolling back to a lower position
            // does not animate that row again.
            lastPosition = position;
        }
    }


    /**
     * Uses the same once-per-position gate as setAnimation but with the platform slide_in_left
     * animation, its duration overridden to FADE_DURATION. Because both share lastPosition,
     * calling both for one position animates only the first.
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
