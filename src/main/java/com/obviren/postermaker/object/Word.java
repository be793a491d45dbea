/*
 * Models a rotatable text label whose box is built from the text bounds, four paddings and a
 * border. getSize adds the left and right paddings (indices 0 and 2) and twice the border width to
 * the bounds' width, and the top and bottom paddings (1 and 3) to its height. A circle background
 * squares the box on its larger side. Only setCoordinates, setAngle and setBorderWidth recompute
 * the vertices, so after setPaddings the vertices keep the old size until one of them runs.
 */
package com.obviren.postermaker.object;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

public class Word extends BaseObject {

    public final String text;
    public final int text_size;
    public int text_color;
    public final String text_font;
    public final Rect text_bounds;
    public final int bg_type;
    public int bg_color;
    public int border_color;
    public int border_width = 1;
    /**
     * Opaque black at alpha 128, half transparent.
     */
    public int shadow_color = Utils.getColorAlpha(Color.BLACK, 128);
    /**
     * These shadow defaults (radius 10, offset 5, 5) hold until setShadow replaces all four values
     * at once.
     */
    public int shadow_radius = 10;
    public int shadow_x = 5;
    public int shadow_y = 5;
    public int[] paddings;
    public float padding_coof;
    private final int[] paddings_def;

    public Word(String text, int text_size, int text_color, String text_font, Rect text_bounds, int bg_type, int bg_color, int border_color, int[] paddings, float angle) {
        this.text = text;
        this.text_size = text_size;
        this.text_color = text_color;
        this.text_font = text_font;
        this.text_bounds = text_bounds;
        this.bg_type = bg_type;
        this.bg_color = bg_color;
        this.border_color = border_color;
        // The angle is set directly, so vertex stays null until a setter recomputes it.
        this.angle = angle;
        // The base paddings are kept so repeated setPaddings calls never compound; the array
        // reference is stored.
        this.paddings_def = paddings;
        // Every Word starts with paddings at 1.2 times the defaults.
        setPaddings(1.2f);
    }

    public void setPaddings(float coof) {
        padding_coof = coof;
        // A new array is made on each call, so an array read earlier keeps its old values. With
        // defaults {20, 10, 20, 10} and a coof of 1.2, the paddings become {18, 12, 18, 12}, from
        // 20 × 0.9 and 10 × 1.2 truncated toward zero.
        this.paddings = new int[4];
        // Horizontal paddings are scaled down to three quarters
        this.paddings[0] = (int) (paddings_def[0] * (coof * 0.75d));
        this.paddings[1] = (int) (paddings_def[1] * coof);
        this.paddings[2] = (int) (paddings_def[2] * (coof * 0.75d));
        this.paddings[3] = (int) (paddings_def[3] * coof);
    }

    public void setCoordinates(int cx, int cy) {
        this.cx = cx;
        this.cy = cy;

        calcRectVertex();
    }

    public void setShadow(int shadow_radius, int shadow_x, int shadow_y, int shadow_color) {
        this.shadow_radius = shadow_radius;
        this.shadow_x = shadow_x;
        this.shadow_y = shadow_y;
        this.shadow_color = shadow_color;
    }

    public void setAngle(float angle) {
        this.angle = angle;

        calcRectVertex();
    }

    public void setBorderWidth(int border_width) {
        this.border_width = border_width;

        calcRectVertex();
    }

    private void calcRectVertex() {
        //Set unrotated Rect
        int half_width = getWidth() / 2;
        int half_height = getHeight() / 2;
        int left = cx - half_width;
        int top = cy - half_height;
        int right = cx + half_width;
        int bottom = cy + half_height;

        //Set rotated vertex
        Point center = new Point(cx, cy);
        vertex[0] = Utils.rotatePoint(new Point(left, top), center, angle);      // top left
        vertex[1] = Utils.rotatePoint(new Point(right, top), center, angle);     // top right
        vertex[2] = Utils.rotatePoint(new Point(right, bottom), center, angle);  // bottom right
        vertex[3] = Utils.rotatePoint(new Point(left, bottom), center, angle);   // bottom left
        vertex[4] = Utils.rotatePoint(new Point(left, cy), center, angle);       // left middle
    }

    public int getCx() {
        // Shifted by border_width, unlike the raw cx and cy that calcRectVertex and getLeft use.
        return cx + border_width;
    }

    public int getCy() {
        return cy + border_width;
    }

    public int getTextXOffSet() {
        // Example: paddings {18, 12, 18, 12}, bounds 100 by 40 with left 0 and border 1 give a
        // size of {138, 66}. A circle adds nothing here because 66 - 138 is negative, so the
        // offset is 19.
        int[] size = getSize();
        // Subtracting text_bounds.left removes the glyph's left offset inside its bounds. A circle
        // squared on its height centres the text sideways.
        return (paddings[0] - text_bounds.left + border_width) + (bg_type == Constants.WORD_BG_CIRCLE ? Math.max(size[1] - size[0], 0) / 2 : 0);
    }

    public int getTextYOffSet() {
        // In the same example with a bounds bottom of 10, the offset is 12 + 40 - 10 + 1 = 43,
        // plus (138 - 66) / 2 = 36 for a circle, giving 79.
        int[] size = getSize();
        // text_bounds.height() - bottom equals -top, the baseline's distance below the bounds'
        // top. A circle squared on its width centres the text vertically.
        return paddings[1] + text_bounds.height() - text_bounds.bottom + border_width + (bg_type == Constants.WORD_BG_CIRCLE ? Math.max(size[0] - size[1], 0) / 2 : 0);
    }

    public int getWidth() {
        int[] size = getSize();
        // For a circle, both getWidth and getHeight return the larger side, 138 in the example.
        return bg_type != Constants.WORD_BG_CIRCLE ? size[0] : (size[0] > size[1] ? size[0] : size[1]);
    }

    public int getHeight() {
        int[] size = getSize();
        return bg_type != Constants.WORD_BG_CIRCLE ? size[1] : (size[0] > size[1] ? size[0] : size[1]);
    }

    private int[] getSize() {
        // Builds a new array on every call, so each getter works from the current paddings, bounds
        // and border.
        return new int[] {paddings[0] + text_bounds.width() + paddings[2] + (border_width * 2), paddings[1] + text_bounds.height() + paddings[3] + (border_width * 2)};
    }

    /**
     * Left edge of the unrotated box, using the width that a circle squares.
     */
    public int getLeft() {
        return cx - getWidth() / 2;
    }

    public int getTop() {
        return cy - getHeight() / 2;
    }

}
