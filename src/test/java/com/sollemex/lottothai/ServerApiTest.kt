/*
 * Calls the app's Api interface over the network, through the object ApiClient.getBaseLink builds
 * for port 443, and checks one draw result's fields against fixed values.
 */
package com.sollemex.lottothai

import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's own Api against the stand-in server (started by .ci/run). */
class ServerApiTest {
    @Test
    fun aDrawResultComesBackWithItsPrizes() {
        val api = ApiClient().getBaseLink(":443").create(Api::class.java)
        val result = api.getLottoResult("2024-05-16").execute().body()!!
        assertEquals("True", result.status)
        assertEquals("555072", result.first)
        assertEquals("04", result.last_two)
        // last_three holds its numbers joined by single spaces, so splitting gives one entry per
        // number.
        assertEquals(listOf("908", "403"), result.last_three.split(" "))
        assertEquals(5, result.second.split(" ").size)
    }
}
