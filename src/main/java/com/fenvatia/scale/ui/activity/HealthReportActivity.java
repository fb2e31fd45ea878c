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
import com.fenvatia.scale.common.ActivityTransition;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.common.NumberFormatter;
import com.umeng.analytics.MobclickAgent;
import app.date.PhotoUtil;
import app.date.StringUtil;
import com.fenvatia.scale.config.ProfileSettings;
import com.fenvatia.scale.logic.bean.ReportItem;
import com.fenvatia.scale.logic.bean.ScoreReportBean;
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
    public ScoreReportBean scoreReportVo = null;
    private TextView scoreView = null;
    private TextView tipView = null;
    ArrayList<ReportItem> reportItems = new ArrayList<ReportItem>();
    ReportTextBinder textBinder = new ReportTextBinderImpl(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthreport);
        ActivityStack.getInstance().addActivity(this);
        
        Intent intent = getIntent();
        // scoreReportVo is dereferenced below without a check, so the extra must be present.
        this.scoreReportVo = (ScoreReportBean) intent.getSerializableExtra("scoreReportVo");
        listView = (ListView) findViewById(R.id.reportListView);       
        // buildReportItems fills this.reportItems and returns that same list, so the adapter and
        // the activity share one list.
        listView.setAdapter(new ReportAdapter(this, buildReportItems(this.scoreReportVo), this.getPackageManager()));
        scoreView = (TextView) findViewById(R.id.txtreportuserscore);
        
        // replace drops every ".0" occurrence, e.g. "85.0" becomes "85". When StringUtil.a is
        // true, the view keeps its layout text.
        String userScore = NumberFormatter.b(scoreReportVo.aa()).replace(".0", "");
        if (!StringUtil.a(userScore))
        {
            scoreView.setText(userScore);
        }
        
        // 顶部文字提示
        String tipInfo = intent.getStringExtra("scoreDesc");
        // scoreDesc holds ';'-separated tips, and one is picked at random each time the page
        // opens. An empty extra splits into one empty tip, so nextInt gets 1.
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
        MobclickAgent.c(TAG);
    }
    public void onResume() {
        super.onResume();

        MobclickAgent.b(TAG);
    }

    /**
     * Builds rows in a fixed order: fat, BMI, muscle, water, BMR, then protein and visceral fat.
     * Each row calls a ScoreReportBean method before reading its value (L/t, J/s, N/u, R/w, T/y,
     * V/z, X/x), so keep each pair together. A row is added only when its front text passes
     * StringUtil.a. The "more" label and detail text are set only when a detail text exists.
     */
    private ArrayList<ReportItem> buildReportItems(ScoreReportBean scoreReportVo)
    {
        
        // add body fat data
        String fatFrontInfo = scoreReportVo.c();
        
        if (!StringUtil.a(fatFrontInfo))
        {            
            ReportItem item = new ReportItem();            
            scoreReportVo.L();            
            item.a(scoreReportVo.t());            
            item.a(R.drawable.report_fat_ic);
            
            item.b(fatFrontInfo);            
            item.b(R.drawable.report_question);
            if (!StringUtil.a(scoreReportVo.d()))
            {
                item.d(getString(R.string.reportmore));
                item.c(scoreReportVo.d());                
            }            
            reportItems.add(item);            
        }        
        String bmiFrontInfo = scoreReportVo.a();
        
        // The BMI row also depends on PhotoUtil.a(fatFrontInfo), so whether it appears is tied to
        // the fat text and not only its own.
        if (!StringUtil.a(bmiFrontInfo) && PhotoUtil.a(fatFrontInfo))
        {            
            ReportItem item = new ReportItem();
            scoreReportVo.J();
            item.a(scoreReportVo.s());
            item.a(R.drawable.report_bmi_ic);
            item.b(bmiFrontInfo);
            item.b(R.drawable.report_question);
            
           if (!StringUtil.a(scoreReportVo.b()))
            {
                item.d(getString(R.string.reportmore));
                item.c(scoreReportVo.b());
            }            
            reportItems.add(item);            
        }        
        // add muscle data
        String muscleFrontInfo = scoreReportVo.e();
        
        if (!StringUtil.a(muscleFrontInfo))
        {            
            ReportItem item = new ReportItem();
            scoreReportVo.N();
            item.a(scoreReportVo.u());
            item.a(R.drawable.report_muscle_c);
            item.b(muscleFrontInfo);
            item.b(R.drawable.report_question);
            
            if (!StringUtil.a(scoreReportVo.f()))
            {
                item.d(getString(R.string.reportmore));
                item.c(scoreReportVo.f());
            }            
            reportItems.add(item);
        }
        
        String waterFrontInfo = scoreReportVo.i();
        
        if (!StringUtil.a(waterFrontInfo))
        {            
            ReportItem item = new ReportItem();
            scoreReportVo.R();
            item.a(scoreReportVo.w());
            item.a(R.drawable.report_water_ic);
            item.b(waterFrontInfo);
            item.b(R.drawable.report_question);
            
            if (!StringUtil.a(scoreReportVo.j()))
            {
                item.d(getString(R.string.reportmore));
                item.c(scoreReportVo.j());
            }            
            reportItems.add(item);            
        }        
        String bmrFrontInfo = scoreReportVo.m();        
        if (!StringUtil.a(bmrFrontInfo))
        {            
            ReportItem item = new ReportItem();
            scoreReportVo.T();
            item.a(scoreReportVo.y());
            item.a(R.drawable.report_bmr_ic);
            item.b(bmrFrontInfo);
            item.b(R.drawable.report_question);
            
            if (!StringUtil.a(scoreReportVo.n()))
            {
                item.d(getString(R.string.reportmore));
                item.c(scoreReportVo.n());
            }            
            reportItems.add(item);            
        }        
        ProfileSettings set = ProfileSettings.a(getApplicationContext());        
        // Protein and visceral-fat rows appear only when set.a() holds and both U() and W() are
        // non-zero.
        if (set.a()) {            
            
            if (scoreReportVo.U() != 0 && scoreReportVo.W() != 0)
            {
                String proFrontInfo = scoreReportVo.o();                
                if (!StringUtil.a(proFrontInfo))
                {                   
                    ReportItem item = new ReportItem();
                    scoreReportVo.V();
                    item.a(scoreReportVo.z());
                    item.a(R.drawable.report_protein_ic);
                    item.b(proFrontInfo);
                    item.b(R.drawable.report_question);
                    
                    if (!StringUtil.a(scoreReportVo.p()))
                    {
                        item.d(getString(R.string.reportmore));
                        item.c(scoreReportVo.p());
                    }                    
                    reportItems.add(item);                
                }

                String visfatFrontInfo = scoreReportVo.k();                
                if (!StringUtil.a(visfatFrontInfo))
                {                    
                    ReportItem item = new ReportItem();
                    scoreReportVo.X();
                    item.a(scoreReportVo.x());
                    item.a(R.drawable.report_visfat_ic);
                    item.b(visfatFrontInfo);
                    item.b(R.drawable.report_question);
                    
                    if (!StringUtil.a(scoreReportVo.l()))
                    {
                        item.d(getString(R.string.reportmore));
                        item.c(scoreReportVo.l());
                    }                    
                    reportItems.add(item);                
                }                
            }            
        }
        
        // With two or more rows, row 0 is dropped when B() equals the "normal" string. A single
        // row is therefore never removed. Row 0 is the fat row when fat text exists, otherwise
        // whichever row came first.
        if (reportItems.size() >= 2)
        {
            String normalTxt = getString(R.string.normal); 
            if (scoreReportVo.B() != null)
            {
                
                if (normalTxt.equals(scoreReportVo.B()))
                {
                    reportItems.remove(0);
                }                
            }            
        }
        return reportItems;        
    }

    /**
     * Called with null from onBackPressed, so v must not be used here.
     */
    public void linearLayoutReportBack(View v)
    {
        finish();
        ActivityTransition.a(this, 1);
    }
    public interface ReportTextBinder
    {
        void bindText(TextView textView, int howMuch);
    }
    
    /**
     * Holds the same list object as reportItems. clearItems and removeItem change it in place, but
     * only removeItem notifies the ListView.
     */
    public class ReportAdapter extends BaseAdapter
    {
        
        private LayoutInflater inflater;
        private ArrayList<ReportItem> items;
        private PackageManager packageManager;
        
        public ReportAdapter(Context context, ArrayList<ReportItem> items, PackageManager packageManager)
        {
            this.items = items;
            this.packageManager = packageManager;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void clearItems()
        {
            if (items != null)
            {
                items.clear();                
            }            
        }
        
        @Override
        public int getCount()
        {
            return items.size();            
        }
        
        @Override
        public Object getItem(int position)
        {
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
            // Re-created on every bind because a recycled row may now show a different position.
            holder.moreView.setOnClickListener(new ReportMoreClickListener(this, position));
            
            ReportItem item = items.get(position);
            if (item != null)
            {
                Drawable iconDrawable = getResources().getDrawable(item.d());                
                if (iconDrawable != null)
                {
                    holder.iconView.setImageDrawable(iconDrawable);                    
                }                
                String title = item.a();                
                if (title != null)
                {
                    holder.titleView.setText(title);                    
                }                
                String content = item.b();                
                if (content != null)
                {
                    holder.contentView.setText(content);                    
                }
                
                // A positive e() is used as a drawable id. The "more" check below then overrides
                // the tip icon's visibility again.
                if (item.e() > 0)
                {
                    Drawable tipDrawable = getResources().getDrawable(item.e());                    
                    holder.tipIcon.setImageDrawable(tipDrawable);                        
                    holder.tipIcon.setVisibility(View.VISIBLE);                        
                }                
                else
                {
                    holder.tipIcon.setVisibility(View.INVISIBLE);
                }                
                String textMore = item.f();                
                // The literal text "null" counts as no text. The tip icon is shown only together
                // with the "more" label.
                if (textMore != null && !textMore.equals("null") && !textMore.equals(""))
                {
                    holder.moreView.setVisibility(View.VISIBLE);
                    holder.tipIcon.setVisibility(View.VISIBLE);
                    holder.moreView.setText(textMore);
                }
                else
                {
                    holder.moreView.setVisibility(View.INVISIBLE);
                    holder.tipIcon.setVisibility(View.INVISIBLE);
                } 
                // Only the last row hides its divider. The else branch resets recycled rows that
                // were previously last.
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
            // position must be within 0..size()-1, otherwise ArrayList.remove throws
            // IndexOutOfBoundsException.
            items.remove(position);
            this.notifyDataSetChanged();
        }        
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
        // Only this reference is dropped. The adapter still holds the same list.
        this.reportItems = null;
    }
    @Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// super has already finished the activity. linearLayoutReportBack calls finish again and
		// then applies ActivityTransition.a(this, 1).
		linearLayoutReportBack(null);
	}
}
