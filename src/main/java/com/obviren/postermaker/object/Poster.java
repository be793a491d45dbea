/*
 * Bundles one poster's fixed width and height, its changeable background texture, border type and
 * border width, its Theme, and the list of placed BaseObjects, which is stored as passed in rather
 * than copied.
 */
package com.obviren.postermaker.object;

import java.util.List;

public class Poster {

    public final int width;
    public final int height;
    public int bg_texture;
    public int border_type;
    public int border_width;
    public final Theme theme;
    public final List<BaseObject> elements;

    public Poster(int width, int height, int bg_texture, int border_type, int border_width, Theme theme, List<BaseObject> elements) {
        this.width = width;
        this.height = height;
        this.bg_texture = bg_texture;
        this.border_type = border_type;
        this.border_width = border_width;
        this.theme = theme;
        this.elements = elements;
    }

}
