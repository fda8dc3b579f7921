package com.bririra.find.bean

/** A like toggled on post id at list position postion (catageType -1 and mine 1 for "my posts"). */
class LikeEvent(val postion: Int, val catageType: Int, val mine: Int, val id: String)
