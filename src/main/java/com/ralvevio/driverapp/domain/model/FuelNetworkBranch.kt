/*
 * Describes one branch as Gson JSON; FuelNetworkBranchesPayload lists these, and only id is
 * non-null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkBranch(
    @SerializedName("id") val id: Long,
    @SerializedName("branch_code") val branchCode: String?,
    @SerializedName("branch_name") val branchName: String?,
    @SerializedName("operator_type") val operatorType: String?,
)
