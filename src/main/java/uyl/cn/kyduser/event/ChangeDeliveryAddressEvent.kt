package uyl.cn.kyduser.event

/**
 * Posted when an errand order's delivery address has been changed (ChangeDeliveryAddressActivity).
 */
class ChangeDeliveryAddressEvent
