package com.selvero.xyxpos.member.interfaces;

import com.selvero.xyxpos.library.bean.MemberBean;

/**
 * 会员信息变更监听
 */
public interface OnMemberChangeListener {
    /**
     * 数据内容修改
     *
     * @param member 会员信息
     */
    void onMemberChange(MemberBean member);

    /**
     * 会员状态更改
     *
     * @param memberId 会员id
     * @param status   会员状态
     */
    void onMemberStatusChange(long memberId, String status);
}
