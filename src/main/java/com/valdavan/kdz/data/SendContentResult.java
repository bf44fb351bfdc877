/*
 * Adds nothing to BaseResult and only gives this response a type of its own.
 */
package com.valdavan.kdz.data;

public class SendContentResult extends BaseResult {
}
