/*
 * Request body that carries the whole list of SOS contacts to save.
 */
package com.ralvevio.driverapp.domain.model

data class SaveSosContactsRequest(val contacts: List<SosContact>)
