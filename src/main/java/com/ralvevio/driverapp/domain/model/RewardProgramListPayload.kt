/*
 * Wraps a list of program summaries under the JSON key programs.
 */
package com.ralvevio.driverapp.domain.model

data class RewardProgramListPayload(
    val programs: List<RewardProgramSummary>
)
