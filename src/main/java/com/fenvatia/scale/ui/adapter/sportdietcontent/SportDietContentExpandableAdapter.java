/*
 * Backs a RecyclerView that shows an expandable sport-and-diet list. Six groups are built once in
 * a fixed order: sport, a food-recommendation row, then breakfast, lunch, dinner and snack. The
 * flat items list holds each group followed by its children when it is expanded. View types are
 * the layout resource ids themselves, so getItemViewType picks a layout and createItemViewHolder
 * inflates it directly. A tap on a group row toggles its children in place through
 * updateGroupChildren, while setGroupExpanded and rebuildItems regenerate items from groups.
 * updateMealCalories writes calories and targets into the groups, and loadRandomFoodRecommend
 * picks the recommendation handed to group rows.
 */
package com.fenvatia.scale.ui.adapter.sportdietcontent;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.Dao;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.DatabaseManager;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.sportdiet.SportDietGroup;
import com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.BaseViewHolder;
import com.fenvatia.scale.ui.activity.sportsdiet.AddSportAndDietActivity;

import java.util.ArrayList;
import java.util.Random;

public class SportDietContentExpandableAdapter extends RecyclerView.Adapter {
    /**
     * Layout ids double as view-type codes: getItemViewType returns one of these three, and
     * createItemViewHolder inflates whichever it receives.
     */
    private static final int GROUP_LAYOUT = R.layout.fragment_sportdiet_adapter_group;
    private static final int ITEM_LAYOUT = R.layout.fragment_sportdiet_adapter_item;
    private static final int FOOD_RECOMMEND_LAYOUT = R.layout.item_sportdiet_foodrecommd;

    /**
     * Sent along in the ItemCountEvent posted after a group's add button is tapped.
     */
    private int mode;

    private final Context context;

    /**
     * Adapter rows: SportDietGroup entries, each expanded group followed by its MySportVo
     * children; RecyclerView positions index this list.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * The six groups in fixed order, filled by buildGroups; items is regenerated from this list.
     */
    private ArrayList<SportDietGroup> groups = new ArrayList<>();
    private ArrayList<MySportVo> sportItems = new ArrayList<>();
    private ArrayList<MySportVo> breakfastItems = new ArrayList<>();
    private ArrayList<MySportVo> lunchItems = new ArrayList<>();
    private ArrayList<MySportVo> dinnerItems = new ArrayList<>();
    private ArrayList<MySportVo> snackItems = new ArrayList<>();

    /**
     * Loaded from the database the first time it is needed and reused for later random picks; it
     * stays null while the query keeps failing.
     */
    private ArrayList<FoodRecommendBean> foodRecommends;// 建议食物数据

    /**
     * Handed to every group row on bind; it changes only when loadRandomFoodRecommend draws from a
     * non-empty list.
     */
    private FoodRecommendBean currentRecommend; // 当前的建议食物

    /**
     * Switched off for good once the entrance animation reaches position 5 or the last row.
     */
    private Boolean animationEnabled = true;

    /**
     * Current user's weight from the weight chart, passed to each group view holder; it stays 0
     * when no chart exists.
     */
    private float weight;

    /**
     * Interface for receiving add sport item long click listener
     */
    public interface OnItemLongClickListener {
        /**
         * Call the method when item is long clicked
         */
        void itemLongClicked(MySportVo sport);
    }

    public interface OnDataChangedListener{
    	void onChanged();
    }
    
    private OnItemLongClickListener itemLongClickListener;

    /**
     * The meal and sport lists are stored as given and passed to the groups in buildGroups.
     * buildGroups must run before loadRandomFoodRecommend, because the latter scans groups for the
     * sport group.
     */
    public SportDietContentExpandableAdapter(Context context, int mode, ArrayList<MySportVo> sportItems, ArrayList<MySportVo> breakfastItems, ArrayList<MySportVo> lunchItems, ArrayList<MySportVo> dinnerItems, ArrayList<MySportVo> snackItems) {
        this.mode = mode;
        this.sportItems = sportItems;
        this.breakfastItems = breakfastItems;
        this.lunchItems = lunchItems;
        this.dinnerItems = dinnerItems;
        this.snackItems = snackItems;
        this.context = context;
        // The current user is dereferenced without a check, so one must exist when the adapter is
        // created.
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        WeightChart weightChart = UserManager.getWeightChart(userBase.getUserId());
        if (weightChart != null) {
            weight = weightChart.getWeight();
        }
        buildGroups();

        loadRandomFoodRecommend();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sets the flag and regenerates every row from groups, so unlike a row tap it refreshes the
     * whole list through notifyDataSetChanged.
     */
    public void setGroupExpanded(SportDietGroup group ,boolean isExpand){
        group.setExpanded(isExpand);
        items.clear();
        flattenGroups();
        notifyDataSetChanged();
    }

    /**
     * Edits items in place and sends fine-grained notifications, assuming items still reflects the
     * old state: on collapse, the children must sit directly after the group. Children are read
     * without a null check; the only group built with null children is type 12, and its row never
     * gets the tap handler that calls this.
     */
    private void updateGroupChildren(SportDietGroup group,boolean isExpand){
        group.setExpanded(isExpand);
        int groupIndex = items.indexOf(group);
        if (group.getChildren().size() > 0) {
            if (isExpand) {
                for (int i=0; i < group.getChildren().size(); i++) {
                    // Child i goes to groupIndex + 1 + i, keeping child order; e.g. a group at 2
                    // with three children fills positions 3, 4 and 5.
                    items.add(groupIndex + 1 + i, group.getChildren().get(i));
                }
                notifyItemRangeInserted(groupIndex + 1, group.getChildren().size());
            } else {
                for (int i = 0; i < group.getChildren().size(); i++) {
                    // Each removal shifts the next child down into groupIndex + 1, so removing at
                    // that index once per child drops them all; e.g. a group at 3 with children at
                    // 4 and 5 removes index 4 twice.
                    items.remove(groupIndex + 1);
                    notifyItemRemoved(groupIndex + 1);
                }
            }
        }
    }

    /**
     * The list must be cleared first, because flattenGroups only appends.
     */
    public void rebuildItems() {
        items.clear();
        flattenGroups();
        notifyDataSetChanged();
    }

    /**
     * 平铺组
     */
    private void flattenGroups(){
        // Children are appended only for an expanded group with a non-empty list, so the
        // null-children recommendation group always stays a single row.
        for(SportDietGroup group:groups){
            items.add(group);
            if(group.isExpanded()&& group.getChildren()!=null&&group.getChildren().size()>0){
                items.addAll(group.getChildren());
            }
        }
    }

    /**
     * Reads entries 0 to 4 of add_sport_diet_type, so that array needs at least five items. The
     * type codes 11, 12, 0, 1, 2 and 3 are the values that getItemViewType, updateMealCalories and
     * the add button act on.
     */
    private void buildGroups(){
        groups.clear();
        String[] sportDietTpyes = context.getResources().getStringArray(R.array.add_sport_diet_type);
        groups.add(new SportDietGroup(sportDietTpyes[0], R.color.sport_diet_report_text_color, R.drawable.health_add_sport_c, 11, sportItems));
        // Type 12 with no children becomes the food-recommendation row.
        groups.add(new SportDietGroup(context.getString(R.string.today_eat), R.color.sport_diet_report_text_color, R.drawable.health_add_sport_c, 12, null));
        groups.add(new SportDietGroup(sportDietTpyes[1], R.color.sport_diet_add_result, R.drawable.health_add_breakfast_c, 0, breakfastItems));
        groups.add(new SportDietGroup(sportDietTpyes[2], R.color.sport_diet_report_diet_color, R.drawable.health_add_lunch_c, 1, lunchItems));
        groups.add(new SportDietGroup(sportDietTpyes[3], R.color.sport_diet_dinner_color, R.drawable.health_add_dinner_c, 2, dinnerItems));
        groups.add(new SportDietGroup(sportDietTpyes[4], R.color.sport_diet_extral_meal_color, R.drawable.health_add_meal_c, 3, snackItems));
        // The first rows are the six groups alone, whatever their expanded flag, until
        // rebuildItems or setGroupExpanded flattens them.
        items.addAll(groups);
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener){
        this.itemLongClickListener = itemLongClickListener;
    }

    private boolean isGroup(int position){
        return items.get(position) instanceof SportDietGroup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is declared to return a BaseViewHolder.
        bindItemViewHolder((BaseViewHolder) holder,position);
    }


    /**
     * 创建 ViewHolder
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        // viewType is a layout id and is inflated as is; any type other than the item and
        // recommendation layouts gets a group holder built with the user's weight.
        if(viewType==ITEM_LAYOUT){
            View view = LayoutInflater.from(context).inflate(viewType, parent, false);
            return new SportItemViewHolder(view);
        }else if(viewType==FOOD_RECOMMEND_LAYOUT){
            View view = LayoutInflater.from(context).inflate(viewType, parent, false);
            return new FoodRecommendViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(viewType, parent, false);
            return new SportDietGroupViewHolder(view, weight);
        }
    }

    /**
     * 绑定ViewHolder
     */
    public void bindItemViewHolder(BaseViewHolder holder,int position){
        // FOOD_RECOMMEND_LAYOUT has no case of its own, so recommendation rows fall to default and
        // nothing is bound for them here.
        switch (holder.getItemViewType()){
            case GROUP_LAYOUT:
                if(items.get(position) instanceof SportDietGroup){
                    SportDietGroupViewHolder groupViewHolder = (SportDietGroupViewHolder) holder;

                    groupViewHolder.setFoodRecommend(currentRecommend);

                    final SportDietGroup group = (SportDietGroup) items.get(position);
                    holder.bindData(items.get(position), position);
                    groupViewHolder.setCalories(group.getCalories());

                    ImageView groupAddEntry = (ImageView) groupViewHolder.itemView.findViewById(R.id.group_add_entry);
                    groupAddEntry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Titles are compared with the add_* strings minus their first
                            // character. Each match opens the add screen with the type code its
                            // group was built with: 11 for sport, 0 to 3 for meals.
                            if(group.getTitle().equals(context.getResources().getString(R.string.add_sport_p).substring(1))){
                                AnalyticsTracker.onEvent("c_info_14_sports_1");
                                AddSportAndDietActivity.goActivity(context, 11);
                                AnalyticsTracker.onEvent("c_info_bfi");
                            }else if(group.getTitle().equals(context.getResources().getString(R.string.add_food_breakfast).substring(1))){
                                AnalyticsTracker.onEvent("c_info_13_food_1");
                                AddSportAndDietActivity.goActivity(context, 0);
                            }else if(group.getTitle().equals(context.getResources().getString(R.string.add_food_lunch).substring(1))){
                                AnalyticsTracker.onEvent("c_info_13_foot_2");
                                AddSportAndDietActivity.goActivity(context, 1);
                            }else if(group.getTitle().equals(context.getResources().getString(R.string.add_food_dinner).substring(1))){
                                AnalyticsTracker.onEvent("c_info_13_foot_3");
                                AddSportAndDietActivity.goActivity(context, 2);
                            }else if(group.getTitle().equals(context.getResources().getString(R.string.add_food_add_meal).substring(1))){
                                AnalyticsTracker.onEvent("c_info_13_foot_4");
                                AddSportAndDietActivity.goActivity(context, 3);
                            }
                            // Posted after every tap on the add button, even when no title
                            // matched.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.ItemCountEvent(mode));
                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Returns early when ClickUtils rejects the click for the group layout
                            // id, before any state changes.
                            if (!ClickUtils.isValidClick(R.id.group_layout)) {
                                return;
                            }

                            View groupDivider = holder.itemView.findViewById(R.id.sport_diet_group_divider);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) groupDivider.getLayoutParams();
                            // Divider and background follow the state before the toggle. A group
                            // about to collapse gets no margins, a hidden divider and the full
                            // background. A group about to expand gets 15dp margins, a visible
                            // divider and the top background. Groups without children skip this.
                            if(group.getChildren()!=null&&group.getChildren().size()>0){
                                if(group.isExpanded()){
                                    layoutParams.leftMargin = DensityUtil.dip2px(0.0F);
                                    layoutParams.rightMargin = DensityUtil.dip2px(0.0F);
                                    groupDivider.setVisibility(View.INVISIBLE);
                                    holder.itemView.findViewById(R.id.group_layout).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sport_diet_list_bg));
                                }else {
                                    layoutParams.leftMargin = DensityUtil.dip2px(15.0F);
                                    layoutParams.rightMargin = DensityUtil.dip2px(15.0F);
                                    groupDivider.setVisibility(View.VISIBLE);
                                    holder.itemView.findViewById(R.id.group_layout).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sport_diet_list_top_bg));
                                }
                                groupDivider.setLayoutParams(layoutParams);
                            }

                            // Flips the current flag; for an empty group only the flag changes and
                            // items stays as it is.
                            updateGroupChildren(group,!group.isExpanded());
                        }
                    });
                }
                break;
            case ITEM_LAYOUT:
                // Binds only when the position is inside items and holds a MySportVo.
                if(position<items.size()&&items.get(position) instanceof MySportVo){
                    final MySportVo sport = (MySportVo) items.get(position);

                    // A child is last when the next row is not a child, or when it is the final
                    // row; e.g. with rows group, child, child, group, the child at 2 is last
                    // because row 3 is a group.
                    boolean isLast = false;
                    int nextPosition = position+1;
                    if(nextPosition<items.size()){
                        int nextItemViewType = getItemViewType(nextPosition);
                        if(nextItemViewType!= ITEM_LAYOUT){
                            isLast = true;
                        }
                    }else {
                        isLast = true;
                    }

                    SportItemViewHolder viewHolder = (SportItemViewHolder) holder;
                    viewHolder.bindSport(sport, isLast);

                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Walk-count and BMR rows (from_walk, from_bmr) never reach the
                            // listener. Returning true consumes the long press in every case.
                            if (itemLongClickListener != null) {
                                // 排除计步 和  基础代谢的处理
                                if(sport.getFrom()!=null && (sport.getFrom().equals("from_walk") || sport.getFrom().equals("from_bmr"))){
                                    // 暂时不处理
                                }else {
                                    itemLongClickListener.itemLongClicked(sport);
                                }
                            }
                            return true;
                        }
                    });
                }

                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Among groups, only type 12 maps to the recommendation layout; every non-group row is
        // treated as a child.
        if(isGroup(position)){
            SportDietGroup group = (SportDietGroup) items.get(position);
            if(group.getType()==12){
                return FOOD_RECOMMEND_LAYOUT;
            }else {
                return GROUP_LAYOUT;
            }
        }else {
            return ITEM_LAYOUT;
        }
    }



    /**
     * Rows 0 to 4 slide in from the right screen edge while fading in over 300 ms, each starting
     * 300 ms plus 100 ms per position later (row 2 starts at 500 ms). Animation stops for good
     * when a row at position 5 or beyond arrives, or when the last row of a list with more than
     * one row animates.
     */
    private void animateItemEntrance(View itemView, int position){
        if(animationEnabled){
            if(position < 5) {
                itemView.setTranslationX(DensityUtil.getScreenSize().x);
                itemView.setAlpha(0f);
                itemView.animate().translationX(0).alpha(1).setDuration(300).setStartDelay(300 + position * 100).start();
                if (position == (getItemCount()-1) && position > 0)
                    animationEnabled = false;
            } else {
                animationEnabled = false;
            }
        }
    }


    public class ItemBean extends MySportVo {
        private boolean isLastInGroup = false;
    }

    /**
     * 设置 各种餐 热量
     */
    public void updateMealCalories(int sportCount, int totalCalories,int breakFeastCount, int lunchCount,int dinnerCount, int snackCount) {
        // Sport calories are added to the intake total before it is split. With totalCalories 1600
        // and sportCount 200 the base is 1800, and the 25%, 40%, 30% and 5% shares give targets of
        // 450, 720, 540 and 90.
        totalCalories += sportCount;

        // 遍历刷新组中 各种餐 对应的热量
        for (SportDietGroup group : groups) {
            if(group.getType()==11){
            	// A new recommendation is drawn only when the sport calories differ from the
            	// stored value. Nothing is notified here, so the caller must refresh rows to show
            	// the new numbers.
            	if(group.getCalories()!=sportCount){
            		loadRandomFoodRecommend();// 运动发生变化，重新获取食物建议数据
            	}
                group.setCalories(sportCount);
            }else if(group.getType()==0){
                group.setCalories(breakFeastCount);
                group.setTargetCalories(NumberUtils.round(totalCalories * 0.25f));
            }else if(group.getType()==1){
                group.setCalories(lunchCount);
                group.setTargetCalories(NumberUtils.round(totalCalories * 0.40f));
            }else if(group.getType()==2) {
                group.setCalories(dinnerCount);
                group.setTargetCalories(NumberUtils.round(totalCalories * 0.30f));
            }else if(group.getType()==3){
                group.setCalories(snackCount);
                group.setTargetCalories(NumberUtils.round(totalCalories * 0.05f));
            }
        }
    }
    
    
    /**
     * 本地读取建议食物数据
     */
    private void loadRandomFoodRecommend(){
        // Only the sport group (type 11) triggers a load, and the loop stops after it; without
        // that group nothing changes.
        if(groups == null) return;
        
        for (SportDietGroup group : groups) {
			if(group.getType() == 11){
				try {
	                 // The DAO query runs once; later calls reuse the cached list and only draw a
	                 // new random index.
	                 if(foodRecommends == null){
	                     Dao recommendDao = DatabaseManager.getInstance(context).getFoodRecommendDao();
	                     foodRecommends = (ArrayList<FoodRecommendBean>) recommendDao.query(recommendDao.queryBuilder().prepare());
	                 }

	                 if(foodRecommends!=null&&foodRecommends.size()>0){
	                     // The index ranges from 0 to size - 1; an empty list keeps the previous
	                     // recommendation.
	                     currentRecommend = foodRecommends.get(new Random().nextInt(foodRecommends.size()));
	                 }
	            } catch (Exception e) {
	                // A failed query is printed and swallowed, leaving foodRecommends null, so the
	                // next call queries again.
	                e.printStackTrace();
	            }

	            break;
			}
		}
    }

}
