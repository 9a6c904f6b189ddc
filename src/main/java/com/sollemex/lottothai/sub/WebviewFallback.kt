package com.sollemex.lottothai.sub

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.sollemex.lottothai.R
import com.sollemex.lottothai.customview.CustomTabActivityHelper

class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun openUri(activity: Activity, uri: Uri?) {
        val bundle = Bundle()
        val mFragment = Fragment()
        // The keys are the ones WebFragment reads, as NewsFragment passes them. Calling toString()
        // on a null Uri yields the text "null", so str_Url always holds a string.
        bundle.putString("text_title", "ข่าว")
        bundle.putString("chk_News", "true")
        bundle.putString("str_Url", uri.toString())
        mFragment.arguments = bundle

        val navController = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        navController.navigate(R.id.action_NewsFragment_to_WebFragment, bundle)
    }

}
