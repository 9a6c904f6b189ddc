/*
 * Implements CheckLotto.CheckLoad with handlers that do nothing, so both load outcomes are
 * ignored.
 */
package com.sollemex.lottothai.fragment

import com.sollemex.lottothai.commonclass.CheckLotto

class ReviewLoadCallback : CheckLotto.CheckLoad {
    override fun onLoadFinish() {}

    override fun onLoadFailed() {}
}
