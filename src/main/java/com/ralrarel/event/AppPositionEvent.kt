package com.ralrarel.event

/**
 * The app went to the background (isLeave) or came back to the foreground.
 */
class AppPositionEvent(val isLeave: Boolean)
