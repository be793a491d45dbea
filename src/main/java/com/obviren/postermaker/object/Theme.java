/*
 * Builds a colour scheme from hex strings given without a leading '#'. The constructor prefixes
 * each string with '#' and parses it with Color.parseColor into an int colour, so a malformed
 * value throws IllegalArgumentException and stops construction. The background and both border
 * colours stay writable afterwards, while the text and graphic colours are fixed.
 */
package com.obviren.postermaker.object;

import android.graphics.Color;

public class Theme {

    public final int id;
    public int background;
    public int border_1;
    public int border_2;
    public final int text_1;
    public final int text_2;
    public final int text_3;
    public final int graphic_1;
    public final int graphic_2;
    public final int graphic_3;
    public final int text_on_graphic_1;
    public final int text_on_graphic_2;
    public final int text_on_graphic_3;
    /**
     * The constructor leaves this false on every new Theme.
     */
    public boolean check = false;

    public Theme(
            int id,
            String background,
            String border_1,
            String border_2,
            String text_1,
            String text_2,
            String text_3,
            String graphic_1,
            String graphic_2,
            String graphic_3,
            String text_on_graphic_1,
            String text_on_graphic_2,
            String text_on_graphic_3
    ) {
        this.id = id;
        // A char plus a String concatenates, so "FF0000" becomes "#FF0000" and parses to opaque
        // 0xFFFF0000; an eight-digit string puts its own alpha first.
        this.background = Color.parseColor('#' + background);
        this.border_1 = Color.parseColor('#' + border_1);
        this.border_2 = Color.parseColor('#' + border_2);
        this.text_1 = Color.parseColor('#' + text_1);
        this.text_2 = Color.parseColor('#' + text_2);
        this.text_3 = Color.parseColor('#' + text_3);
        this.graphic_1 = Color.parseColor('#' + graphic_1);
        this.graphic_2 = Color.parseColor('#' + graphic_2);
        this.graphic_3 = Color.parseColor('#' + graphic_3);
        this.text_on_graphic_1 = Color.parseColor('#' + text_on_graphic_1);
        this.text_on_graphic_2 = Color.parseColor('#' + text_on_graphic_2);
        this.text_on_graphic_3 = Color.parseColor('#' + text_on_graphic_3);
    }
}
