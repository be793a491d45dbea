/*
 * Holds an integer background type and a mutable check flag.
 */
package com.obviren.postermaker.item;

public class BgItem {
    public final int bg_type;
    public boolean check;

    public BgItem(int bg_type, boolean check) {
        this.bg_type = bg_type;
        this.check = check;
    }
}
