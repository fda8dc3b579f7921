/*
 * Opens order-related screens by route path. Chat screens start in a new task, so any Context can
 * be passed, and the chat route is chosen from the order id.
 */
package com.bririra.order.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderUtils {
    /**
     * Passes no token, so the taxi and legwork screens get no "number" extra.
     */
    public static void jumpTochat(Context context,String orderId){
        jumpTochat(context,orderId,null);

    }

    /**
     * The order type is read from the id: "CTC" opens the taxi chat and "PTO" the legwork chat,
     * with "CTC" checked first; any other id is a store order and opens the store chat. A null id
     * throws.
     */
    public static void jumpTochat(Context context,String orderId,String token) {

        if (orderId.contains("CTC")) {

            jumpTaxiChat(context,orderId ,token);

        }else if (orderId.contains("PTO")){
            jumpLegWorkChat(context,orderId ,token);

        }else {
            // The store chat gets only the order id; a token given to the three-argument method is
            // not passed on.
            ARouter.getInstance().build("/order/StoreChatActivity").withString("orderId", orderId)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
        }
    }

    /**
     * The token travels as the "number" extra and is added only when it is non-null.
     * jumpLegWorkChat handles the token the same way.
     */
    private static void jumpTaxiChat(Context context, String orderId,String token) {

        Postcard postcard = ARouter.getInstance().build("/order/TATActivity").withString("orderId", orderId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (token!= null) postcard.withString("number", token);
        postcard.navigation(context);
    }
    private static void jumpLegWorkChat(Context context, String orderId,String token) {
        Postcard postcard = ARouter.getInstance().build("/order/LegworkActivity").withString("orderId", orderId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (token!= null) postcard.withString("number", token);
        postcard.navigation(context);
    }

    public static void jumpTaxiLocation(Context context,String uuid) {

        ARouter.getInstance().build("/app/DriverSmoothMoveActivity").withString("driver_uuid",uuid).navigation(context);

    }

    /**
     * The mobile number is sent under the "driver_id" key, and jumpLegWorkScore does the same.
     */
    public static void jumpTaxiScore(Context context,String MobileNo,String Name,String License) {

        ARouter.getInstance().build("/app/DriverInfoActivity").withString("driver_id",MobileNo)
                .withString("driver_name",Name)
                .withString("car_number",License).navigation(context);

    }
    public static void jumpLegWorkScore(Context context,String MobileNo,String Name,String Company) {

        ARouter.getInstance().build("/app/LegworkInfoActivity").withString("driver_id",MobileNo)
                .withString("driver_name",Name)
                .withString("driver_company",Company).navigation(context);

    }
}
