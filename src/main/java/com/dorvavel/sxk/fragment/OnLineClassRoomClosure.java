/*
 * Carries onLineClassRoom's captured arguments into RightControlAspect and, when run, calls
 * onLineClassRoomBody with them.
 */
package com.dorvavel.sxk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnLineClassRoomClosure extends AroundClosure {
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads the state array stored by the constructor, not the args parameter; its order (this,
    // boxed index, join point) must match the array built in onLineClassRoom.
    FindListFragment.onLineClassRoomBody((FindListFragment)state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
    // The body returns nothing, so the aspect gets null back.
    return null;
  }

  public OnLineClassRoomClosure(Object[] args) {
    super(args);
  }
}
