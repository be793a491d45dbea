/*
 * Sizes an element from its type and a size value, then tracks its rotated outline. The
 * constructor fixes width and height once through setSize. setCoordinates and setAngle each store
 * their value and rebuild the five vertices around the centre. Until one of them runs, every
 * vertex entry is null, and calling setAngle first rotates about the default centre (0, 0).
 */
package com.obviren.postermaker.object;

import android.content.Context;
import android.graphics.Point;

import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

public class Element extends BaseObject {

    private final Context context;
    public final int type;
    public int size;
    public int width;
    public int height;
    public int bg_color;

    public Element(Context context, int type, int size, float angle, int bg_color) {
        this.context = context;
        this.type = type;
        // The angle is set directly rather than through setAngle, so no vertices exist yet.
        this.angle = angle;
        this.bg_color = bg_color;
        // setSize is private and is called only here, so width and height stay as computed at
        // construction.
        setSize(size);
    }

    private void setSize(int size) {
        this.size = size;

        // Each type sets width to a multiple of size while height stays at size. The multiple is
        // applied before Utils.dpToPx, so ELEMENT_GEOMETRIC_2 with size 20 asks for 100 and 20,
        // and ELEMENT_GROUP_CROWN with size 15 truncates 18.75 to 18.
        switch (type) {
            case Constants.ELEMENT_GROUP_CROWN:
                width = Utils.dpToPx(context, (int) (1.25f * size));
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_GROUP_SUN:
                width = Utils.dpToPx(context, (int) (1.5f * size));
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_GEOMETRIC_1:
                width = Utils.dpToPx(context, 3 * size);
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_GEOMETRIC_2:
                width = Utils.dpToPx(context, 5 * size);
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_GEOMETRIC_3:
            case Constants.ELEMENT_GEOMETRIC_4:
                width = Utils.dpToPx(context, 2 * size);
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_GROUP_LINE:
            case Constants.ELEMENT_LINE_1:
                width = Utils.dpToPx(context, 6 * size);
                height = Utils.dpToPx(context, size);
                break;
            case Constants.ELEMENT_LINE_2:
                width = Utils.dpToPx(context, 8 * size);
                height = Utils.dpToPx(context, size);
                break;
            // Any other type gets a square, size by size.
            default:
                width = Utils.dpToPx(context, size);
                height = Utils.dpToPx(context, size);
        }
    }

    public void setCoordinates(int cx, int cy) {
        this.cx = cx;
        this.cy = cy;

        setRectVertex();
    }

    public void setAngle(float angle) {
        this.angle = angle;

        setRectVertex();
    }

    private void setRectVertex() {
        //Set unrotated Rect
        int half_width = width / 2;
        // Halving with integers drops an odd pixel: a width of 101 gives a half of 50, so the
        // corners span only 100 around cx.
        int half_height = height / 2;
        int left = cx - half_width;
        int top = cy - half_height;
        int right = cx + half_width;
        int bottom = cy + half_height;

        //Set rotated vertex
        Point center = new Point(cx, cy);
        // Each corner goes to Utils.rotatePoint with the centre and angle, clockwise from the top
        // left, and fresh Points replace the earlier entries.
        vertex[0] = Utils.rotatePoint(new Point(left, top), center, angle);      // top left
        vertex[1] = Utils.rotatePoint(new Point(right, top), center, angle);     // top right
        vertex[2] = Utils.rotatePoint(new Point(right, bottom), center, angle);  // bottom right
        vertex[3] = Utils.rotatePoint(new Point(left, bottom), center, angle);   // bottom left
        vertex[4] = Utils.rotatePoint(new Point(left, cy), center, angle);       // left middle
    }

    /**
     * Left edge of the unrotated box, taken from the stored width rather than from the vertices.
     */
    public int getLeft() {
        return cx - width / 2;
    }

    public int getTop() {
        return cy - height / 2;
    }

}
