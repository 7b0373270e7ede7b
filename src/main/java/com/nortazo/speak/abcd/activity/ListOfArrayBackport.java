package com.nortazo.speak.abcd.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListOfArrayBackport {

    @SafeVarargs
    @SuppressWarnings("varargs")
    public static <T> List<T> of(T... a) {
        ArrayList<T> llist = new ArrayList<>(a.length);
        for (T element : a) {
            Objects.requireNonNull(element);
            llist.add(element);
        }
        return Collections.unmodifiableList(llist);
    }

}
