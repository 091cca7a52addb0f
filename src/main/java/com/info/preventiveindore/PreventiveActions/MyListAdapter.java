/*
 * Adapts a list of ImgDto entries for an AdapterView. Each row shows the entry's bitmap when there
 * is one, otherwise its drawable resource, next to a cancel icon.
 */
package com.info.preventiveindore.PreventiveActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.dto.ImgDto;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter {
    int which=0;
    LayoutInflater  inflater;
    Context context;

    /**
     * The empty list is replaced by the one passed to the constructor, and the count and rows read
     * that list directly.
     */
    ArrayList<ImgDto> list=new ArrayList<>();




    public MyListAdapter(Context context,  ArrayList<ImgDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return  list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a fresh row and ignores convertView, so rows are never reused.
        inflater = (LayoutInflater.from(context));
        convertView = inflater.inflate(R.layout.list_image_item, null);

        ImageView imageView=convertView.findViewById(R.id.list_img);
        ImageView img_cancel=convertView.findViewById(R.id.img_cancel);


       // A bitmap takes precedence, and the drawable resource id is used only when the bitmap is
       // null.
       if(list.get(position).getImageBitMap()==null)
       {
           imageView.setImageResource(list.get(position).getImagedrawable());
       }
       else
       {
           imageView.setImageBitmap(list.get(position).getImageBitMap());

       }

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return convertView;
    }
}
