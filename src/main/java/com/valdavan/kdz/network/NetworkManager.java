/*
 * Declares an empty class with no fields or methods.
 */
package com.valdavan.kdz.network;

public class NetworkManager {
}
