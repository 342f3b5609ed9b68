package com.ralvevio.driverapp.domain.model

/**
 * The route the driver has planned and is following. It is app-side state only, never sent to the
 * backend; its users only hold it and test it for null.
 */
class ActivePlannedRoute
