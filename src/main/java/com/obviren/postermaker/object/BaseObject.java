/*
 * Shared centre, rotation angle and five-point vertex array that Word and Element fill in.
 */
package com.obviren.postermaker.object;

import android.graphics.Point;

public class BaseObject {

    public int cx;
    public int cy;
    public float angle;
    public final Point[] vertex = new Point[5];

}
