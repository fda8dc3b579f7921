package com.ralrarel.event

/**
 * Whether the area has the circle service: false when its list could not be loaded.
 */
class NoServiceEvent(val show: Boolean)
