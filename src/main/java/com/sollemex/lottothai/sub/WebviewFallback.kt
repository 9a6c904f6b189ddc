package com.sollemex.lottothai.sub

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sollemex.lottothai.R
import com.sollemex.lottothai.customview.CustomTabActivityHelper

class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun openUri(activity: Activity, uri: Uri?) {
        val bundle = Bundle()
        val mFragment = Fragment()
        // Calling toString() on a null Uri yields the text "null", so KEY_URL always holds a
        // string.
        bundle.putString("KEY_URL", uri.toString())
        mFragment.arguments = bundle

        val navController = NavHostFragment.findNavController(mFragment)
        navController.navigate(R.id.action_NewsFragment_to_WebFragment, bundle)
    }

}
