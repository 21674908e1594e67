/*
 * Pairs each of seven shapes with a display label and a drawable resource. Callers get the picture
 * from getDrawableRes and the word from toString.
 */
package com.norlarex.naplan.fragment.pattern;

import com.norlarex.naplan.R;

public enum ShapeType {

    CIRCLE("Circle", R.drawable.circle),
    RECTANGLE("Rectangle", R.drawable.rectangle),
    SQUARE("Square", R.drawable.square),
    ELLIPSE("Ellipse", R.drawable.ellipse),
    TRIANGLE("Triangle", R.drawable.triangle),
    PENTAGON("Pentagon", R.drawable.pentagon),
    HEXAGON("Hexagon", R.drawable.hexagon);

    private final String label;
    private final int drawableRes;

    private ShapeType(String label, int drawableRes){
        this.label = label;
        this.drawableRes = drawableRes;
    }

    /**
     * @return the drawableRes
     */
    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * Returns the label, not the constant name, so ELLIPSE prints as "Ellipse", while name() and
     * valueOf still use "ELLIPSE".
     */
    public String toString(){
        return label;
    }
}
