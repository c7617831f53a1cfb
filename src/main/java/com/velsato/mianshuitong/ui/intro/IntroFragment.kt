package com.velsato.mianshuitong.ui.intro

import android.os.Bundle
import android.view.View
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.FragmentIntroBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.orhanobut.hawk.Hawk

class IntroFragment : BaseFragment<FragmentIntroBinding>() {
    companion object {
        /**
         * The Intro is assigned straight onto the new instance rather than through fragment
         * arguments.
         */
        fun newInstance(intro: IntroActivity.Intro) = IntroFragment().apply {
            this.intro = intro
        }
    }

    override fun getLayoutId() = R.layout.fragment_intro

    private lateinit var intro: IntroActivity.Intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = intro.title
        binding.description.text = intro.description
        binding.introImage.setImageResource(intro.imageRes)
        if (intro.isLast) {
            binding.enter.visibility = View.VISIBLE
            binding.enter.setOnClickListener {
                // "isFirst" is stored as false before navigating away.
                Hawk.put("isFirst", false)
                (activity as IntroActivity).processDeepLink()
            }
        }
    }
}
