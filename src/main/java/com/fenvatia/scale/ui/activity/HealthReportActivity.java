/*
 * Shows a report from the ScoreReportVo passed as the "scoreReportVo" extra: the total score, a
 * tip line picked at random from the ";"-separated "scoreDesc" extra, and a list of rows.
 * buildReportItems turns each metric that has brief text into a ReportItem, appends it to
 * reportItems and returns that same list, so ReportAdapter, ReportMoreClickListener and
 * ReportTextBinderImpl all work on one shared list. getView binds rows through a cached
 * ViewHolder. Tapping a row's "more" text swaps its brief text for the detail and redraws the
 * list. Both onBackPressed and linearLayoutReportBack leave with a slide-down transition.
 */
package com.fenvatia.scale.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.util7.ActivityTransitions;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.NumberUtils;
import com.umeng.analytics.MobclickAgent;
import app.date.StringUtil;
import com.fenvatia.scale.settings.ProfileSettings;
import com.fenvatia.scale.logic.bean.ReportItem;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * 报告
 * 
 */
public class HealthReportActivity extends FenvatiaBaseActivity
{
    private static final String TAG = "HealthReportActivity";
    private ListView listView = null;
    public ScoreReportVo scoreReportVo = null;
    private TextView scoreView = null;
    private TextView tipView = null;
    /**
     * Filled by buildReportItems and handed to the adapter as the adapter's own list. onDestroy
     * nulls this field but not the adapter's reference.
     */
    ArrayList<ReportItem> reportItems = new ArrayList<ReportItem>();
    /**
     * Reads reportItems through this activity, so it sees the same rows the adapter shows.
     */
    ReportTextBinder textBinder = new ReportTextBinderImpl(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthreport);
        ActivityStack.getInstance().addActivity(this);
        
        Intent intent = getIntent();
        // The extra must be a ScoreReportVo; buildReportItems and the score line below both use it
        // directly.
        this.scoreReportVo = (ScoreReportVo) intent.getSerializableExtra("scoreReportVo");
        listView = (ListView) findViewById(R.id.reportListView);       
        // The adapter is set before the score and tip views are filled. It receives the list
        // buildReportItems returns, which is reportItems itself.
        listView.setAdapter(new ReportAdapter(this, buildReportItems(this.scoreReportVo), this.getPackageManager()));
        scoreView = (TextView) findViewById(R.id.txtreportuserscore);
        
        // replace drops every ".0" occurrence, e.g. "85.0" becomes "85". When StringUtil.isEmpty is
        // true, the view keeps its layout text.
        String userScore = NumberUtils.formatFloatHalfUp(scoreReportVo.getScoreTotal(), 1).replace(".0", "");
        if (!StringUtil.isEmpty(userScore))
        {
            scoreView.setText(userScore);
        }
        
        // 顶部文字提示
        String tipInfo = intent.getStringExtra("scoreDesc");
        // split drops trailing empty strings, and nextInt picks an index from 0 to length minus 1.
        // For "A; B;C" the parts are "A", " B" and "C", and picking index 1 shows "B" after trim.
        final String[] scoreDescs = tipInfo.split(";");
        // 随机获取上方提示语
        final int rand = new Random().nextInt(scoreDescs.length);
        final String mText = scoreDescs[rand];
        
        tipView = (TextView) findViewById(R.id.toptipInfo);
        
        tipView.setText(mText.trim());

    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Ends the page that onResume started under the same TAG.
        MobclickAgent.onPageEnd(TAG);
    }
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
    }

    /**
     * Builds rows in a fixed order: fat, BMI, muscle, water, BMR, then protein and visceral fat.
     * A row is added only when its brief text is not empty. The "more" label and detail text are
     * set only when a detail text exists.
     */
    private ArrayList<ReportItem> buildReportItems(ScoreReportVo scoreReportVo)
    {
        
        // add body fat data
        String fatFrontInfo = scoreReportVo.getFatBriefText();
        
        // Rows are appended to the reportItems field, which is not cleared here, so each call adds
        // to whatever earlier calls left.
        if (!StringUtil.isEmpty(fatFrontInfo))
        {            
            ReportItem item = new ReportItem();            
            item.setTitle(scoreReportVo.getFatTitle());            
            // Each metric row uses its own icon drawable but the same report_question tip icon;
            // getView shows the tip icon only when the row has a "more" text.
            item.setIconRes(R.drawable.report_fat_ic);
            
            // The brief text becomes the row's content, which ReportMoreClickListener later
            // overwrites with the detail.
            item.setContent(fatFrontInfo);            
            item.setTipIconRes(R.drawable.report_question);
            if (!StringUtil.isEmpty(scoreReportVo.getFatLongText()))
            {
                item.setMoreText(getString(R.string.reportmore));
                item.setDetail(scoreReportVo.getFatLongText());                
            }            
            reportItems.add(item);            
        }        
        String bmiFrontInfo = scoreReportVo.getBmiBriefText();
        
        // The BMI row depends only on its own brief text.
        if (!StringUtil.isEmpty(bmiFrontInfo))
        {            
            ReportItem item = new ReportItem();
            item.setTitle(scoreReportVo.getBmiTitle());
            item.setIconRes(R.drawable.report_bmi_ic);
            item.setContent(bmiFrontInfo);
            item.setTipIconRes(R.drawable.report_question);
            
           if (!StringUtil.isEmpty(scoreReportVo.getBmiLongText()))
            {
                item.setMoreText(getString(R.string.reportmore));
                item.setDetail(scoreReportVo.getBmiLongText());
            }            
            reportItems.add(item);            
        }        
        // add muscle data
        String muscleFrontInfo = scoreReportVo.getMuscleBriefText();
        
        if (!StringUtil.isEmpty(muscleFrontInfo))
        {            
            ReportItem item = new ReportItem();
            item.setTitle(scoreReportVo.getMuscleTitle());
            item.setIconRes(R.drawable.report_muscle_c);
            item.setContent(muscleFrontInfo);
            item.setTipIconRes(R.drawable.report_question);
            
            if (!StringUtil.isEmpty(scoreReportVo.getMuscleLongText()))
            {
                item.setMoreText(getString(R.string.reportmore));
                item.setDetail(scoreReportVo.getMuscleLongText());
            }            
            reportItems.add(item);
        }
        
        String waterFrontInfo = scoreReportVo.getWaterBriefText();
        
        if (!StringUtil.isEmpty(waterFrontInfo))
        {            
            ReportItem item = new ReportItem();
            item.setTitle(scoreReportVo.getWaterTitle());
            item.setIconRes(R.drawable.report_water_ic);
            item.setContent(waterFrontInfo);
            item.setTipIconRes(R.drawable.report_question);
            
            if (!StringUtil.isEmpty(scoreReportVo.getWaterLongText()))
            {
                item.setMoreText(getString(R.string.reportmore));
                item.setDetail(scoreReportVo.getWaterLongText());
            }            
            reportItems.add(item);            
        }        
        String bmrFrontInfo = scoreReportVo.getBmrBriefText();        
        if (!StringUtil.isEmpty(bmrFrontInfo))
        {            
            ReportItem item = new ReportItem();
            item.setTitle(scoreReportVo.getBmrTitle());
            item.setIconRes(R.drawable.report_bmr_ic);
            item.setContent(bmrFrontInfo);
            item.setTipIconRes(R.drawable.report_question);
            
            if (!StringUtil.isEmpty(scoreReportVo.getBmrLongText()))
            {
                item.setMoreText(getString(R.string.reportmore));
                item.setDetail(scoreReportVo.getBmrLongText());
            }            
            reportItems.add(item);            
        }        
        // When set.isSignalMScale() is false, the list holds at most the five basic rows.
        ProfileSettings set = ProfileSettings.getInstance(getApplicationContext());        
        // Protein and visceral-fat rows appear only when set.isSignalMScale() holds and both the protein and visceral indices are
        // non-zero.
        if (set.isSignalMScale()) {            
            
            // For example, a protein index of 4 and a visceral index of 0 give neither row, even
            // when protein text is present.
            if (scoreReportVo.getIndexProtein() != 0 && scoreReportVo.getIndexVisceral() != 0)
            {
                // The protein text is read only inside this gate, so it is ignored whenever the
                // gate fails.
                String proFrontInfo = scoreReportVo.getProteinBriefText();                
                if (!StringUtil.isEmpty(proFrontInfo))
                {                   
                    ReportItem item = new ReportItem();
                    item.setTitle(scoreReportVo.getProteinTitle());
                    item.setIconRes(R.drawable.report_protein_ic);
                    item.setContent(proFrontInfo);
                    item.setTipIconRes(R.drawable.report_question);
                    
                    if (!StringUtil.isEmpty(scoreReportVo.getProteinLongText()))
                    {
                        item.setMoreText(getString(R.string.reportmore));
                        item.setDetail(scoreReportVo.getProteinLongText());
                    }                    
                    reportItems.add(item);                
                }

                // The visceral row depends only on its own text within the gate, so it can appear
                // without the protein row.
                String visfatFrontInfo = scoreReportVo.getVisFatBriefText();                
                if (!StringUtil.isEmpty(visfatFrontInfo))
                {                    
                    ReportItem item = new ReportItem();
                    item.setTitle(scoreReportVo.getVisFatTitle());
                    item.setIconRes(R.drawable.report_visfat_ic);
                    item.setContent(visfatFrontInfo);
                    item.setTipIconRes(R.drawable.report_question);
                    
                    if (!StringUtil.isEmpty(scoreReportVo.getVisFatLongText()))
                    {
                        item.setMoreText(getString(R.string.reportmore));
                        item.setDetail(scoreReportVo.getVisFatLongText());
                    }                    
                    reportItems.add(item);                
                }                
            }            
        }
        
        // With two or more rows, row 0 is dropped when the fat index name equals the "normal" string. A single
        // row is therefore never removed. Row 0 is the fat row when fat text exists, otherwise
        // whichever row came first.
        if (reportItems.size() >= 2)
        {
            // The comparison uses equals, so it is exact and case-sensitive.
            String normalTxt = getString(R.string.normal); 
            // A null fat index name never removes a row. With rows fat and BMI and a name equal to
            // R.string.normal, the list becomes BMI only.
            if (scoreReportVo.getIndexFatName() != null)
            {
                
                if (normalTxt.equals(scoreReportVo.getIndexFatName()))
                {
                    reportItems.remove(0);
                }                
            }            
        }
        return reportItems;        
    }

    public void linearLayoutReportBack(View v)
    {
        // finish runs before the transition is applied; onBackPressed also calls this method,
        // passing a null View.
        finish();
        ActivityTransitions.applyTransition(this, ActivityTransitions.TRANSITION_OUT_TO_DOWN);
    }
    /**
     * Implemented by ReportTextBinderImpl, where howMuch is used as a row index into reportItems.
     */
    public interface ReportTextBinder
    {
        void bindText(TextView textView, int howMuch);
    }

    /** Shows the long text of the row at the given position. */
    private static class ReportTextBinderImpl implements ReportTextBinder
    {
        private final HealthReportActivity activity;

        ReportTextBinderImpl(HealthReportActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void bindText(TextView textView, int howMuch)
        {
            // An index outside 0 to size minus 1, or a list already nulled by onDestroy, leaves
            // the TextView unchanged.
            if (activity.reportItems != null && howMuch >= 0 && howMuch < activity.reportItems.size())
            {
                textView.setText(activity.reportItems.get(howMuch).getDetail());
            }
        }
    }

    /** The "more" label of a row: the row shows its long text in place of the brief one. */
    private static class ReportMoreClickListener implements View.OnClickListener
    {
        private final ReportAdapter adapter;
        private final int position;

        ReportMoreClickListener(ReportAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            // The item is the same object held in reportItems, so the change persists through
            // scrolling for the life of the activity.
            ReportItem item = (ReportItem) adapter.getItem(position);
            item.setContent(item.getDetail());
            // With no more text, getView hides both the "more" text and the tip icon on the redraw
            // that notifyDataSetChanged triggers.
            item.setMoreText(null);
            adapter.notifyDataSetChanged();
        }
    }
    
    public class ReportAdapter extends BaseAdapter
    {
        
        private LayoutInflater inflater;
        private ArrayList<ReportItem> items;
        private PackageManager packageManager;
        
        public ReportAdapter(Context context, ArrayList<ReportItem> items, PackageManager packageManager)
        {
            this.items = items;
            this.packageManager = packageManager;
            // The inflater comes from the context given, which onCreate passes as this activity.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void clearItems()
        {
            // In onCreate's use, items is the activity's reportItems list, so clearing it here
            // empties that list too.
            if (items != null)
            {
                items.clear();                
            }            
        }
        
        /**
         * Counts the shared list, so rows added or removed through either reference show up after
         * notifyDataSetChanged.
         */
        @Override
        public int getCount()
        {
            return items.size();            
        }
        
        @Override
        public Object getItem(int position)
        {
            // Returns the ReportItem itself, which ReportMoreClickListener casts back and edits.
            return items.get(position);            
        }        
        @Override
        public long getItemId(int position)
        {
            return position;            
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            
            // Inflated rows keep their looked-up views in a ViewHolder tag, so recycled rows skip
            // findViewById except for the divider.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.health_report_item, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.leftIcon);
                
                holder.titleView = (TextView) convertView.findViewById(R.id.textTitle);
                
                holder.contentView = (TextView) convertView.findViewById(R.id.textContent);
                
                holder.tipIcon = (ImageView) convertView.findViewById(R.id.tipIconView);
                
                holder.moreView = (TextView) convertView.findViewById(R.id.textMore);
                
                convertView.setTag(holder);                
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();                
            }
            // A fresh listener is set on every bind because a recycled row may now show a
            // different position.
            holder.moreView.setOnClickListener(new ReportMoreClickListener(this, position));
            
            ReportItem item = items.get(position);
            if (item != null)
            {
                Drawable iconDrawable = getResources().getDrawable(item.getIconRes());                
                if (iconDrawable != null)
                {
                    holder.iconView.setImageDrawable(iconDrawable);                    
                }                
                String title = item.getTitle();                
                if (title != null)
                {
                    holder.titleView.setText(title);                    
                }                
                String content = item.getContent();                
                if (content != null)
                {
                    holder.contentView.setText(content);                    
                }
                
                // A positive tip icon is used as a drawable id. The "more" check below then overrides
                // the tip icon's visibility again.
                if (item.getTipIconRes() > 0)
                {
                    Drawable tipDrawable = getResources().getDrawable(item.getTipIconRes());                    
                    holder.tipIcon.setImageDrawable(tipDrawable);                        
                    holder.tipIcon.setVisibility(View.VISIBLE);                        
                }                
                else
                {
                    holder.tipIcon.setVisibility(View.INVISIBLE);
                }                
                String textMore = item.getMoreText();                
                // The literal text "null" counts as absent, like null or "". After a "more" click,
                // setMoreText(null) sends the row to the else branch.
                if (textMore != null && !textMore.equals("null") && !textMore.equals(""))
                {
                    holder.moreView.setVisibility(View.VISIBLE);
                    holder.tipIcon.setVisibility(View.VISIBLE);
                    holder.moreView.setText(textMore);
                }
                else
                {
                    // INVISIBLE keeps the views' space, so a row keeps the same layout whether or
                    // not it has more text.
                    holder.moreView.setVisibility(View.INVISIBLE);
                    holder.tipIcon.setVisibility(View.INVISIBLE);
                } 
                // Only the last row hides its divider. The else branch is needed because a
                // recycled view may have been the last row before.
                if (position == items.size() - 1)
                {
                    convertView.findViewById(R.id.divView).setVisibility(View.GONE);
                }
                else
                {
                    convertView.findViewById(R.id.divView).setVisibility(View.VISIBLE);                    
                }                
            }            
            return convertView;            
        }
        
        public void removeItem(int position)
        {
            // Removing from the shared list also removes the row from reportItems;
            // notifyDataSetChanged then redraws.
            items.remove(position);
            this.notifyDataSetChanged();
        }        
        /**
         * Holds the five views found once per inflated row, reused through the row's tag.
         */
        private class ViewHolder
        {
            ImageView iconView;            
            TextView titleView;            
            TextView contentView;            
            ImageView tipIcon;
            TextView moreView;            
        }        
    }    
    @Override
    public void onDestroy()
    {     
        super.onDestroy();
        // The adapter keeps its own reference to the list, so the rows it shows are unaffected;
        // ReportTextBinderImpl checks for the null.
        this.reportItems = null;
    }
    @Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// super has already finished the activity. linearLayoutReportBack calls finish again and
		// then applies ActivityTransitions.applyTransition(this, ActivityTransitions.TRANSITION_OUT_TO_DOWN).
		linearLayoutReportBack(null);
	}
}
