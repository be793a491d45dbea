/*
 * Renders poster borders as new full-size ARGB_8888 bitmaps, left transparent outside the frame
 * drawn near the edges, and renders small single-colour preview icons. getBorder dispatches on the
 * border type to one private drawer, passing the second colour only to styles that use it.
 * getBorderIcon instead loads a drawable for the type and recolours it to borderColor. Each call
 * allocates its own bitmaps and paints. The ragged style draws from a new unseeded Random, so
 * repeated calls give different edges.
 */
package com.obviren.postermaker.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.obviren.postermaker.R;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PosterBorders {

    /**
     * POSTER_BORDER_NONE and any unknown type both return a blank transparent bitmap of full size,
     * so every path returns a bitmap.
     */
    public static Bitmap getBorder(int width, int height, int borderPosterSize,
                                   int borderColor, int borderSecondColor, int borderType){

        Bitmap bmp;

        switch (borderType) {
            case Constants.POSTER_BORDER_NONE:
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                break;
            case Constants.POSTER_BORDER_SINGLE_RECT:
                bmp = drawSingleRectBorder(width, height, borderPosterSize, borderColor);
                break;
            case Constants.POSTER_BORDER_DOUBLE_RECT:
                bmp = drawDoubleRectBorder(width, height, borderPosterSize, borderColor, borderSecondColor);
                break;
            case Constants.POSTER_BORDER_DOUBLE_LINE:
                bmp = drawDoubleLineBorder(width, height, borderPosterSize, borderColor, borderSecondColor);
                break;
            case Constants.POSTER_BORDER_ROUND_CORNER:
                bmp = drawRoundCornerBorder(width, height, borderPosterSize, borderColor, borderSecondColor);
                break;
            case Constants.POSTER_BORDER_SINGLE_LINE:
                bmp = drawSingleLineBorder(width, height, borderPosterSize, borderColor);
                break;
            case Constants.POSTER_BORDER_DASHED:
                bmp = drawDashedBorder(width, height, borderPosterSize, borderColor);
                break;
            case Constants.POSTER_BORDER_DOTTED:
            // These four styles share one drawer that stamps a small shape along a rectangle;
            // borderType is passed on to choose the shape.
            case Constants.POSTER_BORDER_CIRCLES:
            case Constants.POSTER_BORDER_ARROWS:
            case Constants.POSTER_BORDER_TRIANGLES:
                bmp = drawShapeBorder(borderType, width, height, borderPosterSize, borderColor);
                break;
            case Constants.POSTER_BORDER_SIX_POINT:
                bmp = drawSixPointBorder(width, height, borderPosterSize, borderColor, borderSecondColor);
                break;
            case Constants.POSTER_BORDER_RAGGED:
                bmp = drawRaggedBorder(width, height, borderPosterSize, borderColor, borderSecondColor);
                break;
            default:
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        return bmp;
    }

    /**
     * Returns a 32 dp square icon for each drawn border style, and null for POSTER_BORDER_NONE or
     * any unknown type, so callers must handle null.
     */
    public static Bitmap getBorderIcon(Context context, int borderType, int borderColor){

        switch (borderType){
            case Constants.POSTER_BORDER_SINGLE_RECT:
                return drawBorderFromRes(context, borderColor, R.drawable.border_single_rect);
            case Constants.POSTER_BORDER_DOUBLE_RECT:
                return drawBorderFromRes(context, borderColor, R.drawable.border_double_rect);
            case Constants.POSTER_BORDER_DOUBLE_LINE:
                return drawBorderFromRes(context, borderColor, R.drawable.border_double_line);
            case Constants.POSTER_BORDER_ROUND_CORNER:
                return drawBorderFromRes(context, borderColor, R.drawable.border_round_corner);
            case Constants.POSTER_BORDER_SINGLE_LINE:
                return drawBorderFromRes(context, borderColor, R.drawable.border_single_line);
            case Constants.POSTER_BORDER_DASHED:
                return drawBorderFromRes(context, borderColor, R.drawable.border_dashed);
            case Constants.POSTER_BORDER_DOTTED:
                return drawBorderFromRes(context, borderColor, R.drawable.border_dotted);
            case Constants.POSTER_BORDER_CIRCLES:
                return drawBorderFromRes(context, borderColor, R.drawable.border_circles);
            case Constants.POSTER_BORDER_ARROWS:
                return drawBorderFromRes(context, borderColor, R.drawable.border_arrows);
            case Constants.POSTER_BORDER_TRIANGLES:
                return drawBorderFromRes(context, borderColor, R.drawable.border_triangles);
            case Constants.POSTER_BORDER_SIX_POINT:
                return drawBorderFromRes(context, borderColor, R.drawable.border_six_point);
            case Constants.POSTER_BORDER_RAGGED:
                return drawBorderFromRes(context, borderColor, R.drawable.border_ragged);
            default:
                return null;
        }
    }

    private static Bitmap drawBorderFromRes(Context context, int borderColor, int borderResId) {
        int iconSize = Utils.dpToPx(context, 32f);

        Bitmap blankBmp = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        // SRC_IN with the filter colour as source keeps the drawable's alpha but replaces its
        // colour with borderColor, turning the artwork into a one-colour silhouette.
        paint.setColorFilter(new PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_IN));

        Bitmap bmp = Utils.drawableToBitmap(ContextCompat.getDrawable(context, borderResId));

        // The whole drawable is stretched into the icon square regardless of its own aspect ratio;
        // the icon's pixel size follows screen density through Utils.dpToPx.
        canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
                new RectF(0, 0, iconSize, iconSize), paint);

        return blankBmp;
    }

    /**
     * getBorder passes the border colour in as bgColor. The whole bitmap is filled, then the CLEAR
     * xfermode erases the inner rectangle back to transparent, leaving a solid frame: 600x800 with
     * borderWidth 40 clears (40, 40) to (560, 760).
     */
    private static Bitmap drawSingleRectBorder(int width, int height, int borderWidth, int bgColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(bgColor);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        int startX = 0 + borderWidth;
        int startY = 0 + borderWidth;
        int stopX =  width - borderWidth;
        int stopY = height - borderWidth;

        canvas.drawRect(startX, startY, stopX, stopY, paint);

        return bmp;
    }

    private static Bitmap drawDoubleRectBorder(int width, int height, int borderWidth, int borderColor,
                                               int bgColor) {

        int borderWidth2 = (int)(0.66f * borderWidth);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // bgColor is the second colour from getBorder. It fills everything and survives only as
        // the outer band borderWidth2 wide; borderColor fills inward from there, and the interior
        // inside borderWidth is cleared. With borderWidth 30 that leaves (int) 19.8 = 19 px of
        // second colour and 11 px of border colour.
        canvas.drawColor(bgColor);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.FILL);

        int startX = 0 + borderWidth2;
        int startY = 0 + borderWidth2;
        int stopX =  width - borderWidth2;
        int stopY = height - borderWidth2;

        canvas.drawRect(startX, startY, stopX, stopY, paint);

        // The xfermode is set only after the coloured fill so that fill blends normally; the clear
        // must come last or the fill would paint the interior again.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        startX = 0 + borderWidth;
        startY = 0 + borderWidth;
        stopX =  width - borderWidth;
        stopY = height - borderWidth;

        canvas.drawRect(startX, startY, stopX, stopY, paint);

        return bmp;
    }

    private static Bitmap drawSingleLineBorder(int width, int height, int borderWidth,
                                               int borderColor) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // The line is centred halfway into the border and a stroke straddles its path, so with
        // borderWidth 40 the 5 px line spans 17.5 to 22.5 px from each edge.
        int smallBorder = borderWidth / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 8f);

        int startX = 0 + smallBorder;
        int startY = 0 + smallBorder;
        int stopX =  width - smallBorder;
        int stopY = height - smallBorder;

        canvas.drawRect(startX, startY, stopX, stopY, paint);

        return bmp;
    }

    private static Bitmap drawDoubleLineBorder(int width, int height, int borderWidth,
                                               int borderColor, int borderSecondColor) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int smallBorder = borderWidth / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 8f);

        // The first rectangle is inset half the border at the sides and the full border at top and
        // bottom; the second swaps these, so the two cross near each corner. For 600x800 with
        // borderWidth 40: (20, 40)-(580, 760), then (40, 20)-(560, 780) in the second colour, on
        // top where they cross.
        int startX1 = 0 + smallBorder;
        int startY1 = 0 + borderWidth;
        int stopX1 =  width - smallBorder;
        int stopY1 = height - borderWidth;

        canvas.drawRect(startX1, startY1, stopX1, stopY1, paint);

        paint.setColor(borderSecondColor);

        int startX2 = 0 + borderWidth;
        int startY2 = 0 + smallBorder;
        int stopX2 =  width - borderWidth;
        int stopY2 = height - smallBorder;

        canvas.drawRect(startX2, startY2, stopX2, stopY2, paint);

        return bmp;
    }

    private static Bitmap drawRoundCornerBorder(int width, int height, int borderWidth,
                                                int borderColor, int borderSecondColor) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int smallBorder = borderWidth / 2;
        int bigBorder = 2 * borderWidth;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        // Round caps soften the ends where each straight side meets a corner arc.
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 8f);

        // An inner rectangle in borderColor, inset the full border width, sits inside a
        // second-colour outline made of four sides and four arcs.
        int startX1 = 0 + borderWidth;
        int startY1 = 0 + borderWidth;
        int stopX1 =  width - borderWidth;
        int stopY1 = height - borderWidth;

        canvas.drawRect(startX1, startY1, stopX1, stopY1, paint);

        paint.setColor(borderSecondColor);

        // Each side runs smallBorder in from its edge and stops bigBorder short of both corners,
        // leaving room for the arcs.
        int startX2 = 0 + bigBorder;
        int startY2 = 0 + smallBorder;
        int stopX2 =  width - bigBorder;
        int stopY2 = 0 + smallBorder;

        canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);

        startX2 = width - smallBorder;
        startY2 = 0 + bigBorder;
        stopX2 =  width - smallBorder;
        stopY2 = height - bigBorder;

        canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);

        startX2 = 0 + bigBorder;
        startY2 = height - smallBorder;
        stopX2 =  width - bigBorder;
        stopY2 = height - smallBorder;

        canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);

        startX2 = 0 + smallBorder;
        startY2 = 0 + bigBorder;
        stopX2 =  0 + smallBorder;
        stopY2 = height - bigBorder;

        canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);

        // Each arc lies on a circle centred smallBorder in from both edges of its corner, radius
        // 1.5 * borderWidth. Top-left with borderWidth 40: oval (-40, -40)-(80, 80), centre (20,
        // 20), radius 60. Angle 0 lands on (80, 20), where the top side starts, and angle 90 on
        // (20, 80), where the left side starts, so the arc curves inward round the corner.
        startX1 = -borderWidth;
        startY1 = -borderWidth;
        stopX1 =  0 + bigBorder;
        stopY1 = 0 + bigBorder;

        canvas.drawArc(new RectF(startX1, startY1, stopX1, stopY1), 0, 90, false, paint);

        startX1 = width - bigBorder;
        startY1 = -borderWidth;
        stopX1 =  width + borderWidth;
        stopY1 = 0 + bigBorder;

        // Start angles step by 90 per corner, clockwise from the top-left, so each quarter arc
        // joins the two side ends at its corner.
        canvas.drawArc(new RectF(startX1, startY1, stopX1, stopY1), 90, 90, false, paint);

        startX1 = width - bigBorder;
        startY1 = height - bigBorder;
        stopX1 =  width + borderWidth;
        stopY1 = height + borderWidth;

        canvas.drawArc(new RectF(startX1, startY1, stopX1, stopY1), 180, 90, false, paint);

        startX1 = -borderWidth;
        startY1 = height - bigBorder;
        stopX1 =  0 + bigBorder;
        stopY1 = height + borderWidth;

        canvas.drawArc(new RectF(startX1, startY1, stopX1, stopY1), 270, 90, false, paint);

        return bmp;
    }

    private static Bitmap drawSixPointBorder(int width, int height, int borderWidth, int borderColor,
                                             int borderSecondColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        // Dot centres sit 0.8 * borderWidth in from the side and from the top or bottom edge:
        // borderWidth 40 gives 32 px, an outer radius of 20 and an inner radius of 14, all
        // truncated to int.
        int posX1 = (int)(borderWidth * 0.8f);
        int posY1 = posX1;
        int circleRadius1 = (int)(borderWidth * 0.5f);
        int circleRadius2 = (int)(borderWidth * 0.35f);

        // Three dots per side: top, middle and bottom on the left, then the same on the right.
        int[][] pos = new int[6][];
        pos[0] = new int[]{posX1, posY1};
        pos[1] = new int[]{posX1, height / 2};
        pos[2] = new int[]{posX1, height - posY1};

        pos[3] = new int[]{width - posX1, posY1};
        pos[4] = new int[]{width - posX1, height / 2};
        pos[5] = new int[]{width - posX1, height - posY1};

        // The default FILL style paints solid discs; the smaller second-colour disc goes on last
        // so it shows inside the larger one.
        for(int[] position : pos) {
            paint.setColor(borderColor);
            canvas.drawCircle(position[0], position[1], circleRadius1, paint);

            paint.setColor(borderSecondColor);
            canvas.drawCircle(position[0], position[1], circleRadius2, paint);
        }
        return bmp;
    }

    private static Bitmap drawShapeBorder(int borderType, int width, int height, int borderWidth,
                                               int borderColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // The guide rectangle runs halfway into the border; each stamp is centred on it and is
        // about borderWidth / 2 across, since shapeSize is a quarter of the border.
        int smallBorder = borderWidth / 2;
        int shapeSize = borderWidth / 4;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(borderColor);

        Path path = new Path();

        int startX = 0 + smallBorder;
        int startY = 0 + smallBorder;
        int stopX =  width - smallBorder;
        int stopY = height - smallBorder;

        // The rectangle is traced clockwise, which sets the direction each stamp is turned to
        // follow.
        path.addRect(startX, startY, stopX, stopY, Path.Direction.CW);

        Path shapePath = new Path();

        switch (borderType){
            case Constants.POSTER_BORDER_DOTTED:
                shapePath.addRect(-shapeSize, -shapeSize, shapeSize, shapeSize, Path.Direction.CW);
                break;
            case Constants.POSTER_BORDER_CIRCLES:
                shapePath.addCircle(0, 0, shapeSize, Path.Direction.CW);
                break;
            case Constants.POSTER_BORDER_ARROWS:
                // With no moveTo the contour starts at the origin, so closing returns to (0, 0),
                // giving a head pointing along +x with a notch in its back.
                shapePath.lineTo(-shapeSize, -shapeSize);
                shapePath.lineTo(shapeSize, 0);
                shapePath.lineTo(-shapeSize, shapeSize);
                shapePath.close();
                break;
            case Constants.POSTER_BORDER_TRIANGLES:
                // The apex sits at -y, which ROTATE turns to the left of the direction of travel;
                // on a clockwise rectangle that is outward, away from the centre.
                shapePath.moveTo(0, -shapeSize);
                shapePath.lineTo(shapeSize, shapeSize);
                shapePath.lineTo(-shapeSize, shapeSize);
                shapePath.close();
                break;
        }

        // One shape is stamped every borderWidth pixels of path length from phase 0, each turned
        // to the path direction, so arrows point clockwise round the frame. The paint keeps the
        // default FILL style, so the stamps are solid: borderWidth 40 gives a shape of half-size
        // 10 every 40 px.
        paint.setPathEffect(new PathDashPathEffect(shapePath, borderWidth, 0,
                PathDashPathEffect.Style.ROTATE));

        canvas.drawPath(path, paint);
        return bmp;
    }

    private static Bitmap drawDashedBorder(int width, int height, int borderWidth, int borderColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 8f);
        int smallBorder = borderWidth / 2;
        // Dashes of smallBorder alternate with gaps of a full borderWidth: borderWidth 40 gives 20
        // px dashes and 40 px gaps on a 5 px stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{smallBorder, borderWidth}, 0));

        int startX = 0 + smallBorder;
        int startY = 0 + smallBorder;
        int stopX =  width - smallBorder;
        int stopY = height - smallBorder;

        canvas.drawRect(startX, startY, stopX, stopY, paint);

        return bmp;
    }

    /**
     * getBorder passes the second colour in as bgColor. It fills the band between the bitmap edge
     * and a jagged inner line, and that line is then stroked in borderColor.
     */
    private static Bitmap drawRaggedBorder(int width, int height, int borderWidth, int borderColor,
                                           int bgColor){
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);

        Random random = new Random();

        // Points are spaced height / 60 apart on every side, so height must be at least 60 for
        // step to be positive and the walks to advance. borderWidth must be at least 2 so
        // randomRangeDelta is positive for nextInt. With height 800 and borderWidth 40: step 13,
        // points 12 to 39 px in from the edge.
        int step = height / 60;
        int startOffsetDelta = (int)(borderWidth * 0.3f);
        int randomRangeDelta = (int)(borderWidth * 0.7f);

        Path path = new Path();
        // The outer contour goes clockwise round the bitmap, then steps in to (randomRangeDelta,
        // randomRangeDelta) to begin the jagged inner contour in the same path.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.lineTo(randomRangeDelta, randomRangeDelta);

        List<Point> pointList = new ArrayList<>();

        // Walk down the left edge, along the bottom, up the right edge and back along the top
        int y = randomRangeDelta;
        // Each walk stops on the first value past its limit, so y and x may overshoot by up to one
        // step. The right and top walks count back down from where the left and bottom walks
        // ended.
        while (y < height - randomRangeDelta) {
            y += step;
            pointList.add(new Point(startOffsetDelta + random.nextInt(randomRangeDelta), y));
        }

        int x = randomRangeDelta;
        while (x < width - randomRangeDelta) {
            x += step;
            pointList.add(new Point(x, height - startOffsetDelta - random.nextInt(randomRangeDelta)));
        }

        while (y > randomRangeDelta) {
            y -= step;
            pointList.add(new Point(width - startOffsetDelta - random.nextInt(randomRangeDelta), y));
        }

        while (x > randomRangeDelta) {
            x -= step;
            pointList.add(new Point(x, startOffsetDelta + random.nextInt(randomRangeDelta)));
        }

        // The last point repeats the inner start so the jagged contour ends where it began.
        pointList.add(new Point(randomRangeDelta, randomRangeDelta));

        for(Point point : pointList){
            path.lineTo(point.x, point.y);
        }

        // The inner contour runs anticlockwise on screen, opposite to the outer one. Under the
        // default WINDING fill type the interior has winding number zero and stays transparent, so
        // only the ragged band is filled.
        canvas.drawPath(path, paint);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        // The line is a tenth of the border width; round caps hide gaps where separate segments
        // meet.
        paint.setStrokeWidth(borderWidth / 10f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // drawLines reads four floats per segment: x0, y0, x1, y1. Segment i joins point i to
        // point i + 1, and the last segment joins back to the first point so the outline is
        // closed.
        float[] linePoints = new float[4 * pointList.size()];
        for(int i=0; i < pointList.size(); i++){

            linePoints[i*4] = pointList.get(i).x;
            linePoints[i*4 + 1] = pointList.get(i).y;

            if(i < pointList.size() - 1) {
                linePoints[i*4 + 2] = pointList.get(i + 1).x;
                linePoints[i*4 + 3] = pointList.get(i + 1).y;
            } else {
                linePoints[i*4 + 2] = linePoints[0];
                linePoints[i*4 + 3] = linePoints[1];
            }
        }

        canvas.drawLines(linePoints, paint);
        return bmp;
    }
}
