package com.ralrarel.event

/**
 * A message a view model sends to its screen through defUI.msgEvent.
 */
open class Message
