/*
 * Text view that draws with a font loaded from the app's assets, keeps any textStyle given in XML,
 * and renders string text as HTML.
 */
package com.norlarex.naplan.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

public class DigitalFontTextView extends AppCompatTextView {

  private static String fontFileName = "digital.ttf";

  public DigitalFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyFont(context, attrs);
  }

  public DigitalFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context, attrs);
  }

  private void applyFont(Context context, AttributeSet attrs) {
    String namespace = "http://schemas.android.com/apk/res/android";
    String attr = "textStyle";
    // Reads android:textStyle, defaulting to normal; attrs must not be null here.
    int textStyle = attrs.getAttributeIntValue(namespace, attr, Typeface.NORMAL);

    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fontFileName);
    setTypeface(typeFace, textStyle);
  }

  public void setText(String text) {
    if (text == null) {
      // The empty literal goes back through this overload and ends as an empty HTML result.
      setText("");
    } else {
      // Newlines become <br> because HTML collapses line breaks, so "12\n34" shows on two lines.
      setText(Html.fromHtml(text.replace("\n", "<br>")));
    }
  }

}
