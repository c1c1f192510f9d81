/*
 * The closure handed to RightControlAspect for openFindView. Its run method calls
 * HouseFragment.openFindViewBody with the fragment and the join point, read from state in the
 * order openFindView stores them, and ignores its own arguments.
 */
package com.dorvavel.sxk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenFindViewClosure extends AroundClosure {
    public OpenFindViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseFragment.openFindViewBody((HouseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
