/*
 * Renders the background shape drawn behind a poster word: a plain or rounded rectangle, one of
 * six ribbon outlines, a circle, or an empty transparent bitmap. getBackgroundBmp reads the shape
 * type, colours, border width and paddings from a Word and sizes the shape to the word's text
 * bounds. getBackgroundIcon draws the same shapes at a fixed 96x64 text area with a black 1 px
 * border, for use as a preview. Both dispatch to the private draw methods, which share one layout
 * rule: the bitmap is text size plus paddings plus one border width on every side, the shape is
 * filled first, and the border is stroked over the fill.
 */
package com.obviren.postermaker.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.obviren.postermaker.object.Word;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

public class WordBackground {
    /**
     * Builds the full-size background for a word. It returns null when the word has no positive
     * width or height, so callers must handle a missing bitmap. Otherwise it returns a new ARGB
     * bitmap.
     */
    public static Bitmap getBackgroundBmp(Word word){
        if(word.getWidth()<=0 || word.getHeight()<=0)
            return null;
        Bitmap output=null;
        switch (word.bg_type){
            case Constants.WORD_BG_RECT:
                // Shape sizes come from text_bounds, not from getWidth/getHeight; paddings and
                // border then grow the bitmap beyond the text. paddings is read as left, top,
                // right, bottom, since [0] and [2] add to width and [1] and [3] add to height.
                output=drawBackgroundRect(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_ROUND_RECT_1:
                output=drawBackgroundRoundRect(Constants.WORD_BG_ROUND_RECT_1,word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_ROUND_RECT_2:
                output=drawBackgroundRoundRect(Constants.WORD_BG_ROUND_RECT_2,word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_1:
                output = drawBackgroundRibbon1(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_2:
                output = drawBackgroundRibbon2(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_3:
                output = drawBackgroundRibbon3(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_4:
                output = drawBackgroundRibbon4(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_5:
                output = drawBackgroundRibbon5(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_RIBBON_6:
                output = drawBackgroundRibbon6(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_CIRCLE:
                output = drawBackgroundCircle(word.text_bounds.width(),word.text_bounds.height(),word.bg_color,word.border_color, word.border_width, word.paddings);
                break;
            case Constants.WORD_BG_NONE:
                // No shape: a fresh ARGB_8888 bitmap starts fully transparent, so this yields an
                // empty layer sized to the word itself rather than to text plus paddings.
                output = Bitmap.createBitmap(word.getWidth(), word.getHeight(),
                    Bitmap.Config.ARGB_8888);
                break;
            // Unknown types get the same empty transparent bitmap as WORD_BG_NONE, so this method
            // never returns null past the size guard.
            default:
                output = Bitmap.createBitmap(word.getWidth(), word.getHeight(),
                    Bitmap.Config.ARGB_8888);
                break;
        }
        return output;
    }

    /**
     * Draws a small preview of a background type in bg_color. The text area is fixed at 96x64, so
     * the returned bitmap is larger than that by the paddings and two border pixels.
     */
    public static Bitmap getBackgroundIcon(int bg_type, int bg_color){
        Bitmap output=null;
        int width=96;
        int height=64;
        // A 1 px border keeps the black outline visible on a small icon whatever the fill colour.
        int deflate_for_border=1;
        // Paddings are computed for the icon's own text area, so each shape keeps the proportions
        // it has on real words.
        int[] paddings= Utils.getPaddings(bg_type,width,height);
        switch (bg_type){
            case Constants.WORD_BG_RECT:
                output=drawBackgroundRect(width,height,bg_color,Color.BLACK, deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_ROUND_RECT_1:
                output=drawBackgroundRoundRect(Constants.WORD_BG_ROUND_RECT_1,width,height,bg_color,Color.BLACK, deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_ROUND_RECT_2:
                output=drawBackgroundRoundRect(Constants.WORD_BG_ROUND_RECT_2,width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_1:
                output = drawBackgroundRibbon1(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_2:
                output = drawBackgroundRibbon2(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_3:
                output = drawBackgroundRibbon3(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_4:
                output = drawBackgroundRibbon4(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_5:
                output = drawBackgroundRibbon5(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_RIBBON_6:
                output = drawBackgroundRibbon6(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            case Constants.WORD_BG_CIRCLE:
                output = drawBackgroundCircle(width,height,bg_color,Color.BLACK,
                        deflate_for_border, paddings);
                break;
            // Any type not listed, including WORD_BG_NONE, leaves output null, so callers get no
            // icon for it.
            default:
                break;
        }
        return output;
    }

    //draw background with shape: RECTANGLE

    private static Bitmap drawBackgroundRect(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        // Plain rectangle. The fill rectangle is inset by the border width on each side. Example:
        // text 100x30, paddings 10 each, border 2 gives a 120x50 area and a 124x54 bitmap, with
        // the rectangle from (2,2) to (122,52).
        int width=paddings[0]+text_w+paddings[2];
        int height=paddings[1]+text_h+paddings[3];
        Bitmap output = Bitmap.createBitmap(width + 2 * deflate_for_border, height + 2 * deflate_for_border,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = bg_color;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(deflate_for_border, deflate_for_border, width + deflate_for_border, height + deflate_for_border,
                paint);
        // Skipped at zero because Android treats a stroke width of 0 as a one-pixel hairline,
        // which would still draw an outline. A stroke is centred on the edge, so with border b it
        // reaches b/2 outside the shape and stays inside the bitmap.
        if (deflate_for_border > 0) {
            paint.setStrokeWidth(deflate_for_border);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            canvas.drawRect(deflate_for_border, deflate_for_border, width + deflate_for_border, height + deflate_for_border,
                    paint);
        }
        return output;
    }


    //draw background with shape: ROUND_RECTANGLE or CUT_RECTANGLE
    //type = 2 if draw ROUND_RECTANGLE and 3 if draw CUT_RECTANGLE
    private static Bitmap drawBackgroundRoundRect(int type,int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size
        int width=paddings[0]+text_w+paddings[2];
        // Rounded rectangle, laid out exactly like drawBackgroundRect but drawn with
        // drawRoundRect.
        int height=paddings[1]+text_h+paddings[3];
        // The corner radius comes from the padded height, border excluded: one fifth of it for
        // ROUND_RECT_1 and half for ROUND_RECT_2, which makes the ends fully round. Example:
        // height 50 gives radius 10 or 25.
        int radius=(paddings[3]+paddings[1]+text_h)/(type==Constants.WORD_BG_ROUND_RECT_1?5:2);

        Bitmap output = Bitmap.createBitmap(width + 2 * deflate_for_border, height + 2 * deflate_for_border,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = bg_color;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(deflate_for_border, deflate_for_border, width + deflate_for_border, height + deflate_for_border), radius, radius,
                paint);
        if (deflate_for_border > 0) {
            paint.setStrokeWidth(deflate_for_border);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            canvas.drawRoundRect(new RectF(deflate_for_border, deflate_for_border, width + deflate_for_border, height + deflate_for_border), radius, radius,
                    paint);
        }
        return output;
    }


    //draw background with shape: RIBBON
    //type = 4
    private static Bitmap drawBackgroundRibbon1(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+deflate_for_border*2;
        // Here the border is folded into width and height up front, so later coordinates subtract
        // it from the far edges instead of adding it to the near ones.
        int height=paddings[1]+text_h+paddings[3]+deflate_for_border*2;
        Bitmap bmp=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bmp);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        // Round joins soften the sharp notch corners when the outline is stroked.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bg_color);

        // Half the height sets the notch depth, so each notch cut runs at 45 degrees. Example:
        // height 44 puts the left notch apex at (22,22).
        int length=height/2;

        Path path=new Path();
        // Banner with a V-notch cut into each end: top-left corner, in to the left apex,
        // bottom-left, bottom-right, in to the right apex, top-right. The apexes are not inset by
        // the border.
        path.moveTo(deflate_for_border,deflate_for_border);
        path.lineTo(length,length);
        path.lineTo(deflate_for_border,height-deflate_for_border);
        path.lineTo(width-deflate_for_border,height-deflate_for_border);
        path.lineTo(width-length,length);
        path.lineTo(width-deflate_for_border,deflate_for_border);
        path.close();
        canvas.drawPath(path,paint);

        // The outline is stroked after the fill so the fill cannot cover half of the border line.
        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawPath(path,paint);
        }


        return bmp;
    }

    //draw background with shape: RIBBON
    //type = 5
    private static Bitmap drawBackgroundRibbon2(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+(deflate_for_border)*2;
        // Hexagon whose ends point outward, the reverse of the notched ribbon. The bitmap is sized
        // the same way as ribbon 1.
        int height=paddings[1]+text_h+paddings[3]+(deflate_for_border)*2;
        Bitmap bmp=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bmp);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(bg_color);

        // With length equal to half the height, each end tip sits at mid-height and the slanted
        // edges run at 45 degrees. Example: height 44 gives a left tip at (b,22) and a top edge
        // from x=22 to width-22.
        int length=height/2;

        Path path=new Path();
        path.moveTo(deflate_for_border,length);
        path.lineTo(length,deflate_for_border);
        path.lineTo(width-length,deflate_for_border);
        path.lineTo(width-deflate_for_border,length);
        path.lineTo(width-length,height-deflate_for_border);
        path.lineTo(length,height-deflate_for_border);
        path.close();
        canvas.drawPath(path,paint);

        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawPath(path,paint);
        }

        return bmp;
    }

    //draw background with shape: RIBBON
    //type = 6
    private static Bitmap drawBackgroundRibbon3(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+(deflate_for_border)*2;
        // Folded ribbon. A front rectangle sits at the top, and two tails hang lower at the sides
        // with small folds between them and the front.
        int height=paddings[1]+text_h+paddings[3]+(deflate_for_border)*2;
        // The front starts one top padding to the left of the text area and at the top inset, so
        // it overhangs the text horizontally by paddings[1].
        Point point1=new Point(paddings[0]-paddings[1]+deflate_for_border,deflate_for_border);
        // The front's bottom is placed at twice the top padding plus the text height, so the band
        // under it (bottom padding minus top padding) is where the tails and folds show.
        Point point2=new Point(paddings[0]+paddings[1]+text_w+deflate_for_border,paddings[1]+text_h+paddings[1]+deflate_for_border);
        // length is half the front's bottom y. It sets how far each fold reaches in from the
        // front's side and how deep the tail notch cuts.
        int length=point2.y/2;
        // Half the border nudges fold and notch points, so strokes of width b meet cleanly at the
        // shared corners.
        int x_deflate=deflate_for_border/2;


        Bitmap output=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(output);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);

        // The front face spans point1 to point2 and is drawn lightest.
        Rect rect=new Rect(point1.x,point1.y,point2.x,point2.y);

        // Left tail: runs from the outer edge to the front's left side, down past the front to the
        // fold tip, back out to the bottom-left corner, then in to a notch point before closing.
        Path path1=new Path();
        path1.moveTo(deflate_for_border,height-point2.y);
        path1.lineTo(point1.x,height-point2.y);
        path1.lineTo(point1.x,point2.y);
        path1.lineTo(point1.x+length-x_deflate,height-deflate_for_border);
        path1.lineTo(deflate_for_border,height-deflate_for_border);
        path1.lineTo(length+x_deflate,height-length-x_deflate);
        path1.close();

        // The right tail mirrors the left one, with x measured from the right edge and point2.x.
        Path path2=new Path();
        path2.moveTo(width-deflate_for_border,height-point2.y);
        path2.lineTo(point2.x,height-point2.y);
        path2.lineTo(point2.x,point2.y);
        path2.lineTo(point2.x-length+x_deflate,height-deflate_for_border);
        path2.lineTo(width-deflate_for_border,height-deflate_for_border);
        path2.lineTo(width-length-x_deflate,height-length-x_deflate);
        path2.close();

        // Triangular fold under the front's left end, linking the front to the left tail. The
        // triangle is drawn darkest to read as shadow.
        Path path3=new Path();
        path3.moveTo(point1.x,point2.y);
        path3.lineTo(point1.x+length-x_deflate,point2.y);
        path3.lineTo(point1.x+length-x_deflate,height-deflate_for_border);
        path3.close();

        Path path4=new Path();
        path4.moveTo(point2.x,point2.y);
        path4.lineTo(point2.x-length+x_deflate,point2.y);
        path4.lineTo(point2.x-length+x_deflate,height-deflate_for_border);
        path4.close();


        // Three shades show depth. The front uses bg_color lightened by 0.1, the tails use that
        // colour darkened with 0.85, and the folds use it darkened with 0.65; later fills cover
        // earlier ones where they overlap.
        int color=Utils.getColorLighter(bg_color,0.1f);
        paint.setColor(color);
        canvas.drawRect(rect,paint);

        paint.setColor(Utils.getColorDarker(color,0.85f));
        canvas.drawPath(path1,paint);
        canvas.drawPath(path2,paint);

        paint.setColor(Utils.getColorDarker(color,0.65f));
        canvas.drawPath(path3,paint);
        canvas.drawPath(path4,paint);

        // Every piece is outlined after all the fills, so no fill covers a shared edge.
        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawRect(rect,paint);
            canvas.drawPath(path1,paint);
            canvas.drawPath(path2,paint);
            canvas.drawPath(path3,paint);
            canvas.drawPath(path4,paint);
        }

        return output;
    }

    //draw background with shape: RIBBON
    //type = 7
    private static Bitmap drawBackgroundRibbon4(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+(deflate_for_border)*2;
        // Folded ribbon turned upside down compared with ribbon 3. The front reaches the bottom
        // inset, and the tails and folds sit above it.
        int height=paddings[1]+text_h+paddings[3]+(deflate_for_border)*2;
        // The front starts a bottom padding left of the text area and a bottom padding above the
        // top padding. Example: paddings 20,30,20,10 and border 2 give point1 (12,22).
        Point point1=new Point(paddings[0]-paddings[3]+deflate_for_border,paddings[1]-paddings[3]+deflate_for_border);
        // The front overhangs the text by paddings[3] on the right and runs down to the bottom
        // inset.
        Point point2=new Point(paddings[0]+paddings[3]+text_w+deflate_for_border,height-deflate_for_border);
        // length is half the front's height, so the folds and tail notch scale with the front.
        int length=(point2.y-point1.y)/2;

        Bitmap output=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(output);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);

        Rect rect=new Rect(point1.x,point1.y,point2.x,point2.y);

        // Left tail, raised above the front: from the top-left corner, along the top to the fold
        // tip, down the front's left side, out to the left edge, then in to a notch point.
        Path path1=new Path();
        path1.moveTo(deflate_for_border,deflate_for_border);
        path1.lineTo(point1.x+length,deflate_for_border);
        path1.lineTo(point1.x,point1.y);
        path1.lineTo(point1.x,height-point1.y);
        path1.lineTo(deflate_for_border,height-point1.y);
        path1.lineTo(length+deflate_for_border,length+deflate_for_border);
        path1.close();

        Path path2=new Path();
        // The right tail mirrors the left about the vertical centre. Its points are appended to
        // path1 as a second contour, so both tails fill and stroke together.
        path1.moveTo(width-deflate_for_border,deflate_for_border);
        path1.lineTo(point2.x-length,deflate_for_border);
        path1.lineTo(point2.x,point1.y);
        path1.lineTo(point2.x,height-point1.y);
        path1.lineTo(width-deflate_for_border,height-point1.y);
        path1.lineTo(width-length-deflate_for_border,length+deflate_for_border);
        path1.close();

        // Fold above the front's left end, between the front's top and the top inset.
        Path path3=new Path();
        path3.moveTo(point1.x,point1.y);
        path3.lineTo(point1.x+length,point1.y);
        path3.lineTo(point1.x+length,deflate_for_border);
        path3.close();

        Path path4=new Path();
        path4.moveTo(point2.x,point1.y);
        path4.lineTo(point2.x-length,point1.y);
        path4.lineTo(point2.x-length,deflate_for_border);
        path4.close();

        // Same three-shade scheme and fill order as ribbon 3.
        int color=Utils.getColorLighter(bg_color,0.1f);
        paint.setColor(color);
        canvas.drawRect(rect,paint);

        paint.setColor(Utils.getColorDarker(color,0.85f));
        canvas.drawPath(path1,paint);
        canvas.drawPath(path2,paint);

        paint.setColor(Utils.getColorDarker(color,0.65f));
        canvas.drawPath(path3,paint);
        canvas.drawPath(path4,paint);

        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawRect(rect,paint);
            canvas.drawPath(path1,paint);
            canvas.drawPath(path2,paint);
            canvas.drawPath(path3,paint);
            canvas.drawPath(path4,paint);
        }

        return output;
    }

    //draw background with shape: RIBBON
    //type = 8
    private static Bitmap drawBackgroundRibbon5(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+(deflate_for_border)*2;
        // Staggered ribbon: one tail rises at the top-left and the other drops at the
        // bottom-right, with the front centred on the text.
        int height=paddings[1]+text_h+paddings[3]+(deflate_for_border)*2;
        // delta is a third of the top padding. The front grows by delta on every side of the text
        // area, so the tails show in the remaining two thirds. Example: paddings[1]=30 gives delta
        // 10.
        int delta=paddings[1]/3;
        Point point1=new Point(paddings[0]-delta+deflate_for_border,paddings[1]-delta+deflate_for_border);
        // The bottom edge is measured up from the bitmap bottom through paddings[3], so the front
        // stays symmetric about the text area.
        Point point2=new Point(paddings[0]+text_w+delta+deflate_for_border,height-paddings[3]+delta-deflate_for_border);
        int length=(point2.y-point1.y)/2;

        Bitmap output=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(output);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);

        Rect rect=new Rect(point1.x,point1.y,point2.x,point2.y);

        // Top-left tail. It reaches down the front's left side to twice point1.y below the top
        // edge, measured from the bottom, then back out to a notch point.
        Path path1=new Path();
        path1.moveTo(deflate_for_border,deflate_for_border);
        path1.lineTo(point1.x+length,deflate_for_border);
        path1.lineTo(point1.x,point1.y);
        path1.lineTo(point1.x,height-point1.y*2+deflate_for_border);
        path1.lineTo(deflate_for_border,height-point1.y*2+deflate_for_border);
        path1.lineTo(length+deflate_for_border,length+deflate_for_border);
        path1.close();

        // Bottom-right tail, mirroring the top-left one through the centre of the bitmap: it
        // starts at twice point1.y from the top and reaches the bottom-right corner.
        Path path2=new Path();
        path2.moveTo(width-deflate_for_border,point1.y*2-deflate_for_border);
        path2.lineTo(point2.x,point1.y*2-deflate_for_border);
        path2.lineTo(point2.x,point2.y);
        path2.lineTo(point2.x-length,height-deflate_for_border);
        path2.lineTo(width-deflate_for_border,height-deflate_for_border);
        path2.lineTo(width-length-deflate_for_border,height-length-deflate_for_border);
        path2.close();

        Path path3=new Path();
        path3.moveTo(point1.x,point1.y);
        path3.lineTo(point1.x+length,point1.y);
        path3.lineTo(point1.x+length,deflate_for_border);
        path3.close();

        // Fold under the front's right end, filling the gap down to the bottom inset beside the
        // lower tail.
        Path path4=new Path();
        path4.moveTo(point2.x,point2.y);
        path4.lineTo(point2.x-length,point2.y);
        path4.lineTo(point2.x-length,height-deflate_for_border);
        path4.close();

        int color=Utils.getColorLighter(bg_color,0.1f);
        paint.setColor(color);
        canvas.drawRect(rect,paint);

        paint.setColor(Utils.getColorDarker(color,0.85f));
        canvas.drawPath(path1,paint);
        canvas.drawPath(path2,paint);

        paint.setColor(Utils.getColorDarker(color,0.65f));
        canvas.drawPath(path3,paint);
        canvas.drawPath(path4,paint);

        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawRect(rect,paint);
            canvas.drawPath(path1,paint);
            canvas.drawPath(path2,paint);
            canvas.drawPath(path3,paint);
            canvas.drawPath(path4,paint);
        }

        return output;
    }

    //draw background with shape: RIBBON
    //type = 9
    private static Bitmap drawBackgroundRibbon6(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        //calc size and position
        int width=paddings[0]+text_w+paddings[2]+(deflate_for_border)*2;
        // Mirror of ribbon 5: the left tail drops at the bottom and the right tail rises at the
        // top. Sizes, delta, points and length are computed identically.
        int height=paddings[1]+text_h+paddings[3]+(deflate_for_border)*2;
        int delta=paddings[1]/3;
        Point point1=new Point(paddings[0]-delta+deflate_for_border,paddings[1]-delta+deflate_for_border);
        Point point2=new Point(paddings[0]+text_w+delta+deflate_for_border,height-paddings[3]+delta-deflate_for_border);
        int length=(point2.y-point1.y)/2;

        Bitmap output=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(output);

        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);

        Rect rect=new Rect(point1.x,point1.y,point2.x,point2.y);

        // Bottom-left tail, running from twice point1.y down to the bottom-left corner, with its
        // notch pointing toward the front.
        Path path1=new Path();
        path1.moveTo(deflate_for_border,point1.y*2-deflate_for_border);
        path1.lineTo(point1.x,point1.y*2-deflate_for_border);
        path1.lineTo(point1.x,point2.y);
        path1.lineTo(point1.x+length,height-deflate_for_border);
        path1.lineTo(deflate_for_border,height-deflate_for_border);
        path1.lineTo(length+deflate_for_border,height-length-deflate_for_border);
        path1.close();

        Path path2=new Path();
        // Top-right tail, appended to path1 as a second contour, so it is filled and stroked with
        // the bottom-left tail.
        path1.moveTo(width-deflate_for_border,deflate_for_border);
        path1.lineTo(point2.x-length,deflate_for_border);
        path1.lineTo(point2.x,point1.y);
        path1.lineTo(point2.x,height-point1.y*2+deflate_for_border);
        path1.lineTo(width-deflate_for_border,height-point1.y*2+deflate_for_border);
        path1.lineTo(width-length-deflate_for_border,length+deflate_for_border);
        path1.close();

        // Fold under the front's left end. It is wound in the opposite direction to ribbon 5's
        // folds but covers the same kind of triangle.
        Path path3=new Path();
        path3.moveTo(point1.x,point2.y);
        path3.lineTo(point1.x+length,height-deflate_for_border);
        path3.lineTo(point1.x+length,point2.y);
        path3.close();

        Path path4=new Path();
        path4.moveTo(point2.x,point1.y);
        path4.lineTo(point2.x-length,deflate_for_border);
        path4.lineTo(point2.x-length,point1.y);
        path4.close();

        int color=Utils.getColorLighter(bg_color,0.1f);
        paint.setColor(color);
        canvas.drawRect(rect,paint);

        paint.setColor(Utils.getColorDarker(color,0.85f));
        canvas.drawPath(path1,paint);
        canvas.drawPath(path2,paint);

        paint.setColor(Utils.getColorDarker(color,0.65f));
        canvas.drawPath(path3,paint);
        canvas.drawPath(path4,paint);

        if(deflate_for_border>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            paint.setStrokeWidth(deflate_for_border);
            canvas.drawRect(rect,paint);
            canvas.drawPath(path1,paint);
            canvas.drawPath(path2,paint);
            canvas.drawPath(path3,paint);
            canvas.drawPath(path4,paint);
        }

        return output;
    }

    //draw background with shape: CIRCLE
    private static Bitmap drawBackgroundCircle(int text_w,int text_h,int bg_color,int border_color,int deflate_for_border,int[] paddings){
        // Circle. It is sized like the other shapes, then widened to a square so the circle
        // encloses the whole padded text area.
        int width=paddings[0]+text_w+paddings[2]+2*deflate_for_border;
        int height=paddings[1]+text_h+paddings[3]+2*deflate_for_border;
        // The larger side becomes the square's side. Example: 124x54 gives a 124x124 bitmap.
        int wh=width>height?width:height;
        Bitmap output = Bitmap.createBitmap(wh, wh,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = bg_color;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The radius is shortened by the border so the stroke stays inside the bitmap. Example: wh
        // 124 and border 2 give centre 62 and radius 60, and the stroke spans 59 to 61. An odd wh
        // loses half a pixel to integer division.
        canvas.drawCircle(wh / 2, wh / 2, wh / 2 - deflate_for_border, paint);
        if (deflate_for_border>0) {
            paint.setStrokeWidth(deflate_for_border);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border_color);
            canvas.drawCircle(wh / 2, wh / 2, wh / 2 - deflate_for_border, paint);
        }

        return output;
    }
}
