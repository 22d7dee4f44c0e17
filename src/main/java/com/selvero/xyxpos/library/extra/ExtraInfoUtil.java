/*
 * Keeps, per order id, the member payment records and bill discount details loaded from the local
 * database or added later, plus a list of table regions. getMemberDataFromDB fills both
 * order-keyed maps, and the lookup, insert and remove calls then read and change them. Member
 * balance is shared across orders: adding a payment to an order already held rewrites the balance
 * on every record of that member. The region list is replaced whole, either from the database or
 * from a caller's list.
 */
package com.selvero.xyxpos.library.extra;

import com.selvero.xyxpos.library.bean.extrainfo.BillDiscountDetailBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtraInfoUtil {
    /**
     * Created on the first getInstance call; after that every caller shares the same maps and
     * region list.
     */
    private static ExtraInfoUtil extraInfoUtil;

    public static ExtraInfoUtil getInstance() {
        if (extraInfoUtil == null) {
            extraInfoUtil = new ExtraInfoUtil();
        }
        return extraInfoUtil;
    }

    /**
     * 所有会员支付信息，key: OrderId
     */
    private Map<Long, List<MemberPayBean>> mMemberPayMap = new ConcurrentHashMap<>();
    /**
     * 所有账单折扣信息key: OrderId
     */
    private Map<Long, BillDiscountDetailBean> mBillDiscountDetailMap = new ConcurrentHashMap<>();

    private List<TableRegionBean> tableRegionList = new ArrayList<>();

    /**
     * The maps are not cleared first, so the records read here are added to whatever is already
     * held. Payments go through insertOrRefreshMemberPay, so balance sharing applies to them too.
     */
    public void getMemberDataFromDB() {
        List<MemberPayBean> memberPayList = ExtraInfoDBUtil.getMemberPayList();
        for (MemberPayBean memberPayBean : memberPayList) {
            insertOrRefreshMemberPay(memberPayBean);
        }
        List<BillDiscountDetailBean> billDiscountDetailList = ExtraInfoDBUtil.getBillDiscountDetailList();
        for (BillDiscountDetailBean billDiscountDetailBean : billDiscountDetailList) {
            mBillDiscountDetailMap.put(billDiscountDetailBean.getOrderId(), billDiscountDetailBean);
        }
    }

    /**
     * Scans the payment list of every order; returns null, not an empty list, when the member has
     * no record.
     */
    public List<MemberPayBean> getMemberById(long memberId) {
        List<MemberPayBean> result = new ArrayList<>();
        for (List<MemberPayBean> list : mMemberPayMap.values()) {
            for (MemberPayBean memberPayBean : list) {
                if (memberPayBean.getMemberId() == memberId) {
                    result.add(memberPayBean);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    public BillDiscountDetailBean getDiscountByOrderId(long orderId) {
        return mBillDiscountDetailMap.get(orderId);
    }

    /**
     * A member can pay on several orders, so every record of that member in every order gets the
     * new balance.
     */
    public void resetBalance(long memberId, long memberBalance) {
        Iterator<Long> iter = mMemberPayMap.keySet().iterator();
        while (iter.hasNext()) {
            List<MemberPayBean> list = mMemberPayMap.get(iter.next());
            for (MemberPayBean memberPayBean : list) {
                if (memberPayBean.getMemberId() == memberId) {
                    memberPayBean.setMemberBalance(memberBalance);
                }
            }
        }
    }

    public void removeMemberPayListByOrderId(long orderId) {
        mMemberPayMap.remove(orderId);
    }

    public void removeBillDiscountDetailByOrderId(long orderId){
        mBillDiscountDetailMap.remove(orderId);
    }

    /**
     * Only an order already held triggers the balance rewrite. E.g. orders 1 and 2 each hold a
     * record of member 7 at 500; adding a member 7 record at 300 to order 1 leaves all three at
     * 300, while adding it to a new order 3 leaves the older two at 500.
     */
    public void insertOrRefreshMemberPay(MemberPayBean memberPayBean) {
        if (mMemberPayMap.containsKey(memberPayBean.getOrderId())) {
            resetBalance(memberPayBean.getMemberId(), memberPayBean.getMemberBalance());
            mMemberPayMap.get(memberPayBean.getOrderId()).add(memberPayBean);
        } else {
            List<MemberPayBean> memberPayList = new ArrayList<>();
            memberPayList.add(memberPayBean);
            mMemberPayMap.put(memberPayBean.getOrderId(), memberPayList);
        }
    }

    public void insertBillDiscountDetail(BillDiscountDetailBean billDiscountDetailBean){
        mBillDiscountDetailMap.put(billDiscountDetailBean.getOrderId(), billDiscountDetailBean);
    }

    public void getTableRegionDataFromDB(){
        tableRegionList.clear();
        tableRegionList.addAll(ExtraInfoDBUtil.getTableRegionList());
    }

    public void reSetTableRegionData(List<TableRegionBean> tableRegionBeanList){
        tableRegionList.clear();
        tableRegionList.addAll(tableRegionBeanList);
    }

    /**
     * Returns the held list itself, so a later reload or reset clears and refills the list the
     * caller holds.
     */
    public List<TableRegionBean> getTableRegionList() {
        return tableRegionList;
    }
}
