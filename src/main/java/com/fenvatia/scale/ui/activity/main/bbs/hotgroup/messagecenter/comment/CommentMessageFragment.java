/*
 * Shows comment messages as a single-column list and implements the list view contract for
 * CommentMessage. Presenter calls are forwarded to a CommentMessageAdapter, which handles first
 * fill, prepending, appending and paging flags. setPresenter must be called before onCreateView,
 * which calls presenter.loadData() straight away. The presenter passed in must be a
 * CommentMessagePresenter, or the cast fails. The empty-state text view is inflated lazily from a
 * ViewStub the first time it is needed; after that it is only shown or hidden.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.comment;

import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageCenterPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListContract;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessage;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTextView;

import java.util.List;

public class CommentMessageFragment extends AbstractBaseFragment implements MessageListContract.MessageCenterView<CommentMessage>{

    private PullToRefreshRecyclerView listView;
    
    private CommentMessageAdapter adapter;

    private CommentMessagePresenter presenter;
    
    private CustomTextView noMessagesTextView;
    
    private int from;

    public static CommentMessageFragment newInstance() {
        return new CommentMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_message, container, false);

        listView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.comment_message_list);
        
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        listView.getRecyclerView().setLayoutManager(layoutManager);
        
        adapter = new CommentMessageAdapter();
        listView.getRecyclerView().setAdapter(adapter);

        // The adapter supplies the scroll listener, which keeps scrolling events tied to the
        // adapter's own can-load-more and loading flags.
        listView.getRecyclerView().addOnScrollListener(adapter.getScrollListener());
        
        // from is read only after loadData(). A showNoMessagesTips call made during loadData still
        // sees from as 0 and leaves the tip text unset.
        presenter.loadData();
        
        // Reads the same "from" extra as the host activity. The value 100 or 101 decides which
        // empty-state text is shown.
        from = getActivity().getIntent().getIntExtra("from", 0);
        
        return rootView;
    }
    
    @Override
    public void setPresenter(MessageCenterPresenter presenter) {
        // The contract passes a MessageCenterPresenter, and it is downcast here. Any other subtype
        // throws a ClassCastException.
        this.presenter = (CommentMessagePresenter) presenter;
    }

    @Override
    public void firstFillAdapter(List<CommentMessage> sources,boolean needLoadMore,MessageDataSource.MessageLoadCallback sourceCallback) {
        adapter.fillFirst(sources,needLoadMore,sourceCallback);
        
    }

    @Override
    public void addMessageListToAdapterHead(List<CommentMessage> messageList) {
        adapter.addToHead(messageList);
    }

    @Override
    public void appendMessageListToAdapter(List<CommentMessage> messageList) {
        adapter.appendList(messageList);
    }
    
    @Override
    public void setAdapterCanLoadMore(boolean canLoadMore) {
        adapter.setCanLoadMore(canLoadMore);
    }
    
    @Override
    public void setAdapterLoading(boolean isLoading) {
        adapter.setLoading(isLoading);
    }

    /**
     * On the first call the stub is inflated, and its text is chosen from from: 100 gives the
     * no-new-comments tip, 101 gives the no-comments tip, and any other value keeps the layout's
     * text. Later calls only make the already-inflated view visible again.
     */
    @Override
    public void showNoMessagesTips() {
        if (noMessagesTextView != null) {
            noMessagesTextView.setVisibility(View.VISIBLE);
        } else {      
            ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.comment_message_no_messages_vs);
            // After inflation the stub is removed from the hierarchy, so this lookup returns null
            // if the stub was inflated earlier.
            if (viewStub != null) {
                noMessagesTextView = (CustomTextView) viewStub.inflate()
                        .findViewById(R.id.comment_message_no_messages_tv);
            }
            
            // isAdded guards getString, which needs the fragment to be attached to a context.
            if (isAdded()){
                if (from == 100){
                    noMessagesTextView.setText(getString(R.string.mc_no_new_comments_tips));
                } else {
                    if (from == 101){
                        noMessagesTextView.setText(getString(R.string.mc_no_comments_tips));
                    }
                }
            }
        }
    }

    @Override
    public void hideNoMessageTips() {
        // This is null until showNoMessagesTips first inflates the stub, so hiding does nothing
        // before then.
        if (noMessagesTextView != null) {
            noMessagesTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the adapter, redraws the list, and then shows the empty-state tips, since no
     * messages are left to display.
     */
    @Override
    public void refresh(){
        adapter.clear();
        adapter.notifyDataSetChanged();
        showNoMessagesTips();
    }
}
