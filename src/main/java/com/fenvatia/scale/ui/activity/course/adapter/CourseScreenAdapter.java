/*
 * Shows one row per tag category, each with a title and a horizontal list of tags, and merges the
 * tags picked in every row into one list for a listener. onBindViewHolder builds a TagListAdapter
 * for each row position, caches it, and passes this adapter as its TagSelectListener. When a row
 * reports a pick, onTagSelected stores it in a map keyed by row index and hands the non-empty
 * picks to SelectCallback. clearSelection resets every cached row adapter and empties that map.
 */
package com.fenvatia.scale.ui.activity.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CourseScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TagListAdapter.TagSelectListener {

	private Context context;
	private List<CourseHomeBean.TagTypeListBean> tagTypes;
	/**
	 * Static, so every instance of this adapter shares one map, and the constructor or
	 * clearSelection of any instance empties it for all of them; keyed by the row index passed to
	 * onTagSelected.
	 */
	private static Map<Integer, SelectTagBean> selectedTags = new HashMap<>(); // 存储选中的Tag
	/**
	 * Maps a row position to that row's TagListAdapter; it is reused on later binds, so a row
	 * keeps its picked tags when its view is recycled.
	 */
	private Map<Integer, TagListAdapter> tagAdapters;

	private SelectCallback selectCallback;

	public CourseScreenAdapter(Context context) {
		this.context = context;
		tagAdapters = new HashMap<>();
		tagTypes = new ArrayList<>();
		selectedTags.clear();
	}



	@Override
	public void onTagSelected(int adIndex, CourseScreenAdapter.SelectTagBean selectedTag) {
		// A later pick for the same row replaces the earlier bean rather than merging with it.
		selectedTags.put(adIndex, selectedTag);

		if (selectCallback != null) {
			List<SelectTagBean> values = new ArrayList<>();
			Iterator iterator = selectedTags.keySet().iterator();

			while(iterator.hasNext()) {
				Integer key = (Integer) iterator.next();
				// Rows whose bean has no tag ids are skipped, so a fully deselected row drops out:
				// row 0 with ids [3, 5] and row 1 with [] yield a one-item list. The list follows
				// HashMap key order, which is not guaranteed to be row order.
				if (selectedTags.get(key) != null && selectedTags.get(key).getTagIds().size() > 0) {
					values.add(selectedTags.get(key));
				}
			}

			selectCallback.onTagsSelected(values);
		}
	}

	@Override
	public int getItemCount() {
		return tagTypes.size();
	}

	/**
	 * Resets only rows whose adapter onBindViewHolder has already built, then empties the shared
	 * map; selectCallback is not called.
	 */
	public void clearSelection() {
		Iterator iterator = tagAdapters.keySet().iterator();

		while(iterator.hasNext()) {
			Integer key = (Integer) iterator.next();
			tagAdapters.get(key).resetSelection();
		}

		if (CourseScreenAdapter.selectedTags != null) {
			CourseScreenAdapter.selectedTags.clear();
		}
	}


	public void setSelectCallback(SelectCallback selectCallback) {
		this.selectCallback = selectCallback;
	}

	// 定义接口
	public interface SelectCallback {
		void onTagsSelected(List<SelectTagBean> selectedTags);
	}


	public void setTagTypes(List<CourseHomeBean.TagTypeListBean> tagTypes) {
		// Only a new list drops the row adapters, so a rebind with the same list keeps the selection.
		if (this.tagTypes != tagTypes) {
			tagAdapters.clear();
		}
		this.tagTypes = tagTypes;
		// Rebinds every row; the shared selection map is left as it was.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		ScreenViewHolder viewHolder = (ScreenViewHolder) holder;

		CourseHomeBean.TagTypeListBean data = tagTypes.get(position);

		TagListAdapter adapter = null;

		// Adapters are cached by position, so a cached adapter keeps the TagTypeListBean it was
		// built with for as long as the same list instance is bound.
		if (tagAdapters.containsKey(position)) {
			adapter = tagAdapters.get(position);
		} else {
			adapter = new TagListAdapter(context, data, this);
			tagAdapters.put(position, adapter);
		}

		viewHolder.titleView.setText(data.getName());

		viewHolder.tagRecycler.setAdapter(tagAdapters.get(position));

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the view itself; parent is still passed
		// so the layout's params are applied.
		View view = LayoutInflater.from(context).inflate(R.layout.course_home_screen, parent, false);

		return new ScreenViewHolder(view);
	}

	private class ScreenViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private RecyclerView tagRecycler;

		public ScreenViewHolder(@NonNull View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_name);
			tagRecycler = itemView.findViewById(R.id.recycleview);
			// The layout manager is set once per holder, while the tag adapter is swapped in on
			// each bind.
			tagRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

		}
	}

	/**
	 * One row's pick, passed into onTagSelected and on to SelectCallback; being Serializable, it
	 * can be put in a Bundle or Intent.
	 */
	public static class SelectTagBean implements Serializable  {
		private List<Integer> tagIds;
		private int type;

		public List<Integer> getTagIds() {
			return tagIds;
		}

		public int getType() {
			return type;
		}

		public void setTagIds(List<Integer> tagIds) {
			this.tagIds = tagIds;
		}

		public void setType(int type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return "SelectTagBean{" +
					"type=" + type +
					", tagIds=" + tagIds +
					'}';
		}
	}

}
