/*
 * Adds no members; it is a distinct result type carrying only what BaseResult defines.
 */
package com.valdavan.kdz.data;

public class CheckNameResult extends BaseResult {

}
