/*
 * Shows a list of DSRCriminalDto.User records as RecyclerView rows built from the dsr_data_items
 * layout. Each text view gets the record's value, or "N/A" when CommonFunction.checkStringValidity
 * does not report false. Tapping a row shows or hides an extra details block. While binding,
 * onBindViewHolder also rebuilds the shared server_url field from the row's crime number, crime
 * year and the police id given to the constructor. getApradhiNaamFromServer reads that field, so
 * it queries whichever row was bound last. The private animation helpers share lastPosition, so a
 * row animates only when a higher position than any before is reached.
 */
package com.info.preventiveindore.Dsr;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.DSRCriminalDto;

import java.util.List;

import org.json.JSONObject;

public class DsrAdapter extends RecyclerView.Adapter<DsrAdapter.ViewHolder>{
  /**
   * Used to create the progress dialog, toasts, the Volley queue and slide animations. Showing pg
   * needs a context that can host a window, such as an Activity.
   */
  Context context;
  /**
   * The caller's list is stored by reference, not copied. Changes the caller makes to it show only
   * after the usual RecyclerView notify calls.
   */
  List<DSRCriminalDto.User> dcmShowDataList;
    /**
     * Overwritten on every bind, so it always holds the query for the most recently bound
     * position, not for a tapped one.
     */
    String server_url="";
    /**
     * Created lazily on the first request and reused after that, so repeated calls show and
     * dismiss the same dialog.
     */
    ProgressDialog pg;
    /**
     * Milliseconds, since Animation.setDuration takes milliseconds, so each animation runs for one
     * second. Shared by all four animation helpers.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * Must not be null, because onBindViewHolder calls equalsIgnoreCase on it. An empty value only
     * leaves the thana parameter out of the query.
     */
    String str_police_id="";
    public DsrAdapter(Context context, List<DSRCriminalDto.User> dcmShowDataList,String str_police_id) {
        this.context = context;
        this.dcmShowDataList = dcmShowDataList;
        this.str_police_id=str_police_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dsr_data_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Built from three parts, each with its own fallback. For example, name "A", a missing
        // father name and age "30" give the name label, "A ", the father label, "- N/A ", then the
        // age label and "- 30 ".
        String name_age="";
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getFariyadi_name())) {
            name_age="फरियादी का नाम - "+dcmShowDataList.get(position).getFariyadi_name()+" ";
        }else {
            name_age="फरियादी का नाम - N/A ";

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getFather_name())) {
            name_age=name_age+"पिता "+dcmShowDataList.get(position).getFather_name()+" ";
        }else {
            name_age=name_age+"पिता - N/A ";

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getAge())) {
            name_age=name_age+"आयु - "+dcmShowDataList.get(position).getAge()+" ";
        }else {
            // Unlike the other two parts, this fallback has no trailing space, so a missing age
            // ends the text with "N/A".
            name_age=name_age+"आयु - N/A";

        }
        holder.txt_name.setText(name_age);

        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_thana_name())) {
            // Concatenating with "" turns the getter result into a String for setText.
            holder.txt_police_station.setText(""+dcmShowDataList.get(position).getCrime_thana_name() );
        }else {
            holder.txt_police_station.setText("N/A" );

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_no())) {
            holder.txt_apradh_kramank.setText(dcmShowDataList.get(position).getCrime_no() );
        }else {
            holder.txt_apradh_kramank.setText("N/A" );

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getMain_dhara())) {
            // Joins two fields with " , ". For example, section "302" and thana "X" show "302 ,
            // X". Only the section is checked here, not the thana name.
            holder.txt_dhara.setText(dcmShowDataList.get(position).getMain_dhara()+" , "+dcmShowDataList.get(position).getCrime_thana_name() );
        }else {
            holder.txt_dhara.setText("N/A" );

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getKaymi_date())) {
            holder.txt_kaymi.setText(dcmShowDataList.get(position).getKaymi_date() );
        }else {
            holder.txt_kaymi.setText("N/A" );

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_desc())) {
            holder.txt_apradh_des.setText(dcmShowDataList.get(position).getCrime_desc() );
        }else {
            holder.txt_apradh_des.setText("N/A" );

        }
        // Alternates the two background colours by row parity. Positions 0, 2 and 4 get #a154ff,
        // and positions 1, 3 and 5 get #4CAF50.
        if (position % 2 == 1) {
            holder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else {
            holder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
        }
        // Tapping the row toggles the extended details section
        holder.parent_layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ll_ext.getVisibility()==View.VISIBLE)
                {
                    holder.ll_ext.setVisibility(View.GONE);
                }else {
                    holder.ll_ext.setVisibility(View.VISIBLE);

                }
            }
        });

        // The fields below fill the extra details block with the same value-or-"N/A" rule.
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getFariyadi_mobile())) {
            holder.txt_mob_num.setText(""+dcmShowDataList.get(position).getFariyadi_mobile());
        }else {
            holder.txt_mob_num.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getAddress())) {
            holder.txt_add_ext.setText(""+dcmShowDataList.get(position).getAddress());
        }else {
            holder.txt_add_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getGender())) {
            holder.txt_sex_ext.setText(""+dcmShowDataList.get(position).getGender());
        }else {
            holder.txt_sex_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCaste())) {
            holder.txt_caste_ext.setText(""+dcmShowDataList.get(position).getCaste());
        }else {
            holder.txt_caste_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_jila_name())) {
            holder.txt_crime_dist_ext.setText(""+dcmShowDataList.get(position).getCrime_jila_name());
        }else {
            holder.txt_crime_dist_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_jila_city())) {
            holder.txt_city_ext.setText(""+dcmShowDataList.get(position).getCrime_jila_city());
        }else {
            holder.txt_city_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getCrime_year())) {
            holder.txt_year_ext.setText(""+dcmShowDataList.get(position).getCrime_year());
        }else {
            holder.txt_year_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getIpc())) {
            holder.txt_dand_ext.setText(""+dcmShowDataList.get(position).getIpc());
        }else {
            holder.txt_dand_ext.setText("N/A");

        }
        if (!CommonFunction.checkStringValidity(dcmShowDataList.get(position).getMinor())) {
            holder.txt_minor_ext.setText(""+dcmShowDataList.get(position).getMinor());
        }else {
            holder.txt_minor_ext.setText("N/A");

        }
        // Builds the search query for this row. Crime number and year are appended without URL
        // encoding, and each is skipped when null or empty.
        server_url = UrlUtil.FACTS_API_URL_CRIME + "search_criminal";
        // The null check runs first, so equalsIgnoreCase is never called on null. For example,
        // crime number "45", an empty year and police id "7" give the base URL +
        // "search_criminal&crime_number=45&thana=7".
        if (dcmShowDataList.get(position).getCrime_no() != null && !dcmShowDataList.get(position).getCrime_no().equalsIgnoreCase( "")) {
            server_url = server_url + "&crime_number=" + dcmShowDataList.get(position).getCrime_no();
        }
        if (dcmShowDataList.get(position).getCrime_year() != null && !dcmShowDataList.get(position).getCrime_year().equalsIgnoreCase( "")) {
            server_url = server_url + "&crime_year=" + dcmShowDataList.get(position).getCrime_year();
        }
        if (!str_police_id.equalsIgnoreCase( "")) {
            server_url = server_url + "&thana=" + str_police_id;
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the row count follows the shared list's current
        // size.
        return dcmShowDataList.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so binding only sets text and
     * colours. findViewById returns null for an id that is not in the inflated layout, and setText
     * on that field would then throw.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_Age,txt_father_name,txt_kaymi,txt_police_station,txt_background,txt_dhara,txt_apradh_kramank,txt_apradh_des;
        ImageView image_view;
        LinearLayout parent_layouts,ll_ext;
        TextView txt_mob_num,txt_add_ext,txt_sex_ext,txt_caste_ext,txt_crime_dist_ext;
        TextView txt_city_ext,txt_year_ext,txt_dand_ext,txt_minor_ext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parent_layouts=itemView.findViewById(R.id.parent_layouts);
            ll_ext=itemView.findViewById(R.id.ll_ext);
            txt_name=itemView.findViewById(R.id.txt_name);
            txt_Age=itemView.findViewById(R.id.txt_Age);
            txt_father_name=itemView.findViewById(R.id.txt_father_name);
            txt_kaymi=itemView.findViewById(R.id.txt_kaymi);
            txt_police_station=itemView.findViewById(R.id.txt_police_station);
            txt_background=itemView.findViewById(R.id.txt_background);
            txt_dhara=itemView.findViewById(R.id.txt_dhara);
            txt_apradh_kramank=itemView.findViewById(R.id.txt_apradh_kramank);
            txt_apradh_des=itemView.findViewById(R.id.txt_apradh_des);
            image_view=itemView.findViewById(R.id.image_view);
            txt_mob_num=itemView.findViewById(R.id.txt_mob_num);
            txt_add_ext=itemView.findViewById(R.id.txt_add_ext);
            txt_sex_ext=itemView.findViewById(R.id.txt_sex_ext);
            txt_caste_ext=itemView.findViewById(R.id.txt_caste_ext);
            txt_crime_dist_ext=itemView.findViewById(R.id.txt_crime_dist_ext);
            txt_city_ext=itemView.findViewById(R.id.txt_city_ext);
            txt_year_ext=itemView.findViewById(R.id.txt_year_ext);
            txt_dand_ext=itemView.findViewById(R.id.txt_dand_ext);
            txt_minor_ext=itemView.findViewById(R.id.txt_minor_ext);

        }
    }
    /**
     * Fades the view in from fully transparent to fully opaque over FADE_DURATION.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setScaleAnimation(View view) {
        // Grows the view from zero to full size in both axes, pivoting on its own centre (0.5
        // relative to itself).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    /**
     * Starts at -1, so position 0 counts as new the first time it is animated.
     */
    private int lastPosition = -1;

    /**
     * Animates only positions above lastPosition, then records the position. For example, binding
     * 0, 1, 2, then 1 again animates the first three only, because 1 is not above 2.
     * setAnimationNew shares this counter.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen,
        // it's animated
        if (position > lastPosition) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
    private void setAnimationNew(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen,
        // it's animated
        if (position > lastPosition) {
            // Loads the platform's slide_in_left animation and replaces its own duration with
            // FADE_DURATION.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Sends a GET request to server_url and shows a modal progress dialog until a response or
     * error arrives. The response is parsed as JSON and checked for its "error" flag. The work
     * runs asynchronously through Volley, and the listeners run after this method returns.
     */
    private void getApradhiNaamFromServer() {
        try {
            if (pg == null) {
                pg = new ProgressDialog(context);
            }
            // Not cancelable, so the dialog closes only through the dismiss calls in the two
            // listeners.
            pg.setCancelable(false);
            pg.setMessage("Please Wait...");
            pg.show();
            // Parses and rebuilds the URL with no added parameters, so the string passed to Volley
            // is server_url as Uri renders it.
            String url = Uri.parse(server_url)
                    .buildUpon()
                    .build().toString();
            Log.e("URL>>>>>>>>> get apradhi name", "  " + url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("Response", "  " + response);
                                if (response != null) {
                                    try {
                                        // getBoolean throws a JSONException when "error" is
                                        // missing or not a boolean, and that exception lands in
                                        // the catch below.
                                        JSONObject jsonObject = new JSONObject(response.toString());
                                        if (!jsonObject.getBoolean("error")) {
                                            if (!jsonObject.getBoolean("error")) {
                                                String message = jsonObject.getString("message");
                                                if (message.equalsIgnoreCase("No Records Found")) {

                                                }
                                            }
                                        } else {
                                            // The response parsed but its "error" flag was true,
                                            // so the user gets a toast and no data is read.
                                            Toast.makeText(context, "Please Try Again", Toast.LENGTH_LONG).show();
                                            Log.e("inside error 0", "inside error 0");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Reached when the body is not valid JSON or lacks the
                                        // expected keys.
                                        CommonFunction.AlertBoxWithFinishActivity("Please Try Again", context);
                                    }
                                }

                                // Runs after every parsed, failed or null body, so the dialog
                                // closes in each of these cases.
                                if (pg != null) {
                                    pg.dismiss();
                                }

                            } catch (Exception e) {
                                Log.e("Exception", "Exception  " + e.toString());
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("onErrorResponse", "  " + error);
                    if (pg != null) {
                        pg.dismiss();
                    }
                }
            });

            // A new queue is built on every call, with its own worker threads.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // Each attempt waits up to 60000 ms (60 seconds) before Volley counts it as timed out.
            // Retry count and backoff stay at Volley's defaults.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
