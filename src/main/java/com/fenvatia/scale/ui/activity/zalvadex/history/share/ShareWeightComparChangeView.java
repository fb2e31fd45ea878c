/*
 * Shows a share card comparing two weight records, with the weight at each, the absolute change
 * with an up or down arrow, and the time between them, under the current user's avatar and name.
 * The constructor inflates the layout, binds its views and fills the user header once. Callers
 * then pass the start and end records to setData to fill the rest. The header uses the sub-user
 * when one is set and otherwise the main user, and the unit label comes from UserManager.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import app.loader.Loader;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Date;

public class ShareWeightComparChangeView extends FrameLayout implements Loader {

    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;


    @BindView(R.id.tv_start_time)
    TextView mStratTimeTv;
    @BindView(R.id.tv_start_weight)
    TextView mStratWeightTv;
    @BindView(R.id.tv_start_unit)
    TextView mStratUnitTv;
    @BindView(R.id.tv_end_time)
    TextView mEndTimeTv;
    @BindView(R.id.tv_end_weight)
    TextView mEndWeightTv;
    @BindView(R.id.tv_end_unit)
    TextView mEndUnitTv;

    @BindView(R.id.tv_complar_weight)
    TextView mComplarWeightTv;
    @BindView(R.id.iv_complar_arrow)
    ImageView mComplarArrowIv;
    @BindView(R.id.tv_complar_days)
    TextView mComplarDaysTv;
    @BindView(R.id.tv_complar_days_unit)
    TextView mComplarUnitTv;

    private WeightInfo startInfo;
    private WeightInfo endInfo;

    public ShareWeightComparChangeView(@NonNull Context context) {
        this(context, null);
    }

    public ShareWeightComparChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWeightComparChangeView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view and binding against the result must come before bindUserInfo,
        // because bindUserInfo writes to the bound fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_weight_complar_change, this);
        ButterKnife.bind(this, view);
        bindUserInfo();
    }

    /**
     * Empty: this view gets its data from the constructor and setData, not through the Loader
     * calls.
     */
    @Override
    public void load() {

    }

    @Override
    public void initData() {

    }

    /**
     * Picks the sub-user when one is set, otherwise the main user. With neither, it returns before
     * any unit, font or avatar is set.
     */
    private void bindUserInfo(){
        String mUnitName = UserManager.getInstance().getUnitName();
        UserBase userInfo;
        if(UserManager.getInstance().getSubUser()!=null){
            userInfo = UserManager.getInstance().getSubUser();
        }else{
            userInfo = UserManager.getInstance().getMainUser();
        }
        if(userInfo==null){
            return;
        }
        Typeface typefaceNumber = FontUtils.getTypeface(getContext());
        Typeface typefaceDigit = FontUtils.getDigitTypeface(getContext());
        // The same unit name goes on the start, end and change labels, so all three weights read
        // in one unit.
        mComplarUnitTv.setText(mUnitName);
        mEndUnitTv.setText(mUnitName);
        mStratUnitTv.setText(mUnitName);

        // Start and end weights use the number font, while the change uses the digit font.
        mStratWeightTv.setTypeface(typefaceNumber);
        mEndWeightTv.setTypeface(typefaceNumber);
        mComplarWeightTv.setTypeface(typefaceDigit);


        mDateTv.setVisibility(GONE);

        // Sex code 1 picks the male placeholder; any other value keeps the female one, which is
        // passed to loadAvatarUrl as its fallback.
        int defaultRes = ( R.drawable.setting_female_bg);
        if (userInfo.getSex() == 1) {
            defaultRes = ( R.drawable.setting_male_bg);
        }
        mUserAvatarIv.loadAvatarUrl(userInfo.getAvatarUrl(), defaultRes);

        mNickNameTv.setText(userInfo.getRealName());

    }

    /**
     * Both records are dereferenced without checks, so neither may be null. Each time label is the
     * dotted-year date, two spaces, then the short hour time.
     */
    public void setData(WeightInfo startInfo, WeightInfo endInfo) {
        this.startInfo = startInfo;
        this.endInfo = endInfo;

        Date startDate = startInfo.getCreateTime();
        Date endDate= endInfo.getCreateTime();
        mStratTimeTv.setText(DateUtils2.formatDate(startDate, EnumDateFormatter.DATE_DOT_YEAR) +"  "
                +DateUtils2.formatDate(startDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        mEndTimeTv.setText(DateUtils2.formatDate(endDate, EnumDateFormatter.DATE_DOT_YEAR) +"  "
                +DateUtils2.formatDate(endDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));

        // Signed change, end minus start. For example, start 70.5 and end 68.2 give about -2.3, so
        // the down arrow shows and the label shows formatWeight of 2.3. A change of exactly 0 also
        // gets the down arrow, since only a positive change picks the up one.
        float weightchange = endInfo.getWeight() - startInfo.getWeight();
        mStratWeightTv.setText(DensityUtils.formatWeight(startInfo.getWeight())+"");
        mEndWeightTv.setText(DensityUtils.formatWeight(endInfo.getWeight())+"");
        mComplarArrowIv.setImageDrawable(getResources().getDrawable((weightchange > 0 ? R.drawable.skin_main_card_result_up : R.drawable.skin_main_card_result_down)));
        mComplarWeightTv.setText(DensityUtils.formatWeight(Math.abs(weightchange))+"");

        // Records on different days get the total prefix before the interval; on the same day the
        // interval stands alone.
        boolean isSameDay =DateUtils2.isSameDay(startDate,endDate);
        String diffyTime = DateUtils2.getDateInterval(getContext(),startDate,endDate);
        if(!isSameDay){
            mComplarDaysTv.setText(getResources().getString(R.string.total )+diffyTime);
        }else{
            mComplarDaysTv.setText(diffyTime);
        }
    }

}
