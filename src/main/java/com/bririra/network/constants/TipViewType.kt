package com.bririra.network.constants

/**
 * What an observer shows while its request runs.
 */
enum class TipViewType {
    NULL, DIALOG
}
