/*
 * Shows a list of DayDetailDto attendance entries in a RecyclerView, with one row_duty row for
 * each entry. onCreateViewHolder inflates a row, and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from mList at the given position. It builds a "Duty
 * Time" line from the enter and leave times, turns the contact number into a dial link, and
 * alternates the row background by position. getItemCount reads the size of the same mList, so the
 * row count and the bound data always come from one list.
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
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.dto.DayDetailDto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayDetailsAdapter extends RecyclerView.Adapter<DayDetailsAdapter.ViewHolder> {
    /**
     * Kept as the reference passed to the constructor, not a copy, so any change the caller makes
     * to this list shows up here.
     */
    List<DayDetailDto> mList;
    /**
     * Used only by the contact click listener, to start the dial activity.
     */
    private Context context;

    public DayDetailsAdapter(Context context, List<DayDetailDto> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false gives the row the parent's layout params and leaves adding
        // the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_duty, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A position outside mList throws here, so position must be below getItemCount.
        final DayDetailDto dayDetailDto = mList.get(position);

        // These show the raw enter and leave strings unchanged; only txt_duty_time gets the
        // reformatted times.
        holder.txtassignFrom.setText(dayDetailDto.getAttMTimeEnter());
        holder.txtassignto.setText(dayDetailDto.getAttMTimeLeave());
        holder.txtDesignation.setText(dayDetailDto.getDesignation() + " - ");
        holder.txt_name.setText(dayDetailDto.getOfficerName());
        holder.txtContact.setText(dayDetailDto.getOfficerMobileNo());

        // Any parse failure, including a null or mis-shaped enter time, is caught here and clears
        // txt_duty_time, so a recycled row does not keep the previous row's text.
        try {
            String input_date = dayDetailDto.getAttMTimeEnter();

            // The input must have day/month/year, a 12-hour time with seconds and an English AM/PM
            // marker. For example, a value ending in "02:30:00 PM" parses, and format3 turns it
            // into "02:30 PM".
            SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
            Date dt1 = format1.parse(input_date);
            DateFormat format2 = new SimpleDateFormat("MM/dd/yyyy");
            // No locale is given for these output formats, so they use the device default and the
            // AM/PM text may differ from the English input.
            DateFormat format3 = new SimpleDateFormat("hh:mm a");
            String finalDay = format2.format(dt1);
            String finalTime = format3.format(dt1);
            System.out.println("Date: " + finalDay);
            System.out.println("Time: " + finalTime);

            // The leave time is parsed only when checkStringValidity returns false for it.
            // Otherwise the line stops after "To ", giving for example "Duty Time - 09:00 AM To ".
            if (!CommonFunction.checkStringValidity(dayDetailDto.getAttMTimeLeave())) {
                String input_date2 = dayDetailDto.getAttMTimeLeave();
                SimpleDateFormat format4 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
                Date dt2 = format4.parse(input_date2);
                DateFormat format5 = new SimpleDateFormat("MM/dd/yyyy");
                DateFormat format6 = new SimpleDateFormat("hh:mm a");
                String finalDay2 = format5.format(dt2);
                String finalTime2 = format6.format(dt2);
                System.out.println("Date: " + finalDay2);
                System.out.println("Time: " + finalTime2);
                holder.txt_duty_time.setText("Duty Time - " + finalTime + " To " + finalTime2);

            } else {
                holder.txt_duty_time.setText("Duty Time - " + finalTime+" To ");

            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.txt_duty_time.setText("");
        }
        // OR-ing in the underline flag keeps the view's other paint flags.
        holder.txtContact.setPaintFlags(holder.txtContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener is set on each bind and captures this row's dayDetailDto, so a recycled
        // view dials the number of the row it now shows.
        holder.txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + dayDetailDto.getOfficerMobileNo()));
                context.startActivity(intent);

            }
        });



        // The color depends on the adapter position, not on the data: even positions (0, 2, …) get
        // one color and odd positions get the other.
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
     * Looks up every child view once when a row is inflated, so binding a recycled row makes no
     * findViewById calls.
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
