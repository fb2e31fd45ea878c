/*
 * Provides a search screen for either exercises or foods, chosen by an intent extra (11 means
 * sport, anything else diet). An empty field shows server recommendations plus the user's local
 * search history. Typing hides those panels and shows server search results in a RecyclerView.
 * Tapping a result writes it to the local history table and passes it to DietRecordManager.
 * EventBus registration in onCreate is paired with unregistration in onDestroy, where the lists
 * are also cleared and DietRecordManager is released.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util7.ActivityTransitions;
import app.date.KeyboardUtil;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.FoodSearchHistory;
import com.fenvatia.scale.logic.db.DietDatabaseDao;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.sportdiet.DietRecordManager;
import com.fenvatia.scale.logic.sportdiet.SportDataHelper;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.CustomAlertDialog;
import com.fenvatia.scale.ui.view.ItemColumnView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportOrDietSearchActivity extends FenvatiaBaseActivity {

	public static final String KEY_SPORT_DIET_TYPE = "key_sport_diet_type";
	/**
	 * Latest exercise search results, replaced as a whole by each accepted sport search response
	 * and read by the adapter.
	 */
	private List<Exercise> exercises = new ArrayList<Exercise>();
	/**
	 * Latest food search results, replaced by each accepted diet search response; clearing the
	 * field hides them but leaves them in place.
	 */
	private List<Food> foods = new ArrayList<Food>();
	/**
	 * Food history rows converted from the local table; search(false) checks its size to decide
	 * whether to show the history panel.
	 */
	private List<Food> historyFoods = new ArrayList<Food>();
	/**
	 * Exercise history rows converted from the local table, used the same way as historyFoods in
	 * sport mode.
	 */
	private List<Exercise> historyExercises = new ArrayList<Exercise>();
	
	private LinearLayout historyLayout;	
	private ItemColumnView historyColumnView;
	private ItemColumnView itemColumnView;
	private EditText searchEditText;
	// 11 means sport, anything else means diet
	private int sportDietType;
	private RecyclerView searchList;
	   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sportordietsearch);
		
		// A missing extra yields 0, which puts the screen in diet mode.
		sportDietType = getIntent().getIntExtra(KEY_SPORT_DIET_TYPE, 0);
		initViews();
		// Registration is needed for onFoodSearchEvent to be called and must be matched by the
		// unregister call in onDestroy.
		EventBus.getDefault().register(this);
	}
	  
    private void initViews() {
    	((TextView)findViewById(R.id.tv_exit)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {	
					VdsAgent.onClick(this, v);
					SportOrDietSearchActivity.this.finish();
					AnalyticsTracker.track("c_sd_diet_add_cancel");
					// Uses the same transition code 8 as onBackPressed, so both ways of leaving
					// look alike.
					ActivityTransitions.applyTransition(SportOrDietSearchActivity.this, 8);
				}
			} );			    	
    	((LinearLayout)findViewById(R.id.del_food_search_history)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {					
				VdsAgent.onClick(this, v);
				// The trash button opens the confirm dialog for whichever history type this screen
				// is in.
				if(sportDietType == 11){
					showClearSportHistoryDialog();
				}else{
					showClearFoodHistoryDialog();
				}
				
			}
		});			     
      	historyLayout = (LinearLayout) findViewById(R.id.food_search_history_ll);
        historyColumnView = (ItemColumnView) findViewById(R.id.search_history_item_ll);
        searchEditText = (EditText)findViewById(R.id.search_et);
        KeyboardUtil.showKeyboard(searchEditText);
        
        // In sport mode the history panel starts hidden, but the final search(false, "") call
        // makes it visible again if loadExerciseHistory found any rows.
        if(sportDietType == 11){
        	searchEditText.setHint(getString(R.string.search_sport));
        	historyLayout.setVisibility(View.GONE);
            historyColumnView.setVisibility(View.GONE);
        }else{        	
        	searchEditText.setHint(getString(R.string.search_food));
        }
        
        searchEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text runs a server search; deleting the last character, e.g. going
				// from "a" to "", switches back to the recommendations and history view.
				if(s.length() > 0){
					search(true,s.toString());
				}else{
					search(false,s.toString());
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
        
        itemColumnView = (ItemColumnView) findViewById(R.id.item_ll);
        itemColumnView.setSportDietType(sportDietType);
        historyColumnView.setSportDietType(sportDietType);
        // Recommendations load asynchronously and fill itemColumnView when the callback succeeds.
        loadRecommendations();
        if(sportDietType == 11){
        	loadExerciseHistory();	
        }else{        	
        	loadFoodHistory();	
        }
        
        searchList = (RecyclerView) findViewById(R.id.search_list);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(adapter);
        
        // search() touches searchList, so this call must come after searchList is assigned and
        // given its adapter; it sets the initial empty-query layout.
        search(false,"");
        
    }
    
    /**
     * Asks the user to confirm before wiping the food search history; both buttons dismiss the
     * dialog and bring the keyboard back.
     */
    private void showClearFoodHistoryDialog(){
    	
    	CustomAlertDialog dialog = new CustomAlertDialog(this,
                this.getString(R.string.menberDeltitle),
                this.getString(R.string.delete_search_history_text))
                .setPositiveButton(this.getString(R.string.btnYes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                KeyboardUtil.showKeyboard(searchEditText);
                                // 2: delete the food search history of the user
                                DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(SportOrDietSearchActivity.this,2,new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
                                dietDatabaseDao.delete(FoodSearchHistory.class);
                                // Clearing the in-memory list matters because search(false) shows
                                // the history panel only when this list is non-empty, so the panel
                                // stays hidden after deletion.
                                historyFoods.clear();
                                historyColumnView.setVisibility(View.GONE);
                                historyLayout.setVisibility(View.GONE);
                            }
                        })
                .setNegativeButton(this.getString(R.string.btnCancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                KeyboardUtil.showKeyboard(searchEditText);
                            }
                        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }
    
    /**
     * Sport counterpart of showClearFoodHistoryDialog, using DAO mode 4 and clearing
     * historyExercises instead of historyFoods.
     */
    private void showClearSportHistoryDialog(){
    	
    	CustomAlertDialog dialog = new CustomAlertDialog(this,
                this.getString(R.string.menberDeltitle),
                this.getString(R.string.delete_search_history_text))
                .setPositiveButton(this.getString(R.string.btnYes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                KeyboardUtil.showKeyboard(searchEditText);
                                // 4: delete the exercise search history of the user
                                DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(SportOrDietSearchActivity.this,4,new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
                                dietDatabaseDao.delete(FoodSearchHistory.class);
                                // Emptying the list keeps later search(false) calls from showing
                                // the history panel again.
                                historyExercises.clear();
                                historyColumnView.setVisibility(View.GONE);
                                historyLayout.setVisibility(View.GONE);
                            }
                        })
                .setNegativeButton(this.getString(R.string.btnCancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                KeyboardUtil.showKeyboard(searchEditText);
                            }
                        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    
    }
    
    /**
     * Requests recommended items with request 610 in sport mode and 609 otherwise, and fills
     * itemColumnView only when both the transport and result codes report success and the payload
     * is non-null; failures leave the view unchanged.
     */
    private void loadRecommendations(){
    	if(sportDietType == 11){
    		
    		AppOkHttpManager.getInstance().send(300, new HttpCallback() {

    			@Override
    			protected void onCallback(Object o, HttpResponse2 resp) {
    				if(resp.getResponseCode() == ResponseCode.Succeed && resp.getResultCode() == 0){
    					if(o != null){
    						// The payload is cast without a type check, so it must be a list whose
    						// elements itemColumnView accepts as exercises.
    						List exercises = (List) o;
    						itemColumnView.setExerciseItems(exercises);
    					}
    				}
    				
    			}
    		}, 610, null);  	
    	}else{
    		AppOkHttpManager.getInstance().send(300, new HttpCallback() {

    			@Override
    			protected void onCallback(Object o, HttpResponse2 resp) {
    				
    				if(resp.getResponseCode() == ResponseCode.Succeed && resp.getResultCode() == 0){
    					if(o != null){
    						List foods = (List) o;
    						itemColumnView.setFoodItems(foods);
    					}
    				}
    				
    			}
    		}, 609, null);  	    		
    	}
    	
    }   
    
    /**
     * Brings the keyboard back when a FoodSearchEvent is posted; a null event is ignored.
     */
    @Subscribe
    public void onFoodSearchEvent(EventMessages.FoodSearchEvent event){
    	if(event != null){
    		 KeyboardUtil.showKeyboard(searchEditText);
    	 }
    }
    
    /**
     * Reads the user's food history rows and copies each one field by field into a Food object for
     * display. A null query result is treated like an empty one.
     */
    private void loadFoodHistory(){
    	historyFoods.clear();
    	// 1: query the food search history of the user
    	DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(this,1,new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
		List<FoodSearchHistory> foods = dietDatabaseDao.query(FoodSearchHistory.class);
		if(foods != null){
			for (int i = 0; i < foods.size(); i++) {
				Food f = new Food();
				f.setId(foods.get(i).getId());
				f.setName(foods.get(i).getName());
				f.setType(foods.get(i).getType());
				f.setUnit(foods.get(i).getUnit());
				f.setCalory(foods.get(i).getCalory());
				f.setUpdate_time(foods.get(i).getUpdate_time());
				f.setAdd_count(foods.get(i).getAdd_count());
				f.setIsadd(foods.get(i).isadd());
				f.setUseDegree(foods.get(i).getUseDegree());
				f.setAdd_timestamp(foods.get(i).getAdd_timestamp());
				f.setFoodBrand(foods.get(i).getFoodBrand());
				historyFoods.add(f);			
			}
		}        			
        
		// With no history the panel is hidden, but the view is still given the empty list.
		if(historyFoods == null || historyFoods.size() == 0){
			historyColumnView.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
		}   
		
		historyColumnView.setFoodItems(historyFoods);
	}  
    
    /**
     * Same as loadFoodHistory but builds Exercise objects, copying met and status instead of unit
     * and brand.
     */
    private void loadExerciseHistory(){
    	historyExercises.clear();
    	// 3: query the exercise search history of the user
    	DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(this,3,new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
		List<FoodSearchHistory> foods = dietDatabaseDao.query(FoodSearchHistory.class);
		if(foods != null){
			for (int i = 0; i < foods.size(); i++) {
				Exercise f = new Exercise();												
				f.setId(foods.get(i).getId());
				f.setName(foods.get(i).getName());
				f.setType(foods.get(i).getType());
				f.setMet(foods.get(i).getMet());
				f.setCalory(foods.get(i).getCalory());
				f.setUpdate_time(foods.get(i).getUpdate_time());
				f.setAdd_count(foods.get(i).getAdd_count());
				f.setIsadd(foods.get(i).isadd());
				f.setUseDegree(foods.get(i).getUseDegree());
				f.setStatus(foods.get(i).getStatus());
				f.setAdd_timestamp(foods.get(i).getAdd_timestamp());								
				historyExercises.add(f);        				
			}
		}

		if(historyExercises == null || historyExercises.size() == 0){
			historyColumnView.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
		}

		historyColumnView.setExerciseItems(historyExercises);
	}    
       
    /**
     * isShow selects between results mode (server query, results list visible, other panels
     * hidden) and browse mode (recommendations and any non-empty history visible, results list
     * hidden). Browse mode sends no request.
     */
    private void search(final Boolean isShow,final String value){       
    	
    	if(isShow){
    		itemColumnView.setVisibility(View.GONE);
    		historyColumnView.setVisibility(View.GONE);
    		historyLayout.setVisibility(View.GONE);
    		searchList.setVisibility(View.VISIBLE); 
    		
    		if(sportDietType == 11){
                // Request 612 carries the query text; the response replaces exercises wholesale
                // and refreshes the adapter.
                AppOkHttpManager.getInstance().send(300, new HttpCallback() {

                    @Override
                    protected void onCallback(Object o, HttpResponse2 resp) {

                        if(resp.getResponseCode() == ResponseCode.Succeed && resp.getResultCode() == 0){
                            if(o != null){
                                // Drops stale responses. For example, if the user types "ap" and
                                // then "app", the reply for "ap" is discarded because the field no
                                // longer reads "ap", so only results for the current text are
                                // shown.
                                if(!value.equals(searchEditText.getText().toString())) return;
                                exercises = (List<Exercise>) o;
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }, 612, value);
            }else {
                // Diet version of the search, using request 611 and replacing foods.
                AppOkHttpManager.getInstance().send(300, new HttpCallback() {

                    @Override
                    protected void onCallback(Object o, HttpResponse2 resp) {

                        if(resp.getResponseCode() == ResponseCode.Succeed && resp.getResultCode() == 0){
                            if(o != null){
                                // Same staleness check as the sport branch, comparing the query
                                // that was sent with the current field text.
                                if(!value.equals(searchEditText.getText().toString())) return;
                                foods = (List<Food>) o;
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }, 611, value);
            }
    	}else{
    		// History is shown again only if the list for the current mode has entries, so an
    		// empty or just-cleared history stays hidden.
    		if(sportDietType != 11){
    			if(historyFoods != null && historyFoods.size()>0){
    				historyColumnView.setVisibility(View.VISIBLE);
    				historyLayout.setVisibility(View.VISIBLE);    	            
    			}    		
        	}else{
        		if(historyExercises != null && historyExercises.size()>0){
        			historyColumnView.setVisibility(View.VISIBLE);
        			historyLayout.setVisibility(View.VISIBLE);        	    	
        		}
        	}
    		itemColumnView.setVisibility(View.VISIBLE);
    		searchList.setVisibility(View.GONE);
    	}    	 
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Applies the same transition code 8 as the cancel button after the default back handling
    	// finishes the activity.
    	ActivityTransitions.applyTransition(this, 8);
    }
    
    /**
     * Caches the name TextView so binding does not look it up each time.
     */
    private class SearchItemHolder extends RecyclerView.ViewHolder {

		TextView nameView;
		View itemView;
		
        SearchItemHolder(View view) {
            super(view);
			nameView = (TextView) view.findViewById(R.id.item_name);
			itemView = view;
        }
    }
	
	/**
	 * Created as a field initializer, so it exists before onCreate attaches it to searchList. It
	 * reads exercises or foods depending on sportDietType.
	 */
	private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sportordiet_search_item, parent, false);
			return new SearchItemHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			if(sportDietType == 11){
				// Binding is skipped when the position is beyond the current list, which guards
				// against a list that was replaced with a shorter one.
				if(exercises.size() > position){
					((SearchItemHolder)holder).nameView.setText(exercises.get(position).getName());
					((SearchItemHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							KeyboardUtil.hideKeyboard(SportOrDietSearchActivity.this);
									// Builds a history row from the tapped exercise, using the
									// current time as its add timestamp and the current user's id;
									// isFood 0 marks it as an exercise row.
									FoodSearchHistory f = new FoodSearchHistory();
									f.setId(exercises.get(position).getId());
									f.setName(exercises.get(position).getName());
									f.setType(exercises.get(position).getType());
									f.setType(exercises.get(position).getType());
									f.setMet(exercises.get(position).getMet());
									f.setStatus(exercises.get(position).getStatus());
									f.setUpdate_time(exercises.get(position).getUpdate_time());
									f.setAdd_count(exercises.get(position).getAdd_count());
									f.setIsadd(exercises.get(position).isadd());
									f.setUseDegree(exercises.get(position).getUseDegree());
									// Using the tap time rather than the item's own timestamp
									// records when the item was last picked from search.
									f.setAdd_timestamp(System.currentTimeMillis());
									f.setUserID(UserManager.getInstance().getUserId());
									f.setIsFood(0);
									DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(SportOrDietSearchActivity.this);
									// createOrUpdate is used so that picking an item already in
									// the history updates that row instead of adding a duplicate.
									dietDatabaseDao.createOrUpdate(f);

									// The exercise is passed on with a helper built from this
									// activity and the mode value 2.
									DietRecordManager.getInstance().addExercise(exercises.get(position), SportDataHelper.fromContext(SportOrDietSearchActivity.this), 2);

							}
					});
				}

			}else{
				if(foods.size() > position){
					((SearchItemHolder)holder).nameView.setText(foods.get(position).getName());
					((SearchItemHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							// Food counterpart of the exercise history row; it also copies unit
							// and brand, and isFood 1 marks it as food.
							FoodSearchHistory fs = new FoodSearchHistory();
							fs.setId(foods.get(position).getId());
							fs.setName(foods.get(position).getName());
							fs.setType(foods.get(position).getType());
							fs.setUnit(foods.get(position).getUnit());
							fs.setCalory(foods.get(position).getCalory());
							fs.setUpdate_time(foods.get(position).getUpdate_time());
							fs.setAdd_count(foods.get(position).getAdd_count());
							fs.setIsadd(foods.get(position).isadd());
							fs.setUseDegree(foods.get(position).getUseDegree());
							fs.setAdd_timestamp(System.currentTimeMillis());
							fs.setFoodBrand(foods.get(position).getFoodBrand());
							fs.setUserID(UserManager.getInstance().getUserId());
							fs.setIsFood(1);
							DietDatabaseDao dietDatabaseDao = new DietDatabaseDao(SportOrDietSearchActivity.this);
							dietDatabaseDao.createOrUpdate(fs);


							KeyboardUtil.hideKeyboard(SportOrDietSearchActivity.this);
							// Unlike the sport branch, the keyboard is hidden after the history
							// write, and the food is passed with sportDietType and mode value 5.
							DietRecordManager.getInstance().addFood(sportDietType, foods.get(position), 5);
						}
					});
				}
			}

		}
		@Override
		public int getItemCount() {
			// The count is simply the size of the list for the current mode, so it is 0 before any
			// search response arrives.
			int count = 0;
			if(sportDietType == 11){
				count = exercises.size() >0 ? exercises.size() :0 ;
			}else {
				count = foods.size() >0 ? foods.size() :0 ;
			}
			return count;
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears all four lists before unregistering, so late callbacks or bindings find them
		// empty.
		exercises.clear();
		foods.clear();
		historyFoods.clear();
		historyExercises.clear();
		// Matches the register call in onCreate.
		EventBus.getDefault().unregister(this);

		// Releases DietRecordManager's state when the screen closes; items it received here are
		// handed over before this point.
		DietRecordManager.getInstance().release();
	}
	
}
