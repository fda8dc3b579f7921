package com.ralrarel.event

/**
 * Asks the open order screen to send the user's position.
 */
class SendPositionEvent
