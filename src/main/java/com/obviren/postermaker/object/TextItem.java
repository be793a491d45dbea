/*
 * Immutable pairing of a text string with an integer text type.
 */
package com.obviren.postermaker.object;

public class TextItem {

    public final String text;
    public final int text_type;

    public TextItem(String text, int text_type) {
        this.text = text;
        this.text_type = text_type;
    }

}
