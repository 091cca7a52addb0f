/*
 * Binds each comment in a list to a row showing its text, poster and date, with "-" for flagged
 * values. It also shows an optional photo loaded through Picasso, whose container is hidden when
 * the photo name is null or empty. Scale, fade and slide helpers share lastPosition so a row
 * animates only the first time a higher position appears.
 */
package com.info.preventiveindore.adapter;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CommentDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GetCommentAdapter extends RecyclerView.Adapter<GetCommentAdapter.ViewHolder> {
    private static final int FADE_DURATION = 1000;
    Context context;
    /**
     * Held by reference from the constructor, so changes the caller makes show up once it notifies
     * the adapter.
     */
    List<CommentDto.ComplaintComment> commentList;
    /**
     * Highest position already animated by setAnimation or setAnimationNew; -1 lets position 0
     * count as new.
     */
    private int lastPosition = -1;

    public GetCommentAdapter(Context context, List<CommentDto.ComplaintComment> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getComment() may be null; checkStringValidity treats null as missing.
        if (!CommonFunction.checkStringValidity(commentList.get(position).getComment())) {
            holder.txt_comment.setText("" + commentList.get(position).getComment());
        } else {
            holder.txt_comment.setText("-");
        }
        // The poster and date follow the same rule as the comment text, falling back to "-".
        if (!CommonFunction.checkStringValidity(commentList.get(position).getPostedBy())) {
            holder.txt_Name.setText("" + commentList.get(position).getPostedBy());
        } else {
            holder.txt_Name.setText("-");
        }
        if (!CommonFunction.checkStringValidity(commentList.get(position).getCommentDate())) {
            holder.txt_startDate.setText("" + commentList.get(position).getCommentDate());
        } else {
            holder.txt_startDate.setText("-");
        }

        Log.e("PHOTOCOMMENT>>>", commentList.get(position).getCommentPhoto() + "<<<");
        try {
            // The null test runs first, so equalsIgnoreCase is never called on null; an empty name
            // also hides the photo container.
            if ((commentList.get(position).getCommentPhoto() == null) || (commentList.get(position).getCommentPhoto().equalsIgnoreCase(""))) {
                holder.ll_iv_getcomment.setVisibility(View.GONE);
            } else {
                // Visibility is set again because a recycled row may have been hidden for an
                // earlier comment.
                holder.ll_iv_getcomment.setVisibility(View.VISIBLE);
                // The URL is IMAGE_URL1 with the photo name appended; noimage shows while loading
                // and on error.
                Picasso.with(context).load(UrlUtil.IMAGE_URL1 + commentList.get(position).getCommentPhoto()).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                        .into(holder.iv_getcomment, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
        } catch (Exception e) {
            // An exception here leaves the text fields already set above; only the photo area may
            // keep its earlier state.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Tracks the list size, so a list mutated by the caller needs a notify call before counts
        // match.
        return commentList.size();
    }

    @SuppressWarnings("unused")
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

    private void setAnimationNew(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Uses the platform slide_in_left animation with its duration replaced by
            // FADE_DURATION.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }







    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_iv_getcomment;
        TextView txt_comment, txt_Name, txt_startDate;
        ImageView iv_getcomment;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_comment = itemView.findViewById(R.id.txt_comment);
            txt_Name = itemView.findViewById(R.id.txt_Name);
            txt_startDate = itemView.findViewById(R.id.txt_startDate);
            iv_getcomment = itemView.findViewById(R.id.iv_getcomment);
            ll_iv_getcomment = itemView.findViewById(R.id.ll_iv_getcomment);


        }
    }
}
