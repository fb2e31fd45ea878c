package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.circle.CircleBean;
import com.fenvatia.scale.logic.bean.circle.CommentBean;
import com.fenvatia.scale.service.ReportSyncer;
import com.fenvatia.scale.util.InputMethodUtil;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The friend circle's feed (older version, written from FriendCircleActivity, which keeps one
 * instance across its screens): a row a post (writer and text), a tap opens the post in
 * HistoryMessageDetailActivity; the comment input sits at the bottom, hidden until used. Pages come
 * from ReportSyncer.loadCircles; deleteReceiver takes a deleted post or comment (its id in
 * "delete_id") out of the loaded posts.
 */
public class CircleFragment extends Fragment {

    public final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removeById(intent.getStringExtra("delete_id"));
        }
    };

    public EditText commentInput;

    private final List<CircleBean> circles = new ArrayList<>();
    private ListView listView;
    private ArrayAdapter<CircleBean> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<CircleBean>(context, android.R.layout.simple_list_item_2, android.R.id.text1, circles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                CircleBean circle = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(circle.getUserName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(circle.getContent());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(getActivity(), HistoryMessageDetailActivity.class).putExtra("id", circles.get(position).getId())));
        root.addView(listView);
        commentInput = new EditText(context);
        commentInput.setVisibility(View.GONE);
        root.addView(commentInput, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (circles.isEmpty()) {
            loadData(true);
        }
        return root;
    }

    /** reload: the newest page replaces the loaded posts; else the page after the last one is added. */
    public void loadData(final boolean reload) {
        String lastId = reload || circles.isEmpty() ? null : circles.get(circles.size() - 1).getId();
        new ReportSyncer(getContext()).loadCircles(lastId, new HttpCallback<List<CircleBean>>() {
            @Override
            protected void onResponse(List<CircleBean> data, HttpResponse2 response) {
                if (reload) {
                    circles.clear();
                }
                if (data != null) {
                    circles.addAll(data);
                }
                onResumeRefresh();
            }

            @Override
            protected void onFailure(IOException e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.load_data_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** A screen reuses the feed: the input closes and the newest posts load. */
    public void resetState() {
        hideInput();
        loadData(true);
    }

    public void release() {
        hideInput();
        listView = null;
        adapter = null;
        commentInput = null;
    }

    /** A tap on the title goes back to the newest post. */
    public void onTitleClick() {
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    public void hideInput() {
        if (commentInput != null && commentInput.getVisibility() == View.VISIBLE) {
            commentInput.setVisibility(View.GONE);
            InputMethodUtil.hideSoftInput(commentInput);
        }
    }

    /** Shows the posts as they are now (after a load, or on coming back to the screen). */
    public void onResumeRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void removeById(String id) {
        if (id == null) {
            return;
        }
        for (Iterator<CircleBean> posts = circles.iterator(); posts.hasNext(); ) {
            CircleBean circle = posts.next();
            if (id.equals(circle.getId())) {
                posts.remove();
            } else if (circle.getCommentBeans() != null) {
                for (Iterator<CommentBean> comments = circle.getCommentBeans().iterator(); comments.hasNext(); ) {
                    if (id.equals(comments.next().getId())) {
                        comments.remove();
                    }
                }
            }
        }
        onResumeRefresh();
    }
}
