/*
 * Renders the decorative shapes of a poster element into freshly allocated ARGB_8888 bitmaps,
 * sized from the element's width and height and filled or stroked in its bg_color. getElementBmp
 * is the entry point: it rejects non-positive sizes, sends the three line types to their own
 * drawers and hands every other type to getNonLineElementBmp. That second switch maps each type
 * constant either to drawElementFromRes, which stretches and recolours a drawable resource, or to
 * one of the hand-built Canvas/Path drawers further down. getElementIcon runs the same path to
 * make small previews and crops the line types to their middle half. No fields exist, so calls
 * share no state, and several drawers return bitmaps whose size differs from the requested width ×
 * height, which callers must allow for.
 */
package com.obviren.postermaker.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.obviren.postermaker.R;
import com.obviren.postermaker.object.Element;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

/**
 * Holds only static helpers; each drawer creates its own Bitmap, Canvas and Paint, draws, and
 * returns the bitmap without keeping a reference, so the caller is the sole holder of the result.
 */
public class ElementBG {
    /**
     * The size guard must stay ahead of the switch because every drawer calls Bitmap.createBitmap,
     * which throws IllegalArgumentException for a zero or negative dimension; with the guard, a
     * 0×40 or 40×-1 element yields null instead, so callers must handle a null result.
     */
    public static Bitmap getElementBmp(Context context, Element element) {
        if (element.width <= 0 || element.height <= 0)
            return null;

        // Line types are drawn here and return bitmaps padded beyond width by height. Every other
        // type goes to getNonLineElementBmp.
        switch (element.type) {
            // line -------------------------
            case Constants.ELEMENT_GROUP_LINE:
                // Returns (w + 2·s) × (h + 2·s), where s is 3 dp in pixels from Utils.dpToPx; with
                // w=320, h=40 and s=6 that is 332×52.
                return drawElementZigZag(context, element.width, element.height, element.bg_color);
            case Constants.ELEMENT_LINE_1:
                // Returns (w + 4) × (h + 4) because the wave drawer pads each side by a fixed 2
                // px, so a 196×40 element gives 200×44.
                return drawElementWave(context, element.width, element.height, element.bg_color);
            case Constants.ELEMENT_LINE_2:
                // Returns (w + 2·d) × (h + 2·d), where d is 4 dp in pixels; with d=8 a 300×40
                // element gives 316×56.
                return drawElementDottedLineRing(context, element.width, element.height, element.bg_color);
        }

        // Reached for every type not matched above, including unknown ones, so this call never
        // sees a non-positive size either.
        return getNonLineElementBmp(context, element);
    }

    /**
     * Builds a preview by creating a throwaway Element through the same rendering path that poster
     * elements use; the crop below assumes getElementBmp returned a bitmap, which holds only when
     * that Element ends up with a positive width and height.
     */
    public static Bitmap getElementIcon(Context context, int type, int color) {
        if (type == Constants.ELEMENT_GROUP_LINE || type == Constants.ELEMENT_LINE_1 || type == Constants.ELEMENT_LINE_2) {
            // apply only for Line shapes
            Bitmap orgIcon = getElementBmp(context, new Element(context, type, 48, 0f, color));
            // The padded size of the line bitmap is read back rather than recomputed, so the crop
            // stays correct whatever padding each line drawer adds.
            int ow = orgIcon.getWidth();
            int oh = orgIcon.getHeight();
            // Keeps the middle half horizontally at full height: for a 332-pixel-wide zigzag, x
            // starts at 332/4 = 83 and the width is 332/2 = 166, so columns 83 to 248 are kept and
            // both ends of the long pattern are dropped.
            return Bitmap.createBitmap(orgIcon, ow / 4, 0, ow / 2, oh);
        }
        // Non-line types need no crop, so the preview is returned at whatever size its drawer
        // produces, including the padded star and cross bitmaps.
        return getElementBmp(context, new Element(context, type, 48, 0f, color));
    }


    /**
     * Dispatches the non-line types. Java requires every case label to be a distinct compile-time
     * constant, so each type maps to exactly one branch. Most branches stretch a drawable resource
     * to the element's size; only the crown, sun, star and geometric group entries and the first
     * four geometric variants are drawn with paths, and some of those ignore height or add
     * padding.
     */
    private static Bitmap getNonLineElementBmp(Context context, Element element) {
        switch (element.type) {
            // Every flower entry, the group entry included, comes from a drawable and so is scaled
            // to exactly width × height with the drawable's own shape recoloured to bg_color.
            case Constants.ELEMENT_GROUP_FLOWER:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_fleur_de_lis);
            case Constants.ELEMENT_FLOWER_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_1);
            case Constants.ELEMENT_FLOWER_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_2);
            case Constants.ELEMENT_FLOWER_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_3);
            case Constants.ELEMENT_FLOWER_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_4);
            case Constants.ELEMENT_FLOWER_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_5);
            case Constants.ELEMENT_FLOWER_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_6);
            case Constants.ELEMENT_FLOWER_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_7);
            case Constants.ELEMENT_FLOWER_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_8);
            case Constants.ELEMENT_FLOWER_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_9);
            case Constants.ELEMENT_FLOWER_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_10);
            case Constants.ELEMENT_FLOWER_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_11);
            case Constants.ELEMENT_FLOWER_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_12);
            case Constants.ELEMENT_FLOWER_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_13);
            case Constants.ELEMENT_FLOWER_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_14);
            case Constants.ELEMENT_FLOWER_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_15);
            case Constants.ELEMENT_FLOWER_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_16);
            case Constants.ELEMENT_FLOWER_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_17);
            case Constants.ELEMENT_FLOWER_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_18);
            case Constants.ELEMENT_FLOWER_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_19);
            case Constants.ELEMENT_FLOWER_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flower_20);

            // crown -------------------------
            case Constants.ELEMENT_GROUP_CROWN:
                // The crown group entry is the only crown case drawn in code; the numbered crowns
                // below it come from drawables.
                return drawElementCrown(element.width, element.height, element.bg_color);
            case Constants.ELEMENT_CROWN_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_1);
            case Constants.ELEMENT_CROWN_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_2);
            case Constants.ELEMENT_CROWN_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_3);
            case Constants.ELEMENT_CROWN_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_4);
            case Constants.ELEMENT_CROWN_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_5);
            case Constants.ELEMENT_CROWN_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_6);
            case Constants.ELEMENT_CROWN_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_7);
            case Constants.ELEMENT_CROWN_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_8);
            case Constants.ELEMENT_CROWN_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_9);
            case Constants.ELEMENT_CROWN_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_10);
            case Constants.ELEMENT_CROWN_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_11);
            case Constants.ELEMENT_CROWN_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_12);
            case Constants.ELEMENT_CROWN_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_13);
            case Constants.ELEMENT_CROWN_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_14);
            case Constants.ELEMENT_CROWN_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_15);
            case Constants.ELEMENT_CROWN_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_16);
            case Constants.ELEMENT_CROWN_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_17);
            case Constants.ELEMENT_CROWN_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_18);
            case Constants.ELEMENT_CROWN_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_19);
            case Constants.ELEMENT_CROWN_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_crown_20);

            // sun -------------------------
            case Constants.ELEMENT_GROUP_SUN:
                // The sun group entry is drawn in code with a stroke whose width depends on screen
                // density, not on the element size; the numbered suns are drawables.
                return drawElementSun(context, element.width, element.height, element.bg_color);
            case Constants.ELEMENT_SUN_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_1);
            case Constants.ELEMENT_SUN_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_2);
            case Constants.ELEMENT_SUN_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_3);
            case Constants.ELEMENT_SUN_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_4);
            case Constants.ELEMENT_SUN_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_5);
            case Constants.ELEMENT_SUN_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_6);
            case Constants.ELEMENT_SUN_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_7);
            case Constants.ELEMENT_SUN_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_8);
            case Constants.ELEMENT_SUN_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_9);
            case Constants.ELEMENT_SUN_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_10);
            case Constants.ELEMENT_SUN_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_11);
            case Constants.ELEMENT_SUN_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_12);
            case Constants.ELEMENT_SUN_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_13);
            case Constants.ELEMENT_SUN_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_14);
            case Constants.ELEMENT_SUN_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_15);
            case Constants.ELEMENT_SUN_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_16);
            case Constants.ELEMENT_SUN_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_17);
            case Constants.ELEMENT_SUN_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_18);
            case Constants.ELEMENT_SUN_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_sun_19);

            // moon -------------------------
            case Constants.ELEMENT_GROUP_MOON:
                // Unlike crown, sun and star, the moon group entry also uses a drawable, so every
                // moon case is resolution-scaled the same way.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_0);
            case Constants.ELEMENT_MOON_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_1);
            case Constants.ELEMENT_MOON_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_2);
            case Constants.ELEMENT_MOON_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_3);
            case Constants.ELEMENT_MOON_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_4);
            case Constants.ELEMENT_MOON_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_5);
            case Constants.ELEMENT_MOON_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_6);
            case Constants.ELEMENT_MOON_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_7);
            case Constants.ELEMENT_MOON_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_8);
            case Constants.ELEMENT_MOON_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_9);
            case Constants.ELEMENT_MOON_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_10);
            case Constants.ELEMENT_MOON_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_11);
            case Constants.ELEMENT_MOON_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_moon_12);

            // flash -------------------------
            case Constants.ELEMENT_GROUP_FLASH:
                // All flash cases, group entry included, are stretched drawables recoloured with
                // bg_color.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_0);
            case Constants.ELEMENT_FLASH_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_1);
            case Constants.ELEMENT_FLASH_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_2);
            case Constants.ELEMENT_FLASH_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_3);
            case Constants.ELEMENT_FLASH_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_4);
            case Constants.ELEMENT_FLASH_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_5);
            case Constants.ELEMENT_FLASH_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_6);
            case Constants.ELEMENT_FLASH_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_7);
            case Constants.ELEMENT_FLASH_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_8);
            case Constants.ELEMENT_FLASH_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_9);
            case Constants.ELEMENT_FLASH_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_flash_10);

            // star -------------------------
            case Constants.ELEMENT_GROUP_STAR:
                // Only the width is passed, so the star is always square at (w + 4) × (w + 4); a
                // 100×40 element still yields a 104×104 bitmap.
                return drawElementStar(element.width, element.bg_color);
            case Constants.ELEMENT_STAR_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_1);
            case Constants.ELEMENT_STAR_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_2);
            case Constants.ELEMENT_STAR_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_3);
            case Constants.ELEMENT_STAR_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_4);
            case Constants.ELEMENT_STAR_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_5);
            case Constants.ELEMENT_STAR_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_6);
            case Constants.ELEMENT_STAR_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_7);
            case Constants.ELEMENT_STAR_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_8);
            case Constants.ELEMENT_STAR_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_9);
            case Constants.ELEMENT_STAR_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_10);
            case Constants.ELEMENT_STAR_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_11);
            case Constants.ELEMENT_STAR_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_12);
            case Constants.ELEMENT_STAR_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_13);
            case Constants.ELEMENT_STAR_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_14);
            case Constants.ELEMENT_STAR_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_15);
            case Constants.ELEMENT_STAR_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_16);
            case Constants.ELEMENT_STAR_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_17);
            case Constants.ELEMENT_STAR_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_18);
            case Constants.ELEMENT_STAR_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_19);
            case Constants.ELEMENT_STAR_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_20);
            case Constants.ELEMENT_STAR_21:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_21);
            case Constants.ELEMENT_STAR_22:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_22);
            case Constants.ELEMENT_STAR_23:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_23);
            case Constants.ELEMENT_STAR_24:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_24);
            case Constants.ELEMENT_STAR_25:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_25);
            case Constants.ELEMENT_STAR_26:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_26);
            case Constants.ELEMENT_STAR_27:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_27);
            case Constants.ELEMENT_STAR_28:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_28);
            case Constants.ELEMENT_STAR_29:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_29);
            case Constants.ELEMENT_STAR_30:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_30);
            case Constants.ELEMENT_STAR_31:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_31);
            case Constants.ELEMENT_STAR_32:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_32);
            case Constants.ELEMENT_STAR_33:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_33);
            case Constants.ELEMENT_STAR_34:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_34);
            case Constants.ELEMENT_STAR_35:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_35);
            case Constants.ELEMENT_STAR_36:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_36);
            case Constants.ELEMENT_STAR_37:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_37);
            case Constants.ELEMENT_STAR_38:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_38);
            case Constants.ELEMENT_STAR_39:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_star_39);

            // love -------------------------
            case Constants.ELEMENT_GROUP_LOVE:
                // Every love case, group entry included, goes through drawElementFromRes and is
                // sized exactly to width × height.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_0);
            case Constants.ELEMENT_LOVE_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_1);
            case Constants.ELEMENT_LOVE_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_2);
            case Constants.ELEMENT_LOVE_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_3);
            case Constants.ELEMENT_LOVE_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_4);
            case Constants.ELEMENT_LOVE_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_5);
            case Constants.ELEMENT_LOVE_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_6);
            case Constants.ELEMENT_LOVE_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_7);
            case Constants.ELEMENT_LOVE_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_8);
            case Constants.ELEMENT_LOVE_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_9);
            case Constants.ELEMENT_LOVE_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_10);
            case Constants.ELEMENT_LOVE_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_11);
            case Constants.ELEMENT_LOVE_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_12);
            case Constants.ELEMENT_LOVE_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_13);
            case Constants.ELEMENT_LOVE_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_14);
            case Constants.ELEMENT_LOVE_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_15);
            case Constants.ELEMENT_LOVE_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_16);
            case Constants.ELEMENT_LOVE_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_17);
            case Constants.ELEMENT_LOVE_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_18);
            case Constants.ELEMENT_LOVE_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_19);
            case Constants.ELEMENT_LOVE_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_20);
            case Constants.ELEMENT_LOVE_21:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_21);
            case Constants.ELEMENT_LOVE_22:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_22);
            case Constants.ELEMENT_LOVE_23:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_23);
            case Constants.ELEMENT_LOVE_24:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_24);
            case Constants.ELEMENT_LOVE_25:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_25);
            case Constants.ELEMENT_LOVE_26:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_26);
            case Constants.ELEMENT_LOVE_27:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_27);
            case Constants.ELEMENT_LOVE_28:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_28);
            case Constants.ELEMENT_LOVE_29:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_29);
            case Constants.ELEMENT_LOVE_30:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_love_30);

            // geometric -------------------------
            case Constants.ELEMENT_GROUP_GEOMETRIC:
                // Only the width is passed, so this case returns a square w × w bitmap regardless
                // of the element's height.
                return drawElementOnePoint(element.width, element.bg_color);
            case Constants.ELEMENT_GEOMETRIC_1:
                // Circle radii here come from the height and their centres from fractions of the
                // width, so the shape stretches horizontally but not vertically.
                return drawElementThreePoint(element.width, element.height, element.bg_color);
            case Constants.ELEMENT_GEOMETRIC_2:
                return drawElementFivePoint(element.width, element.height, element.bg_color);
            case Constants.ELEMENT_GEOMETRIC_3:
                // The diamond's four vertices touch the midpoints of the bitmap edges, so it
                // scales with both width and height.
                return drawElementRomb(element.width, element.height, element.bg_color);
            case Constants.ELEMENT_GEOMETRIC_4:
                // Returns (w + 4) × (h + 4), the only non-line case besides the star that pads its
                // bitmap.
                return drawElementCrossLine(context, element.width, element.height, element.bg_color);
            case Constants.ELEMENT_GEOMETRIC_5:
                // From here on every geometric variant is a stretched drawable rather than a path
                // drawing.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_5);
            case Constants.ELEMENT_GEOMETRIC_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_6);
            case Constants.ELEMENT_GEOMETRIC_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_7);
            case Constants.ELEMENT_GEOMETRIC_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_8);
            case Constants.ELEMENT_GEOMETRIC_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_9);
            case Constants.ELEMENT_GEOMETRIC_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_10);
            case Constants.ELEMENT_GEOMETRIC_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_11);
            case Constants.ELEMENT_GEOMETRIC_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_12);
            case Constants.ELEMENT_GEOMETRIC_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_13);
            case Constants.ELEMENT_GEOMETRIC_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_14);
            case Constants.ELEMENT_GEOMETRIC_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_15);
            case Constants.ELEMENT_GEOMETRIC_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_16);
            case Constants.ELEMENT_GEOMETRIC_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_17);
            case Constants.ELEMENT_GEOMETRIC_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_18);
            case Constants.ELEMENT_GEOMETRIC_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_19);
            case Constants.ELEMENT_GEOMETRIC_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_20);
            case Constants.ELEMENT_GEOMETRIC_21:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_21);
            case Constants.ELEMENT_GEOMETRIC_22:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_22);
            case Constants.ELEMENT_GEOMETRIC_23:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_23);
            case Constants.ELEMENT_GEOMETRIC_24:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_24);
            case Constants.ELEMENT_GEOMETRIC_25:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_25);
            case Constants.ELEMENT_GEOMETRIC_26:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_26);
            case Constants.ELEMENT_GEOMETRIC_27:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_27);
            case Constants.ELEMENT_GEOMETRIC_28:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_28);
            case Constants.ELEMENT_GEOMETRIC_29:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_29);
            case Constants.ELEMENT_GEOMETRIC_30:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_30);
            case Constants.ELEMENT_GEOMETRIC_31:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_31);
            case Constants.ELEMENT_GEOMETRIC_32:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_32);
            case Constants.ELEMENT_GEOMETRIC_33:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_33);
            case Constants.ELEMENT_GEOMETRIC_34:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_34);
            case Constants.ELEMENT_GEOMETRIC_35:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_geometric_35);

            // arrow -------------------------
            case Constants.ELEMENT_GROUP_ARROW:
                // Every arrow case, group entry included, is a drawable stretched to width ×
                // height and recoloured.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_0);
            case Constants.ELEMENT_ARROW_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_1);
            case Constants.ELEMENT_ARROW_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_2);
            case Constants.ELEMENT_ARROW_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_3);
            case Constants.ELEMENT_ARROW_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_4);
            case Constants.ELEMENT_ARROW_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_5);
            case Constants.ELEMENT_ARROW_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_6);
            case Constants.ELEMENT_ARROW_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_7);
            case Constants.ELEMENT_ARROW_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_8);
            case Constants.ELEMENT_ARROW_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_9);
            case Constants.ELEMENT_ARROW_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_10);
            case Constants.ELEMENT_ARROW_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_11);
            case Constants.ELEMENT_ARROW_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_12);
            case Constants.ELEMENT_ARROW_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_13);
            case Constants.ELEMENT_ARROW_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_14);
            case Constants.ELEMENT_ARROW_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_15);
            case Constants.ELEMENT_ARROW_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_16);
            case Constants.ELEMENT_ARROW_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_17);
            case Constants.ELEMENT_ARROW_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_18);
            case Constants.ELEMENT_ARROW_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_19);
            case Constants.ELEMENT_ARROW_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_20);
            case Constants.ELEMENT_ARROW_21:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_21);
            case Constants.ELEMENT_ARROW_22:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_22);
            case Constants.ELEMENT_ARROW_23:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_23);
            case Constants.ELEMENT_ARROW_24:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_24);
            case Constants.ELEMENT_ARROW_25:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_25);
            case Constants.ELEMENT_ARROW_26:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_26);
            case Constants.ELEMENT_ARROW_27:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_27);
            case Constants.ELEMENT_ARROW_28:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_28);
            case Constants.ELEMENT_ARROW_29:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_29);
            case Constants.ELEMENT_ARROW_30:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_30);
            case Constants.ELEMENT_ARROW_31:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_31);
            case Constants.ELEMENT_ARROW_32:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_32);
            case Constants.ELEMENT_ARROW_33:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_33);
            case Constants.ELEMENT_ARROW_34:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_34);
            case Constants.ELEMENT_ARROW_35:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_35);
            case Constants.ELEMENT_ARROW_36:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_36);
            case Constants.ELEMENT_ARROW_37:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_37);
            case Constants.ELEMENT_ARROW_38:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_38);
            case Constants.ELEMENT_ARROW_39:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_39);
            case Constants.ELEMENT_ARROW_40:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_arrow_40);

            // other -------------------------
            case Constants.ELEMENT_GROUP_OTHER:
                // The other group and all its variants are drawables as well, drawn at exactly the
                // element's size.
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_0);
            case Constants.ELEMENT_OTHER_1:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_1);
            case Constants.ELEMENT_OTHER_2:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_2);
            case Constants.ELEMENT_OTHER_3:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_3);
            case Constants.ELEMENT_OTHER_4:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_4);
            case Constants.ELEMENT_OTHER_5:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_5);
            case Constants.ELEMENT_OTHER_6:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_6);
            case Constants.ELEMENT_OTHER_7:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_7);
            case Constants.ELEMENT_OTHER_8:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_8);
            case Constants.ELEMENT_OTHER_9:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_9);
            case Constants.ELEMENT_OTHER_10:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_10);
            case Constants.ELEMENT_OTHER_11:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_11);
            case Constants.ELEMENT_OTHER_12:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_12);
            case Constants.ELEMENT_OTHER_13:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_13);
            case Constants.ELEMENT_OTHER_14:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_14);
            case Constants.ELEMENT_OTHER_15:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_15);
            case Constants.ELEMENT_OTHER_16:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_16);
            case Constants.ELEMENT_OTHER_17:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_17);
            case Constants.ELEMENT_OTHER_18:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_18);
            case Constants.ELEMENT_OTHER_19:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_19);
            case Constants.ELEMENT_OTHER_20:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_20);
            case Constants.ELEMENT_OTHER_21:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_21);
            case Constants.ELEMENT_OTHER_22:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_22);
            case Constants.ELEMENT_OTHER_23:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_23);
            case Constants.ELEMENT_OTHER_24:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_24);
            case Constants.ELEMENT_OTHER_25:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_25);
            case Constants.ELEMENT_OTHER_26:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_26);
            case Constants.ELEMENT_OTHER_27:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_27);
            case Constants.ELEMENT_OTHER_28:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_28);
            case Constants.ELEMENT_OTHER_29:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_29);
            case Constants.ELEMENT_OTHER_30:
                return drawElementFromRes(context, element.width, element.height, element.bg_color, R.drawable.ic_other_30);

            // Unknown types get a fully transparent bitmap of the element's size instead of null.
            // Null comes back only for a non-positive size, from getElementBmp.
            default:
                // empty ----------------------
                return Bitmap.createBitmap(element.width, element.height, Bitmap.Config.ARGB_8888);
        }
    }


    // crown ----------------------------------------------------------

    private static Bitmap drawElementCrown(int w, int h, int bgColor) {
        // Draws a crown of bgColor into a w × h bitmap from points placed at fixed fractions of
        // the size: a zigzag top with peaks and valleys, a straight base, an oval under the base
        // and circles capping the peaks. With w = h = 100 the points are pLeft1 (6,33), pLeft2
        // (23,52), pLeft3 (24,16), pLeft4 (40,47), centre (50,8), then the mirrored right side and
        // base corners (18,95) and (82,95).
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // Each coordinate is truncated toward zero by the int cast, so at h=100 the value 0.525·h
        // = 52.5 becomes 52 and 0.165·h = 16.5 becomes 16.
        Point pLeft1 = new Point((int) (w * 0.06f), (int) (h * 0.33f));
        Point pLeft2 = new Point((int) (w * 0.23f), (int) (h * 0.525f));
        Point pLeft3 = new Point((int) (w * 0.24f), (int) (h * 0.165f));
        Point pLeft4 = new Point((int) (w * 0.4f), (int) (h * 0.475f));
        Point pMCenter1 = new Point((int) (w * 0.5f), (int) (h * 0.08f));
        // The right-hand points are reflections of the left ones across the vertical centre line,
        // x → w − x with the same y, which keeps the crown symmetric even after truncation:
        // pLeft4.x = 40 gives pRight4.x = 60.
        Point pRight4 = new Point(w - pLeft4.x, pLeft4.y);
        Point pRight3 = new Point(w - pLeft3.x, pLeft3.y);
        Point pRight2 = new Point(w - pLeft2.x, pLeft2.y);
        Point pRight1 = new Point(w - pLeft1.x, pLeft1.y);

        Point pBotRight = new Point((int) (w * 0.82f), (int) (h * 0.95f));
        Point pBotLeft = new Point((int) (w * 0.18f), (int) (h * 0.95f));

        // Uses the smaller of pLeft1.x and pMCenter1.y so the tip circles stay inside the bitmap
        // both on the left edge and at the top: at 100×100 these are 6 and 8, giving radius 6, and
        // the centre circle then spans y = 2 to 14.
        int radius = pLeft1.x > pMCenter1.y ? pMCenter1.y : pLeft1.x;


        // The path goes base-left, up through the five left points, over the centre peak, down
        // through the mirrored right points to base-right, and is never closed; filling still
        // treats it as closed, adding the straight base edge from pBotRight back to pBotLeft.
        Path path1 = new Path();
        path1.moveTo(pBotLeft.x, pBotLeft.y);
        path1.lineTo(pLeft1.x, pLeft1.y);
        path1.lineTo(pLeft2.x, pLeft2.y);
        path1.lineTo(pLeft3.x, pLeft3.y);
        path1.lineTo(pLeft4.x, pLeft4.y);
        path1.lineTo(pMCenter1.x, pMCenter1.y);
        path1.lineTo(pRight4.x, pRight4.y);
        path1.lineTo(pRight3.x, pRight3.y);
        path1.lineTo(pRight2.x, pRight2.y);
        path1.lineTo(pRight1.x, pRight1.y);
        path1.lineTo(pBotRight.x, pBotRight.y);

        // The rectangle runs from the base corners' x values and from h − 2·(h − baseY) down to h,
        // so its vertical centre sits exactly on the base line: at h=100 the base is at 95 and the
        // oval spans y = 90 to 100, rounding the bottom edge.
        RectF rect = new RectF(pBotLeft.x, h - (h - pBotRight.y) * 2, pBotRight.x, h);
        // All pieces share one paint colour, so draw order only matters where they overlap with a
        // translucent bgColor; there SRC_OVER blending makes the overlap noticeably more opaque
        // than the rest.
        canvas.drawOval(rect, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawPath(path1, paint);

        // Circles go only on the five peak points (outer ends, the two taller peaks and the
        // centre); the valley points pLeft2, pLeft4 and their mirrors get none.
        canvas.drawCircle(pLeft1.x, pLeft1.y, radius, paint);
        canvas.drawCircle(pLeft3.x, pLeft3.y, radius, paint);
        canvas.drawCircle(pMCenter1.x, pMCenter1.y, radius, paint);
        canvas.drawCircle(pRight3.x, pRight3.y, radius, paint);
        canvas.drawCircle(pRight1.x, pRight1.y, radius, paint);

        // Unlike the padded drawers, this one returns exactly w × h, so the crown is cut off at
        // the edges if any part leaves the bitmap.
        return resultBitmap;
    }


    // other -----------------------------------------------------------

    private static Bitmap drawElementFromRes(Context context, int w, int h, int bgColor, int resId) {
        // Draws a drawable resource stretched to exactly w × h, with every visible pixel turned to
        // bgColor while its original transparency is kept.
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        // With SRC_IN the filter colour is the source and each bitmap pixel the destination, so
        // the output takes bgColor's colour, scaled by the pixel's alpha: opaque pixels become
        // bgColor, half-transparent ones become half-transparent bgColor, and empty pixels stay
        // empty.
        paint.setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));

        // The drawable is rasterised through Utils.drawableToBitmap, and the resulting bitmap's
        // own size becomes the source rectangle below.
        Bitmap bmpOrg = Utils.drawableToBitmap(ContextCompat.getDrawable(context, resId));
        // Mapping the whole source rectangle to the whole target stretches each axis
        // independently, so aspect ratio is not kept: a 48×24 source drawn into 100×100 is scaled
        // about 2.08× across but about 4.17× down.
        Rect rOrg = new Rect(0, 0, bmpOrg.getWidth(), bmpOrg.getHeight());
        RectF rScaled = new RectF(0f, 0f, w, h);

        // Filtering is turned on so this scaled draw is sampled bilinearly, which smooths the
        // drawable's edges when it is enlarged well beyond its rasterised size.
        canvas.drawBitmap(bmpOrg, rOrg, rScaled, paint);
        return resultBitmap;
    }


    // geometric -------------------------------------------------------

    private static Bitmap drawElementOnePoint(int w, int bgColor) {
        // w / 2 is integer division before the float conversion, so for odd widths the centre sits
        // half a pixel left and up: w = 49 gives d = 24.0, not 24.5.
        float d = w / 2;
        // The bitmap is square w × w because this drawer never receives the height.
        Bitmap resultBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // The radius is two pixels less than the half width, leaving a small margin so antialiased
        // edges are not cut: with w = 48, d = 24 and the circle spans 2 to 46 in both axes.
        canvas.drawCircle(d, d, d - 2, paint);
        return resultBitmap;
    }

    /**
     * Draws three filled circles in a row along the vertical centre; their radii come only from h,
     * while the centres sit at 15 %, 50 % and 85 % of w.
     */
    private static Bitmap drawElementThreePoint(int w, int h, int bgColor) {
        // Integer division again: h = 41 gives d = 20.0, so the row is centred at y = 20 rather
        // than 20.5.
        float d = h / 2;
        float r = d - 2;
        // The side circles are 70 % of the middle one. With w = 200 and h = 40: d = 20, r = 18, r2
        // = 12.6 and centres at x = 30, 100 and 170, so the gaps of 70 between centres exceed the
        // summed radii of 30.6 and the circles stay separate.
        float r2 = r * 0.7f;
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // The leftmost circle reaches x = 0.15·w − r2, which stays inside the bitmap only while r2
        // ≤ 0.15·w; at w = 200, h = 40 it starts at 17.4.
        canvas.drawCircle(w * 0.15f, d, r2, paint);
        canvas.drawCircle(w * 0.5f, d, r, paint);
        canvas.drawCircle(w * 0.85f, d, r2, paint);
        return resultBitmap;
    }

    /**
     * Draws five filled circles whose sizes fall off from the middle outward, all centred at half
     * the height and placed at 15, 30, 50, 70 and 85 % of the width.
     */
    private static Bitmap drawElementFivePoint(int w, int h, int bgColor) {
        float d = h / 2;
        float rLarge = d - 2;
        // The medium and small radii are 70 % and 50 % of the large one. With w = 200, h = 40:
        // rLarge = 18, rMedium = 12.6, rSmall = 9, and centres fall at x = 30, 60, 100, 140, 170.
        float rMedium = rLarge * 0.7f;
        float rSmall = rLarge * 0.5f;
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // The positions are symmetric about the centre (0.15 ↔ 0.85, 0.3 ↔ 0.7), so the row
        // mirrors left to right; in the 200×40 example the first two circles are 30 apart against
        // radii summing to 21.6, so they do not touch.
        canvas.drawCircle(w * 0.15f, d, rSmall, paint);
        canvas.drawCircle(w * 0.3f, d, rMedium, paint);
        canvas.drawCircle(w * 0.5f, d, rLarge, paint);
        canvas.drawCircle(w * 0.7f, d, rMedium, paint);
        canvas.drawCircle(w * 0.85f, d, rSmall, paint);
        return resultBitmap;
    }

    /**
     * Draws, in outline only, the top of a large circle rising from below the bitmap plus seven
     * rays that fan out above it, then clears a strip along the bottom edge.
     */
    private static Bitmap drawElementSun(Context context, int w, int h, int bgColor) {
        // cX is an int from integer division, so for odd w the circle centre is at (w − 1) / 2.
        int cX = w / 2;

        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is 3 dp converted to pixels, so line thickness follows screen density
        // and does not grow with the element size.
        paint.setStrokeWidth(Utils.dpToPx(context, 3));
        paint.setColor(bgColor);

        // The circle's centre is at 1.4·h with radius 0.7·h, so its top sits at 0.7·h and only
        // that top arc falls inside the bitmap: at h = 100 the circle spans y = 70 to 210 and just
        // y = 70 to 100 is drawn.
        canvas.drawCircle(cX, h * 1.4f, h * .7f, paint);

        // left
        canvas.drawLine(w * 0.05f, h * 0.48f, w * 0.18f, h * 0.72f, paint);
        // Each ray runs from a high outer point down toward the arc, and the rays are mirror pairs
        // about x = 0.5·w (0.05 ↔ 0.95, 0.12 ↔ 0.88, 0.29 ↔ 0.71 at the top); the lowest ray end
        // at 0.72·h sits just under the arc's top at 0.7·h.
        canvas.drawLine(w * 0.12f, h * 0.24f, w * 0.28f, h * 0.65f, paint);
        canvas.drawLine(w * 0.29f, h * 0.09f, w * 0.38f, h * 0.60f, paint);

        // center
        canvas.drawLine(w * 0.5f, h * 0.04f, w * 0.5f, h * 0.58f, paint);

        // right
        canvas.drawLine(w * 0.71f, h * 0.09f, w * 0.62f, h * 0.60f, paint);
        // Round caps add half the stroke width past each ray end, so the rays reach slightly
        // beyond the listed fractions in both directions.
        canvas.drawLine(w * 0.88f, h * 0.24f, w * 0.72f, h * 0.65f, paint);
        canvas.drawLine(w * 0.95f, h * 0.48f, w * 0.82f, h * 0.72f, paint);

        // clear the bottom strip
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR ignores the paint colour and sets covered pixels to fully transparent; because the
        // style also strokes, the rectangle grows by half the stroke width on each side, so
        // clearing starts about 1.5 dp above 0.9·h.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Only the band of the arc between 0.7·h and roughly 0.9·h stays visible after this: at h
        // = 100 the arc shows from y = 70 to about 90, minus the half-stroke margin.
        canvas.drawRect(0, h * 0.9f, w, h, paint);

        // The bitmap keeps the requested w × h; CLEAR only works here because the canvas draws
        // into this bitmap, whose pixels it can erase.
        return resultBitmap;
    }

    /**
     * Fills a diamond whose four corners touch the middle of each bitmap edge, giving a rhombus
     * that stretches with both width and height.
     */
    private static Bitmap drawElementRomb(int w, int h, int bgColor) {
        // Both centres use integer division before becoming float: w = 101 gives cX = 50.0, so the
        // top and bottom vertices sit at 50 rather than 50.5.
        float cX = w / 2;
        float cY = h / 2;

        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        Path path = new Path();

        // Vertices go left, top, right, bottom; their x and y reach 0, w and h, the bitmap's outer
        // bounds, so antialiased edge pixels at the four points may be clipped.
        path.moveTo(0, cY);
        path.lineTo(cX, 0);
        path.lineTo(w, cY);
        path.lineTo(cX, h);
        // Closing the contour adds the bottom-to-left edge; without it a filled path would still
        // close implicitly, but close() keeps it explicit.
        path.close();

        canvas.drawPath(path, paint);
        return resultBitmap;
    }


    /**
     * Draws an X with two diagonals of 3 dp stroke into a bitmap grown by 4 pixels in each
     * dimension.
     */
    private static Bitmap drawElementCrossLine(Context context, int w, int h, int bgColor) {
        // The extra 4 pixels give a fixed 2-pixel margin on every side: a 100×60 element yields a
        // 104×64 bitmap with the lines running from (2,2) to (102,62) and from (2,62) to (102,2).
        int w2 = w + 4;
        int h2 = h + 4;
        Bitmap resultBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(Utils.dpToPx(context, 3));
        // The fill style has no effect on the lines, since Canvas.drawLine always strokes them
        // using the stroke width set above.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // Each diagonal spans exactly w × h once the margin is subtracted, so the X covers the
        // requested size while its default butt ends stop at the endpoints.
        canvas.drawLine(2, 2, w2 - 2, h2 - 2, paint);
        canvas.drawLine(2, h2 - 2, w2 - 2, 2, paint);

        return resultBitmap;
    }

    /**
     * Fills a ten-vertex five-pointed star in a square bitmap; only the width is used, so the
     * height of the element has no effect.
     */
    private static Bitmap drawElementStar(int w, int bgColor) {
        // The square side is w + 4: a 96-wide element yields a 100×100 bitmap and the star's
        // coordinates scale with this padded size, not with w.
        int w2 = w + 4;
        Bitmap resultBitmap = Bitmap.createBitmap(w2, w2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        Path path = new Path();
        // Vertices alternate between outer tips and inner corners, clockwise from the top; the
        // 0.002 and 0.998 factors set the tips just inside the edges, at 0.2 and 99.8 pixels for
        // w2 = 100.
        path.moveTo(w2 * 0.5f, w2 * 0.002f);
        path.lineTo(w2 * 0.61f, w2 * 0.36f);
        path.lineTo(w2 * 0.998f, w2 * 0.36f);
        path.lineTo(w2 * 0.68f, w2 * 0.58f);
        path.lineTo(w2 * 0.8f, w2 * 0.95f);
        path.lineTo(w2 * 0.5f, w2 * 0.72f);
        path.lineTo(w2 * 0.19f, w2 * 0.95f);
        path.lineTo(w2 * 0.31f, w2 * 0.58f);
        path.lineTo(w2 * 0.002f, w2 * 0.36f);
        path.lineTo(w2 * 0.38f, w2 * 0.36f);
        // Closing returns from the last inner corner at (0.38, 0.36) to the top tip, completing
        // the star outline before it is filled.
        path.close();

        canvas.drawPath(path, paint);
        return resultBitmap;
    }

    // line -------------------------------------------------------------

    private static Bitmap drawElementZigZag(Context context, int w, int h, int bgColor) {
        // Stroke width in pixels, 3 dp through Utils.dpToPx; it is also used as the padding on
        // each side so the round-capped stroke is not clipped at the bitmap edges.
        int stroke_w = Utils.dpToPx(context, 3);

        // The bitmap grows by one stroke width on each side: with w = 320, h = 40 and a stroke of
        // 6, it is 332×52.
        int w2 = w + stroke_w * 2;
        int h2 = h + stroke_w * 2;
        // Integer division of the padded height; the zigzag is centred on this row, so for h2 = 52
        // it runs around y = 26.
        int cY = h2 / 2;

        Bitmap resultBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);

        paint.setStrokeWidth(stroke_w);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);

        // The width is split into 32 equal steps, and the same step sets the peak height, so the
        // swing above and below the centre is w/32 whatever h is: w = 320 gives steps of 10 and
        // peaks 10 pixels off the centre. The peaks fit only while w/32 plus half the stroke stays
        // within h2/2.
        float w_line = w / 32f;
        Path path = new Path();
        // Starts one step below the centre line at x = stroke_w, shifting every x by the left
        // padding.
        path.moveTo(stroke_w, cY + w_line);

        // i takes 1, 5, 9, … 29, eight passes of four segments each, 32 segments in all; each pass
        // goes centre, top, centre, bottom, so the last point lands at 32·w_line + stroke_w = w +
        // stroke_w, i.e. 326 for w = 320.
        for (int i = 1; i < 33; i += 4) {
            path.lineTo(i * w_line + stroke_w, cY);
            path.lineTo((i + 1) * w_line + stroke_w, cY - w_line);
            path.lineTo((i + 2) * w_line + stroke_w, cY);
            path.lineTo((i + 3) * w_line + stroke_w, cY + w_line);
        }
        // Drawn as one stroked path, so corners join with the paint's default miter join, while
        // the two open ends get the round cap set above.
        canvas.drawPath(path, paint);

        return resultBitmap;
    }

    /**
     * Draws a wavy stroked line across the top half of a slightly padded bitmap and a stroked
     * circle centred in its lower half.
     */
    private static Bitmap drawElementWave(Context context, int w, int h, int bgColor) {
        // The 2-pixel pad is fixed in pixels, unlike the 3 dp stroke, so the stroke can reach past
        // the padding on dense screens.
        int pad = 2;
        int w2 = w + pad * 2;
        int h2 = h + pad * 2;

        Bitmap resultBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        paint.setStrokeWidth(Utils.dpToPx(context, 3));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);

        // The padded width is split into 30 steps, each arc using two: at w2 = 200 each step is
        // about 6.67 pixels.
        float w_line = w2 / 30f;
        // h2 / 2 is integer division before the pad is subtracted: h2 = 44 gives h_down = 20, the
        // y of the wave's downward control points.
        float h_down = h2 / 2 - pad;
        // The wave's base line sits halfway between the pad and h_down: (20 − 2) / 2 = 9 for h2 =
        // 44.
        float h_line = (h_down - pad) / 2f;

        // The circle is centred h_line + pad above the bottom, using radius h_line − pad: for h2 =
        // 44 that is centre y = 33, radius 7, spanning y = 26 to 40 before the stroke width.
        float cY = h2 - h_line - pad;


        Path path = new Path();
        // The path starts on the base line at the left edge, with no padding on x.
        path.moveTo(0, h_line);

        // Each quadTo bends toward a control point at the pad (up) or at h_down (down) and ends
        // back on the base line, so the curve reaches only halfway to each control: with base 9,
        // top control 2 and bottom control 20, arcs peak at y = 5.5 and dip to 14.5.
        for (int i = 1; i < 30; i += 4) {
            path.quadTo(i * w_line, pad, (i + 1) * w_line, h_line);// up
            // The last pass, i = 29, draws only the up arc, ending at 30·w_line = w2; a down arc
            // there would end at 32·w_line, two steps past the right edge. This leaves eight up
            // arcs and seven down arcs, 15 arcs of two steps each, covering exactly the 30 steps.
            if (i < 29) {
                path.quadTo((i + 2) * w_line, h_down, (i + 3) * w_line, h_line);// down
            }
        }
        canvas.drawPath(path, paint);

        // circle part
        canvas.drawCircle(w2 / 2, cY, h_line - pad, paint);

        return resultBitmap;
    }


    /**
     * Draws a stroked ring with a dashed line on each side, leading outward from the ring toward
     * the edges.
     */
    private static Bitmap drawElementDottedLineRing(Context context, int w, int h, int bgColor) {
        // Dash length and dash thickness in pixels, 4 dp; it also pads each side of the bitmap, so
        // at 8 pixels a 300×40 element yields 316×56.
        int dot_len = Utils.dpToPx(context, 4);
        int stroke_w = Utils.dpToPx(context, 3);

        int w2 = w + dot_len * 2;
        int h2 = h + dot_len * 2;
        // The ring's x centre comes from the unpadded width, while cY comes from the padded
        // height: w = 300 gives cX = 150, and h2 = 56 gives cY = 28.
        int cX = w / 2;
        int cY = h2 / 2;

        // The ring's radius is the half padded height minus one stroke, so with a stroke of 6 and
        // cY = 28 it is 22 and the outer edge of the stroke reaches 25, inside the 56-pixel
        // height.
        int r_small = cY - stroke_w;

        Bitmap resultBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);

        paint.setStrokeWidth(stroke_w);
        // The ring is drawn before the dash effect is set on the shared paint, so it stays a solid
        // circle; setting the effect first would dash the ring too.
        canvas.drawCircle(cX, cY, r_small, paint);

        // The dash effect uses equal dash and gap of dot_len, and the stroke is also dot_len
        // thick, so with the default butt cap each dash is a dot_len × dot_len square spaced
        // dot_len apart.
        paint.setStrokeWidth(dot_len);
        paint.setPathEffect(new DashPathEffect(new float[]{dot_len, dot_len}, 0));

        // The left line is drawn from the ring outward toward x = stroke_w, so the dash pattern
        // starts at the ring side; with the example numbers it runs from x = 122 to 6, leaving 3
        // pixels between its start and the ring's outer edge at 125.
        canvas.drawLine(cX - r_small - stroke_w, cY, stroke_w, cY, paint); //left
        // The right line mirrors the left around cX and stops one stroke before the unpadded
        // width: from x = 178 to 294 in the 300-wide example.
        canvas.drawLine(cX + r_small + stroke_w, cY, w - stroke_w, cY, paint); // right

        return resultBitmap;
    }

}
