/*
 * Shows a scrolling list of images, where each entry is a path that is appended to
 * UrlUtil.IMAGE_URL2 and loaded with Picasso. Every bind plays a one-second scale-in animation
 * from the item's centre. A failed load keeps the fallback image and shows a short "Error" toast.
 */
package com.info.preventiveindore.PreventiveActions;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    /**
     * Duration in milliseconds for every animation in this adapter.
     */
    private static final int FADE_DURATION = 1000;

    Context context;
    ArrayList<String> images;

    /**
     * Highest position already animated by setAnimation or setAnimationNew; it starts at -1 so
     * that position 0 qualifies.
     */
    private int lastPosition = -1;


    public AttachmentAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rt_attachment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Runs on every bind, so rows scrolled back into view animate again.
        setScaleAnimation(holder.itemView);  // For animation

        Log.e("DetailImageUrl>>>",UrlUtil.IMAGE_URL2+images.get(position));

        // The "noimage" drawable shows while loading and stays if loading fails. The URL is the
        // base plus the entry, so entries must be relative to IMAGE_URL2.
        Picasso.with(context).load(UrlUtil.IMAGE_URL2+images.get(position)).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.image_view, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view;

        public ViewHolder(View itemView) {
            super(itemView);

            image_view = (ImageView) itemView.findViewById(R.id.attachment_iv);
        }
    }

    /**
     * Fades the view from fully transparent to opaque over FADE_DURATION.
     */
    private void setFadeAnimation(View view) {
        final AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Pivots of 0.5 relative to the view itself make it grow from zero to full size out from
        // its centre.
        final ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setAnimation(View viewToAnimate, int position) {

        // Animates only positions beyond the highest one seen; for example, with lastPosition at
        // 4, binding position 3 plays nothing.
        if (position > lastPosition) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(scaleAnimation);
            lastPosition = position;
        }
    }

    private void setAnimationNew(View view, int i) {
        // Follows the same rule as setAnimation, but slides the view in from the left using the
        // platform animation.
        if (i > lastPosition) {
            Animation loadAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            loadAnimation.setDuration(FADE_DURATION);
            view.startAnimation(loadAnimation);
            lastPosition = i;
        }
    }


}
