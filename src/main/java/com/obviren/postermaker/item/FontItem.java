/*
 * Holds a fixed font string and a mutable check flag.
 */
package com.obviren.postermaker.item;

public class FontItem {
    public final String font;
    public boolean check;

    public FontItem(String font, boolean check) {
        this.font = font;
        this.check = check;
    }
}
