package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.R
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection

/**
 * Banner above the reader's own challenge telling that the challenge page is a beta.
 */
class ReadingChallengeBetaBannerSection : StaticViewSection() {

    companion object {
        fun newInstance(): ReadingChallengeBetaBannerSection = ReadingChallengeBetaBannerSection()
    }

    override fun getView(recycleView: View?, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.reading_challenge_beta_banner_section, parent, false)
}
