/*
 * Around-advice closure that unpacks the state array filled by BidBuildingActivity.checkDealerVip
 * and calls checkDealerVipAround with it.
 */
package com.dorvavel.sxk.role.dealer.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BidBuildingActivity$CheckDealerVipClosure extends AroundClosure {
    public BidBuildingActivity$CheckDealerVipClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must match that order: activity, boxed position, join point;
        // Conversions.intValue unwraps the boxed int.
        BidBuildingActivity.checkDealerVipAround((BidBuildingActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
