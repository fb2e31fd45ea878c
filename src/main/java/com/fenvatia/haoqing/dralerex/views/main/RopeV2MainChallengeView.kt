/*
 * Shows the challenge area with a PK button and a punch button. The PK button is wired as soon as
 * the layout is inflated and opens a web page. The punch button stays inert until the owner calls
 * bindPunchClick, which decides which challenge origin is reported.
 */
package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.rope.res.R
import rope.v2.openChallengeV2
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout

class RopeV2MainChallengeView: LinearLayout {

    private val btnPunch: GeneralRoundConstraintLayout by lazy {
        mView.findViewById(R.id.btnPunch)
    }

    private val btnPK: GeneralRoundConstraintLayout by lazy {
        mView.findViewById(R.id.btnPK)
    }

    private lateinit var mView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_area_challenge, this)
        // Only PK is wired at construction; the punch button has no listener until bindPunchClick
        // runs.
        btnPK.setOnClickListener {
            WebViewNavigator.openMain(context, "https://app.example/skip/pk-challenge?hideNavbar=1")
        }
    }

    /**
     * Calling this again replaces the earlier listener, so the most recent isV2 value wins.
     */
    fun bindPunchClick(isV2:Boolean){
        btnPunch.setOnClickListener {
            // isV2 true reports the DraleRex origin, and false reports RopeV1.
            openChallengeV2(context, if (isV2) RopeV2Enums.ChallengeFromType.DraleRex else RopeV2Enums.ChallengeFromType.RopeV1)
        }
    }

}
