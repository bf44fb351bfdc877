/*
 * Declares no fields; it carries only what BaseData provides.
 */
package com.valdavan.kdz.data;

public class MoneyOutData extends BaseData {
}
