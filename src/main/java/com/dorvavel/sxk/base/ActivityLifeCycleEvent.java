package com.dorvavel.sxk.base;

/**
 * Lifecycle steps that screens emit through their lifecycleSubject.
 */
public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
