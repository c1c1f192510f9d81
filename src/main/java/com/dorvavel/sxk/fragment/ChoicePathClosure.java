/*
 * The closure handed to RightControlAspect for ChoicePath. Its run method calls
 * HouseFragment.choicePathBody with the fragment and the join point, read from state in the order
 * ChoicePath stores them, and ignores its own arguments.
 */
package com.dorvavel.sxk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoicePathClosure extends AroundClosure {
    public ChoicePathClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseFragment.choicePathBody((HouseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
