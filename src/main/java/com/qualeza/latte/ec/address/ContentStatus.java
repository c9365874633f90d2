/*
 * Modes passed to AddressAddDelegate.newInstance; the address list uses CREATE to add and UPDATE
 * to edit.
 */
package com.qualeza.latte.ec.address;

public enum ContentStatus {
    CREATE, UPDATE, DETAIL
}
