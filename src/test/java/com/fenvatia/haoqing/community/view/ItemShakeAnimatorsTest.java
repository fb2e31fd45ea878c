/*
 * Runs both of the package's item animators through one shared check: each test only picks the
 * animator, and the helper builds a one-row RecyclerView in a Robolectric activity, changes the
 * row, lets a second of main-looper time pass, then asserts on what the list holds.
 */
package com.fenvatia.haoqing.community.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The comment lists' shake on a changed row: once it ends, the list holds the changed row alone, free to be recycled, the row it replaced gone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemShakeAnimatorsTest {

    @Test
    public void commentChangeAnimLeavesTheChangedRowAlone() {
        changedRowStandsAlone(new CommentChangeAnim());
    }

    @Test
    public void shakeItemAnimatorLeavesTheChangedRowAlone() {
        changedRowStandsAlone(new ShakeItemAnimator());
    }

    /** A list of one row, the row changed as the comment pages do (notifyItemChanged(0)), and a second for the shake. */
    private static void changedRowStandsAlone(RecyclerView.ItemAnimator animator) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Nice run");
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        list.setItemAnimator(animator);
        activity.setContentView(list);
        // The first idle lets the initial layout attach the row, so the change below hits a bound
        // holder and not an empty list.
        ShadowLooper.idleMainLooper();
        list.getAdapter().notifyItemChanged(0);
        // One second of looper time is all the shake gets; a longer animation would leave its
        // holders attached or held, and the checks below fail.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two children here would mean the pre-change row is still drawn beside its replacement.
        assertEquals(1, list.getChildCount());
        // A holder still under animation is kept from recycling, so true shows the animator has
        // let it go.
        assertTrue(list.getChildViewHolder(list.getChildAt(0)).isRecyclable());
    }
}
