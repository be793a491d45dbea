/*
 * Builds a new ARGB_8888 poster background bitmap from a colour and a texture code.
 * getPosterBgTextureBmp picks one of three ways to fill it: a plain colour, a radial gradient
 * derived from the colour, or the colour overlaid with a drawable texture. For the texture,
 * getBackgroundFromBmp crops the drawable to the poster's aspect ratio and scales it to the exact
 * size. Each call allocates fresh bitmaps; nothing is cached or shared between calls.
 */
package com.obviren.postermaker.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.obviren.postermaker.R;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

public class PosterBackground {

    /**
     * Returns a bitmap of exactly width x height for every texture code; both must be positive for
     * Bitmap.createBitmap to succeed. The context is used only to load texture drawables.
     */
    public static Bitmap getPosterBgTextureBmp(Context context, int width, int height,
                                               int bgColor, int posterTexture) {

        Bitmap bmp;

        // Each named texture code maps to one drawable drawn over bgColor; a code with no case
        // here falls to default.
        switch (posterTexture){
            case Constants.POSTER_BG_TEXTURE_NONE:
                bmp = drawColorBackground(width, height, bgColor);
                break;
            case Constants.POSTER_BG_TEXTURE_RADIAL_GRADIENT:
                bmp = drawRadialGradientBackground(width, height, bgColor);
                break;
            case Constants.POSTER_BG_TEXTURE_SPRAY:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_spray);
                break;
            case Constants.POSTER_BG_TEXTURE_CRUMPLED:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_crumpled);
                break;
            case Constants.POSTER_BG_TEXTURE_DIRTY_1:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_dirty_1);
                break;
            case Constants.POSTER_BG_TEXTURE_DIRTY_2:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_dirty_2);
                break;
            case Constants.POSTER_BG_TEXTURE_OLD_PAPER:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_old_paper);
                break;
            case Constants.POSTER_BG_TEXTURE_GRUNGE_1:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_grunge_1);
                break;
            case Constants.POSTER_BG_TEXTURE_GRUNGE_2:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_grunge_2);
                break;
            case Constants.POSTER_BG_TEXTURE_GRUNGE_3:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_grunge_3);
                break;
            case Constants.POSTER_BG_TEXTURE_STONES:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_stones);
                break;
            case Constants.POSTER_BG_TEXTURE_BRICKS_1:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_bricks_1);
                break;
            case Constants.POSTER_BG_TEXTURE_BRICKS_2:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_bricks_2);
                break;
            case Constants.POSTER_BG_TEXTURE_FIBER:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_fiber);
                break;
            case Constants.POSTER_BG_TEXTURE_ASPHALT:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_asphalt);
                break;
            case Constants.POSTER_BG_TEXTURE_CRACKS:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_cracks);
                break;
            case Constants.POSTER_BG_TEXTURE_RAYS:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_rays);
                break;
            case Constants.POSTER_BG_TEXTURE_BUBBLES:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_bubbles);
                break;
            case Constants.POSTER_BG_TEXTURE_POLYGONAL:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_polygonal);
                break;
            case Constants.POSTER_BG_TEXTURE_FRACTAL:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_fractal);
                break;
            case Constants.POSTER_BG_TEXTURE_FLOVERS:
                bmp = drawTextureBackground(context, width, height, bgColor, R.drawable.texture_flovers);
                break;
            default:
                // An unknown code yields a fully transparent bitmap rather than the background
                // colour, because a new ARGB_8888 bitmap starts with every pixel zero.
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        return bmp;
    }

    private static Bitmap drawColorBackground(int width, int height, int bgColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(bgColor);

        return bmp;
    }

    private static Bitmap drawRadialGradientBackground(int width, int height, int bgColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        // width / 2 is integer division before the float conversion, so an odd width of 601
        // centres at 300, not 300.5.
        float circleX = width / 2;
        float circleY = height / 2;

        // The radius is half the diagonal, truncated to int, so the circle reaches the corners: a
        // 600x800 bitmap gives sqrt(300*300 + 400*400) = 500.
        float circleRadius = (int) Math.sqrt(Math.pow(width / 2, 2) + Math.pow(height / 2, 2));

        // The colour runs from Utils.getColorLighter(bgColor, 0.7f) at the centre to
        // Utils.getColorDarker(bgColor, 0.35f) at the radius; the circle drawn below has that same
        // radius, so the MIRROR tiling beyond it does not show.
        Shader shader = new RadialGradient(circleX, circleY, circleRadius,
                Utils.getColorLighter(bgColor, 0.7f), Utils.getColorDarker(bgColor, 0.35f),
                Shader.TileMode.MIRROR);

        paint.setShader(shader);
        canvas.drawCircle(circleX, circleY, circleRadius, paint);

        return bmp;
    }

    private static Bitmap drawTextureBackground(Context context, int width, int height,
                                                int bgColor, int bgTextureResId){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The colour goes down first so any transparent or translucent part of the texture shows
        // bgColor; if the texture bitmap is null the result is just this fill.
        canvas.drawColor(bgColor);

        Bitmap textureBmp = Utils.drawableToBitmap(ContextCompat.getDrawable(context, bgTextureResId));

        if(textureBmp != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);

            // The texture comes back cropped and stretched to exactly width x height, so drawing
            // it at the origin covers the whole bitmap.
            Bitmap finalBmp = getBackgroundFromBmp(textureBmp, width, height);
            if (finalBmp != null) {
                canvas.drawBitmap(finalBmp, 0, 0, paint);
            }
        }

        return bmp;
    }

    /**
     * Both sizes must be positive: a zero width gives scale 0 and a zero height gives an infinite
     * scale, and either way one crop side is 0, which Bitmap.createBitmap rejects.
     */
    private static Bitmap getBackgroundFromBmp(Bitmap sourceBmp,
                                               int bgWidth, int bgHeight){

        // Cuts a horizontally centred, full-height strip whose width is the texture width times
        // the poster's aspect ratio, then stretches it to the poster size. A 1000 px wide texture
        // and a 600x800 poster give scale 0.75, so a 750 px strip starting at x = 125. A poster
        // wider than tall takes a vertically centred, full-width band instead.
        float scale = (float)bgWidth/bgHeight;
        // Math.min caps each factor at 1, so only one axis is cut. For an 800x600 poster on a
        // 1000x1000 texture, scale is 1.33, deltaWidth stays 1000 and deltaHeight is 750, cropped
        // from y = 125. A square poster keeps the whole texture.
        int deltaWidth = (int) (sourceBmp.getWidth() * Math.min(scale, 1));
        int deltaHeight = (int) (sourceBmp.getHeight() * Math.min(1 / scale, 1));

        Bitmap cropBmp = Bitmap.createBitmap(sourceBmp, (sourceBmp.getWidth() - deltaWidth) / 2,
                (sourceBmp.getHeight() - deltaHeight) / 2, deltaWidth, deltaHeight);

        // The filter flag smooths the stretch from the crop size to the poster size.
        return Bitmap.createScaledBitmap(cropBmp, bgWidth, bgHeight, true);
    }
}
