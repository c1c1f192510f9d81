/*
 * Serializable holder for one int index, fixed at construction and changeable later through the
 * setter; the two constants name the values 3 and 4.
 */
package com.dorvavel.sxk.event;

import java.io.Serializable;

public class UpdateFragmentIndexEvent implements Serializable {
    public static final int LOOK_PERSON_FRAGMENT =3;
    public static final int PUBLISH_FRAGMENT =4;

    public UpdateFragmentIndexEvent(int indexposition) {
        this.indexposition = indexposition;
    }

    private int indexposition = 0 ;

    public int getIndexposition() {
        return indexposition;
    }

    public void setIndexposition(int indexposition) {
        this.indexposition = indexposition;
    }
}
