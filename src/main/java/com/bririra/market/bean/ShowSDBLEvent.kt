package com.bririra.market.bean

/** Asks the goods shelf to open the cart popup for this store. */
class ShowSDBLEvent(val storeDetails: ShopDetailsBean)
