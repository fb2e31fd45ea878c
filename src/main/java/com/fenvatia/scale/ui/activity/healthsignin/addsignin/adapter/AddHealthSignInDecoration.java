package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import display.DensityUtil;

/**
 * The gaps of the add check-in grid (the class stands nowhere in the sources; written from
 * AddHealthSignInActivity): 4 dp around each type's cell, none around a group's title.
 */
public class AddHealthSignInDecoration extends RecyclerView.ItemDecoration {

    private final EpoxyControllerAdapter adapter;
    private final int gap = DensityUtil.dpToPx(4f);

    public AddHealthSignInDecoration(EpoxyControllerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()
                || adapter.getModelAtPosition(position) instanceof AddHealthSignInTitleModel_) {
            outRect.setEmpty();
        } else {
            outRect.set(gap, gap, gap, gap);
        }
    }
}
