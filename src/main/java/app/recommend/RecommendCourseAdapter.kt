/*
 * Binds recommended-course items into list rows, filling the cover, name, summary and trainee
 * count, then either a weekly ranking badge or a hot/new tag. Week-rank items show a medal image
 * for the first three positions and a number for the next seven. Other items show a tag chosen
 * from isHot and isNew.
 */
package app.recommend

import android.view.View
import display.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.course.recommend.RecommendCourseType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class RecommendCourseAdapter :  BaseQuickAdapter<RecommendCourseListBean, BaseViewHolder>(R.layout.item_recommend_course_list,null) {

    // isHot / isNew 取该值时表示带标签
    private val flagOn = 1

    override fun convert(holder: BaseViewHolder, item: RecommendCourseListBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo).loadImageResized(
            item.imgUrl,
            DensityUtil.dpToPx( 144f)
        )
        // The trainee count text is hidden for weekly-rank items, whose row shows a rank badge or
        // number instead.
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_desc, "${item.durationMinute}分钟 · ${item.level} · ${item.burn}千卡")
            .setText(R.id.tv_course_train_count, item.trainsCountString + "人练过")
            .setVisible(R.id.tv_course_train_count,item.courseType != RecommendCourseType.WEEK_RANK_COURSE)

        val ivRankCourse = holder.getView<ImageDraweeView>(R.id.iv_course_rank)

        // Rows are recycled, so each branch sets the rank image, the rank number and the tag
        // visibility explicitly to clear state left by a previous item.
        if(item.courseType == RecommendCourseType.WEEK_RANK_COURSE){
            holder.setGone(R.id.iv_course_tag,true)
            // The rank comes from the row's adapter position, not from the item, so position 0
            // shows the top-1 medal.
            when(holder.adapterPosition){
                0->{
                    ivRankCourse.setImageResourceId(R.drawable.ic_course_rank_top1)
                    holder.setGone(R.id.iv_course_rank,false)
                        .setGone(R.id.rank_tv,true)
                }
                1->{
                    ivRankCourse.setImageResourceId(R.drawable.ic_course_rank_top2)
                    holder.setGone(R.id.iv_course_rank,false)
                        .setGone(R.id.rank_tv,true)
                }
                2->{
                    ivRankCourse.setImageResourceId(R.drawable.ic_course_rank_top3)
                    holder.setGone(R.id.iv_course_rank,false)
                        .setGone(R.id.rank_tv,true)
                }
                else->{
                    // Loading null clears any medal left on a recycled image view. Positions 3 to
                    // 9 show the position plus one, so position 4 shows "5". From position 10 on,
                    // both rank views stay gone.
                    ivRankCourse.loadImage(null as String?)
                    holder.setGone(R.id.iv_course_rank,true)
                        .setGone(R.id.rank_tv,true)
                    if (holder.adapterPosition < 10){
                        holder.setText(R.id.rank_tv, "${holder.adapterPosition+1}")
                            .setGone(R.id.iv_course_rank,true)
                            .setGone(R.id.rank_tv,false)
                    }
                }
            }
        }else {
            holder.setGone(R.id.iv_course_rank,true)
                .setGone(R.id.rank_tv,true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).visibility = if (item.isHot == flagOn || item.isNew == flagOn) View.VISIBLE else View.GONE
            // An item with both flags set to 1 shows the hot tag because isHot is checked first.
            // With neither flag set, the image is cleared and the view stays gone.
            if (item.isHot == flagOn) {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId( R.drawable.ic_course_tag_hot)
            } else if (item.isNew == flagOn) {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId( R.drawable.ic_course_tag_new)
            } else {
                holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage( null as String?)
            }
        }
    }
}
