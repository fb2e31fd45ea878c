package com.fenvatia.haoqing.community.dalredor.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.DalreDorFragment
import com.fenvatia.haoqing.community.databinding.ActivityDalreDorBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搭子空间: the buddy space page on its own screen (route /communitymodule/buddy/dalreDorMain, the
 * buddy space deep link), hosting the same DalreDorFragment as the Discover tab's buddy page.
 */
@AndroidEntryPoint
@Route(path = "/communitymodule/buddy/dalreDorMain")
class DalreDorMainActivity : Hilt_DalreDorMainActivity() {

    private lateinit var binding: ActivityDalreDorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDalreDorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setTitleText(getString(R.string.ym_bbs_buddy_space))
        binding.title.setBackOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.dalreDorContent.id, DalreDorFragment())
                .commit()
        }
    }
}
