package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;

/**
 * The gaps between the search page's recommendation and history chips (the class stands nowhere in
 * the sources; written from ExerciseDietSearchFragment): a chip keeps the horizontal gap to its
 * right and the vertical one below; title and result rows keep none.
 */
public class ExerciseDietSpacingDecoration extends RecyclerView.ItemDecoration {

    private final EpoxyControllerAdapter adapter;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public ExerciseDietSpacingDecoration(EpoxyControllerAdapter adapter, int horizontalSpacing, int verticalSpacing) {
        this.adapter = adapter;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                && adapter.getModelAtPosition(position) instanceof RecommendAndHistoryItemModel) {
            outRect.set(0, 0, horizontalSpacing, verticalSpacing);
        } else {
            outRect.setEmpty();
        }
    }
}
