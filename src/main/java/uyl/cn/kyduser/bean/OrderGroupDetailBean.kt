/*
 * Holds the full detail of one grouped order as plain values: pickup and destination names and
 * coordinates, car and driver data, timestamps, price, counts and status, plus the group's users.
 * Coordinates, timestamps and price are all strings, and only count, status and total_count are
 * Int.
 */
package uyl.cn.kyduser.bean

/**
 * As a data class, equality and copy cover all 28 properties; user_list is a mutable ArrayList, so
 * its entries can change though the reference cannot.
 */
data class OrderGroupDetailBean(
        val aid: String,
        val car_brand: String,
        val car_number: String,
        val cid: String,
        val complete_time: String,
        val count: Int,
        val create_time: String,
        val driver_id: String,
        val driver_uuid: String,
        val headimg: String,
        val id: String,
        val is_temp: String,
        val leave_time: String,
        val leave_timestamp: String,
        val order_sn: String,
        val pid: String,
        val place_lat: String,
        val place_lng: String,
        val place_name: String,
        val price: String,
        val status: Int,
        val target_lat: String,
        val target_lng: String,
        val target_name: String,
        val total_count: Int,
        val type: String,
        val uid: String,
        val user_list: ArrayList<OrderGroupUser>
)
