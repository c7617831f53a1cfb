/*
 * Shows one walkthrough page from the Intro stored in the fragment arguments. On the page whose
 * Intro has isLast set, it shows an enter button that marks the intro as seen and asks
 * IntroActivity to route onward.
 */
package com.velsato.mianshuitong.ui.intro

import android.os.Bundle
import android.view.View
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.FragmentIntroBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.orhanobut.hawk.Hawk

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class IntroFragment : BaseFragment<FragmentIntroBinding>() {
    companion object {
        /**
         * The Intro goes into the fragment arguments, so a fragment the system recreates keeps it.
         */
        fun newInstance(intro: IntroActivity.Intro) = IntroFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGS_INTRO, intro) }
        }

        private const val ARGS_INTRO = "ARGS_INTRO"
    }

    override fun getLayoutId() = R.layout.fragment_intro

    /**
     * Read from the arguments on each access; the !! throws if the fragment was built without
     * newInstance.
     */
    private val intro: IntroActivity.Intro
        get() = arguments!!.getParcelable(ARGS_INTRO)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = intro.title
        binding.description.text = intro.description
        binding.introImage.setImageResource(intro.imageRes)
        if (intro.isLast) {
            binding.enter.visibility = View.VISIBLE
            binding.enter.setOnClickListener {
                // Storing false first means the next launch of IntroActivity treats the user as
                // returning and skips the pages.
                Hawk.put("isFirst", false)
                (activity as IntroActivity).processDeepLink()
            }
        }
    }
}
