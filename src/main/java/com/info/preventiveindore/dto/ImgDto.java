package com.info.preventiveindore.dto;

import android.graphics.Bitmap;

/**
 * One thumbnail of the forms' attachment strip: a bitmap, or a drawable id when there is none.
 */
public class ImgDto {

    private Bitmap ImageBitMap;
    /**
     * Defaults to 0 when unset, which is not a valid resource id.
     */
    private int Imagedrawable;

    public Bitmap getImageBitMap() {
        return ImageBitMap;
    }

    public void setImageBitMap(Bitmap imageBitMap) {
        ImageBitMap = imageBitMap;
    }

    public int getImagedrawable() {
        return Imagedrawable;
    }

    public void setImagedrawable(int imagedrawable) {
        Imagedrawable = imagedrawable;
    }
}
