package com.ralrarel.event

/**
 * An order was paid outside the app; the order screen reloads its details.
 */
class OffLinePayEvent
