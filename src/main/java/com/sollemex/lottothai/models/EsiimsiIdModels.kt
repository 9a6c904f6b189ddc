package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

/**
 * Equality compares the list contents, so editing Datarow changes equals and hashCode.
 */
data class EsiimsiIdModels (@SerializedName("Status") val status: String,@SerializedName("Datarow") val datarow : ArrayList<temId> )
{
    data class temId(val temple_id : Int ,val number : Int ,  val ciamcee_id : Int,val description : String,val img_number : String,val creationdate : String,val modificationdate : String)
}
