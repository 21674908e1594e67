/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbours sit two spacings
 * apart; e.g. 8px gives 16px between items and 8px at the edges.
 */
package com.norlarex.naplan.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int left;
  private int right;
  private int top;
  private int bottom;


  public SpacingItemDecoration(int spacing) {
    this.left = spacing;
    this.top = spacing;
    this.right = spacing;
    this.bottom = spacing;

  }

  public SpacingItemDecoration(Context context, int space) {
    // The int is a dimension resource id, converted to whole pixels.
    this(context.getResources().getDimensionPixelSize(space));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    outRect.set(left, top, right, bottom);

  }


}
