/*
 * Wraps a single PIN string, serialized under the key pin.
 */
package com.ralvevio.driverapp.domain.model

data class RewardPinRequest(val pin: String)
