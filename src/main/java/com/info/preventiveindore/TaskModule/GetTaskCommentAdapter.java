/*
 * Binds a list of task comments to rows inflated from show_comment_item, one row per entry, each
 * showing the comment text, poster and date. Each of the three values is shown when
 * CommonFunction.checkStringValidity returns false for it. When that check returns true, a
 * placeholder is shown instead: "N/A" for the comment and "-" for poster and date.
 */
package com.info.preventiveindore.TaskModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.dto.CommentTaskDto;

import java.util.List;

public class GetTaskCommentAdapter extends RecyclerView.Adapter<GetTaskCommentAdapter.ViewHolder> {
    /**
     * Looks up the three TextViews once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_comment, txt_Name, txt_startDate;

        public ViewHolder(View view) {
            super(view);

            txt_comment = (TextView) view.findViewById(R.id.txt_comment);
            txt_Name = (TextView) view.findViewById(R.id.txt_Name);
            txt_startDate = (TextView) view.findViewById(R.id.txt_startDate);

        }
    }

    Context context;
    List<CommentTaskDto.ComplaintComment> commentList;
    private static final int FADE_DURATION = 1000;
    private int lastPosition = -1;


    /**
     * Keeps the caller's list object itself, so rows show whatever that list holds when they are
     * bound.
     */
    public GetTaskCommentAdapter(Context context, List<CommentTaskDto.ComplaintComment> comments) {
        this.context = context;
        this.commentList = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false, because RecyclerView attaches the row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_comment_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getComment() must not return null, since trim() runs before the validity check; poster
        // and date are checked untrimmed.
        if (!CommonFunction.checkStringValidity(commentList.get(position).getComment().trim())) {
            holder.txt_comment.setText("" + commentList.get(position).getComment());
        } else {
            holder.txt_comment.setText("N/A");
        }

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

    }


    @Override
    public int getItemCount() {

        // The list must be non-null; an empty list gives zero rows.
        return commentList.size();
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
