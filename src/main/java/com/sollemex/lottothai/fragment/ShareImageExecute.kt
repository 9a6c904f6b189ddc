/*
 * Runs the task's phases in order and passes the background result to onPostExecute.
 */
package com.sollemex.lottothai.fragment

class ShareImageExecute(
    private val task: CheckFragment.ShareImageTask
) {

    suspend operator fun invoke() {
        task.onPreExecute()
        val result = task.doInBackground()
        task.onPostExecute(result)
    }
}
