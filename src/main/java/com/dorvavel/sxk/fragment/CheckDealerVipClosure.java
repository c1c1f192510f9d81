/*
 * Runs HouseFragment.checkDealerVipBody for RightControlAspect, unpacking the state in the order
 * checkDealerVip packs it: fragment, boxed position, join point. The arguments passed to run are
 * ignored.
 */
package com.dorvavel.sxk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CheckDealerVipClosure extends AroundClosure {
    public CheckDealerVipClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseFragment.checkDealerVipBody((HouseFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
