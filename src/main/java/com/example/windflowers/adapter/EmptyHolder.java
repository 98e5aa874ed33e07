/*
 * Declares a holder type with no fields or methods.
 */
package com.example.windflowers.adapter;

class EmptyHolder {
}
