/*
 * Holds a color string, fixed at construction, and a mutable check flag.
 */
package com.obviren.postermaker.item;

public class ColorItem {
    public final String color;
    public boolean check;

    public ColorItem(String color, boolean check) {
        this.color = color;
        this.check = check;
    }
}
