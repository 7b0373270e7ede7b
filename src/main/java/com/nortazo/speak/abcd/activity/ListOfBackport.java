package com.nortazo.speak.abcd.activity;

import java.util.List;

public final class ListOfBackport {

    /**
     * Single-element form; a null argument throws NullPointerException.
     */
    public static <T> List<T> of(T a) {
        return ListOfArrayBackport.of(a);
    }
}
