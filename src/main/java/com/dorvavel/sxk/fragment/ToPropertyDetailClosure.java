/*
 * The closure handed to RightControlAspect for toPropertyDetail. Its run method calls
 * HouseFragment.toPropertyDetailBody with the fragment, the url and the join point, read from
 * state in that order, and ignores its own arguments.
 */
package com.dorvavel.sxk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToPropertyDetailClosure extends AroundClosure {
    public ToPropertyDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseFragment.toPropertyDetailBody((HouseFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
