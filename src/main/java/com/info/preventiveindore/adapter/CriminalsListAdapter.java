/*
 * Binds each NewComplaintDto in a list to a complaint card showing status, complainant, title,
 * police station, a Picasso-loaded image, a comment summary and a header colour that alternates by
 * row. The card body and two buttons open detail, update-status and comment activities with extras
 * read from the item at the bound position. The delete icon starts a TaskCountAsync, which shows a
 * shared ProgressDialog and calls delComplaintApi off the main thread over SOAP. On a response
 * without "fail", it removes the item from the same list given to the constructor and refreshes
 * every row.
 */
package com.info.preventiveindore.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.Complaints.CommentComplaintActivity;
import com.info.preventiveindore.Complaints.ShowDetailComplaintActivity;
import com.info.preventiveindore.Complaints.UpdateComplaintAdminActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.NewComplaintDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class CriminalsListAdapter extends RecyclerView.Adapter<CriminalsListAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference from the constructor, so a successful delete removes the entry from the
     * caller's list too.
     */
    List<NewComplaintDto> criminalDetails;
    /**
     * Highest position already animated by setAnimation or setAnimationNew; -1 lets position 0
     * count as new.
     */
    private int lastPosition = -1;
    /**
     * Duration in milliseconds for each animation helper in this adapter.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * One dialog shared by every delete task, created by the first task and reused by later ones.
     */
    private ProgressDialog pd;

    public CriminalsListAdapter(Context context, List<NewComplaintDto> criminalDetails) {
        this.context = context;
        this.criminalDetails = criminalDetails;
    }

    @Override
    public CriminalsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.criminal_list_item_with_stauts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.e("payment History size.", "" + criminalDetails.size());

        // The delete icon appears only when the status equals "Action Completed", ignoring case.
        // getStatus() must not be null here.
        if (criminalDetails.get(position).getStatus().equalsIgnoreCase("Action Completed")) {
            holder.iv_del_complaint.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a recycled holder keeps whatever its previous
            // row set.
            holder.iv_del_complaint.setVisibility(View.GONE);
        }

        // A blank comment count hides the comment row. The
        // comment row is shown only for counts above zero.
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getCommentCount().trim())
                && Integer.parseInt(criminalDetails.get(position).getCommentCount().trim()) > 0) {
            holder.ll_comment.setVisibility(View.VISIBLE);
        } else {
            holder.ll_comment.setVisibility(View.GONE);
        }

        // Shows the count and the last comment joined by a comma, so count "3" and last comment
        // "Done" give "3, Done"; a count that checkStringValidity flags shows "0".
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getCommentCount().trim())) {
            holder.txt_comm_count.setText(criminalDetails.get(position).getCommentCount() + ", " + criminalDetails.get(position).getLastComment());
        } else {
            holder.txt_comm_count.setText("0");
        }
        // The value is trimmed only for the check and is shown untrimmed; a flagged name shows
        // "N/A".
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getComplainant().trim())) {
            holder.txt_name.setText("" + criminalDetails.get(position).getComplainant());
        } else {
            holder.txt_name.setText("N/A");
        }
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getComplaintTitle().trim())) {
            holder.txt_shikayt_ka_vishay.setText("" + criminalDetails.get(position).getComplaintTitle());
        } else {
            holder.txt_shikayt_ka_vishay.setText("N/A");
        }

        // Unlike the fields above, the status is checked without trimming, and a flagged status
        // shows "-".
        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getStatus())) {
            holder.txt_jach_ki_avdhi.setText("" + criminalDetails.get(position).getStatus());
        } else {
            holder.txt_jach_ki_avdhi.setText("-");
        }

        if (!CommonFunction.checkStringValidity(criminalDetails.get(position).getPoliceStation())) {
            holder.txt_police_station.setText("" + criminalDetails.get(position).getPoliceStation());
        } else {
            // Fallback text shown when the police station is flagged as missing.
            holder.txt_police_station.setText("Dhara 110");
        }
        String imageurl = criminalDetails.get(position).getComplaintImages();
        Log.e("criminal_image name.", "" + imageurl);
        // The URL is IMAGE_URL1 with the image name appended; noimage shows while loading and on
        // error, and both callbacks do nothing.
        Picasso.with(context).load(UrlUtil.IMAGE_URL1 + imageurl).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                .into(holder.image_view, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // Each listener reads the item at the position captured at bind time; notifyDataSetChanged
        // after a delete rebinds all rows, so captured positions match the shorter list again.
        holder.status_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdateComplaintAdminActivity.class);
                intent.putExtra("name", criminalDetails.get(position).getComplainant());
                intent.putExtra("desc", criminalDetails.get(position).getComplaintTitle());
                // The id is sent as a String extra, so the receiving activity must read it as a
                // string.
                intent.putExtra("id", "" + criminalDetails.get(position).getComplaintId());
                intent.putExtra("status_intent", "" + criminalDetails.get(position).getStatus());
                context.startActivity(intent);
            }
        });

        holder.comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentComplaintActivity.class);
                intent.putExtra("ComplaintId", "" + criminalDetails.get(position).getComplaintId());
                context.startActivity(intent);
            }
        });


        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowDetailComplaintActivity.class);
                // Putting the whole DTO in the intent requires NewComplaintDto to be Serializable
                // or Parcelable for this overload to compile.
                intent.putExtra("BUNDLE",  criminalDetails.get(position));
                intent.putExtra("toolbar_string", criminalDetails.get(position).getComplainant());
                context.startActivity(intent);
                Log.e("IDPARENT>>>", criminalDetails.get(position).getComplaintId() + "<<<");
            }
        });


        // Odd positions get green and even ones purple, so position 0 is purple and position 1
        // green.
        if (position % 2 == 1) {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }


        holder.iv_del_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.e("PositionDelete>>>", position + "<<<");

                Log.e("ID>>>", criminalDetails.get(position).getComplaintId() + "<<<");
                // A new task is made for each click because an AsyncTask instance can be executed
                // only once.
                TaskCountAsync task_ = new TaskCountAsync();

                // Passes the complaint id and the list position to remove on success
                task_.execute(String.valueOf(criminalDetails.get(position).getComplaintId()),
                        String.valueOf(position));

            }
        });


    }

    /**
     * Non-static inner class so it can reach pd, context and criminalDetails of the enclosing
     * adapter.
     */
    public class TaskCountAsync extends AsyncTask<String, String, String> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible on the main thread.
         */
        String pos;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(context);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                // Not cancelable, so the user cannot dismiss the dialog while the request is in
                // flight.
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String Compid = params[0];
            // params[0] is the complaint id and params[1] the list position, matching the order
            // used at execute.
            pos = params[1];

            Log.e("ComplaintID>>>", Compid + "<<<");
            // Runs on the background thread, since a blocking network call is not allowed on the
            // main thread.
            return delComplaintApi(Compid);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            Log.e("RESDEL>>>", result + "<<<");
            // Any response not containing "fail" counts as success; delComplaintApi returns "fail"
            // after an IOException or XmlPullParserException, so those show no toast.
            if (!result.toString().trim().contains("fail")) {
                Toast.makeText(context, "Complaint Deleted Successfully", Toast.LENGTH_SHORT).show();
                // parseInt yields an int, so this removes by index rather than by object.
                criminalDetails.remove(Integer.parseInt(pos));
                // Rebinds every row so later rows get their new positions and the alternating
                // colours shift with them.
                notifyDataSetChanged();

            } else {
                pd.dismiss();
            }
        }
    }


    /*delComplaint  from server Web*/
    private String delComplaintApi(String complaintID) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_DEL_COMPLAINT);

        PropertyInfo pi = new PropertyInfo();
        pi.setName(ParameterUtils.ComplaintId);
        // The id is sent as an int, so complaintID must be a decimal integer string or parseInt
        // throws.
        pi.setValue(Integer.parseInt(complaintID));
        request.addProperty(pi);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // ksoap2 flag that shapes the envelope for .NET-style web services.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        // Timeout is 1 * 60 * 1000 = 60000 ms, one minute.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 1 * 60 * 1000);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_DEL_COMPLAINT, soapEnvelope);
            Log.e("ResponseDel", "IN TRY");
            // The response is expected as a SoapPrimitive; its text becomes the result checked in
            // onPostExecute.
            return ((SoapPrimitive) soapEnvelope.getResponse()).toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Reached only after one of the caught exceptions, giving onPostExecute its failure
        // marker.
        return "fail";
    }


    @Override
    public int getItemCount() {
        // Tracks the list size, so a removed complaint also reduces the row count.
        return criminalDetails.size();

    }

    @SuppressWarnings("unused")
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Scales from zero to full size in both axes, pivoting on the view's centre (0.5 of its
        // own width and height).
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



    /**
     * Looks up each row's child views once at inflation so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button status_btn, comment_btn;
        LinearLayout parent_layouts, ll_comment;
        TextView txt_name, txt_jach_ki_avdhi, txt_shikayt_ka_vishay, txt_police_station, txt_background, txt_comm_count;
        ImageView image_view,iv_del_complaint;

        public ViewHolder(View itemView) {
            super(itemView);

            parent_layouts = itemView.findViewById(R.id.parent_layouts);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_jach_ki_avdhi = itemView.findViewById(R.id.txt_jach_ki_avdhi);
            txt_shikayt_ka_vishay = itemView.findViewById(R.id.txt_shikayt_ka_vishay);
            txt_police_station = itemView.findViewById(R.id.txt_police_station);
            txt_background = itemView.findViewById(R.id.txt_background);
            image_view = itemView.findViewById(R.id.image_view);
            iv_del_complaint = itemView.findViewById(R.id.iv_del_complaint);

            ll_comment = itemView.findViewById(R.id.ll_comment);
            txt_comm_count = itemView.findViewById(R.id.txt_comm_count);

            status_btn = itemView.findViewById(R.id.status_btn);
            comment_btn = itemView.findViewById(R.id.comment_btn);


        }
    }
}
