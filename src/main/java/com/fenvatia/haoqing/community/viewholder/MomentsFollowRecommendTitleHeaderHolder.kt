/*
 * Holder that adds nothing to MomentsBaseViewHolder beyond wrapping the given item view.
 */
package com.fenvatia.haoqing.community.viewholder

import android.view.View

class MomentsFollowRecommendTitleHeaderHolder constructor(itemView: View) : MomentsBaseViewHolder(itemView)
