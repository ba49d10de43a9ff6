/*
 * Store contract: putData accepts a T and getData returns an E, and the two types may differ.
 */
package com.tortevia.mobookshop.data.impl;

public interface DataStorage<T, E> {

    void putData(T data);

    E getData();

}
