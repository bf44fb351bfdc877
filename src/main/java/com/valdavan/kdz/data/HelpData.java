/*
 * Declares no members; it is a distinct type that holds only what BaseData provides.
 */
package com.valdavan.kdz.data;

public class HelpData extends BaseData {


}
