/*
 * Custom LinearLayout for the challenge area of a main screen. It inflates its layout in every
 * constructor and wires the PK button at once. The punch button stays inert until the owner calls
 * setPunchListener, which chooses the challenge source.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.fenvatia.scale.R
import com.fenvatia.scale.dralerex.main.train.challenge.main.RopeV2ChallengeMainActivity
import com.fenvatia.scale.ui.activity.WebActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout

class RopeV2MainChallengeView : LinearLayout {

    private lateinit var mView: View

    /**
     * Looked up lazily from the inflated layout; first used when setPunchListener is called.
     */
    private val btnPunch: GeneralRoundConstraintLayout by lazy {
        mView.findViewById(R.id.btnPunch)
    }

    private val btnPK: GeneralRoundConstraintLayout by lazy {
        mView.findViewById(R.id.btnPK)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflation has to precede the lazy btnPK lookup in the next statement.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_area_challenge, this)

        btnPK.setOnClickListener {
            // The PK button opens a fixed web page in WebActivity rather than a native screen.
            WebActivity.toActivity(context, "https://community.example/skip/pk-challenge?hideNavbar=1")
        }
    }

    /**
     * The punch button does nothing until this is called. Calling it again replaces the listener,
     * so the latest hasDraleRex decides the challenge source.
     */
    fun setPunchListener(hasDraleRex: Boolean) {
        // hasDraleRex is captured by this lambda, so each tap uses the value passed in the most
        // recent call.
        btnPunch.setOnClickListener {
            RopeV2ChallengeMainActivity.Companion.start(context, if (hasDraleRex) RopeV2Enums.ChallengeFromType.DraleRex else RopeV2Enums.ChallengeFromType.RopeV1)
        }
    }
}
