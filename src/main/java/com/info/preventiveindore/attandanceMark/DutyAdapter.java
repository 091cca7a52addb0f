/*
 * Shows a list of DutyDto duty assignments in a RecyclerView, using the same row_duty layout as
 * the attendance list. onCreateViewHolder inflates a row, and ViewHolder caches its child views.
 * onBindViewHolder fills them from mList, including the traffic duty point, and builds a "Duty
 * Time" line from the assign-from and assign-to times. It also turns the contact number into a
 * dial link and alternates row colors by position.
 */
package com.info.preventiveindore.attandanceMark;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.dto.DutyDto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DutyAdapter extends RecyclerView.Adapter<DutyAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, and both getItemCount and onBindViewHolder read it.
     */
    List<DutyDto> mList;
    private Context context;

    /**
     * The context must be able to start an activity, because the dial click uses it.
     */
    public DutyAdapter(Context context, List<DutyDto> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_duty, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Position must be below getItemCount, or this get throws.
        final DutyDto dutyDto = mList.get(position);

        // The assign strings are shown as received; the parsed form goes only into txt_duty_time.
        holder.txtassignFrom.setText(dutyDto.getAssignFromDateTime());
        holder.txtassignto.setText(dutyDto.getAssignToDateTime());
        holder.txtDesignation.setText(dutyDto.getDesignation() + " - ");
        holder.txt_name.setText(dutyDto.getOfficerName());
        holder.tvDutyPoint.setText(dutyDto.getTrafficDutyPoint());
        holder.txtContact.setText(dutyDto.getOfficerMobileNo());

        // Both assign times must parse; if either fails, the exception is swallowed and
        // txt_duty_time is cleared.
        try {
            String input_date = dutyDto.getAssignFromDateTime();

            // Both assign times must use day/month/year with a 12-hour time, seconds and an
            // English AM/PM marker.
            SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
            Date dt1 = format1.parse(input_date);
            DateFormat format2 = new SimpleDateFormat("MM/dd/yyyy");
            // The output uses the device's default locale, so the AM/PM marker may not match the
            // English input.
            DateFormat format3 = new SimpleDateFormat("hh:mm a");
            String finalDay = format2.format(dt1);
            String finalTime = format3.format(dt1);
            System.out.println("Date: " + finalDay);
            System.out.println("Time: " + finalTime);


            // Unlike the attendance list, the end time has no validity check and is always parsed,
            // so an empty assign-to time ends up in the catch block.
            String input_date2 = dutyDto.getAssignToDateTime();
            SimpleDateFormat format4 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
            Date dt2 = format4.parse(input_date2);
            DateFormat format5 = new SimpleDateFormat("MM/dd/yyyy");
            DateFormat format6 = new SimpleDateFormat("hh:mm a");
            String finalDay2 = format5.format(dt2);
            String finalTime2 = format6.format(dt2);
            System.out.println("Date: " + finalDay2);
            System.out.println("Time: " + finalTime2);

            // For example, a from-time ending in "09:00:00 AM" and a to-time ending in "05:30:00
            // PM" give "Duty Time - 09:00 AM To 05:30 PM".
            holder.txt_duty_time.setText("Duty Time - " + finalTime + " To " + finalTime2);

        } catch (Exception e) {
            e.printStackTrace();
            holder.txt_duty_time.setText("");
        }
        // OR-ing in the flag adds the underline without clearing the other paint flags.
        holder.txtContact.setPaintFlags(holder.txtContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener is replaced on each bind and captures this dutyDto, so a recycled row dials
        // its current officer's number.
        holder.txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + dutyDto.getOfficerMobileNo()));
                context.startActivity(intent);
            }
        });


        // Even positions get one background and odd positions the other, based on position alone.
        if (position % 2 == 1) {
            holder.txt_background.setBackgroundColor(Color.parseColor("#728348"));
        } else {
            holder.txt_background.setBackgroundColor(Color.parseColor("#fcd116"));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Finds each child view once when a row is inflated; binding then reuses these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_background, txtassignto, txtassignFrom, txtDesignation, txt_name, tvDutyPoint, txtContact, txt_duty_time;
        ImageView img_circle_green, img_circle_grey;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_background = itemView.findViewById(R.id.txt_background);
            txtassignto = itemView.findViewById(R.id.txtassignto);
            txtassignFrom = itemView.findViewById(R.id.txtassignFrom);
            txtDesignation = itemView.findViewById(R.id.txtDesignation);
            txt_name = itemView.findViewById(R.id.txt_name);
            tvDutyPoint = itemView.findViewById(R.id.tvDutyPoint);
            txtContact = itemView.findViewById(R.id.txtContact);
            txt_duty_time = itemView.findViewById(R.id.txt_duty_time);
            img_circle_green = itemView.findViewById(R.id.img_circle_green);
            img_circle_grey = itemView.findViewById(R.id.img_circle_grey);
        }
    }
}
