/*
 * Carries a print request as an integer type code plus up to three untyped arguments. Codes 1 to
 * 12 name single print jobs, and codes 991 to 999 name jobs that combine printing with KDS or
 * kitchen output. The meaning and runtime class of arg1 to arg3 depend entirely on the type code,
 * so a receiver must cast them to match the sender.
 */
package com.selvero.xyxpos.library.bean.bus;

public class PrintBus {
    public static final int TYPE_PRINT_CUSTOMER = 1;
    public static final int TYPE_PRINT_BILL = 2;
    public static final int TYPE_PRINT_REFUND = 3;
    public static final int TYPE_PRINT_PER_CHECK = 4;
    public static final int TYPE_PRINT_HANDOVER = 5;
    public static final int TYPE_PRINT_MEMBER_ACTION = 6;
    public static final int TYPE_PRINT_KITCHEN = 7;
    public static final int TYPE_PRINT_KITCHEN_CANCEL = 8;
    public static final int TYPE_PRINT_KITCHEN_DINNER_CANCEL = 9;
    public static final int TYPE_PRINT_TRANSFER_DESK = 10;
    public static final int TYPE_PRINT_MERGE_DESK = 11;
    public static final int TYPE_PRINT_MEMBER_PAY = 12;


    /**
     * Combined codes are counted down from 999. The 999 code is declared last in the list but is
     * the highest value, so add any new codes without reusing one.
     */
    public static final int TYPE_PRINT_CUSTOMER_AND_KDS = 998;
    public static final int TYPE_PRINT_CHECK_AND_KDS = 997;
    public static final int TYPE_PRINT_CHANGE_DINNER_ORDER_AND_KITCHEN = 996;
    public static final int TYPE_PRINT_CANCEL_ORDER_AND_KITCHEN = 995;
    public static final int TYPE_PRINT_USB_STATUS = 994;
    public static final int TYPE_PRINT_KDS_GOODS_LIST = 993;
    public static final int TYPE_PRINT_KDS_SINGLE_GOODS = 992;
    public static final int TYPE_PRINT_KDS_TRANSFER_DESK = 991;
    public static final int TYPE_PRINT_ADD_DISH_CUSTOMER_AND_KDS = 999;
    /**
     * The fields are public and mutable, so any holder of the object can change them after it is
     * built.
     */
    public int type;
    public Object arg1;
    public Object arg2;
    public Object arg3;

    /**
     * Each shorter constructor leaves the arguments it does not take as null. A receiver for a
     * given type must therefore not read past the arguments that type is built with.
     */
    public PrintBus(int type) {
        this.type = type;
    }

    public PrintBus(int type, Object arg1) {
        this.type = type;
        this.arg1 = arg1;
    }

    public PrintBus(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public PrintBus(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
